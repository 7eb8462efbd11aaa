/*
 * Computes a value once on first access using double-checked locking on the instance, then caches
 * it and drops the initializer.
 */
package lang.util

import java.io.Serializable

// The lock argument is ignored; the instance itself is always the lock.
class SynchronizedLazy<out T>(private var initializer: (() -> T)?, lock: Any? = null): Lazy<T>, Serializable {
    @Volatile
    private var _value: Any? = UNINITIALIZED

    // object to synchronize on
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            // Fast path: the volatile read lets later callers return the cached value without
            // taking the lock.
            if (_v1 !== UNINITIALIZED)
                return _v1 as T

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED) {
                    _v2 as T
                } else {
                    // If the initializer throws, _value stays UNINITIALIZED and the initializer is
                    // kept, so the next access retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED

    override fun toString(): String =
        if (_value !== UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes an InitializedLazy holding the value, which forces initialization
     * first.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}
