/*
 * Drives the splash state: construction sets loading to false, and loadBaseUrl launches a
 * coroutine in viewModelScope that sets the result event to true.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.port.text.TextPort
import app.ui.state.BaseViewModel
import kotlinx.coroutines.launch

class SplashViewModel (
    getBaseUrlConnectionUseCase: TextPort
) : BaseViewModel<SplashState>() {

    override val state = SplashState()

    init {
        resetState()
    }

    private fun markLoaded() {
        state.result.value = true
    }

    fun loadBaseUrl() {
        viewModelScope.launch {
            markLoaded()
        }
    }

    override fun resetState() {
        state.loading.value = false
    }
}
