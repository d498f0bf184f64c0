/*
 * Fetches details for a movie or series and exposes each result as read-only LiveData.
 * fetchVodDetails and fetchSeriesDetails ask PurpleSDK for one stream id's description and post it
 * to mediaInfo or seriesInfo. fetchTmdbDetails looks up TMDB data and posts it to tmdbInfo. Every
 * request is asynchronous, and every failure posts null, so observers must treat null as the error
 * signal.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppLogger
import ui.base.BaseViewModel

class MediaDetailsViewModel : BaseViewModel() {
    private val mediaInfo = MutableLiveData<MediaInfoModel>()
    private val mediaInfoLive: LiveData<MediaInfoModel> = mediaInfo
    private val seriesInfo = MutableLiveData<MediaInfoModel>()
    private val seriesInfoLive: LiveData<MediaInfoModel> = seriesInfo
    private val tmdbInfo = MutableLiveData<TmdbModel>()
    private val tmdbInfoLive: LiveData<TmdbModel> = tmdbInfo
    fun getMediaInfoLive(): LiveData<MediaInfoModel> {
        return mediaInfoLive
    }

    fun fetchVodDetails(streamId: String) {
        PurpleSDK.getVodDetails(streamId)
            .onDescriptionResponse {
                AppLogger.info(tag,"description : mediaInfo= get reponse desc ")
                // postValue is used because this callback may run off the main thread. The log
                // lines show which of the two paths ran.
                mediaInfo.postValue(it)
            }
            .onError {
                AppLogger.info(tag,"description : mediaInfo= get reponse desc error")
                mediaInfo.postValue(null)
            }
            .execute()
    }

    fun getSeriesInfoLive(): LiveData<MediaInfoModel> {
        return seriesInfoLive
    }

    /**
     * Results go to seriesInfo, separate from mediaInfo, so a series description never overwrites
     * a movie description.
     */
    fun fetchSeriesDetails(streamId: String) {
        PurpleSDK.getSeriesDetails(streamId)
            .onDescriptionResponse { seriesInfo.postValue(it) }
            .onError { seriesInfo.postValue(null) }
            .execute()
    }

    fun getTmdbInfoLive(): LiveData<TmdbModel> {
        return tmdbInfoLive
    }

    fun fetchTmdbDetails(tmdbId: String, streamType: PSStreamType, movieName: String = "") {
       // VOD and SERIES both post into the single tmdbInfo, so when two lookups overlap, observers
       // keep whichever finishes last. Any other stream type sends no request and leaves the
       // previous value.
       when(streamType){
           PSStreamType.VOD -> {
               PurpleSDK.getVodTMDBDetails("YOUR_TMDB_API_KEY",tmdbId, movieName)
                   .onTmdbResponse {
                       tmdbInfo.postValue(it)
                   }
                   .onError {
                       tmdbInfo.postValue(null)
                   }
                   .execute()
           }
           PSStreamType.SERIES -> {
               PurpleSDK.getSeriesTMDBDetails("YOUR_TMDB_API_KEY",tmdbId, movieName)
                   .onTmdbResponse {
                       tmdbInfo.postValue(it)
                   }
                   .onError {
                       tmdbInfo.postValue(null)
                   }
                   .execute()
           }
           else -> {}
       }
    }
}
