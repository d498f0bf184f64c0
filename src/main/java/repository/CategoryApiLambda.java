/*
 * Starts the category request for a login, choosing a OneStream GET or a form POST by login type.
 * Either way the reply goes to a CategoryCallback built from the same callback, repository and
 * credentials, which parses the categories and then starts the stream request. A missing OneStream
 * API key is reported as an error on the callback instead of sending a request.
 */
package repository;

import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import api.RequestUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import core.RequestParams;

public final class CategoryApiLambda extends Lambda implements Function5 {
    public final ResponseCallback callback;
    /**
     * Supplies the OneStream API key and is passed on to CategoryCallback for the stream request
     * that follows.
     */
    public final RequestParams credentials;
    public final PSApiRepository repository;

    public CategoryApiLambda(ResponseCallback callback, PSApiRepository repository, RequestParams credentials) {
        super(5);
        this.credentials = credentials;
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * Untyped Function5 entry point; it casts each argument and delegates to the typed invoke, so
     * a wrong argument type fails here with ClassCastException.
     */
    @Override
    public final Object invoke(Object loginType, Object baseUrl, Object streamType, Object username, Object password) {
        invoke((PSLoginType) loginType, (String) baseUrl, (PSStreamType) streamType, (String) username, (String) password);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PSLoginType loginType, @NotNull String baseUrl, @NotNull PSStreamType streamType, @NotNull String username, @NotNull String password) {
        Object it;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        // The same category action is sent in the form and used again when building the action
        // URL.
        String action = streamType.getCategory();
        if (loginType == PSLoginType.ONESTREAM) {
            String apiKey = this.credentials.apiKey;
            if (apiKey != null) {
                // OneStreamCategoryCallback parses the categories and then starts the stream request
                // with the same credentials.
                this.repository.callGetApi(new OneStreamCategoryCallback(this.callback, this.repository, this.credentials), RequestUrls.oneStreamCategoryUrl(baseUrl, apiKey, streamType.getOsName()));
                it = Unit.INSTANCE;
            } else {
                // it serves only as a flag: null means no request was made, which triggers the
                // credential error below.
                it = null;
            }
            if (it == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            // Non-OneStream logins post a multipart form with username, password and action to the
            // POST URL; an action URL built from the same values is handed to callPostApi
            // alongside it.
            this.repository.callPostApi(RequestUrls.postUrl(baseUrl), new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username).addFormDataPart("password", password).addFormDataPart("action", action).build(), RequestUrls.actionUrl(baseUrl, username, password, streamType.getCategory()), new CategoryCallback(this.callback, this.repository, this.credentials));
        }
    }
}
