/*
 * Reads the products of one location from the ProductEntity table of a Room database. The
 * constructor stores the RoomDatabase used by the query. getProducts runs one blocking query and
 * maps each row into a ProductEntity.
 */
package br.com.belvaza.mobile.database.product;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.belvaza.mobile.database.travel.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public final class ProductDaoImpl implements ProductDao {
  private final RoomDatabase database;

  public ProductDaoImpl(RoomDatabase database) {
    this.database = database;
      new EntityInsertionAdapter<ProductEntity>(database) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `ProductEntity` (`id`,`document`,`description`,`locationId`,`isPickup`) VALUES (nullif(?, 0),?,?,?,?)";
        }
        @Override
        public void bind(SupportSQLiteStatement stmt,
            ProductEntity value) {
          stmt.bindLong(1, value.getId());
          if (value.getDocument() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getDocument());
          }
          if (value.getDescription() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getDescription());
          }
          if (value.getLocationId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getLocationId());
          }
          final int _tmp;
          _tmp = value.isPickup() ? 1 : 0;
          stmt.bindLong(5, _tmp);
        }
      };
  }

  @Override
  public List<ProductEntity> getProducts(String locationId) {
    final String _sql = "SELECT * FROM ProductEntity WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locationId binds NULL, and locationId = NULL is never true in SQL, so a null argument
    // returns an empty list.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Throws if called inside a suspending transaction, because this query blocks the calling
    // thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, unlike the -1 defaults used by
      // the travel loaders.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocument = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "document");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsPickup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDocument;
        _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final boolean _tmpIsPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPickup);
        // Any non-zero isPickup value reads as true.
        _tmpIsPickup = _tmp != 0;
        _item = new ProductEntity(_tmpId,_tmpDocument,_tmpDescription,_tmpLocationId,_tmpIsPickup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to Room's pool after use, so each call acquires a fresh one.
      _statement.release();
    }
  }
}
