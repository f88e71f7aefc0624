/*
 * Declares UiState, the member-less interface every BaseViewModel state type must implement.
 */
package app.ui.state

interface UiState
