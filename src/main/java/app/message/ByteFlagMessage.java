/*
 * Holds four float fields plus a cached initialization byte, and routes every generated operation
 * through dynamicMethod: reading that byte, building schema info around the shared default
 * instance, creating instances and builders, or setting the byte. The default instance is
 * registered with MessageBase at class load.
 */
package app.message;

public final class ByteFlagMessage extends MessageBase implements MessageAccessor {

    private static final ByteFlagMessage defaultInstance = new ByteFlagMessage();

    private int bitField0;
    private byte enabled = 2; // cached initialization check: 2 until set, then 0 or 1
    private float scaleX;
    private float scaleY;
    private float offsetX;
    private float offsetY;

    static {
        MessageBase.registerDefaultInstance(ByteFlagMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf(enabled);
            case 2:
                Object[] structInfo = {
                        "", "", "",
                        "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(ByteFlagMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ByteFlagMessage();
            case 4:
                return new ByteFlagBuilder(4);
            case 5:
                return ByteFlagMessage.defaultInstance;
            default:
                // Reached by code 2 and by every unmatched code; a null arg0 stores 0 and anything
                // else stores 1, replacing the initial 2.
                enabled = (arg0 == null) ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ByteFlagMessage getDefaultInstance() {
        return defaultInstance;
    }
}
