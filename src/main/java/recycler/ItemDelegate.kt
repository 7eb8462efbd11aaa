/*
 * Describes one row kind: its layout, which items it matches, and binding.
 */
package recycler

interface ItemDelegate<T> {
	val itemLayoutRes: Int

	fun isForItem(item: T, position: Int): Boolean

	fun convert(holder: ViewHolder, item: T, position: Int)
}
