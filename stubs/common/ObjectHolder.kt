// Stand-in for a lazily created value holder: value is a SparseArray made on first read, sized by the given capacity.
package common

import android.util.SparseArray

class ObjectHolder(private val capacity: Int) {
    val value: Any by lazy { SparseArray<Any>(capacity) }
}
