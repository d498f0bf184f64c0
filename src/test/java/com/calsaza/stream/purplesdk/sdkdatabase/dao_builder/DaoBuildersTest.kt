/*
 * Saves live, movie and series rows for two connections through SyncManager into a fresh in-memory
 * PSDatabase. It then asks the DAO builders bound to one connection for categories, counts, pages,
 * favourites, locks, refresh records, EPG and user info. Builders get the IO scope and answer
 * through a callback on the main looper, so await idles that looper until the single answer
 * arrives. SyncManager learns which connection owns a save from ConnectionState.connection, which
 * save sets and then puts back to home. Both connections reuse stream ids 11 and 21, so each check
 * also shows rows don't cross connections.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import android.os.Looper
import androidx.room.Room
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import data.LocalDataSource
import data.SyncManager
import helpers.SdkPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ConnectionState

/** Rows of two connections are saved through SyncManager; the builders of connection 1 see only its own. */
@RunWith(RobolectricTestRunner::class)
class DaoBuildersTest {
    private lateinit var db: PSDatabase
    private lateinit var sync: SyncManager
    /**
     * SupervisorJob keeps one failed builder job from cancelling the others running in the same
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val home = ConnectionInfoModel().apply { playlistName = "home" }
    private val other = ConnectionInfoModel().apply { playlistName = "other" }
    /**
     * Ids "1" and "2" name News and Sports; the stream JSON below points at them through
     * category_id.
     */
    private val categories = listOf(CategoryModel(0, "1", "News"), CategoryModel(1, "2", "Sports"))
    /**
     * The added values 100, 300 and 200 give the recently-added order BBC News, CNN, Sky Sports.
     */
    private val live = """[{"num":1,"name":"Sky Sports","stream_id":11,"category_id":"2","added":"100"},
        {"num":2,"name":"BBC News","stream_id":12,"category_id":"1","added":"300"},
        {"num":3,"name":"CNN","stream_id":13,"category_id":"1","added":"200"}]"""

    @Before
    fun setUp() {
        // A new in-memory database per test keeps rows from carrying over between tests;
        // main-thread queries are allowed because setUp inserts directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).allowMainThreadQueries().build()
        sync = SyncManager(db, SdkPreferences(), LocalDataSource(db))
        // The ids that insert returns become the uids that the saves and builders filter by.
        db.runInTransaction { home.uid = db.connectionInfoDao.insert(home); other.uid = db.connectionInfoDao.insert(other) }
        // other is saved first with the same stream ids home uses later, so home's saves must
        // leave its rows in place.
        save(other, PSStreamType.LIVE, """[{"name":"Other","stream_id":11,"category_id":"1"}]""")
        save(other, PSStreamType.VOD, """[{"name":"Other film","stream_id":21,"category_id":"1"}]""")
        save(home, PSStreamType.LIVE, live)
        save(home, PSStreamType.VOD, """[{"name":"Alpha","stream_id":21,"category_id":"1","rating":"5.5"},
            {"name":"Beta","stream_id":22,"category_id":"1","rating":"8"},{"name":"Gamma","stream_id":23,"category_id":"2","rating":"7"}]""")
        save(home, PSStreamType.SERIES, """[{"name":"Show","series_id":31,"category_id":"2"}]""")
    }

    @After
    fun tearDown() = db.close()

    private fun save(connection: ConnectionInfoModel, type: PSStreamType, json: String) {
        // SyncManager takes the owning connection from ConnectionState; putting home back keeps
        // home current for later calls such as saveEpg and saveUserInfo.
        ConnectionState.connection = connection
        sync.saveStreams(type, categories, json)
        ConnectionState.connection = home
    }

    /** Waits for a builder's answer, which must come on the main thread. */
    private fun <R> await(call: ((R) -> Unit) -> Unit): R {
        // Each answer is recorded after asserting it came on the main looper; single() then fails
        // on no answer or on more than one.
        val answers = ArrayList<R>()
        call { assertSame(Looper.getMainLooper(), Looper.myLooper()); answers.add(it) }
        // For up to 5 seconds, every 2 ms the main looper is idled so that callbacks posted to it
        // get to run.
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answers.single()
    }

    private fun liveTv() = LiveTvDaoBuilder(scope, db, home)
    private fun vod() = VodDaoBuilder(scope, db, home)

    @Test
    fun liveCategoriesCountsAndSearchSeeOnlyTheCurrentConnection() {
        val categories = await<List<com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel>> { liveTv().searchAndSortCategory(onDbOperation = it) }
        // News holds BBC News and CNN (category 1) and Sports only Sky Sports; other's channel is
        // not counted.
        assertEquals(listOf("News" to 2L, "Sports" to 1L), categories.map { it.category_name to it.channel_count_per_group })
        assertEquals(listOf("Sports", "News"), await { liveTv().searchAndSortCategory("", PSSortOption.ZtoA, onDbOperation = it) }.map { it.category_name })
        // The search "spo" finds Sports, so case is ignored.
        assertEquals(listOf("Sports"), await { liveTv().searchAndSortCategory("spo", onDbOperation = it) }.map { it.category_name })
        assertEquals(3L, await { liveTv().searchAndSortCount(onDbOperation = it) })
        // With "1" as the first argument only the two channels of category 1 count.
        assertEquals(2L, await { liveTv().searchAndSortCount("1", onDbOperation = it) })
        assertEquals(listOf("BBC News", "CNN", "Sky Sports"), await { liveTv().searchAndSortPage(onDbOperation = it) }.map { it.name })
        // RECENTLY_ADDED orders by added descending (300, 200, 100), and limit 2 cuts off Sky
        // Sports.
        assertEquals(listOf("BBC News", "CNN"), await { liveTv().searchAndSortPage(sort = PSSortOption.RECENTLY_ADDED, offset = 0, limit = 2, onDbOperation = it) }.map { it.name })
        assertEquals(1L, await { LiveTvDaoBuilder(scope, db, other).searchAndSortCount(onDbOperation = it) })
        // A null connection matches no rows and counts 0.
        assertEquals(0L, await { LiveTvDaoBuilder(scope, db, null).searchAndSortCount(onDbOperation = it) })
    }

    @Test
    fun vodSortAndFavouritesStayWithTheConnection() {
        // RATING puts the highest first: 8 (Beta), 7 (Gamma), 5.5 (Alpha).
        assertEquals(listOf("Beta", "Gamma", "Alpha"), await { vod().searchAndSortPage(sort = PSSortOption.RATING, onDbOperation = it) }.map { it.name })
        // "ET" finds Beta, so the name search ignores case.
        assertEquals(listOf("Beta"), await { vod().searchAndSortPage(search = "ET", onDbOperation = it) }.map { it.name })
        // Favouriting stream 21 for home must leave other's stream 21, with the same id, unmarked,
        // as the next two counts show.
        await<Unit> { cb -> vod().updateFavourite("21", true) { cb(Unit) } }
        assertEquals(1L, await { vod().getFavoriteCount(onDbOperation = it) })
        assertEquals(0L, await { VodDaoBuilder(scope, db, other).getFavoriteCount(onDbOperation = it) })
        await<Unit> { cb -> SeriesDaoBuilder(scope, db, home).updateFavourite("31", true) { cb(Unit) } }
        // getFavorites answers items that are not typed as SeriesModel, so each is cast to read
        // its name.
        assertEquals(listOf("Show"), await { FavoriteDaoBuilder(scope, db, home).getFavorites(PSStreamType.SERIES, it) }.map { (it as com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel).name })
    }

    @Test
    fun parentalHiddenAndFavouriteFlagsOutliveARefetch() {
        // Lock category 2 (Sports), hide "1" and favourite stream 13 (CNN), then refetch the same
        // JSON to see that the flags survive the save.
        await<Unit> { cb -> liveTv().updateParentalControl("2", true) { cb(Unit) } }
        await<Unit> { cb -> liveTv().updateHidden("1", true) { cb(Unit) } }
        await<Unit> { cb -> liveTv().updateFavourite("13", true) { cb(Unit) } }
        save(home, PSStreamType.LIVE, live)
        assertEquals(listOf(false, true), await { liveTv().searchAndSortCategory(onDbOperation = it) }.map { it.parental_control })
        // Only one of the three channels still counts after hiding "1".
        assertEquals(1L, await { liveTv().searchAndSortCount(onDbOperation = it) })
        // With the parental flag the locked category (Sports) and its channel are left out.
        assertEquals(listOf("News"), await { liveTv().searchAndSortCategory(parental = true, onDbOperation = it) }.map { it.category_name })
        // With parental on, the one channel left, Sky Sports in locked Sports, drops too, giving
        // 0.
        assertEquals(0L, await { liveTv().searchAndSortCount(parental = true, onDbOperation = it) })
        assertEquals(1L, await { liveTv().getTotalFavouriteLiveTvCount(it) })
        // Locked categories come back as their category ids.
        assertEquals(listOf("2"), await { ParentLockDaoBuilder(scope, db, home).getLockedCategories(PSStreamType.LIVE, it) })
        // other's rows, saved with the same category ids, keep no lock and still count their one
        // channel.
        assertEquals(listOf(false), await { LiveTvDaoBuilder(scope, db, other).searchAndSortCategory(onDbOperation = it) }.map { it.parental_control })
        assertEquals(1L, await { LiveTvDaoBuilder(scope, db, other).searchAndSortCount(onDbOperation = it) })
    }

    @Test
    fun refreshRecordsConnectionsUserInfoAndEpg() {
        val before = System.currentTimeMillis()
        // A minimal XMLTV document with one channel and one programme, its times carrying a zone
        // offset.
        sync.saveEpg("""<tv><channel id="bbc"><display-name>BBC</display-name></channel>
            <programme start="20240101120000 +0000" stop="20240101130000 +0000" channel="bbc"><title>Noon</title><desc>News at noon</desc></programme></tv>""".byteInputStream())
        val refresh = RefreshDataDaoBuilder(scope, db, home)
        // Each save leaves a refresh record per type and connection, counting the rows saved: 3
        // live for home, 1 for other.
        val liveRecord = await { refresh.isRefreshModelAvailable(PSStreamType.LIVE, it) }!!
        assertEquals(3, liveRecord.count)
        assertEquals(1, await { RefreshDataDaoBuilder(scope, db, other).isRefreshModelAvailable(PSStreamType.LIVE, it) }!!.count)
        // other never saved series, so it has no record.
        assertNull(await { RefreshDataDaoBuilder(scope, db, other).isRefreshModelAvailable(PSStreamType.SERIES, it) })
        assertEquals(1, await { refresh.isRefreshModelAvailable(PSStreamType.EPG, it) }!!.count)
        // home has four records: live, movies, series and EPG.
        assertEquals(4, await { refresh.getRefreshData(it) }.size)
        val programme = await { EpgDaoBuilder(scope, db, home).getEpg("bbc", it) }.single()
        // The +0000 start time comes back as epoch milliseconds, and desc becomes the description.
        assertEquals(listOf("Noon", "News at noon", "1704110400000"), listOf(programme.title, programme.description, "${programme.start_time}"))
        // updated_at is only checked to be no more than a minute before the test began.
        assertEquals(true, liveRecord.updated_at >= before - 60_000)
        // saveUserInfo goes to ConnectionState's connection, home, so other stays without user
        // info.
        sync.saveUserInfo("""{"username":"ann","status":"Active","exp_date":"1700000000","is_trial":"0","active_cons":"1","max_connections":"2"}""")
        val info = await { XstreamUserInfoDaoBuilder(scope, db, home).getXstreamUserInfo(it) }!!
        // The panel's keys land in differently named fields: status in account_status, exp_date in
        // expiry_date, is_trial in set_is_trial, and so on.
        assertEquals(listOf("ann", "Active", "1700000000", "0", "1", "2"),
            listOf(info.username, info.account_status, info.expiry_date, info.set_is_trial, info.active_connection, info.max_connection))
        assertNull(await { XstreamUserInfoDaoBuilder(scope, db, other).getXstreamUserInfo(it) })
        assertEquals(2L, await { ConnectionDaoBuilder(scope, db).countConnections(it) })
        assertEquals(setOf("home", "other"), await { ConnectionDaoBuilder(scope, db).getAllConnections(it) }.map { it.playlistName }.toSet())
    }
}
