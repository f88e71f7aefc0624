/*
 * Declares one suspending call that sends a list of UserLocation items for syncing.
 */
package app.data.sync

import app.result.Result
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

interface SyncRemoteSource {
    suspend fun syncItems(items: List<UserLocation>): Result<ViewState, Any>
}
