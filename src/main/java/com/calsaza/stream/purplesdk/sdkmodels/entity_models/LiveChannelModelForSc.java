/*
 * A channel row joined with a programme's title, description and times, read whole by
 * LiveTvForScDaoBuilder.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A channel with the programme shown for it (columns as created by migration 2 to 3).
 */
@Entity
public class LiveChannelModelForSc extends LiveChannelColumns {
    public long channelUid;
    public String programme_title;
    public String programme_desc;
    public long start_time;
    public long end_time;
    @NonNull
    public String status = "";
}
