// Stand-in for ML Kit's ChineseTextRecognizerOptions: names its script; recognition runs inline, so no executor is kept.
package jc;

import java.util.concurrent.Executor;

public class a_2 extends nc.a_2 {
    public a_2(Executor executor) {
        super("Chinese");
    }
}
