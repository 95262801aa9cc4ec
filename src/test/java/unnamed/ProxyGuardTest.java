/*
 * Checks that opening DynamicActivity while the JVM's http.proxyHost and http.proxyPort system
 * properties are set shows the proxy warning toast; the finally block clears both properties so
 * later tests in the same JVM see no proxy.
 */
package unnamed;

import android.content.Intent;

import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.activity.DynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The proxy guard that many screens put before their requests: with an HTTP proxy set, nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ProxyGuardTest {
    @Test
    public void withAProxySetMyPostsAreNotRequested() {
        int id = TestSupport.login("13904000001");
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "8888");
        try {
            Robolectric.buildActivity(DynamicActivity.class, new Intent().putExtra("id", id)).setup();
            // Waits for any toast, then checks that it is the proxy warning.
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
