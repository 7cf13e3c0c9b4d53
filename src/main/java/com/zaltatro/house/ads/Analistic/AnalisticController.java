/*
 * Routes game events (ad events, purchases, level progress, errors and custom events) to whichever
 * analytics SDKs have been started. Before each call it checks that SDK's started flag or stored
 * handle, so an SDK that was never started is skipped instead of called. GameAnalytics and
 * ByteBrew are gated by the flags their Init methods raise. Purchases go only to AppsFlyer and
 * Tenjin, gated by the non-null fields that AppsFlyerAndTenjinAnalytics.Init fills. Any event sent
 * before those Init calls is dropped with no error.
 */
package com.zaltatro.house.ads.Analistic;

import com.appsflyer.AppsFlyerLib;
import com.bytebrew.bytebrewlibrary.ByteBrew;
import com.bytebrew.bytebrewlibrary.ByteBrewProgressionType;
import com.gameanalytics.sdk.GAErrorSeverity;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.HashMap;
import java.util.Map;

// Sends game events to the analytics SDKs that have been started; the others get nothing.
public class AnalisticController {

    /**
     * GameAnalytics gets a single colon-joined design id: for example "rewarded", "show", "Admob"
     * becomes "rewarded:show:Admob". ByteBrew gets adType as the event name and the rest as the
     * string "event=show;network=Admob;".
     */
    public static void SendAdsEvent(String adType, String event, String network) {
        if (GameAnalyticsAnalistic.started) {
            GameAnalytics.addDesignEvent(adType + ":" + event + ":" + network);
        }
        if (ByteBrewAnalistic.started) {
            ByteBrew.NewCustomEvent(adType, "event=" + event + ";network=" + network + ";");
        }
    }

    public static void SendIAPEvent(String productId, String currency, float price, String transactionId,
                                    String purchaseTimeMS, String receipt, String signature) {
        // AppsFlyer receives the af_purchase event with its af_ keys only after Init has stored
        // the application context. The price goes into the map as a boxed Float.
        if (AppsFlyerAndTenjinAnalytics.appsFlyerContext != null) {
            Map<String, Object> values = new HashMap<>();
            values.put("af_revenue", price);
            values.put("af_currency", currency);
            values.put("af_content_id", productId);
            values.put("af_order_id", transactionId);
            AppsFlyerLib.getInstance().logEvent(AppsFlyerAndTenjinAnalytics.appsFlyerContext, "af_purchase", values);
        }
        if (AppsFlyerAndTenjinAnalytics.tenjin != null) {
            // Tenjin takes a quantity of 1 and a double price. Going through Float.toString keeps
            // the float's short decimal form, so 0.99f arrives as 0.99 rather than the widened
            // 0.9900000095367432.
            AppsFlyerAndTenjinAnalytics.tenjin.transaction(productId, currency, 1,
                    Double.parseDouble(Float.toString(price)), receipt, signature);
        }
    }

    public static void SendLevelStart(String level, String attempts) {
        // A level start has no duration, so it passes null, which makes sendLevel pick the
        // ByteBrew overload that takes no value.
        sendLevel(GAProgressionStatus.Start, ByteBrewProgressionType.Started, level, attempts, null);
    }

    public static void SendLevelCompleted(String level, String attempts, float durationInSeconds) {
        sendLevel(GAProgressionStatus.Complete, ByteBrewProgressionType.Completed, level, attempts, durationInSeconds);
    }

    public static void SendLevelFailed(String level, String attempts, float durationInSeconds) {
        sendLevel(GAProgressionStatus.Fail, ByteBrewProgressionType.Failed, level, attempts, durationInSeconds);
    }

    // The duration, when there is one, goes to ByteBrew as the event's value.
    private static void sendLevel(GAProgressionStatus status, ByteBrewProgressionType type, String level, String attempts, Float duration) {
        if (GameAnalyticsAnalistic.started) {
            GameAnalytics.addProgressionEvent(status, level, attempts);
        }
        // Both ByteBrew branches require the started flag, so neither fires when ByteBrew is off.
        // A null duration takes the two-string overload, and the else-if unboxes the Float into
        // the overload that takes a value.
        if (ByteBrewAnalistic.started && duration == null) {
            ByteBrew.NewProgressionEvent(type, "Level", level);
        } else if (ByteBrewAnalistic.started) {
            ByteBrew.NewProgressionEvent(type, "Level", level, duration);
        }
    }

    public static void SendError(String eventName, Throwable error) {
        if (GameAnalyticsAnalistic.started) {
            // Errors go only to GameAnalytics, always at Error severity, as "eventName: message".
            // A Throwable with no message yields "eventName: null" through string concatenation.
            GameAnalytics.addErrorEvent(GAErrorSeverity.Error, eventName + ": " + error.getMessage());
        }
    }

    public static void SendCustomEvent(String eventName, String data) {
        if (GameAnalyticsAnalistic.started) {
            // Both SDKs get the same data. GameAnalytics joins the name and data with a colon into
            // one design id, while ByteBrew keeps them as a separate name and value.
            GameAnalytics.addDesignEvent(eventName + ":" + data);
        }
        if (ByteBrewAnalistic.started) {
            ByteBrew.NewCustomEvent(eventName, data);
        }
    }
}
