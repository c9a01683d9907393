/*
 * Concrete database behind AppDatabase: it builds the SQLite open helper whose callback creates,
 * drops and checks the four tables at schema version 14. It registers those tables with an
 * invalidation tracker and hands out one lazily built DAO per type. Room calls createOpenHelper;
 * on a fresh file createAllTables then onCreate run, every open runs onOpen, and after a migration
 * validateMigration compares the real schema with the expected one. The DAO fields are the only
 * mutable state, and they are shared across threads.
 */
package com.brivono.android.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.brivono.android.data.database.dao.EServiceResponseDao;
import com.brivono.android.data.database.dao.EServiceResponseDao_Impl;
import com.brivono.android.data.database.dao.InviteContactDao;
import com.brivono.android.data.database.dao.InviteContactDao_Impl;
import com.brivono.android.data.database.dao.TransactionsDao;
import com.brivono.android.data.database.dao.TransactionsDao_Impl;
import com.brivono.android.data.database.dao.UserPaymentHistoryDao;
import com.brivono.android.data.database.dao.UserPaymentHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in the getter sees a DAO that another thread has fully
   * built.
   */
  private volatile TransactionsDao transactionsDaoInstance;

  private volatile InviteContactDao contactsDaoInstance;

  private volatile EServiceResponseDao eServicesResponseDaoInstance;

  private volatile UserPaymentHistoryDao userPaymentHistoryDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 passed here must equal the @Database version, and the first hash string must equal
    // the one createAllTables writes into room_master_table; RoomOpenHelper checks the stored
    // value on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // transactionId is the integer primary key; only the columns marked NOT NULL reject nulls,
        // so the user-prefixed columns may all be empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionHistory` (`transactionId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `description` TEXT, `billDescription` TEXT, `trackNumber` INTEGER NOT NULL, `transactionDate` TEXT, `transactionForType` INTEGER, `transactionType` INTEGER, `showDetail` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `useravatarUrl` TEXT, `useridentifier` TEXT, `userphoneNumber` TEXT, `usertitle` TEXT, `useruserId` TEXT, `userpasswordExist` INTEGER, `useruserCode` TEXT, `userphoneNumberId` TEXT, `useraccountNumber` TEXT, PRIMARY KEY(`transactionId`))");
        // Rows are keyed on phoneNumber, not id, so two contacts with the same phone number cannot
        // coexist while id may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InviteContact` (`id` TEXT, `title` TEXT, `phoneNumber` TEXT NOT NULL, `avatarUrl` TEXT, `state` INTEGER, `userId` TEXT, `messageCount` INTEGER NOT NULL, `accountNumber` TEXT, `allowPayment` INTEGER NOT NULL, PRIMARY KEY(`phoneNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EService` (`id` TEXT NOT NULL, `imageUrl` TEXT, `EServiceType` INTEGER, `status` INTEGER, `title` TEXT, `groupType` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPaymentHistory` (`id` TEXT NOT NULL, `text` TEXT, `type` INTEGER, `side` INTEGER, `date` TEXT, `userId` TEXT, `actions` TEXT, `mediaurl` TEXT, `mediathumbnailUrl` TEXT, `mediathumbnailWidth` INTEGER, `mediathumbnailHeight` INTEGER, `mediatype` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row with fixed id 42; INSERT OR REPLACE overwrites it
        // instead of adding a second row when tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3009d656d0c67cf91f3ae9378cb51bd7\")");
      }

      // Leaves room_master_table in place; createAllTables can still run afterwards because every
      // statement there uses IF NOT EXISTS or OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TransactionHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `InviteContact`");
        _db.execSQL("DROP TABLE IF EXISTS `EService`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPaymentHistory`");
      }

      // Forwards the first-time creation to each callback registered on the builder, in
      // registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // mDatabase has to be set before the invalidation tracker starts, since the tracker works
      // through this database; user callbacks run last so they see a fully set up instance.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds on disk. Each Column takes name, SQL type, not-null flag and primary-key position,
      // for example transactionId as INTEGER, not null, position 1, while non-key columns use
      // position 0.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTransactionHistory = new HashMap<String, TableInfo.Column>(19);
        _columnsTransactionHistory.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1));
        _columnsTransactionHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsTransactionHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTransactionHistory.put("billDescription", new TableInfo.Column("billDescription", "TEXT", false, 0));
        _columnsTransactionHistory.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0));
        _columnsTransactionHistory.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0));
        _columnsTransactionHistory.put("transactionForType", new TableInfo.Column("transactionForType", "INTEGER", false, 0));
        _columnsTransactionHistory.put("transactionType", new TableInfo.Column("transactionType", "INTEGER", false, 0));
        _columnsTransactionHistory.put("showDetail", new TableInfo.Column("showDetail", "INTEGER", true, 0));
        _columnsTransactionHistory.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0));
        _columnsTransactionHistory.put("useravatarUrl", new TableInfo.Column("useravatarUrl", "TEXT", false, 0));
        _columnsTransactionHistory.put("useridentifier", new TableInfo.Column("useridentifier", "TEXT", false, 0));
        _columnsTransactionHistory.put("userphoneNumber", new TableInfo.Column("userphoneNumber", "TEXT", false, 0));
        _columnsTransactionHistory.put("usertitle", new TableInfo.Column("usertitle", "TEXT", false, 0));
        _columnsTransactionHistory.put("useruserId", new TableInfo.Column("useruserId", "TEXT", false, 0));
        _columnsTransactionHistory.put("userpasswordExist", new TableInfo.Column("userpasswordExist", "INTEGER", false, 0));
        _columnsTransactionHistory.put("useruserCode", new TableInfo.Column("useruserCode", "TEXT", false, 0));
        _columnsTransactionHistory.put("userphoneNumberId", new TableInfo.Column("userphoneNumberId", "TEXT", false, 0));
        _columnsTransactionHistory.put("useraccountNumber", new TableInfo.Column("useraccountNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionHistory = new TableInfo("TransactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
        final TableInfo _existingTransactionHistory = TableInfo.read(_db, "TransactionHistory");
        // Equality covers columns, foreign keys and indices; any difference throws with both
        // descriptions, so a migration that left a wrong schema fails on open instead of letting
        // reads hit missing columns.
        if (! _infoTransactionHistory.equals(_existingTransactionHistory)) {
          throw new IllegalStateException("Migration didn't properly handle TransactionHistory(com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse).\n"
                  + " Expected:\n" + _infoTransactionHistory + "\n"
                  + " Found:\n" + _existingTransactionHistory);
        }
        // Nine columns; phoneNumber is the only key column and one of three NOT NULL ones,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInviteContact = new HashMap<String, TableInfo.Column>(9);
        _columnsInviteContact.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsInviteContact.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsInviteContact.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1));
        _columnsInviteContact.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsInviteContact.put("state", new TableInfo.Column("state", "INTEGER", false, 0));
        _columnsInviteContact.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsInviteContact.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0));
        _columnsInviteContact.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0));
        _columnsInviteContact.put("allowPayment", new TableInfo.Column("allowPayment", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInviteContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInviteContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInviteContact = new TableInfo("InviteContact", _columnsInviteContact, _foreignKeysInviteContact, _indicesInviteContact);
        final TableInfo _existingInviteContact = TableInfo.read(_db, "InviteContact");
        if (! _infoInviteContact.equals(_existingInviteContact)) {
          throw new IllegalStateException("Migration didn't properly handle InviteContact(com.brivono.android.data.model.user.InviteContact).\n"
                  + " Expected:\n" + _infoInviteContact + "\n"
                  + " Found:\n" + _existingInviteContact);
        }
        // Six columns, with id as the sole non-null key column.
        final HashMap<String, TableInfo.Column> _columnsEService = new HashMap<String, TableInfo.Column>(6);
        _columnsEService.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEService.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsEService.put("EServiceType", new TableInfo.Column("EServiceType", "INTEGER", false, 0));
        _columnsEService.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsEService.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEService.put("groupType", new TableInfo.Column("groupType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEService = new TableInfo("EService", _columnsEService, _foreignKeysEService, _indicesEService);
        final TableInfo _existingEService = TableInfo.read(_db, "EService");
        if (! _infoEService.equals(_existingEService)) {
          throw new IllegalStateException("Migration didn't properly handle EService(com.brivono.android.data.model.info.eservice.EService).\n"
                  + " Expected:\n" + _infoEService + "\n"
                  + " Found:\n" + _existingEService);
        }
        // Twelve columns, with id as the sole non-null key column and all media columns nullable.
        final HashMap<String, TableInfo.Column> _columnsUserPaymentHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsUserPaymentHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUserPaymentHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsUserPaymentHistory.put("side", new TableInfo.Column("side", "INTEGER", false, 0));
        _columnsUserPaymentHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("actions", new TableInfo.Column("actions", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("mediaurl", new TableInfo.Column("mediaurl", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("mediathumbnailUrl", new TableInfo.Column("mediathumbnailUrl", "TEXT", false, 0));
        _columnsUserPaymentHistory.put("mediathumbnailWidth", new TableInfo.Column("mediathumbnailWidth", "INTEGER", false, 0));
        _columnsUserPaymentHistory.put("mediathumbnailHeight", new TableInfo.Column("mediathumbnailHeight", "INTEGER", false, 0));
        _columnsUserPaymentHistory.put("mediatype", new TableInfo.Column("mediatype", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPaymentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPaymentHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPaymentHistory = new TableInfo("UserPaymentHistory", _columnsUserPaymentHistory, _foreignKeysUserPaymentHistory, _indicesUserPaymentHistory);
        final TableInfo _existingUserPaymentHistory = TableInfo.read(_db, "UserPaymentHistory");
        if (! _infoUserPaymentHistory.equals(_existingUserPaymentHistory)) {
          throw new IllegalStateException("Migration didn't properly handle UserPaymentHistory(com.brivono.android.data.model.p2p.UserPaymentHistory).\n"
                  + " Expected:\n" + _infoUserPaymentHistory + "\n"
                  + " Found:\n" + _existingUserPaymentHistory);
        }
      }
    }, "3009d656d0c67cf91f3ae9378cb51bd7", "3f610fcf633fd89fd48dafa87d2f4f78");
    // Passes the configured database name and the callback above to the factory from the builder,
    // which decides the helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Table names must match those created above, or observers of a table would not be told of its
    // changes.
    return new InvalidationTracker(this, "TransactionHistory","InviteContact","EService","UserPaymentHistory");
  }

  @Override
  public void clearAllTables() {
    // Room skips this check when main-thread queries are allowed, as the builder in AppDatabase
    // sets, so it does not throw here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TransactionHistory`");
      _db.execSQL("DELETE FROM `InviteContact`");
      _db.execSQL("DELETE FROM `EService`");
      _db.execSQL("DELETE FROM `UserPaymentHistory`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is ended even when a delete throws.
      super.endTransaction();
      // The FULL checkpoint copies write-ahead log pages back into the main file before VACUUM;
      // the returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path reads the volatile field without locking, and the locked
   * recheck stops two threads from each building a DAO.
   */
  @Override
  public TransactionsDao transactionsDao() {
    if (transactionsDaoInstance != null) {
      return transactionsDaoInstance;
    } else {
      synchronized(this) {
        if(transactionsDaoInstance == null) {
          transactionsDaoInstance = new TransactionsDao_Impl(this);
        }
        return transactionsDaoInstance;
      }
    }
  }

  /**
   * Same lazy, locked construction as transactionsDao, for the contacts DAO.
   */
  @Override
  public InviteContactDao contactsDao() {
    if (contactsDaoInstance != null) {
      return contactsDaoInstance;
    } else {
      synchronized(this) {
        if(contactsDaoInstance == null) {
          contactsDaoInstance = new InviteContactDao_Impl(this);
        }
        return contactsDaoInstance;
      }
    }
  }

  /**
   * Same lazy, locked construction, for the EService DAO.
   */
  @Override
  public EServiceResponseDao eServicesResponseDao() {
    if (eServicesResponseDaoInstance != null) {
      return eServicesResponseDaoInstance;
    } else {
      synchronized(this) {
        if(eServicesResponseDaoInstance == null) {
          eServicesResponseDaoInstance = new EServiceResponseDao_Impl(this);
        }
        return eServicesResponseDaoInstance;
      }
    }
  }

  /**
   * Same lazy, locked construction, for the payment history DAO.
   */
  @Override
  public UserPaymentHistoryDao userPaymentHistoryDao() {
    if (userPaymentHistoryDaoInstance != null) {
      return userPaymentHistoryDaoInstance;
    } else {
      synchronized(this) {
        if(userPaymentHistoryDaoInstance == null) {
          userPaymentHistoryDaoInstance = new UserPaymentHistoryDao_Impl(this);
        }
        return userPaymentHistoryDaoInstance;
      }
    }
  }
}
