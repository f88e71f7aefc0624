package app.ui.state

import androidx.lifecycle.ViewModel

/**
 * Base view model tied to one UiState type for its screen.
 */
abstract class BaseViewModel<T : UiState> : ViewModel() {
    abstract val state: T

    /**
     * Loads what the screen first shows.
     */
    open fun initialize() {}

    /**
     * Puts the state back to what the screen starts with.
     */
    open fun resetState() {}
}
