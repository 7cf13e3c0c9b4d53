/*
 * Reads and writes single values in the app's private preferences file house_ads. Every call opens
 * the same file, so a value saved by one class can be read by any other under the same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Values from the server data, kept by key in one preferences file.
public class ResourceStrings {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("house_ads", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a get made right after it already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A key never saved reads as 0 here and as null in getString, so a missing mmm3 delay
        // counts as zero seconds.
        return prefs(context).getInt(key, 0);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
