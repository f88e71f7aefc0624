/*
 * Reads a Boolean flag by invoking the port as a function, and listens for Booleans.
 */
package app.port.flag

import app.result.marker.ResultListener

interface FlagPort : ResultListener<Boolean> {
    operator fun invoke(): Boolean
}
