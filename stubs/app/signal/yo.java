// Stand-in for the AdMob SDK's flags (app.signal.yo): a flag holds its default; c is the background-load switch, off.
package app.signal;

public class yo {
    public static final yo c = new yo(false);
    private final Object value;

    public yo(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
