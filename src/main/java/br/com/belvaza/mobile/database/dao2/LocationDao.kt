package br.com.belvaza.mobile.database.dao2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import br.com.belvaza.mobile.database.travel.entity.LocationEntity

/**
 * This interface provides methods for accessing the location table inside the SQLite database.
 */
@Dao
interface LocationDao {

    /**
     * Plain insert fails on a duplicate id, since no conflict strategy is given.
     */
    @Insert
    fun insertLocation(location: LocationEntity)

    /**
     * Room matches the row to delete by its primary key.
     */
    @Delete
    fun deleteLocation(location: LocationEntity)
}
