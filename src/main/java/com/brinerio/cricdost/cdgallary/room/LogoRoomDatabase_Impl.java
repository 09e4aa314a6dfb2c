/*
 * Creates and validates the SQLite file behind LogoRoomDatabase at schema version 1 and hands out
 * its DAO. createOpenHelper wires a RoomOpenHelper whose delegate creates the LogoModel and master
 * tables. On open, the delegate checks that the table on disk still has the expected columns, and
 * it forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches LogoModel, which lets the DAO's Flow rerun after writes.
 * cdGalleryDao creates the single DAO lazily, under a lock.
 */
package com.brinerio.cricdost.cdgallary.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table, LogoModel: the gallery's logos and banners, kept between opens of
 * the gallery.
 */
public final class LogoRoomDatabase_Impl extends LogoRoomDatabase {
  private volatile CDGalleryDao _cDGalleryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version. The two strings at the end are identity hashes that
    // RoomOpenHelper checks against the one recorded in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogoModel` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imageType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash in the master table so a later open can compare it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4c1f7a3d2b9e6f08c5d7e1b3a9f2c64')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LogoModel`");
        // Dropping the table discards every stored logo. Registered callbacks are then told
        // through onDestructiveMigration.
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
        // Keeps the opened connection and starts invalidation tracking on it before any registered
        // callback sees the database.
        mDatabase = _db;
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
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is three NOT NULL TEXT columns, with id at primary-key position 1 and
        // the other two at 0 (not in the key), and no foreign keys or indices. Any difference from
        // the table read from disk fails validation with a message showing both.
        final HashMap<String, TableInfo.Column> _columnsLogoModel = new HashMap<String, TableInfo.Column>(3);
        _columnsLogoModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoModel.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogoModel = new TableInfo("LogoModel", _columnsLogoModel, _foreignKeysLogoModel, _indicesLogoModel);
        final TableInfo _existingLogoModel = TableInfo.read(_db, "LogoModel");
        if (! _infoLogoModel.equals(_existingLogoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LogoModel(com.brinerio.cricdost.cdgallary.room.LogoModel).\n"
                  + " Expected:\n" + _infoLogoModel + "\n"
                  + " Found:\n" + _existingLogoModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4c1f7a3d2b9e6f08c5d7e1b3a9f2c64", "5e0b9d3c7a1f4e2d8b6c0a9f3e7d1b25");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so LogoModel is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogoModel");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because it deletes rows and rewrites the database file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Every row is deleted inside a transaction. If the delete throws, endTransaction rolls it
      // back.
      _db.execSQL("DELETE FROM `LogoModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, this forces a full WAL checkpoint. VACUUM then shrinks the
      // file, but only when no outer transaction is still open, since SQLite cannot VACUUM inside
      // a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CDGalleryDao.class, CDGalleryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CDGalleryDao cdGalleryDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the DAO is
    // set. The second null check under the lock stops two threads from each creating a DAO.
    if (_cDGalleryDao != null) {
      return _cDGalleryDao;
    } else {
      synchronized(this) {
        if(_cDGalleryDao == null) {
          _cDGalleryDao = new CDGalleryDao_Impl(this);
        }
        return _cDGalleryDao;
      }
    }
  }
}
