package br.com.belvaza.mobile.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import br.com.belvaza.mobile.database.travel.entity.LocationEntity

/**
 * This interface provides methods for accessing the location table inside the SQLite database.
 */
@Dao
interface LocationDao {

    /**
     * Inserting a duplicate id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(location: LocationEntity)

    /**
     * Room matches the row to update by its primary key.
     */
    @Update
    fun updateLocation(location: LocationEntity)
}
