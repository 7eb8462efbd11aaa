// Stand-in for the AdMob SDK's VersionInfo (b7.q_2): major, minor, micro.
package b7;

public class q_2 {
    private final int major, minor, micro;

    public q_2(int major, int minor, int micro, int unused) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
