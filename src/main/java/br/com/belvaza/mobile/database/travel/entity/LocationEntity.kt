/*
 * Room table row for a named location with address, coordinates, time and two flags, linked to a
 * travel through travelId.
 */
package br.com.belvaza.mobile.database.travel.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the primary key; ProductEntity rows reference it through locationId.
 */
@Entity
data class LocationEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: String,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "address") val address: String,
        @ColumnInfo(name = "travelId") val travelId: String,
        @ColumnInfo(name = "time") val time: Long,
        @ColumnInfo(name = "isProcessed") val isProcessed: Boolean,
        @ColumnInfo(name = "isCurrent") val isCurrent: Boolean,
        @ColumnInfo(name = "latitude") val latitude: Float,
        @ColumnInfo(name = "longitude") val longitude: Float
)
