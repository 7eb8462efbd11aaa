// Stand-in for ML Kit's RemoteModelManagerInterface: a downloaded models, b download, c is-downloaded, d delete.
package cc;

public interface i_2 {
    a9.i_2 a();

    a9.i_2 b(ac.c_2 model, ac.b_2 conditions);

    a9.i_2<Boolean> c(ac.c_2 model);

    a9.i_2 d(ac.c_2 model);
}
