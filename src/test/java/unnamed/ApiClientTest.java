/*
 * Calls the app's RxJava-returning API directly against TestSupport's local server, blocking for
 * the first reply and reading ResultBean's data: one test checks the client instance and a
 * logged-in user's diamond balance, the other the 406 code for expired and unknown tokens.
 */
package unnamed;

import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.bean.ResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void requestThroughApiClientComesBackAsBean() {
        int id = TestSupport.login("13903000001");
        TestSupport.server().store.setBalance(id, 25);
        String host = SpUtil.getString("real_host", "");
        // getApi and create return the same instance for one host.
        assertSame(ApiClient.getApi(host), ApiClient.create(host));

        ResultBean.DataBean answer = ApiClient.getService(host)
                .getMemberTime("", "", SpUtil.getString("userToken", ""))
                .toBlocking().first().getData();
        assertEquals(1, answer.getCode());
        // The balance of 25 set on the server comes back as the string "25".
        assertEquals("25", answer.getExtend().getDiamondMoney());
    }

    @Test
    public void unknownOrExpiredTokenAnswers406() {
        TestSupport.login("13903000002");
        String host = SpUtil.getString("real_host", "");
        String token = SpUtil.getString("userToken", "");
        // The token is expired on the server only; the client still sends it unchanged.
        TestSupport.server().store.expireToken(token);

        assertEquals(406, ApiClient.getApi(host).getMemberTime("", "", token).toBlocking().first().getData().getCode());
        assertEquals(406, ApiClient.getApi(host).getMemberTime("", "", "no-such-token").toBlocking().first().getData().getCode());
    }
}
