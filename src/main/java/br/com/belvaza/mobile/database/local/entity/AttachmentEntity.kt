package br.com.belvaza.mobile.database.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A file attached to the comment commentId; id zero lets the table assign it.
 */
@Entity
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val url: String,
    val commentId: Long
)
