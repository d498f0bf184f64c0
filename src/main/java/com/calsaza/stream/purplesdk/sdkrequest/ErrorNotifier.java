/*
 * Wraps a throwable and an error code in a PSError and passes it to the given callback.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import com.calsaza.stream.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

public final class ErrorNotifier {
    public static void notifyError(Throwable error, int code, Function1 callback) {
        callback.invoke(new PSError(error, code));
    }
}
