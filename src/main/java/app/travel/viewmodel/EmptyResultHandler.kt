/*
 * Singleton error callback that takes a Direction and does nothing, so load failures publish no
 * state.
 */
package app.travel.viewmodel

import app.result.event.Direction

internal object EmptyResultHandler : (Direction) -> Unit {

    override fun invoke(error: Direction) {
        handleResult(error)
    }

    private fun handleResult(error: Direction) {
        // No implement logic
    }
}
