/*
 * start requests "app?package=<this package>" through BannerJsonRequest, decodes the answer with
 * AdConfigLoader and stores it in ServerData, then calls onSukses. No answer or empty data is only
 * logged, so the listener never hears of a failure. The other public methods are independent UI
 * helpers: a toast, two rate dialogs, the in-app review flow, an update check and a store
 * redirect. checkAppUpdateVersion compares against whatever ServerData.versionCode holds when it
 * is called.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import timber.log.Timber;

// Fetches the app data from the server, and shows the toasts and dialogs the game asks for.
public class InitBuild {
    public interface OnSuccessListener {
        void onSukses();
    }

    private final Activity activity;
    /**
     * Optional, since start checks it for null. It can be set before or after start, as long as
     * the answer has not yet arrived.
     */
    private OnSuccessListener onSuccessListener;

    public InitBuild(Activity activity) {
        this.activity = activity;
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void start() {
        // Both outcomes arrive on the UI thread, because BannerJsonRequest posts them there.
        BannerJsonRequest.fetch(activity, "app?package=" + activity.getPackageName(), new BannerJsonRequest.OnPreparedListener() {
            @Override
            public void onError() {
                Timber.d("No answer from the server");
            }

            @Override
            public void onPrepared(String response) {
                String data = AdConfigLoader.decodeData(response);
                // A null decode and an empty result both stop here, before ServerData changes, so
                // any earlier data stays in place.
                if (data == null || AdConfigLoader.isResultEmpty(data)) {
                    Timber.d("No app data");
                    return;
                }
                ServerData.setData(activity, data);
                if (onSuccessListener != null) {
                    onSuccessListener.onSukses();
                }
            }
        });
    }

    public void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void showRateUsDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Rate us").setMessage("Enjoying the game? Please rate it on Google Play.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlayStoreLauncher.openApplication(activity);
                    }
                }).setNegativeButton("Later", null).show();
    }

    public void showRateUsDialogGame(final Activity activity) {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        new AlertDialog.Builder(activity).setTitle("How do you like the game?").setView(ratingBar)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ratings of 4 or 5 stars open the store page; 0 to 3 only get a thank-you
                        // toast. With a step size of 1, the rating is always a whole number of
                        // stars.
                        if (ratingBar.getRating() >= 4) {
                            PlayStoreLauncher.openApplication(activity);
                        } else {
                            showToast(activity, "Thank you for your feedback!");
                        }
                    }
                }).setNegativeButton("Later", null).show();
    }

    public void showRateGooglePlayCore(final Activity activity) {
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        // The review flow is launched only if fetching ReviewInfo succeeds; a failure is dropped
        // silently. The Play flow itself may still decide not to show anything.
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult());
                }
            }
        });
    }

    public void checkAppUpdateVersion(final Activity activity) {
        int installed;
        try {
            // Any failure to look up the installed version skips the check.
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
        // Only a strictly greater version prompts. For example, server 12 against installed 11
        // shows the dialog; server 12 against installed 12 does not.
        if (ServerData.versionCode > installed) {
            showStoreDialog(activity, "Update available", "A new version of the game is ready.", "Update", activity.getPackageName());
        }
    }

    public void checkAppAntiBadai(Activity activity) {
        String packageName = ResourceStrings.getString(activity, "mmm2");
        // Skipped when the resource is missing, empty or equal to this app's own package, so the
        // dialog appears only when it names a different app.
        if (packageName != null && !packageName.equals("") && !packageName.equals(activity.getPackageName())) {
            showStoreDialog(activity, "The game has moved", "Get the new version of the game on Google Play.", "Get it", packageName);
        }
    }

    /**
     * There is no negative button, so the only action offered is the store. Like any AlertDialog,
     * it can still be cancelled with back or an outside tap.
     */
    private void showStoreDialog(final Activity activity, String title, String message, String button, final String packageName) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlayStoreLauncher.openPackage(activity, packageName);
                    }
                }).show();
    }
}
