/*
 * Builds panel request addresses as strings from a base URL and credentials. Every builder trims
 * trailing slashes from the base before adding its path, so a base with or without a final slash
 * gives the same address. Query values such as username, password and ids go through UTF-8 URL
 * encoding, while path segments and action names are added as given.
 */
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
    /**
     * Form encoding: a space becomes "+" and "&" becomes "%26".
     */
    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    @JvmStatic
    fun postUrl(base: String) = base.trimEnd('/') + "/player_api.php"

    @JvmStatic
    fun buildPostBody(username: String, password: String): MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("username", username).addFormDataPart("password", password).build()

    @JvmStatic
    fun buildGetUrl(base: String, username: String, password: String) = postUrl(base) + "?username=" + enc(username) + "&password=" + enc(password)

    @JvmStatic
    fun actionUrl(base: String, username: String, password: String, action: String) = buildGetUrl(base, username, password) + "&action=" + action

    @JvmStatic
    fun infoUrl(base: String, username: String, password: String, type: PSStreamType, streamId: String) = actionUrl(base, username, password, type.info) + "&" +
        (if (type == PSStreamType.SERIES) "series_id" else if (type == PSStreamType.CATCHUP) "stream_id" else "vod_id") + "=" + enc(streamId)

    /** A stream's address: panelName is live, movie or series. */
    @JvmStatic
    fun streamUrl(base: String, panelName: String, username: String, password: String, id: String, ext: String) = base.trimEnd('/') + "/" + panelName + "/" + username + "/" + password + "/" + id + "." + ext

    /** A catch-up address: [minutes] of the archive from [start] (ms, as the panel's UTC yyyy-MM-dd:HH-mm). */
    @JvmStatic
    fun timeshiftUrl(base: String, username: String, password: String, minutes: Long, start: Long, id: String) = base.trimEnd('/') + "/timeshift/" + username + "/" + password + "/" +
        minutes + "/" + SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(start)) + "/" + id + ".ts"

    /**
     * The guide comes from xmltv.php, with the same encoded credentials as the API calls.
     */
    @JvmStatic
    fun epgUrl(base: String, username: String, password: String) = base.trimEnd('/') + "/xmltv.php?username=" + enc(username) + "&password=" + enc(password)

    /**
     * The credentials go in the query, encoded.
     */
    @JvmStatic
    fun oneStreamLoginUrl(base: String, username: String, password: String) = base.trimEnd('/') + "/api/login?username=" + enc(username) + "&password=" + enc(password)

    /** The playlists of a MAC key. */
    @JvmStatic
    fun macKeyUrl(base: String, mac: String) = base.trimEnd('/') + "/mac_key.php?mac=" + enc(mac)

    /** A device's activation (action "activate") or its playlists (action "playlists"). */
    @JvmStatic
    fun deviceUrl(base: String, deviceId: String, action: String) = base.trimEnd('/') + "/device.php?action=" + action + "&device_id=" + enc(deviceId)

    /**
     * The shared shape of the remaining API calls is base/api/osName/path?api_key=KEY, with only
     * the key encoded.
     */
    private fun oneStream(base: String, osName: String, path: String, apiKey: String) = base.trimEnd('/') + "/api/" + osName + "/" + path + "?api_key=" + enc(apiKey)

    @JvmStatic
    fun oneStreamCategoryUrl(base: String, apiKey: String, osName: String) = oneStream(base, osName, "categories", apiKey)

    @JvmStatic
    fun oneStreamStreamUrl(base: String, apiKey: String, osName: String) = oneStream(base, osName, "streams", apiKey)

    /**
     * The stream id is encoded before it becomes the last path segment.
     */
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
