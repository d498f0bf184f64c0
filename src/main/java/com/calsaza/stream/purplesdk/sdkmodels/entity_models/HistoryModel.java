/*
 * A history row. Deleting its connection deletes the row through the cascading foreign key, and
 * HistoryDaoBuilder sets connectionId on every save.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

/**
 * A played item with its resume position (columns as created by migration 5 to 6).
 */
@Entity(foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid",
        childColumns = "connectionId", onDelete = ForeignKey.CASCADE))
public class HistoryModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connectionId;
    @NonNull
    public PSStreamType stream_type = PSStreamType.DEFAULT;
    public String stream_id;
    public String series_id;
    public String play_name;
    public String first_watch_at;
    public String last_watch_at;
    public String total_length;
    public String current_length;
    public String playing_url;
    public String player_type;
    public String category_id;
}
