package recycler

import android.view.View

class ItemClickWrapper(val adapter: MultiItemAdapter<*>, val holder: ViewHolder) :
	View.OnClickListener {
	override fun onClick(v: View) {
		if (adapter.itemClickListener != null) {
			// Reports the data position, not counting headers, read when the click happens.
			val position: Int = holder.adapterPosition - adapter.headerCount
			adapter.itemClickListener!!.onItemClick(v, holder, position)
		}
	}
}
