package com.calsaza.stream.activities

import android.os.Bundle
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import ui.base.BaseActivity

/** Movie or series categories and their items. The screen's members are written in its own issue. */
class MovieSeriesCategoryActivity : BaseActivity() {
    var streamType = PSStreamType.VOD
    var categoryList: ArrayList<BaseModel>? = null

    companion object {
        @JvmStatic
        fun loadCategory(activity: MovieSeriesCategoryActivity, categoryId: String, index: Int, title: String) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        streamType = intent.getSerializableExtra("STREAM_TYPE") as? PSStreamType ?: PSStreamType.VOD
    }
}
