/*
 * Builds one process-wide Retrofit instance on an OkHttp client and installs a Picasso singleton
 * that downloads through that same client, so images share its cache, interceptors and timeouts.
 * getRetrofit puts the client together from the factory methods below: a logging interceptor, an
 * application interceptor that lets stale cached responses be served while offline, and a network
 * interceptor that rewrites the caching headers of responses. isNetworkAvailable is shared by the
 * offline interceptor and by other callers. The first completed call fixes the instance, and later
 * calls return it whatever Activity they pass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import timber.log.Timber;

public class ApiClient {
    // When this system property is set, it replaces the built-in server address (runs and tests on this machine).
    public static final String BASE_URL_SETTING = "house.ads.base.url";
    /**
     * Null until getRetrofit first builds a client; every later call returns this same object
     * without rebuilding.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit(final Activity mContext) {
        if (retrofit != null) {
            return retrofit;
        }
        // A null cache means createCache failed, and the second branch below builds the same
        // client without a disk cache.
        Cache cache = createCache(mContext);
        if (cache != null) {
            OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(createLoggingInterceptor()).addInterceptor(createOfflineInterceptor(mContext)).addNetworkInterceptor(createNetworkInterceptor()).cache(cache).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
            OkHttp3Downloader downloader = new OkHttp3Downloader(client);
            Picasso picasso = new Picasso.Builder(mContext).downloader(downloader).build();
            try {
                // Picasso accepts a singleton only once and throws IllegalStateException on a
                // second attempt; that exception is caught here and only printed.
                Picasso.setSingletonInstance(picasso);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String baseUrl = "";

            try {
                // The built-in address is stored Base64-encoded and decoded to UTF-8 text here; if
                // building the String fails, baseUrl keeps its initial value.
                byte[] data = Base64.decode("aHR0cHM6Ly9lcml4c3R1ZGlvLm5ldA==", Base64.DEFAULT);
                baseUrl = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                baseUrl = baseUrl.replace("https://", "http://");
            }
            // A value set for BASE_URL_SETTING takes precedence over the decoded address, and the
            // built instance is stored so later calls return it.
            return (retrofit = new Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_SETTING, baseUrl)).client(client).build());
        }
        // Used when no cache could be created: same interceptors and 60-second connect, read and
        // write timeouts, but no cache directory.
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(createLoggingInterceptor()).addInterceptor(createOfflineInterceptor(mContext)).addNetworkInterceptor(createNetworkInterceptor()).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        OkHttp3Downloader downloader = new OkHttp3Downloader(client);
        Picasso picasso = new Picasso.Builder(mContext).downloader(downloader).build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String baseUrl = "";
        try {

            byte[] data = Base64.decode("aHR0cHM6Ly9lcml4c3R1ZGlvLm5ldA==", Base64.DEFAULT);
            baseUrl = new String(data, "UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            baseUrl = baseUrl.replace("https://", "http://");
        }


        return (retrofit = new Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_SETTING, baseUrl)).client(client).build());

    }

    /**
     * Uses a 10 * 1024 * 1024 = 10,485,760 byte limit in the "app-cache" subdirectory of the app
     * cache dir; any exception is logged and turned into null, which getRetrofit treats as "no
     * cache".
     */
    public static Cache createCache(Context mContext) {
        try {
            return new Cache(new File(mContext.getCacheDir(), "app-cache"), 10 * 1024 * 1024);
        } catch (Exception e) {
            Timber.e(e, "Could not create Cache!");
            return null;
        }
    }

    /**
     * While offline, each request gets max-stale of 30 days, so OkHttp may answer from the cache
     * even when the stored response has been stale for up to 30 days; while online, requests pass
     * through unchanged.
     */
    public static Interceptor createOfflineInterceptor(final Context mContext) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!isNetworkAvailable(mContext)) {
                    CacheControl cacheControl = new CacheControl.Builder().maxStale(30, TimeUnit.DAYS).build();
                    request = request.newBuilder().cacheControl(cacheControl).build();
                }
                return chain.proceed(request);
            }
        };
    }

    /**
     * Sends each OkHttp log line to Timber at debug level; with the level set to NONE nothing is
     * logged until the level is raised.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * Runs only on responses that came from the network, not on cache hits, and replaces the
     * server's Cache-Control with max-age=2. Example: a response stored at t=0 is fresh until
     * t=2s; online after that it is revalidated, while offline at 10 days it can still be served
     * under the 30-day max-stale.
     */
    public static Interceptor createNetworkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                CacheControl cacheControl = new CacheControl.Builder().maxAge(2, TimeUnit.SECONDS).build();
                return response.newBuilder().header("Cache-Control", cacheControl.toString()).build();
            }
        };
    }

    /**
     * Returns true only when an active network exists and reports itself connected, and false when
     * there is no active network. Any exception is logged and treated as online, so callers go on
     * to the network instead of relying on the cache.
     */
    public static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();


            if (networkInfo != null && networkInfo.isConnected()) {

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return true;
    }
}
