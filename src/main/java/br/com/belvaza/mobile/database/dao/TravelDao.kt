/*
 * Room DAO with suspending insert (replacing the row on an id conflict), update and delete for
 * travel rows, plus a read of a travel with its nested locations and their products.
 */
package br.com.belvaza.mobile.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import br.com.belvaza.mobile.database.travel.entity.TravelEntity
import br.com.belvaza.mobile.database.travel.entity.TravelInformation

/**
 * This interface provides methods for accessing the travel table inside the SQLite database.
 */
@Dao
interface TravelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTravel(travel: TravelEntity)

    /**
     * Transaction runs this query and its nested relation queries as one database transaction.
     */
    @Transaction
    @Query("SELECT * FROM TravelEntity")
    suspend fun getTravels(): TravelInformation?

    @Update
    suspend fun updateTravel(travel: TravelEntity)

    @Delete
    suspend fun deleteTravel(travel: TravelEntity)
}
