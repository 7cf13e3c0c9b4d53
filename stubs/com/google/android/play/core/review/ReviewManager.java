// Stand-in (stubs/) for Play's in-app review ReviewManager.
package com.google.android.play.core.review;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        Log.i("PlayReview", "requestReviewFlow");
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i("PlayReview", "launchReviewFlow");
        new AlertDialog.Builder(activity).setTitle("Rate this game on Google Play").setPositiveButton("Submit", null)
                .setNegativeButton("Not now", null).show();
        return new Task<>(null);
    }
}
