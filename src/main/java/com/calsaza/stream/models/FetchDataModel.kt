/*
 * Carries the fetch screen's instructions between screens as a Parcelable. Seven flags and two
 * strings are written in a fixed order: the flags as one seven-element array, then mediaType, then
 * m3uUrl. The parcel constructor reads them back in the same order, so an added field must be
 * written and read at the same position in both.
 */
package com.calsaza.stream.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the fetch-data screen is to load and where it goes after. Callers use both spellings of
 * each flag (fromMain / isFromMain): one field under both names.
 */
class FetchDataModel() : Parcelable {
    @JvmField var fromMain = false
    @JvmField var fromSetting = false
    @JvmField var fromDashboard = false
    @JvmField var jumpToDashboard = false
    @JvmField var refreshAll = false
    @JvmField var refreshEpg = false
    @JvmField var m3u = false
    var mediaType: String? = null
    var m3uUrl: String? = null

    var isFromMain get() = fromMain; set(v) { fromMain = v }
    var isFromSetting get() = fromSetting; set(v) { fromSetting = v }
    var isFromDashboard get() = fromDashboard; set(v) { fromDashboard = v }
    var isJumpToDashboard get() = jumpToDashboard; set(v) { jumpToDashboard = v }
    var isRefreshAll get() = refreshAll; set(v) { refreshAll = v }
    var isRefreshEpg get() = refreshEpg; set(v) { refreshEpg = v }
    var isM3u get() = m3u; set(v) { m3u = v }

    private constructor(parcel: Parcel) : this() {
        // The array's size must match the written array's length; Parcel.readBooleanArray throws
        // on a mismatch.
        val flags = BooleanArray(7).also { parcel.readBooleanArray(it) }
        fromMain = flags[0]; fromSetting = flags[1]; fromDashboard = flags[2]; jumpToDashboard = flags[3]
        refreshAll = flags[4]; refreshEpg = flags[5]; m3u = flags[6]
        mediaType = parcel.readString()
        m3uUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanArray(booleanArrayOf(fromMain, fromSetting, fromDashboard, jumpToDashboard, refreshAll, refreshEpg, m3u))
        parcel.writeString(mediaType)
        parcel.writeString(m3uUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FetchDataModel> {
        override fun createFromParcel(parcel: Parcel) = FetchDataModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FetchDataModel>(size)
    }
}
