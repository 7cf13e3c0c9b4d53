/*
 * Static reward state shared across the app, which tests reset before each run.
 */
package unnamed;

public class RewardState {
    public static boolean isRewarded;
    public static String currentAdName;
}
