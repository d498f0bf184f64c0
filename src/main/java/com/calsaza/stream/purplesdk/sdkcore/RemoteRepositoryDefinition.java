/*
 * Koin singleton definition that builds PSApiRepository around the ApiService resolved from the
 * scope, so the repository and every other caller share one Retrofit service.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import repository.ApiService;
import repository.PSApiRepository;

public final class RemoteRepositoryDefinition extends Lambda implements Function2 {
    public static final RemoteRepositoryDefinition INSTANCE = new RemoteRepositoryDefinition();

    public RemoteRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolving ApiService here creates that singleton on first use. If ApiService cannot be
        // resolved, the repository is never constructed.
        return new PSApiRepository(scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
