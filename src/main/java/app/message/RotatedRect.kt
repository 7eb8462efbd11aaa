package app.message

/** A rectangle at (x, y), turned by angle degrees about that corner. */
data class RotatedRect(val x: Int, val y: Int, val width: Int, val height: Int, val angle: Float)
