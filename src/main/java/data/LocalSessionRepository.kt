/*
 * Reads and writes saved connection rows through the database's connection DAO, and finds the
 * connection to restore from the id kept in SdkPreferences. saveConnection chooses between insert
 * and update by the model's uid and writes the resulting uid back onto the model, so the same
 * object can be saved again later.
 */
package data

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import helpers.SdkPreferences

/**
 * Blocking access to the saved connections (profiles). Call off the main thread.
 */
class LocalSessionRepository(private val psDatabase: PSDatabase, private val sdkPreferences: SdkPreferences) {

    /** The saved connection with this panel url and user, if any. */
    fun findConnection(domainUrl: String?, username: String?): ConnectionInfoModel? =
        psDatabase.connectionInfoDao.find(domainUrl, username)

    /**
     * Looks up by primary key; getSavedConnection passes the stored id, so when none was ever
     * stored it asks for uid 0.
     */
    fun getConnection(uid: Long): ConnectionInfoModel? = psDatabase.connectionInfoDao.get(uid)

    /** The connection that was current when the app last ran. */
    fun getSavedConnection(): ConnectionInfoModel? = getConnection(sdkPreferences.currentConnectionId)

    /** Inserts a new connection (uid 0) or updates a saved one, stamping the login time; gives its uid. */
    fun saveConnection(connection: ConnectionInfoModel): Long {
        // The login time is stamped on every save, whether the row is new or not.
        connection.lastLoginDate = System.currentTimeMillis()
        // A uid of 0 marks a model never inserted; only then is createdDate set, to the same
        // millisecond value as lastLoginDate just stamped.
        if (connection.uid == 0L) {
            connection.createdDate = connection.lastLoginDate
            // The id the insert gives back is written onto the model, so saving this same object
            // again takes the update branch.
            connection.uid = psDatabase.connectionInfoDao.insert(connection)
        } else {
            psDatabase.connectionInfoDao.update(connection)
        }
        // For an update this is the uid the caller passed in, unchanged.
        return connection.uid
    }
}
