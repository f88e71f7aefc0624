/*
 * Holds the LiveData the event list view model writes: error, loading and hasEvents flags plus the
 * EventView list.
 */
package app.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.EventView
import app.ui.state.UiState

class EventListLiveData : UiState {

    val error = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val hasEvents = MutableLiveData<Boolean>()
    val events = MutableLiveData<List<EventView>>()

}
