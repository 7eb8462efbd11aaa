/*
 * The constructor returns at once; directory creation runs on bc.s_2.INSTANCE, and b is given null
 * afterwards.
 */
package translate.client;

/**
 * The translate components; b completes once the model directory exists.
 */
public final class ComponentRegistry {
    public final a9.j_2<Void> b = new a9.j_2<>();

    public ComponentRegistry(ModelStore store) {
        bc.s_2.INSTANCE.execute(() -> {
            store.getDirectory(true);
            b.b(null);
        });
    }
}
