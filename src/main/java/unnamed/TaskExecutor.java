/*
 * Runs background work on one shared worker thread and posts work to the main thread through a
 * static Handler. The executor is created lazily on the first submit or execute, and tasks then
 * run one at a time in submission order. The instance execute method wraps a task list into a
 * single Runnable for either thread. saveSampledKey separately records a key to preferences for a
 * small random sample of calls.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static volatile ThreadPoolExecutor executor;
    private static final Random random = new Random();



    public static <T> Future<T> submit(Callable<T> task) {
        // This unsynchronized null check is a fast path; initExecutor rechecks under the lock, and
        // the volatile field makes the created executor visible to other threads.
        if (executor == null) {
            initExecutor();
        }
        return executor.submit(task);
    }

    /**
     * Core and maximum size are both one with an unbounded queue, so the pool never grows past one
     * thread and queued tasks are never rejected for lack of room.
     */
    private static synchronized void initExecutor() {
        if (executor != null) return;
        //用单线程
        executor = new ThreadPoolExecutor(
            1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    }

    public static void execute(Runnable r) {
        if (executor == null) initExecutor();
        executor.execute(r);
    }

    public static void saveSampledKey(String key, Context context) {
        if (context == null) return;

        //采样判断
        if (random.nextInt(100) < 5) {
            // nextInt(100) yields 0 to 99 and values 0 to 4 pass, so about 5 in every 100 calls
            // write the key; errors from preferences are caught and only printed.
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ks", key)
                    .apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the tasks of the list (each a Runnable) in order, one after the other on the worker
     * thread, or on the main thread when inBackground is false; none without a context.
     */
    public void execute(Context context, List<?> tasks, boolean inBackground) {
        if (context == null || tasks == null) return;
        Runnable all = () -> {
            // Every element must be a Runnable; any other element throws ClassCastException on the
            // worker or main thread, and the remaining tasks in the list do not run.
            for (Object task : tasks) ((Runnable) task).run();
        };
        if (inBackground) execute(all);
        else postToMain(all);
    }

    public static void postToMain(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

}
