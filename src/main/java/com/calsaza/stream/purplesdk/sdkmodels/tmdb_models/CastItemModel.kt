/*
 * One cast member of TMDB's credits, as Gson fills it.
 */
package com.calsaza.stream.purplesdk.sdkmodels.tmdb_models

class CastItemModel(val name: String?, val character: String?, val profile_path: String?)
