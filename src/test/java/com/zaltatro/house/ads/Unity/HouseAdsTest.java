/*
 * Checks house ads and cross-promotion dialogs using data fetched from the test server. What a
 * dialog shows is found by walking the latest dialog's view tree with views.
 */
package com.zaltatro.house.ads.Unity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdsConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HouseAdsTest extends BridgeTest {
    private static boolean shown(Class<?> type) {
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().anyMatch(type::isInstance);
    }

    @Test
    public void houseAdsShowTheVideoFirstThenTheImageWhoseClickOpensTheStore() throws Exception {
        UnityBridge.Init(activity);
        idle(1);
        // The kind of house ad is picked at random on each call; each kind loads once.
        for (int i = 0; i < 40; i++) {
            UnityBridge.CreateHouseAdsInterstitial();
        }
        idle(1);
        UnityBridge.ShowHouseAdsInterstitial();
        // The video kind shows first, and the next show gives the image kind.
        assertTrue(shown(VideoView.class));
        UnityBridge.ShowHouseAdsInterstitial();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().filter(v -> v instanceof ImageView).findFirst().get().performClick();
        // Clicking the image opens the store page of one of the promoted packages.
        assertTrue(startedUri().startsWith("market://details?id=com.standin."));
    }

    @Test
    public void landscapeGamesUseTheLandscapeImage() throws Exception {
        // Renames the image and video keys, so only the landscape image is left to show in a
        // landscape game.
        initWith(appData().replace("\"image\":", "\"portrait\":").replace("\"video\":", "\"clip\":"));
        UnityBridge.SetOrientationGame(2);
        UnityBridge.SetOrientationGame(3);
        // The value 3 is ignored, so the orientation stays 2.
        assertEquals(2, AdsConfig.orientation);
        UnityBridge.CreateHouseAdsInterstitial();
        UnityBridge.CreateHouseAdsInterstitial();
        UnityBridge.CreateHouseAdsInterstitial();
        idle(1);
        UnityBridge.ShowHouseAdsInterstitial();
        assertTrue(shown(ImageView.class));
    }

    @Test
    public void crossPromoDialogOffersAGameAndLoadsAnotherWhenClosed() throws Exception {
        UnityBridge.Init(activity);
        idle(1);
        UnityBridge.CreateInterstitialsCP();
        idle(1);
        UnityBridge.ShowInterstitialsCP();
        AlertDialog dialog = latest();
        // The title is one of the two games in the server data.
        assertTrue(String.valueOf(shadowOf(dialog).getTitle()).matches("Red Runner|Blue Jumper"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(startedUri().startsWith("market://details?id=com.standin."));
        idle(1);
        UnityBridge.ShowInterstitialsCP();
        // Closing the dialog loaded another game, so the next show builds a new dialog.
        assertNotSame(dialog, latest());
    }
}
