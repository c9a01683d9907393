/*
 * Declares the Room data-access contract for the EService table: a bulk insert that overwrites
 * conflicting rows, removal of every row, and an unordered read of all rows.
 */
package com.brivono.android.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.brivono.android.data.model.info.eservice.EService;

import java.util.List;

@Dao
public interface EServiceResponseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EService> eServices);

    @Query("DELETE from EService")
    void deleteAll();

    @Query("SELECT * FROM EService")
    List<EService> getAll();

}
