/*
 * Koin singleton definition that creates SessionManager, which has no constructor dependencies.
 * Koin caches the result, so every get returns the same instance.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import helpers.SessionManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionManagerDefinition extends Lambda implements Function2 {
    public static final SessionManagerDefinition INSTANCE = new SessionManagerDefinition();

    public SessionManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This is built on the first request, or at startup when the module is created eagerly.
        // Later requests reuse this object.
        return new SessionManager();
    }
}
