// Stand-in for ML Kit's context holder component: the application Context.
package app.model;

import android.content.Context;

public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
