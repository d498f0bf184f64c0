/*
 * Holds what PSFetchDataRequest's info parsing returns. There, a movie carries at most one playing
 * link and no series info, while a series carries its season keys and episodes.
 */
package com.calsaza.stream.purplesdk.sdkmodels

/** Details of a movie or series from the panel's info call, with the links to play. */
class MediaInfoModel(
    val tmdb_id: String?,
    val youtube_trailer: String?,
    var plot: String?,
    val release_date: String?,
    val genre: String?,
    val duration: String?,
    val rating: String?,
    val backdrop_path: String?,
    val playingLinkList: List<PlayingLink>,
    val seriesInfoModel: SeriesInfoModel?,
) {
    class PlayingLink(val link: String?)

    /** seasonList holds the season numbers. */
    class SeriesInfoModel(val seasonList: List<String>?, val episodesList: List<Episodes>?)
}
