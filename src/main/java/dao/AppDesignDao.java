/*
 * A Room DAO with no methods declared.
 */
package dao;

import androidx.room.Dao;

@Dao
public interface AppDesignDao {
}
