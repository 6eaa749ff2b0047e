/*
 * Defers one call: the constructor stores an executor, a context and a list, and run later passes
 * all three to the executor's execute with true.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ContextTask implements Runnable {
    public final TaskExecutor executor;
    public final Context context;
    public final List items;

    public ContextTask(TaskExecutor executor, Context context, List items) {
        this.executor = executor;
        this.context = context;
        this.items = items;
    }

    @Override
    public void run() {
        executor.execute(context, items, true);
    }
}
