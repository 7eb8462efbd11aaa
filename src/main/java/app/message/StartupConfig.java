/*
 * Setup type built from the shared SetupDefaults instance, which is passed to BaseSetup.
 */
package app.message;

public final class StartupConfig extends BaseSetup {

    public StartupConfig() {
        super(SetupDefaults.getSharedInstance());
    }
}
