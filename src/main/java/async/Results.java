/*
 * Static shortcuts that build already finished results through a9.l_2, either from a value or from
 * an exception.
 */
package async;

/**
 * Results already complete, succeeded or failed.
 */
public final class Results {
    public static a9.i_2<Object> completed(Object value) {
        return a9.l_2.e(value);
    }

    public static a9.i_2<Object> failed(Exception e) {
        return a9.l_2.d(e);
    }
}
