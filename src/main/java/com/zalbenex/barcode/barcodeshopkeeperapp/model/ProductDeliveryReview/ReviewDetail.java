/*
 * One customer review as Gson reads it. It carries the review's type and rating, the order it
 * belongs to, who left it, and what and when they wrote. Every field is a string, so a rating or
 * date arrives as raw text. The caller must parse such values before sorting or averaging. Keys
 * missing from the JSON leave the matching field null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewDetail {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as text. For example, "4" must be parsed before it can be compared with 3.5.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("date")
    @Expose
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
