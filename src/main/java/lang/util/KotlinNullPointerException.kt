/*
 * An open NullPointerException subtype with no message, available for subclassing.
 */
package lang.util

public open class KotlinNullPointerException : NullPointerException()
