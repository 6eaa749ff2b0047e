package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

@kotlin.u7cd
public final class u1191 {

    public static final u1051 ᗋ(u9b2 job) {
        return u853.ᗋ(job);
    }
    
    public static u1051 ᗋ(u9b2 job, int i, Object obj) {
        return u853.ᗋ(job, i, obj);
    }
    
    public static final void ᗋ(kotlin.coroutines.u846 context) {
        u853.ᗋ(context);
    }
    
    public static final void ᗋ(kotlin.coroutines.u846 context, CancellationException cause) {
        u853.ᗋ(context, cause);
    }
    
    public static void ᗋ(kotlin.coroutines.u846 context, CancellationException cause, int i, Object obj) {
        u853.ᗋ(context, cause, i, obj);
    }
    
    public static final void ᗋ(u812<?> continuation, Future<?> future) {
        u1182.ᗋ(continuation, future);
    }
    
    public static final void ᮙ(u9b2 job) {
        u853.ᮙ(job);
    }
}
