// Support of the ad network stand-ins (vivo, OPPO, Baidu), not itself a stand-in: each network's
// settings ("<network>.ecpm": the price of its loads, default 100; "<network>.fail": its loads
// fail), the timing of its answers on the main thread, and the bidding notices it received.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdNetwork {
    public static final long PLAY_MS = 5000;
    public static final int ERROR_NO_FILL = 40000;

    /** The bidding notices received, as "<network> win <price>" or "<network> loss <price> <reason>". */
    public static final List<String> notices = Collections.synchronizedList(new ArrayList<>());

    private static final Handler main = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    public static int price(String network) {
        return Integer.getInteger(network + ".ecpm", 100);
    }

    /** Answers a load on the main thread: ready, or failed while "<network>.fail" is true. */
    public static void load(String network, Runnable ready, Runnable failed) {
        main.post(Boolean.getBoolean(network + ".fail") ? failed : ready);
    }

    /** Plays a shown ad: shown now, done after PLAY_MS, both on the main thread. */
    public static void play(Runnable shown, Runnable done) {
        main.post(shown);
        main.postDelayed(done, PLAY_MS);
    }

    public static void post(Runnable task) {
        main.post(task);
    }

    public static void notice(String network, String notice) {
        notices.add(network + " " + notice);
    }
}
