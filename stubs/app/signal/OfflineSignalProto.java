// Stand-in for the AdMob SDK's offline signal proto: the serialized message, checked to be well-formed protobuf.
package app.signal;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class OfflineSignalProto {
    public final byte[] bytes;

    private OfflineSignalProto(byte[] bytes) {
        this.bytes = bytes;
    }

    public static OfflineSignalProto parseFrom(byte[] data) throws ProtoParseException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // Only checks the wire format, while a generated parseFrom also decodes the fields.
            while ((tag = in.readTag()) != 0 && in.skipField(tag)) {
            }
        } catch (IOException e) {
            throw new ProtoParseException(e.getMessage());
        }
        return new OfflineSignalProto(data);
    }
}
