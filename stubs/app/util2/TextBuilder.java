// Stand-in for the string-concatenation helper Guava's Optional.toString calls: appends the parts and returns the text.
package app.util2;

public final class TextBuilder {
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
