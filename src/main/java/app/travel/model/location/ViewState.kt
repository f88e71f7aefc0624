/*
 * Defines a sealed view state, with Idle as a singleton case.
 */
package app.travel.model.location

sealed class ViewState {
	object Idle : ViewState()
}
