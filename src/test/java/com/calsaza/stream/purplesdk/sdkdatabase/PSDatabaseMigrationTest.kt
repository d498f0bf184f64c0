/*
 * Builds a version-1 database file by hand from Room's exported version-7 schema, leaving out the
 * table and columns that later versions bring, and seeds one connection and one live channel. It
 * then opens the file through Room with the six migrations chained from 1 to 7. Finally it checks
 * the version, the seeded rows and the values the new columns get.
 */
package com.calsaza.stream.purplesdk.sdkdatabase

import androidx.room.Room
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PSDatabaseMigrationTest {
    /** A version-1 file (the exported version-7 tables less what the migrations add) opens at 7 with its rows. */
    @Test
    fun opensVersion1FileThroughTheMigrations() {
        val context = RuntimeEnvironment.getApplication()
        // Deleting any file left by an earlier run makes openOrCreateDatabase start empty; mkdirs
        // creates the databases folder, which may not exist yet.
        val file = context.getDatabasePath("v1.db").apply { parentFile!!.mkdirs(); delete() }
        val schema = JsonParser.parseString(File("schemas/${PSDatabase::class.java.name}/7.json").readText())
            .asJsonObject["database"].asJsonObject["entities"].asJsonArray
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            for (entity in schema.map { it.asJsonObject }) {
                val table = entity["tableName"].asString
                // Room's exported createSql keeps ${TABLE_NAME} as a placeholder, so it is
                // replaced with the real table name before running.
                if (table != "LiveChannelModelForSc") execSQL(entity["createSql"].asString.replace("\${TABLE_NAME}", table))
            }
            for ((table, columns) in mapOf("ConnectionInfoModel" to "createdDate lastLoginDate profileColor",
                    "HistoryModel" to "category_id", "LiveChannelModel" to "hidden", "VodModel" to "hidden", "SeriesModel" to "hidden")) {
                columns.split(" ").forEach { execSQL("ALTER TABLE $table DROP COLUMN $it") }
            }
            execSQL("INSERT INTO ConnectionInfoModel (uid, playlistName) VALUES (1, 'home')")
            execSQL("INSERT INTO LiveChannelModel (connection_id, channel_count_per_group, num, name, parental_control, favourite, " +
                    "default_category_index, set_as_default, archive, channelarchive) VALUES (1, 1, 1, 'News', 0, 1, 0, 0, 0, 0)")
            // The version goes into SQLite's user_version, which Room reads to choose the
            // migration path from 1 up to 7.
            version = 1
            close()
        }
        val db = Room.databaseBuilder(context, PSDatabase::class.java, file.path).allowMainThreadQueries()
            .addMigrations(PSDatabase.migration1To2, PSDatabase.migration2To3, PSDatabase.migration3To4,
                PSDatabase.migration4To5, PSDatabase.migration5To6, PSDatabase.migration6To7).build()
        val connection = db.connectionInfoDao.get(1)
        assertEquals(7, db.openHelper.readableDatabase.version)
        // createdDate was dropped before the row went in, so the existing connection must read 0
        // after the migrations.
        assertEquals("home" to 0L, connection.playlistName to connection.createdDate)
        val channel = db.liveChannelDao.query(androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM LiveChannelModel")).single()
        // favourite was stored as 1 and reads true; hidden, put back by a migration, reads false.
        assertEquals(listOf("News", "true", "false"), listOf(channel.name, "${channel.favourite}", "${channel.hidden}"))
        db.close()
    }
}
