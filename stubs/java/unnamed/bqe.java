// Stand-in for cz.msebera.android.httpclient.Header (obfuscated name): IS a Header (a BasicHeader copy of the one received).
package unnamed;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

public class bqe extends BasicHeader {

    public bqe(Header header) {
        super(header.getName(), header.getValue());
    }

    static bqe[] of(Header[] headers) {
        if (headers == null) {
            return null;
        }
        bqe[] result = new bqe[headers.length];
        for (int i = 0; i < headers.length; i++) {
            result[i] = new bqe(headers[i]);
        }
        return result;
    }
}
