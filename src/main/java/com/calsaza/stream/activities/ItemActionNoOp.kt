/*
 * A fixed handler that ignores its index, action type, id and model and returns nothing.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import kotlin.jvm.functions.Function4

/**
 * Accepts and ignores all four arguments, for places that require an item action handler.
 */
object ItemActionNoOp : Function4<Int, String, String, BaseModel, Unit> {
    override fun invoke(index: Int, actionType: String, id: String, baseModel: BaseModel) {
    }
}
