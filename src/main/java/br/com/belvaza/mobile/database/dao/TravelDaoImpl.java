/*
 * Stores travel ids and reads back a travel together with its locations and each location's
 * products, all through one Room database. Writes are coroutine calls through
 * CoroutinesRoom.execute, and each runs in its own explicit transaction. getTravels collects
 * travel ids into a map, and loadLocationsForTravels fills that map with locations by travelId. To
 * do that, it collects location ids and calls loadProductsForLocations to attach products by
 * locationId. Both loaders split key sets larger than Room's bind-parameter limit into chunks,
 * recurse on each chunk, and add to the lists already held in the caller's map.
 */
package br.com.belvaza.mobile.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.belvaza.mobile.database.travel.entity.LocationEntity;
import br.com.belvaza.mobile.database.travel.entity.LocationWithProducts;
import br.com.belvaza.mobile.database.travel.entity.ProductEntity;
import br.com.belvaza.mobile.database.travel.entity.TravelEntity;
import br.com.belvaza.mobile.database.travel.entity.TravelInformation;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TravelDaoImpl implements TravelDao {
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE on the single id column, so inserting an id that already exists replaces
   * that row.
   */
  private final EntityInsertionAdapter<TravelEntity> insertAdapter;

  /**
   * Deletes by id; an entity whose id matches no row deletes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<TravelEntity> deleteAdapter;

  /**
   * Binds the same id to SET and WHERE, so it touches only the row that already has that id and
   * leaves the value unchanged.
   */
  private final EntityDeletionOrUpdateAdapter<TravelEntity> updateAdapter;

  public TravelDaoImpl(RoomDatabase database) {
    this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<TravelEntity>(database) {
        @Override
        public String createQuery() {
          return "INSERT OR REPLACE INTO `TravelEntity` (`id`) VALUES (?)";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            TravelEntity value) {
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          }
        }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TravelEntity>(database) {
        @Override
        public String createQuery() {
          return "DELETE FROM `TravelEntity` WHERE `id` = ?";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            TravelEntity value) {
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          }
        }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TravelEntity>(database) {
        @Override
        public String createQuery() {
          return "UPDATE OR ABORT `TravelEntity` SET `id` = ? WHERE `id` = ?";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            TravelEntity value) {
          if (value.getId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getId());
          }
          if (value.getId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getId());
          }
        }
      };
  }

  @Override
  public Object deleteTravel(final TravelEntity travel, Continuation<? super Unit> continuation) {
    // The true argument makes Room run the callable in its transaction context; the callable also
    // opens its own explicit begin/end transaction.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deleteAdapter.handle(travel);
          database.setTransactionSuccessful();
          // Unit.INSTANCE is returned so the Kotlin suspend caller receives a Unit result through
          // the Continuation.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTravel(final TravelEntity travel, Continuation<? super Unit> continuation) {
    // Same shape as deleteTravel: one insert inside an explicit transaction that rolls back if
    // insert throws.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertAdapter.insert(travel);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in _map, keyed by locationId, with the products that reference that location.
   * Keys without products keep their empty list, and only rows whose locationId is a key of _map
   * are added.
   */
  private void loadProductsForLocations(final ArrayMap<String, ArrayList<ProductEntity>> _map) {
    Set<String> __mapKeySet =_map.keySet();
    // Nothing to look up when no location ids were collected.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets so each query stays within SQLite's bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied in map order into chunks of exactly MAX_BIND_PARAMETER_CNT entries. For
      // example, with a limit of 999 and 2100 keys, the recursion runs on 999, then 999, then the
      // last 102 through the trailing check. The value lists are the same references, so products
      // added for a chunk land in the caller's lists.
      ArrayMap<String, ArrayList<ProductEntity>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadProductsForLocations(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; without it, the leftover keys would never be queried.
      if(_tmpIndex > 0) {
        loadProductsForLocations(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    final String _sql = "SELECT `id`,`document`,`description`,`locationId`,`isPickup` FROM `ProductEntity` WHERE `locationId` IN (";
    _stringBuilder.append(_sql);
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, so three keys give IN (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql_1 = _stringBuilder.toString();
    // The argument count equals the number of keys, and bind indexes start at 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql_1, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, which an IN comparison never matches, so it gets no products.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is false, so the cursor reads straight from the database. This runs inside the
    // transaction opened by getTravels.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is absent; each -1 is handled
      // below with a default.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "locationId");
      // Without a locationId column, rows can't be matched to keys, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDocument = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "document");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "locationId");
      final int _cursorIndexOfIsPickup = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "isPickup");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<ProductEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {

          final ProductEntity _item_1;
          final long _tmpId;
          // Missing columns fall back to defaults: 0 for id, null for strings and false for
          // isPickup.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpDocument;
          if (_cursorIndexOfDocument == -1) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLocationId;
          if (_cursorIndexOfLocationId == -1) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final boolean _tmpIsPickup;
          final int _tmp;
          if (_cursorIndexOfIsPickup == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsPickup);
          }
          // Any non-zero integer reads as true.
          _tmpIsPickup = _tmp != 0;
          _item_1 = new ProductEntity(_tmpId,_tmpDocument,_tmpDescription,_tmpLocationId,_tmpIsPickup);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same transaction shape as insertTravel; the row count returned by handle is discarded.
   */
  @Override
  public Object updateTravel(final TravelEntity travel, Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          updateAdapter.handle(travel);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads every travel row but builds the result from the first row only, and returns null when
   * the table is empty. Locations are loaded for all collected travel ids before that first row is
   * read back.
   */
  @Override
  public Object getTravels(Continuation<? super TravelInformation> continuation) {
    final String _sql = "SELECT * FROM TravelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<TravelInformation>() {
      @Override
      public TravelInformation call() {
        database.beginTransaction();
        try {
          // maybeCopy is true, so Room may copy the result into memory before it is read.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each travel id to an empty list that loadLocationsForTravels fills in place; a
            // repeated id shares one list.
            final ArrayMap<String, ArrayList<LocationWithProducts>> _collectionIdToLocationEntity = new ArrayMap<String, ArrayList<LocationWithProducts>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<LocationWithProducts> _tmpRelation = _collectionIdToLocationEntity.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<LocationWithProducts>();
                _collectionIdToLocationEntity.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds the cursor after the key-collecting pass so it can be read again.
            _cursor.moveToPosition(-1);
            // Locations must be loaded before the result is built, so the first travel's list is
            // already filled when it is fetched below.
            loadLocationsForTravels(_collectionIdToLocationEntity);
            final TravelInformation _result;
            if (_cursor.moveToFirst()) {
              final TravelEntity _tmpTravel;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpTravel = new TravelEntity(_tmpId);
              } else {
                _tmpTravel = null;
              }
              ArrayList<LocationWithProducts> _tmpLocationsCollection = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Looks up the list filled for this travel's id in the same map passed to the
              // loader.
              _tmpLocationsCollection = _collectionIdToLocationEntity.get(_tmpKey_1);
              // A travel with no locations still gets an empty list rather than null.
              if (_tmpLocationsCollection == null) {
                _tmpLocationsCollection = new ArrayList<LocationWithProducts>();
              }
              _result = new TravelInformation(_tmpTravel,_tmpLocationsCollection);
            } else {
              _result = null;
            }
            // Success is marked inside the cursor try, so an exception while reading skips it and
            // endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is returned to Room's pool after the cursor is closed, and must not be
            // used after this point.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in _map, keyed by travelId, with a LocationWithProducts for every location row
   * of that travel. The products of all those locations are loaded first.
   */
  private void loadLocationsForTravels(final ArrayMap<String, ArrayList<LocationWithProducts>> _map) {
    final Set<String> __mapKeySet =_map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets so each query stays within SQLite's bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks keys by MAX_BIND_PARAMETER_CNT exactly as loadProductsForLocations does. The value
      // lists are shared with the caller's map.
      ArrayMap<String, ArrayList<LocationWithProducts>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadLocationsForTravels(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadLocationsForTravels(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    final String _sql = "SELECT `id`,`name`,`address`,`travelId`,`time`,`isProcessed`,`isCurrent`,`latitude`,`longitude` FROM `LocationEntity` WHERE `travelId` IN (";
    _stringBuilder.append(_sql);
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per travel id, so two ids give IN (?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql_1 = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql_1, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; a null key binds NULL and matches no
    // row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "travelId");
      // Without a travelId column, rows can't be matched to travels, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfTravelId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "travelId");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfIsProcessed = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "isProcessed");
      final int _cursorIndexOfIsCurrent = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "isCurrent");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "longitude");
      // Maps each location id to an empty product list. loadProductsForLocations fills these lists
      // before the second pass reads them.
      final ArrayMap<String, ArrayList<ProductEntity>> _collectionProducts = new ArrayMap<String, ArrayList<ProductEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The first pass only collects location ids; a repeated id shares one list.
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ProductEntity> _tmpRelation = _collectionProducts.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ProductEntity>();
          _collectionProducts.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the second pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // Products are loaded before the second pass, so each LocationWithProducts receives an
      // already-filled list.
      loadProductsForLocations(_collectionProducts);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Rows whose travelId is not a key of this chunk's map are skipped.
        ArrayList<LocationWithProducts> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {

          final LocationEntity _tmpLocation;
          // A LocationEntity is built only if at least one present column is non-null. A row with
          // every column null yields a null location that is still paired with its products.
          if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName) || _cursorIndexOfAddress != -1 && !_cursor.isNull(_cursorIndexOfAddress) || _cursorIndexOfTravelId != -1 && !_cursor.isNull(_cursorIndexOfTravelId) || _cursorIndexOfTime != -1 && !_cursor.isNull(_cursorIndexOfTime) || _cursorIndexOfIsProcessed != -1 && !_cursor.isNull(_cursorIndexOfIsProcessed) || _cursorIndexOfIsCurrent != -1 && !_cursor.isNull(_cursorIndexOfIsCurrent) || _cursorIndexOfLatitude != -1 && !_cursor.isNull(_cursorIndexOfLatitude) || _cursorIndexOfLongitude != -1 && !_cursor.isNull(_cursorIndexOfLongitude)) {
            final String _tmpId;
            // Missing columns fall back to null for strings, 0 for time, false for flags and 0.0f
            // for coordinates.
            if (_cursorIndexOfId == -1) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursorIndexOfAddress == -1) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTravelId;
            if (_cursorIndexOfTravelId == -1) {
              _tmpTravelId = null;
            } else {
              _tmpTravelId = _cursor.getString(_cursorIndexOfTravelId);
            }
            final long _tmpTime;
            if (_cursorIndexOfTime == -1) {
              _tmpTime = 0;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final boolean _tmpIsProcessed;
            final int _tmp;
            if (_cursorIndexOfIsProcessed == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsProcessed);
            }
            _tmpIsProcessed = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            if (_cursorIndexOfIsCurrent == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            }
            _tmpIsCurrent = _tmp_1 != 0;
            final float _tmpLatitude;
            if (_cursorIndexOfLatitude == -1) {
              _tmpLatitude = 0.0f;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final float _tmpLongitude;
            if (_cursorIndexOfLongitude == -1) {
              _tmpLongitude = 0.0f;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            _tmpLocation = new LocationEntity(_tmpId,_tmpName,_tmpAddress,_tmpTravelId,_tmpTime,_tmpIsProcessed,_tmpIsCurrent,_tmpLatitude,_tmpLongitude);
          } else {
            _tmpLocation = null;
          }
          ArrayList<ProductEntity> _tmpProductsCollection = null;
          final String _tmpKey_2;
          // The product lookup uses the location id, the same key used in the first pass.
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpProductsCollection = _collectionProducts.get(_tmpKey_2);
          // A location with no products gets a new empty list, never null.
          if (_tmpProductsCollection == null) {
            _tmpProductsCollection = new ArrayList<ProductEntity>();
          }
          _tmpRelation_1.add(new LocationWithProducts(_tmpLocation,_tmpProductsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
