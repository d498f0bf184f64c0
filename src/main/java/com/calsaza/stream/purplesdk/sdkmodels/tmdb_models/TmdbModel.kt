/*
 * Gson fills these classes from TMDB's answer, and any missing part stays null.
 */
package com.calsaza.stream.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName

/** TMDB's movie or tv answer with credits and images appended. */
class TmdbModel(val overview: String?, val credits: Credits?, val images: Images?) {
    class Credits(val cast: List<CastItemModel>?)

    class Images(val logos: List<Image>?, val backdrops: List<Image?>?)

    /**
     * Gson maps the keys iso_639_1 and file_path onto these names.
     */
    class Image(@SerializedName("iso_639_1") val iso6391: String?, @SerializedName("file_path") val filePath: String?)
}
