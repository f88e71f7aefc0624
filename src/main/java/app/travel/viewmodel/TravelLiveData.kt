package app.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import app.travel.model.TravelStopLocation
import app.travel.model.location.LocationPoint
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

/**
 * Groups the observable UI state of the travel screen; one-shot events use SingleLiveEvent so they
 * are not replayed to new observers.
 */
class TravelLiveData : UiState {

    // Estados reactivos para la UI
    private val loadingState = MutableLiveData<Boolean>()

    private val refreshState = MutableLiveData<Boolean>()

    private val locationsState = MutableLiveData<List<TravelStopLocation>>()

    // Eventos de un solo uso (SingleLiveEvent)
    val locationIdEvent = SingleLiveEvent<String>()

    val clearEvent = SingleLiveEvent<Any>()

    val completedEvent = SingleLiveEvent<Boolean>()

    val dismissEvent = SingleLiveEvent<Any>()

    // Estados seleccionables
    val selectedLocation = MutableLiveData<LocationPoint?>()

    // Getters expuestos
    val loading: MutableLiveData<Boolean>
        get() = loadingState

    /**
     * Exposed as mutable so the ViewModel can post through the same property the view observes.
     */
    val refreshing: MutableLiveData<Boolean>
        get() = refreshState

    val locations: MutableLiveData<List<TravelStopLocation>>
        get() = locationsState
}
