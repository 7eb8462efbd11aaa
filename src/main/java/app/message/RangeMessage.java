/*
 * Message type holding a minimum and a maximum RangeValue plus a bit field. Its dynamicMethod
 * answers integer codes with the initialization byte, schema info built on the default instance,
 * new instances, a builder or the default itself.
 */
package app.message;

public final class RangeMessage extends MessageBase implements MessageAccessor {

    private static final RangeMessage defaultInstance = new RangeMessage();

    private int bitField0;
    private RangeValue minValue;
    private RangeValue maxValue;

    static {
        MessageBase.registerDefaultInstance(RangeMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {"", "", ""};
                SchemaInfo msgInfo = new SchemaInfo(RangeMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new RangeMessage();
            case 4:
                // Reached with code 5; each call yields a new builder rather than a shared one.
                return new RangeBuilder(13);
            case 5:
                return RangeMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static RangeMessage getDefaultInstance() {
        return defaultInstance;
    }
}
