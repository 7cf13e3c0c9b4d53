/*
 * openApplication, openMoreApps and openPackage differ only in the pair of addresses they build;
 * open does the launching.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

// Opens store pages: in the store app when there is one, else on the web.
public class PlayStoreLauncher {
    public static void openApplication(Activity activity) {
        openPackage(activity, activity.getPackageName());
    }

    public static void openMoreApps(Activity activity) {
        // If the resource lookup gives null, String.valueOf turns it into the text "null" instead
        // of throwing. Uri.encode escapes the name for both addresses.
        String developer = Uri.encode(String.valueOf(ResourceStrings.getString(activity, "developer")));
        open(activity, "market://search?q=pub:" + developer, "https://play.google.com/store/apps/developer?id=" + developer);
    }

    public static void openPackage(Activity activity, String packageName) {
        open(activity, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    private static void open(Activity activity, String marketUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (Exception e2) {
                Timber.e(e2);
            }
        }
    }
}
