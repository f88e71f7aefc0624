package br.com.belvaza.mobile.database.travel.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This class represents an entity in the travel table. The travel table has a only field which is
 * the id of the travel.
 */
@Entity
/**
 * The travel id is the key that locations reference through travelId.
 */
data class TravelEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: String
)
