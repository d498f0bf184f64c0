/*
 * Starts the stream-list request for a login, the step CategoryCallback runs after categories
 * arrive. OneStream logins GET the stream URL built from the API key and the type's OneStream
 * name. Other logins post a form with username, password and the type's stream action. Replies go
 * directly to the caller's callback, and a missing OneStream API key is reported there as an
 * error.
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

public final class StreamApiLambda extends Lambda implements Function5 {
    public final ResponseCallback callback;
    public final RequestParams credentials;
    public final PSApiRepository repository;

    public StreamApiLambda(ResponseCallback callback, PSApiRepository repository, RequestParams credentials) {
        super(5);
        this.credentials = credentials;
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * Untyped Function5 entry; it casts the arguments and forwards to the typed overload, always
     * returning Unit.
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
        String action = streamType.getStream();
        if (loginType == PSLoginType.ONESTREAM) {
            String apiKey = this.credentials.apiKey;
            if (apiKey != null) {
                this.repository.callGetApi(this.callback, RequestUrls.oneStreamStreamUrl(baseUrl, apiKey, streamType.getOsName()));
                it = Unit.INSTANCE;
            } else {
                // Null here marks that no request was sent because the API key was missing.
                it = null;
            }
            if (it == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            // Same form layout as the category request but with the stream action, and the action
            // URL likewise uses getStream().
            this.repository.callPostApi(RequestUrls.postUrl(baseUrl), new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username).addFormDataPart("password", password).addFormDataPart("action", action).build(), RequestUrls.actionUrl(baseUrl, username, password, streamType.getStream()), this.callback);
        }
    }
}
