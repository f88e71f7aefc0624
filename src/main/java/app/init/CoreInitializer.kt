/*
 * Starts dependency injection for the whole app by registering every feature and infrastructure
 * Koin module against the Application context. Only after this runs can other code resolve
 * dependencies from Koin.
 */
package app.init

import android.app.Application
import app.di.applicationModule
import app.di.core.coreModule
import app.di.data.dataModule
import app.di.database.databaseModule
import app.di.location.locationModule
import app.di.network.connectivityModule
import app.di.network.networkModule
import app.di.presentation.presentationModule
import app.di.repository.repositoryModule
import app.di.service.serviceModule
import app.di.storage.storageModule
import app.di.sync.syncModule
import app.di.ui.uiModule
import br.com.belvaza.mobile.home.homeModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class CoreInitializer : AppInitializer {

    override fun initialize(application: Application) {

        // Each module supplies its own definitions; dependencies between them are resolved across
        // the combined list, so a module left out here makes its definitions unresolvable at
        // runtime.
        val modules = listOf(
            homeModule,
            coreModule,
            presentationModule,
            repositoryModule,
            applicationModule,
            networkModule,
            uiModule,
            databaseModule,
            connectivityModule,
            serviceModule,
            dataModule,
            syncModule,
            locationModule,
            storageModule
        )

        // startKoin sets up the global Koin context, and a second call in the same process throws,
        // so initialize must run only once.
        startKoin {
            androidLogger()
            // reference Android context
            androidContext(application)
            // use Koin modules
            modules(modules)
        }
    }

}
