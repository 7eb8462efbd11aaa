// Stand-in for Lottie's LottieComposition (obfuscated h3.i_2), which the parsers only pass on to keyframes.
package h3;

public final class i_2 {
}
