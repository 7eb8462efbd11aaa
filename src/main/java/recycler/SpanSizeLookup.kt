/*
 * Grid span lookup that hands each position, together with the stored layout manager and the
 * earlier lookup, to a callback that returns the span size.
 */
package recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeLookup(
	val callback: (RecyclerView.LayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int,
	val layoutManager: RecyclerView.LayoutManager, val delegateLookup: GridLayoutManager.SpanSizeLookup,
) :
	GridLayoutManager.SpanSizeLookup() {
	override fun getSpanSize(position: Int): Int = callback(layoutManager, delegateLookup, position)
}
