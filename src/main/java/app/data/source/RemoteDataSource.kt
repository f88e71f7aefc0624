/*
 * Declares suspending remote calls that fetch all travel data, fetch one travel's item or details,
 * and upload a token without returning any Result.
 */
package app.data.source

import app.result.Result
import app.result.event.Direction
import app.result.event.Trigger
import app.travel.model.travel.Travel

interface RemoteDataSource {
    suspend fun fetchAll(): Result<Direction, Travel>
    suspend fun fetchItem(travel: Travel): Result<Any, Any>
    suspend fun upload(token: String)
    suspend fun fetchDetails(travel: Travel): Result<Trigger, Any>
}
