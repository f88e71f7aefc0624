package br.com.belvaza.mobile.database.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A comment with its attachments.
 */
data class CommentWithAttachments(
    @Embedded val comment: CommentEntity,
    @Relation(parentColumn = "id", entityColumn = "commentId")
    val attachments: List<AttachmentEntity>
)
