/*
 * loadAd picks a random game with an icon and prefetches the icon with Picasso; the ad is marked
 * loaded only if that succeeds. showAd then builds an alert with the game's name and icon. It
 * reports shown, closed and store-open events through HouseAdsListener. Each load allows one show.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import timber.log.Timber;

// Alert dialog promoting one of the developer's games, with its icon.
public class HouseAdsDialog {
    private final Activity activity;
    /**
     * Must be set before loadAd, which calls it on every outcome without a null check.
     */
    private HouseAdsListener listener;
    private JSONObject game;
    private boolean loaded;

    public HouseAdsDialog(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(HouseAdsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reset first, so a showAd call during the fetch finds nothing ready.
        loaded = false;
        game = CrossPromoData.pickGame("icon");
        if (game == null) {
            Timber.w("HouseAdsDialog: no games");
            listener.onAdLoadFailed("no games");
            return;
        }
        // fetch only fills Picasso's cache, so the later into(icon) in showAd can draw from it.
        Picasso.get().load(game.optString("icon")).fetch(new Callback() {
            @Override
            public void onSuccess() {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onError(Exception e) {
                Timber.e(e, "HouseAdsDialog: icon failed");
                listener.onAdLoadFailed(String.valueOf(e));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        // Cleared before the dialog is built, so a second call does nothing until the next loadAd.
        loaded = false;
        final String packageName = game.optString("package");
        ImageView icon = new ImageView(activity);
        icon.setAdjustViewBounds(true);
        Picasso.get().load(game.optString("icon")).into(icon);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(game.optString("name"))
                .setView(icon)
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        PlayStoreLauncher.openPackage(activity, packageName);
                        // onApplicationLeft follows the store launch. The button also dismisses
                        // the alert, so onAdClosed fires as well.
                        listener.onApplicationLeft();
                    }
                })
                .setNegativeButton("Close", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                listener.onAdShown();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
    }
}
