/*
 * Message type with start and end times, a delay and a duration, all reached through dynamicMethod
 * by integer code. The default instance is built and registered with MessageBase at class load,
 * before any call can ask for it.
 */
package app.message;

public final class TimingMessage extends MessageBase implements MessageAccessor {

    private static final TimingMessage defaultInstance = new TimingMessage();

    private int bitField0;
    private long startTime;
    private float delay;
    private long endTime;
    private long duration;

    static {
        MessageBase.registerDefaultInstance(TimingMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one, so code 4 becomes case 3 and returns a new TimingMessage.
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] structInfo = {
                        "", "", "",
                        "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(TimingMessage.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new TimingMessage();
            case 4:
                return new ScaleBuilder(9);
            case 5:
                return TimingMessage.defaultInstance;
            default:
                return null;
        }
    }

    public static TimingMessage getDefaultInstance() {
        return defaultInstance;
    }
}
