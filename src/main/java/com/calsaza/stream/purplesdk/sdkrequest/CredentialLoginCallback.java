/*
 * Handles a username and password login for a PSLoginRequest in one of two ways, chosen by whether
 * the params carry a DNS title. With a title, it takes the first configured DNS whose title
 * matches, writes that DNS's URL and id into the shared params as a code login, and asks the API
 * repository to log in with a DnsTokenSdkListener. If no DNS matches, it reports
 * ERROR_DNS_NOT_FOUND. Without a title, it builds one login target per configured DNS from the
 * credentials and launches a DnsListLoginAction coroutine that reports through a DnsSdkListener.
 * The params object is changed in place, so the listener built next sees the chosen values.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import core.RequestParams;

import com.calsaza.stream.purplesdk.sdkmodels.DnsModel;
import com.calsaza.stream.purplesdk.sdkmodels.PSError;
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;

import api.RequestUrls;

import okhttp3.MultipartBody;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;

import repository.DnsInfoModel;
import repository.DnsListLoginAction;
import repository.PSApiRepository;

public final class CredentialLoginCallback extends Lambda implements Function2 {
    public final PSLoginRequest request;
    /**
     * Shared with the listeners this callback creates; the title path writes login type, base URL
     * and DNS id into it.
     */
    public final RequestParams requestParams;

    public CredentialLoginCallback(RequestParams requestParams, PSLoginRequest request) {
        super(2);
        this.requestParams = requestParams;
        this.request = request;
    }

    @Override
    public Object invoke(Object usernameArg, Object passwordArg) {
        String username = (String) usernameArg;
        String password = (String) passwordArg;
        Object match = null;
        // Both credentials must be non-null even on the title path, which does not read them
        // directly; a null throws before any listener is called.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        RequestParams params = requestParams;
        if (params.dnsTitle != null) {
            PSLoginRequest request = this.request;

            String title = params.dnsTitle;
            Iterator<DnsModel> dnsIterator = request.getPsData().config.getDnsArray().iterator();

            // Look up the configured DNS whose title matches the requested one
            while (true) {
                if (dnsIterator.hasNext()) {
                    Object candidate = dnsIterator.next();
                    if (!Intrinsics.areEqual(title, ((DnsModel) candidate).getMDnsTitle())) {
                        continue;
                    }

                    match = candidate;
                }

                DnsModel dnsModel = (DnsModel) match;

                Unit result;

                if (dnsModel != null) {
                    // These are set before loginWithCode so the repository call receives this
                    // DNS's URL and id.
                    params.loginType = PSLoginType.LOGIN_WITH_CODE;
                    params.baseUrl = dnsModel.getMUrl();
                    params.dnsId = dnsModel.getMDnsId();
                    request.getPsApiRepository().loginWithCode(params, new DnsTokenSdkListener(request, this.requestParams));
                    result = Unit.INSTANCE;
                } else {
                    Function1 errorListener = request.hErrorListener;
                    if (errorListener != null) {
                        ErrorNotifier.notifyError(null, PSErrorCode.ERROR_DNS_NOT_FOUND, errorListener);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                }

                // result is null only when the DNS was not found and no error listener was set.
                if (result == null) {
                    Function1 fallbackListener = request.hErrorListener;
                    if (fallbackListener != null) {
                        fallbackListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA));
                        return Unit.INSTANCE;
                    }
                }

                return result;
            }
        } else {
            ArrayList<DnsInfoModel> dnsList = new ArrayList<>();
            int index = 0;

            PSLoginRequest request = this.request;
            RequestParams loginParams = requestParams;

            // One multipart body carrying the credentials is built once and shared by every
            // target.
            MultipartBody postBody = RequestUrls.buildPostBody(username, password);

            Iterator<DnsModel> dnsIterator = request.getPsData().config.getDnsArray().iterator();

            while (dnsIterator.hasNext()) {
                DnsModel dnsModel = dnsIterator.next();
                // Each target gets a running index, so three DNS entries become targets 0, 1 and 2
                // in config order. An empty DNS array gives an empty list, which is still
                // launched.
                dnsList.add(new DnsInfoModel(index,

                        RequestUrls.postUrl(dnsModel.getMUrl()),

                        postBody, RequestUrls.buildGetUrl(dnsModel.getMUrl(), username, password),

                        dnsModel.getMDnsId()));

                ++index;
            }

            PSApiRepository repository = request.getPsApiRepository();
            // DnsSdkListener gets the same params and rewrites them from whichever DNS answers.
            DnsSdkListener callback = new DnsSdkListener(loginParams, request);
            // Try the credentials against every configured DNS in the repository's scope
            BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DnsListLoginAction(dnsList, repository, callback, null));
        }

        // Unit is returned as soon as the coroutine is launched, before any login result exists.
        return Unit.INSTANCE;
    }

}
