/*
 * Translation view model with extra LiveData for a second language pair and a change flag.
 */
package je

import androidx.lifecycle.MutableLiveData

class TranslateSettingsViewModel : BaseTranslateViewModel() {
    val sourceLanguage2 = MutableLiveData<Language>()
    val targetLanguage2 = MutableLiveData<Language>()
    val languageChanged = MutableLiveData<Boolean>()
}
