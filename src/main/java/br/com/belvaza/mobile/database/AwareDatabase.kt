/*
 * Declares the Room database that holds the seven entity tables and hands out one DAO per area:
 * user locations, travel, locations, products and events. The schema is at version 1 and no schema
 * file is exported. The concrete AwareDatabase_Impl creates each DAO on first request and returns
 * that same instance afterwards.
 */
package br.com.belvaza.mobile.database

import androidx.room.Database
import androidx.room.RoomDatabase
import br.com.belvaza.mobile.database.dao.EventDao
import br.com.belvaza.mobile.database.dao.LocationDao
import br.com.belvaza.mobile.database.dao.TravelDao
import br.com.belvaza.mobile.database.local.entity.AttachmentEntity
import br.com.belvaza.mobile.database.local.entity.CommentEntity
import br.com.belvaza.mobile.database.local.entity.EventEntity
import br.com.belvaza.mobile.database.product.ProductDao
import br.com.belvaza.mobile.database.travel.entity.LocationEntity
import br.com.belvaza.mobile.database.travel.entity.ProductEntity
import br.com.belvaza.mobile.database.travel.entity.TravelEntity
import br.com.belvaza.mobile.database.userlocation.UserLocationEntity
import br.com.belvaza.mobile.database.userlocation.UserLocationStore

/**
 * The app's local database: the stored travel with its stops and products, queued user locations
 * and events. Room loads its implementation, AwareDatabase_Impl, by name.
 */
@Database(
    entities = [TravelEntity::class, LocationEntity::class, ProductEntity::class, UserLocationEntity::class,
        EventEntity::class, CommentEntity::class, AttachmentEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AwareDatabase : RoomDatabase() {
    /**
     * This accessor is typed UserLocationStore, and the implementation returns a
     * UserLocationDaoImpl.
     */
    abstract fun userLocationStore(): UserLocationStore
    abstract fun travelDao(): TravelDao
    abstract fun locationDao(): LocationDao
    abstract fun productDao(): ProductDao
    abstract fun eventDao(): EventDao
}
