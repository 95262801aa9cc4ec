// Stand-in for com.loopj.android.http.TextHttpResponseHandler (obfuscated name, callbacks a(..)): IS the served TextHttpResponseHandler.
package unnamed;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class bgi extends TextHttpResponseHandler {

    /** onFailure */
    public abstract void a(int statusCode, bqe[] headers, String responseString, Throwable throwable);

    /** onSuccess */
    public abstract void a(int statusCode, bqe[] headers, String responseString);

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        a(statusCode, bqe.of(headers), responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        a(statusCode, bqe.of(headers), responseString);
    }
}
