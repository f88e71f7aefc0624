/*
 * Builds the location states for a screen. When the repository is not enabled, it only wraps the
 * stored travel's locations as unchanged. Otherwise it loads the current travel, fetches a fresh
 * record under the stored key, replaces the stored copy and diffs old against new locations. If
 * the current travel fails to load, the result is Direction.Forward; if the fetch fails, the
 * current locations come back unchanged.
 */
package app.travel.usecase

import app.result.Result
import app.port.check.ItemListPort
import app.result.event.Direction
import app.service.store.DataStoreService
import app.travel.model.travel.Location
import app.travel.model.travel.LocationState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class GetTravelLocationsUseCaseImpl(private val travelRepository: DataStoreService) :
        ItemListPort {
    override suspend fun fetchList(): Result<Direction, List<LocationState>> {
        if (!travelRepository.isEnabled()) {
            return travelRepository.loadAll()
                    .onSuccessConvertToResultOrElse({ data ->
                        Result.Success(data.locations.toUnchangedItems())
                    }) { Result.Failure(Direction.Forward) }
        }
        val currentTravel = travelRepository.loadAll()
                .onSuccessConvertToResultOrElse({ it })
                { return Result.Failure(Direction.Forward) }

        // A missing key becomes an empty string instead of returning early, and the fetch outcome
        // decides the path.
        val travelId = travelRepository.loadKey().orEmpty()
        val newTravel = travelRepository.loadRecord(travelId)
                .onSuccessConvertToResultOrElse({ it.travel })
                { return Result.Success(currentTravel.locations.toUnchangedItems()) }

        // The old record is deleted before the new travel is stored, so storage holds only the
        // fresh copy; a screen closing meanwhile does not stop it between the two.
        withContext(NonCancellable) {
            travelRepository.deleteRecord(newTravel.id)
            travelRepository.storeData(newTravel)
        }

        return Result.Success(
                diffLocations(currentTravel.locations, newTravel.locations)
        )
    }

    // New locations are flagged as changed or added; old ones missing from the new list are re-inserted at their index as removed.
    private fun diffLocations(
            oldList: List<Location>,
            newList: List<Location>,
    ): List<LocationState> {
        val res = mutableListOf<LocationState>()
        newList.forEach { newLocation ->
            when (val oldLocation = oldList.find { it.id == newLocation.id }) {
                // An id absent from the old list is flagged as added through the third flag.
                null -> res.add(LocationState(newLocation, false, true, false))
                else ->
                        res.add(
                                LocationState(
                                        newLocation,
                                        false == newLocation isSameLocation oldLocation,
                                        false,
                                        false
                                )
                        )
            }
        }
        oldList.forEachIndexed { index, oldLocation ->
            when (newList.find { it.id == oldLocation.id }) {
                // Inserting at the old index keeps removed items near their former place. With old
                // [A,B,C] and new [A',D], the first pass gives [A',D]; B then goes in at 1 and C
                // at 2, which yields [A',B,C,D].
                null -> res.add(index, LocationState(oldLocation, false, false, true))
                else -> null
            }
        }

        return res
    }

    /**
     * Compares address, coordinates, name and travelTime, because the caller has already matched
     * the ids.
     */
    private infix fun Location.isSameLocation(old: Location): Boolean {
        return this.address == old.address &&
                this.latitude == old.latitude &&
                this.longitude == old.longitude &&
                this.name == old.name &&
                this.travelTime == old.travelTime
    }

    /**
     * Serves both the not-enabled path and the failed-fetch fallback, with every flag false.
     */
    private fun List<Location>.toUnchangedItems(): List<LocationState> {
        return this.map { LocationState(it, false, false, false) }
    }
}
