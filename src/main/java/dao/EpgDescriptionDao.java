/*
 * Holds programme descriptions per connection and stream; delete and get use the same two keys.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.List;

@Dao
public interface EpgDescriptionDao {
    @Insert
    void insert(List<EPGModelDescription> rows);

    @Query("DELETE FROM EPGModelDescription WHERE connection_id = :connectionId AND stream_id = :streamId")
    void delete(long connectionId, String streamId);

    /**
     * Ordered by start time, earliest first.
     */
    @Query("SELECT * FROM EPGModelDescription WHERE connection_id = :connectionId AND stream_id = :streamId ORDER BY start_time")
    List<EPGModelDescription> get(long connectionId, String streamId);
}
