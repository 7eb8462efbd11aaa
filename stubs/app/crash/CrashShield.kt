// Stand-in for the Facebook SDK's CrashShieldHandler: an object that threw once is reported as crashing.
package app.crash

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isObjectCrashing(o: Any): Boolean = o in crashing

    fun handleThrowable(e: Throwable, o: Any) {
        // This always marks the object, while the SDK's handler ignores throwables until shielding
        // is enabled.
        crashing.add(o)
    }
}
