// Stand-in for Tink's TinkFipsUtil as TranslateUtils calls it (obfuscated app.signal.ll1): a() is useOnlyFips, a its logger.
package app.signal;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import java.util.logging.Logger;

public final class ll1 {
    public static final Logger a = Logger.getLogger(TinkFipsUtil.class.getName());

    public static boolean a() {
        return TinkFipsUtil.useOnlyFips();
    }
}
