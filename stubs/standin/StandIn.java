// Stand-in (stubs/) shared by the ad SDK stand-ins: loads and shows, each step logged and posted to the main looper.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class StandIn {
    // Logs "<call> <id>"; a non-empty id loads, a null or empty one fails.
    public static void load(String tag, String call, String what, String id, Runnable loaded, Runnable failed) {
        Log.i(tag, call + " " + id);
        boolean ok = id != null && !id.isEmpty();
        post(tag, what + (ok ? " loaded" : " failed"), ok ? loaded : failed);
    }

    // Logs the call, then shown, reward (unless null), closed, in that order.
    public static void show(String tag, String call, String what, Runnable shown, Runnable reward, Runnable closed) {
        Log.i(tag, call);
        post(tag, what + " shown", shown);
        if (reward != null) { post(tag, what + " reward", reward); }
        post(tag, what + " closed", closed);
    }

    // Logs the step as the event runs, later, on the main looper.
    public static void post(String tag, String step, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(tag, step);
            event.run();
        });
    }
}
