// Stand-in (stubs/) for Audience Network: a rewarded video.
package com.facebook.ads;

import android.content.Context;
import standin.StandIn;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AudienceNetwork", "RewardedVideoAd load", "RewardedVideoAd", placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError(1001, "No fill")));
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        loaded = false;
        StandIn.show("AudienceNetwork", "RewardedVideoAd show", "RewardedVideoAd",
                () -> listener.onLoggingImpression(this),
                () -> listener.onRewardedVideoCompleted(), () -> listener.onRewardedVideoClosed());
        // Always true here, even with no ad loaded, unlike Audience Network, which returns false
        // then.
        return true;
    }
}
