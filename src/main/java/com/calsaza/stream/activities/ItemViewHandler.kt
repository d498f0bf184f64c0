/*
 * A shared three-argument callback taking a position, a BaseModel item and an optional View; its
 * body does nothing with them.
 */
package com.calsaza.stream.activities

import android.view.View
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import kotlin.jvm.functions.Function3

object ItemViewHandler : Function3<Int, BaseModel, View?, Unit> {
    override fun invoke(position: Int, item: BaseModel, view: View?) {
    }
}
