/*
 * RecyclerView adapter that lays out header views, then data items, then footer views. Header and
 * footer keys serve as view types. Each data item's view type is the key of the last registered
 * ItemDelegate whose isForItem accepts it. onCreateViewHolder inflates that delegate's layout, and
 * onBindViewHolder scans the delegates the same way to bind. Header and footer holders wrap the
 * stored views and are never bound. On attach, a grid's span lookup is wrapped so that headers and
 * footers fill a whole row.
 */
package recycler

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import common.ObjectHolder

@Suppress("UNCHECKED_CAST")
open class MultiItemAdapter<T>(var data: List<T>) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Keys here are view types, and onCreateViewHolder checks them before delegate keys.
	 */
	val headerViews: SparseArray<View> = SparseArray()
	val footerViews: SparseArray<View> = SparseArray()

	var itemClickListener: OnItemClickListener? = null

	// Holds a SparseArray of item delegates keyed by view type
	var delegates: ObjectHolder = ObjectHolder(23)

	@Override
	override fun getItemCount(): Int = headerCount + footerViews.size() + data.size // header with footer count

	override fun getItemViewType(position: Int): Int =
		when {
			position < headerCount -> {
				headerViews.keyAt(position) // if it's header position returns key type header id
			}

			isFooterPosition(position) -> {
				// Worked example with 2 headers, 3 items and 1 footer, so itemCount is 6: position
				// 5 gives 5 - 2 - (6 - 2 - 1) = 0, the first footer key.
				footerViews.keyAt(position - headerCount - (itemCount - headerCount - footerViews.size()))
			}

			(delegates.value as SparseArray<*>).size() > 0 -> {
				val item = data[position - headerCount]
				val dataPosition = position - headerCount
				val delegateArray = delegates.value as SparseArray<ItemDelegate<T>>
				var index = delegateArray.size()
				// The last added delegate that accepts the item wins
				do {
					if (--index < 0) {
						throw IllegalArgumentException("No ItemDelegate added that matches position=$dataPosition in data source")
					}
				} while (!delegateArray.valueAt(index).isForItem(item, dataPosition))
				delegateArray.keyAt(index)
			}

			else -> {
				// With no delegates registered, every data item reports view type 0.
				0
			}
		}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		// Headers and footers take the grid's full span count; items keep the span given by the
		// lookup the grid had before wrapping.
		val callback: (RecyclerView.LayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int =
			{ layoutManager, delegateLookup, position ->
				val viewType = getItemViewType(position)
				if (headerViews[viewType] != null) {
					(layoutManager as GridLayoutManager).spanCount
				} else if (footerViews[viewType] != null) {
					(layoutManager as GridLayoutManager).spanCount
				} else {
					delegateLookup.getSpanSize(position)
				}
			}
		val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
		if (layoutManager is GridLayoutManager) {
			val gridLayoutManager: GridLayoutManager = layoutManager
			val delegateLookup: GridLayoutManager.SpanSizeLookup = gridLayoutManager.spanSizeLookup
			// The previous lookup is passed in so that item spans still come from it.
			gridLayoutManager.setSpanSizeLookup(SpanSizeLookup(callback, layoutManager, delegateLookup))
			gridLayoutManager.spanCount = gridLayoutManager.spanCount
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder: ViewHolder = holder as ViewHolder
		// Header and footer views are shown as given, so there is nothing to bind.
		if (position < headerCount || isFooterPosition(position)) {
			return
		}
		val item = data[position - headerCount]
		val dataPosition = viewHolder.adapterPosition - headerCount
		val delegateArray = delegates.value as SparseArray<ItemDelegate<T>>
		val size = delegateArray.size()
		// Binding scans delegates from the last, as getItemViewType does, so the view type's delegate binds.
		for (index in size - 1 downTo 0) {
			val delegate = delegateArray.valueAt(index)
			if (delegate.isForItem(item, dataPosition)) {
				delegate.convert(viewHolder, item, dataPosition)
				return
			}
		}
		throw IllegalArgumentException("No ItemDelegateManager added that matches position=$dataPosition in data source")
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: ViewHolder?
		when {
			headerViews[viewType] != null -> {
				viewHolder = ViewHolder(headerViews[viewType]!!)
			}

			footerViews[viewType] != null -> {
				viewHolder = ViewHolder(footerViews[viewType]!!)
			}

			else -> {
				val itemDelegate = (delegates.value as SparseArray<ItemDelegate<T>>)[viewType]!!
				val holder: ViewHolder = ViewHolder(
					LayoutInflater.from(
						parent.context
					).inflate(itemDelegate.itemLayoutRes, parent, false)
				)
				// Only delegate rows get click and long-click wrappers; header and footer views
				// get none.
				holder.convertView.setOnClickListener(ItemClickWrapper(this, holder))
				holder.convertView.setOnLongClickListener(ItemLongClickWrapper(this, holder))
				viewHolder = holder
			}
		}
		return viewHolder
	}

	override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
		val position: Int = viewHolder.layoutPosition
		// In a staggered grid, headers and footers are set to full span; other layout params are
		// left as they are.
		if (isHeaderPosition(position) || isFooterPosition(position)) {
			val layoutParams: ViewGroup.LayoutParams? = viewHolder.itemView.layoutParams
			if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
				(layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
			}
		}
	}

	val headerCount: Int
		get() = headerViews.size()


	/**
	 * Footers occupy the last footerViews.size() positions. With itemCount 6 and 1 footer,
	 * positions from 5 on are footers.
	 */
	fun isFooterPosition(position: Int): Boolean =
		position >= headerCount + (itemCount - headerCount - footerViews.size())

	fun isHeaderPosition(position: Int): Boolean = position < headerCount

	fun setOnItemClickListener(listener: OnItemClickListener?) {
		// With a null listener, item clicks do nothing.
		itemClickListener = listener
	}

	fun interface OnItemClickListener {
		fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int)
	}

	open class EmptyItemClickListener : OnItemClickListener {
		override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
		}
	}
}
