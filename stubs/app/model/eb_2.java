// Stand-in for ML Kit's usage stats sink: keeps the last record in the logger.
package app.model;

public final class eb_2 implements a9.d_2<Object> {
    private final bc.n_2 logger;

    public eb_2(bc.n_2 logger, int kind) {
        this.logger = logger;
    }

    @Override
    public void h(a9.i_2<Object> task) {
        if (task.p()) logger.a = task.m();
    }
}
