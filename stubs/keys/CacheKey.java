// Stand-in for Glide's Key: the key of a load job.
package keys;

public interface CacheKey {
}
