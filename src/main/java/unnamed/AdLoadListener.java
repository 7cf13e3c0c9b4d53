/*
 * Adapters call onAdLoaded after storing the loaded ad, or onAdFailed with the SDK's error
 * message.
 */
package unnamed;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed(String error);
}
