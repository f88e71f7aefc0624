/*
 * Room access to events. Inserts replace a row whose key already exists. Reads return each event
 * with its comments and their attachments through the relations in EventWithComments.
 */
package br.com.belvaza.mobile.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.belvaza.mobile.database.local.entity.AttachmentEntity
import br.com.belvaza.mobile.database.local.entity.CommentEntity
import br.com.belvaza.mobile.database.local.entity.EventEntity
import br.com.belvaza.mobile.database.local.entity.EventWithComments

/**
 * Events with their comments and attachments; the inserts of comments and attachments return the
 * row id.
 */
@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: EventEntity)

    /**
     * The returned row id is the commentId to give the comment's attachments, because the table
     * assigns comment ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: CommentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: AttachmentEntity): Long

    @Query("DELETE FROM EventEntity WHERE id = :id")
    fun deleteEvent(id: String)

    /**
     * Returns null when no event has this id.
     */
    @Query("SELECT * FROM EventEntity WHERE id = :id")
    suspend fun getEvent(id: String): EventWithComments?

    @Query("SELECT * FROM EventEntity")
    suspend fun getAllEvents(): List<EventWithComments>
}
