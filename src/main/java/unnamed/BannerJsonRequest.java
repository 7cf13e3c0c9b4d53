/*
 * Sends an asynchronous GET through ApiService. A successful response with a body yields the body
 * text. Every other outcome ends in onError: an empty address, an HTTP error, a missing body, a
 * read failure or a network failure. Both listener calls are posted to the activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

// Fetches a file from the server (the banner JSON, the app data) and hands its body on, on the UI thread.
public class BannerJsonRequest {
    public interface OnPreparedListener {
        void onError();

        void onPrepared(String json);
    }

    public static void fetch(final Activity activity, String url, final OnPreparedListener listener) {
        // A null or empty address fails at once, on the caller's thread, without sending any
        // request.
        if (url == null || url.equals("")) {
            listener.onError();
            return;
        }
        ApiClient.getRetrofit(activity).create(ApiService.class).get(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String body = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Reading the body can throw. The catch below turns a read failure into
                        // onError instead of a crash.
                        body = response.body().string();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                // Copied to a final local because the anonymous Runnable can only capture
                // effectively final values.
                final String json = body;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (json == null) {
                            listener.onError();
                        } else {
                            listener.onPrepared(json);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError();
                    }
                });
            }
        });
    }
}
