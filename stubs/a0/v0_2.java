// Stand-in for ML Kit's downloaded-models filter: keeps the models whose availability result is true.
package a0;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class v0_2 implements a9.a_2<List<Object>, Set<Object>> {
    private final List<?> models;

    public v0_2(List<?> models, int kind) {
        this.models = models;
    }

    @Override
    public Set<Object> a(a9.i_2<List<Object>> task) {
        List<Object> available = task.m();
        Set<Object> downloaded = new HashSet<>();
        for (int i = 0; i < models.size(); i++) {
            if (Boolean.TRUE.equals(available.get(i))) downloaded.add(models.get(i));
        }
        return downloaded;
    }
}
