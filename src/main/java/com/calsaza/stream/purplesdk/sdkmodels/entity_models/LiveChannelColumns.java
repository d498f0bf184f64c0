/*
 * Not a table itself. Room copies these fields, together with those of StreamBaseModel, into both
 * channel tables, so a column added here appears in both.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.ColumnInfo;

/**
 * The live-channel columns that LiveChannelModel and LiveChannelModelForSc share.
 */
public abstract class LiveChannelColumns extends StreamBaseModel {
    public String stream_type;
    public String stream_id;
    public String stream_icon;
    public String epg_channel_id;
    /**
     * Stored as user_agent, the same column name VodModel uses.
     */
    @ColumnInfo(name = "user_agent")
    public String userAgent;
    public String added;
    public String custom_sid;
    public String tv_archive;
    public String direct_source;
    public String tv_archive_duration;
    public int default_category_index;
    public boolean set_as_default;
    public boolean archive;
    public boolean channelarchive;
}
