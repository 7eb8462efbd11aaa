/*
 * An open RuntimeException subtype with no message, available for subclassing.
 */
package lang.util

public open class RuntimeFailure : RuntimeException()
