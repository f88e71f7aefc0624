/*
 * Declares the screens' view models. Every get() is resolved by parameter type from the other
 * modules, so each constructor argument needs a binding somewhere.
 */
package app.di.presentation

import app.event.viewmodel.CreateEventViewModel
import app.event.viewmodel.EventListViewModel
import app.product.viewmodel.ValidateProductViewModel
import app.travel.viewmodel.TravelViewModel
import app.ui.logging.EventDetailViewModel
import auth.travel.viewmodel.TokenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the token, trip, event and product screens.
 */
val presentationModule = module {
    viewModel { TokenViewModel(get(), get(), get()) }
    viewModel { TravelViewModel(get(), get()) }
    viewModel { EventListViewModel(get()) }
    viewModel { CreateEventViewModel(get(), get()) }
    viewModel { EventDetailViewModel(get()) }
    // This view model takes seven dependencies, and each one must resolve by its type.
    viewModel { ValidateProductViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
