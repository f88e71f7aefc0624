/*
 * Removes the stored travel by its id when loading succeeds, then cancels the unique work named
 * TrackingWorker and returns success whatever loading gave.
 */
package app.travel.usecase

import androidx.work.WorkManager
import app.result.Result
import app.port.check.ResultPort
import app.service.store.DataStoreService

class FinishTravelUseCaseImpl(
    private val travelRepository: DataStoreService,
) : ResultPort {
    override suspend fun finishTravel(): Result<Exception, Any> {
        travelRepository.loadAll().onSuccess { travel ->
            travelRepository.removeData(travel.id)
        }
        WorkManager.getInstance().cancelUniqueWork("TrackingWorker")
        return Result.Success(Any())
    }
}
