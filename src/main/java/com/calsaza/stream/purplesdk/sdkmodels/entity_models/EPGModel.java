/*
 * A guide row that EpgDaoBuilder looks up by connection_id and epg_channel_id, which is the
 * channel's guide id rather than its stream id.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One programme of the TV guide; times in epoch ms.
 */
@Entity
public class EPGModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connection_id;
    public String epg_channel_id;
    public String title;
    public String description;
    public long start_time;
    public long end_time;
}
