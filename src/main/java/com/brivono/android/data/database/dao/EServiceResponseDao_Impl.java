/*
 * Implements the EService data-access contract on a Room database, turning each entity into bound
 * SQL parameters when writing and back into objects when reading. The constructor builds one
 * insertion adapter and one shared DELETE statement on the same database, and the three operations
 * reuse them on every call. Both writes run inside a database transaction. The read walks a cursor
 * over the whole table and maps each row column by column, with the three enum fields stored as
 * integers.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.info.eservice.EServiceGroupType;
import com.brivono.android.data.model.info.eservice.EServiceStatus;
import com.brivono.android.data.model.info.eservice.EServiceType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EServiceResponseDao_Impl implements EServiceResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEService;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EServiceResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six columns in the order the INSERT text lists them. A null string becomes an
    // explicit SQL NULL, and the enum fields always go through their integer conversion.
    this.__insertionAdapterOfEService = new EntityInsertionAdapter<EService>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EService`(`id`,`imageUrl`,`EServiceType`,`status`,`title`,`groupType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EService value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        // Each enum is stored as the integer its own conversion returns, and getAll reverses this
        // with the matching lookup. The two conversions must stay paired, or a row reads back as a
        // different value from the one written.
        stmt.bindLong(3, EServiceType.getServiceTypeInt(value.getEServiceType()));
        stmt.bindLong(4, EServiceStatus.getEServiceStatusInt(value.getStatus()));
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, EServiceGroupType.getEServiceGroupTypeInt(value.getGroupType()));
      }
    };
    // One compiled DELETE statement is kept for the life of this object and lent out through
    // acquire and release on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from EService";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<EService> eServices) {
    // The whole list is written in one transaction, so it is all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row written before
    // it. An empty list commits no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEService.insert(eServices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EService> getAll() {
    final String _sql = "SELECT * FROM EService";
    // Zero is the number of bound arguments. The pooled query object is handed back in the finally
    // block, together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfEServiceType = _cursor.getColumnIndexOrThrow("EServiceType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("groupType");
      // The list is sized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<EService> _result = new ArrayList<EService>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EService _item;
        _item = new EService();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final EServiceType _tmpEServiceType;
        _tmpEServiceType = EServiceType.getServiceType(_cursor.getInt(_cursorIndexOfEServiceType));
        _item.setEServiceType(_tmpEServiceType);
        final EServiceStatus _tmpStatus;
        _tmpStatus = EServiceStatus.getEServiceStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final EServiceGroupType _tmpGroupType;
        _tmpGroupType = EServiceGroupType.getEServiceGroupType(_cursor.getInt(_cursorIndexOfGroupType));
        _item.setGroupType(_tmpGroupType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
