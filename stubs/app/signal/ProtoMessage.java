// Stand-in for protobuf-lite's MessageLite as Tink's key managers take it.
package app.signal;

public abstract class ProtoMessage {
}
