/*
 * Tests the login call chain against a fresh backend per test. The code is first requested, then
 * read back from the backend's record of codes it sent. Logging in with a different code must fail
 * with the backend's wrong-code message, and logging in with the sent code must return user 1001
 * and a session key. `answer` turns each asynchronous Retrofit call into a value the test can
 * check, by running the main looper until one of the two callbacks fires.
 */
package com.evrolio.yifeng.net;

import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.UserApi;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientLoginTest {
    private static final String PHONE = "13800000001";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, so sent codes and sessions from one test never reach the
        // next; `tearDown` stops it again.
        backend = Backend.start().pointApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginSucceedsOnlyWithTheCodeSentToThePhone() throws Exception {
        ApiClient apiClient = ApiClient.getInstanse();
        // A `NetError` here would mean the code request itself failed, so the later reads of the
        // sent code would be meaningless.
        assertTrue(answer(apiClient.getCheckCode(PHONE)) instanceof NetResponse);
        // Reading the code from backend state stands in for the SMS; null means no code was
        // recorded for `PHONE`.
        String code = backend.state().sentCode(PHONE);
        assertNotNull(code);

        // Appending a digit always gives a string that differs from the sent code, so this login
        // must be refused.
        Object wrong = answer(apiClient.login(PHONE, code + "0"));
        assertEquals(UserApi.WRONG_CODE, ((NetError) wrong).getErrorInfo());

        NetResponse<?> ok = (NetResponse<?>) answer(apiClient.login(PHONE, code));
        NetResponseLoginBody loginBody = (NetResponseLoginBody) ok.getBody();
        assertEquals("1001", loginBody.getUserid());
        assertNotNull(loginBody.getSessionkey());
    }

    /** Enqueues the call through BaseCallback and idles the main looper until it answers: the NetResponse or the NetError. */
    private static <T extends NetResponsBody> Object answer(Call<NetResponse<T>> call) throws InterruptedException {
        // A one-element array lets the anonymous callback store its result, since it can only
        // capture effectively final locals.
        final Object[] answer = new Object[1];
        call.enqueue(new BaseCallback<T>() {
            @Override
            protected void resPonseOk(Response<NetResponse<T>> res) {
                // If the body is null, the slot stays empty and the wait below runs out after 10 s
                // instead of returning.
                answer[0] = res.body();
            }

            @Override
            protected void responseError(NetError netError) {
                answer[0] = netError;
            }
        });
        // The deadline is 10 s from now. Each pass idles the main looper so a callback posted
        // there can run, then sleeps 10 ms so the network thread can progress.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A still-empty slot here means neither callback ran before the deadline.
        assertNotNull("no answer within 10 s", answer[0]);
        return answer[0];
    }
}
