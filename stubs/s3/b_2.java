// Stand-in for Lottie's JSON reading failure (obfuscated s3.b_2).
package s3;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(String message) {
        super(message);
    }
}
