/*
 * Sealed result states with two singletons, Empty and Loading.
 */
package app.result.state

sealed class ResultState{
    object Empty: ResultState()

    object Loading: ResultState()
}
