/*
 * Shared view-click callback that ignores its index, model and view, doing nothing.
 */
package com.calsaza.stream.activities

import android.view.View
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel

object ViewClickNoOp : (Int, BaseModel, View?) -> Unit {
    override fun invoke(index: Int, baseModel: BaseModel, view: View?) {}
}
