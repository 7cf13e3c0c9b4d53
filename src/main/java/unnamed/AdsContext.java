/*
 * Constructing it writes the static field. AdmobAppOpenAdapter and AppDataProvider read that
 * field, so construct this before either of them.
 */
package unnamed;

import android.app.Activity;

// Keeps the game's activity for the classes that are given no context.
public class AdsContext {
    public static Activity activity;

    public AdsContext(Activity activity) {
        AdsContext.activity = activity;
    }
}
