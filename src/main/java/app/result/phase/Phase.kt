/*
 * Three singleton phases, Started, Paused and Stopped, forming a sealed set.
 */
package app.result.phase

sealed class Phase{
    object Started: Phase()
    object Paused: Phase()
    object Stopped: Phase()
}
