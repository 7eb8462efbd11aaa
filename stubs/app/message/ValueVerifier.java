// Stand-in for protobuf-lite's Internal.EnumVerifier.
package app.message;

public interface ValueVerifier {
    boolean isInRange(int number);
}
