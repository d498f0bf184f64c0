/*
 * A Koin definition body written as a Java lambda class. When invoked with the scope and the
 * parameters, it checks that both are non-null and returns a new PsData.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import data.PsData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton definition of the SDK's shared state, which PSDbRequest resolves.
 */
public final class PsDataDefinition extends Lambda implements Function2 {
    /**
     * One instance is enough, since invoke uses neither argument beyond the null checks.
     */
    public static final PsDataDefinition INSTANCE = new PsDataDefinition();

    public PsDataDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new PsData();
    }
}
