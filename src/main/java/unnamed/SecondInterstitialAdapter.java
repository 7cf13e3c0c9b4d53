package unnamed;

// Unity Ads interstitial, placement "Interstitial_Android".
public class SecondInterstitialAdapter extends SecondRewardAdapter {
    public SecondInterstitialAdapter() {
        super("Interstitial_Android");
    }
}
