package br.com.belvaza.mobile.database.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An event with its comments, each with its attachments.
 */
data class EventWithComments(
    @Embedded val event: EventEntity,
    @Relation(entity = CommentEntity::class, parentColumn = "id", entityColumn = "eventId")
    val comments: List<CommentWithAttachments>
)
