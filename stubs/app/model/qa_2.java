// Stand-in for ML Kit's named trace: logs the failures reported to it under its name.
package app.model;

import android.util.Log;

public final class qa_2 {
    public final String name;

    public qa_2(String name) {
        this.name = name;
    }

    public void a(Exception e) {
        Log.w(name, "model task failed", e);
    }
}
