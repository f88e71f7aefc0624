/*
 * Holds the splash screen's one-shot result event and its loading flag.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState

class SplashState : UiState {
    val result: SingleLiveEvent<Any> = SingleLiveEvent()
    val loading = MutableLiveData<Boolean>()
}
