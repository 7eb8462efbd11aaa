package je

import app.message.w8_2

class TranslatorViewModel : AdTranslateViewModel() {
    override fun getPlace(): String {
        return "wet_ad_p_t"
    }

    val showLoading2 = u_2(false)

    // Picks the text recognizer client matching the current source language.
    fun createTranslator(): hc.b_2 {
        // The `!!` throws if sourceLanguage holds no value; it starts as "en", so only a later
        // null makes it fail.
        val code = sourceLanguage.d()!!.code
        // Any code other than "zh", "ko" or "ja" uses the default nc.a_2.c client.
        return when (code) {
            "zh" -> w8_2.a(jc.a_2(null))

            "ko" -> w8_2.a(mc.a_2(null))

            "ja" -> w8_2.a(lc.a_2(null))

            else -> w8_2.a(nc.a_2.c)
        }
    }

}
