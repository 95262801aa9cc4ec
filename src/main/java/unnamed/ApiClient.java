package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's backend. Every accessor takes the base URL (SpUtil "real_host")
 * and returns the ApiService for it; one Retrofit is built per base URL and kept.
 */
public class ApiClient {

    /** Path of the Qiniu upload-token request, relative to the base URL. */
    private static final String QINIU_TOKEN_PATH = "open/getQiniuToken";

    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getApi(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (HttpLogger.instance != null) {
                client.addInterceptor(HttpLogger.instance);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public static ApiService create(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService getService(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService getApiService(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService createService(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService get(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService getAppApis(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService createApi(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService getAiApi(String baseUrl) {
        return getApi(baseUrl);
    }

    public static ApiService service(String baseUrl) {
        return getApi(baseUrl);
    }

    /** The ApiService for the configured host (SpUtil "real_host"). */
    public static ApiService getDefaultApi() {
        return getApi(SpUtil.getString("real_host", ""));
    }

    /** Asks the backend for a Qiniu upload token; the body ({data:{data:token}}) goes to the handler. */
    public static void getQiniuToken(RequestParams params, ResponseHandlerInterface handler) {
        new AsyncHttpClient().get(SpUtil.getString("real_host", "") + QINIU_TOKEN_PATH, params, handler);
    }
}
