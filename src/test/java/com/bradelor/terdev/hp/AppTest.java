package com.bradelor.terdev.hp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradelor.terdev.hp.cache.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Base of the tests: the server stand-in runs in-process, freshly seeded for each test, and every
 * request of the app reaches it through the JVM's HTTP proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    public interface Condition {
        boolean holds();
    }

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * Runs what a last click left on the main looper: ButterKnife lets the next click through only
     * from a task posted there, and it is shared by the tests that follow.
     */
    @After
    public void letClicksThrough() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AppConfig config() {
        return AppConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The seeded account signed in, as LoginActivity leaves it. */
    protected static AppConfig signIn() {
        AppConfig config = config();
        config.saveConfig("username", "13800138000");
        config.saveConfig("password", "123456");
        config.saveConfig("comUserId", "1001");
        config.saveConfig("comOrgId", "1");
        config.saveConfig("orgName", "西湖区环保局");
        config.saveConfig("isAutoLogin", true);
        return config;
    }

    /** Signed in, with the seeded first watch (张爷爷, the account is its admin) chosen as HomeActivity leaves it. */
    protected static AppConfig signInWithFirstWatch() {
        AppConfig config = signIn();
        config.saveConfig("CURRENT_IMEI", "862000000000001");
        config.saveConfig("CURRENT_NAME", "张爷爷");
        config.saveConfig("CURRENT_AVAIAR", "");
        config.saveConfig("ROOM_ID", "501");
        config.saveConfig("IS_MASTER", "1");
        config.saveConfig("CURRENT_USER_ID", "2001");
        return config;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
