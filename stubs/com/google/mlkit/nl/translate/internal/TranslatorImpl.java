// Stand-in for ML Kit's TranslatorImpl: translates through its TranslateJni once the source language's model is downloaded.
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Checks that the source language's model is downloaded, then passes the text to the TranslateJni
 * in q; unlike ML Kit, no model translates it, so "hello" into de comes back as "[de] hello".
 */
public final class TranslatorImpl implements com.google.mlkit.nl.translate.Translator {
    public final TranslatorOptions p;
    public final AtomicReference<TranslateJni> q;
    public final i1.a_2 r;
    public final Executor s;
    public final a9.m_2 t = new a9.m_2();
    public bc.b_2 u;
    private final RemoteModelManager models;

    public TranslatorImpl(TranslatorOptions p, bc.h_2 context, TranslateJni jni, i1.a_2 r, Executor s, RemoteModelManager models) {
        this.p = p;
        this.q = new AtomicReference<>(jni);
        this.r = r;
        this.s = s;
        this.models = models;
    }

    @Override
    public a9.i_2<String> translate(String text) {
        return models.b(TranslateRemoteModel.class).c(new TranslateRemoteModel(p.a)).k(s, downloaded -> {
            if (t.a) throw new IllegalStateException("Translator is closed");
            if (!Boolean.TRUE.equals(downloaded.m())) {
                throw new IllegalStateException("The " + p.a + " model is not downloaded");
            }
            return a9.l_2.e(q.get().e(text));
        });
    }

    @Override
    public void close() {
        u.close();
    }

    /** The parts every translator is made from. */
    public static final class a_2 {
        public final bc.h_2 a;
        public final TranslateJni.a_2 b = new TranslateJni.a_2();
        public final i1.a_2 c = new i1.a_2("MLKitTranslate", "translator", null);
        public final c_2<bc.n_2> d = new c_2<>(new bc.n_2(bc.s_2.INSTANCE));
        public final c_2<Supplier<Executor>> e = new c_2<>(() -> bc.s_2.INSTANCE);
        public final RemoteModelManager f;
        public final c_2<Object> g = new c_2<>(null);

        public a_2(bc.h_2 a) {
            this.a = a;
            this.f = a.a(RemoteModelManager.class);
        }
    }

    public static final class c_2<T> {
        public final T a;

        public c_2(T a) {
            this.a = a;
        }
    }
}
