// Stand-in for an ML Kit log message that a rule set encodes; the rule sets only cast to it.
package app.model;

public final class MessageThree2 {
}
