package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

@kotlin.Metadata
public final class u1191 {

    public static final CompletableJob ᗋ(Job job) {
        return JobKt.Job(job);
    }
    
    public static CompletableJob ᗋ(Job job, int i, Object obj) {
        return JobKt.Job((i & 1) != 0 ? null : job);
    }
    
    public static final void ᗋ(kotlin.coroutines.CoroutineContext context) {
        JobKt.cancel(context, null);
    }
    
    public static final void ᗋ(kotlin.coroutines.CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
    
    public static void ᗋ(kotlin.coroutines.CoroutineContext context, CancellationException cause, int i, Object obj) {
        JobKt.cancel(context, (i & 1) != 0 ? null : cause);
    }
    
    public static final void ᗋ(CancellableContinuation<?> continuation, Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }
    
    public static final void ᮙ(Job job) {
        JobKt.ensureActive(job);
    }
}
