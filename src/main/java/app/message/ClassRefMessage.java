/*
 * Message type with one list field that starts out as the shared DefaultRegistry.INSTANCE. Its
 * dynamicMethod maps integer codes to its operations, its schema info includes ClassRef.class
 * among its entries, and its default instance is registered with MessageBase when the class loads.
 */
package app.message;

public final class ClassRefMessage extends MessageBase implements MessageAccessor {

    private static final ClassRefMessage defaultInstance = new ClassRefMessage();

    private ItemList handlerType = DefaultRegistry.INSTANCE;

    static {
        MessageBase.registerDefaultInstance(ClassRefMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            // Code 1 always reports 1, so instances count as initialized without any check.
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {"", ClassRef.class};
                SchemaInfo msgInfo = new SchemaInfo(ClassRefMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ClassRefMessage();
            case 4:
                return new HandlerBuilder(12);
            case 5:
                return ClassRefMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static ClassRefMessage getDefaultInstance() {
        return defaultInstance;
    }
}
