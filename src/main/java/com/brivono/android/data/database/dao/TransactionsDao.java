/*
 * Declares the Room data-access contract for the TransactionHistory table, which holds
 * TransactionHistoryResponse rows: a bulk insert that overwrites conflicting rows, a row count,
 * removal of every row, and a read of all rows sorted by transactionDate in descending order.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;

import java.util.List;

@Dao
public interface TransactionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TransactionHistoryResponse> transactions);

    @Query("SELECT COUNT(*) from TransactionHistory")
    int countTransactionHistories();

    @Query("DELETE from TransactionHistory")
    void deleteAllTransactionHistory();

    @Query("SELECT * FROM TransactionHistory order by transactionDate Desc")
    List<TransactionHistoryResponse> getAll();

}
