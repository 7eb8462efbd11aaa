package recycler

import android.view.View

class ItemLongClickWrapper(val adapter: MultiItemAdapter<*>, val holder: ViewHolder) :
	View.OnLongClickListener {
	@Override
	override fun onLongClick(v: View): Boolean {
		// When a listener is set, it must be an EmptyItemClickListener or a subclass, or the cast
		// below throws.
		if (adapter.itemClickListener != null) {
			holder.adapterPosition
			adapter.headerCount

			adapter.itemClickListener

			holder
			// The listener is expected to be an EmptyItemClickListener; long clicks are never consumed
			(adapter.itemClickListener as MultiItemAdapter.EmptyItemClickListener)
		}
		return false
	}
}
