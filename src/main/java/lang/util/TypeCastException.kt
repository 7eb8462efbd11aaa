/*
 * A ClassCastException subtype that passes its message straight to the superclass.
 */
package lang.util

public open class TypeCastException(message: String) : ClassCastException(message)
