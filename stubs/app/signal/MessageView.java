// Stand-in for protobuf-lite's MessageLiteOrBuilder marker interface.
package app.signal;

public interface MessageView {
}
