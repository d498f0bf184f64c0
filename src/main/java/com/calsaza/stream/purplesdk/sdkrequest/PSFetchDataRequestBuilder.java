/*
 * Callback contract for a fetch request: onError receives a PSError, onResponse receives an
 * Integer, and each returns the builder so calls chain.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import com.calsaza.stream.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface PSFetchDataRequestBuilder {

    @NotNull
    PSFetchDataRequestBuilder onError(@NotNull Function1<? super PSError, Unit> callback);

    @NotNull
    PSFetchDataRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> callback);
}
