package androidx.lifecycle;

/** ViewModel under the name the decompiled code uses: e() is onCleared, d and f its tag map. */
public class d0_2 extends ViewModel {
    @Override
    protected void onCleared() {
        e();
    }

    public void e() {
    }

    public <T> T d(String key) {
        return getTag(key);
    }

    public <T> T f(String key, T value) {
        return setTagIfAbsent(key, value);
    }
}
