// Stand-in for a protobuf-lite field descriptor object that ProfileSettings lists in its schema.
package app.message;

public final class TextStyles {
    public static final Object defaultStyle = new TextStyles();
}
