/*
 * View model with no members beyond the shared BaseViewModel LiveData fields.
 */
package je

class SettingsViewModel : BaseViewModel() {}
