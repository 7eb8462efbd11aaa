// Stand-in for ML Kit's RemoteModelManager: hands each model kind on to its manager (the app's ModelManager for translate models).
package com.google.mlkit.common.model;

import java.util.Map;

public final class RemoteModelManager {
    private final Map<Class<? extends RemoteModel>, cc.i_2> managers;

    public RemoteModelManager(Map<Class<? extends RemoteModel>, cc.i_2> managers) {
        this.managers = managers;
    }

    public static RemoteModelManager getInstance() {
        return bc.h_2.c().a(RemoteModelManager.class);
    }

    public cc.i_2 b(Class<? extends RemoteModel> kind) {
        cc.i_2 manager = managers.get(kind);
        if (manager == null) throw new IllegalStateException("No manager for " + kind.getName());
        return manager;
    }
}
