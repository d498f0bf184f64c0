/*
 * A movie row. VodDaoBuilder keys favourites on stream_id and sorts by casting the text fields
 * added and rating. hidden defaults to 0 in the schema.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity
public class VodModel extends StreamBaseModel {
    public String stream_type;
    public String stream_id;
    public String stream_icon;
    public String rating;
    public String added;
    public String container_extension;
    public String custom_sid;
    public String direct_source;
    @ColumnInfo(name = "user_agent")
    public String userAgent;
    public String tmdb_logo;
    public String tmdb_backdrop;
    @ColumnInfo(defaultValue = "0")
    public boolean hidden;
}
