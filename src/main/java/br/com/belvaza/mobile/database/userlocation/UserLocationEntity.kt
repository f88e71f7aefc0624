/*
 * Room row for one user location sample tagged with a travel id.
 */
package br.com.belvaza.mobile.database.userlocation

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate it.
 */
@Entity
data class UserLocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val speed: Float,
    val bearing: Float,
    val time: Long,
    val latitude: Double,
    val longitude: Double,
    val travelId: String
)
