/*
 * Message type with a single ratio field whose operations are all reached through dynamicMethod,
 * and whose default instance is created and registered with MessageBase when the class loads.
 */
package app.message;

public final class ScaleMessage extends MessageBase implements MessageAccessor {

    private static final ScaleMessage defaultInstance = new ScaleMessage();

    private int bitField0;
    /**
     * Field initializers run for every instance, so the default instance and each new one start
     * with ratio 0.3f.
     */
    private float ratio = 0.3f;

    static {
        MessageBase.registerDefaultInstance(ScaleMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {"", ""};
                SchemaInfo msgInfo = new SchemaInfo(ScaleMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ScaleMessage();
            case 4:
                return new ScaleBuilder(7);
            case 5:
                return ScaleMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static ScaleMessage getDefaultInstance() {
        return defaultInstance;
    }
}
