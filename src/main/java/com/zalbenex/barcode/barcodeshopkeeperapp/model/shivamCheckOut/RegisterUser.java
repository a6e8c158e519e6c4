package com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut;

/**
 * Offline customer lookup result of DatabaseHelper.registerUser: an existing customer comes back
 * with status "500" and message "already exist", a newly inserted one with status "200" and only its
 * id and auth id.
 */
public class RegisterUser {

    private int userid;
    private String name;
    private long authid;
    private String address;
    private String paymentMode;
    private String updateName;
    private String gst_no;
    private String message;
    private String status;

    public RegisterUser(int userid, String name, long authid, String address, String paymentMode, String updateName, String gst_no, String message, String status) {
        this.userid = userid;
        this.name = name;
        this.authid = authid;
        this.address = address;
        this.paymentMode = paymentMode;
        this.updateName = updateName;
        this.gst_no = gst_no;
        this.message = message;
        this.status = status;
    }

    public int getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public long getAuthid() {
        return authid;
    }

    public String getAddress() {
        return address;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getGst_no() {
        return gst_no;
    }
}
