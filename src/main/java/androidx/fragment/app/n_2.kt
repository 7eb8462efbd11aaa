package androidx.fragment.app

import android.content.Context

/** Fragment under the name the decompiled code uses: b0 is requireContext. */
open class n_2 : Fragment() {
    fun b0(): Context = requireContext()
}
