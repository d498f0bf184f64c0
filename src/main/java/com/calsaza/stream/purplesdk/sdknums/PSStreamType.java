/*
 * Maps each stream kind to the strings other code needs for it: a panel name, action names for
 * fetching categories, stream lists and details, an osName and a tmdbName. Values are fixed per
 * constant and read only through the getters. An empty string marks a value that a kind does not
 * have.
 */
package com.calsaza.stream.purplesdk.sdknums;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant passes six strings in constructor order: panelName, category, stream, info, osName,
 * tmdbName. All have the same type, so swapping two arguments silently swaps the fields.
 */
public enum PSStreamType {
    /**
     * DEFAULT passes empty strings for all six fields, so no getter ever returns null.
     */
    DEFAULT("", "", "", "", "", ""),
    LIVE("live", "get_live_categories", "get_live_streams", "get_live_info", "live", ""),
    VOD("movie", "get_vod_categories", "get_vod_streams", "get_vod_info", "vod", "movie"),
    /**
     * SERIES uses get_series, not a name ending in _streams, for its stream action, and its
     * tmdbName is tv rather than series.
     */
    SERIES("series", "get_series_categories", "get_series", "get_series_info", "series", "tv"),
    /**
     * With empty category and stream, CATCHUP carries only an info action, get_simple_data_table.
     */
    CATCHUP("catchup", "", "", "get_simple_data_table", "catchup", ""),
    M3U("m3u", "", "", "", "m3u", ""),
    EPG("epg", "", "", "", "", ""),
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit.
     * getPanelName still returns "247".
     */
    _247("247", "", "", "", "", "");

    @NotNull
    private final String category;
    @NotNull
    private final String info;
    @NotNull
    private final String panelName;
    @NotNull
    private final String osName;
    @NotNull
    private final String stream;
    @NotNull
    private final String tmdbName;

    private PSStreamType(String panelName, String category, String stream, String info, String osName, String tmdbName) {
        this.panelName = panelName;
        this.category = category;
        this.stream = stream;
        this.info = info;
        this.osName = osName;
        this.tmdbName = tmdbName;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getInfo() {
        return this.info;
    }

    @NotNull
    public final String getPanelName() {
        return this.panelName;
    }

    @NotNull
    public final String getOsName() {
        return this.osName;
    }

    @NotNull
    public final String getStream() {
        return this.stream;
    }

    @NotNull
    public final String getTmdbName() {
        return this.tmdbName;
    }
}
