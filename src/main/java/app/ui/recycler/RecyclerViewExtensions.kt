
/*
 * Attaches a ListAdapter to a RecyclerView and pushes lists to it; setData does nothing unless the
 * adapter is a ListAdapter and the two lists differ by equals.
 */
package app.ui.recycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setListAdapter(adapter: ListAdapter<*, *>) {
    this.adapter = adapter
}

fun <T> RecyclerView.setData(oldList: List<T>?, newList: List<T>?) {
    // Submit only when the list actually changed
    if (adapter is ListAdapter<*, *> && oldList != newList) {
        (adapter as ListAdapter<T, RecyclerView.ViewHolder>).submitList(newList)
    }
}
