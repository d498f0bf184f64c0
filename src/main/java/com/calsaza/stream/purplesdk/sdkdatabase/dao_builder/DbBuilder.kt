/*
 * Gives subclasses three helpers: runDb for background work with an answer on the main thread, and
 * count and execute for SQL with bound arguments. count and execute run on the calling thread.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SimpleSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Common ground of the DAO builders: each query runs on the shared database scope and its answer
 * is delivered on the main thread. Queries read and write only the given connection's rows
 * (none when there is no connection).
 */
abstract class DbBuilder(
    protected val scope: CoroutineScope,
    protected val psDatabase: PSDatabase,
    protected val connection: ConnectionInfoModel?
) {
    /**
     * Falls back to 0 without a connection, so queries filtered by connection use 0 as the id.
     */
    protected val connectionId = connection?.uid ?: 0L

    protected fun <R> runDb(work: () -> R, answer: (R) -> Unit) {
        scope.launch {
            // An exception in work is not caught here, and answer is then never called.
            val result = work()
            withContext(Dispatchers.Main) { answer(result) }
        }
    }

    protected fun count(sql: String, vararg args: Any?): Long =
        psDatabase.queriesDao.count(SimpleSQLiteQuery(sql, args))

    /**
     * use closes the compiled statement after the update; the result is the number of rows
     * changed.
     */
    protected fun execute(sql: String, vararg args: Any?) = psDatabase.compileStatement(sql).use {
        SimpleSQLiteQuery.bind(it, args)
        it.executeUpdateDelete()
    }
}
