/*
 * Declares a rule set for MessageThree2 whose single instance is created at class load. The static
 * block makes tags numbered 1 to 3 with the default policy, wraps the first two in maps, and
 * passes only the third to RuleRegistry.
 */
package app.model;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import rules.RuleContext;
import rules.RuleSet;

public final class RuleSetThree2 implements RuleSet {
   public static final RuleSetThree2 instance;

   // Always throws a NullPointerException.
   @Override
   public final void apply(Object message, Object context) {
      // Both casts happen before the throw, so a wrongly typed message or context raises
      // ClassCastException.
      MessageThree2 typedMessage = (MessageThree2)message;
      RuleContext ruleContext = (RuleContext)context;
      throw null;
   }

   static {
      Policy policy = Policy.DEFAULT;
      instance = new RuleSetThree2();
      // Each field tag is wrapped in an annotation map; the copies are discarded.
      Annotation tag = new Tag(1, policy);
      HashMap annotations = new HashMap();
      annotations.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(annotations));
      tag = new Tag(2, policy);
      annotations = new HashMap();
      annotations.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(annotations));
      // No annotation is put into this last map, and register receives the tag and the map twice
      // each.
      Tag lastTag = new Tag(3, policy);
      HashMap lastAnnotations = new HashMap();
      RuleRegistry.register(lastTag, lastAnnotations, lastTag, lastAnnotations);
   }
}
