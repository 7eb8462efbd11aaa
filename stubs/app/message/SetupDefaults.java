// Stand-in for the default instance of the protobuf-lite message a builder starts from.
package app.message;

public final class SetupDefaults {
    private static final SetupDefaults instance = new SetupDefaults();

    public static SetupDefaults getSharedInstance() {
        return instance;
    }
}
