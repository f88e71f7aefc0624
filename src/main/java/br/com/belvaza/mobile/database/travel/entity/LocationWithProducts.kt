package br.com.belvaza.mobile.database.travel.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * This class represents a location together with its products.
 */
data class LocationWithProducts(
    @Embedded val locationEntity: LocationEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "locationId"
    )
    val products: List<ProductEntity>
)
