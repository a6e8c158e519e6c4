package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.GstOrderHistoryDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline SQLite store that keeps shop orders, customer relations and transactions, and rebuilds
 * order history responses from the stored JSON.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Supplies the current shop's id, email, GST number and name to the methods below.
     */
    UserSessions userSessions;

    /**
     * Adds a finished booking to the customer's running totals for this shop.
     */
    public void booking_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info , String authid) {
        info.getOrderId();
        UserShopingInfo userShopingInfo = getusershoppinginfo(authid, info.getShopId(), String.valueOf(info.getUserId()));
        float total;
        try {
            // Revenue is cumulative: a stored "150.5" plus an order total of 49.5 gives 200.0. A
            // missing or non-numeric stored value restarts the sum from this order alone.
            total = info.getTotal() + Float.parseFloat(userShopingInfo.getTotalPrices());
        } catch (Exception e) {
            total = info.getTotal();
        }
        int visit;
        try {
            // Visit count grows by one per booking, e.g. a stored "3" becomes 4; a missing or
            // unparsable count starts at 1.
            visit = Integer.parseInt(userShopingInfo.getTotal()) + 1;
        } catch (Exception e) {
            visit = 1;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "UPDATE `user_shop_relation` SET total_order=? , `last_purchase`= CURRENT_TIMESTAMP,`last_seen`= CURRENT_TIMESTAMP" + " , 'total_revenue'=? ";
        query += "WHERE `authId`=? AND shopId=?";
        // The row is matched on the order's user id and shop id, and both timestamps are set by
        // SQLite at update time.
        db.execSQL(query, new Object[]{String.valueOf(visit), String.valueOf(total), String.valueOf(info.getUserId()), info.getShopId()});
    }

    /**
     * Saves one checkout-update transaction as a row in the user table, marked unverified.
     */
    public boolean user_txn_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info){
        Gson gson=new Gson();
        String rawstr=gson.toJson(info);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("txnId", info.getOrderId());
        cv.put("productinfo", "Acme Shopping");
        cv.put("firstname", "Acme");
        cv.put("amount", info.getRaw().getResponse().getAmount());
        cv.put("email", "none@email.com");
        cv.put("udf1", info.getAuthId());
        cv.put("udf2", info.getShopId());
        cv.put("udf3", info.getRaw().getMobile());
        cv.put("status", info.getRaw().getStatus());
        cv.put("gateway", "paytm");
        cv.put("isVerified", "N");
        // The whole Info is kept as JSON so the full transaction can be read back later.
        cv.put("raw", rawstr);
        // Reads the shop id from userSessions, so that field has to be set before this is called.
        cv.put("shopId", userSessions.getUserShopId());
        // SQLiteDatabase.insert returns -1 on failure, so true means a row was written.
        if (db.insert("user", null, cv) != -1)
            return true;
        return false;
    }

    /**
     * Rebuilds one page of a shop's order history from the orders table.
     */
    public OrderHistoryResponse getShopHistory(OrderHistory orderHistory)
    {
        OrderHistoryResponse response=new OrderHistoryResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info inforequest=orderHistory.getInfo();
        List<History> historyList=new ArrayList<>();
        String orderdate=inforequest.getOrderDate();
        String shopid=inforequest.getShopId();
        inforequest.getPayment_type();
        inforequest.getType();
        int offset=inforequest.getOffset().intValue();
        int limit=20;
        // Offset is a 1-based page number; page 3 skips (3-1)*20 = 40 rows and returns rows 41 to
        // 60, page 1 starts at row 0.
        int newoffset=(offset-1)*limit;
            SQLiteDatabase db = this.getReadableDatabase();
            String query;
            String[] queryArgs;
            System.out.println("orderdatef"+orderdate);

            // With no date the whole history of the shop is paged.
            if(orderdate == null)
            {
                // Only purchased, returned and cancelled orders are listed, newest first, at most
                // 20 per page.
                query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status='purchased' OR status='returned' OR status='cancel')  ORDER BY time DESC LIMIT " + limit + " OFFSET " + newoffset;
                queryArgs = new String[]{String.valueOf(shopid)};
            }
            else {
                // The date is matched as a prefix of time, so a shorter date string selects every
                // order whose timestamp starts with it.
                query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status='purchased' OR status='returned' OR status='cancel') AND time like ? ORDER BY time DESC LIMIT " + limit + " OFFSET " + newoffset;
                queryArgs = new String[]{String.valueOf(shopid), orderdate + "%"};
            }
            Cursor c = db.rawQuery(query, queryArgs);
            c.moveToFirst();
            Log.v("sizeoh",""+c.getCount());
            while (!c.isAfterLast()) {
                History history=new History();
                ShopInfo shopInfo=new ShopInfo();
                // Shop details come from the current session, not from the stored row.
                shopInfo.setShopId(userSessions.getUserShopId());
                shopInfo.setEmail(userSessions.getShopkeeperEmail());
                shopInfo.setGstNo(userSessions.getShopGstNo());
                shopInfo.setName(userSessions.getShopName());
                List<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product> productlist=new ArrayList<>();
                String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
                String updaterawdata=c.getString(c.getColumnIndexOrThrow("update_raw"));
                Gson gson=new Gson();
                Type type11 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
                }.getType();
                Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
                }.getType();
                // The raw column holds the checkout-with-register Info and update_raw holds the
                // checkout-update Info; items, mobile, GST detail and the order's base values come
                // from the first, pay modes, totals and credit values from the second.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info=gson.fromJson(rawdata,type11);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1=gson.fromJson(updaterawdata,type2);
                List<CartProduct> cartProductList=info.getProduct();
                for(int i=0;i<cartProductList.size();i++)
                {
                    CartProduct cartProduct=cartProductList.get(i);
                    System.out.println("printcaart "+ cartProduct.getTransection_type());
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product=new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                    cartProduct.getPid();
                    product.setBarcode(cartProduct.getBarcodeId());
                    product.setBarcodeId(cartProduct.getBarcodeId());
                    product.setProductId(cartProduct.getProductCatelogId());
                    product.setDescription("");
                    product.setDiscount(cartProduct.getDiscount());
                    Log.v("printTotal",""+info.getTotalAmount());
                    product.setIsActive("Y");
                    product.setIsMeasurable(cartProduct.getIsMeasurable());
                    product.setMeasureUnit(cartProduct.getMeasureUnit());
                    product.setName(cartProduct.getProductName());
                    product.setOriginalPrice(String.valueOf(cartProduct.getPurchase_price()));
                    product.setPrice(cartProduct.getPrice());
                    product.setProductTitle(cartProduct.getProductName());
                    product.setProductType("");
                    product.setQuantity(cartProduct.getQuantity());
                    product.setSellingPrice(cartProduct.getSellingPrice());
                    product.setShopId(cartProduct.getShop_id());
                    product.setWeight(cartProduct.getWeight());
                    productlist.add(product);
                }
                User userdetail=new User();
                String sqls="Select * from user where mobile=? AND shopId=?";
                // The customer is matched on the trimmed mobile and the session's shop; with no
                // match the User stays empty.
                Cursor cc=db.rawQuery(sqls, new String[]{info.getMobile().trim(), String.valueOf(userSessions.getUserShopId())});
                cc.moveToFirst();
                if (cc.getCount() > 0)
                {
                    int userid=cc.getInt(cc.getColumnIndexOrThrow("userId"));
                    String name=cc.getString(cc.getColumnIndexOrThrow("name"));
                    String address=cc.getString(cc.getColumnIndexOrThrow("address"));
                    userdetail.setAddress(address);
                    userdetail.setUserId(String.valueOf(userid));
                    userdetail.setMobile(info.getMobile());
                    userdetail.setName(name);
                }
                Order order=new Order();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes paymentModes = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes();
                HashMap<String, Float> map = info1.getPayModes();
                for (Map.Entry<String, Float> entry : map.entrySet()) {
                    // Zero amounts are dropped, so only modes that were actually used appear on
                    // the order.
                    if (entry.getValue() != 0) {
                        Log.v("pay_modeo", entry.getKey() + " " + entry.getValue());
                        switch (entry.getKey()) {
                            case "Swiggy":
                                paymentModes.setSwiggy(String.valueOf(entry.getValue()));
                                break;
                            case "Cash":
                                paymentModes.setCash(String.valueOf(entry.getValue()));
                                break;
                            case "Card":
                                paymentModes.setCard(String.valueOf(entry.getValue()));
                                break;
                            case "Paytm":
                                paymentModes.setPaytm(String.valueOf(entry.getValue()));
                                break;
                            case "Google Pay":
                                paymentModes.setGooglePay(String.valueOf(entry.getValue()));
                                break;
                            case "PhonePe":
                                paymentModes.setPhonePe(String.valueOf(entry.getValue()));
                                break;
                            case "Zomato":
                                paymentModes.setZomato(String.valueOf(entry.getValue()));
                                break;
                            // Any key outside the listed modes is reported under Card.
                            default:
                                paymentModes.setCard(String.valueOf(entry.getValue()));
                                break;
                        }
                    }
                }
                order.setId(info.getCartId());
                order.setState(info.getState());
                order.setStatusToken(info.getStatusToken());
                order.setType(info.getType());
                order.setRoundoffAmount(info1.getRoundoffAmount());
                // Price and payment both take the register total, while the order total comes from
                // the update record.
                order.setPrice(String.valueOf(info.getTotal()));
                order.setPaymentModes(paymentModes);
                order.setPayment(String.valueOf(info.getTotal()));
                GstOrderHistoryDetail gstOrderHistoryDetail=new GstOrderHistoryDetail();
                gstOrderHistoryDetail.setInclusive(info.getGstDetail().getInclusive());
                gstOrderHistoryDetail.setNotInclusive(info.getGstDetail().getNotInclusive());
                order.setGstOrderHistoryDetail(gstOrderHistoryDetail);
                order.setTax(String.valueOf(info.getS_tax()));
                order.setDiscount(Double.parseDouble(String.valueOf(info.getDiscount())));
                order.setDiscountPercentage(Double.parseDouble(String.valueOf(info.getDiscountPercentage())));
                order.setInstantDiscount(info1.getInstant_discount());
                order.setTotal(Double.parseDouble(String.valueOf(info1.getTotal())));
                order.setTime(info.getTimestamp());
                order.setStartDate("");
                order.setEndDate("");
                order.setPeriod("");
                if(info1.getCreditData() != null)
                {
                    Creditdata creditdata=new Creditdata(info1.getCreditData().getAmount(),info1.getCreditData().getAction());
                    order.setCreditdata(creditdata);
                }
                PastCredit pastCredit=new PastCredit();
                try {
                    float pastamountpending = info1.getPast_pending();
                    float pastamountcredit = info1.getPast_credit();
                    // Past credit is left null only when both pending and credit are zero.
                    if (pastamountpending == 0 && pastamountcredit == 0) {
                        order.setPastCredit(null);
                    } else {
                        // When both past values are positive the credit branch runs last and wins;
                        // pending 50 and credit 20 yields amount 20 with flag "CR".
                        if (pastamountpending > 0) {
                            pastCredit.setPastAmount(pastamountpending);
                            pastCredit.setPastFlag("P");
                        }
                        if (pastamountcredit > 0) {
                            pastCredit.setPastAmount(pastamountcredit);
                            pastCredit.setPastFlag("CR");
                        }
                        pastCredit.setOrderId(info1.getPast_orderId());
                        order.setPastCredit(pastCredit);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                order.setCredit(info1.getCredit_value());
                order.setPending(info1.getPending_value());
                order.setPending_clear(info1.getPast_pending());
                order.setCredit_clear(info1.getPast_credit());
                order.setGstExclusive(Float.parseFloat(info.getGst_exclusive()));
                order.setOriginalInvoice(info.getOriginal_invoice());
                order.setBillingType(info.getBillingType());
                order.setInvoice(info1.getInvoiceId());
                history.setOrder(order);
                history.setShopInfo(shopInfo);
                history.setUser(userdetail);
                history.setProducts(productlist);
                historyList.add(history);
                c.moveToNext();
            }
        // The requested date is echoed back as given, including null.
        response.setOrderDate(orderdate);
        response.setHistory(historyList);
        return response;
    }
}
