/*
 * Callbacks a request wrapper reports to: a start notice, then a parsed response or a Volley
 * error, each tagged with the caller's task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.network;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public interface ServiceListener {

    void onBeginService(int taskCode);
    void onSuccessService(MasterResponse o, int taskCode);
    void onErrorService(VolleyError volleyError, int taskCode);

}
