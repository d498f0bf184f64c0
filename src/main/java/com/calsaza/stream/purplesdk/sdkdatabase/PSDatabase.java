/*
 * Defines the Room database that holds the SDK's channel, VOD, series, connection, user info, EPG,
 * history, design and refresh tables. Room generates the concrete subclass, which implements every
 * abstract DAO getter. The static Migration objects each move an on-disk schema one version
 * forward, from 1 up to the current 7. Room chains them in order when they are registered with the
 * database builder.
 */
package com.calsaza.stream.purplesdk.sdkdatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.AppDesignModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import converters.Converters;

import dao.AppDesignDao;
import dao.ConnectionInfoDao;
import dao.EpgDao;
import dao.EpgDescriptionDao;
import dao.HistoryDao;
import dao.LiveChannelDao;
import dao.LiveChannelForScDao;
import dao.QueriesDao;
import dao.RefreshDataDao;
import dao.SearchDao;
import dao.SeriesDao;
import dao.VodDao;
import dao.XstreamUserInfoDao;

/**
 * Version 7 must match the end of the migration chain below. Raising it needs a new Migration
 * starting from 7, or Room cannot open an older database without a destructive fallback.
 * exportSchema makes Room write each version's schema as JSON when an export location is
 * configured.
 */
@Database(
    entities = {
        LiveChannelModel.class,
        VodModel.class,
        SeriesModel.class,
        ConnectionInfoModel.class,
        XstreamUserInfoModel.class,
        EPGModel.class,
        EPGModelDescription.class,
        HistoryModel.class,
        AppDesignModel.class,
        RefreshDataModel.class,
        LiveChannelModelForSc.class
    },
    version = 7, exportSchema = true
)
@TypeConverters(Converters.class)
public abstract class PSDatabase extends RoomDatabase {
    // Room's generated subclass implements these getters, and each returned DAO runs its queries
    // against this database.
    public abstract LiveChannelDao getLiveChannelDao();
    public abstract VodDao getVodDao();
    public abstract SeriesDao getSeriesDao();
    public abstract ConnectionInfoDao getConnectionInfoDao();
    public abstract XstreamUserInfoDao getXstreamUserInfoDao();
    public abstract EpgDao getEpgDao();
    public abstract HistoryDao getHistoryDao();
    public abstract AppDesignDao getAppDesignDao();
    public abstract RefreshDataDao getRefreshDataDao();
    public abstract LiveChannelForScDao getLiveChannelForScDao();
    public abstract EpgDescriptionDao getEpgDescriptionDao();
    public abstract SearchDao getSearchDao();
    public abstract QueriesDao getQueriesDao();

    // SQLite lets ALTER TABLE add a NOT NULL column only when the column has a default. Existing
    // connection rows therefore get 0 for both createdDate and lastLoginDate.
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'createdDate' INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'lastLoginDate' INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The column names, types, nullability and key here must match what Room derives from
            // LiveChannelModelForSc. Room validates the migrated schema and throws on any
            // mismatch. IF NOT EXISTS skips creation when the table is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `channel_count_per_group` INTEGER NOT NULL, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        }
    };
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The column has no NOT NULL, so existing connections get NULL for profileColor.
            db.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'profileColor' TEXT");
        }
    };
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing history rows get NULL for category_id.
            db.execSQL("ALTER TABLE HistoryModel ADD COLUMN 'category_id' TEXT");
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // SQLite's ALTER TABLE cannot add a foreign key, so the table is dropped and rebuilt.
            // Every stored history row is deleted, and this statement throws if HistoryModel does
            // not exist.
            db.execSQL("DROP TABLE HistoryModel");
            // connectionId now references ConnectionInfoModel.uid with ON DELETE CASCADE. When
            // foreign keys are enforced, deleting a connection also deletes its history rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `stream_id` TEXT, `series_id` TEXT, `play_name` TEXT, `first_watch_at` TEXT, `last_watch_at` TEXT, `total_length` TEXT, `current_length` TEXT, `playing_url` TEXT, `player_type` TEXT, `category_id` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Each of the three tables gets a hidden column, and the default fills existing live
            // channel, VOD and series rows with 0.
            db.execSQL("ALTER TABLE LiveChannelModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE VodModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE SeriesModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
        }
    };
}
