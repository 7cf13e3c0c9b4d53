// Stand-in (stubs/) for the Tenjin SDK.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private static final String TAG = "Tenjin";

    private TenjinSDK() {
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        Log.i(TAG, "getInstance apiKey=" + apiKey);
        return new TenjinSDK();
    }

    public void connect() {
        Log.i(TAG, "connect");
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        Log.i(TAG, "transaction " + productName + " " + currencyCode + " " + quantity + " " + unitPrice + " "
                + purchaseData + " " + dataSignature);
    }
}
