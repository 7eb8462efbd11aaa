/*
 * An immutable key: ModelStore and ModelLoaders look models up by code.
 */
package spec;

/**
 * The model of one language, by its code.
 */
public final class ModelSpec {
    public final String code;

    public ModelSpec(String code) {
        this.code = code;
    }
}
