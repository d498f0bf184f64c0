/*
 * Requests the detail record for one stream id. OneStream logins send a GET to the info URL built
 * from the API key, the stream type's OneStream name and the id. Other logins post a form with the
 * credentials, the type's info action and the id under a type-specific key. The raw reply goes
 * straight to the caller's callback with no parsing here, and a missing OneStream API key becomes
 * an error instead.
 */
package repository;

import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import api.RequestUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import core.RequestParams;

public final class DescriptionApiLambda extends Lambda implements Function6 {
    public final ResponseCallback callback;
    public final RequestParams credentials;
    public final PSApiRepository repository;

    public DescriptionApiLambda(ResponseCallback callback, PSApiRepository repository, RequestParams credentials) {
        super(6);
        this.credentials = credentials;
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * Untyped Function6 entry; it casts the six arguments in order and forwards to the typed
     * overload.
     */
    @Override
    public final Object invoke(Object loginType, Object baseUrl, Object streamType, Object username, Object password, Object streamId) {
        invoke((PSLoginType) loginType, (String) baseUrl, (PSStreamType) streamType, (String) username, (String) password, (String) streamId);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PSLoginType loginType, @NotNull String baseUrl, @NotNull PSStreamType streamType, @NotNull String username, @NotNull String password, @NotNull String streamId) {
        Object it;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        if (loginType == PSLoginType.ONESTREAM) {
            String apiKey = this.credentials.apiKey;
            if (apiKey != null) {
                this.repository.callGetApi(this.callback, RequestUrls.oneStreamInfoUrl(baseUrl, apiKey, streamType.getOsName(), streamId));
                it = Unit.INSTANCE;
            } else {
                it = null;
            }
            // it is null only when the API key was missing, so no request went out.
            if (it == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            // The form key of the id depends on the stream type.
            String idKey;
            // For example, SERIES with id 42 sends series_id=42, CATCHUP sends stream_id=42, and
            // every other type sends vod_id=42.
            switch (streamType) {
                case SERIES:
                    idKey = "series_id";
                    break;
                case CATCHUP:
                    idKey = "stream_id";
                    break;
                default:
                    idKey = "vod_id";
                    break;
            }
            // The info URL is built from the same credentials, type and id, and is passed with the
            // form to callPostApi.
            this.repository.callPostApi(RequestUrls.postUrl(baseUrl), new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username).addFormDataPart("password", password).addFormDataPart("action", streamType.getInfo()).addFormDataPart(idKey, streamId).build(), RequestUrls.infoUrl(baseUrl, username, password, streamType, streamId), this.callback);
        }
    }
}
