// Stand-in for Guava's Function.
package app.signal;

public interface Transformer {
    Object apply(Object input);
}
