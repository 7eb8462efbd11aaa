/*
 * A Lazy whose value is supplied up front, so it always reports itself initialized.
 */
package lang.util

import java.io.Serializable

class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
