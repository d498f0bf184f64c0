package api

import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The panel addresses: Xtream-style player_api.php and the OneStream API, from a panel's base URL. */
object RequestUrls {
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @JvmStatic
    fun postUrl(base: String) = base.trimEnd('/') + "/player_api.php"

    @JvmStatic
    fun buildPostBody(username: String, pwd: String): MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("username", username).addFormDataPart("password", pwd).build()

    @JvmStatic
    fun buildGetUrl(base: String, un: String, pwd: String) = postUrl(base) + "?username=" + enc(un) + "&password=" + enc(pwd)

    @JvmStatic
    fun actionUrl(base: String, un: String, pwd: String, action: String) = buildGetUrl(base, un, pwd) + "&action=" + action

    @JvmStatic
    fun infoUrl(base: String, un: String, pwd: String, type: PSStreamType, streamId: String) = actionUrl(base, un, pwd, type.info) + "&" +
        (if (type == PSStreamType.SERIES) "series_id" else if (type == PSStreamType.CATCHUP) "stream_id" else "vod_id") + "=" + enc(streamId)

    /** A stream's address: nm is live, movie or series. */
    @JvmStatic
    fun streamUrl(base: String, nm: String, un: String, pwd: String, id: String, ext: String) = base.trimEnd('/') + "/" + nm + "/" + un + "/" + pwd + "/" + id + "." + ext

    /** A catch-up address: [minutes] of the archive from [start] (ms, as the panel's UTC yyyy-MM-dd:HH-mm). */
    @JvmStatic
    fun timeshiftUrl(base: String, un: String, pwd: String, minutes: Long, start: Long, id: String) = base.trimEnd('/') + "/timeshift/" + un + "/" + pwd + "/" +
        minutes + "/" + SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(start)) + "/" + id + ".ts"

    @JvmStatic
    fun epgUrl(base: String, un: String, pwd: String) = base.trimEnd('/') + "/xmltv.php?username=" + enc(un) + "&password=" + enc(pwd)

    @JvmStatic
    fun oneStreamLoginUrl(base: String, un: String, pwd: String) = base.trimEnd('/') + "/api/login?username=" + enc(un) + "&password=" + enc(pwd)

    /** The playlists of a MAC key. */
    @JvmStatic
    fun macKeyUrl(base: String, mac: String) = base.trimEnd('/') + "/mac_key.php?mac=" + enc(mac)

    /** A device's activation (action "activate") or its playlists (action "playlists"). */
    @JvmStatic
    fun deviceUrl(base: String, deviceId: String, action: String) = base.trimEnd('/') + "/device.php?action=" + action + "&device_id=" + enc(deviceId)

    private fun oneStream(base: String, osName: String, path: String, apiKey: String) = base.trimEnd('/') + "/api/" + osName + "/" + path + "?api_key=" + enc(apiKey)

    @JvmStatic
    fun oneStreamCategoryUrl(base: String, apiKey: String, osName: String) = oneStream(base, osName, "categories", apiKey)

    @JvmStatic
    fun oneStreamStreamUrl(base: String, apiKey: String, osName: String) = oneStream(base, osName, "streams", apiKey)

    @JvmStatic
    fun oneStreamInfoUrl(base: String, apiKey: String, osName: String, streamId: String) = oneStream(base, osName, "info/" + enc(streamId), apiKey)

    /** TMDB's address is a setting (system property tmdb.url), pointing at this machine by default. */
    @JvmStatic
    fun tmdbUrl(tmdbName: String, id: String, apiKey: String) = System.getProperty("tmdb.url", "http://127.0.0.1:8080/3/").trimEnd('/') +
        "/" + tmdbName + "/" + enc(id) + "?api_key=" + enc(apiKey) + "&append_to_response=credits,images&include_image_language=en,null"

    /** A TMDB image (file path as TMDB gives it) at its original size; the address is the setting tmdb.image.url. */
    @JvmStatic
    fun tmdbImageUrl(path: String?) = System.getProperty("tmdb.image.url", "http://127.0.0.1:8080/t/p/original") + path
}
