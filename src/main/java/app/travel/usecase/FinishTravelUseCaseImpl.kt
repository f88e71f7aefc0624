package app.travel.usecase

import androidx.work.WorkManager
import app.result.Result
import app.port.check.ResultPort
import app.service.store.DataStoreService

class FinishTravelUseCaseImpl(
    private val travelRepository: DataStoreService,
) : ResultPort {
    /**
     * Removes the stored travel if one loads, then cancels "TrackingWorker" work; always reports
     * success, even when nothing was stored.
     */
    override suspend fun fetchResult(): Result<Exception, Any> {
        travelRepository.loadAll().onSuccess { force ->
            travelRepository.removeData(force.id)
        }
        WorkManager.getInstance().cancelUniqueWork("TrackingWorker")
        return Result.Success(Any())
    }
}
