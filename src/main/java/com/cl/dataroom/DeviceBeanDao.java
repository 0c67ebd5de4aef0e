/*
 * Room access to the deviceBean table, which works as a map from keyId to value.
 */
package com.cl.dataroom;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DeviceBeanDao {
    /**
     * REPLACE turns an insert of an existing keyId into an overwrite of its value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(DeviceBean data);

    /**
     * Rows are matched by primary key only, so the value passed is ignored.
     */
    @Delete
    void deleteData(DeviceBean data);

    @Query("delete from deviceBean")
    void deleteAllData();

    /**
     * null when no row has the key.
     */
    @Query("select * from deviceBean where keyId= :keyId")
    DeviceBean getDataByKey(String keyId);

    @Query("select * from deviceBean")
    List<DeviceBean> getAllData();
}
