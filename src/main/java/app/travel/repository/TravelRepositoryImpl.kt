/*
 * Repository over two sources. loadRecord goes to the login source and, on success, saves the code
 * under TOKEN_TRAVEL, which loadKey reads back. Storing, updating, listing and deleting go to the
 * other source. Note that travelLocalDataSource has type RemoteDataSource, while
 * travelRemoteDataSource has type LocalDataSource.
 */
package app.travel.repository

import android.content.SharedPreferences
import app.data.source.LocalDataSource
import app.data.source.RemoteDataSource
import app.result.Result
import app.result.event.Action
import app.result.event.Direction
import app.result.event.Trigger
import app.service.store.DataStoreService
import app.travel.model.travel.Authentication
import app.travel.model.travel.Travel

class TravelRepositoryImpl(
    private val travelLocalDataSource: RemoteDataSource,
    private val travelRemoteDataSource: LocalDataSource,
    private val sharedPreferences: SharedPreferences
) : DataStoreService() {

    /**
     * When isEnabled() returns false no request is made and the caller gets Failure(Retry), unlike
     * the Cancel returned for a failed login.
     */
    override suspend fun loadRecord(code: String): Result<Action, Authentication> =
        if (!isEnabled()) {
            networkErrorResult()
        } else {
            // The requested code is kept as the travel token
            fetchRemoteTravel(code).onSuccess {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a following loadKey already sees the code.
                sharedPreferences.edit().putString("TOKEN_TRAVEL", code).apply()
            }
        }

    private suspend fun fetchRemoteTravel(code: String) =
        travelRemoteDataSource.loadRecord(code)

    override suspend fun storeData(travel: Travel): Result<Trigger, Any> =
        travelLocalDataSource.fetchDetails(travel)

    override suspend fun updateData(travel: Travel): Result<Any, Any> =
        travelLocalDataSource.fetchItem(travel)

    override suspend fun loadAll(): Result<Direction, Travel> =
        fetchLocalTravel()

    private suspend fun fetchLocalTravel() =
        travelLocalDataSource.fetchAll()

    override suspend fun deleteRecord(token: String) =
        travelLocalDataSource.upload(token)

    /**
     * Unlike deleteRecord, this also clears every preference, so loadKey returns an empty string
     * afterwards.
     */
    override suspend fun removeData(token: String) {
        travelLocalDataSource.upload(token)
        sharedPreferences.edit().clear().apply()
    }

    override suspend fun loadKey() =
        sharedPreferences.getString("TOKEN_TRAVEL", "") ?: ""

    private fun networkErrorResult(): Result<Action, Authentication> =
        Result.Failure(Action.Retry)
}
