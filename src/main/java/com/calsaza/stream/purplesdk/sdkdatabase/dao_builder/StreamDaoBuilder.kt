/*
 * Builds the raw SQL shared by the channel, movie and series builders. A subclass names its table,
 * its key column and its sort clauses, and turns a query into typed rows. Every statement is
 * scoped to the builder's connectionId. Page and count reads drop hidden rows and, when parental
 * is true, locked ones too. Results go to the caller's callback.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.StreamBaseModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope

/**
 * The queries the channel, movie and series builders share, on [table] whose rows are keyed by
 * [key]. [itemOrder] gives the ORDER BY of each sort option a table supports (else insertion
 * order, which is the panel's category order).
 */
abstract class StreamDaoBuilder<T : StreamBaseModel>(
    scope: CoroutineScope,
    psDatabase: PSDatabase,
    connection: ConnectionInfoModel?,
    private val table: String,
    private val key: String,
    private val itemOrder: Map<PSSortOption, String>
) : DbBuilder(scope, psDatabase, connection) {

    protected abstract fun rows(query: SupportSQLiteQuery): List<T>

    /**
     * Default parental arguments call this lambda on every method call, so replacing it affects
     * all later calls. As set here, parental filtering starts off.
     */
    companion object {
        /** Whether the app's parental lock is on; the app sets where it keeps the flag. */
        @JvmStatic
        var parentalLockOn: () -> Boolean = { false }
    }

    /**
     * One row per category (its first row, carrying category_id, category_name,
     * channel_count_per_group, parental_control and hidden), names matching [search]; with
     * [parental] (by default while the parental lock is on) locked categories are left out.
     */
    fun searchAndSortCategory(search: String = "", sort: PSSortOption = PSSortOption.DEFAULT, parental: Boolean = parentalLockOn(), onDbOperation: (List<T>) -> Unit) {
        // Only the name sorts apply to categories. Every other option keeps the order in which
        // each category first appeared.
        val order = when (sort) {
            PSSortOption.AtoZ -> "category_name COLLATE NOCASE"
            PSSortOption.ZtoA -> "category_name COLLATE NOCASE DESC"
            else -> "MIN(uid)"
        }
        runDb({
            // SQLite takes the bare columns of a MIN() group from the row holding that minimum, so
            // each category comes back as its lowest-uid row. Hidden rows are not filtered here.
            // IFNULL stops a NULL name from failing every LIKE.
            rows(SimpleSQLiteQuery("SELECT *, MIN(uid) FROM $table WHERE connection_id = ? AND IFNULL(category_name, '') LIKE ? " +
                    (if (parental) "AND parental_control = 0 " else "") + "GROUP BY category_id ORDER BY $order", arrayOf(connectionId, "%$search%")))
        }) { searchAndSortPageResult(it, onDbOperation) }
    }

    /** Number of shown (not hidden, not locked if [parental]) rows, in [categoryId] if given, names matching [search]. */
    fun searchAndSortCount(categoryId: String? = null, search: String = "", parental: Boolean = parentalLockOn(), onDbOperation: (Long) -> Unit) {
        // Uses the same filter as pages, with favourite off, so the count matches an unpaged page
        // called with equal arguments.
        val (where, args) = filter(categoryId, search, false, parental)
        runDb({ count("SELECT COUNT(*) FROM $table WHERE $where", *args) }) {
            SearchAndSortCountDbOperation(onDbOperation, it).execute()
        }
    }

    /** Shown rows (not in locked categories if [parental]), in [categoryId] if given, only favourites if [favourite], sorted, from [offset], at most [limit] (all if < 0). */
    fun searchAndSortPage(
        categoryId: String? = null, search: String = "", sort: PSSortOption = PSSortOption.DEFAULT,
        favourite: Boolean = false, offset: Int = 0, limit: Int = -1, parental: Boolean = parentalLockOn(), onDbOperation: (List<T>) -> Unit
    ) {
        val (where, args) = filter(categoryId, search, favourite, parental)
        // A sort missing from the table's map, for example RATING on live channels, falls back to
        // uid.
        val order = itemOrder[sort] ?: "uid"
        // The trailing uid breaks ties, so consecutive pages keep one order. The limit and then
        // the offset fill the last two placeholders. For example, offset 40 with limit 20 gives
        // rows 41 to 60. SQLite reads a negative limit as no limit.
        runDb({ rows(SimpleSQLiteQuery("SELECT * FROM $table WHERE $where ORDER BY $order, uid LIMIT ? OFFSET ?", args + limit + offset)) }) {
            SearchAndSortPageDbOperation(onDbOperation, it).execute()
        }
    }

    /** Number of rows whose favourite flag is [flag]. */
    fun getFavoriteCount(flag: Boolean = true, onDbOperation: (Long) -> Unit) {
        // Ignores the hidden, parental and search filters that searchAndSortCount applies.
        runDb({ count("SELECT COUNT(*) FROM $table WHERE connection_id = ? AND favourite = ?", connectionId, flag) }) {
            searchAndSortCountResult(it, onDbOperation)
        }
    }

    /** Sets the favourite flag of the row with this stream id (series id for series). */
    fun updateFavourite(id: String, favourite: Boolean, onDbOperation: () -> Unit) {
        // key is stream_id or series_id depending on the table, so one call serves channels,
        // movies and series.
        runDb({ execute("UPDATE $table SET favourite = ? WHERE connection_id = ? AND $key = ?", favourite, connectionId, id) }) {
            UpdateFavouriteDbOperation(onDbOperation).execute()
        }
    }

    /** Locks or unlocks a whole category. */
    fun updateParentalControl(categoryId: String, flag: Boolean, onDbOperation: () -> Unit) {
        runDb({ execute("UPDATE $table SET parental_control = ? WHERE connection_id = ? AND category_id = ?", flag, connectionId, categoryId) }) {
            UpdateParentalControlDbOperation(onDbOperation).execute()
        }
    }

    /** Hides or shows a whole category: hidden rows are left out of counts and pages. */
    fun updateHidden(categoryId: String, flag: Boolean, onDbOperation: () -> Unit) {
        runDb({ execute("UPDATE $table SET hidden = ? WHERE connection_id = ? AND category_id = ?", flag, connectionId, categoryId) }) {
            updateHiddenResult(onDbOperation)
        }
    }

    /**
     * Builds the WHERE text and its arguments together, so placeholders and values stay in step.
     * Only categoryId adds an argument. For example, category "7" with search "news" gives the
     * args connectionId, "%news%", "7".
     */
    private fun filter(categoryId: String?, search: String, favourite: Boolean, parental: Boolean): Pair<String, Array<Any?>> {
        var where = "connection_id = ? AND hidden = 0 AND IFNULL(name, '') LIKE ?"
        var args = arrayOf<Any?>(connectionId, "%$search%")
        if (categoryId != null) { where += " AND category_id = ?"; args += categoryId }
        if (favourite) where += " AND favourite = 1"
        if (parental) where += " AND parental_control = 0"
        return where to args
    }
}
