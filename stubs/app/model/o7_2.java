// Stand-in for ML Kit's translate log event types.
package app.model;

public enum o7_2 {
    ON_DEVICE_TRANSLATOR_CREATE,
    ON_DEVICE_TRANSLATOR_TRANSLATE
}
