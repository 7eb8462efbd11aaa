/*
 * Adapter for a single layout. Construction registers a delegate that accepts every item, inflates
 * layoutRes and forwards binding to the abstract convert.
 */
package recycler

import android.util.SparseArray

abstract class ItemDelegateAdapter<T>(
	data: List<T>,
	var layoutRes: Int
) :
	MultiItemAdapter<T>(data) {
	init {
		@Suppress("UNCHECKED_CAST")
		val delegateArray = delegates.value as SparseArray<ItemDelegate<T>>
		delegateArray.put(delegateArray.size(), object : ItemDelegate<T> {
			override fun isForItem(item: T, position: Int): Boolean = true


			// This is read on each inflation, so a changed layoutRes affects only holders created
			// after the change.
			override val itemLayoutRes: Int
				get() = this@ItemDelegateAdapter.layoutRes

			override fun convert(holder: ViewHolder, item: T, position: Int) {
				this@ItemDelegateAdapter.convert(holder, item, position)
			}
		})
	}

	abstract fun convert(holder: ViewHolder, item: T, position: Int)
}
