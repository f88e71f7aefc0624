package br.com.belvaza.mobile.database.travel.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The TravelInformation is the class representing a travel entity with all of its locations and
 * products.
 */
data class TravelInformation(
        @Embedded val travelEntity: TravelEntity,
        @Relation(
                entity = LocationEntity::class,
                parentColumn = "id",
                entityColumn = "travelId"
        )
        val locations: List<LocationWithProducts>
)
