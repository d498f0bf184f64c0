/*
 * Replaces one connection's stored content inside single Room transactions. replaceStreams inserts
 * the new rows before deleting the old ones, so flags on the old rows can be copied to matching
 * new rows first. The other writers delete first and then insert. Each runs in one transaction, so
 * readers see either the old rows or the new ones, never a mix; an exception rolls everything
 * back.
 */
package data

import androidx.sqlite.db.SimpleSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.StreamBaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

/**
 * Blocking writes of fetched rows, each replacing one connection's earlier rows of its kind.
 * Call off the main thread.
 */
class LocalDataSource(private val psDatabase: PSDatabase) {

    /**
     * Replaces the connection's channels, movies or series with [rows]. Favourites (by stream or
     * series id), parental control and hidden (by category) carry over to the new rows.
     */
    fun replaceStreams(connectionId: Long, type: PSStreamType, rows: List<StreamBaseModel>) {
        // LIVE and VOD match favourites by stream_id, and SERIES by series_id. Any other type
        // throws before anything is written.
        val (table, key) = when (type) {
            PSStreamType.LIVE -> "LiveChannelModel" to "stream_id"
            PSStreamType.VOD -> "VodModel" to "stream_id"
            PSStreamType.SERIES -> "SeriesModel" to "series_id"
            else -> throw IllegalArgumentException("No stream table for $type")
        }
        // Setting uid to 0 lets the insert assign new ids. The steps below treat every uid above
        // last as a new row.
        rows.forEach { it.uid = 0L; it.connection_id = connectionId }
        psDatabase.runInTransaction {
            // last is the highest uid in the whole table before the insert, or 0 when the table is
            // empty. For example, if old rows hold uids 1 to 500, last is 500 and the new rows
            // come after it.
            val last = psDatabase.queriesDao.count(SimpleSQLiteQuery("SELECT IFNULL(MAX(uid), 0) FROM $table"))
            @Suppress("UNCHECKED_CAST")
            when (type) {
                PSStreamType.LIVE -> psDatabase.liveChannelDao.insert(rows as List<LiveChannelModel>)
                PSStreamType.VOD -> psDatabase.vodDao.insert(rows as List<VodModel>)
                else -> psDatabase.seriesDao.insert(rows as List<SeriesModel>)
            }
            // For each flag, a new row gets it when an old row of the same connection with the
            // same key had it. An old favourite with stream_id 42 makes the new stream_id 42 a
            // favourite. Parental control and hidden carry over by category_id.
            for ((flag, column) in listOf("favourite" to key, "parental_control" to "category_id", "hidden" to "category_id")) {
                execute("UPDATE $table SET $flag = 1 WHERE connection_id = ? AND uid > ? AND $column IN " +
                        "(SELECT $column FROM $table WHERE connection_id = ? AND uid <= ? AND $flag = 1)",
                    connectionId, last, connectionId, last)
            }
            // Removes only this connection's old rows; rows of other connections are left alone.
            execute("DELETE FROM $table WHERE connection_id = ? AND uid <= ?", connectionId, last)
        }
    }

    /**
     * An empty list leaves the connection with no EPG rows.
     */
    fun replaceEpg(connectionId: Long, rows: List<EPGModel>) = psDatabase.runInTransaction {
        rows.forEach { it.connection_id = connectionId }
        psDatabase.epgDao.deleteAll(connectionId)
        psDatabase.epgDao.insert(rows)
    }

    /** Writes the connection's refresh record of [type]: [count] items, updated now. */
    fun saveRefreshData(connectionId: Long, type: PSStreamType, count: Int) = psDatabase.runInTransaction {
        psDatabase.refreshDataDao.delete(connectionId, type)
        psDatabase.refreshDataDao.insert(RefreshDataModel().also {
            it.connectionId = connectionId
            it.streamType = type
            it.count = count
            // The time of the write becomes the refresh time.
            it.updated_at = System.currentTimeMillis()
        })
    }

    fun saveUserInfo(connectionId: Long, info: XstreamUserInfoModel) = psDatabase.runInTransaction {
        // uid 0 makes the insert assign a new id.
        info.uid = 0L
        info.connection_id = connectionId
        psDatabase.xstreamUserInfoDao.delete(connectionId)
        psDatabase.xstreamUserInfoDao.insert(info)
    }

    /**
     * Binds the arguments to the ? marks in order, runs the statement, returns the number of rows
     * changed, and closes the statement through use.
     */
    private fun execute(sql: String, vararg args: Any?) = psDatabase.compileStatement(sql).use {
        SimpleSQLiteQuery.bind(it, args)
        it.executeUpdateDelete()
    }
}
