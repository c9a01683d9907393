/*
 * Room database holding four entity tables, reached through a single cached instance from
 * getAppDatabase() that later calls reuse until destroyInstance() clears it. Callers get data
 * access through the four abstract DAO getters, and deleteDatabase() empties the data through
 * those same DAOs.
 */
package com.brivono.android.data.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.brivono.android.data.database.dao.EServiceResponseDao;
import com.brivono.android.data.database.dao.InviteContactDao;
import com.brivono.android.data.database.dao.TransactionsDao;
import com.brivono.android.data.database.dao.UserPaymentHistoryDao;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.ui.base.PhonepayApp;

/**
 * Raising version without a matching migration makes Room use the destructive fallback configured
 * below, which drops and recreates all four tables and loses their rows.
 */
@Database(entities = {TransactionHistoryResponse.class, InviteContact.class,
        EService.class, UserPaymentHistory.class}, version = 14, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    public final static String DB_NAME = "phonepay-database";
    // Builds the database on first call with the app-wide context, allowing queries on the main
    // thread; later calls return the same object.
    public static AppDatabase getAppDatabase() {
        if (instance == null) {
            instance = Room.databaseBuilder(PhonepayApp.getContext(),
                    AppDatabase.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return instance;
    }

    // Runs four separate DAO deletes in turn, not inside one transaction, so a failure part way
    // leaves the later tables untouched; the tables and database file remain.
    public void deleteDatabase() {
        transactionsDao().deleteAllTransactionHistory();
        contactsDao().deleteAllInviteContacts();
        userPaymentHistoryDao().deleteAll();
        eServicesResponseDao().deleteAll();
    }

    // Closes the open database and drops the cached reference; the next getAppDatabase()
    // call builds a new instance.
    public static void destroyInstance() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }

    public abstract TransactionsDao transactionsDao();
    public abstract InviteContactDao contactsDao();
    public abstract EServiceResponseDao eServicesResponseDao();
    public abstract UserPaymentHistoryDao userPaymentHistoryDao();
}
