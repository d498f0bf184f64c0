/*
 * Koin factory definition that creates a new LocalSessionRepository per request and wires it to
 * the shared PSDatabase and SdkPreferences singletons resolved from the calling scope.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;

import data.LocalSessionRepository;

import helpers.SdkPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LocalSessionRepositoryDefinition extends Lambda implements Function2 {
    public static final LocalSessionRepositoryDefinition INSTANCE = new LocalSessionRepositoryDefinition();

    public LocalSessionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both dependencies are looked up by type alone. Java evaluates the arguments left to
        // right, so the database is resolved first, and a failure to resolve either one stops the
        // repository from being built.
        return new LocalSessionRepository(scope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(SdkPreferences.class), null, null));
    }
}
