// Stand-in for okhttp3.logging.HttpLoggingInterceptor (renamed; final in OkHttp, so an Interceptor handing on to one).
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's HTTP log. The last one created is kept in {@link #instance} so that the API client
 * can add it to its OkHttp client.
 */
public class HttpLogger implements Interceptor {

    /** The last HttpLogger created (BaseApplicaton makes one at start-up). */
    public static HttpLogger instance;

    private final HttpLoggingInterceptor interceptor;

    public HttpLogger(Logger logger) {
        interceptor = new HttpLoggingInterceptor(logger);
        instance = this;
    }

    public HttpLogger setLevel(HttpLoggingInterceptor.Level level) {
        interceptor.setLevel(level);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    /** Where the log lines go: IS OkHttp's HttpLoggingInterceptor.Logger. */
    public interface Logger extends HttpLoggingInterceptor.Logger {
    }

    /** The levels the app sets, of OkHttp's own type. */
    public static final class Level {
        public static final HttpLoggingInterceptor.Level BODY = HttpLoggingInterceptor.Level.BODY;
    }
}
