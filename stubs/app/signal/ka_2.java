// Stand-in for ML Kit's translate log event builder (obfuscated app.signal.ka_2): its event, input and output lengths r, s and error codes t, u.
package app.signal;

public final class ka_2 {
    public final app.model.g7_2 event;
    public int r;
    public int s;
    public int t;
    public int u;

    public ka_2(app.model.g7_2 event) {
        this.event = event;
    }
}
