/*
 * Asks whether a travel is running: a Boolean on success, a Source on failure.
 */
package app.port.check

import app.result.Result
import app.result.marker.ResultListener
import app.result.source.Source

interface RunningCheckPort : ResultListener<Result<Source, Boolean>> {
    suspend fun checkRunning(): Result<Source, Boolean>
}
