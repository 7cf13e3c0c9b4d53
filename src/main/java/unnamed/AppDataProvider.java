/*
 * Reads the string stored under ServerData.KEY through the activity held by AdsContext, which must
 * already be set.
 */
package unnamed;

public class AppDataProvider {
    public static String getData() {
        return ResourceStrings.getString(AdsContext.activity, ServerData.KEY);
    }
}
