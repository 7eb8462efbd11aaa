// Stand-in for the AdMob SDK's AdRequest (obfuscated package b7): no network, carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The builder is ignored; the SDK's request keeps the builder's targeting.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
