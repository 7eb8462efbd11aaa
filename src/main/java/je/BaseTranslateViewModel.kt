/*
 * Translates text with ML Kit and exposes the languages, input, result and errors as LiveData.
 * translateCurrent checks the inputs and calls translate. translate builds TranslatorOptions from
 * the two codes and passes TranslateAfterDownload and onResultListener into a chain started on
 * modelManager. handleTaskResult then posts the text or routes the failure to showError.
 * TranslatorCache builds translators on demand, keeps at most three and closes any that leave it.
 * Changing the source language clears the input and result, while picking a new target
 * retranslates input that is not blank.
 */
package je

import android.util.LruCache

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.google.mlkit.nl.translate.internal.TranslatorImpl
import com.galvodex.powerfultool.view.PopLanguageV
import com.lxj.xpopup.core.PopupInfo

import ge.TranslateCompleteListener

import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

import p8.s9_2

import app.model.ea_2
import app.model.eb_2
import app.model.g7_2
import app.model.gb_2
import app.model.hb_2
import app.model.j9_2
import app.model.o7_2

import app.core.BaseBindingActivity
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.common.model.RemoteModelManager
import translate.client.LanguagePair

open class BaseTranslateViewModel : BaseViewModel() {
    /**
     * Cleared by translateCurrent and onCleared. AdTranslateViewModel replays it through
     * handleTaskResult once its ad step ends.
     */
    var pendingTask: a9.i_2<String>? = null
    val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
    val translatorCache: TranslatorCache = TranslatorCache()
    val errorMessage = MutableLiveData<String>()
    val isTranslating = MutableLiveData<Boolean>()
    /**
     * Both languages start as "en", so the !! reads in swapLanguages and showLanguagePicker hold
     * unless a null is assigned later.
     */
    val sourceLanguage = MutableLiveData(
        Language(
            "en"
        )
    )
    val targetLanguage = MutableLiveData(
        Language(
            "en"
        )
    )
    val inputText = MutableLiveData<String>()
    val result = MutableLiveData<TranslateResult>()
    val hasResult = MutableLiveData<Boolean>()
    val languages = MutableLiveData<List<Language>>()

    inner class TranslateResult(val text: String?, e: Exception? = null)
    enum class TranslateStatus(val code: String) {
        DONE("done"),
        ING("ing"),
        NOT("not"),
    }

    /**
     * Sorting and display use Locale(code).getDisplayName(Locale.US), so Language("de") prints as
     * "de - German" and sorts under G. Equality, from the data class, compares the code alone.
     */
    data class Language(val code: String) : Comparable<Language> {
        override fun compareTo(other: Language): Int =
            displayName.compareTo(other.displayName)

        val displayName: String
            get() = Locale(code).getDisplayName(Locale.US)

        override fun toString(): String = "$code - $displayName"
    }

    /**
     * evictAll removes every cached translator, and entryRemoved closes each one as it goes.
     */
    override fun onCleared() {
        translatorCache.evictAll()
        pendingTask = null
    }

    val onResultListener: a9.d_2<String> = TranslateCompleteListener(this)

    /**
     * When task.p() is true, task.m() is posted as the result text, with hasResult set true and
     * isTranslating set false. Otherwise task.l() goes to showError. Because it uses postValue,
     * this may run off the main thread.
     */
    open fun handleTaskResult(task: a9.i_2<String>) {
        if (task.p()) {
            val text = task.m()
            result.postValue(TranslateResult(text, null))
            hasResult.postValue(true)
            isTranslating.postValue(false)
        } else {
            showError(task.l())
        }
    }

    open fun translate(text: String, source: Language, target: Language) {
        // The !! makes translate throw if dc.a_2.a returns null for either language code.
        val sourceLanguage = dc.a_2.a(source.code)!!
        val targetLanguage = dc.a_2.a(target.code)!!
        val translatorOptions = TranslatorOptions(sourceLanguage, targetLanguage, null)
        // The remote model is built from the source code only.
        val remoteModel = TranslateRemoteModel(source.code)
        Preconditions.checkNotNull(remoteModel, "RemoteModel cannot be null")
        modelManager.b(TranslateRemoteModel::class.java).c(remoteModel)
            .j(TranslateAfterDownload(this, target, source, translatorOptions, text))
            .b(onResultListener)
    }

    /**
     * The target takes the old source directly, then the old target goes through
     * setSourceLanguage. Swapping en→de sets the target to en, then sets the source to de and
     * clears the input and result. If both languages are equal, setSourceLanguage returns early
     * and nothing is cleared.
     */
    fun swapLanguages() {
        val src = sourceLanguage.value!!
        val target = targetLanguage.value!!
        targetLanguage.value = src
        setSourceLanguage(target)
    }

    /**
     * LruCache counts each entry as 1 here, so a fourth distinct TranslatorOptions evicts the
     * least recently used translator.
     */
    class TranslatorCache : LruCache<TranslatorOptions, Translator>(3) {
        // Builds the on-device translator client for the given options.
        override fun create(key: TranslatorOptions): Translator {
            val factory = bc.h_2.c().a(TranslatorImpl.a_2::class.java)
            val loggingConfig = factory.c
            val languagePair = LanguagePair(10)
            languagePair.source = key.a
            languagePair.target = key.b
            val logger = i1.a_2(loggingConfig.a, loggingConfig.b, j9_2(languagePair))
            val clientContext = factory.a
            val jni = factory.b.i(key) as TranslateJni
            val executorSelector = factory.e
            // Uses key.c when it is set, otherwise the value from executorSelector.a.
            val executor = key.c ?: executorSelector.a.get() as Executor
            val translator = TranslatorImpl(key, clientContext, jni, logger, executor, factory.f)
            val cleanerFactory = factory.g
            val downloadLogger = factory.d
            val closeAction = ec.g_2(translator)
            val taskExecutor = s9_2.b()
            translator.u = bc.b_2(translator, 1, cleanerFactory.a, closeAction, taskExecutor)
            (translator.q.get() as TranslateJni).b.incrementAndGet()
            val translatorLogger = translator.r
            translatorLogger.H(
                translatorLogger.N(g7_2(i1.a_2(8))),
                o7_2.ON_DEVICE_TRANSLATOR_CREATE
            )
            val statsLogger = downloadLogger.a
            val interval = hb_2.m
            val date = Date(System.currentTimeMillis())
            val stopwatch = ea_2()
            stopwatch.c()
            val completionSource = a9.j_2<Any>()
            statsLogger.c.execute(gb_2(statsLogger, date, interval, stopwatch, completionSource))
            completionSource.a.r(statsLogger.c, eb_2(statsLogger, 0))
            // Each cache miss builds a new TranslatorImpl and starts its logging before returning
            // it.
            return translator
        }

        /**
         * LruCache calls this on eviction, on remove, when put replaces a value, and on evictAll,
         * so every translator that leaves the cache is closed. newValue is ignored.
         */
        override fun entryRemoved(
            evicted: Boolean, key: TranslatorOptions, oldValue: Translator, newValue: Translator?
        ) = oldValue.close()
    }

    /**
     * A source pick goes through setSourceLanguage, which clears the input, so only a target pick
     * retranslates. That happens only when the target actually changes and the input is not blank,
     * and it calls translateCurrent(true).
     */
    class LanguagePickCallback(val isSource: Boolean, val owner: BaseTranslateViewModel) :
        (Language) -> Unit {
        override fun invoke(it: Language) {
            if (isSource) {
                owner.setSourceLanguage(it)
            } else {
                if (it != owner.targetLanguage.value) {
                    owner.targetLanguage.value = it
                    val input = owner.inputText.value
                    if (input.isNullOrBlank().not()) {
                        owner.translateCurrent(true)
                    }
                }
            }
        }
    }

    /**
     * The argument is embedded as given, so "German" yields "Please download the German language
     * pack first!".
     */
    fun failMissingLanguagePack(language: String): a9.i_2<String> =
        a9.l_2.d(
            IllegalArgumentException("Please download the $language language pack first!")
        )

    /**
     * Does nothing when the new language has the same code as the current one; otherwise it resets
     * input, result and hasResult. It uses setValue, so it must run on the main thread.
     */
    fun setSourceLanguage(language: Language) {
        if (language == sourceLanguage.value) return
        sourceLanguage.value = language
        inputText.value = ""
        result.value = TranslateResult(null, null)
        hasResult.value = false
    }

    /**
     * A null exception, or one with no message, falls back to the fixed text. The posted result
     * carries no text.
     */
    open fun showError(e: Exception?) {
        result.postValue(TranslateResult(null, e))
        isTranslating.postValue(false)
        errorMessage.postValue(e?.message ?: "translate failed, please tray again")
    }

    fun showLanguagePicker(locationAnchor: BaseBindingActivity<*, *>, isSource: Boolean) {
        val src = sourceLanguage.value!!
        val target = targetLanguage.value!!
        PopLanguageV(
            locationAnchor, isSource, src, target,
            LanguagePickCallback(isSource, this)
        ).also {
            // isDestroyOnDismiss discards the popup once it is dismissed, so each call builds a
            // new one.
            it.popupInfo = PopupInfo().apply { isDestroyOnDismiss = true; isViewMode = true }
        }.show()
    }

    /**
     * With hasErrorView true, isTranslating is posted true before translating. With it false,
     * isTranslating is posted false only when the input or a language is missing. Null or empty
     * input returns here without translating.
     */
    fun translateCurrent(hasErrorView: Boolean) {
        val input = inputText.value
        val src = sourceLanguage.value
        val target = targetLanguage.value
        if (src == null || target == null || input.isNullOrEmpty()) {
            if (!hasErrorView) {
                isTranslating.postValue(false)
            }
            return
        }
        if (hasErrorView) {
            isTranslating.postValue(true)
        }
        // Cleared so that a task left over from an earlier call is not taken as this call's
        // result.
        pendingTask = null
        translate(input, src, target)
    }
}
