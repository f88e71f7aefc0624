/*
 * Loads events through ListFetchPort and pushes the outcome into EventListLiveData. loadEvents
 * sets loading before launching in viewModelScope, and both the success and error branches clear
 * it. Success publishes mapped EventView items and then hasEvents, while failure sets error to
 * true.
 */
package app.event.viewmodel

import androidx.lifecycle.viewModelScope
import app.event.EventView
import app.log.Event
import app.log.EventComment
import app.log.EventType
import app.port.upload.ListFetchPort
import app.ui.events.R
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch

class EventListViewModel(
    private val getEventsUseCase: ListFetchPort
) : BaseViewModel<EventListLiveData>() {

    override val state = EventListLiveData()

    private fun hideLoading() {
        this.state.loading.value = false
    }

    private fun showLoading() {
        this.state.loading.value = true
    }

    fun loadEvents() {
        showLoading()
        viewModelScope.launch {
            getEventsUseCase.fetchItems()
                .onSuccess { events ->
                    hideLoading()

                    // Events are published before the hasEvents flag, so its observers already
                    // see the new list.
                    state.events.value = events.toEventItems()
                    // An empty result still publishes an empty list, with hasEvents false.
                    state.hasEvents.value = events.isNotEmpty()
                }
                .onError {
                    hideLoading()

                    // Nothing in this class sets error back to false.
                    state.error.value = true
                }
        }
    }

    /**
     * Returns "" when there are no comments, so description is never null.
     */
    private fun getFirstCommentText(comments: List<EventComment>) =
        if (comments.isNotEmpty()) comments[0].comment else ""

    private fun getTextColor(type: EventType): Int {
        // INFO, WARNING and ERROR each get their own resource; any other type falls back to
        // R.color.gray.
        return when (type) {
            EventType.INFO -> R.string.informative
            EventType.WARNING -> R.string.warning
            EventType.ERROR -> R.string.error
            else -> R.color.gray
        }
    }

    private fun getCategoryBackground(type: EventType): Int {
        return when (type) {
            EventType.INFO -> R.drawable.category_info_background
            EventType.WARNING -> R.drawable.category_warning_background
            EventType.ERROR -> R.drawable.category_error_background
            else -> R.color.gray
        }
    }

    /**
     * Event id 42 becomes eventId "#42". Three comments give numberOfComments 3 and the first
     * comment as description. type receives the getTextColor value, and typeColor the background
     * drawable.
     */
    private fun List<Event>.toEventItems(): List<EventView> {
        return this.map {
            val comment = getFirstCommentText(it.comments)
            val categoryBackground = getCategoryBackground(it.type)
            val textColor = getTextColor(it.type)
            val comments = it.comments.size

            EventView(
                eventId = "#${it.id}",
                description = comment,
                type = textColor,
                typeColor = categoryBackground,
                numberOfComments = comments,
                hasNewMessages = false,
                savedInRemote = it.savedRemote
            )
        }
    }
}
