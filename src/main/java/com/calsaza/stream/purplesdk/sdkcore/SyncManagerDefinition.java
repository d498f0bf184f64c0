/*
 * Koin factory definition that assembles a new SyncManager for each request. It uses the shared
 * PSDatabase and SdkPreferences singletons plus a LocalDataSource, which is itself a factory.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;

import data.LocalDataSource;
import data.SyncManager;

import helpers.SdkPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncManagerDefinition extends Lambda implements Function2 {
    public static final SyncManagerDefinition INSTANCE = new SyncManagerDefinition();

    public SyncManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The arguments resolve left to right. The LocalDataSource lookup builds a new instance
        // that also gets the shared PSDatabase, so this SyncManager and its data source work
        // against the same database.
        return new SyncManager(scope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(SdkPreferences.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(LocalDataSource.class), null, null));
    }
}
