/*
 * Keeps when each connection's content of each type was last refreshed.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import java.util.List;

@Dao
public interface RefreshDataDao {
    @Insert
    void insert(RefreshDataModel refreshData);

    /**
     * saveRefreshData deletes here before inserting, which keeps one record per connection and
     * type.
     */
    @Query("DELETE FROM RefreshDataModel WHERE connectionId = :connectionId AND streamType = :type")
    void delete(long connectionId, PSStreamType type);

    /**
     * Returns null when the pair has no record.
     */
    @Query("SELECT * FROM RefreshDataModel WHERE connectionId = :connectionId AND streamType = :type LIMIT 1")
    RefreshDataModel get(long connectionId, PSStreamType type);

    @Query("SELECT * FROM RefreshDataModel WHERE connectionId = :connectionId")
    List<RefreshDataModel> getAll(long connectionId);
}
