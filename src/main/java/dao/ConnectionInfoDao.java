/*
 * Reads and writes saved connections. Lookups by uid or by domain and username return null when
 * nothing matches.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.List;

@Dao
public interface ConnectionInfoDao {
    @Insert
    long insert(ConnectionInfoModel connection);

    @Update
    void update(ConnectionInfoModel connection);

    /**
     * The most recent login comes first; rows with the same date keep uid order.
     */
    @Query("SELECT * FROM ConnectionInfoModel ORDER BY lastLoginDate DESC, uid")
    List<ConnectionInfoModel> getAll();

    @Query("SELECT COUNT(*) FROM ConnectionInfoModel")
    long count();

    @Query("SELECT * FROM ConnectionInfoModel WHERE uid = :uid")
    ConnectionInfoModel get(long uid);

    /**
     * Only the first match is returned, so duplicate domain and username rows give just one of
     * them.
     */
    @Query("SELECT * FROM ConnectionInfoModel WHERE domainUrl = :domainUrl AND username = :username LIMIT 1")
    ConnectionInfoModel find(String domainUrl, String username);
}
