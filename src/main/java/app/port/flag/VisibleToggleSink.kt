/*
 * Sets a visible flag through a suspending call and listens for untyped results.
 */
package app.port.flag

import app.result.marker.ResultListener

interface VisibleToggleSink : ResultListener<Any> {
    suspend fun setVisible(value: Boolean)
}
