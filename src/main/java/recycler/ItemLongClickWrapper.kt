package recycler

import android.view.View

class ItemLongClickWrapper(val adapter: MultiItemAdapter<*>, val holder: ViewHolder) :
	View.OnLongClickListener {
	@Override
	override fun onLongClick(v: View): Boolean {
		if (adapter.itemClickListener != null) {
			holder.adapterPosition
			adapter.headerCount

			adapter.itemClickListener

			holder
			// Any listener may be set; long clicks are never consumed
			(adapter.itemClickListener as? MultiItemAdapter.EmptyItemClickListener)
		}
		return false
	}
}
