/*
 * Accessor contract for a header, a footer, a count and a color, plus a payload setter.
 */
package app.message;

public interface PageSource extends MessageAccessor {

    HeaderType getHeader();

    int getCount();

    void setPayload(PayloadType type);

    ColorType getColor();

    HeaderType getFooter();
}
