/*
 * Turns panel responses into database rows for the connection held in ConnectionState and hands
 * them to LocalDataSource, which replaces that connection's earlier rows and records the count.
 * Stream lists are decoded by Gson into the model class for their kind, labelled with category
 * names and per-category counts, and ordered by category position. An XMLTV guide is read with a
 * pull parser into programme rows. Each save reads the connection id only after parsing, so with
 * no current connection it throws IllegalStateException and writes nothing.
 */
package data

import android.util.Xml
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.StreamBaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import helpers.SdkPreferences
import org.xmlpull.v1.XmlPullParser
import state.ConnectionState
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Saves what a fetch brings for the current connection (ConnectionState), replacing that
 * connection's earlier rows of the same kind, and writes the refresh record of each kind.
 * Blocking: call off the main thread.
 */
class SyncManager(
    private val psDatabase: PSDatabase,
    private val sdkPreferences: SdkPreferences,
    private val localDataSource: LocalDataSource
) {
    /**
     * One Gson instance serves every decode in this class.
     */
    private val gson = Gson()

    /**
     * Read again on every access, so a switch made through SessionManager between two saves
     * changes which connection the later rows belong to; checkNotNull throws IllegalStateException
     * with this message when no connection is current.
     */
    private val connectionId: Long
        get() = checkNotNull(ConnectionState.connection) { "No current connection" }.uid

    /**
     * Saves the stream list of [type] (LIVE, VOD or SERIES: the panel's JSON array, as a String
     * or a parsed JsonElement) under [categories]: rows come in category order and carry their
     * category's name and size. Gives the number of rows saved.
     */
    fun saveStreams(type: PSStreamType, categories: List<CategoryModel>, streams: Any?): Int {
        // A JsonElement is used as it is; anything else, such as the raw response String, is
        // turned into text with toString and parsed as JSON.
        val json = streams as? JsonElement ?: JsonParser.parseString(streams.toString())
        // The type picks the model class Gson fills; any other kind, EPG for instance, has no
        // stream table and is rejected before anything is written.
        val rows: List<StreamBaseModel> = when (type) {
            PSStreamType.LIVE -> gson.fromJson(json, Array<LiveChannelModel>::class.java).toList()
            PSStreamType.VOD -> gson.fromJson(json, Array<VodModel>::class.java).toList()
            PSStreamType.SERIES -> gson.fromJson(json, Array<SeriesModel>::class.java).toList()
            else -> throw IllegalArgumentException("No stream table for $type")
        }
        // Categories are indexed by id; when two share an id, the one later in the list wins.
        val byId = categories.associateBy { it.categoryId }
        // Counts come from the streams themselves: three rows with category_id 5 each get
        // channel_count_per_group 3, whether or not category 5 is in categories.
        val sizes = rows.groupingBy { it.category_id }.eachCount()
        rows.forEach {
            // A row whose category id is not in the list gets a null category_name but still gets
            // its count.
            it.category_name = byId[it.category_id]?.categoryName
            // sizes was built from these same rows, so every row's id is a key there and the
            // lookup always succeeds, a null id included.
            it.channel_count_per_group = sizes[it.category_id]!!.toLong()
        }
        // sortedBy is stable, so rows keep their response order within a category, and rows of
        // unknown categories sort last through Int.MAX_VALUE. For example, with categoryIndex 0
        // for id 7 and 1 for id 5, every id 7 row comes before every id 5 row.
        val sorted = rows.sortedBy { byId[it.category_id]?.categoryIndex ?: Int.MAX_VALUE }
        val id = connectionId
        // The rows are replaced before the refresh record is written, so the recorded count
        // matches the number of rows stored.
        localDataSource.replaceStreams(id, type, sorted)
        localDataSource.saveRefreshData(id, type, sorted.size)
        return sorted.size
    }

    /** Saves an XMLTV guide (programme start/stop/channel, title, desc). Gives the number of programmes. */
    fun saveEpg(xmltv: InputStream): Int {
        // The pattern reads fourteen digits, a space and a numeric offset; Locale.US keeps parsing
        // the same whatever the device locale is.
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val parser = Xml.newPullParser().apply { setInput(xmltv, null) }
        val rows = ArrayList<EPGModel>()
        // Only start tags are acted on; title and desc attach to the most recently opened
        // programme, and lastOrNull drops any that come before the first programme.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "programme" -> rows.add(EPGModel().apply {
                    epg_channel_id = parser.getAttributeValue(null, "channel")
                    // A missing or unparsable start or stop attribute throws out of the method, so
                    // one bad programme discards the whole guide and nothing is saved.
                    start_time = time.parse(parser.getAttributeValue(null, "start"))!!.time
                    end_time = time.parse(parser.getAttributeValue(null, "stop"))!!.time
                })
                "title" -> rows.lastOrNull()?.title = parser.nextText()
                "desc" -> rows.lastOrNull()?.description = parser.nextText()
            }
        }
        val id = connectionId
        // Same order as for streams: the rows are replaced first, then the EPG refresh record is
        // written with their count.
        localDataSource.replaceEpg(id, rows)
        localDataSource.saveRefreshData(id, PSStreamType.EPG, rows.size)
        return rows.size
    }

    /** Writes the refresh record of [type] by itself (count items, updated now). */
    fun saveRefreshData(type: PSStreamType, count: Int) = localDataSource.saveRefreshData(connectionId, type, count)

    /** Saves the panel's user_info object (String or JsonElement) for the current connection. */
    fun saveUserInfo(userInfo: Any?) {
        // Takes a String or a JsonElement in the same way as saveStreams, decodes it into one
        // XstreamUserInfoModel and stores it under the current connection id.
        val json = userInfo as? JsonElement ?: JsonParser.parseString(userInfo.toString())
        localDataSource.saveUserInfo(connectionId, gson.fromJson(json, XstreamUserInfoModel::class.java))
    }
}
