// Stand-in for protobuf-lite's ExtendableBuilder: a builder started from a default instance.
package app.message;

public abstract class BaseOptions {
    protected final Object defaultInstance;

    protected BaseOptions(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
