/*
 * One episode, built by PSFetchDataRequest's info parsing with a ready play link.
 */
package com.calsaza.stream.purplesdk.sdkmodels

data class Episodes(
    val id: String?,
    val title: String?,
    val container_extension: String?,
    val season: String?,
    val episode_num: Int,
    val plot: String?,
    val link: String?,
)
