// Stand-in for Glide's EngineJob, which the job maps only hold.
package loading;

public class LoadJob<R> {
}
