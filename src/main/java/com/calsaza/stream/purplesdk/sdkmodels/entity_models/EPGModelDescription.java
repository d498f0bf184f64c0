/*
 * A catch-up row written by EpgDescDaoBuilder and keyed by connection_id and stream_id. Its times
 * are nullable Long, unlike EPGModel's primitive times.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A programme of one stream's own guide (catch-up listing); times in epoch ms.
 */
@Entity
public class EPGModelDescription {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connection_id;
    public String stream_id;
    public String title;
    public String description;
    public Long start_time;
    public Long end_time;
}
