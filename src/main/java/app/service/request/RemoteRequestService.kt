/*
 * Contract for sending an event request, with or without a token, and for fetching, saving and
 * removing Event items by name.
 */
package app.service.request

import app.log.Event
import app.log.EventType
import app.result.Result
import app.result.state.ResultState
import app.service.core.BaseService

abstract class RemoteRequestService: BaseService() {

    abstract suspend fun sendRequest(
        id: Long,
        time: Long,
        type: EventType,
        comments: String,
        items: List<String>,
        token: String,
    ): Result<ResultState, Boolean>

    /**
     * Takes the same arguments as sendRequest except the token.
     */
    abstract suspend fun sendRequestSimple(
        id: Long,
        time: Long,
        type: EventType,
        comments: String,
        items: List<String>
    ): Result<ResultState, Boolean>

    /**
     * Returns a single Event, while fetchItems returns a list for the same kind of name.
     */
    abstract suspend fun fetchItem(name: String): Result<Exception, Event>

    abstract  suspend fun saveItems(items: List<Event>): Result<Exception, Any>

    abstract suspend fun fetchItems(name: String): Result<Exception, List<Event>>

    /**
     * Returns nothing, so a failed removal is not reported through a Result.
     */
    abstract suspend fun removeItem(name: String)

}
