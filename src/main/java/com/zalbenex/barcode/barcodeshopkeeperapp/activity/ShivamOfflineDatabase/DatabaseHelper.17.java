package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds settlement reports from the `orders` table. Each row carries two JSON columns: "raw"
 * parses as checkout_with_register.Info (products, GST) and "update_raw" parses as
 * checkoutUpdate.Info (discount, pay modes, credit, employee).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    UserSessions userSessions;

    public SettlementResponse getPurchaseReport(SettlementRequest settlementRequest) {
        SettlementResponse response = new SettlementResponse();
        List<OrderDetail> orderDetailList = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info inforequest = settlementRequest.getInfo();
        inforequest.getOrder_type();
        String end = inforequest.getEndDate();
        String shopid = inforequest.getShopId();
        String start = inforequest.getStartDate();
        System.out.println("startend "+start+" "+end);
        String query;
        String[] args;
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        // With an end date, BETWEEN compares the stored time strings as text, so their format
        // decides the range. Without one, the LIKE prefix matches every time that starts with the
        // start value.
        if (end != null) {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "purchased" + "' AND time BETWEEN ? AND ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%", end + "%"};
        } else {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "purchased" + "'  AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%"};
        }

            c = db.rawQuery(query, args);
            // On an empty result, moveToFirst leaves the cursor after the last row. The loop then
            // never runs, every total stays 0 and the list is empty.
            c.moveToFirst();
        Log.v("sizeoh",c.getCount()+"");
        HashMap<String, Object> hashMap = new HashMap<>();
        double totalpurchaseprice=0,totalcollection=0,totalsellingprice=0,totalprice=0,totalduesum=0,totalinstantdiscount=0;
        while (!c.isAfterLast()) {
            new ArrayList<>();
            String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata =c.getString(c.getColumnIndexOrThrow("update_raw"));
            Log.v("lengthrow",""+rawdata.toString());
            Gson gson=new Gson();
            Type listType6 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type listType7 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info =gson.fromJson(rawdata, listType6);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 =gson.fromJson(updaterawdata, listType7);


            List<CartProduct> cartProductList = info.getProduct();
            double ordersellingprice=0, orderpurchaseprice=0, orderprice=0;
            for (int i=0;i<cartProductList.size();i++)
            {
                CartProduct cartProduct =cartProductList.get(i);
                // Selling price and price are stored as strings and parsed for every item. A
                // non-numeric value throws and ends the whole report. For example, quantity 3 at
                // "40.5" adds 121.5.
                ordersellingprice=ordersellingprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getSellingPrice()));
                orderpurchaseprice=orderpurchaseprice+(cartProduct.getQuantity() *cartProduct.getPurchase_price())   ;
                orderprice=orderprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getPrice()));
                System.out.println("orderpricepur"+orderpurchaseprice+" "+cartProduct.getPurchase_price());
                System.out.println("orderpricesell"+ordersellingprice+" "+cartProduct.getSellingPrice());
            }
            OrderDetail orderDetail= new OrderDetail();
                totalinstantdiscount+=info1.getInstant_discount();

                // The instant discount is taken off once per order, not per item. Items summing to
                // 500 with a discount of 20 give 480.
                double ordersellingprice1 = ordersellingprice-info1.getInstant_discount();
                orderDetail.setPaymentType(info1.getPayment_type());
                // Collection is GST plus discounted selling, minus what is still owed. For
                // example, selling 480, gst 24, credit 100, pending 0, past credit 30 and past
                // pending 0 give duesum 70 and collection 434.
                double collection = Double.parseDouble(info.getGst_exclusive())+ordersellingprice1;
                double duesum= (info1.getCredit_value()+info1.getPending_value())-(info1.getPast_credit()+info1.getPast_pending());
                orderDetail.setCollection(collection-duesum);
                orderDetail.setDueSum(duesum);
                orderDetail.setTotalprices(orderprice);
                orderDetail.setTotalSellingPrices(ordersellingprice1);
                orderDetail.setEmpid(String.valueOf(info1.getEmpId()));
                System.out.println("findcr "+info1.getCredit_value()+" " +
                        ""+info1.getPending_value()+" "+info1.getPast_credit()+" "+info1.getPast_pending());
                orderDetail.setCredit(info1.getCredit_value());
                orderDetail.setPending(info1.getPending_value());
                orderDetail.setCreditClear(info1.getPast_credit());
                orderDetail.setPendingClear(info1.getPast_pending());
            Log.v("empisid:",""+info1.getEmpId());
            orderDetail.setGstexclusive(Double.parseDouble(info.getGst_exclusive()));
                HashMap<String,Float> map=info1.getPayModes();
            // Only non-zero pay modes are copied. Keys must match exactly, case included, and any
            // other key is recorded as cash.
            for (Map.Entry<String,Float> entry : map.entrySet()) {
                if (entry.getValue() != 0) {
                    Log.v("pay_modeo",entry.getKey()+" "+String.valueOf(entry.getValue()));


                    switch (entry.getKey()) {
                        case "Cash":
                            orderDetail.setCash(entry.getValue());
                            break;
                        case "Card":
                            orderDetail.setCard(entry.getValue());
                            break;
                        case "Paytm":
                            orderDetail.setPaytm(entry.getValue());
                            break;

                        case "Google Pay":
                            orderDetail.setGooglepay(entry.getValue());
                            break;
                        case "Swiggy":
                            orderDetail.setSwiggy(entry.getValue());
                            break;
                        case "Zomato":
                            orderDetail.setZomato(entry.getValue());
                            break;
                        case "PhonePe":
                            orderDetail.setPhonepay(entry.getValue());
                            break;
                        default:
                            orderDetail.setCash(entry.getValue());
                            break;

                    }
                }
            }

            // Employee id 1 is treated as the admin and gets a fixed name and mobile without a
            // lookup. For any other id, a missing multiLogin row leaves name and mobile unset.
            if (info1.getEmpId()==1)
            {
                orderDetail.setEmployeeMobile("0000000000");
                orderDetail.setEmployeeName("Admin");
            }
            else {
                String sqls = "Select * from multiLogin where stafId=" + info1.getEmpId();
                Cursor cc = db.rawQuery(sqls, null);
                cc.moveToFirst();
                if (cc.getCount() > 0) {
                    String mobile = cc.getString(cc.getColumnIndexOrThrow("mobile"));
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    orderDetail.setEmployeeMobile(mobile);
                    orderDetail.setEmployeeName(name);
                }
            }

            // Shop totals are taken from this order alone, before it is merged with the employee's
            // earlier orders below. Doing it after the merge would add the earlier orders again.
            totalpurchaseprice=totalpurchaseprice+orderpurchaseprice;
            totalcollection=totalcollection+(orderDetail.getTotalSellingPrices()+orderDetail.getGstexclusive()-orderDetail.getInstantdiscount());
            totalsellingprice=totalsellingprice+(orderDetail.getTotalSellingPrices()-orderDetail.getInstantdiscount());
            totalprice=totalprice+orderprice;
            // merge with the figures already collected for this employee
            if(hashMap.containsKey(String.valueOf(info1.getEmpId()))) {
                // The merge adds each summed field into the new order's object, which then
                // replaces the old entry. Fields not summed here, such as gstexclusive and
                // paymentType, keep only the latest order's value.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail) hashMap.get(String.valueOf(info1.getEmpId()));
                orderDetail.setTotalprices(orderDetail.getTotalprices() + temp.getTotalprices());
                orderDetail.setCollection(orderDetail.getCollection() + temp.getCollection());
                orderDetail.setTotalSellingPrices(orderDetail.getTotalSellingPrices() + temp.getTotalSellingPrices());
                Log.v("hashmapL",""+temp.getTotalSellingPrices());
                orderDetail.setCash(orderDetail.getCash() + temp.getCash());
                orderDetail.setCard(orderDetail.getCard() + temp.getCard());
                orderDetail.setPhonepay(orderDetail.getPhonepay() + temp.getPhonepay());
                orderDetail.setSwiggy(orderDetail.getSwiggy() + temp.getSwiggy());
                orderDetail.setZomato(orderDetail.getZomato() + temp.getZomato());
                orderDetail.setPaytm(orderDetail.getPaytm() + temp.getPaytm());
                orderDetail.setGooglepay(orderDetail.getGooglepay() + temp.getGooglepay());
                orderDetail.setCredit(orderDetail.getCredit()+temp.getCredit());
                orderDetail.setPending(orderDetail.getPending()+temp.getPending());
                orderDetail.setCreditClear(orderDetail.getCreditClear()+temp.getCreditClear());
                orderDetail.setPendingClear(orderDetail.getPendingClear()+temp.getPendingClear());
                // The due sum is recomputed from the merged credit and pending figures rather than
                // added, so it stays consistent with them.
                orderDetail.setDueSum((orderDetail.getCredit()+orderDetail.getPending())-(orderDetail.getCreditClear()+orderDetail.getPendingClear()));
                totalduesum=orderDetail.getDueSum();
            }
            // This replaces the earlier entry for the employee, whose figures are already folded
            // into orderDetail.
            hashMap.put(String.valueOf(info1.getEmpId()), orderDetail);
            Log.v("hashmap",""+orderDetail.getTotalSellingPrices());
            c.moveToNext();
        }
        // The list holds one entry per employee in HashMap iteration order, not in time order.
        for (Map.Entry<String, Object> hat : hashMap.entrySet()) {
            orderDetailList.add((OrderDetail) hat.getValue());
        }
        response.setTotalDueSum(totalduesum);
        totalcollection+=totalduesum;
        // The bill count is the number of matched order rows, not the number of employees.
        response.setNoOfBilling(c.getCount());
        System.out.println("gstexcc"+ totalcollection);
        // Profit is discounted selling minus purchase cost; GST plays no part in it.
        response.setTotalProfitByShop(totalsellingprice-totalpurchaseprice);
        response.setTotalCollactionPriceByShop(totalcollection);
        response.setTotalPriceByShop(totalprice);
        response.setTotalSellingPriceByShop(totalsellingprice);
        response.setOrderDetail(orderDetailList);
        response.settotaldiscount(totalinstantdiscount);

        return response;
    }


    /**
     * Same shape as the purchase report, for rows with status 'returned'. Returns carry no due
     * figures, so collection is just discounted selling plus GST.
     */
    public SettlementResponse getReturnReport(SettlementRequest settlementRequest) {
        SettlementResponse response = new SettlementResponse();
        List<OrderDetail> orderDetailList = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info inforequest = settlementRequest.getInfo();
        inforequest.getOrder_type();
        String end = inforequest.getEndDate();
        String shopid = inforequest.getShopId();
        String start = inforequest.getStartDate();
        String query;
        String[] args;
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        if (end != null) {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "returned" + "' AND time BETWEEN ? AND ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%", end + "%"};
        } else {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "returned" + "'  AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%"};
        }

            c = db.rawQuery(query, args);
            c.moveToFirst();
        Log.v("sizeoho",c.getCount()+"");
        HashMap<String, Object> hashMap = new HashMap<>();
        double totalpurchaseprice=0,totalcollection=0,totalsellingprice=0,totalprice=0,totalinstantdiscount=0;
        while (!c.isAfterLast()) {
            new ArrayList<>();
            String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata =c.getString(c.getColumnIndexOrThrow("update_raw"));
            Log.v("lengthroww",""+rawdata.toString());
            Log.v("lengthrowu",""+updaterawdata.toString());
            Gson gson=new Gson();
            Type listType6 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type listType7 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info =gson.fromJson(rawdata, listType6);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 =gson.fromJson(updaterawdata, listType7);
            Log.v("printinfo1",info1.getAuthId()+"");
            List<CartProduct> cartProductList = info.getProduct();
            double ordersellingprice=0, orderpurchaseprice=0, orderprice=0;
            for (int i=0;i<cartProductList.size();i++)
            {
                CartProduct cartProduct =cartProductList.get(i);
                ordersellingprice=ordersellingprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getSellingPrice()));
                orderpurchaseprice=orderpurchaseprice+(cartProduct.getQuantity() *cartProduct.getPurchase_price())   ;
                orderprice=orderprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getPrice()));
            }
            OrderDetail orderDetail= new OrderDetail();
            totalinstantdiscount+=info1.getInstant_discount();
            double ordersellingprice1 = ordersellingprice-info1.getInstant_discount();
            orderDetail.setPaymentType(info1.getPayment_type());
            orderDetail.setCollection(ordersellingprice1+Double.parseDouble(info.getGst_exclusive()));
            orderDetail.setTotalprices(orderprice);
            orderDetail.setTotalSellingPrices(ordersellingprice1);
            orderDetail.setEmpid(String.valueOf(info1.getEmpId()));
            HashMap<String,Float> map=info1.getPayModes();
            for (Map.Entry<String,Float> entry : map.entrySet()) {
                if (entry.getValue() != 0) {
                    Log.v("pay_modeo",entry.getKey()+" "+String.valueOf(entry.getValue()));


                    switch (entry.getKey()) {
                        case "Cash":
                            orderDetail.setCash(entry.getValue());
                            break;
                        case "Card":
                            orderDetail.setCard(entry.getValue());
                            break;
                        case "Paytm":
                            orderDetail.setPaytm(entry.getValue());
                            break;

                        case "Google Pay":
                            orderDetail.setGooglepay(entry.getValue());
                            break;
                        case "Swiggy":
                            orderDetail.setSwiggy(entry.getValue());
                            break;
                        case "Zomato":
                            orderDetail.setZomato(entry.getValue());
                            break;
                        case "PhonePe":
                            orderDetail.setPhonepay(entry.getValue());
                            break;
                        default:
                            orderDetail.setCash(entry.getValue());
                            break;

                    }
                }
            }

            if (info1.getEmpId()==1)
            {
                orderDetail.setEmployeeMobile("0000000000");
                orderDetail.setEmployeeName("Admin");
            }
            else {
                // Unlike the purchase report, this lookup is limited to the shop held in the user
                // session.
                String sqls = "Select * from multiLogin where stafId=" + info1.getEmpId()+" AND shopId="+userSessions.getUserShopId();
                Cursor cc = db.rawQuery(sqls, null);
                cc.moveToFirst();
                if (cc.getCount() > 0) {

                    String mobile = cc.getString(cc.getColumnIndexOrThrow("mobile"));
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    orderDetail.setEmployeeMobile(mobile);
                    orderDetail.setEmployeeName(name);
                }
            }

            totalpurchaseprice=totalpurchaseprice+orderpurchaseprice;
            // Totals again come from this single order, before the per-employee merge.
            totalcollection=totalcollection+orderDetail.getCollection();
            totalsellingprice=totalsellingprice+orderDetail.getTotalSellingPrices();
            totalprice=totalprice+orderprice;
            // merge with the figures already collected for this employee
            if(hashMap.containsKey(String.valueOf(info1.getEmpId()))){
                com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail temp=(com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail)hashMap.get(String.valueOf(info1.getEmpId()));
                orderDetail.setTotalprices(orderDetail.getTotalprices()+  temp.getTotalprices());
                orderDetail.setCollection(orderDetail.getCollection()+  temp.getCollection());
                orderDetail.setTotalSellingPrices(orderDetail.getTotalSellingPrices()+  temp.getTotalSellingPrices());
                Log.v("hashmapL",""+temp.getTotalSellingPrices());
                orderDetail.setCash(orderDetail.getCash()+  temp.getCash());
                orderDetail.setCard(orderDetail.getCard()+  temp.getCard());
                orderDetail.setPhonepay(orderDetail.getPhonepay()+  temp.getPhonepay());
                orderDetail.setSwiggy(orderDetail.getSwiggy()+  temp.getSwiggy());
                orderDetail.setZomato(orderDetail.getZomato()+  temp.getZomato());
                orderDetail.setPaytm(orderDetail.getPaytm()+  temp.getPaytm());
                orderDetail.setGooglepay(orderDetail.getGooglepay()+temp.getGooglepay());

            }

            hashMap.put(String.valueOf(info1.getEmpId()), orderDetail);
            c.moveToNext();
        }
        for (Map.Entry<String, Object> hat : hashMap.entrySet()) {
            orderDetailList.add((OrderDetail) hat.getValue());
        }

        response.setNoOfBilling(c.getCount());
        response.setTotalCollactionPriceByShop(totalcollection);
        response.setTotalPriceByShop(totalprice);
        response.setTotalSellingPriceByShop(totalsellingprice);
        response.setOrderDetail(orderDetailList);
        response.setTotalProfitByShop(totalsellingprice-totalpurchaseprice);
        response.settotaldiscount(totalinstantdiscount);
        // Returns never contribute to the due sum.
        response.setTotalDueSum(0.0);

        return response;
    }

    /**
     * Runs the purchase and return reports with the same request and subtracts the return figures
     * from the purchase ones. The due sum comes from purchases only.
     */
    public SettlementResponse getSettleReport(SettlementRequest settlementRequest){

        SettlementResponse purchaseresponse= getPurchaseReport(settlementRequest);
        SettlementResponse returnresponse= getReturnReport(settlementRequest);
        SettlementResponse response = new SettlementResponse();
        System.out.println("retturnresp "+purchaseresponse.getTotalProfitByShop()+ " "+ returnresponse.getTotalProfitByShop().toString()+" "
                +returnresponse.getTotalPriceByShop().toString());
        response.setTotalSellingPriceByShop(purchaseresponse.getTotalSellingPriceByShop()-returnresponse.getTotalSellingPriceByShop());
        response.setTotalPriceByShop(purchaseresponse.getTotalPriceByShop()-returnresponse.getTotalPriceByShop());
        response.setTotalCollactionPriceByShop(purchaseresponse.getTotalCollactionPriceByShop()-returnresponse.getTotalCollactionPriceByShop());
        // For example, 12 purchase rows and 2 return rows give 10 bills.
        response.setNoOfBilling(purchaseresponse.getNoOfBilling()-returnresponse.getNoOfBilling());
        response.setTotalProfitByShop(purchaseresponse.getTotalProfitByShop()-returnresponse.getTotalProfitByShop());
        response.setTotalDueSum(purchaseresponse.getTotalDueSum());
        response.settotaldiscount(purchaseresponse.getTotaldiscount()-returnresponse.getTotaldiscount());
        List<OrderDetail> plist=purchaseresponse.getOrderDetail();
        List<OrderDetail> rlist=returnresponse.getOrderDetail();
        // Each return entry is subtracted from the purchase entry with the same empid, changing
        // the purchase list objects in place. An employee who has returns but no purchases in the
        // window does not appear in the result.
        for (int i=0;i<rlist.size();i++)
        {
            OrderDetail rd=rlist.get(i);
            System.out.println("pdiiis "+rd.getCash());
            for (int j=0;j<plist.size();j++)
            {
                OrderDetail pd=plist.get(j);
                System.out.println("pdiiip "+pd.getCash());
                if (pd.getEmpid().equals(rd.getEmpid()))
                {
                    pd.setCollection(pd.getCollection()-rd.getCollection());
                    pd.setTotalprices(pd.getTotalprices()-rd.getTotalprices());
                    pd.setTotalSellingPrices(pd.getTotalSellingPrices()-rd.getTotalSellingPrices());
                    pd.setGooglepay(pd.getGooglepay()-rd.getGooglepay());
                    pd.setPaytm(pd.getPaytm()-rd.getPaytm());
                    pd.setZomato(pd.getZomato()-rd.getZomato());
                    pd.setSwiggy(pd.getSwiggy()-rd.getSwiggy());
                    pd.setPhonepay(pd.getPhonepay()-rd.getPhonepay());
                    pd.setCard(pd.getCard()-rd.getCard());
                    pd.setCash(pd.getCash()-rd.getCash());
                }
            }
        }
        response.setOrderDetail(plist);
        return response;

    }
}
