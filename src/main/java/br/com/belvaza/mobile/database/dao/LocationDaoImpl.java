/*
 * Writes location rows to the LocationEntity table of a Room database; there is no read path here.
 * Each public method checks it is not inside a suspending transaction, opens a transaction on the
 * shared RoomDatabase, runs one adapter statement, and marks success before ending. If the
 * statement throws, the write is therefore rolled back. Both adapters bind the same nine columns
 * in the same order, and the update adapter binds the id a tenth time for its WHERE clause.
 */
package br.com.belvaza.mobile.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.belvaza.mobile.database.travel.entity.LocationEntity;

public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase database;

  /**
   * Runs INSERT OR REPLACE, so inserting a location whose id already exists replaces the stored
   * row instead of failing.
   */
  private final EntityInsertionAdapter<LocationEntity> insertAdapter;

  /**
   * Runs UPDATE OR ABORT keyed on id. A location whose id matches no row changes nothing, and a
   * constraint conflict aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<LocationEntity> updateAdapter;

  public LocationDaoImpl(RoomDatabase database) {
    this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<LocationEntity>(database) {
        @Override
        public String createQuery() {
          return "INSERT OR REPLACE INTO `LocationEntity` (`id`,`name`,`address`,`travelId`,`time`,`isProcessed`,`isCurrent`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            LocationEntity value) {
          // Each nullable string column is bound as SQL NULL when its getter returns null, so null
          // fields are stored as NULL.
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          }
          if (value.getName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getName());
          }
          if (value.getAddress() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getAddress());
          }
          if (value.getTravelId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getTravelId());
          }
          stmt.bindLong(5, value.getTime());
          final int _tmp;
          // Booleans are stored as integers, true as 1 and false as 0, which matches the non-zero
          // test used when location rows are read back.
          _tmp = value.isProcessed() ? 1 : 0;
          stmt.bindLong(6, _tmp);
          final int _tmp_1;
          _tmp_1 = value.isCurrent() ? 1 : 0;
          stmt.bindLong(7, _tmp_1);
          // Latitude and longitude are bound with bindDouble as parameters 8 and 9, after the two
          // flag columns.
          stmt.bindDouble(8, value.getLatitude());
          stmt.bindDouble(9, value.getLongitude());
        }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocationEntity>(database) {
        @Override
        public String createQuery() {
          return "UPDATE OR ABORT `LocationEntity` SET `id` = ?,`name` = ?,`address` = ?,`travelId` = ?,`time` = ?,`isProcessed` = ?,`isCurrent` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            LocationEntity value) {
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          }
          if (value.getName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getName());
          }
          if (value.getAddress() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getAddress());
          }
          if (value.getTravelId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getTravelId());
          }
          stmt.bindLong(5, value.getTime());
          final int _tmp;
          _tmp = value.isProcessed() ? 1 : 0;
          stmt.bindLong(6, _tmp);
          final int _tmp_1;
          _tmp_1 = value.isCurrent() ? 1 : 0;
          stmt.bindLong(7, _tmp_1);
          stmt.bindDouble(8, value.getLatitude());
          stmt.bindDouble(9, value.getLongitude());
          // Parameter 10 is the WHERE key and reuses the entity's own id, so SET id and WHERE id
          // always carry the same value.
          if (value.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getId());
          }
        }
      };
  }

  @Override
  public void insertLocation(final LocationEntity location) {
    // Room throws here if the caller is inside a suspending (coroutine) transaction, because this
    // method uses blocking transaction calls.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(location);
      // Success is marked only after the write returns; if insert throws, endTransaction in
      // finally rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateLocation(final LocationEntity location) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded here, so updating a missing
      // id is silent.
      updateAdapter.handle(location);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
