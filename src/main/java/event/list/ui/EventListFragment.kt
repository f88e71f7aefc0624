/*
 * Lists events by binding the list view model's state to the layout and giving the list an adapter
 * that reports taps back to this fragment. Creating the view starts loading events and wires the
 * new-event button. A tapped event opens the create form when it has not been sent, or the detail
 * screen when it has.
 */
package event.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.viewmodel.EventListViewModel
import app.ui.binding.CommentsSectionBindingBase
import app.ui.events.R
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventListFragment : BaseFragment(), EventListListener {
    private val viewModel: EventListViewModel by viewModel()
    private val binding: CommentsSectionBindingBase by BindingProperty(
        this,
        R.layout.fragment_events
    ) { binding ->
        binding.setViewModel(viewModel.state)
        binding.commentsList.adapter = EventListAdapter(this@EventListFragment)
    }

    companion object {
        fun newInstance(): EventListFragment {
            return EventListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.loadEvents()
        // A blank id opens the form for a new event.
        binding.root.findViewById<View>(R.id.new_event)?.setOnClickListener { navigation.openCreateEvent() }
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onEventToggled(eventId: String, savedInRemote: Boolean) {
        when (savedInRemote) {
            false -> {
                // A leading # is removed before navigating; for example "#42" becomes "42".
                navigation.openCreateEvent(eventId.removePrefix("#"))
            }
            else -> {
                navigation.openEventDetail(eventId.removePrefix("#"))
            }
        }
    }
}
