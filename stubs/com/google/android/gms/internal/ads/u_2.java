// Stand-in for Guava's Strings.lenientFormat (AdMob's copy): fills each %s with the next argument.
package com.google.android.gms.internal.ads;

public final class u_2 {
    public static String d(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        int at;
        while (i < args.length && (at = template.indexOf("%s", start)) != -1) {
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        // Drops leftover arguments; Guava appends them in square brackets.
        return sb.append(template.substring(start)).toString();
    }
}
