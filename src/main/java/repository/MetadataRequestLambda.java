/*
 * A coroutine body that fetches one TMDB entry with Retrofit and reports the outcome exactly once
 * on the main thread. The URL is built from the stream type's TMDB name, the id and the key. The
 * call runs synchronously through execute, so it blocks the dispatcher thread until the answer
 * comes. create copies the captured values into a new instance for each launch.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import api.RequestUrls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

/**
 * Asks TMDB for a movie or tv entry and hands the model to onSuccess on the main thread; a failed
 * call or an answer without a body goes to onError.
 */
public final class MetadataRequestLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The request inputs and both callbacks, all copied by create into each new instance.
     */
    public final String tmdbApiKey;
    public final String tmdbId;
    public final PSStreamType streamType;
    public final PSApiRepository repository;
    public final Function1<Throwable, Unit> onError;
    public final Function1<TmdbModel, Unit> onSuccess;

    public MetadataRequestLambda(String tmdbApiKey, String tmdbId, PSStreamType streamType, PSApiRepository repository, Function1<Throwable, Unit> onError, Function1<TmdbModel, Unit> onSuccess, Continuation<? super MetadataRequestLambda> completion) {
        super(2, (Continuation) completion);
        this.tmdbApiKey = tmdbApiKey;
        this.tmdbId = tmdbId;
        this.streamType = streamType;
        this.repository = repository;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The fresh instance is bound to the new continuation, so concurrent launches do not share
        // state.
        return (Continuation<Unit>) (Continuation) new MetadataRequestLambda(this.tmdbApiKey, this.tmdbId, this.streamType, this.repository, this.onError, this.onSuccess, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((MetadataRequestLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows a failure the coroutine was resumed with, before any request is made.
        ResultKt.throwOnFailure(result);
        TmdbModel model = null;
        Throwable error;
        try {
            // Building the URL is inside the try as well, so a null streamType ends in onError
            // rather than escaping. execute throws on network or conversion failure, and a non-2xx
            // answer returns with a null body.
            Response<TmdbModel> response = this.repository.apiService.getTmdbInfo(RequestUrls.tmdbUrl(this.streamType.getTmdbName(), this.tmdbId, this.tmdbApiKey)).execute();
            model = response.body();
            // Any answer without a body becomes an IllegalStateException carrying the HTTP code; a
            // 404 reports TMDB answered 404.
            error = model == null ? new IllegalStateException("TMDB answered " + response.code()) : null;
        } catch (Exception e) {
            error = e;
        }
        // Copied into final locals so the main-thread lambda can capture them.
        TmdbModel found = model;
        Throwable failure = error;
        // Exactly one of the two callbacks runs; the lambda returns the callback's Unit result to
        // onMain.
        this.repository.onMain(() -> failure == null ? this.onSuccess.invoke(found) : this.onError.invoke(failure));
        return Unit.INSTANCE;
    }
}
