/*
 * When invoked, it saves the selected item's position in AppSettings and then opens the info
 * screen for that movie or series with the activity's stream type.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import enums.PrefKey
import app.extensions.openMovieSeriesInfo
import com.calsaza.stream.utils.AppSettings
import kotlin.jvm.functions.Function0

class SelectMovieAction(
    private val index: Int,
    private val activity: MovieSeriesCategoryActivity,
    private val baseModel: BaseModel,
) : Function0<Unit> {
    override fun invoke() {
        // The position is saved before navigating, so the stored value is this item's index.
        AppSettings.set(PrefKey.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, index)
        activity.openMovieSeriesInfo(baseModel, activity.streamType)
    }
}
