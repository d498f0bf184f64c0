/*
 * uid grows with each insert, so StreamDaoBuilder uses it as both the default order and the
 * tie-breaking order. The booleans are stored as 0 or 1, which the builders' SQL compares against.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.PrimaryKey;

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel;

/**
 * Columns shared by the channel, movie and series tables. Field names are the panel's JSON keys,
 * so Gson fills a row straight from a stream list; the rest is set when the list is saved.
 */
public abstract class StreamBaseModel extends BaseModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connection_id;
    public String category_id;
    public String category_name;
    // Number of rows in this row's category, written when the list is saved.
    public long channel_count_per_group;
    public int num;
    public String name;
    public boolean parental_control;
    public boolean favourite;
}
