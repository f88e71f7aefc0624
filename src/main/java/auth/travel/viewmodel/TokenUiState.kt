package auth.travel.viewmodel

import androidx.lifecycle.s
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class TokenUiState : UiState {
    val success = s<Any>()
    val error = s<Boolean>()
    val messageId = s<Int>()
    val tokenMessage = s<String>()
    val loading = s<Boolean>()
    /**
     * Declared as SingleLiveEvent, unlike the other fields.
     */
    val travelReady: s<Any> = SingleLiveEvent()
}
