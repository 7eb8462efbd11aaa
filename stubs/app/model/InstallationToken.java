// Stand-in for ML Kit's installation token: the installation, its refresh credential, and the auth token with its expiry.
package app.model;

public final class InstallationToken {
    public final Installation installation;
    public final String credential;
    public final String authToken;
    public final long expiry;

    public InstallationToken(Installation installation, String credential, String authToken, long expiry) {
        this.installation = installation;
        this.credential = credential;
        this.authToken = authToken;
        this.expiry = expiry;
    }

    public static final class Installation {
        public final String id;

        public Installation(String id) {
            this.id = id;
        }
    }
}
