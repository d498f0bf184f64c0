/*
 * Maps a numeric login result to the final outcome for a PSLoginRequest. Exactly 1 logs the login
 * type and reports SUCCESS_LOGIN. Any other value reports ERROR_AUTH_FAILED.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import analytics.AnalyticsTracker;
import core.RequestParams;

import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSSuccessCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DnsCodeModeCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final RequestParams requestParams;

    public DnsCodeModeCallback(PSLoginRequest request, RequestParams requestParams) {
        super(1);
        this.request = request;
        this.requestParams = requestParams;
    }

    @Override
    public Object invoke(Object value) {
        int res = ((Number) value).intValue();
        if (res == 1) {
            // Unlike the device-list callbacks, logging here ignores requestParams.trackEvent and
            // happens only on success.
            AnalyticsTracker countlyEvent = request.getPsCountlyEvent();
            PSLoginType loginType = requestParams.loginType;
            // A null login type is logged as null.
            countlyEvent.logEvent(loginType != null ? loginType.name() : null);
            Function1 successListener = request.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(PSSuccessCode.SUCCESS_LOGIN);
            }
        } else {
            // When no error listener is set, the failure is not reported anywhere; the same holds
            // for a missing success listener above.
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notifyError(null, PSErrorCode.ERROR_AUTH_FAILED, errorListener);
            }
        }

        return Unit.INSTANCE;
    }
}
