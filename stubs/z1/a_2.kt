// Stand-in for AndroidX Preference's PreferenceDataStore (obfuscated z1.a_2): f puts a boolean, g a string.
package z1

abstract class a_2 {
    abstract fun f(key: String, value: Boolean)

    abstract fun g(key: String, value: String?)
}
