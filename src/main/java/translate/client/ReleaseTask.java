/*
 * Runnable that releases resources for one of two targets, picked by kind from the constructor
 * used: a TranslatorImpl for kind 0 or a pb0 for kind 1.
 */
package translate.client;

import com.google.android.gms.internal.ads.i2_2;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import app.signal.pb0;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseTask implements Runnable {
    public final Object target;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                TranslatorImpl translator = (TranslatorImpl) target;
                a9.m_2 tokenSource = translator.t;
                AtomicReference atomicReference = translator.q;
                Executor executor = translator.s;
                tokenSource.b();
                // getAndSet(null) takes the JNI handle and clears it in one step, so a second run
                // reads null rather than the same handle.
                bc.k_2 jni = (TranslateJni) atomicReference.getAndSet(null);
                com.google.android.gms.common.internal.d_2.j(jni != null);
                jni.d(executor);
                return;
            }
            default:
                i2_2 holder = ((pb0) target).p.d;
                // e() and setting x both happen under the holder's own lock, so code synchronized
                // on the holder sees both changes together.
                synchronized (holder) {
                    holder.e();
                    holder.x = true;
                }
        }
    }

    public ReleaseTask(TranslatorImpl translator) {
        kind = 0;
        target = translator;
    }

    public ReleaseTask(pb0 task) {
        kind = 1;
        target = task;
    }
}
