// Stand-in for ML Kit's failure logging of a model task: a failure is counted in the manager's trace.
package lb;

import translate.client.ModelManager;

public class d_2 implements a9.d_2<Object> {
    private final ModelManager manager;

    public d_2(ModelManager manager) {
        this.manager = manager;
    }

    @Override
    public void h(a9.i_2<Object> task) {
        if (task.l() != null) manager.trace.a(task.l());
    }
}
