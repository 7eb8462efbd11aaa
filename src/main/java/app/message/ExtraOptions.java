/*
 * Options type whose two constructors both hand the shared OptionsDefaults instance to
 * BaseOptions, so either one starts from the same defaults.
 */
package app.message;

import internal.BuilderMarker;

public final class ExtraOptions extends BaseOptions implements MessageAccessor {

    public ExtraOptions() {
        super(OptionsDefaults.getSharedInstance());
    }

    public ExtraOptions(BuilderMarker extensions) {
        super(OptionsDefaults.getSharedInstance());
    }
}
