package kotlinx.coroutines;

import unnamed.SuspendFunction2;

@kotlin.u7cd
public final class u846 {

    public static final <T> T ᗋ(kotlin.coroutines.u846 context, SuspendFunction2<? super ud21, ? super kotlin.coroutines.u14df<? super T>, ? extends java.lang.Object> block) throws java.lang.InterruptedException {
        return u1d67.ᗋ(context, block);
    }
    
    public static java.lang.Object ᗋ(kotlin.coroutines.u846 $this$runBlocking, SuspendFunction2 block, int i, java.lang.Object obj) throws java.lang.InterruptedException {
        return u1d67.ᗋ($this$runBlocking, block, i, obj);
    }
    
    public static final <T> java.lang.Object ᗋ(kotlin.coroutines.u846 context, SuspendFunction2<? super ud21, ? super kotlin.coroutines.u14df<? super T>, ? extends java.lang.Object> block, kotlin.coroutines.u14df<? super T> continuation) {
        return u7cd.ᗋ(context, block, continuation);
    }
    
    public static final <T> u12ae<T> ᗋ(ud21 $this$async, kotlin.coroutines.u846 context, CoroutineStart start, SuspendFunction2<? super ud21, ? super kotlin.coroutines.u14df<? super T>, ? extends java.lang.Object> block) {
        return u7cd.ᮙ($this$async, context, start, block);
    }
    
    public static u12ae ᗋ(ud21 $this$async, kotlin.coroutines.u846 context, CoroutineStart start, SuspendFunction2 block, int i, java.lang.Object obj) {
        return u7cd.ᮙ($this$async, context, start, block, i, obj);
    }
    
    public static final u9b2 ᮙ(ud21 $this$launch, kotlin.coroutines.u846 context, CoroutineStart start, SuspendFunction2<? super ud21, ? super kotlin.coroutines.u14df<? super kotlin.u812>, ? extends java.lang.Object> block) {
        return u7cd.ᗋ($this$launch, context, start, block);
    }
    
    public static u9b2 ᮙ(ud21 $this$launch, kotlin.coroutines.u846 context, CoroutineStart start, SuspendFunction2 block, int i, java.lang.Object obj) {
        return u7cd.ᗋ($this$launch, context, start, block, i, obj);
    }
}
