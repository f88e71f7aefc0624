package app.di.sync

import app.data.sync.SyncRemoteSource
import app.data.sync.SyncRepository
import app.mobile.client.main.locationdomain.datasource.LocationLocalDataSourceImpl
import app.mobile.client.main.locationdomain.datasource.LocationRemoteDataSourceImpl
import org.koin.dsl.module

/**
 * The two sides the user locations are synchronised between: the local queue and the server.
 */
val syncModule = module {
    // Four arguments each, resolved by type. As factories, both sides are built anew on each
    // injection.
    factory<SyncRepository> { LocationLocalDataSourceImpl(get(), get(), get(), get()) }
    factory<SyncRemoteSource> { LocationRemoteDataSourceImpl(get(), get(), get(), get()) }
}
