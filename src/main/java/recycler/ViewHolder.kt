/*
 * Row holder that caches child views by id in views, so a view that is found is looked up in
 * convertView only once. getView throws when the id is missing, findViewOrNull returns null
 * instead, and setText2 returns the holder for chaining.
 */
package recycler

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
	// Child views already looked up, keyed by id
	val views = SparseArray<View>()

	@Suppress("UNCHECKED_CAST")
	fun <T : View> getView(id: Int): T {
		var tmpView = views[id]
		if (tmpView == null) {
			tmpView = convertView.findViewById(id)
			views.put(id, tmpView)
		}
		return tmpView as T? ?: throw TypeCastException("null cannot be cast to non-null type T")
	}

	@Suppress("UNCHECKED_CAST")
	fun <T : View?> findViewOrNull(id: Int): T? {
		var some = views[id]
		if (some == null) {
			some = convertView.findViewById(id)
			views.put(id, some)
		}
		return if (some != null) some as T else null
	}

	fun setText2(id: Int, text: CharSequence): ViewHolder {
		getView<TextView>(id).text = text
		return this
	}
}
