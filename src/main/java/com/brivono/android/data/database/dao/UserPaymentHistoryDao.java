/*
 * Declares the Room queries on UserPaymentHistory: one user's rows, one row by id, clearing the
 * table, and single or bulk inserts that replace on conflict.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.brivono.android.data.model.p2p.UserPaymentHistory;

import java.util.List;

@Dao
public interface UserPaymentHistoryDao {

    /**
     * Returns at most 20 matching rows. With no ORDER BY, SQLite decides which 20 rows come back.
     */
    @Query("SELECT * FROM UserPaymentHistory where userId = :uid LIMIT 20 offset 0")
    List<UserPaymentHistory> getAll(String uid);

    @Query("SELECT * FROM UserPaymentHistory where id = :mid")
    UserPaymentHistory get(String mid);

    @Query("DELETE from UserPaymentHistory")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UserPaymentHistory> userPaymentHistories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserPaymentHistory userPaymentHistory);
}
