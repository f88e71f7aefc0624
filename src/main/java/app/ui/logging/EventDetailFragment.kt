/*
 * Shows the details of one event. The event id comes from the argument bundle that newInstance
 * writes. The view model is asked to load that event whenever the view is created. The layout
 * binding is wired to the view model's state, an attachment adapter and a comment adapter.
 */
package app.ui.logging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.ui.AttachmentAdapter
import app.ui.binding.ListBindingBase
import app.ui.events.R
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class EventDetailFragment: BaseFragment() {

    /**
     * A missing bundle or key gives an empty id, and that empty id is still passed to the load.
     */
    private val eventId by lazy {arguments?.getString("BUNDLE_EVENT_ID") ?: ""}

    private val viewModel: EventDetailViewModel by lazy {
        getViewModel<EventDetailViewModel>()
    }

    private val binding by BindingProperty<ListBindingBase>(this, R.layout.fragment_event_detail) { binding ->
        binding.setListViewModel(viewModel.state)
        binding.setListPresenter(AttachmentAdapter(null))
        binding.setItemViewModel(CommentAdapter())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs on every view creation, so coming back from the back stack fetches the event
        // again.
        viewModel.getEventInformation(eventId)

        setToolbarTitle(getString(R.string.event_detail_title, eventId))
        // With the view lifecycle owner, LiveData bound in the layout stops updating once the view
        // is destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }



    companion object {
        fun newInstance(eventId: String) : EventDetailFragment {
            val fragment = EventDetailFragment()
            val arguments = Bundle()
            arguments.putString("BUNDLE_EVENT_ID", eventId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
