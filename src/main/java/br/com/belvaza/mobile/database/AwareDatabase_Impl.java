/*
 * Concrete Room database with three jobs. createOpenHelper supplies the callbacks that create,
 * drop and open the schema. createInvalidationTracker watches the tables in TABLES. clearAllTables
 * empties those tables in one transaction. TABLES is shared by dropping, clearing and tracking, so
 * a table added to the schema must be added there too. Each DAO accessor builds its implementation
 * on first use and keeps it in a volatile field.
 */
package br.com.belvaza.mobile.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.belvaza.mobile.database.dao.EventDao;
import br.com.belvaza.mobile.database.dao.EventDaoImpl;
import br.com.belvaza.mobile.database.dao.LocationDao;
import br.com.belvaza.mobile.database.dao.LocationDaoImpl;
import br.com.belvaza.mobile.database.dao.TravelDao;
import br.com.belvaza.mobile.database.dao.TravelDaoImpl;
import br.com.belvaza.mobile.database.product.ProductDaoImpl;
import br.com.belvaza.mobile.database.product.ProductDao;
import br.com.belvaza.mobile.database.userlocation.UserLocationDaoImpl;
import br.com.belvaza.mobile.database.userlocation.UserLocationStore;

/**
 * Room implementation of AwareDatabase, in the shape Room's compiler gives it: the schema the DAO
 * implementations query (one table per entity, named after the entity class) and the DAOs.
 */
public final class AwareDatabase_Impl extends AwareDatabase {
  /**
   * This hash is written to room_master_table on creation and given to RoomOpenHelper as both the
   * expected and the legacy identity, so an existing file that carries another hash is not
   * accepted on open.
   */
  private static final String IDENTITY_HASH = "aware-database-schema-1";

  private static final String[] TABLES = {"TravelEntity", "LocationEntity", "ProductEntity",
      "UserLocationEntity", "EventEntity", "CommentEntity", "AttachmentEntity"};

  /**
   * The field is volatile so the double-checked creation in the accessor hands other threads a
   * fully built DAO.
   */
  private volatile UserLocationStore _userLocationStore;

  private volatile TravelDao _travelDao;

  private volatile LocationDao _locationDao;

  private volatile ProductDao _productDao;

  private volatile EventDao _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the version declared on AwareDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TravelEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `travelId` TEXT NOT NULL, `time` INTEGER NOT NULL, `isProcessed` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // ProductEntity is the only table with a foreign key, so once keys are enforced each
        // product's locationId must name an existing LocationEntity row. The index on locationId
        // spares lookups by location a full scan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document` TEXT NOT NULL, `description` TEXT NOT NULL, `locationId` TEXT NOT NULL, `isPickup` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductEntity_locationId` ON `ProductEntity` (`locationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLocationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed` REAL NOT NULL, `bearing` REAL NOT NULL, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `travelId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `remoteSave` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` TEXT NOT NULL, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `commentId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks holds callbacks added on the database builder and may be null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite enables foreign keys per connection, so every open switches them on to enforce
        // the ProductEntity constraint.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The factory from the builder configuration opens the named file with this callback. A null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of any listed table, such as LiveData queries, are told when a write touches that
    // table.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // This throws if called on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring key checks to commit lets LocationEntity, second in TABLES, be emptied before
      // ProductEntity, third, which refers to it. By commit both tables are empty, so no violation
      // remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even on failure, and the checkpoint writes the
      // write-ahead log back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserLocationStore userLocationStore() {
    // The unlocked read avoids locking once the DAO exists. The second check under the lock keeps
    // two threads from each creating one. The other accessors follow the same pattern.
    if (_userLocationStore == null) {
      synchronized (this) {
        if (_userLocationStore == null) {
          _userLocationStore = new UserLocationDaoImpl(this);
        }
      }
    }
    return _userLocationStore;
  }

  @Override
  public TravelDao travelDao() {
    if (_travelDao == null) {
      synchronized (this) {
        if (_travelDao == null) {
          _travelDao = new TravelDaoImpl(this);
        }
      }
    }
    return _travelDao;
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao == null) {
      synchronized (this) {
        if (_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
      }
    }
    return _locationDao;
  }

  @Override
  public ProductDao productDao() {
    if (_productDao == null) {
      synchronized (this) {
        if (_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
      }
    }
    return _productDao;
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao == null) {
      synchronized (this) {
        if (_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
      }
    }
    return _eventDao;
  }
}
