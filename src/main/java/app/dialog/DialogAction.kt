/*
 * Names the three dialog button slots, each with a fixed index from 0 to 2.
 */
package app.dialog

enum class DialogAction(val index: Int) {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2)
}
