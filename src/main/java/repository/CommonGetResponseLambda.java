/*
 * Coroutine body that turns a Retrofit response into a callback. It reads the whole body as text,
 * passes it to onSdkResponse and closes the body whether or not the callback throws.
 * ResponseCollector creates one for each emitted response and runs it through launchOnMain.
 */
package repository;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public final class CommonGetResponseLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ResponseCallback callback;
    public final Response<ResponseBody> response;

    public CommonGetResponseLambda(Response<ResponseBody> response, ResponseCallback callback, Continuation<? super CommonGetResponseLambda> completion) {
        super(2, (Continuation) completion);
        this.response = response;
        this.callback = callback;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Coroutine machinery calls this to get a fresh instance bound to the new continuation,
        // reusing the same response and callback.
        return (Continuation<Unit>) (Continuation) new CommonGetResponseLambda(this.response, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds that instance and runs it straight away with Unit as the resume value.
        return ((CommonGetResponseLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine was resumed with a failure, before the body is touched.
            ResultKt.throwOnFailure(result);
            Closeable closeable = this.response.body();
            ResponseCallback responseCallback = this.callback;
            try {
                ResponseBody body = (ResponseBody) closeable;

                // body() is null for unsuccessful HTTP responses, so the callback then receives
                // null; string() reads the entire body into memory.
                responseCallback.onSdkResponse(body != null ? body.string() : null);
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    // Closing with the original failure keeps it as the thrown exception and adds
                    // any close error as suppressed.
                    CloseableKt.closeFinally(closeable, failure);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(closeable, null);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
