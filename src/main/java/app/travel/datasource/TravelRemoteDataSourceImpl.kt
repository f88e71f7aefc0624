/*
 * Logs in against the travel API with a code and turns the reply into an Authentication that holds
 * the token and the mapped Travel. loadRecord wraps the code in a TokenRequest and runs the login
 * call through requestWebService. It then maps the reply with TravelResponseToTravelMapper. Any
 * other outcome becomes a Failure carrying Action.Cancel.
 */
package app.travel.datasource

import app.data.source.LocalDataSource
import app.network.RequestWebService
import app.result.Result
import app.result.event.Action
import app.travel.mapper.TravelResponseToTravelMapper
import app.travel.model.travel.Authentication
import app.travel.model.travel.Travel
import app.trip.api.TokenRequest
import app.trip.api.TravelApi
import app.trip.api.TravelResponse

class TravelRemoteDataSourceImpl(
    private val requestWebService: RequestWebService,
    private val travelService: TravelApi,
    private val travelResponseToTravelMapper: TravelResponseToTravelMapper
) : LocalDataSource {

    override suspend fun loadRecord(
        code: String
    ): Result<Action, Authentication> {
        val travelRequest = TokenRequest(code)
        val response = requestWebService.executeRequest( travelService.login(travelRequest) )

        // A Success whose data is null also takes the else branch, so callers get Cancel rather
        // than an Authentication with nothing mapped.
        return if (response is Result.Success && response.data != null) {
            val travelResponse = response.data
            val travel = mapTravelResponse(travelResponse)
            // The token is passed on as received and may be null.
            successResult(travelResponse.token, travel)
        } else {
            emptyResult()
        }
    }

    private fun mapTravelResponse(travelResponse: TravelResponse) =
        travelResponseToTravelMapper.map(travelResponse)

    private fun emptyResult(): Result<Action, Authentication> =
        Result.Failure(Action.Cancel)

    private fun successResult(token: String?, travel: Travel) =
        Result.Success(Authentication(
            token,
            travel
        ))
}
