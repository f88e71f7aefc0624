/*
 * Koin module registering the splash and home view models, each resolving its constructor
 * dependencies from the container by interface type.
 */
package br.com.belvaza.mobile.home

import app.core.RefreshSignal
import app.port.check.ResultPort
import app.port.text.TextPort
import app.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {
    // Koin creates one instance per ViewModel owner.
    viewModel {
        SplashViewModel(
            getBaseUrlConnectionUseCase = get<TextPort>()
        )
    }

    viewModel {
        HomeViewModel(
            authenticateUser = get<RefreshSignal>(),
            finishTravelUseCase = get<ResultPort>()
        )
    }
}
