// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: a builder started from a default instance.
package app.signal;

public abstract class MessageBuilder {
    protected final Object defaultInstance;

    protected MessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
