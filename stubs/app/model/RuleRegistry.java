// Stand-in for Firebase encoders' FieldDescriptor registry: keeps the annotations of each registered field tag.
package app.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RuleRegistry {
    public static final Map<Tag, Map> fields = new ConcurrentHashMap<>();

    public static void register(Tag first, Map firstAnnotations, Tag second, Map secondAnnotations) {
        fields.put(first, firstAnnotations);
        fields.put(second, secondAnnotations);
    }
}
