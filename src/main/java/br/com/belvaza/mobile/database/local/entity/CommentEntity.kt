package br.com.belvaza.mobile.database.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A comment of the event eventId; id zero lets the table assign it.
 */
@Entity
data class CommentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventId: String,
    val description: String
)
