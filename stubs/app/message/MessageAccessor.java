// Stand-in for protobuf-lite's MessageLiteOrBuilder marker interface.
package app.message;

public interface MessageAccessor {
}
