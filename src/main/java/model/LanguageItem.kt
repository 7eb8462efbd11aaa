package model

import je.BaseTranslateViewModel

/**
 * A row of the language popup.
 */
class LanguageItem(language: BaseTranslateViewModel.Language) : ItemViewModel(language)
