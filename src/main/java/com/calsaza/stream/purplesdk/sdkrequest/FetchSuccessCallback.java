/*
 * A no-argument callback that reports SUCCESS_FETCH to the request's success listener when it
 * runs. It returns Unit whether or not a listener is set.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import com.calsaza.stream.purplesdk.sdknums.PSSuccessCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchSuccessCallback extends Lambda implements Function0 {
    public final PSFetchDataRequest request;

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> hSuccessListener = request.getHSuccessListener();
        // The listener is optional. If none is registered the callback does nothing and still
        // completes.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }

    public FetchSuccessCallback(PSFetchDataRequest request) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.request = request;
    }
}
