/*
 * Carries a server reply: the fields MasterResponse maps, plus one nested object that Gson reads
 * from the JSON key "Gst Detail", a key that contains a space.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GstCompositionSchemeResponse extends MasterResponse {
    /**
     * Left null when the reply has no "Gst Detail" key, so callers must null-check the getter's
     * result.
     */
    @SerializedName("Gst Detail")
    @Expose
    private GstDetailForCompositionScheme gstDetailForCompositionScheme;
    public GstDetailForCompositionScheme getGstDetailForCompositionScheme() {
        return gstDetailForCompositionScheme;
    }

    public void setGstDetailForCompositionScheme(GstDetailForCompositionScheme gstDetailForCompositionScheme) {
        this.gstDetailForCompositionScheme = gstDetailForCompositionScheme;
    }
}
