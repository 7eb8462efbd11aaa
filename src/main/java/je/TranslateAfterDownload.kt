/*
 * A continuation step in the translate chain: its Boolean input picks which task it returns, so
 * the chain goes on with either the translation or a failed task.
 */
package je

import com.google.mlkit.nl.translate.TranslatorOptions

/**
 * Runs once the source model check is done: a downloaded source translates through the cached
 * translator, a missing one fails with the download prompt naming the source language.
 */
class TranslateAfterDownload(
    val owner: BaseTranslateViewModel,
    val target: BaseTranslateViewModel.Language,
    val source: BaseTranslateViewModel.Language,
    val options: TranslatorOptions,
    val text: String
) : a9.h_2<Boolean, String> {
    /**
     * translatorCache.get(options) picks the translator for this options value.
     */
    override fun a(downloaded: Boolean): a9.i_2<String> =
        if (downloaded) owner.translatorCache.get(options).translate(text)
        else owner.failMissingLanguagePack(source.displayName)
}
