// Stand-in for protobuf's InvalidProtocolBufferException.
package app.signal;

/**
 * Unlike protobuf's InvalidProtocolBufferException, this is not an IOException.
 */
public final class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
