/*
 * Message type with one list field that starts as the shared DefaultRegistry.INSTANCE, and whose
 * schema info lists HandlerType.class. Its dynamicMethod serves each operation by integer code,
 * and the default instance is registered with MessageBase at class load.
 */
package app.message;

public final class HandlerRefMessage extends MessageBase implements MessageAccessor {

    private static final HandlerRefMessage defaultInstance = new HandlerRefMessage();

    private ItemList handlerType = DefaultRegistry.INSTANCE;

    static {
        MessageBase.registerDefaultInstance(HandlerRefMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {"", HandlerType.class};
                SchemaInfo msgInfo = new SchemaInfo(HandlerRefMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new HandlerRefMessage();
            case 4:
                // Code 5 lands here after the shift by one, and each call returns a fresh builder.
                return new OptionalBuilder(14);
            case 5:
                return HandlerRefMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static HandlerRefMessage getDefaultInstance() {
        return defaultInstance;
    }
}
