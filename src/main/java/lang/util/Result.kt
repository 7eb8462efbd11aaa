package lang.util

import java.io.Serializable

/**
 * Outcome holder; a failed outcome is represented by a [Failure].
 */
public class Result<out T> : Serializable {

    public companion object {
        /**
         * Returns the exception of [any] if it is a [Failure], else `null`.
         */
        @JvmStatic
        public fun exceptionOrNull(any: Any?): Throwable? {
            // Any value that is not a Failure, including null, yields null.
            return if (any is Failure) {
                any.exception
            } else {
                null
            }
        }
    }

    /**
     * Wraps the [Throwable] of a failed outcome.
     * @property exception the encapsulated failure.
     */
    public class Failure(
        @JvmField
        public val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, and the hash follows the
         * exception's hash.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
