/*
 * Immutable entry that DownloadCoordinator fetches, storing its hash once the fetch is done.
 */
package modelinfo;

/**
 * One catalog entry: the model's name and the hash of its current files.
 */
public final class RemoteModel {
    public final String name;
    public final String hash;

    public RemoteModel(String name, String hash) {
        this.name = name;
        this.hash = hash;
    }
}
