// Stand-in for ML Kit's telemetry failure listener (obfuscated app.model.ra_2): a failed send still counts as the last send time.
package app.model;

public final class ra_2 implements a9.e_2 {
    private final sa_2 telemetry;
    private final long sentAt;

    public ra_2(sa_2 telemetry, long sentAt) {
        this.telemetry = telemetry;
        this.sentAt = sentAt;
    }

    @Override
    public void d(Exception e) {
        telemetry.b.set(sentAt);
    }
}
