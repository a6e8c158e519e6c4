/*
 * Sends a customer-notes request to the server as a POST and relays the outcome to a
 * ServiceListener, tagged with the caller's task code. A caller builds the service with a task
 * code and listener, then calls hitWebService with the request object. The listener hears
 * onBeginService first, then onSuccessService or onErrorService once the reply comes back through
 * this object's own Volley callbacks.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UserOrCustomerNotesService
    implements Service, Response.Listener, Response.ErrorListener {
  /**
   * May be null; every callback is then skipped, but hitWebService still sends the request.
   */
  private ServiceListener serviceListener = null;
  /**
   * Echoed back on each callback so one listener can tell this request's replies from those of
   * other services.
   */
  private int taskCode;

  public UserOrCustomerNotesService(int taskCode, ServiceListener serviceListener) {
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
      // The cast succeeds only if the parsed UserOrCustomerNotesResponse is a MasterResponse;
      // otherwise it throws ClassCastException.
      serviceListener.onSuccessService((MasterResponse) response, taskCode);
    }
  }

  @Override
  public void hitWebService(Object... params) {
    if (serviceListener != null) {
      serviceListener.onBeginService(taskCode);
    }
    // params[0] must be a UserOrCustomerNotesRequest; an empty array or another type throws before
    // anything is sent, after onBeginService has already fired.
    UserOrCustomerNotesRequest userOrCustomerNotesRequest = (UserOrCustomerNotesRequest) params[0];
    Headers headers = new Headers();
    HashMap<String, String> headersMap = headers.setGetInfoHeaders();
    RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
    String url = "https://api.shopkeeper.example/api/user/customerNotes";
    // This object is passed as both the success and the error listener, so the reply returns
    // through onResponse or onErrorResponse above.
    restClient.sendGSONRequest(
        Request.Method.POST,
        url,
        userOrCustomerNotesRequest,
        UserOrCustomerNotesResponse.class,
        headersMap,
        this,
        this);
  }
}
