/*
 * Saves, deletes and lists recorded user positions in the UserLocationEntity table of a Room
 * database, with each operation exposed as a coroutine call. Saves take UserLocationEntity
 * objects. Deletes take UserLocation model objects and match rows by their latitude, longitude,
 * speed, bearing, time and travelId values rather than by id. Writes run in an explicit
 * transaction in Room's transaction context, while the read runs without one.
 */
package br.com.belvaza.mobile.database.userlocation;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.travel.model.location.UserLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserLocationDaoImpl implements UserLocationStore {
  private final RoomDatabase database;

  /**
   * INSERT OR ABORT means a conflicting row aborts the statement. nullif(?, 0) binds NULL in place
   * of an id of 0.
   */
  private final EntityInsertionAdapter<UserLocationEntity> insertAdapter;

  /**
   * Deletes by value: a row is removed only if all six listed columns equal the model's fields
   * exactly.
   */
  private final EntityDeletionOrUpdateAdapter<UserLocation> deleteAdapter;

  public UserLocationDaoImpl(RoomDatabase database) {
    this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<UserLocationEntity>(database) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `UserLocationEntity` (`id`,`speed`,`bearing`,`time`,`latitude`,`longitude`,`travelId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            UserLocationEntity value) {
          stmt.bindLong(1, value.getId());
          stmt.bindDouble(2, value.getSpeed());
          stmt.bindDouble(3, value.getBearing());
          stmt.bindLong(4, value.getTime());
          stmt.bindDouble(5, value.getLatitude());
          stmt.bindDouble(6, value.getLongitude());
          if (value.getTravelId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getTravelId());
          }
        }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UserLocation>(database) {
        @Override
        public String createQuery() {
          return "DELETE FROM `UserLocationEntity` WHERE `latitude` = ? AND `longitude` = ? AND `speed` = ? AND `bearing` = ? AND `time` = ? AND `travelId` = ?";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            UserLocation value) {
          stmt.bindDouble(1, value.getLatitude());
          stmt.bindDouble(2, value.getLongitude());
          stmt.bindDouble(3, value.getSpeed());
          stmt.bindDouble(4, value.getBearing());
          stmt.bindLong(5, value.getTime());
          // A null travelId binds NULL, and travelId = NULL is never true, so such a location
          // deletes nothing.
          if (value.getTravelId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getTravelId());
          }
        }
      };
  }

  /**
   * Inserts the whole list in one transaction. If any row aborts, the exception skips
   * setTransactionSuccessful and every row from this call is rolled back.
   */
  @Override
  public Object saveLocations(final List<UserLocationEntity> locations,
      Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertAdapter.insert(locations);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLocations(final List<UserLocation> locations,
      Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handleMultiple runs the delete once per list item; items that match no row are skipped
          // silently.
          deleteAdapter.handleMultiple(locations);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocations(Continuation<? super List<UserLocationEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserLocationEntity", 0);
    // The false argument runs the query without a transaction context, and there is no begin/end
    // pair as in the writes.
    return androidx.room.CoroutinesRoom.execute(database, false, new Callable<List<UserLocationEntity>>() {
      @Override
      public List<UserLocationEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfBearing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTravelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "travelId");
          // Returns an empty list when the table has no rows.
          final List<UserLocationEntity> _result = new ArrayList<UserLocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserLocationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpBearing;
            _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpTravelId;
            _tmpTravelId = _cursor.getString(_cursorIndexOfTravelId);
            _item = new UserLocationEntity(_tmpId,_tmpSpeed,_tmpBearing,_tmpTime,_tmpLatitude,_tmpLongitude,_tmpTravelId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is acquired outside the callable and released here, after the single
          // read.
          _statement.release();
        }
      }
    }, continuation);
  }
}
