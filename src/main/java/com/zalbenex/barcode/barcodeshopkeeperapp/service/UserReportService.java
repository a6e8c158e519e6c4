/*
 * Posts a UserReportRequest to the per-shop user report endpoint and forwards the result to a
 * ServiceListener with the task code given at construction. hitWebService signals onBeginService,
 * builds headers from Headers.setGetInfoHeaders, and hands the request to RestClient. RestClient
 * parses the reply as UserReportResponse and calls back into onResponse or onErrorResponse here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.User_Report.UserReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.User_Report.UserReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UserReportService
    implements Service, Response.Listener, Response.ErrorListener {
  /**
   * Null is allowed: callbacks are then dropped silently, though the request still goes out.
   */
  private ServiceListener serviceListener = null;
  private int taskCode;

  public UserReportService(int taskCode, ServiceListener serviceListener) {
    this.serviceListener = serviceListener;
    this.taskCode = taskCode;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    if (serviceListener != null) {
      serviceListener.onErrorService(volleyError, taskCode);
    }
  }

  @Override
  public void onResponse(Object response) {
    if (serviceListener != null) {
      // The cast succeeds only if the parsed UserReportResponse is a MasterResponse.
      serviceListener.onSuccessService((MasterResponse) response, taskCode);
    }
  }

  @Override
  public void hitWebService(Object... params) {
    // Fires before the cast below, so even a bad params array leaves the listener told that the
    // task began.
    if (serviceListener != null) {
      serviceListener.onBeginService(taskCode);
    }
    UserReportRequest userReportRequest = (UserReportRequest) params[0];
    Headers headers = new Headers();
    HashMap<String, String> headersMap = headers.setGetInfoHeaders();
    // A new client is built on each call from the application-wide context held in
    // ShopkeeperApplication.
    RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
    String url = "https://api.shopkeeper.example/api/user/get_user_report_by_shop";
    restClient.sendGSONRequest(
        Request.Method.POST,
        url,
        userReportRequest,
        UserReportResponse.class,
        headersMap,
        this,
        this);
  }
}
