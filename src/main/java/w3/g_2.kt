package w3

import java.util.Locale

object g_2 {
    fun b(): Locale = Locale.getDefault()
}
