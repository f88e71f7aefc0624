/*
 * Holds the observable fields that TokenViewModel writes and a screen reads: loading and error
 * flags, a message resource id, the token text and a travel-ready event.
 */
package auth.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class TokenUiState : UiState {
    val success = MutableLiveData<Any>()
    val error = MutableLiveData<Boolean>()
    val messageId = MutableLiveData<Int>()
    val tokenMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val travelReady = SingleLiveEvent<Any>()
}
