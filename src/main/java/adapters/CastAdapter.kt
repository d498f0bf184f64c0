package adapters

import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.CastItemModel

/** The cast row of the movie / series details: each actor with the character played. */
class CastAdapter(list: List<CastItemModel>) :
    TextRowAdapter<CastItemModel>(list, { listOfNotNull(it.name, it.character).joinToString("\n") }, { _, _ -> })
