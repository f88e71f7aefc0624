/*
 * Declares a suspending lookup of a locally stored record by username, returning a Result typed by
 * Action and Authentication.
 */
package app.data.source

import app.result.Result
import app.result.event.Action
import app.travel.model.travel.Authentication

interface LocalDataSource {
    suspend fun loadRecord(username: String): Result<Action, Authentication>
}
