/*
 * Inserts series in bulk and runs queries built at run time.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.List;

@Dao
public interface SeriesDao {
    @Insert
    void insert(List<SeriesModel> rows);

    // Search, sort and category queries built by the DAO builders, values bound as parameters.
    @RawQuery
    List<SeriesModel> query(SupportSQLiteQuery query);
}
