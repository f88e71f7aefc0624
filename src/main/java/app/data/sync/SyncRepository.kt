/*
 * Declares suspending operations on UserLocation items: fetching them, deleting a given list and
 * uploading a given list, each returning a Result.
 */
package app.data.sync

import app.result.Result
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

interface SyncRepository {
    suspend fun fetchItems(): Result<Any, List<UserLocation>>

    suspend fun deleteItems(items: List<UserLocation>): Result<ViewState, Any>

    suspend fun uploadItems(items: List<UserLocation>): Result<Any, Any>
}
