package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.GstOrderHistoryDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the local orders and user tables and maps stored checkout JSON into response models.
 * userSessions must be assigned before any method here is called, because every method below
 * dereferences it.
 */
public class DatabaseHelper extends SQLiteOpenHelper   {


UserSessions userSessions;

    /**
     * Builds order history for one shop from the local orders table. Only one filter applies,
     * picked in this order: order id, then mobile, then invoice; the later ones are ignored once
     * an earlier one is non-null.
     */
    public OrderHistoryResponse getShopHistorybyId(com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order orderHistory) {


        OrderHistoryResponse response =new OrderHistoryResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info inforequest =orderHistory.getInfo();
        List<History> historyList =new ArrayList<>();
        String orderid =inforequest.getOrderId();
        String shopid =inforequest.getShopId();
        String mobile =inforequest.getMobile();
        String invoiceid =inforequest.getInvoice();


        SQLiteDatabase db = this.getReadableDatabase();


        System.out.println("orderdatefind"+orderid);


        String query ="";
        String[] queryArgs;
        if (orderid!=null){
            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND ordersId"+"=? "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), orderid};
        }
        else if(mobile!=null){

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND mobile"+"=? "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), mobile};


        }
        else if(invoiceid!=null){

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND invId"+"=?"+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), invoiceid};



        }
        else{

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchasedd' "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid)};


        }




        // On an empty result, moveToFirst fails and isAfterLast is true, so the loop never runs
        // and the response carries an empty history list.
        Cursor c = db.rawQuery(query, queryArgs);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());


        while (!c.isAfterLast()) {

            History history =new History();

            ShopInfo shopInfo =new ShopInfo();

            // Shop details come from the current session, not from the stored row.
            shopInfo.setShopId(userSessions.getUserShopId());
            shopInfo.setEmail(userSessions.getShopkeeperEmail());
            shopInfo.setGstNo(userSessions.getShopGstNo());
            shopInfo.setName(userSessions.getShopName());

            List<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product>  productlist =new ArrayList<>();

            // Each row keeps two JSON snapshots. raw supplies the products, the customer mobile,
            // GST and the base totals; update_raw supplies the payment modes, the final total and
            // the credit fields. Both must be present, since update_raw.length() and info1 are
            // dereferenced without a null check.
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));

            String updaterawdata = c.getString(c.getColumnIndexOrThrow("update_raw"));

            Log.v("lengthrow",""+updaterawdata.length());


            Gson gson =new Gson();

            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info  info =gson.fromJson(rawdata,type1);

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info  info1 =gson.fromJson(updaterawdata,type2);

            Log.v("printinfo1",""+info1.getAuthId());
            List<CartProduct> product =  info.getProduct();
            for(int i=0;i<product.size();i++) {
                CartProduct cartProduct = product.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product1 =new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                cartProduct.getPid();

                product1.setBarcode(cartProduct.getBarcodeId());
                product1.setBarcodeId(cartProduct.getBarcodeId());
                product1.setProductId(cartProduct.getProductCatelogId());
                product1.setDescription("");
                product1.setDiscount(cartProduct.getDiscount());
                Log.v("printTotal",""+info.getTotalAmount());
                product1.setIsActive("Y");
                product1.setIsMeasurable(cartProduct.getIsMeasurable());
                product1.setMeasureUnit(cartProduct.getMeasureUnit());
                product1.setName(cartProduct.getProductName());
                product1.setOriginalPrice(String.valueOf(cartProduct.getPurchase_price()));
                product1.setPrice(cartProduct.getPrice());
                product1.setProductTitle(cartProduct.getProductName());
                product1.setProductType("");
                product1.setQuantity(cartProduct.getQuantity());
                product1.setSellingPrice(cartProduct.getSellingPrice());
                product1.setShopId(cartProduct.getShop_id());
                product1.setWeight(cartProduct.getWeight());
                productlist.add(product1);

            }

            User userdetail =new User();

            String sqls = "Select * from user where mobile=?" + " AND shopId=?";

            // The customer is looked up by the trimmed mobile within the session shop. With no
            // match, the User object is attached with its fields unset.
            Cursor cc = db.rawQuery(sqls, new String[]{info.getMobile().trim(), String.valueOf(userSessions.getUserShopId())});
            cc.moveToFirst();
            if (cc.getCount()>0) {

                int userid = cc.getInt(cc.getColumnIndexOrThrow("userId"));
                String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                String address = cc.getString(cc.getColumnIndexOrThrow("address"));

                userdetail.setAddress(address);
                userdetail.setUserId(String.valueOf(userid));
                userdetail.setMobile(info.getMobile());
                userdetail.setName(name);
            }







            Order order =new Order();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes paymentModes =new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes();

            HashMap<String,Float> map = info1.getPayModes();

            for (Map.Entry<String,Float> entry : map.entrySet()){

                // Zero amounts are skipped. Amounts are stored as Float text, so 250f becomes
                // "250.0".
                if (entry.getValue()!=0) {

                    Log.v("pay_modeo", entry.getKey() + " " + String.valueOf(entry.getValue()));

                    switch (entry.getKey()) {
                        case "Card":
                            paymentModes.setCard(String.valueOf(entry.getValue()));
                            break;
                        case "PhonePe":
                            paymentModes.setPhonePe(String.valueOf(entry.getValue()));
                            break;
                        case "Paytm":
                            paymentModes.setPaytm(String.valueOf(entry.getValue()));
                            break;
                        case "Swiggy":
                            paymentModes.setSwiggy(String.valueOf(entry.getValue()));
                            break;
                        case "Zomato":
                            paymentModes.setZomato(String.valueOf(entry.getValue()));
                            break;
                        case "Google Pay":
                            paymentModes.setGooglePay(String.valueOf(entry.getValue()));
                            break;
                        case "Cash":
                            paymentModes.setCash(String.valueOf(entry.getValue()));
                            break;

                        // Any key not listed above is recorded through setCard.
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
            // Price and payment come from raw's total, while the order total below comes from
            // update_raw's total.
            order.setPrice(String.valueOf(info.getTotal()));
            order.setPaymentModes(paymentModes);
            order.setPayment(String.valueOf(info.getTotal()));


            GstOrderHistoryDetail gstOrderHistoryDetail =new GstOrderHistoryDetail();
            gstOrderHistoryDetail.setInclusive(info.getGstDetail().getInclusive());
            gstOrderHistoryDetail.setNotInclusive(info.getGstDetail().getNotInclusive());


            order.setGstOrderHistoryDetail(gstOrderHistoryDetail);
            order.setTax(String.valueOf(info.getS_tax()));
            // The value is passed through its string form, so it must print as a plain number or
            // parseDouble throws.
            order.setDiscount(Double.parseDouble(String.valueOf(info.getDiscount())));
            order.setDiscountPercentage(Double.parseDouble(String.valueOf(info.getDiscountPercentage())));
            order.setInstantDiscount(info1.getInstant_discount());
            order.setTotal(Double.parseDouble(String.valueOf(info1.getTotal())));
            order.setTime(info.getTimestamp());


            order.setStartDate("");
            order.setEndDate("");
            order.setPeriod("");

            if (info1.getCreditData()!=null){
                Creditdata creditdata =new Creditdata(info1.getCreditData().getAmount(),info1.getCreditData().getAction());
                order.setCreditdata(creditdata);
            }

            PastCredit pastCredit =new PastCredit();


             // Any exception here only leaves past credit as it was; the row is still added to the
             // history.
             try {
                 float pastamountpending =  info1.getPast_pending();
                 float pastamountcredit =  info1.getPast_credit();

                 // Both zero means no past balance, and pastCredit stays null. If both are
                 // positive, the credit branch runs second and wins. For example, pending 50 and
                 // credit 20 give amount 20 with flag "CR".
                 if(pastamountpending == 0 && pastamountcredit == 0){

                     order.setPastCredit(null);

                 }else {

                     if(pastamountpending > 0){
                         pastCredit.setPastAmount(pastamountpending);
                         pastCredit.setPastFlag("P");

                     }

                     if(pastamountcredit > 0){
                         pastCredit.setPastAmount(pastamountcredit);
                         pastCredit.setPastFlag("CR");

                     }

                     pastCredit.setOrderId(info1.getPast_orderId());
                     order.setPastCredit(pastCredit);

                 }

             }catch (Exception e){
                e.printStackTrace();
             }

            order.setCredit(info1.getCredit_value());
            order.setPending(info1.getPending_value());
            order.setPending_clear(info1.getPast_pending());
            order.setCredit_clear(info1.getPast_credit());

            // gst_exclusive is stored as text. A null or non-numeric value throws here and aborts
            // the whole lookup.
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
        response.setHistory(historyList);


        return  response;
    }

    /**
     * Input that parses as a double is treated as a mobile prefix, and anything else as a name
     * prefix. For example, "98" searches mobile LIKE "98%" and "Ra" searches name LIKE "Ra%".
     * "1e5" also parses as a number, and % or _ in the input act as LIKE wildcards.
     */
    public CustomerSearchResponse searchCustomer(String nameORmobile) {

        CustomerSearchResponse response =new CustomerSearchResponse();

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User> userlist =new ArrayList<>();

        String number =null;
        String name =null;
        try {
            Double.parseDouble(nameORmobile);
            number=nameORmobile;

        }
        catch (Exception e){
            name=nameORmobile;

        }

        SQLiteDatabase db = this.getReadableDatabase();
        String sql ="";
        String[] sqlArgs;
        if (number!=null ){
            sql = "Select * from user where mobile " + " like ?" ;
            sqlArgs = new String[]{number + "%"};

        }
        else{
            sql = "Select * from user where name " + " like ?" ;
            sqlArgs = new String[]{name + "%"};

        }



        Cursor c = db.rawQuery(sql, sqlArgs);
        c.moveToFirst();
        Log.v("cusorsize",""+c.getCount());


        while (!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User user =new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User();

            user.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
            user.setGstNo(c.getString(c.getColumnIndexOrThrow("gst_no")));
            user.setMobile(c.getString(c.getColumnIndexOrThrow("mobile")));
            user.setName(c.getString(c.getColumnIndexOrThrow("name")));
            userlist.add(user);
            c.moveToNext();

        }
        response.setUsers(userlist);



        return response;
    }

    /**
     * Totals the net quantity and sales value per product id across purchased and returned orders
     * of the session shop. Only orders whose time text starts with date are included. The employee
     * list in the response is always empty.
     */
    public EmployeeProductSalesDetailsResponse productwisesales(String date) {
        EmployeeProductSalesDetailsResponse response =new EmployeeProductSalesDetailsResponse();

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail> productDetailArrayList =new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();


        // time LIKE date% is a prefix match, so date must use the same leading format as the
        // stored time values.
        String query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND ( status"+"='purchased'"+" OR status"+"='returned')"+" AND time like ?"+
                " ORDER BY time DESC";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), date + "%"});
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());


        HashMap<String,Object> map =new HashMap<>();
        while (!c.isAfterLast()){

            new ArrayList<>();

            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());



            Gson gson =new Gson();

            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info  info =gson.fromJson(rawdata,type1);

            List<CartProduct> cartProductList =  info.getProduct();

            for(int i=0;i<cartProductList.size();i++) {

                CartProduct cartProduct =cartProductList.get(i);

                com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail productDetail =new com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail();

                new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                String pid = cartProduct.getPid();
                String name_product = cartProduct.getProductName();
                float qnt ;

                // Returned lines count negative, so the net quantity for a product is sold minus
                // returned.
                if(cartProduct.getTransection_type().equalsIgnoreCase("return")){
                    qnt = (cartProduct.getQuantity() * -1F);
                }else{
                    qnt = cartProduct.getQuantity();
                }

                String sp = cartProduct.getSellingPrice();

                productDetail.setProductName(name_product);
                productDetail.setQuantity(qnt);
                productDetail.setSp(sp);

                Log.v("pidis ",pid);
                // A repeated pid, whether from another order or the same one, adds its quantity
                // onto the earlier total. The newest detail replaces the stored one, so the name
                // and unit price come from the last row processed for that pid.
                if (map.containsKey(pid)){
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail detail  =(com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) map.get(pid);
                    productDetail.setQuantity(detail.getQuantity()+qnt);

                }
                map.put(pid,productDetail);

            }
            c.moveToNext();
        }

        Log.v("map2 ",""+map.size());

        // HashMap iteration order is unspecified, so the product list has no fixed order.
        for(Map.Entry<String,Object> hat : map.entrySet()){
            productDetailArrayList.add((com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) hat.getValue());

            com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail dd =(com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) hat.getValue();
            Log.v("prdn",dd.getProductName()+" "+ dd.getQuantity());
        }


        for (int i=0;i<productDetailArrayList.size();i++){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail pd =productDetailArrayList.get(i);
            // sp switches here from unit price to line value: net quantity times the last seen
            // unit price. For example, 5 sold and 2 returned at "40" give "120.0".
            pd.setSp(String.valueOf(pd.getQuantity() * Float.valueOf(pd.getSp()) ));

        }


        response.setProductDetail(productDetailArrayList);


        List<EmployeeDetail>  emplist =new ArrayList<>();

        new EmployeeDetail();
        response.setEmployeeDetail(emplist);

        return response;
    }

}
