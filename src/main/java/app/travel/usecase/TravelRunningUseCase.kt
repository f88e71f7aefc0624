/*
 * Decides whether a travel is running by loading the stored travel. A successful load means true,
 * and a Direction.Backward failure means false rather than an error. Any other failure becomes a
 * Source.Remote failure.
 */
package app.travel.usecase

import app.port.check.RunningCheckPort
import app.result.Result
import app.result.event.Direction
import app.result.source.Source
import app.service.store.DataStoreService
import app.travel.model.travel.Travel

class TravelRunningUseCase(
    private val travelRepository: DataStoreService
) : RunningCheckPort {

    override suspend fun checkRunning(): Result<Source, Boolean> =
        when (val result = loadTravelStatus()) {
            is Result.Success -> wrapResult(true)
            is Result.Failure -> mapRepositoryResult(result)
        }


    /**
     * Only the success or failure of the load matters here; the loaded Travel itself is never
     * inspected.
     */
    private suspend fun loadTravelStatus(): Result<Direction, Travel> = travelRepository.loadAll()

    private fun wrapResult(value: Boolean): Result.Success<Boolean> = Result.Success(value)

    private fun isNoTravelError(error: Direction): Boolean = error is Direction.Backward

    /**
     * The original Direction is dropped, so callers cannot tell which non-Backward failure
     * occurred.
     */
    private fun notRunningFailure(): Result.Failure<Source.Remote> =
        Result.Failure(Source.Remote)

    private fun mapRepositoryResult(error: Result.Failure<Direction>): Result<Source.Remote, Boolean> =
        when {
            isNoTravelError(error.error) -> wrapResult(false)
            else -> notRunningFailure()
        }

}
