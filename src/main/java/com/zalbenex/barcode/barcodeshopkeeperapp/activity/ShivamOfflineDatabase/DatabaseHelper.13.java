package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.shivamGst_Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.Discountcapture;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.SearchProductBypid;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Offline checkout store: computes bill totals and GST from local tables and writes bookings and
 * orders. userSessions must be set before shop_gst_details is called.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    UserSessions userSessions;

    /**
     * Returns an empty response when the cart list is null. Otherwise it changes checkout_info0 in
     * place (state, products, totals, GST detail) and inserts a booking and an order. Price,
     * selling price and weight strings must parse as floats, or NumberFormatException is thrown.
     */
    public CustomerResponse activities(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info checkout_info0) {
        ArrayList<CartProduct> cartList = (ArrayList<CartProduct>) checkout_info0.getProduct();
        CustomerResponse customerResponse = new CustomerResponse();
        float amount_t = 0;
        float discount = 0;
        float return_t_amount = 0;
        GstDetail gtetail1 = null;
        int user_id;
        // A missing user id is reported as 0.
        if (checkout_info0.getUserId() != null) {
            user_id = checkout_info0.getUserId();
        } else {
            user_id = 0;
        }
        String customer_address = "";
        String customer_name = checkout_info0.getCustomerName();
        String customer_type = checkout_info0.getClintType();
        if (cartList != null) {
            gtetail1 = new GstDetail();
            checkout_info0.setState("checkout");
            checkout_info0.getAuthId();
            float totalamt = checkout_info0.getTotalAmount();
            String flag = checkout_info0.getType();
            String shopid = checkout_info0.getShopId();

            for (int j = 0; j < cartList.size(); j++) {
                System.out.println("printtrans " + cartList.get(j).getTransection_type() + cartList.get(j).getGst_percentage() + " " + cartList.get(j).getProductCatelogId() + " " + cartList.get(j).getProductName());
                System.out.println("printtrans " + cartList.get(j).getTransection_type() + cartList.get(j).getGst_percentage());

                CartProduct temp = cartList.get(j);
                float priceInt = Float.parseFloat(temp.getPrice());
                float sellingPriceInt = Float.parseFloat(temp.getSellingPrice());

                // Savings count only where the listed price is above the selling price. Example:
                // price 50, selling 45, quantity 2 saves 10. For a measurable item, quantity is
                // divided by weight first: quantity 1000, weight 500 and a gap of 10 save 20.
                if (priceInt > sellingPriceInt) {
                    if (temp.getIsMeasurable() != null &&
                            (temp.getIsMeasurable().equals("Y")) && !temp.getMeasureUnit().equals("NA")) {
                        float weight = Float.parseFloat(temp.getWeight());
                        discount = discount + (temp.getQuantity() / weight) * (Float.parseFloat(temp.getPrice()) - (Float.parseFloat(temp.getSellingPrice())));
                    } else {
                        discount = discount + (temp.getQuantity()) * (Float.parseFloat(temp.getPrice()) - Float.parseFloat(temp.getSellingPrice()));
                    }
                }
                // A measurable item's price is per weight units, with quantity in the same units.
                // Example: price 60 per 500 and quantity 250 add 30. Items marked "NA" or not "Y"
                // use quantity x price.
                if (temp.getIsMeasurable() != null &&
                        (temp.getIsMeasurable().equals("Y")) && !temp.getMeasureUnit().equals("NA")) {
                    float weight = Float.parseFloat(temp.getWeight());
                    amount_t = amount_t + (Float.parseFloat(temp.getPrice()) / weight) * (temp.getQuantity());
                    System.out.println("amount_t " + amount_t);
                } else {
                    amount_t = amount_t + (temp.getQuantity()) * Float.parseFloat(temp.getPrice());
                    System.out.println("amount_t2 " + amount_t);
                }

                // The GST lookup below searches by pid, so pid is taken from the catalogue id only
                // when that id is numeric. Otherwise the existing pid is kept.
                if (temp.getProductCatelogId() != null && !temp.getProductCatelogId().isEmpty() && isNumeric(temp.getProductCatelogId())) {
                    cartList.get(j).setPid(temp.getProductCatelogId());
                }

                // getBarcodeId must not be null here, or trim throws.
                cartList.get(j).setBarcodeId(temp.getBarcodeId().trim());
                // POS returns arrive with negative quantities. They are made positive here, before
                // the return amount below is summed. temp is the same object as cartList.get(j).
                if ((cartList.get(j).getProcessed_type().equals("POS")) && (cartList.get(j).getTransection_type().equals("return"))) {
                    cartList.get(j).setQuantity(Math.abs(cartList.get(j).getQuantity()));
                    temp.setQuantity(Math.abs(temp.getQuantity()));
                }
                if ((temp.getTransection_type() != null) && (temp.getTransection_type().equals("return"))) {
                    return_t_amount = return_t_amount + temp.getQuantity() * Float.parseFloat(temp.getPrice());
                }
                if ((temp.getProcessed_type() != null) && (temp.getProcessed_type().equals("homedelivery")) || (temp.getProcessed_type().equals("pickfromstore"))) {
                    cartList.get(j).setTransection_type("sell");
                }
            }
            float t_amount_final = 0;
            amount_t = Math.abs(amount_t);
            System.out.println("t_amount " + amount_t);
            // Returned lines were already added into amount_t, so they are subtracted twice to
            // count as negative. Example: a 100 sale and a 30 return make amount_t 130, and 130 -
            // 60 = 70.
            return_t_amount = 2 * return_t_amount;
            t_amount_final = amount_t - return_t_amount;
            System.out.println("t_amountret " + return_t_amount);

            //DiscountCalculation
            if (checkout_info0.getPt() != null && (checkout_info0.getPt().equals("merchant"))) {

            }
            float serviceCharge = 0;

            DecimalFormat df = new DecimalFormat("#.##");

            float d_cal2;
            // Savings percentage of the payable total against the post-return amount. Example: 180
            // paid on 200 gives 10. A zero t_amount_final yields Infinity or NaN under float
            // division rather than an exception.
            d_cal2 = 100.0F - checkout_info0.getTotalAmount() * 100.0F / t_amount_final;
            checkout_info0.setSaved(discount);
            Log.v("d_cal", d_cal2 + " " + checkout_info0.getTotalAmount() + " " + t_amount_final + " ");
            checkout_info0.setSavedPercentage(d_cal2);
            System.out.println("bijj " + checkout_info0.getTotalAmount());
            // The product list returned here replaces the cart, so later GST steps work on its
            // entries.
            Discountcapture discountcalculation = calculatediscountPercentage(checkout_info0.getShopId(), (ArrayList<CartProduct>) checkout_info0.getProduct(), 0, checkout_info0.getTotalAmount());
            if (discountcalculation.getTotalamount() == 0) {
                checkout_info0.setTotalAmount(discountcalculation.getTotalamount());
            }
            checkout_info0.setProduct(discountcalculation.getCartProductList());
            if (discountcalculation.getTotaldiscount() == 0) {
                checkout_info0.setDiscount(Math.round(discountcalculation.getTotaldiscount() * 100) / 100);
                Log.v("setdiscount", " " + checkout_info0.getDiscount());
            }
            // Rounds the discount to two decimals, e.g. 12.346 becomes 1235 / 100 = 12.35.
            checkout_info0.setDiscount(Math.round(checkout_info0.getDiscount() * 100) / 100.0F);
            Log.v("setdiscount2", " " + checkout_info0.getDiscount());
            checkout_info0.setSaved(checkout_info0.getSaved());
            float total;

            checkout_info0.setOrg_amount(t_amount_final);
            checkout_info0.setS_tax(0);
            total = checkout_info0.getTotalAmount();
            // revenue is the amount before the discount is taken off below
            totalamt = total;
            float local_horangea_charge_with_150_6 = 100;
            // For shop "5" with a type set, totals under local_horangea_charge_with_150_6 take no
            // discount, and the discount is zeroed so the response and stored order agree.
            if (shopid.equals("5") && checkout_info0.getTotalAmount() < local_horangea_charge_with_150_6 && checkout_info0.getType() != null) {
                total = total + serviceCharge;
                checkout_info0.setTotal(total);
                checkout_info0.setDiscount(0);
            } else {
                total = total + serviceCharge - (checkout_info0.getDiscount());
                checkout_info0.setTotal(total);
                checkout_info0.setTotalAmount(checkout_info0.getTotalAmount() - checkout_info0.getDiscount());
                checkout_info0.getTotalAmount();
            }

            // shop_gst_details always returns a list with exactly one entry, so index 0 is the
            // only row.
            ArrayList<shivamGst_Detail> gstresponse = shop_gst_details(checkout_info0.getShopId());

            int gst_percentage = 0;
            if (gstresponse.get(0).getIsinclusiveproduct() != null) {
                gst_percentage = gstresponse.get(0).getGstpercent();
            }
            String isGstApply = gstresponse.get(0).getGstshow();
            System.out.println("princp " + gst_percentage + gstresponse.get(0).getGstpercent());

            float total_gst_price = 0;
            float product_price;
            float total_Gst;
            float total_amount_with_gst;

            GstDetail gstDetail = new GstDetail();


            // When GST is not shown, gstDetail keeps no inclusive or notInclusive part and line
            // prices keep no GST fields.
            if ((isGstApply.equals("Y"))) {
                float gst_percentage_product;

                float total_purchaseprice = 0;

                float total_purchaseprice_return = 0;

                NotInclusive notInclusive = null;
                ArrayList<GstInPercentage> inclusivesArraylist = new ArrayList<>();
                int total_price = 0;
                ArrayList<CartProduct> productlist = new ArrayList<>();
                CartProduct cartProduct;
                System.out.println("princ pppp");
                for (int i = 0; i < checkout_info0.getProduct().size(); i++) {

                    cartProduct = checkout_info0.getProduct().get(i);
                    SearchProductBypid product_gst = SearchingProductByproductCatelogId(cartProduct.getPid(), checkout_info0.getShopId());

                    float price_gst = product_gst.getGstpercent();
                    System.out.println("princ sjdfkl");
                    float purchase_price1 = product_gst.getPrice();
                    if (purchase_price1 == 0) {
                        purchase_price1 = 0f;
                    }
                    float totalpurchaseprice = purchase_price1 * (checkout_info0.getProduct().get(i).getQuantity());

                    // The purchase price of sold lines and of returned lines is kept apart so that
                    // their net can be taken.
                    if (!cartProduct.getTransection_type().equals("return")) {
                        total_purchaseprice = total_purchaseprice + totalpurchaseprice;
                    } else {
                        float totalpurchaseprice_return = purchase_price1 * (checkout_info0.getProduct().get(i).getQuantity());
                        total_purchaseprice_return = totalpurchaseprice_return + total_purchaseprice_return;
                    }
                    String hsn_Number = product_gst.getHsn();
                    // A product GST of 0 means the shop-wide percentage is added on top of the
                    // price (notInclusive). Example: 2 x 100 at 5% gives 200, tax 10 and 210, and
                    // the 10 is also added to total.
                    if (price_gst == 0) {
                        if (cartProduct.getIsMeasurable() != null &&
                                (cartProduct.getIsMeasurable().equals("Y")) && !cartProduct.getMeasureUnit().equals("NA")) {
                            float weight = Float.parseFloat(cartProduct.getWeight());
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());
                            float qnt = cartProduct.getQuantity();
                            product_price = (pricei / weight) * qnt;
                        } else {
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());

                            float qnt = cartProduct.getQuantity();
                            product_price = pricei * qnt;
                        }
                        total_Gst = (product_price) * gst_percentage / 100;
                        total_amount_with_gst = product_price + total_Gst;
                        System.out.println("ttlgstpricee" + total_Gst + "price" + product_price + "gst" + gst_percentage);
                        GstInPercentage gst_calculation = new GstInPercentage(product_price, (float) price_gst, (float) total_amount_with_gst, total_Gst);
                        cartProduct.setGst_type("notInclusive");
                        cartProduct.setGst_percentage(gst_percentage);
                        if (!cartProduct.getTransection_type().equals("return")) {
                            // The int cast drops fractions from the running sum at every line.
                            // Example: 10.5 and 10.5 give 10, then 20.
                            total_price = (int) (total_price + product_price);
                            total_gst_price += total_Gst;
                            total += total_Gst;
                            System.out.println("ttlgstpricee" + total_gst_price);
                        } else {
                            total_price = (int) (total_price + product_price);
                            total_gst_price = total_Gst + total_gst_price;
                            total = total + total_Gst;
                        }
                    } else {

                        gst_percentage_product = price_gst;

                        if (cartProduct.getIsMeasurable() != null &&
                                (cartProduct.getIsMeasurable().equals("Y")) && !cartProduct.getMeasureUnit().equals("NA")) {
                            float weight = Float.parseFloat(cartProduct.getWeight());
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());
                            float qnt = cartProduct.getQuantity();
                            product_price = (pricei / weight) * qnt;
                        } else {
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());

                            float qnt = cartProduct.getQuantity();


                            product_price = pricei * qnt;
                        }
                        DecimalFormat dfo = new DecimalFormat("0.00");
                        // For inclusive lines the selling price already contains GST, so total_Gst
                        // holds the pre-tax amount and total_amount_with_gst holds the tax.
                        // Example: 118 at 18% gives 11800/118 = 100.00 and 118 - 100 = 18.00, each
                        // rounded to two decimals by formatting and re-parsing.
                        total_Gst = Float.parseFloat(dfo.format((product_price * 100) / (gst_percentage_product + 100)));
                        total_amount_with_gst = Float.parseFloat(dfo.format(product_price - total_Gst));
                        System.out.println("totwi" + total_Gst + " " + total_amount_with_gst);
                        GstInPercentage gst_calculation = new GstInPercentage(product_price, (float) price_gst, (float) total_amount_with_gst, total_Gst);

                        if (!cartProduct.getTransection_type().equals("return")) {
                            gst_calculation = new GstInPercentage(product_price, (float) price_gst, (float) total_amount_with_gst, total_Gst);

                        } else {
                            // returned items carry a negative GST percentage
                            gst_percentage_product = -price_gst;
                            gst_calculation = new GstInPercentage(product_price, gst_percentage_product, (float) total_amount_with_gst, total_Gst);
                        }
                        System.out.println("princ " + gst_calculation.getGstPercentage());
                        inclusivesArraylist.add(gst_calculation);

                        cartProduct.setGst_type("inclusive");
                        cartProduct.setGst_percentage(gst_percentage_product);
                    }
                    System.out.println("ttlgstprice" + total_gst_price);
                    cartProduct.setPurchase_price(purchase_price1);
                    if (hsn_Number != null) {
                        cartProduct.setHsn_number(hsn_Number);
                    }
                    productlist.add(cartProduct);

                }
                checkout_info0.setProduct(productlist);
                float netPurchasePrice = total_purchaseprice - total_purchaseprice_return;
                HashMap<Float, Float> hashMap2 = new HashMap<>();
                float sum1 = 0;
                // Sums the gross selling amounts of inclusive lines, returns included with
                // positive values.
                for (int i = 0; i < inclusivesArraylist.size(); i++) {
                    sum1 = sum1 + inclusivesArraylist.get(i).getProductPrice();
                }


                Inclusive inclusive = new Inclusive();
                inclusive.setGstInPercentages(inclusivesArraylist);

                inclusive.setTotalAmountWithInclusiveGst((double) sum1);
                gstDetail.setInclusive(inclusive);
                float totalAmountWithNotInclusiveGst = total_price + total_gst_price;
                notInclusive = new NotInclusive();
                notInclusive.setNotInclusiveGst(total_gst_price);
                notInclusive.setTotalAmountWithNotInclusiveGst(totalAmountWithNotInclusiveGst);
                notInclusive.setTotalAmountWithoutGst((float) total_price);
                notInclusive.setGstpercent(String.valueOf(gst_percentage));
                gstDetail.setNotInclusive(notInclusive);

            }
            checkout_info0.setGstDetail(gstDetail);
            checkout_info0.setGst_exclusive(String.valueOf(total_gst_price));
            checkout_info0.settAmout(String.valueOf(t_amount_final));
            checkout_info0.setTotal(total);
            System.out.println("printfoo " + gstDetail.getNotInclusive().getTotalAmountWithNotInclusiveGst() + " " + gstDetail.getNotInclusive().getTotalAmountWithoutGst());
            for (int i = 0; i < checkout_info0.getGstDetail().getInclusive().getGstInPercentages().size(); i++) {
                System.out.println("printfo " + checkout_info0.getGstDetail().getInclusive().getGstInPercentages().get(i).getGstPercentage());
            }
            // The list from calculate_cess replaces the products before the booking is written.
            List<CartProduct> templist = calculate_cess(checkout_info0.getProduct());
            checkout_info0.setProduct(templist);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            // Puts back the pre-discount total that the else branch above reduced, so
            // booking_insert and order_insert store revenue, while the discount is kept separately
            // and the response total stays discounted.
            checkout_info0.setTotalAmount(totalamt);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            System.out.println("printtrans2 " + checkout_info0.getTransection_type());

            // The booking is written first, and the id it returns becomes the order id in the
            // response. The order row is a snapshot of checkout_info0 at this point.
            String cartId = booking_insert(checkout_info0);
            System.out.println("printnow" + cartId + " " + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            order_insert(checkout_info0);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());

            System.out.println("order_upi " + cartId + " " + checkout_info0.getProduct().get(0).getPurchase_price());

            UserShopingInfo userShopingInfo = getusershoppinginfo(String.valueOf(checkout_info0.getAuthId()), checkout_info0.getShopId(), String.valueOf(checkout_info0.getUserId()));

            customerResponse.setAuthId(String.valueOf(checkout_info0.getAuthId()));
            customerResponse.setOrderId(cartId);
            customerResponse.settAmout(String.valueOf(t_amount_final));
            customerResponse.setSavedAmount(String.valueOf(checkout_info0.getSaved()));
            customerResponse.setRevenue(String.valueOf(totalamt));
            customerResponse.setDiscount(String.valueOf(checkout_info0.getDiscount()));
            customerResponse.setTotalSavedAmount(String.valueOf(checkout_info0.getSaved() + checkout_info0.getDiscount()));
            System.out.println("thisis " + t_amount_final + "and" + total + "and " + checkout_info0.getTotalAmount());
            customerResponse.setTotal(String.valueOf(total));
            customerResponse.setGstDetail(gstDetail);
            customerResponse.setGst_exclusive(String.valueOf(total_gst_price));
            customerResponse.setS_tax("0");
            customerResponse.setCustomer_address(customer_address);
            customerResponse.setCustomer_name(customer_name);
            customerResponse.setUserId(user_id);
            // Local time of the device, not the order time read back from storage.
            String pattern = "yyyy-MM-dd HH:mm:ss";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

            String date = simpleDateFormat.format(new Date());
            customerResponse.setDate(date);
            customerResponse.setUserShopingInfo(userShopingInfo);
        }

        return customerResponse;
    }


    /**
     * Returns an empty UserShopingInfo when no relation row matches. Only the first row is read.
     */
    public UserShopingInfo getusershoppinginfo(String authid, String shopid, String userid) {
        UserShopingInfo userShopingInfo = new UserShopingInfo();

        SQLiteDatabase db = this.getReadableDatabase();
        String slctQuery = "SELECT * FROM user_shop_relation where authId=? and shopId=?";
        Cursor c = db.rawQuery(slctQuery, new String[]{String.valueOf(userid), String.valueOf(shopid)});

        if (c.getCount() > 0) {
            c.moveToFirst();

            userShopingInfo.setTotal(c.getString(c.getColumnIndexOrThrow("total_order")));
            userShopingInfo.setTotalPrices(c.getString(c.getColumnIndexOrThrow("total_revenue")));
            userShopingInfo.setMaxDate(c.getString(c.getColumnIndexOrThrow("last_purchase")));
            userShopingInfo.setMinDate(c.getString(c.getColumnIndexOrThrow("created_time")));
            try {
                // Average spend is revenue / order count. A zero count gives Infinity under float
                // division. The catch sets "0" only when reading or formatting fails.
                float f = c.getFloat(c.getColumnIndexOrThrow("total_revenue")) / c.getInt(c.getColumnIndexOrThrow("total_order"));
                DecimalFormat df = new DecimalFormat("#.##");
                userShopingInfo.setAvgPurchasedPrice(String.valueOf(df.format(f)));
            } catch (Exception e) {
                userShopingInfo.setAvgPurchasedPrice(String.valueOf("0"));
            }

        }

        return userShopingInfo;
    }

    public void order_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info responses) {

        System.out.println("printtrans1 " + responses.getTransection_type());

        // Orders with no employee are stored with empId -1.
        if (responses.getEmpId() == null) {
            responses.setEmpId(-1);
        }
        System.out.println("hjkl " + responses.getSaved() + " " + responses.getSavedPercentage() + " " + responses.getOrg_amount() + " " + responses.getTotal() + " " + responses.getDiscount() + " " + responses.getTotal_purchase_price() + " n " + responses.getTransection_type());
        Gson gson = new Gson();
        // The whole Info is kept as JSON in raw, so fields changed after this call are not stored
        // in the row.
        String jsonstring = gson.toJson(responses);
        Log.v("printjson", jsonstring);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("mobile", responses.getMobile());
        cv.put("ordersId", responses.getCartId());
        cv.put("shopId", responses.getShopId());
        cv.put("status", responses.getState());
        cv.put("empId", responses.getEmpId());
        cv.put("raw", jsonstring);
        db.insert("orders", null, cv);
    }

    /**
     * Always returns one entry. The GST percentage comes from the session, not from the table, so
     * it must be an integer string.
     */
    public ArrayList<shivamGst_Detail> shop_gst_details(String shopid) {

        ArrayList<shivamGst_Detail> temp = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        shivamGst_Detail shivamGstDetail = new shivamGst_Detail();
        String gst_exc = userSessions.getShopGst();
        try {
            String slct_gst_query = "SELECT * FROM `gst_detail` WHERE shopId=?";
            Cursor c = db.rawQuery(slct_gst_query, new String[]{String.valueOf(shopid)});

            if (c.getCount() > 0) {
                c.moveToFirst();
                shivamGstDetail.setSno(c.getString(c.getColumnIndexOrThrow("sno")));
                shivamGstDetail.setShopid(c.getString(c.getColumnIndexOrThrow("shopId")));
                shivamGstDetail.setGstshow(c.getString(c.getColumnIndexOrThrow("gstShow")));
                shivamGstDetail.setGstinproductdisplay(c.getString(c.getColumnIndexOrThrow("gstInProductDisplay")));
                shivamGstDetail.setIsinclusiveproduct(c.getString(c.getColumnIndexOrThrow("isinclusiveInProduct")));
                shivamGstDetail.setGstpercent(Integer.parseInt(gst_exc));

            } else {
                shivamGstDetail.setSno("1");
                shivamGstDetail.setShopid(shopid);
                shivamGstDetail.setGstshow("Y");
                shivamGstDetail.setGstinproductdisplay("Y");
                shivamGstDetail.setIsinclusiveproduct("Y");
                shivamGstDetail.setGstpercent(Integer.parseInt(gst_exc));
            }
            System.out.println("gsteee" + c.getCount());
            temp.add(shivamGstDetail);
            return temp;
        } catch (Exception e) {
            temp.add(shivamGstDetail);
            return temp;
        }

    }

    public String getPaymentMode(String shopId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT B.`paymentMode`,B.`paymodeId`,CASE when A.`paymodeId`= B.`paymodeId` THEN 1 ELSE 0 END AS Flag FROM (SELECT * from `payment_modes` where `shopId` = ? )A INNER JOIN `paymentMode` B ON A.`paymodeId` = B.`paymodeId`";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(shopId)});
        c.moveToFirst();
        // Falls back to "Card" when the shop has no mapped payment mode. Otherwise the mode of the
        // first joined row is returned.
        String paymentMode = "Card";
        try {
            if (c.getCount() > 0) {


                paymentMode = c.getString(c.getColumnIndexOrThrow("paymentMode"));


            }
        } catch (Exception e) {

        }
        return paymentMode;
    }
}
