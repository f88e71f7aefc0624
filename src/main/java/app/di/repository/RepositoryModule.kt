package app.di.repository

import app.navigation.LocationNavigatorImpl
import app.navigation.FragmentNavigator
import app.navigation.MainNavigator
import org.koin.dsl.module

/**
 * Callers must pass a FragmentNavigator as a parameter; resolving MainNavigator without one fails.
 */
val repositoryModule = module {
    // The fragment navigator is supplied as a definition parameter by the caller
    factory<MainNavigator> { (navigator: FragmentNavigator) ->
        LocationNavigatorImpl(navigator)
    }
}
