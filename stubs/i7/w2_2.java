// Stand-in for the AdMob SDK's fallback loader reporter (i7.w2_2).
package i7;

public class w2_2 {
    public void a() {
        app.signal.a40.e("No ad loader was built; the request is dropped.", null);
    }
}
