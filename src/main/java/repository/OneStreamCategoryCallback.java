/*
 * Wraps a ResponseCallback for the ONESTREAM flow. On a category response it parses the list,
 * passes it to the wrapped callback, then starts the stream request through StreamApiLambda with
 * the stored RequestParams. Only onSdkResponse and onSdkError act; the other notifications only
 * reject a null argument. Categories, stream results and errors all reach the one delegate, so a
 * caller sees onSdkCategory followed by either stream results or an error.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parser.CategoryParser;

import core.RequestParams;

/**
 * Used after the ONESTREAM category GET. It parses the category list, reports it, then chains the
 * stream request with the same credentials.
 */
public final class OneStreamCategoryCallback implements ResponseCallback {
    public final ResponseCallback delegate;
    public final PSApiRepository repository;
    /**
     * Read only when the category answer arrives, not at construction.
     */
    public final RequestParams credentials;

    public OneStreamCategoryCallback(ResponseCallback delegate, PSApiRepository repository, RequestParams credentials) {
        this.delegate = delegate;
        this.repository = repository;
        this.credentials = credentials;
    }

    @Override
    public void onSdkResponse(@Nullable Object response) {
        // A null parse result becomes a NullPointerException "Data parsing Exception" for the
        // delegate. An empty list is still delivered.
        ArrayList<CategoryModel> categories = CategoryParser.parseCategories(response);
        // Null only when parsing failed, which selects the parse error below.
        Unit unit;
        if (categories != null) {
            ResponseCallback callback = this.delegate;
            PSApiRepository repository = this.repository;
            RequestParams credentials = this.credentials;
            // Delivery happens before the credential check, so a missing credential error can
            // arrive after categories were already reported.
            callback.onSdkCategory(categories);
            // Each credential is copied to a local before the null check, so the values checked
            // are the ones passed to the stream request.
            PSLoginType loginType = credentials.loginType;
            String baseUrl = credentials.baseUrl;
            PSStreamType streamType = credentials.streamType;
            String username = credentials.username;
            String password = credentials.password;
            // Stream results go to the original delegate, not through this wrapper.
            StreamApiLambda streamApi = new StreamApiLambda(callback, repository, credentials);
            Object object = null;
            // The stream request runs only when every credential is present.
            if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
                // Starts the stream request; its outcome is reported by StreamApiLambda, not by
                // this method.
                streamApi.invoke(loginType, baseUrl, streamType, username, password);
                object = Unit.INSTANCE;
            }
            // object stays null exactly when a credential was missing. A null password with
            // everything else set gives onSdkCategory and then this error.
            if (object == null) {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.delegate.onSdkError(new NullPointerException("Data parsing Exception"));
        }
    }

    @Override
    public void onSdkToken(@NotNull String token) {
        // The other notifications are accepted and discarded; only responses and errors are
        // handled.
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
        // The response is ignored; the call only rejects a null dnsInfoModel.
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    @Override
    public void onSdkError(@NotNull Throwable t) {
        // A null argument from Java throws NullPointerException here, before the delegate is
        // reached.
        Intrinsics.checkNotNullParameter(t, "t");
        // Errors pass through to the delegate unchanged.
        this.delegate.onSdkError(t);
    }

    @Override
    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkVpnResponse(@NotNull VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }
}
