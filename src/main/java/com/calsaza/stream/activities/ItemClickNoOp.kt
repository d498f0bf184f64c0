/*
 * Shared item-click callback that ignores its index and model and does nothing.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel

object ItemClickNoOp : (Int, BaseModel) -> Unit {
    override fun invoke(index: Int, baseModel: BaseModel) {}
}
