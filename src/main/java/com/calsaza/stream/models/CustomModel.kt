package com.calsaza.stream.models

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel

/** A row that is not a stream: "All", "Favorites", "Recently Added", "Add Playlist". */
class CustomModel(val title: String, var count: String = "") : BaseModel()
