/*
 * Looks up a token and reports the result through TokenUiState. sendAccessToken sets loading and
 * clears error, then a coroutine sends tokenMessage to fetchDetails. On success the token becomes
 * the OneSignal external user id and travelReady fires. On failure loading is cleared and
 * showGetTravelInformationError sets either the error flag or a message. validateTravelRunning
 * fires travelReady without a token when a trip is already running.
 */
package auth.travel.viewmodel

import androidx.lifecycle.viewModelScope
import app.port.check.LookupPort
import app.port.check.RunningCheckPort
import app.port.flag.FlagPort
import app.result.event.Action
import app.ui.state.BaseViewModel
import br.com.belvaza.mobile.authenticate.R
import com.onesignal.OneSignal
import kotlinx.coroutines.launch

class TokenViewModel(
    private val getAndSaveTravelInformationUseCase: LookupPort,
    private val isTravelRunningUseCase: RunningCheckPort,
    private val isTrackingRunningUseCase: FlagPort
) : BaseViewModel<TokenUiState>(), AccessTokenSender {

    override val state = TokenUiState()

    /**
     * Starts with messageId at 0, the value resetState uses for "no message".
     */
    init {
        resetState()
    }

    private fun getTravelWithToken() {
        viewModelScope.launch {
            // A null tokenMessage becomes an empty string, so fetchDetails is always passed a
            // non-null token.
            val token = state.tokenMessage.value.orEmpty()
            val result = getAndSaveTravelInformationUseCase.fetchDetails(token)
            result.onError(::showGetTravelInformationError)
            result.onSuccess {
                state.loading.value = true
                OneSignal.setExternalUserId(token)
                markTravelReady()
            }
        }
    }

    private fun markTravelReady() {
        state.travelReady.value = true
    }

    private fun showInvalidTokenMessage() {
        state.messageId.value = R.string.invalid_token_message
    }

    private fun markError() {
        state.error.value = true
    }

    override fun sendAccessToken() {
        state.loading.value = true
        state.success.value = true
        state.error.value = false
        viewModelScope.launch {
            getTravelWithToken()
        }
    }

    override fun resetState() {
        state.messageId.value = 0
    }

    /**
     * This check is synchronous through FlagPort, unlike validateTravelRunning, which runs in a
     * coroutine.
     */
    fun isTravelRunning(): Boolean = isTrackingRunningUseCase.invoke()

    fun validateTravelRunning() {
        viewModelScope.launch {
            // Only a true result fires travelReady; false leaves the state unchanged.
            isTravelRunningUseCase.checkRunning()
                .onSuccess { isRunning ->
                    if (isRunning) markTravelReady()
                }
                .onError { markError() }
        }
    }

    private fun showGetTravelInformationError(failure: Action) {
        state.loading.value = false
        // Retry failures set the error flag; any other Action shows the invalid-token message
        // instead.
        if (failure is Action.Retry) {
            markError()
        } else {
            showInvalidTokenMessage()
        }
    }
}
