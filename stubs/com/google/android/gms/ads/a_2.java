// Stand-in for an AdMob SDK class (com.google.android.gms.ads.a_2) that TaggedHolder only names as a type.
package com.google.android.gms.ads;

public class a_2 {
}
