/*
 * A coroutine body, in the SuspendLambda form Kotlin coroutines run, that sends the login request
 * to each DNS entry in order and stops at the first one that returns a body. The result reaches
 * the ResponseCallback on the main thread through the repository's onMain, and each run ends in
 * exactly one callback.
 */
package repository;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tries the login on every DNS in list order and reports the first that answers, with its entry,
 * through onSdkResponseWithDns; when none answers (or the list is empty), onSdkError.
 */
public final class DnsListLoginAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The captured inputs; create copies them into every new instance.
     */
    public final ArrayList<DnsInfoModel> dnsList;
    public final PSApiRepository repository;
    public final ResponseCallback callback;

    public DnsListLoginAction(ArrayList<DnsInfoModel> dnsList, PSApiRepository repository, ResponseCallback callback, Continuation<? super DnsListLoginAction> completion) {
        super(2, (Continuation) completion);
        this.dnsList = dnsList;
        this.repository = repository;
        this.callback = callback;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // create copies the captured fields into a fresh instance bound to the new continuation,
        // so every launch runs with its own state.
        return (Continuation<Unit>) (Continuation) new DnsListLoginAction(this.dnsList, this.repository, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Starts that copy's body, passing Unit as the first result.
        return ((DnsListLoginAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(result);
        for (DnsInfoModel dns : this.dnsList) {
            // The call blocks the launching dispatcher's thread; a null body means that DNS did
            // not answer and the next is tried. With three entries where the second answers, the
            // third is never contacted.
            String body = this.repository.postOrGetBody(dns.postUrl, dns.postBody, dns.getUrl);
            if (body != null) {
                // body and dns are effectively final, so the lambda captures this entry; the
                // return right after it ends the loop.
                this.repository.onMain(() -> {
                    this.callback.onSdkResponseWithDns(body, dns);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
        }
        // Also reached with an empty list, giving onSdkError without any request being made.
        this.repository.onMain(() -> {
            this.callback.onSdkError(new IllegalStateException("No DNS answered"));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
