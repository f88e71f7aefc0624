package app.init

import android.app.Application
import app.mobile.client.main.di.application.applicationModule
import app.mobile.client.main.di.core.coreModule
import app.mobile.client.main.di.data.dataModule
import app.mobile.client.main.di.database.databaseModule
import app.mobile.client.main.di.location.locationModule
import app.mobile.client.main.di.network.connectivityModule
import app.mobile.client.main.di.network.networkModule
import app.mobile.client.main.di.presentation.presentationModule
import app.mobile.client.main.di.repository.repositoryModule
import app.mobile.client.main.di.service.serviceModule
import app.mobile.client.main.di.storage.storageModule
import app.mobile.client.main.di.sync.syncModule
import app.mobile.client.main.di.ui.uiModule
import br.com.belvaza.mobile.home.homeModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class CoreInitializer : AppInitializer {

    override fun initialize(application: Application) {

        // The whole module list is handed to Koin in one call, so definitions from every module
        // can resolve each other at startup.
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

        // startKoin starts Koin's global context; a second call while it is running fails, so this
        // must run once per process.
        startKoin {
            // Koin's own logger is enabled in every build type.
            androidLogger()
            // reference Android context
            androidContext(application)
            // use Koin modules
            modules(modules)
        }
    }

}
