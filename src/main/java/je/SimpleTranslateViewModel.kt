/*
 * Translation view model with no ad step before results are posted.
 */
package je

class SimpleTranslateViewModel : BaseTranslateViewModel()
