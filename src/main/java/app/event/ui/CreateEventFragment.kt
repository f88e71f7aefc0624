/*
 * Screen for creating an event that can start from an existing event id, and that links its layout
 * to a Koin-provided view model. During view creation it sets up the camera button, observes the
 * view model's success, error and image LiveData, and loads the event when a non-blank id was
 * given. Photos come back through onActivityResult and go to the view model. Each non-null image
 * list it emits opens the gallery, and removals made there go back to the view model.
 */
package app.event.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.event.viewmodel.CreateEventViewModel
import app.ui.binding.FormBindingBase
import app.ui.events.R
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

class CreateEventFragment : BaseFragment(){

    /**
     * Lazy, so the view model is looked up only on first use, which can happen inside the binding
     * setup below.
     */
    private val viewModel: CreateEventViewModel by lazy {
        getViewModel<CreateEventViewModel>()
    }

    /**
     * The setup block hands the view model to the layout as presenter and its state as the bound
     * data.
     */
    private val binding: FormBindingBase by BindingProperty(this, R.layout.fragment_create_event) { binding ->
        binding.setPresenter(viewModel)
        binding.setViewModel(viewModel.state)
    }

    /**
     * Missing arguments or a missing key both give an empty string, which skips loading in
     * onCreateView.
     */
    private val eventId: String by lazy {
        arguments?.getString(EVENT_ID, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's view is discarded; this fragment returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        setupClickListeners()
        observeAttachments()
        setToolbarTitle(getString(R.string.create_occurrence_title))
        // A blank id, as from newInstance(""), creates a fresh event without loading anything.
        if (eventId.isNotBlank()) {
            viewModel.loadEventInfo(eventId)
        }
        // Bound LiveData in the layout then follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun observeCreationResult() {
        // Any value other than false, including null, takes the success branch: a toast, then
        // back.
        viewModel.state.success.observe(viewLifecycleOwner, Observer {
            // False means the event was kept on the phone: a hint says so before going back.
            if (it == false) {
                navigation.showOfflineEventDialog {
                    navigation.goBack()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.event_created), Toast.LENGTH_SHORT).show()
                navigation.goBack()
            }
        })

        // Only true shows the toast; false and null are ignored.
        viewModel.state.error.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                Toast.makeText(
                    requireContext(),
                    R.string.failed_create_event,
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun setupClickListeners() {
        // The result returns through onActivityResult under REQUEST_ADD_PHOTO.
        binding.addPhotoButton.setOnClickListener {
            navigation.openCamera(this, REQUEST_ADD_PHOTO)
        }
    }

    private fun observeAttachments() {
        // Result observers are registered here, so they are attached during onCreateView together
        // with the image observer.
        observeCreationResult()
        // A null list leaves the observer early without opening the gallery; the gallery title is
        // passed empty.
        viewModel.state.images.observe(
            viewLifecycleOwner,
            Observer { imageFiles ->
            navigation.showGallery("",
                imageFiles ?: return@Observer
            ) { file ->
                viewModel.onRemoveRequested(file)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_PHOTO -> {
                    // A missing "image" extra, or one that is not a File, becomes null and nothing
                    // is added.
                    val imageFile: File? = data?.extras?.get("image") as? File
                    imageFile?.let {
                        viewModel.addImage(it)
                    }
                }
            }
        }
    }

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        /**
         * Matched in onActivityResult to recognise camera results.
         */
        private const val REQUEST_ADD_PHOTO = 123

        /**
         * The id is stored under EVENT_ID and read lazily by the eventId property.
         */
        fun newInstance(eventId: String): CreateEventFragment {
            val fragment = CreateEventFragment()
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
