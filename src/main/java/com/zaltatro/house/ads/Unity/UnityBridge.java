/*
 * Gives the Unity side static Android entry points for ads, cross-promotion, consent, rating
 * dialogs, analytics and vibration. All state is static: Init stores the Activity and sets isInit,
 * and most methods return early until then and post their work to the UI thread with
 * runOnUiThread. The Create methods build ad managers lazily and set flags. Init's success
 * listener reads those flags to rebuild or reload only the ad kinds Unity already asked for once
 * server data arrives. The ready checks and RequestDataApp run a FutureTask on the UI thread and
 * block the caller on its result. Results go back to Unity through UnityPlayer.UnitySendMessage,
 * always to the object named AdsPlatformController.
 */
package com.zaltatro.house.ads.Unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.zaltatro.house.ads.Analistic.AnalisticController;
import com.zaltatro.house.ads.Analistic.AppsFlyerAndTenjinAnalytics;
import com.zaltatro.house.ads.Analistic.ByteBrewAnalistic;
import com.zaltatro.house.ads.Analistic.GameAnalyticsAnalistic;
import com.zaltatro.house.ads.model.BannerPosition;
import com.zaltatro.house.ads.model.TypeBanner;
import com.unity3d.player.UnityPlayer;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import timber.log.Timber;

import unnamed.AdNetworkSetup;
import unnamed.AdmobAppOpenAdapter;
import unnamed.AdsConfig;
import unnamed.AdsContext;
import unnamed.AppDataProvider;
import unnamed.BannerAdManager;
import unnamed.BannerJsonLoader;
import unnamed.BannerJsonRequest;
import unnamed.ResourceStrings;
import unnamed.CrossPromoData;
import unnamed.GdprConsent;
import unnamed.HouseAdsDialog;
import unnamed.HouseAdsInterstitial;
import unnamed.HouseAdsListener;
import unnamed.HouseAdsSetup;
import unnamed.HouseAdsVideo;
import unnamed.InitBuild;
import unnamed.InterstitialAds;
import unnamed.MediationSetup;
import unnamed.PlayStoreLauncher;
import unnamed.RewardAdManager;
import unnamed.RewardState;
import unnamed.ServerData;

public class UnityBridge {
    private static String TAG = "UnityBridge";
    /**
     * Set once by Init and never cleared here. Most entry points return at once while it is false,
     * so Init must run before them.
     */
    public static boolean isInit = false;
    /**
     * The three created flags record which ad kinds Unity requested, so onSukses rebuilds only
     * those kinds.
     */
    private static boolean isRewardCreated = false;
    private static boolean isInterstitialCreated = false;
    private static boolean isBannerCreated = false;
    /**
     * The Activity from the first Init call. Every runOnUiThread post, ad manager and system
     * service lookup in this class uses it.
     */
    private static Activity activity;
    /**
     * Fetches server data in Init and also shows the toast, rating dialogs, update check and
     * anti-Badai check.
     */
    private static InitBuild adsInitializer;
    private static BannerAdManager bannerAd;
    private static HouseAdsInterstitial houseAdsInterstitial;
    private static HouseAdsVideo houseAdsVideo;
    private static HouseAdsDialog houseAdsDialog;
    private static InterstitialAds interstitialAd;
    private static RewardAdManager rewardAd;
    private static AdmobAppOpenAdapter admobAppOpenAdapter;
    /**
     * Lets only one banner JSON request be pending at a time. Both listener callbacks clear it.
     */
    private static boolean isLoadingBanner = false;

    public static void Init(final Activity activity) {
        // Repeat calls return here, so the Activity passed first stays in use.
        if (isInit) {
            return;
        }
        Timber.d("Init");
        UnityBridge.activity = activity;
        // The AdsContext built from the Activity is not stored by this class.
        new AdsContext(activity);
        admobAppOpenAdapter = new AdmobAppOpenAdapter();
        adsInitializer = new InitBuild(UnityBridge.activity);
        adsInitializer.start();
        // The listener is attached after start(). When server data loads, onSukses repeats the
        // setup chain in the same order Init_Data uses.
        adsInitializer.setOnSuccessListener(new InitBuild.OnSuccessListener() {
            @Override
            public void onSukses() {
                Timber.d("On Sukses load data server");
                ServerData.init(UnityBridge.activity);
                BannerJsonLoader.init(UnityBridge.activity);
                AdNetworkSetup.init(UnityBridge.activity);
                MediationSetup.init(UnityBridge.activity);
                HouseAdsSetup.init(UnityBridge.activity);
                // Each requested ad kind is handled on the UI thread. A missing manager is
                // constructed, while an existing one rebuilds its adapters after the setup calls
                // above.
                if (isRewardCreated) {
                    UnityBridge.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardAd == null) {
                                rewardAd = new RewardAdManager(UnityBridge.activity);
                            } else {
                                rewardAd.initAdapters();
                            }
                        }
                    });
                }
                if (isInterstitialCreated) {
                    UnityBridge.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd == null) {
                                interstitialAd = new InterstitialAds(UnityBridge.activity);
                            } else {
                                interstitialAd.buildAdapters();
                            }
                        }
                    });
                }
                if (isBannerCreated) {
                    UnityBridge.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bannerAd == null) {
                                bannerAd = new BannerAdManager(UnityBridge.activity);
                            } else {
                                bannerAd.buildAdapters();
                            }
                        }
                    });
                }

            }
        });
        // isInit is set as soon as the listener is registered, not when data arrives. Create and
        // Show calls are therefore accepted before onSukses runs.
        isInit = true;

        // After 5 seconds (1000 * 5 ms) the cross-promo JSON is pushed to Unity if present. new
        // Handler() binds to the calling thread's Looper, so Init must be called on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Android_OnRemoteGame();
                Android_MiniCrossPromo();
            }
        }, 1000 * 5);
    }

    /**
     * Stores the data string Unity passes in and runs the same setup chain as onSukses. It adds
     * the GDPR and UMP consent requests between the banner JSON setup and the ad network setup.
     */
    public static void Init_Data(String data) {
        if (!isInit) {
            return;
        }
        ServerData.setData(activity, data);
        ServerData.init(activity);
        BannerJsonLoader.init(activity);
        // updateGDPRConsent returns without a request when AdsConfig.consentId or privacyUrl is
        // empty. UMPConsent runs on every call.
        updateGDPRConsent();
        UMPConsent();
        AdNetworkSetup.init(activity);
        MediationSetup.init(activity);
        HouseAdsSetup.init(activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Android_OnRemoteGame();
                Android_MiniCrossPromo();
            }
        }, 1000 * 5);

    }

    /**
     * Builds the reward manager once but does not set isRewardCreated. A later onSukses therefore
     * does not reinitialise this manager.
     */
    public static void CreateVideoRewardAds() {
        Timber.d("CreateVideoRewardAds ");
        if (!isInit) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardAd == null)
                    rewardAd = new RewardAdManager(activity);
            }
        });
    }

    public static void CreateRewardVideo() {
        if (!isInit) {
            return;
        }
        Timber.d("CreateRewardVideo ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is set inside the posted runnable, so it takes effect only when the UI
                // thread runs it.
                isRewardCreated = true;
                if (rewardAd == null)
                    rewardAd = new RewardAdManager(activity);

            }
        });
    }

    public static void CreateInterstitialAds() {
        Timber.d("CreateInterstitialAds");
        if (!isInit) {
            return;
        }
        // Set on the calling thread before posting, so a later onSukses rebuilds the interstitial
        // adapters.
        isInterstitialCreated = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd == null)
                    interstitialAd = new InterstitialAds(activity);
            }
        });
    }

    public static void CreateBannerAds(String typeBanner, String position) {

        if (!isInit) {
            return;
        }
        // A null type or position returns before any state changes.
        if (typeBanner == null)
            return;
        if (position == null)
            return;
        Timber.d("CreateBannerAds " + typeBanner + " " + position);
        isBannerCreated = true;
        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string. For example, "BANNER" with "BAWAH_TENGAH" sets AdsConfig.typeBanner to
        // BANNER and bannerPosition to BAWAH_TENGAH.
        switch (TypeBanner.valueOf(typeBanner)) {
            case SMART_BANNER:
                AdsConfig.typeBanner = TypeBanner.SMART_BANNER;
                break;
            case BANNER:
                AdsConfig.typeBanner = TypeBanner.BANNER;
                break;
            case MEDIUM_BANNER:
                AdsConfig.typeBanner = TypeBanner.MEDIUM_BANNER;
                break;
        }
        switch (BannerPosition.valueOf(position)) {

            case ATAS_FULL:
                AdsConfig.bannerPosition = BannerPosition.ATAS_FULL;
                break;
            case BAWAH_FULL:
                AdsConfig.bannerPosition = BannerPosition.BAWAH_FULL;
                break;
            case ATAS_KIRI:
                AdsConfig.bannerPosition = BannerPosition.ATAS_KIRI;
                break;
            case ATAS_KANAN:
                AdsConfig.bannerPosition = BannerPosition.ATAS_KANAN;
                break;
            case ATAS_TENGAH:
                AdsConfig.bannerPosition = BannerPosition.ATAS_TENGAH;
                break;
            case BAWAH_TENGAH:
                AdsConfig.bannerPosition = BannerPosition.BAWAH_TENGAH;
                break;
            case BAWAH_KIRI:
                AdsConfig.bannerPosition = BannerPosition.BAWAH_KIRI;
                break;
            case BAWAH_KANAN:
                AdsConfig.bannerPosition = BannerPosition.BAWAH_KANAN;
                break;
        }


        // An existing bannerAd is not rebuilt here, so later calls change only the AdsConfig
        // values it may read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd == null)
                    bannerAd = new BannerAdManager(activity);

            }
        });


    }


    public static void ShowRewardVideo() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowRewardVideo ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens until a Create call has built the manager.
                if (rewardAd == null)
                    return;
                // On close, SendRewardToUnity reports RewardState.isRewarded rather than the
                // callback's isRewarded argument.
                rewardAd.showRewardedAd(new UnityRewardedAdCallback() {
                    @Override
                    public void onRewardedAdClosed(boolean isRewarded) {
                        SendRewardToUnity();
                    }
                });
            }
        });


    }

    /**
     * The check runs on the UI thread while the caller blocks on FutureTask.get. It is true only
     * when a manager exists and tryShow() returns true. Any exception, including interruption,
     * yields false. There is no isInit check.
     */
    public static boolean IsRewardReady() {
        FutureTask<Boolean> f1 = new FutureTask<Boolean>(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return (rewardAd != null && rewardAd.tryShow());
            }
        });

        activity.runOnUiThread(f1);
        try {
            return f1.get();
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }


    public static void ShowInterstitialAds() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowInterstitialAds ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null)
                    interstitialAd.showInterstitial();
            }
        });


    }

    /**
     * Blocks the caller until the UI thread returns whether an interstitial manager exists and
     * isReady() is true. Any exception yields false.
     */
    public static boolean InterstitialIsReady() {
        FutureTask<Boolean> f1 = new FutureTask<Boolean>(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return (interstitialAd != null && interstitialAd.isReady());
            }
        });

        activity.runOnUiThread(f1);
        try {
            return f1.get();
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public static void CreateHouseAdsInterstitial() {
        if (!isInit) {
            return;
        }
        Timber.d("CreateHouseAdsInterstitial ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pick the static interstitial or the video house ad at random
                Random rand = new Random();
                // nextInt(6) returns 0 to 5. Values 0 to 2 pick the static ad and 3 to 5 pick the
                // video, an even split. Each kind is built and loaded at most once.
                int nombrealeatoire = rand.nextInt(6);
                if (nombrealeatoire < 3) {
                    if (houseAdsInterstitial == null) {
                        houseAdsInterstitial = new HouseAdsInterstitial(activity);
                        houseAdsInterstitial.loadAd();
                    }
                } else {
                    if (houseAdsVideo == null) {
                        houseAdsVideo = new HouseAdsVideo(activity);
                        houseAdsVideo.loadAd();
                    }
                }
            }
        });


    }

    public static void ShowHouseAdsInterstitial() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowHouseAdsInterstitial ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A loaded video takes priority over a loaded static ad. If neither is loaded,
                // CreateHouseAdsInterstitial draws again and builds the chosen kind only if it
                // does not exist yet, so the ad appears on a later call.
                if (houseAdsVideo != null && houseAdsVideo.isAdLoaded()) {
                    houseAdsVideo.showAd(false);
                } else if (houseAdsInterstitial != null && houseAdsInterstitial.isAdLoaded()) {
                    houseAdsInterstitial.showAd();
                } else

                {
                    CreateHouseAdsInterstitial();
                }
            }
        });
    }

    public static void ShowBanner() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowBanner ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignored until CreateBannerAds has built the manager.
                if (bannerAd != null)
                    bannerAd.showBanner();
            }
        });
    }

    public static void HideBanner() {
        if (!isInit) {
            return;
        }
        Timber.d("HideBanner ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null)
                    bannerAd.hideBanner();
            }
        });
    }


    public static void OpenApplicationPlayStore() {
        if (!isInit) {
            return;
        }
        Timber.d("OpenApplicationPlayStore ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayStoreLauncher.openApplication(activity);
            }
        });
    }

    public static void MoreAppOnApplicationPlayStore() {
        if (!isInit) {
            return;
        }
        Timber.d("MoreAppOnApplicationPlayStore ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlayStoreLauncher.openMoreApps(activity);
            }
        });
    }

    public static void ShowToast(String toastString) {
        if (!isInit) {
            return;
        }
        Timber.d("ShowToast ");
        // A null string returns before posting. The toast also needs adsInitializer, which Init
        // sets.
        if (toastString == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toastString != null)
                    if (adsInitializer != null)
                        adsInitializer.showToast(activity, toastString);
            }
        });
    }

    /**
     * Takes milliseconds as a string and skips the isInit check. A string that does not parse, or
     * null, falls back to 40 ms. For example, "abc" vibrates for 40 ms and "120" vibrates for 120
     * ms.
     */
    public static void Vibrate(String timeOut) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long time;
                try {
                    time = Long.parseLong(timeOut);
                } catch (Exception e) {
                    Timber.e(e);
                    time = 40;
                }
                shakeItBaby(time);
            }
        });
    }

    public static void ShowRateUsDialog() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowRateUsDialog ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each rating and check method below delegates to adsInitializer on the UI thread,
                // passing the stored Activity.
                if (adsInitializer != null) {
                    adsInitializer.showRateUsDialog(activity);
                }
            }
        });
    }

    public static void ShowRateUsDialogGame() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowRateUsDialogGame ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adsInitializer != null) {
                    adsInitializer.showRateUsDialogGame(activity);
                }
            }
        });
    }

    public static void ShowRateGooglePlayCore() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowRateUsDialogGame ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adsInitializer != null) {
                    adsInitializer.showRateGooglePlayCore(activity);
                }
            }
        });
    }

    public static void CheckAppUpdateVersion() {
        if (!isInit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adsInitializer != null) {
                    adsInitializer.checkAppUpdateVersion(activity);
                }
            }
        });
    }

    public static void CheckAppAntiBadai() {
        if (!isInit) {
            return;
        }
        Timber.d("CheckAppAntiBadai ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adsInitializer != null) {
                    adsInitializer.checkAppAntiBadai(activity);
                }
            }
        });
    }

    /**
     * The analytics sends forward straight to AnalisticController on the calling thread, with no
     * isInit check or UI-thread hop.
     */
    public static void SendIAPEvents(String productId,
                                     String currency, float price,
                                     String transactionId,
                                     String purchaseTimeMS,
                                     String receipt,
                                     String signature) {
        AnalisticController.SendIAPEvent(productId, currency, price, transactionId, purchaseTimeMS, receipt, signature);
    }

    public static void SendLevelComplete(String level, String attempts, float durationInSeconds) {
        AnalisticController.SendLevelCompleted(level, attempts, durationInSeconds);
    }

    public static void SendLevelFailed(String level, String attempts, float durationInSeconds) {
        AnalisticController.SendLevelFailed(level, attempts, durationInSeconds);

    }

    public static void SendLevelStart(String level, String attempts) {
        AnalisticController.SendLevelStart(level, attempts);

    }

    public static void SendDataErorrAnalistic(final String _eventName, final String _data) {
        if (!isInit) {
            return;
        }
        Timber.d("SendDataErorrAnalistic ");
        if (_eventName == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The data string becomes the message of a new Throwable, so the error event
                    // carries it as exception text. A failure while sending is logged, not
                    // rethrown.
                    AnalisticController.SendError(_eventName, new Throwable(_data));
                } catch (Exception e) {
                    Timber.e(e);
                }

            }
        });
    }

    public static void SendDataEventAnalistic(final String _eventName, final String _data) {
        if (!isInit) {
            return;
        }
        Timber.d("SendDataEventAnalistic ");
        if (_eventName == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null, empty or whitespace-only data is replaced with "-". For example, "  " is
                // sent as "-" and "x" as "x".
                if (_data == null || _data.trim().equals("")) {
                    AnalisticController.SendCustomEvent(_eventName, "-");
                } else {
                    AnalisticController.SendCustomEvent(_eventName, _data);
                }


            }
        });
    }


    public static void AnTrakByteBrew() {
        // Both init arguments are read by resource name through ResourceStrings. The same pattern
        // applies to the next method.
        ByteBrewAnalistic.Init(activity, ResourceStrings.getString(activity, "bbii1"), ResourceStrings.getString(activity, "bbii2"));
    }

    public static void AnTrakGameAnalytics() {
        GameAnalyticsAnalistic.Init(activity, ResourceStrings.getString(activity, "gaii1"), ResourceStrings.getString(activity, "gaii2"));
    }

    public static void AnTrak() {
        AppsFlyerAndTenjinAnalytics.Init(activity);
    }


    public static void SetOrientationGame(int orientation) {
        Timber.d("SetOrientationGame " + orientation);
        // Only 1 and 2 are stored. Any other value leaves AdsConfig.orientation unchanged, so 0 or
        // 3 does nothing.
        switch (orientation) {
            case 1:
                AdsConfig.orientation = 1;
                break;
            case 2:
                AdsConfig.orientation = 2;
                break;
        }

    }

    /**
     * Pauses the banner and interstitial managers and stops the reward manager. onResume reverses
     * this with resume and requestLoad.
     */
    public static void onPause() {
        if (!isInit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null)
                    bannerAd.pause();
                if (interstitialAd != null)
                    interstitialAd.pause();
                if (rewardAd != null)
                    rewardAd.stop();
            }
        });
    }

    public static void onResume() {
        if (!isInit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null)
                    bannerAd.resume();
                if (interstitialAd != null)
                    interstitialAd.resume();
                if (rewardAd != null)
                    rewardAd.requestLoad();
            }
        });
    }

    /**
     * The managers are torn down, but their static references and isInit stay set, so later calls
     * still reach these objects.
     */
    public static void onDestroy() {
        if (!isInit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null)
                    bannerAd.destroy();
                if (interstitialAd != null)
                    interstitialAd.destroy();
                if (rewardAd != null)
                    rewardAd.cancelPendingMessages();
            }
        });
    }

    public static void CreateInterstitialsCP() {
        if (!isInit) {
            return;
        }
        Timber.d("CreateInterstitialsCP ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds the dialog only once. Its listener reloads it on every close so a new ad
                // can be ready for the next ShowInterstitialsCP.
                if (houseAdsDialog != null) {
                    return;
                }
                houseAdsDialog = new HouseAdsDialog(activity);
                houseAdsDialog.setAdListener(new HouseAdsListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClosed() {
                        houseAdsDialog.loadAd();
                    }

                    @Override
                    public void onAdLoadFailed(String cause) {

                    }

                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onApplicationLeft() {

                    }
                });
                houseAdsDialog.loadAd();
            }
        });


    }

    public static void ShowInterstitialsCP() {
        if (!isInit) {
            return;
        }
        Timber.d("ShowInterstitialsCP ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows only a loaded dialog. Otherwise the call does nothing and starts no load.
                if (houseAdsDialog != null && houseAdsDialog.isAdLoaded()) {
                    houseAdsDialog.showAd();
                }
            }
        });
    }

    public static void SendRewardToUnity() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String reward = "0";
                // Sends "1" when RewardState.isRewarded is true and "0" otherwise, to
                // Android_OnRewardClosed. Any Throwable from UnitySendMessage is logged and
                // swallowed.
                if (RewardState.isRewarded) reward = "1";
                try {
                    UnityPlayer.UnitySendMessage("AdsPlatformController", "Android_OnRewardClosed", reward);
                } catch (Throwable th) {
                    Timber.e(th);
                }

            }
        });


    }

    private static void shakeItBaby(long milis) {
        // getSystemService can return null, so both branches check for null and hasVibrator before
        // vibrating.
        Vibrator vibr = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // From API 26 on, createOneShot needs a positive duration, so zero or less vibrates not at
        // all. Older versions use the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibr != null && vibr.hasVibrator() && milis > 0)
                vibr.vibrate(VibrationEffect.createOneShot(milis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            if (vibr != null && vibr.hasVibrator())
                vibr.vibrate(milis);
        }

    }


    /**
     * Reads AppDataProvider.getData on the UI thread and waits for it. If that fails or the wait
     * is interrupted, it reads the data again directly on the calling thread.
     */
    public static String RequestDataApp() {
        FutureTask<String> f1 = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AppDataProvider.getData();
            }
        });
        activity.runOnUiThread(f1);
        try {
            return f1.get();
        } catch (Exception e) {
            Timber.e(e);
            return AppDataProvider.getData();
        }
    }

    public static void LoadBannerJson() {
        if (!isInit) {
            return;
        }
        if (isLoadingBanner) {
            return;
        }
        Timber.d("LoadBannerJson ");
        // Set before posting and cleared in onError and onPrepared, so calls made while a request
        // is pending are dropped.
        isLoadingBanner = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerJsonLoader.loadBannerJson(activity, new BannerJsonRequest.OnPreparedListener() {
                    @Override
                    public void onError() {
                        isLoadingBanner = false;
                    }

                    @Override
                    public void onPrepared(final String urlImages) {
                        isLoadingBanner = false;
                        // A null result or one shorter than 10 characters is not sent. For
                        // example, "[]" (2 characters) is dropped.
                        if (urlImages == null || urlImages.length() < 10)
                            return;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    UnityPlayer.UnitySendMessage("AdsPlatformController", "Android_BannerJson", urlImages);
                                } catch (Throwable th) {
                                    Timber.e(th);
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    public static String GetCpJson() {
        // Returns the shared cpJson as currently held, with no isInit check or UI-thread hop.
        return CrossPromoData.cpJson;
    }

    public static void OpenPrivacyURL() {
        if (!isInit) {
            return;
        }
        Timber.d("OpenPrivacyURL ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty privacy URL makes the call do nothing.
                if (AdsConfig.privacyUrl != null && !AdsConfig.privacyUrl.equals("")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsConfig.privacyUrl));
                    // The intent is first bound to a single browser package. If nothing resolves
                    // for it, a new unbound ACTION_VIEW intent lets the system pick any handler.
                    browserIntent.setPackage("com.android.chrome");
                    if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                        try {
                            activity.startActivity(browserIntent);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        try {
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsConfig.privacyUrl));
                            activity.startActivity(browserIntent);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        });
    }

    public static void Android_OnRemoteGame() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The JSON is sent only if it contains '['. It is wrapped as an object with a data
                // key, so [1,2] is sent as { "data":[1,2]}.
                if (CrossPromoData.remoteGameJson != null && CrossPromoData.remoteGameJson.contains("[")) {
                    UnityPlayer.UnitySendMessage("AdsPlatformController", "Android_OnRemoteGame", "{ \"data\":" + CrossPromoData.remoteGameJson + "}");
                }

            }
        });
    }

    public static void Android_MiniCrossPromo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends the same remoteGameJson payload as Android_OnRemoteGame, but to the Unity
                // method Android_MiniCrossPromo.
                if (CrossPromoData.remoteGameJson != null && CrossPromoData.remoteGameJson.contains("[")) {
                    UnityPlayer.UnitySendMessage("AdsPlatformController", "Android_MiniCrossPromo", "{ \"data\":" + CrossPromoData.remoteGameJson + "}");
                }
            }
        });
    }

    private static void UMPConsent() {
        // UMPConsent is a class from this package. A fresh instance is initialised and asked for
        // consent on every Init_Data call.
        UMPConsent umpConsent = new UMPConsent();
        umpConsent.UMP_Init(activity, false);
        umpConsent.RequestConsent();
    }

    private static void updateGDPRConsent() {
        // Either value being null or empty skips the request. Debug mode is turned off before
        // consent is requested.
        if (AdsConfig.consentId == null || AdsConfig.consentId.equals("")) return;
        if (AdsConfig.privacyUrl == null || AdsConfig.privacyUrl.equals("")) return;
        GdprConsent gdprConsent = new GdprConsent(activity, AdsConfig.consentId, AdsConfig.privacyUrl);
        gdprConsent.setDebugMode(false);
        gdprConsent.requestConsent();

    }
}
