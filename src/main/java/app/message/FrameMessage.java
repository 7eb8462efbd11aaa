/*
 * Message type with a timestamp, a transform, an opacity and a blend mode that starts at
 * ColorType.DEFAULT. Its dynamicMethod answers integer codes with the initialization byte, schema
 * info, new instances, a builder or the default instance registered at class load.
 */
package app.message;

public final class FrameMessage extends MessageBase implements MessageAccessor {

    private static final FrameMessage defaultInstance = new FrameMessage();

    private int bitField0;
    private long timestamp;
    private ColorSpace transform;
    private float opacity;
    private ColorType blendMode = ColorType.DEFAULT;

    static {
        MessageBase.registerDefaultInstance(FrameMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            // The byte is fixed at 1, so no field has to be set before an instance counts as
            // initialized.
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {
                        "", "", "",
                        "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(FrameMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new FrameMessage();
            case 4:
                return new HandlerBuilder(5);
            case 5:
                return FrameMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static FrameMessage getDefaultInstance() {
        return defaultInstance;
    }
}
