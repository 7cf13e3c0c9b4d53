/*
 * loadAd picks a random game whose portrait or landscape image is set, chosen by
 * AdsConfig.orientation, and prefetches that image. showAd opens a full-screen dialog with the
 * image and a close button; tapping the image opens the game's store page. There is no listener:
 * callers poll isAdLoaded, and a failed load is only logged.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import timber.log.Timber;

// Full-screen image ad of one of the developer's games.
public class HouseAdsInterstitial {
    private final Activity activity;
    private JSONObject game;
    /**
     * Saved at load time, so showAd uses the same URL the fetch cached even if orientation changes
     * in between.
     */
    private String imageUrl;
    private boolean loaded;

    public HouseAdsInterstitial(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        loaded = false;
        // Only the value 2 selects image_land; every other value falls back to image.
        String field = AdsConfig.orientation == 2 ? "image_land" : "image";
        game = CrossPromoData.pickGame(field);
        if (game == null) {
            Timber.w("HouseAdsInterstitial: no games");
            return;
        }
        imageUrl = game.optString(field);
        Picasso.get().load(imageUrl).fetch(new Callback() {
            @Override
            public void onSuccess() {
                loaded = true;
            }

            @Override
            public void onError(Exception e) {
                Timber.e(e, "HouseAdsInterstitial: image failed");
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
        // Marks the ad as used before showing, so each load gives exactly one show.
        loaded = false;
        final String packageName = game.optString("package");
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout layout = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreLauncher.openPackage(activity, packageName);
            }
        });
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("X");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Added after the image, so it sits on top in the FrameLayout and stays tappable in the
        // top end corner.
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        Picasso.get().load(imageUrl).into(image);
        dialog.setContentView(layout);
        dialog.show();
    }
}
