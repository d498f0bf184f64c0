/*
 * A callback that tells the PlayerActivity whether the given episode is the first one of the
 * current series, then hides the player controls.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.Episodes
import kotlin.jvm.functions.Function0

class PlayNextEpisodeAction(
    private val activity: PlayerActivity,
    private val episode: Episodes,
) : Function0<Unit> {
    override fun invoke() {
        val mediaInfo = activity.playerViewModel.mediaInfo
        val episodeList = mediaInfo?.seriesInfoModel?.episodesList
        // If mediaInfo, seriesInfoModel or episodesList is missing, or the list is empty, first
        // becomes null.
        val first = if (mediaInfo == null || mediaInfo.seriesInfoModel == null || episodeList == null) {
            null
        } else {
            episodeList.firstOrNull()
        }
        // Equality follows Episodes.equals; a null first always gives false because episode is
        // non-null.
        activity.setFirstEpisode(first == episode)
        activity.setControlsVisible(false)
    }
}
