/*
 * Holds the observable state for the travel stop screen: private MutableLiveData backing fields
 * exposed through getters, single-use SingleLiveEvent streams and a nullable selected location.
 * The getters return the mutable instances themselves, so any holder can both observe and write
 * them.
 */
package app.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import app.travel.model.TravelStopLocation
import app.travel.model.location.LocationPoint
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class TravelLiveData : UiState {

    // Estados reactivos para la UI
    private val travelFinishedState = MutableLiveData<Boolean>()

    private val stopsLoadedState = MutableLiveData<Boolean>()

    private val locationsState = MutableLiveData<List<TravelStopLocation>>()

    // Eventos de un solo uso (SingleLiveEvent)
    val locationIdEvent = SingleLiveEvent<String>()

    val clearEvent = SingleLiveEvent<Any>()

    val completedEvent = SingleLiveEvent<Boolean>()

    val dismissEvent = SingleLiveEvent<Any>()

    // Estados seleccionables
    val selectedLocation = MutableLiveData<LocationPoint?>()

    // Getters expuestos
    val travelFinished: MutableLiveData<Boolean>
        get() = travelFinishedState

    /**
     * TravelViewModel sets this to true only after it has published the location list.
     */
    val stopsLoaded: MutableLiveData<Boolean>
        get() = stopsLoadedState

    val locations: MutableLiveData<List<TravelStopLocation>>
        get() = locationsState
}
