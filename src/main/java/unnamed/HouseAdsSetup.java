/*
 * Copies the "cp" and "remote_game" resource strings into CrossPromoData. This must run before any
 * house ad loads, or pickGame finds no games.
 */
package unnamed;

import android.content.Context;

public class HouseAdsSetup {
    public static void init(Context context) {
        CrossPromoData.cpJson = ResourceStrings.getString(context, "cp");
        CrossPromoData.remoteGameJson = ResourceStrings.getString(context, "remote_game");
    }
}
