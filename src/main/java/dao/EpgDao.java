/*
 * Holds each connection's EPG rows. They are replaced by deleting all rows of the connection and
 * then inserting the new ones.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.List;

@Dao
public interface EpgDao {
    @Insert
    void insert(List<EPGModel> rows);

    @Query("DELETE FROM EPGModel WHERE connection_id = :connectionId")
    void deleteAll(long connectionId);

    /**
     * One channel's programmes, ordered by start time.
     */
    @Query("SELECT * FROM EPGModel WHERE connection_id = :connectionId AND epg_channel_id = :epgChannelId ORDER BY start_time")
    List<EPGModel> getForChannel(long connectionId, String epgChannelId);
}
