/*
 * A fetch record that RefreshDataDaoBuilder looks up by connectionId and streamType. count is a
 * nullable Integer, unlike the primitive timestamp.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

/**
 * When a stream type was last fetched for a connection, and how many items it brought.
 */
@Entity
public class RefreshDataModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connectionId;
    public PSStreamType streamType;
    public Integer count;
    // Epoch ms.
    public long updated_at;
}
