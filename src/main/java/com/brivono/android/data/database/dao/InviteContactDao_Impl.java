/*
 * Implements the InviteContact data-access contract on a Room database, turning each contact into
 * nine bound SQL parameters when writing and back into an object when reading. The constructor
 * prepares three reusable pieces that the operations share: an INSERT OR REPLACE adapter used by
 * both insert methods, an UPDATE adapter that finds the row by phone number, and a shared DELETE
 * statement. Every write runs in its own transaction, which commits only if its step finishes
 * without throwing. Both reads map rows the same way, with state held as an integer and
 * allowPayment as 0 or 1.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brivono.android.data.model.user.InviteContact;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class InviteContactDao_Impl implements InviteContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInviteContact;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInviteContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInviteContacts;

  public InviteContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // insertAll and insert both use this adapter, so they write the same nine columns in the same
    // order. A clash on a unique column replaces the older row instead of failing.
    this.__insertionAdapterOfInviteContact = new EntityInsertionAdapter<InviteContact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InviteContact`(`id`,`title`,`phoneNumber`,`avatarUrl`,`state`,`userId`,`messageCount`,`accountNumber`,`allowPayment`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InviteContact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        // State is stored as the integer from Status.getStatusInt. getAll filters on that stored
        // number, so changing the mapping changes which contacts getAll returns.
        stmt.bindLong(5, InviteContact.Status.getStatusInt(value.getState()));
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        // The message count is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(7, value.getMessageCount());
        if (value.getAccountNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccountNumber());
        }
        // The boolean is stored as 1 or 0, because SQLite has no boolean type. Both reads turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isAllowPayment() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Binds all nine columns for the SET list, then binds the phone number again as the tenth
    // parameter for the WHERE clause. The row is therefore found by phone number, not by id.
    this.__updateAdapterOfInviteContact = new EntityDeletionOrUpdateAdapter<InviteContact>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement rather than replace rows. The
        // WHERE test uses the object's current phone number. If it was changed in memory from A to
        // B, the update looks for B and leaves the row stored under A untouched. A null phone
        // number compares against NULL, so it matches no row and the update changes nothing.
        return "UPDATE OR ABORT `InviteContact` SET `id` = ?,`title` = ?,`phoneNumber` = ?,`avatarUrl` = ?,`state` = ?,`userId` = ?,`messageCount` = ?,`accountNumber` = ?,`allowPayment` = ? WHERE `phoneNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InviteContact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        stmt.bindLong(5, InviteContact.Status.getStatusInt(value.getState()));
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getMessageCount());
        if (value.getAccountNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccountNumber());
        }
        final int _tmp;
        _tmp = value.isAllowPayment() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // This must mirror position 3. Both read the same getter, so the value that is SET is also
        // the one searched for.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
      }
    };
    // The compiled DELETE is shared across calls to deleteAllInviteContacts through acquire and
    // release.
    this.__preparedStmtOfDeleteAllInviteContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from InviteContact";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<InviteContact> contacts) {
    // The whole list goes into one transaction. A failure on any contact rolls back the contacts
    // already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInviteContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(InviteContact contact) {
    // A single contact is still wrapped in a transaction, so a failed insert leaves the table as
    // it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInviteContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(InviteContact contact) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. That count is dropped here, so a caller cannot
      // tell a matched update from one that matched no row.
      __updateAdapterOfInviteContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInviteContacts() {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInviteContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInviteContacts.release(_stmt);
    }
  }

  @Override
  public List<InviteContact> getAll() {
    // Rows whose state integer is 1 are excluded. The state is always bound as a number on write,
    // so rows written here never hold a NULL state.
    final String _sql = "SELECT * FROM InviteContact where state!= 1";
    // Zero is the count of bound arguments. The pooled query is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once per query. If the table lacks one of these columns,
      // this throws before the loop starts.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessageCount = _cursor.getColumnIndexOrThrow("messageCount");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("accountNumber");
      final int _cursorIndexOfAllowPayment = _cursor.getColumnIndexOrThrow("allowPayment");
      // The list is sized to the row count. If no row passes the filter, the result is an empty
      // list, not null.
      final List<InviteContact> _result = new ArrayList<InviteContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InviteContact _item;
        _item = new InviteContact();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatarUrl(_tmpAvatarUrl);
        final InviteContact.Status _tmpState;
        // Status.getStatus reverses the getStatusInt conversion used when the row was bound.
        _tmpState = InviteContact.Status.getStatus(_cursor.getInt(_cursorIndexOfState));
        _item.setState(_tmpState);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpMessageCount;
        _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        _item.setMessageCount(_tmpMessageCount);
        final String _tmpAccountNumber;
        _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        _item.setAccountNumber(_tmpAccountNumber);
        final boolean _tmpAllowPayment;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPayment);
        // A stored 0 gives false and a stored 1 gives true. Any other non-zero value, such as 2,
        // also reads as true.
        _tmpAllowPayment = _tmp != 0;
        _item.setAllowPayment(_tmpAllowPayment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InviteContact get(String id) {
    final String _sql = "SELECT * FROM InviteContact where id = ?";
    // One placeholder, bound at index 1, since SQLite parameter indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because id = NULL is never true in SQL, no row matches and
    // get returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessageCount = _cursor.getColumnIndexOrThrow("messageCount");
      final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("accountNumber");
      final int _cursorIndexOfAllowPayment = _cursor.getColumnIndexOrThrow("allowPayment");
      final InviteContact _result;
      // Only the first row of the cursor is mapped. Any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new InviteContact();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatarUrl(_tmpAvatarUrl);
        final InviteContact.Status _tmpState;
        _tmpState = InviteContact.Status.getStatus(_cursor.getInt(_cursorIndexOfState));
        _result.setState(_tmpState);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpMessageCount;
        _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        _result.setMessageCount(_tmpMessageCount);
        final String _tmpAccountNumber;
        _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        _result.setAccountNumber(_tmpAccountNumber);
        final boolean _tmpAllowPayment;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPayment);
        _tmpAllowPayment = _tmp != 0;
        _result.setAllowPayment(_tmpAllowPayment);
      } else {
        // No matching row gives null rather than an empty contact, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
