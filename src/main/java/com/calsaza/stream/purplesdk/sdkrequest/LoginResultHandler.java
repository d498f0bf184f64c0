/*
 * Takes the numeric result of a login check and either reports a duplicate connection or goes on
 * to log in. A result of -1 sends ERROR_CONNECTION_ALREADY_FOUND, with a null throwable, to the
 * request's error listener and stops there. Any other value asks the request's PSApiRepository to
 * log in at the stored url, with an SdkLoginListener built from the request and requestParams.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;

import core.RequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import repository.PSApiRepository;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final String url;
    public final RequestParams requestParams;

    @Override
    public final Object invoke(Object value) {
        // -1 signals that the connection already exists
        if (((Number) value).longValue() == -1L) {
            // With no error listener set, the duplicate is dropped silently and no login is
            // attempted.
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notifyError(null, PSErrorCode.ERROR_CONNECTION_ALREADY_FOUND, errorListener);
            }
        } else {
            PSApiRepository repository = request.getPsApiRepository();
            String url = this.url;
            // Any value other than -1, such as 0 or 7, reaches this call. The number itself is not
            // passed on.
            repository.requestLogin(new SdkLoginListener(request, requestParams), url);
        }
        return Unit.INSTANCE;
    }

    public LoginResultHandler(PSLoginRequest request, String url, RequestParams requestParams) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.request = request;
        this.url = url;
        this.requestParams = requestParams;
    }
}
