// Stand-in for the Facebook SDK's bundle helper: stores a string under a key.
package util

import android.os.Bundle

object BundleUtil {
    fun putString(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
}
