/*
 * Tests PurpleSDK without the app. Each test gets a new PanelServer, a Koin context holding only
 * the application Context and the SDK module, and a freshly initialized SDK. run turns each
 * outcome into ok or err followed by the value or error code, and await pumps the main looper
 * until a callback delivers a result. Row counts use raw SQL filtered by the current connection's
 * uid and run off the test thread.
 */
package com.calsaza.stream.purplesdk

import android.content.Context
import android.os.Looper
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdkrequest.PSFetchDataRequest
import com.calsaza.stream.purplesdk.sdkrequest.PSLoginRequest
import data.PsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PanelServer
import state.ConnectionState
import java.util.concurrent.Executors

/** The SDK against the stand-in panel: logins, fetches into the database, details, TMDB, profile switch. */
@RunWith(RobolectricTestRunner::class)
class PurpleSdkTest {
    private lateinit var server: PanelServer
    private val base get() = server.baseUrl()

    @Before
    fun setUp() {
        server = PanelServer.start(0)
        // Set before initialize, whose config loading the setup waits on below.
        System.setProperty("panel.url", "$base/")
        System.setProperty("tmdb.url", "$base/3/")
        // ConnectionState is global and would otherwise carry the previous test's connection into
        // this one.
        ConnectionState.connection = null
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { app } }, getPurpleSdkKoinModule()) }
        PurpleSDK.initialize(app, true, "English", false)
        // A background thread polls PsData until the config's DNS list is filled and then
        // completes await, so the DNS login tests find their entries; await fails after 10 seconds
        // if the list stays empty.
        await<Unit> { done -> Thread { while (GlobalContext.get().get<PsData>().config.dnsArray.isEmpty()) Thread.sleep(5); done(Unit) }.start() }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Runs the main looper until the request started by [start] answers. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // A private sentinel marks "no answer yet", so a callback that delivers null still ends
        // the wait.
        val none = Any()
        var result: Any? = none
        start { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === none && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no answer", result !== none)
        return result as T
    }

    /**
     * Both overloads reduce the outcome to one string, such as ok2 or err7, so tests compare
     * success values and error codes in the same way.
     */
    private fun run(req: PSLoginRequest): String = await { done -> req.onResponse { done("ok$it") }.onError { done("err${it.errorCode}") }.execute() }
    private fun run(req: PSFetchDataRequest): String = await { done -> req.onResponse { done("ok$it") }.onError { done("err${it.errorCode}") }.execute() }

    /**
     * The table name is pasted into the SQL while the uid is bound. The query throws if no
     * connection is current.
     */
    private fun count(table: String): Long = Executors.newSingleThreadExecutor().submit<Long> {
        GlobalContext.get().get<PSDatabase>().queriesDao.count(SimpleSQLiteQuery("SELECT COUNT(*) FROM $table WHERE connection_id = ?", arrayOf(PurpleSDK.connection!!.uid)))
    }.get()

    private fun xstream(user: String, pwd: String) = run(PurpleSDK.xstreamLogin(base).setUsername(user).setPassword(pwd).setPlaylistName("P"))

    @Test
    fun xstreamLoginSavesTheConnectionOnce() {
        // A wrong password and a refused user each give their own error code before the good login
        // succeeds.
        assertEquals("err7", xstream("demo", "wrong"))
        assertEquals("err4", xstream("old", "old123"))
        assertEquals("ok2", xstream("demo", "demo123"))
        assertEquals(base, PurpleSDK.getConnection()!!.domainUrl)
        assertEquals(1L, count("XstreamUserInfoModel"))
        // Repeating the same successful login gives an error, and the row count checked above
        // stays at one.
        assertEquals("err3", xstream("demo", "demo123"))
    }

    @Test
    fun oneStreamLoginKeepsTheTokenForFetches() {
        assertEquals("err7", run(PurpleSDK.oneStreamLogin(base).setUsername("demo").setPassword("nope")))
        assertEquals("ok2", run(PurpleSDK.oneStreamLogin(base).setUsername("demo").setPassword("demo123")))
        // The OneStream login keeps its token on the connection as apiKey, and the channel fetch
        // that follows uses it.
        assertEquals("os-demo-4f1c", PurpleSDK.connection!!.apiKey)
        assertEquals("ok3", run(PurpleSDK.fetchLiveTv()))
        assertEquals(4L, count("LiveChannelModel"))
    }

    @Test
    fun dnsLoginByTitleOrByTheList() {
        // setDns picks a config DNS entry by title, and an unknown title fails even with good
        // credentials.
        assertEquals("err11", run(PurpleSDK.dnsLogin("demo", "demo123").setDns("Nowhere")))
        assertEquals("err7", run(PurpleSDK.dnsLogin("demo", "nope")))
        assertEquals("ok2", run(PurpleSDK.dnsLogin("demo", "demo123").setDns("Backup")))
        // Choosing the Backup entry logs in under the /backup path and stores LOGIN_WITH_CODE as
        // the login type.
        assertEquals("$base/backup", PurpleSDK.connection!!.domainUrl)
        assertEquals(PSLoginType.LOGIN_WITH_CODE, PurpleSDK.connection!!.loginType)
        // Without setDns the list is used, and this user's login lands on the plain base address.
        // setPlaylistName sets the stored playlist name.
        assertEquals("ok2", run(PurpleSDK.dnsLogin("alice", "wonder").setPlaylistName("A")))
        assertEquals(base, PurpleSDK.connection!!.domainUrl)
        assertEquals("A", PurpleSDK.connection!!.playlistName)
    }

    @Test
    fun macKeyAndDeviceLoginsSaveTheirPlaylists() {
        assertEquals("err8", run(PSLoginRequest(PSLoginType.MAC_KEY, base, "00:00:00:00:00:00", null)))
        // The first MAC is refused by the server; the second logs in, and the playlist name and
        // user come from the server's answer.
        assertEquals("ok1", run(PSLoginRequest(PSLoginType.MAC_KEY, base, "00:1A:79:00:00:01", null)))
        assertEquals(listOf("Home", "demo", PSLoginType.MAC_KEY), PurpleSDK.connection!!.run { listOf(playlistName, username, loginType) })
        assertEquals("err7", run(PSLoginRequest(PSLoginType.ACTIVATE_DEVICE, base, "TV-9999", null)))
        // Device activation likewise takes the playlist name and user from the server once a known
        // code is given.
        assertEquals("ok1", run(PSLoginRequest(PSLoginType.ACTIVATE_DEVICE, base, "TV-0001", null)))
        assertEquals(listOf("Living room", "alice", PSLoginType.ACTIVATE_DEVICE), PurpleSDK.connection!!.run { listOf(playlistName, username, loginType) })
    }

    @Test
    fun fetchesFillTheDatabase() {
        // A fetch with no current connection gives an error.
        assertEquals("err5", run(PurpleSDK.fetchVod()))
        xstream("demo", "demo123")
        for (req in listOf(PurpleSDK.fetchLiveTv(), PurpleSDK.fetchVod(), PurpleSDK.fetchSeries(), PurpleSDK.fetchEpg())) assertEquals("ok3", run(req))
        // Counts are filtered by the current connection, so only this login's rows are counted.
        assertEquals(listOf(4L, 3L, 2L), listOf(count("LiveChannelModel"), count("VodModel"), count("SeriesModel")))
        // The guide count only has to be positive.
        assertTrue(count("EPGModel") > 0)
    }

    @Test
    fun vodAndSeriesDetails() {
        xstream("demo", "demo123")
        val vod = await<MediaInfoModel?> { done -> PurpleSDK.getVodDetails("101").onDescriptionResponse(done).execute() }!!
        assertEquals("9001", vod.tmdb_id)
        // The movie link is built as base/movie/user/password/id.ext, and getMovieUrl builds the
        // same link from the id and extension using the current connection.
        assertEquals("$base/movie/demo/demo123/101.mp4", vod.playingLinkList[0].link)
        assertEquals(vod.playingLinkList[0].link, PurpleSDK.getMovieUrl("101", "mp4"))
        val series = await<MediaInfoModel?> { done -> PurpleSDK.getSeriesDetails("301").onDescriptionResponse(done).execute() }!!
        assertEquals(listOf("1", "2"), series.seriesInfoModel!!.seasonList)
        // The episode list spans both seasons: season 1's two episodes come first, so index 2 is
        // season 2's first episode, with its own extension.
        assertEquals("$base/series/demo/demo123/3021.mkv", series.seriesInfoModel!!.episodesList!![2].link)
    }

    @Test
    fun tmdbDetails() {
        // The TMDB address points at the server, which answers this key but rejects "bad" in the
        // series lookup below.
        val movie = await<TmdbModel?> { done -> PurpleSDK.getVodTMDBDetails("YOUR_TMDB_API_KEY", "9001", "").onTmdbResponse(done).execute() }!!
        assertEquals("Mara", movie.credits!!.cast!![0].character)
        // iso6391 is the logo's language code; checking it confirms that nested image lists are
        // parsed.
        assertEquals("en", movie.images!!.logos!![0].iso6391)
        assertEquals("err1", run(PurpleSDK.getSeriesTMDBDetails("bad", "7001", "")))
    }

    @Test
    fun switchProfileMakesASavedConnectionCurrent() {
        // Two logins leave two saved connections with the later one current. Switching by uid
        // makes the first current again, and an unknown uid fails.
        xstream("demo", "demo123")
        val demo = PurpleSDK.connection!!.uid
        xstream("alice", "wonder")
        assertEquals("ok5", run(PurpleSDK.switchProfile(demo)))
        assertEquals(demo, PurpleSDK.connection!!.uid)
        assertEquals("err5", run(PurpleSDK.switchProfile(999)))
    }
}
