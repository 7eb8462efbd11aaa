// Stand-in for ML Kit's logged event types.
package app.model;

public enum LoggedEvent {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
