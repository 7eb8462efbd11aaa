// Stand-in for Firebase encoders' ObjectEncoderContext, which the rule sets only cast to.
package rules;

public interface RuleContext {
}
