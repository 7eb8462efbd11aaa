// Stand-in for Kotlin's UNINITIALIZED_VALUE: marks a lazy value not computed yet.
package lang.util

internal object UNINITIALIZED
