package app.di.database

import androidx.room.Room
import androidx.room.RoomDatabase
import br.com.belvaza.mobile.database.AwareDatabase
import br.com.belvaza.mobile.database.dao.EventDao
import br.com.belvaza.mobile.database.dao.LocationDao
import br.com.belvaza.mobile.database.dao.TravelDao
import br.com.belvaza.mobile.database.product.ProductDao
import br.com.belvaza.mobile.database.userlocation.UserLocationStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    // One database instance serves every DAO below. TRUNCATE journal mode replaces the default
    // write-ahead log.
    single<AwareDatabase> {
        Room.databaseBuilder(androidContext(), AwareDatabase::class.java, "awarelog_database")
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }
    // Each DAO is resolved through get from the one database.
    factory<UserLocationStore> { get<AwareDatabase>().userLocationStore() }
    factory<TravelDao> { get<AwareDatabase>().travelDao() }
    factory<LocationDao> { get<AwareDatabase>().locationDao() }
    factory<ProductDao> { get<AwareDatabase>().productDao() }
    factory<EventDao> { get<AwareDatabase>().eventDao() }
}
