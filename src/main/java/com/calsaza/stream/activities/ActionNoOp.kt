/*
 * Shared four-argument action callback that ignores its inputs and does nothing.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel

object ActionNoOp : (Int, String, String, BaseModel) -> Unit {
    override fun invoke(index: Int, actionType: String, id: String, baseModel: BaseModel) {}
}
