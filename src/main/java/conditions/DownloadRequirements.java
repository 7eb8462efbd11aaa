package conditions;

/**
 * What a model download waits for; the defaults ask for nothing.
 */
public class DownloadRequirements {
}
