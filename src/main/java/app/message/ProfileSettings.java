/*
 * Message type with width, height, a label and a count, whose dynamicMethod maps integer codes to
 * its operations. A single default instance, registered with MessageBase at class load, is
 * returned by both static accessors.
 */
package app.message;

public final class ProfileSettings extends MessageBase implements MessageAccessor {

    private static final ProfileSettings defaultInstance = new ProfileSettings();

    private int bitField0;
    private float width;
    private float height;
    private String label = "";
    private int count;

    static {
        MessageBase.registerDefaultInstance(ProfileSettings.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                // Unlike the other entries, the third is the shared TextStyles.defaultStyle
                // object, which is passed to SchemaInfo with the rest.
                Object[] structInfo = {
                        "", "", TextStyles.defaultStyle,
                        "", "", ""
                };
                SchemaInfo msgInfo = new SchemaInfo(ProfileSettings.defaultInstance, "", structInfo);
                return msgInfo;
            case 3:
                return new ProfileSettings();
            case 4:
                return new ReaderBuilder(2);
            case 5:
                return ProfileSettings.defaultInstance;
            default:
                return null;
        }
    }

    public static ProfileSettings getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstance, so callers of either method share one
     * instance.
     */
    public static ProfileSettings getSharedInstance() {
        return defaultInstance;
    }
}
