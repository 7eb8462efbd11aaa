// Stand-in for ML Kit's RemoteModelManager: hands each model kind on to its manager (the app's ModelManager for translate models).
package ac;

import java.util.Map;

public final class d_2 {
    private final Map<Class<? extends c_2>, cc.i_2> managers;

    public d_2(Map<Class<? extends c_2>, cc.i_2> managers) {
        this.managers = managers;
    }

    public static d_2 a() {
        return bc.h_2.c().a(d_2.class);
    }

    public cc.i_2 b(Class<? extends c_2> kind) {
        cc.i_2 manager = managers.get(kind);
        if (manager == null) throw new IllegalStateException("No manager for " + kind.getName());
        return manager;
    }
}
