// Stand-in for the AdMob SDK's signal config proto: its default instance.
package app.signal;

public final class SignalConfigProto {
    private static final SignalConfigProto instance = new SignalConfigProto();

    public static SignalConfigProto getDefaultInstance() {
        return instance;
    }
}
