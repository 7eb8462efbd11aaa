/*
 * Message type with three object fields and a bit field, exposing its operations through
 * dynamicMethod keyed by integer codes. The shared default instance, created and registered at
 * class load, backs both the schema info and the default lookups.
 */
package app.message;

public final class ConnectionMessage extends MessageBase implements MessageAccessor {

    private static final ConnectionMessage defaultInstance = new ConnectionMessage();

    private int bitField0;
    private EndpointType endpoint;
    private CredentialType credentials;
    private PolicyType policy;

    static {
        MessageBase.registerDefaultInstance(ConnectionMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Subtracting one maps code 3 to schema info, 4 to a new instance, 5 to a builder and 6 to
        // the default; other codes return null.
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {
                        "", "", "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(ConnectionMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ConnectionMessage();
            case 4:
                return new OptionalBuilder(8);
            case 5:
                return ConnectionMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static ConnectionMessage getDefaultInstance() {
        return defaultInstance;
    }
}
