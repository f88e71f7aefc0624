package app.ui.state

import androidx.lifecycle.ViewModel

/**
 * Base view model tied to one UiState type for its screen.
 */
abstract class BaseViewModel<T : UiState> : ViewModel()
