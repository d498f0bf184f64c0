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

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        invoke((PSLoginType) p1, (String) p2, (PSStreamType) p3, (String) p4, (String) p5, (String) p6);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PSLoginType loginType, @NotNull String url, @NotNull PSStreamType streamType, @NotNull String unm, @NotNull String pwd, @NotNull String streamId) {
        Object it;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(unm, "unm");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        if (loginType == PSLoginType.ONESTREAM) {
            // apiKey is the only credential checked in this branch. If it is null, nothing is sent
            // and the caller gets an IllegalStateException.
            String apiKey = this.credentials.apiKey;
            if (apiKey != null) {
                this.repository.callGetApi(this.callback, RequestUrls.oneStreamInfoUrl(url, apiKey, streamType.getOsName(), streamId));
                it = Unit.INSTANCE;
            } else {
                it = null;
            }
            if (it == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            // The form key of the id depends on the stream type.
            String idKey;
            // SERIES sends series_id, CATCHUP sends stream_id, and every other type sends vod_id.
            // The earlier null check prevents a NullPointerException here.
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
            // The action comes from getInfo. The form and the GET URL are built from the same
            // username, password, type and id.
            this.repository.callPostApi(RequestUrls.postUrl(url), new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", unm).addFormDataPart("password", pwd).addFormDataPart("action", streamType.getInfo()).addFormDataPart(idKey, streamId).build(), RequestUrls.infoUrl(url, unm, pwd, streamType, streamId), this.callback);
        }
    }
}
