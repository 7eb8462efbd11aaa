/*
 * Independent static helpers: a theme check on the primary text color, wrappers that run r3.s_2.a
 * with a chosen parser and scale and wrap the result in an n3 type, a directory creator, and a
 * check that consults Conscrypt's BoringSSL FIPS flag.
 */
package translate.client;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.signal.ll1;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import r3.j0_2;
import r3.x_2;

public class TranslateUtils {

    /**
     * Reads textColorPrimary from the current theme and recycles the TypedArray even if getColor
     * throws; a color of 0 counts as not dark.
     */
    public static final boolean isPrimaryTextDark(Context context) {
        int color;
        int dark = 0;
        Integer attr = Integer.valueOf(android.R.attr.textColorPrimary);
        if (attr != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{attr.intValue()});
            try {
                color = attributes.getColor(0, 0);
            } finally {
                attributes.recycle();
            }
        } else {
            color = ContextCompat.getColor(context, 0);
        }
        if (color != 0) {
            // Perceived luminance of the text color
            if (((1 - ((((Color.blue(color) * 0.114d) + (Color.green(color) * 0.587d)) + (Color.red(color) * 0.299d)) / 255.0d)) >= 0.5d)) {
                dark = 1;
            }
        }
        return dark != 0;
    }

    public static <T> List<u3.a_2<T>> parseList(s3.c_2 input, h3.i_2 target, j0_2<T> parser) throws s3.b_2 {
        // Uses a fixed scale of 1.0 and false for the last flag; parseRawList and parseAlt differ
        // only in the parser and the wrapper.
        return r3.s_2.a(input, target, 1.0f, parser, false);
    }

    public static n3.a_2 parseRawList(s3.c_2 input, h3.i_2 target) throws s3.b_2 {
        return new n3.a_2(parseList(input, target, r3.f_2.a));
    }
    public static n3.b_2 parseDefault(s3.c_2 input, h3.i_2 target) throws s3.b_2 {
        return parseWith(input, target, true);
    }

    public static n3.b_2 parseWith(s3.c_2 input, h3.i_2 target, boolean fromDpi) throws s3.b_2 {
        float dpi;
        // When fromDpi is true, the value of t3.g_2.c() is used as the scale; when false, the
        // scale is 1.
        if (fromDpi) {
            dpi = t3.g_2.c();
        } else {
            dpi = 1;
        }
        return new n3.b_2(r3.s_2.a(input, target, dpi, r3.j_2.a, false));
    }

    public static n3.d_2 parseAlt(s3.c_2 input, h3.i_2 target) throws s3.b_2 {
        return new n3.d_2(parseList(input, target, r3.p_2.a));
    }

    public static n3.e_2 parseRaw(s3.c_2 input, h3.i_2 target) throws s3.b_2 {
        // Unlike the other wrappers, this passes true as the final flag, together with the
        // t3.g_2.c() scale.
        return new n3.e_2(r3.s_2.a(input, target, t3.g_2.c(), x_2.a, true));
    }

    public static synchronized void ensureDirectory(File file) throws IOException {
        // The method already holds the class lock, so this block takes it again; the checks and
        // mkdirs run as one step against other callers.
        synchronized (TranslateUtils.class) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    String valueOf = String.valueOf(file);
                    throw new IOException(valueOf.length() == 0? new String(" exists, but is not a directory") : valueOf.concat(" exists, but is not a directory"));
                }
            } else if (!file.mkdirs()) {
                String valueOf2 = String.valueOf(file);
                throw new IOException(valueOf2.length() == 0? new String("Can not create directory ") : "Can not create directory ".concat(valueOf2));
            }
        }
    }

    public static boolean isFipsEnabled(int mode) {
        // For any mode other than 1: if ll1.a() is true, returns Conscrypt's isBoringSslFIPSBuild
        // result, with any reflection failure logged and counted as false; otherwise returns true.
        // Mode 1 returns true only when ll1.a() is false.
        if (mode - 1 != 0) {
            if (ll1.a()) {
                Boolean fipsBuild;
                try {
                    fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
                    ll1.a.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    fipsBuild = Boolean.FALSE;
                }
                if (!fipsBuild) {
                    return false;
                }
            }
            return true;
        }
        return !ll1.a();
    }

}
