/*
 * Finishes a login that went through DnsSdkListener. The auth handler passes back an int: -1
 * counts as success, and any other value is itself used as the error code. On -1 the login type is
 * logged and SUCCESS_NEW_CONNECTION goes to the success listener; otherwise the value is forwarded
 * to ErrorNotifier.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import analytics.AnalyticsTracker;
import core.RequestParams;

import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSSuccessCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DnsLoginResultCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final RequestParams requestParams;

    public DnsLoginResultCallback(PSLoginRequest request, RequestParams requestParams) {
        super(1);
        this.request = request;
        this.requestParams = requestParams;
    }

    @Override
    public Object invoke(Object value) {
        int handlerCode = ((Number) value).intValue();
        // Only -1 means success, so the error branch never sees it; any other value, say 5, is
        // passed on unchanged as the error code.
        if (handlerCode == -1) {
            AnalyticsTracker countlyEvent = request.getPsCountlyEvent();
            PSLoginType loginType = requestParams.loginType;
            // Logging is not gated by trackEvent here, and a null login type is logged as null.
            countlyEvent.logEvent(loginType != null ? loginType.name() : null);

            Function1 successListener = request.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(PSSuccessCode.SUCCESS_NEW_CONNECTION);
            }
        } else {
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                // No PSErrorCode constant is chosen here; the int from the auth step is the code.
                ErrorNotifier.notifyError(null, handlerCode, errorListener);
            }
        }

        return Unit.INSTANCE;
    }
}
