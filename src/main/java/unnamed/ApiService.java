/*
 * Retrofit interface for a GET to a full URL supplied at call time, returning the raw response
 * body.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<ResponseBody> get(@Url String url);
}
