/*
 * Inserts movies in bulk and runs queries built at run time.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.List;

@Dao
public interface VodDao {
    @Insert
    void insert(List<VodModel> rows);

    // Search, sort and category queries built by the DAO builders, values bound as parameters.
    @RawQuery
    List<VodModel> query(SupportSQLiteQuery query);
}
