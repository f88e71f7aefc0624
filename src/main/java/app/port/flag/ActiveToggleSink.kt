/*
 * Sets an active flag through a suspending call and listens for untyped results.
 */
package app.port.flag

import app.result.marker.ResultListener

interface ActiveToggleSink : ResultListener<Any> {
    suspend fun setActive(value: Boolean)
}
