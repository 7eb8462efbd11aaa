package je

import androidx.lifecycle.u_2

/**
 * Keeps its own language pair in sourceLanguage2 and targetLanguage2, apart from the inherited
 * sourceLanguage and targetLanguage.
 */
class TranslateSettingsViewModel : BaseTranslateViewModel() {
    val sourceLanguage2 = u_2<Language>()
    val targetLanguage2 = u_2<Language>()
    val languageChanged = u_2<Boolean>()
}
