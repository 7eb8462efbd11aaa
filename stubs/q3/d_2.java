// Stand-in for ML Kit's failure logging of the is-downloaded check (same as lb.d_2).
package q3;

import translate.client.ModelManager;

public final class d_2 extends lb.d_2 {
    public d_2(ModelManager manager) {
        super(manager);
    }
}
