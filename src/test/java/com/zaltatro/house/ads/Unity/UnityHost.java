/*
 * Replays a script of UnityBridge calls against the test activity and prints what visibly
 * followed. run reads and echoes each line; perform splits it into words and sends the first word
 * either to a host action (wait, press, background, foreground) or to call, which finds a public
 * UnityBridge method by name and word count and invokes it statically with the words converted to
 * its parameter types. After every line the main looper is run to idle, and report prints only
 * what changed since its previous run, using the counters and last values kept in the fields.
 */
package com.zaltatro.house.ads.Unity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Unity game's part: calls UnityBridge by name as AndroidJavaClass.CallStatic does, one call a line (from the
 * file named by -Dcalls, else standard input), and prints what the library did after each.
 */
public class UnityHost extends BridgeTest {
    /**
     * Number of log items, toasts and shown dialogs already printed; report starts its output
     * after these counts and then moves them up to the current totals.
     */
    private int logsSeen;
    private int toastsSeen;
    private int dialogsSeen;
    /**
     * The vibrator shadow's getMilliseconds at the last report; only a change from it is printed,
     * so a repeat of the same value goes unreported.
     */
    private long vibratedBefore;
    private String banner = "";

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines and lines whose first character is # get no echo, no looper run and no
            // report; a # after leading spaces is not a comment.
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                try {
                    perform(line);
                } catch (Exception e) {
                    // Method.invoke wraps what the bridge throws in InvocationTargetException, so
                    // the cause is printed; a failing line does not stop the script.
                    System.out.println("! " + (e.getCause() != null ? e.getCause() : e));
                }
                // Runs what the line posted to the main looper, so callbacks it queued appear in
                // this line's report, not the next one's.
                shadowOf(Looper.getMainLooper()).idle();
                report();
            }
        }
    }

    private void perform(String line) throws Exception {
        // "..." or '...' holds spaces; an unquoted null is null.
        List<String> args = new ArrayList<>();
        for (Matcher m = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)").matcher(line); m.find(); ) {
            // Group 3 is a bare word, groups 1 and 2 the inside of double or single quotes: f "a
            // b" null 'null' gives the words f, a b, a Java null and the text null, and "" gives
            // an empty string.
            args.add(m.group(3) == null ? m.group(m.group(1) != null ? 1 : 2) : m.group(3).equals("null") ? null : m.group(3));
        }
        String name = args.remove(0);
        if (name.equals("wait")) {
            idle(Double.parseDouble(args.get(0)));
        } else if (name.equals("press")) {
            // The rest of the line is rejoined with single spaces, so press Not now and press "Not
            // now" look for the same label.
            press(String.join(" ", args));
        } else if (name.equals("background")) {
            game.pause().stop();
        } else if (name.equals("foreground")) {
            game.restart().resume();
        } else {
            call(name, args);
        }
    }

    private void call(String name, List<String> args) throws Exception {
        // The first method matching both name and word count is invoked; among overloads with the
        // same count, which comes first depends on getMethods, whose order is unspecified.
        for (Method method : UnityBridge.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // An Activity parameter takes no word from the line: it gets the game's activity.
            boolean takesActivity = types.length == 1 && types[0] == Activity.class;
            if (method.getName().equals(name) && types.length == args.size() + (takesActivity ? 1 : 0)) {
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String arg = takesActivity ? null : args.get(i);
                    // String parameters and null words pass through, int and float are parsed, and
                    // every other type is parsed as a long; a null word for a primitive parameter
                    // makes invoke throw IllegalArgumentException, which run prints.
                    values[i] = takesActivity ? activity : arg == null || types[i] == String.class ? arg
                            : types[i] == int.class ? Integer.parseInt(arg) : types[i] == float.class ? Float.parseFloat(arg)
                            : (Object) Long.parseLong(arg);
                }
                Object result = method.invoke(null, values);
                System.out.print(method.getReturnType() == void.class ? "" : "= " + result + "\n");
                return;
            }
        }
        System.out.println("! UnityBridge has no " + name + " taking " + args.size() + " argument(s)");
    }

    private void press(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest dialog first, so when several dialogs have a button with the same label, the most
        // recently shown one is clicked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            for (View view : views(shown.get(i).getWindow().getDecorView())) {
                // ShadowDialog's list keeps dialogs after they are dismissed, so dialog and button
                // must both still be showing; the label must match exactly, case included.
                if (shown.get(i).isShowing() && view instanceof Button && view.isShown() && ((Button) view).getText().toString().equals(text)) {
                    view.performClick();
                    return;
                }
            }
        }
        System.out.println("! no button \"" + text + "\" in a showing dialog");
    }

    /** Prints what happened since the last line: stand-in logs, toasts, dialogs, started activities, banner views. */
    private void report() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The sublist runs from the old count to the current size and the count is updated in the
        // same expression, so each item prints once.
        for (ShadowLog.LogItem item : logs.subList(logsSeen, logsSeen = logs.size())) {
            if (!item.tag.matches("LifecycleMonitor|OverlayConfig|WindowOnBackDispatcher")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            // Only the latest toast's text is printed, even if several appeared since the last
            // line.
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = ShadowToast.shownToastCount();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs.subList(dialogsSeen, dialogsSeen = dialogs.size())) {
            System.out.println("  dialog shown:" + texts(dialog.getWindow().getDecorView()));
        }
        // getNextStartedActivity removes each intent it returns, so every started activity prints
        // once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  started activity: " + intent.getAction() + " " + intent.getData());
        }
        long vibrated = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
        if (vibrated != vibratedBefore) {
            System.out.println("  vibrated: " + vibrated + " ms");
        }
        vibratedBefore = vibrated;
        // Banner views: the children of the containers that the library adds under the content view.
        String now = "";
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (View view : views(content)) {
            if (view.getParent() != null && view.getParent().getParent() == content) {
                now += " " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + " at "
                        + view.getLeft() + "," + view.getTop() + (view.isShown() ? "" : " (hidden)");
            }
        }
        if (!now.equals(banner)) {
            System.out.println("  banner:" + (now.isEmpty() ? " none" : now));
        }
        banner = now;
    }

    /** The shown views of a dialog, with their texts. */
    private static String texts(View root) {
        StringBuilder text = new StringBuilder();
        for (View view : views(root)) {
            // Only visible leaf views are listed; a Button is a TextView, so its label appears in
            // quotes.
            if (view.isShown() && !(view instanceof ViewGroup)) {
                text.append(" ").append(view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.getClass().getSimpleName());
            }
        }
        return text.toString();
    }
}
