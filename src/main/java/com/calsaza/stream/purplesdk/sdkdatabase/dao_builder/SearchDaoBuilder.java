/*
 * Keeps a coroutine scope, the Room database and one connection model, set once by the constructor
 * in final fields. The class declares nothing else.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlinx.coroutines.CoroutineScope;

public final class SearchDaoBuilder {
    private final CoroutineScope scope;
    private final PSDatabase psDatabase;
    private final ConnectionInfoModel connectionModel;

    public SearchDaoBuilder(
        CoroutineScope scope,
        PSDatabase psDatabase,
        ConnectionInfoModel connectionModel
    ) {
        this.scope = scope;
        this.psDatabase = psDatabase;
        this.connectionModel = connectionModel;
    }
}
