/*
 * Shows a list of stops using three row layouts chosen by position: one for the first stop, one
 * for the last and one for every stop in between. getItemViewType picks the type, and
 * onCreateViewHolder inflates the matching holder with the shared listener. onBindViewHolder then
 * hands that holder the stop at its position. New lists pass through the differ in submitList
 * before the rows change.
 */
package app.travel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.travel.databinding.ViewHolderFinalTravelBinding
import app.travel.databinding.ViewHolderInitialTravelBinding
import app.travel.databinding.ViewHolderMiddleTravelBinding
import app.travel.model.TravelStopLocation
import app.travel.viewmodel.LocationActionListener

class TravelStopAdapter(
    private val locationListener: LocationActionListener,
) : ListAdapter<TravelStopLocation, RecyclerView.ViewHolder>(TravelStopDiffCallback()) {

    /**
     * Own copy of the list; item count, position lookup and row type read the differ's list.
     */
    private val stops: MutableList<TravelStopLocation> = ArrayList()

    private fun isFirstPosition(position: Int) = position == 0

    /**
     * Reads the differ's current list, as getItemCount does. On an empty list the comparison is
     * with -1, so no position counts as last.
     */
    private fun isLastPosition(position: Int) = position == currentList.size - 1

    private fun createInitialViewHolder(parent: ViewGroup) =
        InitialTravelViewHolder(
            ViewHolderInitialTravelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), locationListener
        )

    private fun createMiddleViewHolder(parent: ViewGroup) =
        MiddleTravelViewHolder(
            ViewHolderMiddleTravelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), locationListener
        )

    private fun createFinalViewHolder(parent: ViewGroup) =
        FinalTravelViewHolder(
            ViewHolderFinalTravelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), locationListener
        )


    /**
     * Any view type other than initial or final gets the middle layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_INITIAL -> createInitialViewHolder(parent)
        TYPE_FINAL -> createFinalViewHolder(parent)
        else -> createMiddleViewHolder(parent)
    }


    /**
     * A null list clears the differ and the rows, but leaves the old stops here. Once the diff is
     * applied every row is rebound, as a row's type follows its position (first, middle, last).
     */
    override fun submitList(list: List<TravelStopLocation>?) {
        // The commit callback runs after the differ has applied the new list, so itemCount here
        // already counts the new rows.
        super.submitList(list) { notifyItemRangeChanged(0, itemCount) }
        list?.apply {
            stops.clear()
            stops.addAll(list)
        }
    }

    /**
     * The holder's class was fixed by the view type when it was created, so the matching bind is
     * chosen by class. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stop = getItem(position)
        when (holder) {
            is InitialTravelViewHolder -> holder.bind(stop)
            is FinalTravelViewHolder -> holder.bind(stop)
            is MiddleTravelViewHolder -> holder.bind(stop)
        }
    }

    /**
     * The first check wins. Three stops give types 0, 1 and 2; two stops give initial and final; a
     * single stop gets initial.
     */
    override fun getItemViewType(position: Int) =
        if (isFirstPosition(position)) TYPE_INITIAL else if (isLastPosition(position)) TYPE_FINAL else TYPE_MIDDLE

    override fun getItemCount() = currentList.size

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_INITIAL = 0
        private const val TYPE_MIDDLE = 1
        private const val TYPE_FINAL = 2
    }
}
