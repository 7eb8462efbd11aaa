// Stand-in for the default instance of the protobuf-lite message a builder starts from.
package app.message;

public final class OptionsDefaults {
    private static final OptionsDefaults instance = new OptionsDefaults();

    public static OptionsDefaults getSharedInstance() {
        return instance;
    }
}
