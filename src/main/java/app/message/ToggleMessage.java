/*
 * Message type with a threshold, a mode, an active switch, a target and a cached initialization
 * byte. Its dynamicMethod reads or sets that byte and otherwise supplies schema info, instances, a
 * builder or the default instance registered at class load.
 */
package app.message;

public final class ToggleMessage extends MessageBase implements MessageAccessor {

    private static final ToggleMessage defaultInstance = new ToggleMessage();

    private int bitField0;
    private byte flag = 2;      // cached initialization check: 2 until set, then 0 or 1
    private double threshold;
    private ModeType mode;
    private boolean active;
    private TargetType target;

    static {
        MessageBase.registerDefaultInstance(ToggleMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf(flag);
            case 2:
                Object[] structInfo = {
                        "", "", "",
                        "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(ToggleMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ToggleMessage();
            case 4:
                return new ToggleBuilder(8);
            case 5:
                return ToggleMessage.defaultInstance;
            default:
                // Code 2 and every unmatched code land here, storing 0 for a null arg0 and 1
                // otherwise, so later code-1 calls return that value instead of 2.
                flag = (arg0 == null) ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ToggleMessage getDefaultInstance() {
        return defaultInstance;
    }
}
