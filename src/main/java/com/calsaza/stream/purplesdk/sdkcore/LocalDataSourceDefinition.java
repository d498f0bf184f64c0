/*
 * Koin factory definition that builds a new LocalDataSource each time one is requested, handing it
 * the PSDatabase singleton resolved from the same scope.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;

import data.LocalDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LocalDataSourceDefinition extends Lambda implements Function2 {
    public static final LocalDataSourceDefinition INSTANCE = new LocalDataSourceDefinition();

    public LocalDataSourceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Both arguments come from Koin, and a null scope or parameter holder throws before any
        // lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A type-only lookup with no qualifier or parameters matches the unqualified PSDatabase
        // singleton, so every LocalDataSource shares one database.
        return new LocalDataSource(scope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
