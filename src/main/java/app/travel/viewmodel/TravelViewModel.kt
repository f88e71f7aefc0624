package app.travel.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.core.format.DateFormatter
import app.port.check.ItemListPort
import app.port.check.ResultPort
import app.travel.R
import app.travel.model.TravelStopLocation
import app.travel.model.location.LocationPoint
import app.travel.model.travel.LocationState
import app.travel.model.travel.Location
import app.travel.ui.TravelDialogListener
import app.travel.ui.TravelStopListener
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch

/**
 * ViewModel para la gestión de itinerarios de viaje.
 *
 * Controla la lógica principal del recorrido de un viaje, coordina las ubicaciones
 * y gestiona la interacción entre el usuario y la UI a través de casos de uso.
 *
 * Este ViewModel implementa las interfaces de comunicación necesarias para coordinar
 * las diferentes partes del viaje y proporciona estados reactivos para la UI.
 */
class TravelViewModel(
    private val getTravelLocationsUseCase: ItemListPort,

    private val finishTravelUseCase: ResultPort

) : BaseViewModel<TravelLiveData>(),
    LocationActionListener,
    TravelStopListener,
    TravelDialogListener {

    // Estado observable de la vista
    override val state = TravelLiveData()

    // Lista interna de ubicaciones para búsquedas rápidas por ID
    private val locations = ArrayList<Location>()

    /**
     * Runs once at construction; subclass-style overrides here see fields already initialised
     * since they are declared above.
     */
    init {
        initialize()
    }

    /**
     * Inicializa el ViewModel.
     */
    override fun initialize() {
    }

    /**
     * Acción ejecutada cuando el usuario confirma el cierre del viaje.
     * Lanza el caso de uso `finishTravelUseCase` y, si tiene éxito, marca el viaje como terminado.
     */
    override fun onDialogConfirmed() {
        // The dismiss event is cleared before finishing so a pending dismissal is not delivered
        // again.
        state.dismissEvent.clear()
        viewModelScope.launch {
            finishTravelUseCase.finishTravel()
                .onSuccess {
                    // travelFinished is set to true only after a successful finish; on failure
                    // nothing is published.
                    state.travelFinished.setValue(true)
                }
        }
    }

    /**
     * Se llama al seleccionar una parada.
     */
    override fun onStopSelected() {
        state.clearEvent.clear()

    }

    /**
     * Carga las ubicaciones desde el caso de uso correspondiente.
     * También indica si alguna ubicación está marcada como actual, remota o procesada.
     */
    fun loadLocationsFromCurrentTravel() {
        viewModelScope.launch {
            getTravelLocationsUseCase.fetchList()
                .onSuccess { result ->
                    val hasStartedOrFinished = result.any {
                        // True if at least one stop is current, remote or processed; an empty list
                        // gives false.
                        it.isCurrent || it.isRemote || it.isProcessed
                    }
                    state.completedEvent.setValue(hasStartedOrFinished)

                    // Mapear resultados al modelo de UI
                    val locationUI = buildLocationItems(result)
                    // Also refills the internal id lookup list, so toggles and selections only
                    // work after a successful load.
                    state.locations.setValue(locationUI)
                    // Marks the stops as loaded by setting true after new items are published.
                    state.stopsLoaded.setValue(true)
                }
                .onError(EmptyResultHandler)
        }
    }

    /**
     * Acción cuando se selecciona una ubicación específica.
     * Publica su posición en el estado correspondiente.
     */
    override fun onLocationSelect(locationId: String) {
        // Unknown ids are ignored silently.
        locations.find { it.id == locationId }?.let { location ->
            val locationPoint = LocationPoint(
                latitude = location.latitude,
                longitude = location.longitude
            )

            // setValue requires the main thread; the value is immediately reset to null so
            // observers see a single emission.
            state.selectedLocation.setValue(locationPoint)

            // Dispara el evento una vez y luego lo limpia
            state.selectedLocation.value = null
        }
    }

    /**
     * Acción cuando se presiona el toggle de una ubicación.
     * Publica el evento de selección si es la ubicación actual.
     */
    override fun onLocationToggle(locationId: String) {
        locations.find { it.id == locationId }?.let { location ->
            if (location.isCurrent) {
                // Only the current stop emits an event; toggles on other stops do nothing.
                state.locationIdEvent.setValue(locationId)
            }
        }
    }

    /**
     * Transforma las ubicaciones del modelo interno al modelo usado por la UI.
     *
     * @param locations Lista de ubicaciones como [LocationState]
     * @return Lista de modelos compatibles con la vista en la UI [TravelStopLocation]
     */
    @SuppressLint("DefaultLocale")
    private fun buildLocationItems(locations: List<LocationState>): List<TravelStopLocation> {
        // Cleared first so the lookup list always mirrors the last loaded result, with no stale
        // ids.
        this.locations.clear()
        // Output order matches the input order.
        return locations.map { locationState ->
            val locationResource = resolveIconRes(locationState.location, locationState)
            this.locations.add(locationState.location)

            TravelStopLocation(
                id = locationState.location.id,
                name = locationState.location.name,
                address = locationState.location.address,
                locationResource = locationResource,
                canShowLocationInformation = locationState.location.isCurrent,
                locationStatusMessage = if (locationState.location.isProcessed)
                    R.string.location_completed else R.string.location_disabled,
                time = DateFormatter.formatDate(
                    locationState.location.travelTime,
                    "yyyy-MM-dd HH:mm"
                ),
                isConcluded = locationState.location.isProcessed,
                updateResource = locationResource
            )
        }
    }

    /**
     * Determina el recurso drawable correspondiente para una ubicación
     * según su estado actual.
     *
     * @param location Objeto Location de dominio
     * @param locationState Estado de la ubicación con bandera `isCurrent`
     * @return ID del recurso drawable
     */
    private fun resolveIconRes(location: Location, locationState: LocationState): Int {
        // First matching branch wins, so the LocationState flags take priority over the flags on
        // the location itself; e.g. a state that is both current and processed shows the add icon.
        return when {
            locationState.isCurrent -> R.drawable.ic_yellow_fab_add
            locationState.isRemote -> R.drawable.ic_yellow_fab_minus
            locationState.isProcessed -> R.drawable.ic_yellow_fab_bell

            // Reached only when none of the state flags are set.
            location.isCurrent -> R.drawable.ic_icon_position_rounded_blue
            location.isProcessed -> R.drawable.ic_correct
            else -> R.drawable.ic_timeline_empty_gray
        }
    }
}
