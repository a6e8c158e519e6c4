/*
 * Submits a VerifyOtp body by POST for new-user verification and reports start, success or failure
 * to a ServiceListener under the task code given at construction. The same object serves as the
 * Volley success and error listener. Replies parsed as OtpVerificationResponse flow back through
 * onResponse and onErrorResponse to the listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.OtpVerificationResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.VerifyOtp;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class VerifyOTPService implements Service, Response.ErrorListener, Response.Listener {
  /**
   * Returned unchanged with each callback so a listener shared by several services can match
   * replies to requests.
   */
  private int taskCode;
  private ServiceListener listener;

  public VerifyOTPService(int taskCode, ServiceListener listener) {
    this.taskCode = taskCode;
    this.listener = listener;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    if (listener != null) {
      listener.onErrorService(volleyError, taskCode);
    }
  }

  @Override
  public void onResponse(Object response) {
    if (listener != null) {
      // Relies on the parsed OtpVerificationResponse being a MasterResponse; otherwise the cast
      // throws.
      listener.onSuccessService((MasterResponse) response, taskCode);
    }
  }

  @Override
  public void hitWebService(Object... params) {
    if (listener != null) {
      listener.onBeginService(taskCode);
    }
    // Only the first argument is read and any extra arguments are ignored. A missing or
    // non-VerifyOtp first argument throws after onBeginService.
    VerifyOtp verifyOtp = (VerifyOtp) params[0];
    Headers headers = new Headers();
    // Uses the same header set as the notes and report services.
    HashMap<String, String> headersMap = headers.setGetInfoHeaders();
    RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
    String url = "https://api.shopkeeper.example/api/us6291107160962er/new_user_verified";
    restClient.sendGSONRequest(
        Request.Method.POST,
        url,
        verifyOtp,
        OtpVerificationResponse.class,
        headersMap,
        this,
        this);
  }
}
