// Stand-in for ML Kit's TranslatorOptions: source a, target b, executor c (null for the default).
package com.google.mlkit.nl.translate;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TranslatorOptions {
    public final String a;
    public final String b;
    public final Executor c;

    public TranslatorOptions(String a, String b, Executor c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TranslatorOptions)) return false;
        TranslatorOptions other = (TranslatorOptions) o;
        return a.equals(other.a) && b.equals(other.b) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
