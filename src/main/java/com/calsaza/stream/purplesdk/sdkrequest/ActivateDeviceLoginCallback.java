/*
 * Gates the activate-device flow on a numeric auth result. Exactly 1 moves on to
 * request.fetchActivateDeviceList with the same params. Any other value, such as 0 or -1, reports
 * ERROR_AUTH_FAILED, but only if an error listener is set.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import core.RequestParams;

import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivateDeviceLoginCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final RequestParams requestParams;

    public ActivateDeviceLoginCallback(PSLoginRequest request, RequestParams requestParams) {
        super(1);
        this.request = request;
        this.requestParams = requestParams;
    }

    @Override
    public Object invoke(Object value) {
        int res = ((Number) value).intValue();
        if (res == 1) {
            // No success listener is invoked here; this branch only starts the fetch.
            request.fetchActivateDeviceList(requestParams);
        } else {
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notifyError(null, PSErrorCode.ERROR_AUTH_FAILED, errorListener);
            }
        }

        return Unit.INSTANCE;
    }
}
