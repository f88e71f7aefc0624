/*
 * Holds the LiveData that the event detail screen observes. The flags start with no value.
 */
package app.ui.logging

import androidx.lifecycle.MutableLiveData
import app.ui.state.UiState

class EventDetailState : UiState {
    val eventInfo = MutableLiveData<SingleEventView>()
    val hasMoreComments = MutableLiveData<Boolean>()
    val hasComments = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
}
