/*
 * Holds the watch history, one list per connection and stream type.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import java.util.List;

@Dao
public interface HistoryDao {
    /**
     * A row with an existing primary key is replaced; the row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(HistoryModel history);

    /**
     * The most recently watched item comes first.
     */
    @Query("SELECT * FROM HistoryModel WHERE connectionId = :connectionId AND stream_type = :type ORDER BY last_watch_at DESC")
    List<HistoryModel> get(long connectionId, PSStreamType type);
}
