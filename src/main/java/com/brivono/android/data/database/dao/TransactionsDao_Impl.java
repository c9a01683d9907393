/*
 * Stores and reads transaction history rows in the TransactionHistory table through a Room
 * database. The constructor builds two reusable statements: an insert-or-replace adapter that
 * flattens each TransactionHistoryResponse, including its nested user object, into 19 columns, and
 * a shared statement that deletes every row. insertAll and deleteAllTransactionHistory run their
 * writes inside a database transaction. getAll and countTransactionHistories run one-off queries
 * and close their cursor and release their query object in finally blocks. The column names and
 * order written by the adapter must match the names getAll reads back, or rows fail to load.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brivono.android.data.model.transactionhistory.TransactionForType;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.model.transactionhistory.TransactionType;
import com.brivono.common.data.model.UserTransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class TransactionsDao_Impl implements TransactionsDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binder that maps one TransactionHistoryResponse onto its
   * placeholders; insertAll is its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTransactionHistoryResponse;

  /**
   * One compiled DELETE statement reused across calls; each use must acquire it and release it
   * again so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTransactionHistory;

  public TransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionHistoryResponse = new EntityInsertionAdapter<TransactionHistoryResponse>(__db) {
      @Override
      public String createQuery() {
        // The 19 placeholders map in order to the 1-based bind indexes below, and columns 11 to 19
        // hold the user's fields under a "user" prefix. A row that hits a uniqueness conflict
        // replaces the stored row instead of aborting the whole batch.
        return "INSERT OR REPLACE INTO `TransactionHistory`(`transactionId`,`amount`,`description`,`billDescription`,`trackNumber`,`transactionDate`,`transactionForType`,`transactionType`,`showDetail`,`balance`,`useravatarUrl`,`useridentifier`,`userphoneNumber`,`usertitle`,`useruserId`,`userpasswordExist`,`useruserCode`,`userphoneNumberId`,`useraccountNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionHistoryResponse value) {
        // Primitive fields are bound directly, while each nullable string is checked first and
        // written with bindNull, so bindString is never handed null.
        stmt.bindLong(1, value.getTransactionId());
        stmt.bindLong(2, value.getAmount());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBillDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillDescription());
        }
        stmt.bindLong(5, value.getTrackNumber());
        if (value.getTransactionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransactionDate());
        }
        // Enums are stored as ints through the model's helpers, and getAll turns them back with
        // getTransactionForType and getTransactionType. If that int mapping changes, rows that are
        // already stored decode to different types.
        stmt.bindLong(7, TransactionForType.getTransactionForTypeInt(value.getTransactionForType()));
        stmt.bindLong(8, TransactionType.getTransactionTypeInt(value.getTransactionType()));
        final int _tmp;
        // Booleans are stored as 1 or 0, and getAll reads any nonzero value as true.
        _tmp = value.isShowDetail() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getBalance());
        final UserTransactionInfo _tmpUser = value.getUser();
        // A missing user leaves all nine user columns null. getAll uses exactly that all-null
        // state to restore a null user.
        if (_tmpUser != null) {
          if (_tmpUser.getAvatarUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUser.getAvatarUrl());
          }
          if (_tmpUser.getIdentifier() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUser.getIdentifier());
          }
          if (_tmpUser.getPhoneNumber() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUser.getPhoneNumber());
          }
          if (_tmpUser.getTitle() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUser.getTitle());
          }
          if (_tmpUser.getUserId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUser.getUserId());
          }
          // passwordExist is written as 0 or 1 and never as null for a present user. A user whose
          // strings are all null therefore still reads back as a non-null object.
          final int _tmp_1;
          _tmp_1 = _tmpUser.isPasswordExist() ? 1 : 0;
          stmt.bindLong(16, _tmp_1);
          if (_tmpUser.getUserCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUser.getUserCode());
          }
          if (_tmpUser.getPhoneNumberId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUser.getPhoneNumberId());
          }
          if (_tmpUser.getAccountNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUser.getAccountNumber());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          // Column 16 is null here rather than 0. This keeps the all-null test in getAll true for
          // a row saved without a user.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Removes every row in the table with no WHERE clause.
    this.__preparedStmtOfDeleteAllTransactionHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from TransactionHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<TransactionHistoryResponse> transactions) {
    // The whole list goes into one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and rolls back the rows already written, so a batch is saved in
    // full or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionHistoryResponse.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTransactionHistory() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTransactionHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTransactionHistory.release(_stmt);
    }
  }

  @Override
  public List<TransactionHistoryResponse> getAll() {
    // transactionDate is stored as text, so the descending sort is a string comparison, not a
    // comparison of dates.
    final String _sql = "SELECT * FROM TransactionHistory order by transactionDate Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up by name once, before any row is read. A renamed or missing column
      // throws here rather than partway through the results.
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBillDescription = _cursor.getColumnIndexOrThrow("billDescription");
      final int _cursorIndexOfTrackNumber = _cursor.getColumnIndexOrThrow("trackNumber");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transactionDate");
      final int _cursorIndexOfTransactionForType = _cursor.getColumnIndexOrThrow("transactionForType");
      final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transactionType");
      final int _cursorIndexOfShowDetail = _cursor.getColumnIndexOrThrow("showDetail");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("useravatarUrl");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("useridentifier");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("userphoneNumber");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("usertitle");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("useruserId");
      final int _cursorIndexOfPasswordExist = _cursor.getColumnIndexOrThrow("userpasswordExist");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("useruserCode");
      final int _cursorIndexOfPhoneNumberId = _cursor.getColumnIndexOrThrow("userphoneNumberId");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("useraccountNumber");
      // The list is sized to the cursor's row count, so an empty table returns an empty list,
      // never null.
      final List<TransactionHistoryResponse> _result = new ArrayList<TransactionHistoryResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTransactionInfo _tmpUser;
        // A user object is built only when at least one of the nine user columns is non-null. For
        // example, a row with only useruserId set still yields a user whose other strings are
        // null.
        if (_cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPasswordExist) && _cursor.isNull(_cursorIndexOfUserCode) && _cursor.isNull(_cursorIndexOfPhoneNumberId) && _cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpUser = null;
        } else {
          _tmpUser = new UserTransactionInfo();
          _tmpUser.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
          _tmpUser.setIdentifier(_cursor.getString(_cursorIndexOfIdentifier));
          _tmpUser.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
          _tmpUser.setTitle(_cursor.getString(_cursorIndexOfTitle));
          _tmpUser.setUserId(_cursor.getString(_cursorIndexOfUserId));
          final int _tmp;
          // An integer column is turned back into a boolean, with 0 read as false and anything
          // else as true, mirroring how bind wrote it.
          _tmp = _cursor.getInt(_cursorIndexOfPasswordExist);
          _tmpUser.setPasswordExist(_tmp != 0);
          _tmpUser.setUserCode(_cursor.getString(_cursorIndexOfUserCode));
          _tmpUser.setPhoneNumberId(_cursor.getString(_cursorIndexOfPhoneNumberId));
          _tmpUser.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
        }
        final TransactionHistoryResponse _item;
        _item = new TransactionHistoryResponse();
        final long _tmpTransactionId;
        _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpBillDescription;
        _tmpBillDescription = _cursor.getString(_cursorIndexOfBillDescription);
        _item.setBillDescription(_tmpBillDescription);
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        _item.setTrackNumber(_tmpTrackNumber);
        final String _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
        _item.setTransactionDate(_tmpTransactionDate);
        final TransactionForType _tmpTransactionForType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTransactionForType);
        // The stored int is converted back to its enum through the model's lookup, which reverses
        // getTransactionForTypeInt used in bind.
        _tmpTransactionForType = TransactionForType.getTransactionForType(_tmp_1);
        _item.setTransactionForType(_tmpTransactionForType);
        final TransactionType _tmpTransactionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTransactionType);
        _tmpTransactionType = TransactionType.getTransactionType(_tmp_2);
        _item.setTransactionType(_tmpTransactionType);
        final boolean _tmpShowDetail;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowDetail);
        _tmpShowDetail = _tmp_3 != 0;
        _item.setShowDetail(_tmpShowDetail);
        final long _tmpBalance;
        _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        // The user, built before the item, is attached last and may be null.
        _item.setUser(_tmpUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTransactionHistories() {
    final String _sql = "SELECT COUNT(*) from TransactionHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields a single row, and the fallback returns 0 if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
