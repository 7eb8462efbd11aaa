package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickWrapper(val adapter: MultiItemAdapter<*>, val holder: ViewHolder) :
	View.OnClickListener {
	override fun onClick(v: View) {
		// A holder being removed or laid out has no position, so its click is dropped.
		if (adapter.itemClickListener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
			// Reports the data position, not counting headers, read when the click happens.
			val position: Int = holder.adapterPosition - adapter.headerCount
			adapter.itemClickListener!!.onItemClick(v, holder, position)
		}
	}
}
