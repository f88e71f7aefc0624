/*
 * Loads one event through the fetch port and publishes it into EventDetailState as a
 * SingleEventView. The event type is mapped to a label string and a background resource.
 * Construction sets a placeholder view. getEventInformation replaces it only when the fetch
 * succeeds; on error only the loading flag changes.
 */
package app.ui.logging

import androidx.lifecycle.viewModelScope
import app.log.Event
import app.log.EventType
import app.port.upload.TextFetchPort
import app.ui.events.R
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch

internal class EventDetailViewModel(private val getEventUseCase: TextFetchPort) : BaseViewModel<EventDetailState>() {

    override val state = EventDetailState()

    init {
        resetState()
    }

    private fun getCategoryLabelRes(eventType: EventType): Int {
        return when (eventType) {
            EventType.INFO -> R.string.informative
            EventType.WARNING -> R.string.warning
            EventType.ERROR -> R.string.error
            else -> R.string.informative
        }
    }

    /**
     * Types other than the three listed fall back to a color, so the returned id may name a color
     * rather than a drawable.
     */
    private fun getCategoryBackgroundRes(eventType: EventType) : Int {
        return when (eventType) {
            EventType.INFO -> R.drawable.category_info_background
            EventType.WARNING -> R.drawable.category_warning_background
            EventType.ERROR -> R.drawable.category_error_background
            else -> R.color.gray
        }
    }

    fun getEventInformation(eventId: String) {
        // Loading ends on both outcomes.
        state.loading.value = true
        // Each call launches its own coroutine, and earlier calls are not cancelled, so with
        // overlapping calls the last one to finish sets the state.
        viewModelScope.launch {
            getEventUseCase.fetchEvent(eventId)
                    .onSuccess { event ->
                        state.eventInfo.value = event.toEventView()
                        // hasComments reflects the first comment's attachments, not comment count;
                        // an event with no comments has none.
                        state.hasComments.value = event.comments.firstOrNull()?.attachments.orEmpty().isNotEmpty()
                        // True for two or more comments, i.e. when the list after the description
                        // is not empty; e.g. three comments give true and a two-item list.
                        state.hasMoreComments.value = event.comments.size >= 2
                        state.loading.value = false
                    }.onError {
                        state.loading.value = false
                    }
        }
    }

    /**
     * Only eventInfo is reset here; loading and the comment flags keep their values.
     */
    override fun resetState() {
        state.eventInfo.value = SingleEventView(
                "",
                R.string.informative, R.color.colorPrimary,
                emptyList())
    }

    private fun Event.toEventView() : SingleEventView {
        // The first comment becomes the description; e.g. comments [a, b, c] give description a
        // and list [b, c]. With no comments the description is empty.
        val commentSublist = if (this.comments.size >= 2)
            this.comments.subList(1, this.comments.size)
        else
            emptyList()
        return SingleEventView(
                this.comments.firstOrNull()?.comment.orEmpty(),
                getCategoryLabelRes(this.type),
                getCategoryBackgroundRes(this.type),
                commentSublist)
    }
}
