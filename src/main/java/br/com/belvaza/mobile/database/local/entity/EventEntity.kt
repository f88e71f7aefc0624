package br.com.belvaza.mobile.database.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One event row; type holds the EventType name and remoteSave tells whether the server has it.
 */
@Entity
data class EventEntity(
    @PrimaryKey val id: String,
    val type: String,
    val remoteSave: Boolean
)
