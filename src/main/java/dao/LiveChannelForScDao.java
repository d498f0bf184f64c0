/*
 * Holds a connection's rows of this model. They are cleared and read by connection id.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;

import java.util.List;

@Dao
public interface LiveChannelForScDao {
    @Insert
    void insert(List<LiveChannelModelForSc> rows);

    @Query("DELETE FROM LiveChannelModelForSc WHERE connection_id = :connectionId")
    void deleteAll(long connectionId);

    /**
     * Rows come back in insert order, by uid.
     */
    @Query("SELECT * FROM LiveChannelModelForSc WHERE connection_id = :connectionId ORDER BY uid")
    List<LiveChannelModelForSc> getAll(long connectionId);
}
