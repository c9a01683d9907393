/*
 * Reads and writes UserPaymentHistory rows in a Room database through a SQLite table that flattens
 * each record, including its optional media object, into twelve columns. The constructor builds
 * one insertion adapter and one shared delete statement against the same database. Each write
 * method wraps its statement in a transaction that is kept only if setTransactionSuccessful runs
 * before endTransaction. The two query methods bind one argument, walk a cursor and rebuild
 * objects column by column, turning stored integers back into type and side values and the actions
 * text back into a list. Cursors and acquired statements are released in finally blocks.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brivono.android.data.model.p2p.ActionTypeConverters;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.model.p2p.UserPaymentHistoryMedia;
import com.brivono.android.data.model.p2p.UserPaymentHistorySide;
import com.brivono.android.data.model.p2p.UserPaymentHistoryType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UserPaymentHistoryDao_Impl implements UserPaymentHistoryDao {
  /**
   * Database used by the adapter, the delete statement and both queries; every transaction and
   * cursor here comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one UserPaymentHistory per execution, so its bind indexes must follow the column order
   * of its insert SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserPaymentHistory;

  /**
   * Reusable DELETE statement, acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserPaymentHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPaymentHistory = new EntityInsertionAdapter<UserPaymentHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is overwritten instead of
        // failing the insert; the twelve placeholders map to bind indexes 1 to 12 in this column
        // order.
        return "INSERT OR REPLACE INTO `UserPaymentHistory`(`id`,`text`,`type`,`side`,`date`,`userId`,`actions`,`mediaurl`,`mediathumbnailUrl`,`mediathumbnailWidth`,`mediathumbnailHeight`,`mediatype`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from one entity, using bindNull instead of bindString wherever a
      // nullable string is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserPaymentHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        // Type and side are stored as integers through these helpers, and both query methods
        // decode them with the matching reverse helpers.
        stmt.bindLong(3, UserPaymentHistoryType.getUserPaymentHistoryTypeInt(value.getType()));
        stmt.bindLong(4, UserPaymentHistorySide.getUserPaymentHistoryActionTypeInt(value.getSide()));
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        final String _tmp;
        // Actions are stored as one string column; a null result from the converter is stored as
        // SQL NULL.
        _tmp = ActionTypeConverters.someObjectListToString(value.actions);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // A null media object writes NULL to all five media columns, which is the exact state the
        // read path checks to restore a null media.
        final UserPaymentHistoryMedia _tmpMedia = value.getMedia();
        if (_tmpMedia != null) {
          if (_tmpMedia.getUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpMedia.getUrl());
          }
          if (_tmpMedia.getThumbnailUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMedia.getThumbnailUrl());
          }
          // Width and height are bound as numbers with no null check, so a media object whose url,
          // thumbnailUrl and type are all null is stored with width 0 and height 0 and still reads
          // back as non-null media.
          stmt.bindLong(10, _tmpMedia.getThumbnailWidth());
          stmt.bindLong(11, _tmpMedia.getThumbnailHeight());
          if (_tmpMedia.getType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMedia.getType());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // The shared statement keeps its compiled DELETE so repeated deleteAll calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from UserPaymentHistory";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row from this call.
   */
  @Override
  public void insertAll(List<UserPaymentHistory> userPaymentHistories) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPaymentHistory.insert(userPaymentHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertAll, for a single entity.
   */
  @Override
  public void insert(UserPaymentHistory userPaymentHistory) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPaymentHistory.insert(userPaymentHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released only after endTransaction, so the statement
    // goes back for reuse only once the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table, whatever its userId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserPaymentHistory> getAll(String userId) {
    // Returns at most 20 rows for the user, starting at offset 0; a null userId binds NULL, and
    // userId = NULL matches no row in SQL, giving an empty list.
    final String _sql = "SELECT * FROM UserPaymentHistory where userId = ? LIMIT 20 offset 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSide = _cursor.getColumnIndexOrThrow("side");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfActions = _cursor.getColumnIndexOrThrow("actions");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("mediaurl");
      final int _cursorIndexOfThumbnailUrl = _cursor.getColumnIndexOrThrow("mediathumbnailUrl");
      final int _cursorIndexOfThumbnailWidth = _cursor.getColumnIndexOrThrow("mediathumbnailWidth");
      final int _cursorIndexOfThumbnailHeight = _cursor.getColumnIndexOrThrow("mediathumbnailHeight");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("mediatype");
      // Sized to the cursor's row count, at most 20 for this query.
      final List<UserPaymentHistory> _result = new ArrayList<UserPaymentHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserPaymentHistory _item;
        final UserPaymentHistoryMedia _tmpMedia;
        // Media is rebuilt only when at least one of the five media columns is non-NULL; all five
        // NULL gives a null media, matching what bind writes when media is absent.
        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailWidth) && _cursor.isNull(_cursorIndexOfThumbnailHeight) && _cursor.isNull(_cursorIndexOfType_1))) {
          _tmpMedia = new UserPaymentHistoryMedia();
          _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfUrl));
          _tmpMedia.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
          _tmpMedia.setThumbnailWidth(_cursor.getLong(_cursorIndexOfThumbnailWidth));
          _tmpMedia.setThumbnailHeight(_cursor.getLong(_cursorIndexOfThumbnailHeight));
          _tmpMedia.setType(_cursor.getString(_cursorIndexOfType_1));
        }  else  {
          _tmpMedia = null;
        }
        _item = new UserPaymentHistory();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setText(_cursor.getString(_cursorIndexOfText));
        _item.setType(UserPaymentHistoryType.getUserPaymentHistoryType(_cursor.getInt(_cursorIndexOfType)));
        _item.setSide(UserPaymentHistorySide.getUserPaymentHistoryActionType(_cursor.getInt(_cursorIndexOfSide)));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        // The actions text goes back through the converter paired with the one used in bind.
        _item.actions = ActionTypeConverters.stringToSomeObjectList(_cursor.getString(_cursorIndexOfActions));
        _item.setMedia(_tmpMedia);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPaymentHistory get(String id) {
    // Only the first matching row is read; a null id binds NULL, which matches no row.
    final String _sql = "SELECT * FROM UserPaymentHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSide = _cursor.getColumnIndexOrThrow("side");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfActions = _cursor.getColumnIndexOrThrow("actions");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("mediaurl");
      final int _cursorIndexOfThumbnailUrl = _cursor.getColumnIndexOrThrow("mediathumbnailUrl");
      final int _cursorIndexOfThumbnailWidth = _cursor.getColumnIndexOrThrow("mediathumbnailWidth");
      final int _cursorIndexOfThumbnailHeight = _cursor.getColumnIndexOrThrow("mediathumbnailHeight");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("mediatype");
      final UserPaymentHistory _result;
      if(_cursor.moveToFirst()) {
        final UserPaymentHistoryMedia _tmpMedia;
        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfThumbnailWidth) && _cursor.isNull(_cursorIndexOfThumbnailHeight) && _cursor.isNull(_cursorIndexOfType_1))) {
          _tmpMedia = new UserPaymentHistoryMedia();
          _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfUrl));
          _tmpMedia.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
          _tmpMedia.setThumbnailWidth(_cursor.getLong(_cursorIndexOfThumbnailWidth));
          _tmpMedia.setThumbnailHeight(_cursor.getLong(_cursorIndexOfThumbnailHeight));
          _tmpMedia.setType(_cursor.getString(_cursorIndexOfType_1));
        }  else  {
          _tmpMedia = null;
        }
        _result = new UserPaymentHistory();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setText(_cursor.getString(_cursorIndexOfText));
        _result.setType(UserPaymentHistoryType.getUserPaymentHistoryType(_cursor.getInt(_cursorIndexOfType)));
        _result.setSide(UserPaymentHistorySide.getUserPaymentHistoryActionType(_cursor.getInt(_cursorIndexOfSide)));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.actions = ActionTypeConverters.stringToSomeObjectList(_cursor.getString(_cursorIndexOfActions));
        _result.setMedia(_tmpMedia);
      } else {
        // No row for this id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
