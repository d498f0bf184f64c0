/*
 * Holds a connection's account info, which is replaced by deleting and then inserting.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

@Dao
public interface XstreamUserInfoDao {
    @Insert
    void insert(XstreamUserInfoModel info);

    @Query("DELETE FROM XstreamUserInfoModel WHERE connection_id = :connectionId")
    void delete(long connectionId);

    /**
     * Returns null when the connection has no info saved.
     */
    @Query("SELECT * FROM XstreamUserInfoModel WHERE connection_id = :connectionId LIMIT 1")
    XstreamUserInfoModel get(long connectionId);
}
