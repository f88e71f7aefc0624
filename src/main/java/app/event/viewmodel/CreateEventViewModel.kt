/*
 * Drives the form for creating or updating an event, mirroring the event type, description and
 * attached image files into CreateEventState for the views. The category handlers hide the
 * category chooser and set the type and its message string. addImage and onRemoveRequested keep
 * imageFiles, imagesEmpty and the two image flags in step. loadEventInfo stores the event id and,
 * once the fetch succeeds, fills the form from the event's first comment. onSendClicked then
 * uploads through the upload port, passing the stored id along.
 */
package app.event.viewmodel

import androidx.lifecycle.viewModelScope
import app.event.ui.AttachmentRemoveListener
import app.event.ui.EventActionListener
import app.log.Event
import app.log.EventType
import app.port.upload.TextFetchPort
import app.port.upload.UploadPort
import app.ui.events.R
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File

class CreateEventViewModel(
    private val createEventUseCase: UploadPort,
    private val getEventUseCase: TextFetchPort
) :
    BaseViewModel<CreateEventState>(), AttachmentRemoveListener,
    EventActionListener {

    /**
     * Set only by loadEventInfo and passed to the upload port with every upload.
     */
    private var eventId: String = ""
    /**
     * Tracks imageFiles.isEmpty(), so the category handlers can restore the two image flags after
     * the chooser closes.
     */
    private var imagesEmpty = true
    private val imageFiles = mutableListOf<File>()
    override val state = CreateEventState()

    init {
        initialize()
    }

    /**
     * WARNING and ERROR map to their own strings; INFO and any other type fall back to the
     * informative string.
     */
    private fun messageResOf(type: EventType) = when (type) {
        EventType.ERROR -> R.string.error
        EventType.WARNING -> R.string.warning
        else -> R.string.informative
    }

    override fun onErrorCategoryClicked() {
        state.status.postValue(EventType.ERROR)
        state.categoryChoiceVisible.value = false
        state.messageRes.value = R.string.error
        state.noImages.value = imagesEmpty
        state.hasImages.value = !imagesEmpty
    }

    override fun onSeePhotosClicked() {
        // Emits the live list itself, not a copy, as a one-shot event.
        state.images.value = imageFiles
    }

    override fun onSendClicked() {
        val desc = state.description.value ?: ""
        val type = state.status.value

        // Nothing is sent while the type is null or the description is blank; a description of
        // only spaces, for example, is ignored.
        if (type != null && !desc.isBlank()) {
            createEvent(type, desc, imageFiles)
        }
    }

    override fun initialize() {
        state.status.value = EventType.INFO
        state.categoryChoiceVisible.value = true
        state.hasImages.value = false
        state.noImages.value = false
        state.messageRes.value = R.string.informative
    }

    fun addImage(imageFile: File) {
        imageFiles.add(imageFile)
        imagesEmpty = false

        // postValue lets this run off the main thread, but the flags update later, on the main
        // thread.
        state.hasImages.postValue(true)
        state.noImages.postValue(false)
    }

    override fun onChangeCategoryClicked() {
        state.categoryChoiceVisible.value = true
        state.noImages.value = false
        state.hasImages.value = false
    }

    fun loadEventInfo(eventId: String) {
        this.eventId = eventId
        // A failed fetch is ignored, so the form keeps its current values.
        viewModelScope.launch {
            getEventUseCase.fetchEvent(eventId).onSuccess {
                applyEventInfo(it)
            }
        }
    }

    override fun onRemoveRequested(imageFile: File?) {
        // A null file returns early and leaves all state unchanged; a file that is not in the list
        // still refreshes both flags.
        imageFiles.remove(imageFile ?: return)
        imagesEmpty = imageFiles.isEmpty()

        state.hasImages.postValue(!imageFiles.isEmpty())
        state.noImages.postValue(imageFiles.isEmpty())
    }

    override fun onWarningCategoryClicked() {
        state.status.postValue(EventType.WARNING)
        state.categoryChoiceVisible.value = false
        state.messageRes.value = R.string.warning
        state.noImages.value = imagesEmpty
        state.hasImages.value = !imagesEmpty
    }

    override fun onInfoCategoryClicked() {
        state.status.postValue(EventType.INFO)
        state.categoryChoiceVisible.value = false
        state.messageRes.value = R.string.informative
        state.noImages.value = imagesEmpty
        state.hasImages.value = !imagesEmpty
    }

    private fun createEvent(t: EventType, desc: String, imageFiles: List<File>) {
        // saving is cleared on both outcomes, so the progress state ends whether the upload
        // succeeds or fails.
        state.saving.value = true
        viewModelScope.launch {
            createEventUseCase.uploadFile(t, desc, imageFiles, eventId).onSuccess {
                state.saving.value = false
                state.success.value = it
            }.onError {
                state.saving.value = false
                state.error.postValue(true)
            }
        }
    }

    private fun applyEventInfo(it: Event) {
        // Only the first comment is read; an event without comments reads as one with no text and
        // no attachments. For 2 attachments, imagesEmpty becomes false and imageFiles gains 2 files.
        imagesEmpty = it.comments.firstOrNull()?.attachments.orEmpty().isEmpty()
        it.comments.firstOrNull()?.attachments.orEmpty().forEach {
            addImage(File(it))
        }
        state.status.value = it.type
        state.categoryChoiceVisible.value = false
        state.hasImages.value = !imagesEmpty
        state.noImages.value = imagesEmpty
        state.messageRes.value = messageResOf(it.type)
        state.description.value = it.comments.firstOrNull()?.comment.orEmpty()
    }

}
