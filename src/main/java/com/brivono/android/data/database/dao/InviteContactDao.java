/*
 * Declares the Room data-access contract for the InviteContact table: bulk and single inserts that
 * overwrite conflicting rows, an update of one stored row, removal of all rows, and reads of the
 * filtered set or of one contact by id.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brivono.android.data.model.user.InviteContact;

import java.util.List;

@Dao
public interface InviteContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<InviteContact> contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InviteContact contact);

    @Update
    void update(InviteContact contact);

    @Query("DELETE from InviteContact")
    void deleteAllInviteContacts();

    /**
     * Leaves out rows whose stored state integer equals 1. There is no ORDER BY, so the order of
     * the list is not fixed.
     */
    @Query("SELECT * FROM InviteContact where state!= 1")
    List<InviteContact> getAll();

    @Query("SELECT * FROM InviteContact where id = :id")
    InviteContact get(String id);


}
