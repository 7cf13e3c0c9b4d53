/*
 * Shows one banner ad, chosen from a sorted list of network adapters, inside a FrameLayout laid
 * over the activity's content view. The constructor builds adapters from AdConfig.posAds, sorts
 * them ascending by Sort and starts a load from a background executor. loadBanner sends message 0
 * to a main-looper handler, which walks the adapters by index. It stops at the first adapter that
 * is already loaded or loads successfully, and moves to the next index when a load fails. On
 * success, if autoRefresh is set, showBanner puts the first loaded adapter's view into the
 * container. The loading flag keeps a second walk from starting while one is in progress.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltatro.house.ads.Analistic.AnalisticController;
import com.zaltatro.house.ads.model.PosAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class BannerAdManager {
    public Context context;
    public Activity activity;
    public FrameLayout container;
    public ArrayList<BannerAd> adapters;
    public boolean adLoaded;
    public BannerAd currentAd;
    /**
     * Decides whether a successful load shows the banner right away. showBanner sets it true,
     * while hideBanner and destroy set it false.
     */
    public boolean autoRefresh = true;
    // Tries the adapters in sort order; msg.what is the index of the adapter to load
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Set at every step of the walk, including steps invoked directly from onAdFailed. It
            // is cleared when the walk ends: past the last index, on an already-loaded adapter, on
            // success, or when there is no network.
            BannerAdManager.this.loading = true;
            final int index = msg.what;
            // With three adapters that all fail, the walk visits indices 0, 1 and 2, then index 3
            // lands here and the walk ends with no ad.
            if (index >= BannerAdManager.this.adapters.size()) {
                BannerAdManager.this.loading = false;
                return;
            }
            final BannerAd ad = BannerAdManager.this.adapters.get(index);
            // An adapter that is already loaded ends the walk without calling showBanner, so the
            // view shown does not change here.
            if (ad.isLoaded()) {
                Timber.d(ad.getName() + " onAdLoaded");
                BannerAdManager.this.adLoaded = true;
                BannerAdManager.this.loading = false;
            } else if (ApiClient.isNetworkAvailable(BannerAdManager.this.context)) {
                ad.loadAd(BannerAdManager.this.context, new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        Timber.d(ad.getName() + " onAdLoaded");
                        BannerAdManager.this.adLoaded = true;
                        BannerAdManager.this.loading = false;
                        if (BannerAdManager.this.autoRefresh) {
                            BannerAdManager.this.showBanner();
                        }
                        AnalisticController.SendAdsEvent("Banner", "onAdLoaded", "GLOBAL");
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        Timber.d(ad.getName() + "" + errorMsg);
                        // Fall through to the next adapter
                        Message message = new Message();
                        message.what = index + 1;
                        // handleMessage is called directly rather than through sendMessage, so the
                        // next adapter is tried at once on the thread delivering the failure, not
                        // queued. removeCallbacksAndMessages therefore cannot cancel this chain.
                        BannerAdManager.this.handler.handleMessage(message);
                        AnalisticController.SendAdsEvent("Banner", "", "GLOBAL");
                    }
                }, new BannerCallback() {
                    @Override
                    public void onBannerAdShow() {
                        Timber.d(ad.getName() + " onBannerAdShow");
                        // lastAdTime is refreshed on both show and click.
                        AdConfig.lastAdTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onBannerAdClose() {
                        Timber.d(ad.getName() + " onBannerAdClose");
                        // Starts a fresh walk after a close; loadBanner returns immediately if a
                        // walk is already in progress.
                        BannerAdManager.this.loadBanner();
                    }

                    @Override
                    public void onBannerAdClicked() {
                        Timber.d(ad.getName() + " onBannerAdClicked");
                        AnalisticController.SendAdsEvent("Banner", "onBannerAdClicked", "GLOBAL");
                        AdConfig.lastAdTime = System.currentTimeMillis();
                    }
                });
            } else {
                BannerAdManager.this.loading = false;
            }
        }
    };
    /**
     * Read by loadBanner to block overlapping walks; the handler writes it only when messages
     * arrive, so declaring it after the handler does not matter.
     */
    public boolean loading = false;

    public BannerAdManager(Context context) {
        Timber.d("Created");
        this.context = context;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        ViewGroup parentContainer = this.activity.findViewById(android.R.id.content);
        this.container = new FrameLayout(this.context);
        this.container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parentContainer.addView(this.container);
        this.adapters = new ArrayList<>();
        buildAdapters();
    }

    public final void loadBanner() {
        // Does nothing while a walk is running or when there are no adapters, so repeated calls do
        // not start parallel walks.
        if (!this.loading && this.adapters.size() > 0) {
            Timber.d("Load Banner");
            Message message = new Message();
            message.what = 0;
            this.handler.sendMessage(message);
        }
    }

    public void destroy() {
        this.autoRefresh = false;
        this.container.setVisibility(View.GONE);
        if (this.currentAd != null) {
            try {
                this.currentAd.destroy();
                this.currentAd = null;
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    public void pause() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.currentAd != null) {
            this.currentAd.pause();
        }
    }

    public void resume() {
        if (this.currentAd != null) {
            this.currentAd.resume();
        }
    }

    public void showBanner() {
        this.autoRefresh = true;
        // Counts the adapters checked. It ends below the adapter count only when the loop broke on
        // a loaded adapter.
        int i = 0;
        Iterator<BannerAd> it = this.adapters.iterator();
        while (it.hasNext()) {
            BannerAd ad = it.next();
            if (ad.isLoaded()) {
                this.currentAd = ad;
                RewardState.currentAdName = ad.getName();
                // View changes are posted with runOnUiThread so they run on the main thread,
                // whichever thread calls showBanner.
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View adView = BannerAdManager.this.currentAd.getView();
                        // A loaded adapter with no view is treated like a hide, which destroys it
                        // and triggers a new load.
                        if (adView == null) {
                            BannerAdManager.this.hideBanner();
                            return;
                        }
                        Timber.d("Show " + BannerAdManager.this.currentAd.getName());
                        adView.setVisibility(View.VISIBLE);
                        BannerAdManager.this.container.removeAllViews();
                        BannerAdManager.this.container.setVisibility(View.VISIBLE);
                        BannerAdManager.this.container.addView(adView);
                    }
                });
                break;
            }
            i++;
        }
        // No adapter was ready: start loading
        if (i >= this.adapters.size()) {
            // When no adapter was ready, a load walk starts. autoRefresh is now true, so a
            // successful load will show the banner.
            loadBanner();
        }
    }

    public void buildAdapters() {
        List<PosAds> list = AdConfig.posAds;
        // A null or empty posAds leaves the current adapters as they are and starts no load.
        if (list != null && list.size() != 0) {
            if (this.adapters.size() > 0) {
                for (int i = 0; i < this.adapters.size(); i++) {
                    BannerAd adapter = this.adapters.get(i);
                    if (adapter != null) {
                        // Old adapters are destroyed before the list is cleared, so their
                        // resources are released before new ones replace them.
                        adapter.destroy();
                        this.adapters.set(i, null);
                    }
                }
            }
            this.adapters.clear();
            int i;
            PosAds ads;
            BannerAd adapter;
            try {
                for (i = 0; i < AdConfig.posAds.size(); i++) {
                    ads = AdConfig.posAds.get(i);
                    adapter = null;
                    // The first matching branch wins. The Facebook, Google and AppLovin branches
                    // also require isKeyConfigured to pass, while the Unity branch does not.
                    if (ads.ID.equals("") && isKeyConfigured("")) {
                        adapter = new AdapterFacebook();
                    } else if (ads.ID.equals("") && isKeyConfigured("")) {
                        adapter = new AdapterGoogle();
                    } else if (ads.ID.equals("")) {
                        adapter = new AdapterUnity();
                    } else if (ads.ID.equals("") && isKeyConfigured("")) {
                        adapter = new AdapterAppLovin();
                    }
                    if (adapter != null) {
                        adapter.setSort(ads.Sort);
                        // contains and indexOf rely on BannerAd equality, so an adapter equal to
                        // one already present takes its slot instead of adding a duplicate.
                        if (!this.adapters.contains(adapter)) {
                            this.adapters.add(adapter);
                        } else {
                            this.adapters.set(this.adapters.indexOf(adapter), adapter);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops building the remaining entries, but adapters already added
                // are kept and still sorted below.
                Timber.e(e.getMessage());
            }
            Collections.sort(this.adapters, new Comparator<BannerAd>() {
                @Override
                public int compare(BannerAd o1, BannerAd o2) {
                    // Sorts ascending, so sorts 2, 0, 1 are tried in the order 0, 1, 2.
                    // Integer.compare avoids the overflow that subtracting sorts could cause.
                    return Integer.compare(o1.getSort(), o2.getSort());
                }
            });
            // loadBanner only posts a message, so the walk itself still runs on the main looper
            // even though this call runs on a background executor.
            AppExecutors.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    BannerAdManager.this.loadBanner();
                }
            });
            Timber.d("Count Banner Adapter " + this.adapters.size());
        }
    }

    public void hideBanner() {
        Timber.d("Hide Banner");
        this.autoRefresh = false;
        this.container.setVisibility(View.GONE);
        if (this.currentAd != null) {
            try {
                this.currentAd.destroy();
                this.currentAd = null;
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        loadBanner();
    }

    /**
     * Returns true only for "cc1", "gg1" or "ii2" when the matching AdConfig key is non-null and
     * non-empty, and false for any other key. isConfigured is only ever set to true, so reaching
     * the final return always yields true.
     */
    public final boolean isKeyConfigured(String key) {
        boolean isConfigured = true;
        switch (key) {
            case "cc1":
                if (!(AdConfig.keyCc1 == null || AdConfig.keyCc1.equals(""))) {
                    isConfigured = true;
                    break;
                } else {
                    return false;
                }
            case "gg1":
                if (!(AdConfig.keyGg1 == null || AdConfig.keyGg1.equals(""))) {
                    isConfigured = true;
                    break;
                } else {
                    return false;
                }
            case "ii2":
                if (!(AdConfig.keyIi2 == null || AdConfig.keyIi2.equals(""))) {
                    isConfigured = true;
                    break;
                } else {
                    return false;
                }
            default:
                return false;
        }
        return isConfigured;
    }
}
