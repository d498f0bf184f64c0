// Stand-in for the video-ad SDK's player (an outside ad service that can't be had here): it
// shows no ads and keeps no state; it only lets the app's calls run.
package com.gms.ads.vsdk

import android.content.Context
import android.view.View

/**
 * initPlayer ignores its view and returns this player.
 */
class BluePlayer(context: Context, autoPlay: Boolean, adTag: String?, brand: String, appName: String, showAds: Boolean) {
    constructor(context: Context, brand: String) : this(context, false, null, brand, "", false)

    fun initPlayer(view: View?): BluePlayer = this

    fun onRelease() {}
}
