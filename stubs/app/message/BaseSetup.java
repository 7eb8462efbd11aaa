// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: a builder started from a default instance.
package app.message;

public abstract class BaseSetup {
    protected final Object defaultInstance;

    protected BaseSetup(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
