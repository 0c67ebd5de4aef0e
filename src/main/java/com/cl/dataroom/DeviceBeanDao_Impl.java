/*
 * Stores and reads DeviceBean rows, made of a keyId and a value, in the deviceBean table through
 * one shared RoomDatabase. The constructor builds three write helpers once: an insert-or-replace
 * adapter, a delete-by-keyId adapter and a reusable delete-everything statement. Each write wraps
 * its helper in begin, mark-successful and end, so a thrown exception rolls the change back. Each
 * read acquires a pooled query, maps cursor rows to new DeviceBean objects, and closes and
 * releases both in finally.
 */
package com.cl.dataroom;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DeviceBeanDao_Impl implements DeviceBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceBean> __insertionAdapterOfDeviceBean;

  private final EntityDeletionOrUpdateAdapter<DeviceBean> __deletionAdapterOfDeviceBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public DeviceBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceBean = new EntityInsertionAdapter<DeviceBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflict on a unique column, such as a key on keyId, overwrite the
        // existing row instead of failing, so insertData then acts as an upsert.
        return "INSERT OR REPLACE INTO `deviceBean` (`keyId`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // Placeholders are 1-based and follow the column list, so keyId is 1 and value is 2; a
        // null field is bound as SQL NULL rather than skipped.
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfDeviceBean = new EntityDeletionOrUpdateAdapter<DeviceBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `deviceBean` WHERE `keyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // Only keyId is bound, so a row is removed whatever its value; a null keyId binds NULL,
        // and keyId = NULL is never true in SQL, so nothing is deleted.
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from deviceBean";
        return _query;
      }
    };
  }

  @Override
  public void insertData(DeviceBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceBean.insert(data);
      // Without this mark, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(DeviceBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceBean.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally after it ends, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public DeviceBean getDataByKey(String keyId) {
    final String _sql = "select * from deviceBean where keyId= ?";
    // The second argument is the count of ? placeholders; the pooled query is released in finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyId binds NULL, which the = comparison never matches, so the method then returns
    // null.
    if (keyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyId);
    }
    __db.assertNotSuspendingTransaction();
    // false requests no cursor copy and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by name because select * does not fix column order; a missing column
      // throws.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final DeviceBean _result;
      // Only the first row is read; with no match the result is null rather than an empty bean.
      if(_cursor.moveToFirst()) {
        final String _tmpKeyId;
        _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new DeviceBean(_tmpKeyId,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceBean> getAllData() {
    final String _sql = "select * from deviceBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Capacity is preset to the row count; an empty table yields an empty list, never null.
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        final String _tmpKeyId;
        _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new DeviceBean(_tmpKeyId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
