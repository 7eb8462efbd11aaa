package prefs

/**
 * A stored count, 0 while unset.
 */
class ProviderDelegate(key: () -> String) : PreferenceDelegate<Int>(key, 0)
