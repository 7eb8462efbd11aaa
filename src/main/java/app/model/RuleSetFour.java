/*
 * Declares a rule set for MessageFour with one shared instance. Loading the class builds a single
 * tag numbered 1 and registers it with an empty annotation map.
 */
package app.model;

import java.util.HashMap;
import rules.RuleContext;
import rules.RuleSet;

public final class RuleSetFour implements RuleSet {
   public static final RuleSetFour instance;

   // Always throws a NullPointerException.
   @Override
   public final void apply(Object message, Object context) {
      // The casts run before the throw, so a message that is not a MessageFour fails with
      // ClassCastException.
      MessageFour typedMessage = (MessageFour)message;
      RuleContext ruleContext = (RuleContext)context;
      throw null;
   }

   static {
      Policy policy = Policy.DEFAULT;
      instance = new RuleSetFour();
      Tag tag = new Tag(1, policy);
      HashMap annotations = new HashMap();
      RuleRegistry.register(tag, annotations, tag, annotations);
   }
}
