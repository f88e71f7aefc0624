/*
 * Room entity for products stored under a location: a foreign key ties locationId to
 * LocationEntity.id, and the locationId index speeds the location-to-products lookups.
 */
package br.com.belvaza.mobile.database.travel.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * This class represents a product that belongs to a location.
 */
@Entity(
        foreignKeys = [
                ForeignKey(
                        entity = LocationEntity::class,
                        parentColumns = arrayOf("id"),
                        childColumns = arrayOf("locationId")
                )
        ],
        indices = [
                Index("locationId")
        ]
)
/**
 * With autoGenerate, an id of 0 makes Room assign the key on insert; locationId must name an
 * existing location row.
 */
data class ProductEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "document") val document: String,
        @ColumnInfo(name = "description") val description: String,
        @ColumnInfo(name = "locationId") val locationId: String,
        @ColumnInfo(name = "isPickup") val isPickup: Boolean
)
