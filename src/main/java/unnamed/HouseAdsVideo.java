/*
 * loadAd picks a random game with a video URL and downloads it, through the OkHttp call factory of
 * ApiClient.retrofit, into one fixed cache file. Only a complete, successful download sets loaded,
 * and it does so on the UI thread. showAd plays that file in a full-screen dialog with Install and
 * Close buttons. The buttons stay hidden until the video ends unless skippable is true. There is
 * no listener; callers poll isAdLoaded, and each load allows one show.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import timber.log.Timber;

// Full-screen video ad of one of the developer's games, downloaded to the cache dir first.
public class HouseAdsVideo {
    private final Activity activity;
    private JSONObject game;
    /**
     * Always the same file name, so each download overwrites the previous one and only one video
     * is cached.
     */
    private File file;
    private boolean loaded;

    public HouseAdsVideo(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        // Reset before the request, so showAd refuses to run during the download.
        loaded = false;
        game = CrossPromoData.pickGame("video");
        if (game == null) {
            Timber.w("HouseAdsVideo: no games");
            return;
        }
        file = new File(activity.getCacheDir(), "house_ad_video.mp4");
        Request request = new Request.Builder().url(game.optString("video")).build();
        ApiClient.retrofit.callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "HouseAdsVideo: download failed");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes both the response and the file sink on every path. A
                // non-2xx status is thrown as an IOException so it takes the same failure branch.
                try (Response r = response; BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    sink.writeAll(r.body().source());
                } catch (IOException e) {
                    Timber.e(e, "HouseAdsVideo: download failed");
                    // Returns without touching loaded, so a failed or partial download is never
                    // marked playable.
                    return;
                }
                // onResponse runs on an OkHttp background thread, so the flag is set on the UI
                // thread, where showAd reads it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaded = true;
                    }
                });
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd(boolean skippable) {
        if (!loaded) {
            return;
        }
        loaded = false;
        final String packageName = game.optString("package");
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout layout = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        layout.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        final LinearLayout buttons = new LinearLayout(activity);
        Button install = new Button(activity);
        install.setText("Install");
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreLauncher.openPackage(activity, packageName);
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buttons.addView(install);
        buttons.addView(close);
        // When the ad is not skippable, both buttons are hidden, so neither Install nor Close can
        // be used until playback completes.
        buttons.setVisibility(skippable ? View.VISIBLE : View.GONE);
        layout.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Shows the buttons on completion in either mode; skippable ads already show them.
                buttons.setVisibility(View.VISIBLE);
            }
        });
        dialog.setContentView(layout);
        dialog.show();
        video.setVideoPath(file.getAbsolutePath());
        video.start();
    }
}
