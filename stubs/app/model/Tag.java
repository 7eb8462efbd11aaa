// Stand-in for Firebase encoders' AtProtobuf annotation value: a field tag and its int encoding.
package app.model;

import java.lang.annotation.Annotation;

/**
 * It equals only itself, while annotations compare by their member values.
 */
public final class Tag implements Annotation {
    public final int tag;
    public final Policy policy;

    public Tag(int tag, Policy policy) {
        this.tag = tag;
        this.policy = policy;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Tag.class;
    }
}
