/*
 * Implements AppDataBase for Room. It builds the SQLite open helper that creates, drops and
 * validates the one deviceBean table, and sets up change tracking on that table. It also hands out
 * a single shared DeviceBeanDao. The table created in createAllTables and the table checked in
 * onValidateSchema must both match DeviceBean, or the database will not open.
 */
package com.cl.dataroom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated form of AppDataBase (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  private volatile DeviceBeanDao _deviceBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The two hash strings after the delegate
    // are compared with the hash written into room_master_table, so all three must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // keyId is the primary key, so each key has at most one row. Both columns reject NULL,
        // matching DeviceBean's non-null properties.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceBean` (`keyId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dca4ab304a21ba1168ff4d7e897a9ea1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `deviceBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is recorded and change tracking starts here. Observers of deviceBean
        // hear about writes only after this step.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceBean = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, not-null, position in the primary key (1 for keyId, 0 for
        // value), default and origin.
        _columnsDeviceBean.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDeviceBean = new TableInfo("deviceBean", _columnsDeviceBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDeviceBean = TableInfo.read(_db, "deviceBean");
        // Any difference in the table on disk, such as a missing column or another type, fails
        // validation. Both table descriptions go into the message, and the database is not opened.
        if (! _infoDeviceBean.equals(_existingDeviceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceBean(com.cl.dataroom.DeviceBean).\n"
                  + " Expected:\n" + _infoDeviceBean + "\n"
                  + " Found:\n" + _existingDeviceBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dca4ab304a21ba1168ff4d7e897a9ea1", "dca4ab304a21ba1168ff4d7e897a9ea1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only deviceBean is tracked, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deviceBean");
  }

  @Override
  public void clearAllTables() {
    // This call refuses to run on the main thread, even though the builder in AppDataBase allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `deviceBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the delete. VACUUM then rebuilds the file, but only
      // outside a transaction, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceBeanDao getDeviceDao() {
    // The volatile field lets later calls skip the lock. The second null check inside the lock
    // stops two threads from each creating a DAO.
    if (_deviceBeanDao != null) {
      return _deviceBeanDao;
    } else {
      synchronized(this) {
        if(_deviceBeanDao == null) {
          _deviceBeanDao = new DeviceBeanDao_Impl(this);
        }
        return _deviceBeanDao;
      }
    }
  }
}
