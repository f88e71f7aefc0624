package auth.travel.viewmodel

import androidx.lifecycle.viewModelScope
import app.port.check.LookupPort
import app.port.check.RunningCheckPort
import app.port.flag.FlagPort
import app.result.event.GetTravelInformationFailure
import app.ui.state.BaseViewModel
import auth.travel.StringIds
import com.onesignal.l1
import kotlinx.coroutines.launch

class TokenViewModel(
    private val getAndSaveTravelInformationUseCase: LookupPort,
    private val isTravelRunningUseCase: RunningCheckPort,
    private val isTrackingRunningUseCase: FlagPort
) : BaseViewModel<TokenUiState>(), AccessTokenSender {

    override val model = TokenUiState()

    /**
     * Starts with messageId at 0, the value clearMessageId uses for "no message".
     */
    init {
        clearMessageId()
    }

    private fun getTravelWithToken() {
        viewModelScope.launch {
            // An unset token becomes an empty string, which is still passed to fetchDetails.
            val token = model.tokenMessage.a().orEmpty()
            val result = getAndSaveTravelInformationUseCase.fetchDetails(token)
            result.onError(::showGetTravelInformationError)
            result.onSuccess {
                // Loading stays true after success and is cleared only in the failure path.
                model.loading.b(true)
                l1.h(token)
                markTravelReady()
            }
        }
    }

    private fun markTravelReady() {
        model.travelReady.b(true)
    }

    private fun showInvalidTokenMessage() {
        model.messageId.b(StringIds.invalid_token_message)
    }

    private fun markError() {
        model.error.b(true)
    }

    override fun sendAccessToken() {
        model.loading.b(true)
        // Error is reset before each attempt so an earlier failure doesn't linger.
        model.success.b(true)
        model.error.b(false)
        viewModelScope.launch {
            getTravelWithToken()
        }
    }

    override fun clearMessageId() {
        model.messageId.b(0)
    }

    fun isTravelRunning(): Boolean = isTrackingRunningUseCase.invoke()

    fun validateTravelRunning() {
        viewModelScope.launch {
            isTravelRunningUseCase.checkRunning()
                .onSuccess { isRunning ->
                    if (isRunning) markTravelReady()
                }
                .onError { markError() }
        }
    }

    private fun showGetTravelInformationError(failure: GetTravelInformationFailure) {
        model.loading.b(false)
        // A Retry failure sets the error flag, and every other failure shows the invalid-token
        // message.
        if (failure is GetTravelInformationFailure.Retry) {
            markError()
        } else {
            showInvalidTokenMessage()
        }
    }
}
