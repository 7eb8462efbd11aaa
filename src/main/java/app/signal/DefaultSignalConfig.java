package app.signal;

import marker.ConstructorMarker;

/**
 * DefaultSignalConfig - Builder that starts from the default
 * {@link SignalConfigProto} instance.
 */
public final class DefaultSignalConfig extends MessageBuilder implements MessageView {
    
    /**
     * Create a new DefaultSignalConfig.
     */
    public DefaultSignalConfig() {
        super(SignalConfigProto.getDefaultInstance());
    }

    /**
     * The marker only selects this overload. The result is the same as with the no-argument
     * constructor.
     */
    public DefaultSignalConfig(ConstructorMarker marker) {
        super(SignalConfigProto.getDefaultInstance());
    }
}
