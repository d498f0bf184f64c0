/*
 * The channel table queried by LiveTvDaoBuilder, whose rows function fills the two link fields
 * after each query.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity
public class LiveChannelModel extends LiveChannelColumns {
    @ColumnInfo(defaultValue = "0")
    public boolean hidden;
    // Play links built for the current connection; not stored.
    @Ignore
    public String linkTS;
    @Ignore
    public String linkM3u8;
}
