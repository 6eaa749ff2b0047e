package kotlinx.coroutines;

import kotlin.jvm.functions.Function2;

@kotlin.Metadata
public final class u846 {

    public static final <T> T ᗋ(kotlin.coroutines.CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends java.lang.Object> block) throws java.lang.InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
    
    public static java.lang.Object ᗋ(kotlin.coroutines.CoroutineContext $this$runBlocking, Function2 block, int i, java.lang.Object obj) throws java.lang.InterruptedException {
        return BuildersKt.runBlocking((i & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : $this$runBlocking, block);
    }
    
    public static final <T> java.lang.Object ᗋ(kotlin.coroutines.CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends java.lang.Object> block, kotlin.coroutines.Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
    
    public static final <T> Deferred<T> ᗋ(CoroutineScope $this$async, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends java.lang.Object> block) {
        return BuildersKt.async($this$async, context, start, block);
    }
    
    public static Deferred ᗋ(CoroutineScope $this$async, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int i, java.lang.Object obj) {
        return BuildersKt.async($this$async, (i & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
    
    public static final Job ᮙ(CoroutineScope $this$launch, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> block) {
        return BuildersKt.launch($this$launch, context, start, block);
    }
    
    public static Job ᮙ(CoroutineScope $this$launch, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int i, java.lang.Object obj) {
        return BuildersKt.launch($this$launch, (i & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
