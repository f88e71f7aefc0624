/*
 * Contract for storing, updating, loading and removing Travel data, plus loading an Authentication
 * record and a key.
 */
package app.service.store

import app.result.event.Action
import app.result.event.Direction
import app.result.Result
import app.result.event.Trigger
import app.service.core.BaseService
import app.travel.model.travel.Authentication
import app.travel.model.travel.Travel

abstract class DataStoreService: BaseService() {

    abstract suspend fun storeData(tour: Travel):  Result<Trigger, Any>

    /**
     * Returns nothing, so callers get no Result for a removal.
     */
    abstract  suspend fun removeData(travel: String)

    abstract suspend fun loadAll(): Result<Direction, Travel>

    /**
     * Both type arguments are Any, so neither failure nor success has a specific type.
     */
    abstract suspend fun updateData(data: Travel): Result<Any, Any>

    abstract suspend fun loadRecord(travel: String): Result<Action, Authentication>

    /**
     * Reports absence as null rather than as a Result failure.
     */
    abstract suspend fun loadKey(): String?

    abstract suspend fun deleteRecord(key: String)

}
