// Stand-in for Firebase encoders' ObjectEncoder: writes a message into an encoding context.
package rules;

public interface RuleSet {
    void apply(Object message, Object context);
}
