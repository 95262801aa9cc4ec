// Stand-in for com.loopj.android.http.AsyncHttpClient (obfuscated name): IS the served AsyncHttpClient.
package unnamed;

import com.loopj.android.http.AsyncHttpClient;

public class bge extends AsyncHttpClient {
}
