/*
 * Loads an Authentication record by travel name, stores the travel it carries, then authenticates
 * with its token and returns that travel. A failed load passes its Action error through unchanged.
 * A failed store returns Action.Cancel and never reaches the auth service. Each internal helper
 * wraps a single repository or auth call.
 */
package app.travel.usecase

import app.result.Result
import app.port.check.LookupPort
import app.result.event.Action
import app.service.auth.AuthService
import app.service.store.DataStoreService
import app.travel.model.travel.Authentication
import app.travel.model.travel.Travel
import app.result.event.Trigger

class GetAndSaveTravelInformationUseCaseImpl(
    private val travelRepository: DataStoreService,
    private val authenticateRepository: AuthService,
) : LookupPort {
    override suspend fun fetchDetails(travelName: String): Result<Action, Travel> {
        val info = fetchTravelInformation(travelName)
        return when (info) {
            is Result.Failure -> Result.Failure(info.error)
            is Result.Success -> {
                val travelInformation = info.data
                val saveTravelOrFail = saveTravelInformation(travelInformation.travel)
                if (saveTravelOrFail is Result.Failure) return failure()
                // The outcome of authenticate is not checked, so success with the travel follows
                // once it returns.
                authenticate(travelInformation)
                success(travelInformation.travel)
            }
        }
    }

    internal suspend fun fetchTravelInformation(travelName: String): Result<Action, Authentication> =
            travelRepository.loadRecord(travelName)

    internal suspend fun saveTravelInformation(travelInformation: Travel): Result<Trigger, Any> =
            travelRepository.storeData(travelInformation)

    internal suspend fun authenticate(travelInformation: Authentication) {
        authenticateRepository.authenticate(travelInformation.token)
    }

    private fun success(data: Travel) = Result.Success(data)

    private fun failure() = Result.Failure(Action.Cancel)
}
