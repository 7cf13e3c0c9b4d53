/*
 * Holds the cross-promotion JSON strings as static state, which HouseAdsSetup fills, and picks a
 * game for the house ad classes.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class CrossPromoData {
    public static String cpJson;
    // array of games: name, package, icon, image, image_land, video
    public static String remoteGameJson;

    // A random game of remoteGameJson whose `field` is non-empty, or null.
    static JSONObject pickGame(String field) {
        List<JSONObject> games = new ArrayList<>();
        try {
            // A null or malformed remoteGameJson throws here. The catch turns that into an empty
            // list, so the method returns null.
            JSONArray array = new JSONArray(remoteGameJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject game = array.optJSONObject(i);
                // optString gives "" for a missing field, so entries without the field, and
                // entries that are not objects, are skipped.
                if (game != null && !game.optString(field).isEmpty()) {
                    games.add(game);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "No remote games");
        }
        // Each qualifying game is equally likely. For example, with three matches nextInt(3)
        // returns 0, 1 or 2.
        return games.isEmpty() ? null : games.get(new Random().nextInt(games.size()));
    }
}
