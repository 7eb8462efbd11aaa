// Stand-in for ML Kit's DownloadConditions; the defaults ask for nothing.
package com.google.mlkit.common.model;

public final class DownloadConditions extends conditions.DownloadRequirements {
}
