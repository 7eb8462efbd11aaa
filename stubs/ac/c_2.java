// Stand-in for ML Kit's RemoteModel: the base of every downloadable model.
package ac;

public abstract class c_2 {
}
