package app.travel.usecase

import app.result.Result
import app.port.check.ItemLookupPort
import app.result.display.Display
import app.service.store.DataStoreService
import app.travel.model.travel.Location

class GetLocationInformationUseCaseImpl(
    private val travelRepository: DataStoreService,
) : ItemLookupPort {
    /**
     * Looks up one location by id in the stored travel; both a failed load and an unknown id give
     * Display.Hidden.
     */
    override suspend fun fetchLookup(travelName: String): Result<Display, Location> {
        val data = travelRepository.loadAll()
        if (data is Result.Success) {
            data.data.locations.find {
                it.id == travelName
            }?.let {
                return Result.Success(it)
            }
        }
        return Result.Failure(Display.Hidden)
    }

}
