// Stand-in for ML Kit's DownloadConditions; the defaults ask for nothing.
package ac;

public final class b_2 extends conditions.DownloadRequirements {
}
