/*
 * Runs built SQL that returns one value or one column.
 */
package dao;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Single-value queries that the DAO builders build, values bound as parameters.
 */
@Dao
public interface QueriesDao {
    /**
     * Returns the first column of the first row as a long; LocalDataSource reads MAX(uid) this
     * way.
     */
    @RawQuery
    long count(SupportSQLiteQuery query);

    @RawQuery
    List<String> strings(SupportSQLiteQuery query);
}
