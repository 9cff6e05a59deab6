/*
 * Robolectric checks of InternetModelImpl.initData against TestServer. request() posts a fixed
 * body and waits on the main looper until a callback records a result. The tests cover four cases:
 * model 0 parsing into the given bean, model 2 passing on the msg, a status other than 1, and a
 * refused connection.
 */
package com.prirovan.common.baseinternet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.prirovan.TestServer;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.login.bean.LoginBean;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply rules of InternetModelImpl, against the tests' local server. */
@RunWith(RobolectricTestRunner.class)
public class InternetModelImplTest {
    /**
     * Built on TestServer.BASE so reply() can strip the base and key the reply by its path.
     */
    private static final String URL = TestServer.BASE + "/index.php/test";
    /**
     * Fresh for each test, since JUnit creates one instance per test method.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** Posts {"id":"7"} to url and returns what reached the listener, on the main thread. */
    private Object request(Object bean, String url, int model) {
        new InternetModelImpl().initData(bean, url, "{\"id\":\"7\"}", model, new InternetContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                // Both callbacks must arrive on the main thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                results.add(oBean);
            }

            @Override
            public void initError(String msg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                results.add("error: " + msg);
            }
        });
        TestServer.idleUntil(() -> !results.isEmpty());
        // Only the first result is returned.
        return results.get(0);
    }

    @Test
    public void model0ParsesTheReplyIntoTheBeansClass() {
        TestServer.reply(URL, "{\"status\":1,\"msg\":\"登录成功\",\"data\":{\"id\":7,\"name\":\"张三\"}}");
        LoginBean bean = (LoginBean) request(new LoginBean(), URL, 0);
        assertEquals(7, bean.getData().getId());
        assertEquals("张三", bean.getData().getName());
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(URL));
    }

    @Test
    public void model2HandsOverTheMsg() {
        TestServer.reply(URL, "{\"status\":1,\"msg\":\"注册成功\",\"data\":\"\"}");
        // Model 2 needs no bean; the reply's msg itself reaches initSuccess.
        assertEquals("注册成功", request(null, URL, 2));
    }

    @Test
    public void anotherStatusHandsTheMsgToInitError() {
        TestServer.reply(URL, "{\"status\":0,\"msg\":\"密码错误\",\"data\":\"\"}");
        // Status 0 is not success, so msg goes to initError instead.
        assertEquals("error: 密码错误", request(new LoginBean(), URL, 0));
    }

    @Test
    public void aFailedConnectionReachesInitError() throws IOException {
        int port;
        // A port that is bound and released at once has no listener, so connecting to it fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertEquals("error: 网络连接失败", request(new LoginBean(), "http://127.0.0.1:" + port + "/x", 0));
    }
}
