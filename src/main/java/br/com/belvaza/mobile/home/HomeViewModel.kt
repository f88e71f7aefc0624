package br.com.belvaza.mobile.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.RefreshSignal
import app.port.check.ResultPort
import app.ui.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class HomeViewModel(
    private val authenticateUser: RefreshSignal,
    private val finishTravelUseCase: ResultPort
) : ViewModel() {

    val logoutState = SingleLiveEvent<Boolean>()

    init {
        viewModelScope.launch {
            // The first value received on the channel decides the logout state, and the
            // coroutine does not look at the channel again.
            val logout = authenticateUser.resetChannel().receive()
            // finishTravel runs only when the received value is true, so false leaves the travel
            // alone. It runs before the state is published, so the token screen that
            // opens finds no stored travel.
            if (logout) finishTravelUseCase.finishTravel()
            logoutState.value = logout
        }
    }

}
