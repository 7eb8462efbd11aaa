/*
 * Declares a rule set for MessageFive whose single instance is created when the class loads.
 * Loading also builds five field tags under the default policy and hands the last one to
 * RuleRegistry. The apply method casts its arguments to MessageFive and RuleContext before it
 * throws, so an argument of the wrong type surfaces as ClassCastException first.
 */
package app.model;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import rules.RuleContext;
import rules.RuleSet;

public final class RuleSetFive implements RuleSet {
   public static final RuleSetFive instance;

   // Always throws a NullPointerException.
   @Override
   public final void apply(Object message, Object context) {
      MessageFive typedMessage = (MessageFive)message;
      RuleContext ruleContext = (RuleContext)context;
      throw null;
   }

   static {
      // All five tags share the default policy, which is read once here.
      Policy policy = Policy.DEFAULT;
      instance = new RuleSetFive();
      // Each field tag is wrapped in an annotation map; the copies are discarded.
      Annotation firstTag = new Tag(1, policy);
      HashMap firstAnnotations = new HashMap();
      firstAnnotations.put(firstTag.annotationType(), firstTag);
      Collections.unmodifiableMap(new HashMap(firstAnnotations));
      Annotation secondTag = new Tag(2, policy);
      HashMap secondAnnotations = new HashMap();
      secondAnnotations.put(secondTag.annotationType(), secondTag);
      Collections.unmodifiableMap(new HashMap(secondAnnotations));
      Annotation thirdTag = new Tag(3, policy);
      HashMap thirdAnnotations = new HashMap();
      thirdAnnotations.put(thirdTag.annotationType(), thirdTag);
      Collections.unmodifiableMap(new HashMap(thirdAnnotations));
      Annotation fourthTag = new Tag(4, policy);
      HashMap fourthAnnotations = new HashMap();
      fourthAnnotations.put(fourthTag.annotationType(), fourthTag);
      Collections.unmodifiableMap(new HashMap(fourthAnnotations));
      // The fifth tag's map is left empty with no annotation put in it, and that tag and map are
      // each passed twice to register.
      Tag lastTag = new Tag(5, policy);
      HashMap lastAnnotations = new HashMap();
      RuleRegistry.register(lastTag, lastAnnotations, lastTag, lastAnnotations);
   }
}
