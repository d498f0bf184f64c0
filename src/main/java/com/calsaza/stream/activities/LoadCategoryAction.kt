/*
 * A deferred call that loads one category into a MovieSeriesCategoryActivity by id and index, with
 * the title taken from a shared reference.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class LoadCategoryAction(
    private val activity: MovieSeriesCategoryActivity,
    private val id: String,
    private val index: Int,
    private val categoryTitle: Ref.ObjectRef<String>,
) : Function0<Unit> {
    override fun invoke() {
        // The title is read from categoryTitle.element at call time, so a value assigned to the
        // shared ref after construction is the one passed.
        MovieSeriesCategoryActivity.loadCategory(activity, id, index, categoryTitle.element)
    }
}
