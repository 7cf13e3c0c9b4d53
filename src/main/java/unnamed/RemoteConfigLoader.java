/*
 * Checks whether a cooldown, stored in seconds under mmm3, has passed between two millisecond
 * times.
 */
package unnamed;

public class RemoteConfigLoader {
    /**
     * True when at least the delay from the server data ("mmm3", seconds) has passed since last.
     */
    public static boolean isCooldownOver(long now, long last) {
        return now - last >= ResourceStrings.getInt(AdsContext.activity, "mmm3") * 1000L;
    }
}
