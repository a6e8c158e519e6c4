/*
 * Sends the owner login request through ApiManager to BackendStandIn and checks both ends of the
 * trip: the response handed to the ServiceListener and the request the backend recorded. The
 * listener's callbacks write into the three fields, and the test polls the main looper until
 * taskCode leaves -1, since the answer comes back asynchronously. The recorded request is compared
 * on scheme, host and parsed JSON body.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendStandIn;

/** The owner login goes through the app's network layer to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceRoundTripTest {

    private MasterResponse response;
    private VolleyError error;
    /**
     * -1 means no callback yet; success and error both overwrite it, which ends the polling loop.
     */
    private int taskCode = -1;

    @Before
    public void startBackend() {
        BackendStandIn.start();
        // Reset before each test so checks such as one recorded login request count only this
        // test's traffic.
        BackendStandIn.reset();
    }

    @Test
    public void loginReachesTheBackendAndHandsItsAnswerToTheListener() throws Exception {
        BackendStandIn.answer("api/shop/login",
                "{\"shopId\":\"41\",\"name\":\"Corner Store\",\"payment_mode\":[],\"shopisoffline\":\"N\"}");
        Info info = new Info();
        info.setMobile("9876543210");
        info.setPassword("secret");
        LoginRequest request = new LoginRequest();
        request.setInfo(info);

        // As MainActivity.hitWebservice(Constants.TASK_CODE_LOGIN, request) sends the owner's login.
        ApiManager.getService(Constants.TASK_CODE_LOGIN, new ServiceListener() {
            public void onBeginService(int code) { }
            public void onSuccessService(MasterResponse o, int code) { response = o; taskCode = code; }
            public void onErrorService(VolleyError e, int code) { error = e; taskCode = code; }
        }).hitWebService(request);
        // Polls at most 200 times with 25 ms sleeps, about 5 seconds, idling the main looper each
        // pass so callbacks posted to it run.
        for (int i = 0; i < 200 && taskCode == -1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(error);
        // Success is expected with task code 1 passed back to the listener.
        assertEquals(1, taskCode);
        assertEquals("41", ((LoginResponse) response).getShopId());
        assertEquals("Corner Store", ((LoginResponse) response).getName());
        List<BackendStandIn.Request> sent = BackendStandIn.requests("api/shop/login");
        assertEquals(1, sent.size());
        // The request must go over https to the host the app is configured with.
        assertEquals("https", sent.get(0).scheme());
        assertEquals("api.shop-service.example", sent.get(0).host());
        // Compared as parsed JSON, so key order and spacing do not affect the result.
        assertEquals(JsonParser.parseString("{\"info\":{\"mobile\":\"9876543210\",\"password\":\"secret\"}}"),
                JsonParser.parseString(sent.get(0).body()));
    }
}
