// Stand-in for ML Kit's worker executor: runs each task on the ML Kit worker thread.
package bc;

import java.util.concurrent.Executor;

public enum s_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        f_2.a().a.post(command);
    }
}
