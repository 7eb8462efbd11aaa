// Stand-in for play-services-tasks' whenAllSuccess continuation: the results of the tasks, in order.
package a9;

import java.util.ArrayList;
import java.util.List;

public final class n_2 implements a_2<Void, List<Object>> {
    private final List<? extends i_2<?>> tasks;

    public n_2(List<? extends i_2<?>> tasks, int kind) {
        this.tasks = tasks;
    }

    @Override
    public List<Object> a(i_2<Void> all) {
        ArrayList<Object> results = new ArrayList<>();
        for (i_2<?> task : tasks) results.add(task.m());
        return results;
    }
}
