/*
 * Keeps a priority-ordered list of rewarded-ad adapters built from AdConfig.posAds, preloads an ad
 * by trying the adapters in sort order through a main-looper Handler, and shows the first loaded
 * one on request. Loading works as a chain: a message with what=0 starts at the first adapter,
 * each load failure moves on to index+1, and the chain stops at the first adapter that has or
 * obtains an ad, when offline, or after the last adapter. The loading and adLoaded flags are
 * shared between that chain, tryShow and showRewardedAd. Playback events come back through the
 * reward listener, which restarts loading and reports to rewardCallback. The constructor casts its
 * context to Activity, so it needs an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.house.ads.Analistic.AnalisticController;
import com.zaltatro.house.ads.Unity.UnityRewardedAdCallback;
import com.zaltatro.house.ads.model.PosAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class RewardAdManager {

    public Handler handler;
    public Context context;
    public List<AdAdapter> adapters;
    /**
     * Set to true when an adapter in the chain has or obtains an ad; cleared only when
     * showRewardedAd shows one. tryShow reads it.
     */
    public boolean adLoaded;
    /**
     * True while a load chain is running, which keeps startLoading from starting a second chain;
     * every branch that ends the chain sets it back to false.
     */
    public boolean loading;
    public Activity activity;
    public UnityRewardedAdCallback rewardCallback;
    /**
     * Time in milliseconds of this manager's last show, used for the cooldown check in
     * showRewardedAd; AdConfig.lastShownTime is updated separately by the listener.
     */
    public long lastShownTime = 0;


    public RewardAdManager(Context context) {
        adLoaded = false;
        loading = false;
        // Walks the adapters in sort order; msg.what is the index of the adapter to try.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                loading = true;
                int index = msg.what;

                if (index < adapters.size()) {
                        final AdAdapter adapter = adapters.get(index);
                        // An adapter that already holds an ad ends the chain at once, so adapters
                        // later in the order are not loaded.
                        if (adapter.isAdLoaded()) {
                            Timber.d(adapter.getName() + " onAdLoaded");

                            adLoaded = true;
                            loading = false;

                        } else {

                            // Offline ends the chain without moving to the next index; clearing
                            // loading lets a later startLoading begin again from index 0.
                            if(!ApiClient.isNetworkAvailable(RewardAdManager.this.context))
                            {
                                loading = false;
                                return;
                            }
                            // The load listener carries the chain forward; the reward listener
                            // stays with this adapter and handles its later playback events.
                            adapter.loadAd(RewardAdManager.this.context, new AdLoadListener() {
                                @Override
                                public void onAdFailed(String error) {


                                    Timber.d(adapter.getName() + " onAdFail ," + error);
                                    // handleMessage is called directly, so the next adapter is
                                    // tried inside this callback. Example with three adapters:
                                    // index 0 fails → what=1; if index 2 also fails, what=3 is not
                                    // below size and the else branch clears loading.
                                    Message newMsg = new Message();
                                    newMsg.what = index + 1;

                                    handler.handleMessage(newMsg);
                                    AnalisticController.SendAdsEvent("Rewards", "onAdFail", "GLOBAL");
                                }

                                @Override
                                public void onAdLoaded() {
                                    Timber.d(adapter.getName() + " onAdLoaded");


                                    adLoaded = true;
                                    loading = false;

                                    AnalisticController.SendAdsEvent("Rewards", "onAdLoaded", "GLOBAL");
                                }
                            }, new RewardAdListener() {
                                @Override
                                public void onRewardAdPlayFailed(String error) {

                                    Timber.d(adapter.getName() + " onRewardAdPlayFailed ," + error);
                                    // Playback failure starts a new chain so another ad is
                                    // preloaded, and the caller is told that no reward was earned.
                                    startLoading();
                                    if (rewardCallback != null) {
                                        rewardCallback.onRewardedAdClosed(false);
                                    }

                                }

                                @Override
                                public void onRewardAdClicked() {
                                    Timber.d(adapter.getName() + " onRewardAdClicked");

                                    AnalisticController.SendAdsEvent("Rewards", "onRewardAdClicked", "GLOBAL");
                                }

                                @Override
                                public void onRewardAdShow() {
                                    Timber.d(adapter.getName() + " onRewardAdShow");


                                    AnalisticController.SendAdsEvent("Rewards", "onRewardAdShow", "GLOBAL");
                                    AdConfig.lastShownTime = System.currentTimeMillis();

                                }

                                @Override
                                public void onRewardAdClosed() {
                                    Timber.d(adapter.getName() + " onRewardAdClosed");

                                    // Reloads after a close so the next request has an ad ready;
                                    // the result passed on is the RewardState.isRewarded flag that
                                    // onReward sets and tryShow clears.
                                    startLoading();

                                    if (rewardCallback != null) {
                                        rewardCallback.onRewardedAdClosed(RewardState.isRewarded);
                                    }

                                    AdConfig.lastShownTime = System.currentTimeMillis();

                                }

                                @Override
                                public void onReward() {
                                    Timber.d(adapter.getName() + " onReward");
                                    RewardState.isRewarded = true;


                                    AnalisticController.SendAdsEvent("Rewards", "onReward", "GLOBAL");

                                    AdConfig.lastShownTime = System.currentTimeMillis();
                                }
                            });
                        }


                }
                else {
                    // The index is past the end, so every adapter has failed; the chain stops and
                    // adLoaded keeps its value.
                    loading = false;
                }
            }
        };
        this.context = context;
        // Throws ClassCastException when the given context is not an Activity.
        this.activity = (Activity) context;
        adapters = new ArrayList<>();



        // Runs after adapters and context are set, because it fills the list and may start
        // loading.
        initAdapters();
    }


    /**
     * Drops only messages queued on this handler; adapter loads already in progress still report
     * through their listeners.
     */
    public void cancelPendingMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts at index 0 only when no chain is running and at least one adapter exists; sendMessage
     * queues onto the main looper, so the chain runs on the main thread even when called from the
     * background executor.
     */
    public final void startLoading() {
        if (!loading) {

            if(adapters.size()>0) {

                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }

        }
    }

    /**
     * Clears the reward flag before an attempt and returns whether an ad is preloaded; when none
     * is, it starts loading and returns false so the caller can try again later. It never displays
     * anything itself.
     */
    public boolean tryShow() {
        RewardState.isRewarded = false;

        if (adLoaded) {

            return true;
        } else {
            startLoading();

            return false;
        }
    }

    public void stop() {

        handler.removeCallbacksAndMessages(null);

    }

    public void requestLoad() {
        startLoading();
    }



    /**
     * True only when the matching AdConfig id is non-null and non-empty; any other id, including
     * "ll3", gives false. Example: hasAdId("gg3") with gg3Id equal to "" returns false.
     */
    public final boolean hasAdId(String id)
    {
        switch (id)
        {
            case "cc3":

                if(AdConfig.cc3Id==null||AdConfig.cc3Id.equals("")) return false;
                else return true;

            case "gg3":

                if(AdConfig.gg3Id==null||AdConfig.gg3Id.equals("")) return false;
                else return true;

            case "ii4":

                if(AdConfig.ii4Id==null||AdConfig.ii4Id.equals("")) return false;
                else return true;
        }

        return false;

    }

    public void showRewardedAd(UnityRewardedAdCallback callback) {

        rewardCallback = callback;


        // Within the cooldown the caller gets false right away and nothing is shown or loaded.
        if(!RemoteConfigLoader.isCooldownOver(System.currentTimeMillis(), lastShownTime))
        {
            if (rewardCallback != null) {
                rewardCallback.onRewardedAdClosed(false);
            }
            return;
        }

        int count = 0;
        // count is the number of unloaded adapters before the first loaded one. Example with three
        // adapters where the second is loaded: count ends at 1, which is below 3, so no failure is
        // reported. With an empty list, count 0 >= 0 reports failure.
        for (final AdAdapter adapter : adapters) {
            if (!adapter.isAdLoaded()) {

                count++;
                continue;
            } else {


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Showing runs on the UI thread; the result arrives later through that
                        // adapter's reward listener.
                        adapter.show((Activity) context);
                    }
                });
                // Cleared at once so tryShow reports false until the chain, restarted when the ad
                // closes, loads another ad.
                this.adLoaded = false;
                lastShownTime = System.currentTimeMillis();
                AdConfig.lastShownTime = System.currentTimeMillis();
                break;
            }
        }


        if (count >= adapters.size()) {
            startLoading();
            if (rewardCallback != null) {
                rewardCallback.onRewardedAdClosed(false);
            }
        }
    }

    /**
     * Rebuilds the list only when posAds is non-empty; otherwise the existing adapters are kept.
     * "ii4", "cc3" and "gg3" also need an id for which hasAdId is true, while "ll3" is always
     * added. An adapter equal by its equals to one already listed replaces it in place instead of
     * being added twice.
     */
    public void initAdapters() {

        if (AdConfig.posAds != null && AdConfig.posAds.size() != 0) {

            adapters.clear();
            for (int i = 0; i < AdConfig.posAds.size(); i++) {
                PosAds posAds = AdConfig.posAds.get(i);
                if (posAds.ID.equals("ii4")&&hasAdId("ii4")) {

                    AppLovinRewardAdapter adapter = new AppLovinRewardAdapter();
                    adapter.setSort(posAds.Sort);

                    if (!adapters.contains(adapter))
                        adapters.add(adapter);
                    else {
                        adapters.set(adapters.indexOf(adapter), adapter);
                    }
                }

                if (posAds.ID.equals("ll3")) {

                    UnityRewardAdapter adapter = new UnityRewardAdapter();
                    adapter.setSort(posAds.Sort);

                    if (!adapters.contains(adapter))
                        adapters.add(adapter);
                    else {
                        adapters.set(adapters.indexOf(adapter), adapter);
                    }
                }



                if (posAds.ID.equals("cc3")&&hasAdId("cc3")) {

                    FacebookRewardAdapter adapter = new FacebookRewardAdapter();
                    adapter.setSort(posAds.Sort);

                    if (!adapters.contains(adapter))
                        adapters.add(adapter);
                    else {
                        adapters.set(adapters.indexOf(adapter), adapter);
                    }
                }


                if (posAds.ID.equals("gg3")&&hasAdId("gg3")) {

                    AdmobRewardAdapter adapter = new AdmobRewardAdapter();
                    adapter.setSort(posAds.Sort);

                    if (!adapters.contains(adapter))
                        adapters.add(adapter);
                    else {
                        adapters.set(adapters.indexOf(adapter), adapter);
                    }
                }


            }

            // Sorts by ascending Sort, so the smallest value is tried and shown first;
            // Collections.sort is stable, so equal Sort values keep their posAds order.
            Collections.sort(adapters, new Comparator<AdAdapter>() {
                @Override
                public int compare(AdAdapter o1, AdAdapter o2) {
                    return Integer.compare(o1.getSort(), o2.getSort());
                }
            });

            // Runs on the background executor, but startLoading only queues the first message, so
            // the adapter walk itself still runs on the main looper.
            AppExecutors.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    startLoading();
                }
            });

            Timber.d("Count Reward Adapter " + adapters.size());
        }
    }
}
