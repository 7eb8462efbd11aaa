// Stand-in for Kotlin's AbstractPlatformRandom: a random source backed by a java.util.Random.
package app.base

/**
 * Unlike Kotlin's AbstractPlatformRandom, this declares no next methods and is not a
 * kotlin.random.Random.
 */
abstract class BaseRandom {
    abstract fun platformRandom(): java.util.Random
}
