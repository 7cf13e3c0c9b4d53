/*
 * Shows an AdMob app-open ad whenever the game's activity comes back to the foreground. The
 * constructor registers for lifecycle callbacks on the application of AdsContext.activity, so
 * AdsContext must be set first. When the game's activity stops, load fetches one ad; when that
 * activity starts again after a stop and an ad is ready, show displays it. Dismissing the ad
 * clears it and loads the next one. The loading, showing and stopped fields are shared by these
 * callbacks and keep at most one ad held or in flight.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import timber.log.Timber;

// AdMob app-open ad (unit id AdConfig.gg4Id): loads one while the game is in the background, shows it when the game
// comes back.
public class AdmobAppOpenAdapter implements Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd;
    private boolean loading;
    private boolean showing;
    private boolean stopped;

    public AdmobAppOpenAdapter() {
        AdsContext.activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    private void load() {
        // Skips the request when an ad is already held, a load is in flight, or no unit id is
        // configured. Repeated stops therefore start at most one request.
        if (appOpenAd != null || loading || AdConfig.gg4Id == null || AdConfig.gg4Id.isEmpty()) {
            return;
        }
        loading = true;
        AppOpenAd.load(AdsContext.activity, AdConfig.gg4Id, new AdRequest.Builder().build(), AdsConfig.orientation,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Timber.d("AppOpen failed " + error.getMessage());
                        // After a failed load appOpenAd stays null, so the next stop of the game's
                        // activity tries again.
                        loading = false;
                    }
                });
    }

    private void show(Activity activity) {
        // showing is set first, so the game's activity stopping underneath the ad is not taken as
        // the game going to the background.
        showing = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                showing = false;
                // The ad is one-shot: it is cleared on dismiss, and load immediately starts
                // fetching the next one.
                appOpenAd = null;
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Timber.d("AppOpen failed to show " + error.getMessage());
                showing = false;
                // After a failed show the ad is dropped and no load starts here; the next stop of
                // the game's activity loads again.
                appOpenAd = null;
            }
        });
        appOpenAd.show(activity);
    }

    // The ad's own activity stops and restarts the game's: those are not the game going away and back.
    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == AdsContext.activity && !showing) {
            stopped = true;
            load();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only a start that follows a recorded stop counts. stopped is reset even when no ad is
        // ready, so an ad that finishes loading later waits for the next return.
        if (activity == AdsContext.activity && stopped) {
            stopped = false;
            if (appOpenAd != null) {
                show(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
