/*
 * A series row. SeriesDaoBuilder keys favourites on series_id and sorts by casting rating and
 * last_modified, which are stored as text.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity
public class SeriesModel extends StreamBaseModel {
    public String series_id;
    public String cover;
    public String plot;
    public String genre;
    public String releaseDate;
    public String last_modified;
    public String rating;
    public String backdrop;
    public String youtube_trailer;
    public String tmdb_logo;
    public String tmdb_backdrop;
    @ColumnInfo(defaultValue = "0")
    public boolean hidden;
}
