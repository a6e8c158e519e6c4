package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.Discountcapture;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.SearchProductBypid;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {
    UserSessions userSessions ;



    /**
     * Sums the cart, applying a percentage discount only to items whose category has
     * discountEnable "Y". Returns the net total, the discount on sold items, and the list with
     * each item's isDiscount set to "A" or "N/A". newProduct is the same list as product, so the
     * caller's items are changed in place.
     */
    public Discountcapture calculatediscountPercentage(final String shopid, ArrayList<CartProduct> product, float discount, float total) {
        ArrayList<CartProduct> newProduct = product;
        SQLiteDatabase db = getWritableDatabase();
        // Categories missing from this table count as not discountable.
        String sql = "Select categoryId, Name , discountEnable from category";
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        HashMap<String, String> map  = new HashMap<String, String>();
        while (!c.isAfterLast()){
            map.put(c.getString(c.getColumnIndexOrThrow("categoryId")),  c.getString(c.getColumnIndexOrThrow("discountEnable")));
            c.moveToNext();
        }
        float totalamount = 0;
        float totalDiscount = 0;
        for (int i =0; i < product.size(); i++){
            CartProduct product1 = product.get(i);
            if(!product1.getTransection_type().equals("return")) {
                if(map.get(product1.getCategoryId()) != null && map.get(product1.getCategoryId()).equals("Y")){  // total quantity  = weight = measured unit when measurable yes
                    float currentTotal;
                    if (product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")){
                        // Measurable items are priced by weight: quantity 500, weight 1000 and
                        // selling price 40 give 20. Weight and selling price must parse as floats,
                        // or NumberFormatException is thrown.
                        currentTotal = ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    }else {
                        currentTotal = product1.getQuantity() * Float.parseFloat(product1.getSellingPrice());
                    }
                    totalDiscount = totalDiscount + (currentTotal * discount / 100);
                    totalamount = totalamount + currentTotal;
                    newProduct.get(i).setIsDiscount("A");
                }else {
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")) {
                        totalamount = totalamount + ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    } else {
                        totalamount = totalamount + (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    newProduct.get(i).setIsDiscount("N/A");
                }
            }else if(product1.getTransection_type() != null && product1.getTransection_type().equals("return")) {
                if(map.get(product1.getCategoryId()) != null && map.get(product1.getCategoryId()).equals("Y")) {   // total quantity  = weight = measured unit when measurable yes
                    float currentTotal;
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y")  && !product1.getMeasureUnit().equals("NA")){
                        currentTotal = ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    }else {
                        currentTotal = (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    // A returned item in a discountable category is taken off net of the discount.
                    // For example, 100 at 10 percent takes 90 off the total, and totalDiscount is
                    // left unchanged.
                    totalamount = totalamount-(currentTotal - (currentTotal * discount / 100));
                    newProduct.get(i).setIsDiscount("A");
                }else {
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")) {
                        totalamount = totalamount - ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    } else {
                        totalamount = totalamount - (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    newProduct.get(i).setIsDiscount("N/A");
                }
            }
        }
        return new Discountcapture(totalamount, totalDiscount, newProduct);
    }
    /**
     * For each product, looks up the catalog entry by pid and shop id. It copies the entry's cess
     * rate, a computed cess amount and its purchase price onto the product. The list passed in is
     * changed in place and returned.
     */
    public List<CartProduct> calculate_cess(List<CartProduct> products){
        List<CartProduct> productlist = products;
        for (int i =0; i< productlist.size(); i++){
            CartProduct product = productlist.get(i);
            Log.v("checkpurchase",productlist.get(i).getPurchase_price() +  productlist.get(i).getSellingPrice() + " " + productlist.get(i).getCess_percentage());
            SearchProductBypid product_detail= SearchingProductByproductCatelogId(product.getPid(),product.getShop_id());
            float productCess = product_detail.getCess();
            float sellingPrice = product_detail.getSp();
            float gstPercent = product_detail.getGstpercent();
            Log.v("checkpurchase",product_detail.getPrice() +  " "  + productCess);
            if (productCess > 0){
                float cess_amount;
                if (gstPercent > 0) { // selling price = purchase pirce +gst +cess -> sp/(1+(cess+gst)/100) = p_price ->p_price/(1+cess/100) = _puchase_price;
                    // With sp 130, GST 18 and cess 12, the taxable amount is 130 / 1.30 = 100. The
                    // stored value is then 100 / 1.12 = 89.29 after rounding to two decimals.
                    float taxable_amount = sellingPrice / (1 + (gstPercent + productCess) / 100);
                    cess_amount = taxable_amount / (1 + productCess / 100);   //sp/(1+(cess+gst)/100)/(1+cess/100)
                    cess_amount = (Math.round(cess_amount * 100))/100f  ;
                    product.setCess_percentage(productCess);
                    product.setCessAmount(cess_amount);
                    product.setPurchase_price(product_detail.getPrice());
                    System.out.println("findcessg "+cess_amount + " " + productCess);
                } else {
                    // Without GST, the cess is the part of the price above its rounded cess-free
                    // base. For example, sp 112 at 12 percent gives 112 - 100.00 = 12.
                    cess_amount = (sellingPrice / (1 + (productCess / 100))) ;
                    cess_amount = sellingPrice -  (Math.round(cess_amount * 100))/100f;
                    product.setCess_percentage(productCess);
                    product.setCessAmount(cess_amount);
                    product.setPurchase_price(product_detail.getPrice());
                    System.out.println("findcess "+cess_amount + " " + productCess);
                }
            }else {
                // Products without a positive cess get a cess amount of 0 but still record their
                // cess rate.
                product.setCess_percentage(productCess);
                product.setCessAmount(0);
            }
            product.setPurchase_price(product_detail.getPrice());
            productlist.set(i,product);
        }
        Log.v("checkpurchase",productlist.get(0).getPurchase_price() +  productlist.get(0).getSellingPrice());
        return productlist;
    }

    /**
     * Records a checkout. It makes sure the cart and the auth/shop link exist, stamps the order
     * with a time and a cart id of the form shopZone_shopCode_cartId, and stores one
     * product_user_action row per product. Returns that cart id.
     */
    public String booking_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info) {

        String catId  = cart_insert(String.valueOf(info.getAuthId()), info.getState(), String.valueOf(info.getShopId()));
        user_shop_relation_insert(String.valueOf(info.getUserId()), String.valueOf(info.getShopId()));
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Formats in the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        info.setTimestamp(date);
        info.setCartId(userSessions.getShopZone() + "_" + userSessions.getShopCode() + "_" + catId);
        info.setState(info.getState());
        for (CartProduct p : info.getProduct()){
            CartProduct prag = p;
            // Passing the values through Float normalises them, so "10" is stored as "10.0". A
            // non-numeric value throws NumberFormatException.
            if (prag.getDiscount() != null) {
                float rs=0;
                rs = Float.parseFloat(prag.getDiscount());
                prag.setDiscount(String.valueOf(rs));
            }
            if (prag.getPrice() != null ) {
                float rs=0;
                rs = Float.parseFloat(prag.getPrice());
                prag.setPrice(String.valueOf(rs));
            }
            if(prag.getQuantity() != null ) {
                float rs=0;
                rs = prag.getQuantity();
                prag.setQuantity(rs);
            }
            if(prag.getSellingPrice() != null) {
                float rs=0;
                rs = Float.parseFloat(prag.getSellingPrice());
                prag.setSellingPrice(String.valueOf(rs));
            }
            prag.setPurchase_price(prag.getPurchase_price());
            // Every product takes on the order's state, cart id, action, timestamp and auth id
            // before it is saved.
            prag.setState(info.getState());
            prag.setCartId(info.getCartId());
            prag.setAction(info.getAction());
            prag.setTimestamp(info.getTimestamp());
            prag.setAuthId(String.valueOf(info.getAuthId()));
            String s = prag.getShopid()+ prag.getAuthId() + prag.getAction() + p.getBarcodeId() + prag.getCartId();

            productUseraction_insert(prag,p.getBarcodeId());
        }

        return info.getCartId();
    }

    /**
     * Keeps one cart per authId and shopId pair and returns its cartId. Returns null when an
     * insert or update reports -1 or when any exception is thrown.
     */
    public String cart_insert(String authid, String state, String shopid){
        String cartId;
        boolean purchase = false;
        try {
            // A checkout is first stored as "incomplete" and switched to "checkout" at the end,
            // once the cart id is known. This way new and existing carts both end in the checkout
            // state.
            if (state.equals("checkout")){
                state = "incomplete";
                purchase = true;
            }
            SQLiteDatabase db  = this.getReadableDatabase();
            String sql = "select * from cart where authId=? and shopId=?";
            String[] args = new String[]{String.valueOf(authid), String.valueOf(shopid)};
            Cursor c = db.rawQuery(sql, args);
            if (c.getCount() == 0) {
                ContentValues cv = new ContentValues();
                cv.put("authId", authid);
                cv.put("shopId", shopid);
                cv.put("state", state);
                long result = db.insert("cart", null, cv);
                if (result == -1) {
                    return null;
                }
                System.out.println("resultcart " + result);
                String sqls = "select * from cart ";

                Cursor ccc = db.rawQuery(sqls, null);
                ccc.moveToFirst();
                System.out.println("cccquery1 " + authid + " " + shopid+ " " + state);
                System.out.println("cccquery " + ccc.getCount() + " " + ccc.getString(ccc.getColumnIndexOrThrow("cartId")) + " " + ccc.getString(ccc.getColumnIndexOrThrow("authId"))+ " " + ccc.getString(ccc.getColumnIndexOrThrow("shopId"))+ " " + ccc.getString(ccc.getColumnIndexOrThrow("state")));

                String s = "select * from cart where authId="+authid+" and shopId="+shopid;
                // Runs the authId/shopId query again to read the cartId that SQLite generated for
                // the row just inserted.
                Cursor c1 = db.rawQuery(sql, args);
                System.out.println("querys " + c1.getCount());
                c1.moveToFirst();
                cartId = c1.getString(c1.getColumnIndexOrThrow("cartId"));
            } else {
                c.moveToFirst();
                cartId = c.getString(c.getColumnIndexOrThrow("cartId"));
                System.out.println("cccp " + cartId );
            }
            // Only a checkout changes the state of an existing cart. Any other state passed in is
            // stored only when the cart is first created.
            if (purchase){
                ContentValues cv = new ContentValues();
                cv.put("state","checkout");
                long result = db.update("cart", cv, "cartId=?", new String[]{cartId});
                if (result == -1) {
                    return null;
                }
            }
            return cartId;
        }catch (Exception ee){
            ee.printStackTrace();
        }
       return null;
    }
    /**
     * Adds the authId/shopId pair only if it is absent. Errors are printed and ignored.
     */
    public void user_shop_relation_insert(String userid, String shopid){

        try {
            SQLiteDatabase db  = this.getWritableDatabase();
            String sql = "select * from user_shop_relation where authId=? and shopId=?";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userid), String.valueOf(shopid)});
            if (c.getCount() == 0){
                ContentValues cv  = new ContentValues();
                cv.put("authId",userid);
                cv.put("shopId",shopid);
                db.insert("user_shop_relation", null,cv);
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }

    }

    /**
     * Stores the whole product as JSON in raw, and copies its action, authId and barcodeid into
     * their own columns.
     */
    public void productUseraction_insert(CartProduct prag, String barcode) {
        Gson gson = new Gson();
        String jsonstring = gson.toJson(prag);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("actionn",prag.getAction());
        cv.put("authId",prag.getAuthId());
        cv.put("barcodeid",prag.getBarcodeId());
        cv.put("raw",jsonstring);
        db.insert("product_user_action", null, cv);


    }

    /**
     * A null argument leaves that column unchanged. If all three are null, the values are empty
     * and SQLiteDatabase.update throws IllegalArgumentException.
     */
    public boolean update_user_table(String name, String address,String gstno, String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (gstno != null) {
            contentValues.put("gst_no", gstno);
        }
        if (name != null) {
            contentValues.put("name", name);
        }
        if (address != null) {
            contentValues.put("address",address);
        }
        long res = db.update("user", contentValues , "userId=?" , new String[]{userid});
        return res != -1;
    }
    /**
     * A null argument leaves that column unchanged. If both are null, the values are empty and
     * SQLiteDatabase.update throws IllegalArgumentException.
     */
    public boolean update_user_table2(String name, String address, String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (name != null) {
            contentValues.put("name", name);
        }
        if (address != null) {
            contentValues.put("address",address);
        }
        long res = db.update("user", contentValues , "userId=?" , new String[]{userid});
        return res != -1;
    }

    public CheckoutUpdateResponse checkout_update(String authid, CheckoutUpdateRequest request) {
        CheckoutUpdateResponse response = new CheckoutUpdateResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info  = request.getInfo();
        float total = info.getTotal();

        String shop_id = info.getShopId();
        info.setAuthId(authid);
        String invoice = "";
        if(info.getState() != null && info.getState().equals("purchased")){
            invoice = invoiceId(info.getShopId());
        }else {
            invoice =  invoiceId(info.getShopId());
        }
        info.setInvoiceId(invoice);
        String orderId = info.getOrderId();
        String payment_type = info.getPayment_type();
        String type = info.getType();
        Log.v("payment_type",info.getPayment_type()+ " " +info.getType() + " ");
        HashMap<String, Float> map = info.getPayModes();
        // the last non-zero pay mode decides the payment type
        for (Map.Entry<String, Float> entry : map.entrySet()) {
            if (entry.getValue() != 0.0) {
                Log.v("pay_mode",entry.getKey() + " " + String.valueOf(entry.getValue()));
                payment_type = entry.getKey();
            }
        }

        // Each step runs only if the one before reported success. The first failure sets a message
        // and returns, and any exception ends in "error exception".
        try {
            if (authid != null) {
                if (info.getOrderId() != null) {
                    if (info.getState() != null) {
                        if(info.getShopId() != null){
                            boolean cartu = cart_update(info);
                            if (cartu){
                                System.out.println("order_update"+info.getOrderId());
                                // order_update must succeed before stock is changed, so a failed
                                // order update leaves stock untouched.
                                boolean orderu = order_update(info);
                                if (orderu){
                                    boolean qqq = quantity_update(info);
                                            if(qqq) {
                                                // The "Cash" default changes only info. The local
                                                // payment_type stays null, so the fee step below is
                                                // skipped in that case.
                                                if (payment_type == null) {
                                                    info.setPayment_type("Cash");
                                                }
                                                // The fee applies only when the payment type is
                                                // non-null and not "cod", and the order type is not
                                                // "homedelivery".
                                                if (payment_type != null && !payment_type.equals("cod") && !type.equals("homedelivery")) {
                                                    float tdr_percentage = Float.parseFloat(userSessions.getShopTdr());
                                                    float gst_percentage = Float.parseFloat(userSessions.getShopGst());
                                                    // TDR is a percentage fee on the order total, with
                                                    // GST charged on that fee. A total of 1000 with TDR
                                                    // 2 and GST 18 gives a fee of 20 and a stored tdr of
                                                    // 23.6.
                                                    float tdr = total * tdr_percentage / 100;
                                                    float gst = tdr + (tdr * gst_percentage / 100);
                                                    info.setTdr(gst);
                                                }
                                                booking_update(info, authid);
                                                setlendingnotes(info.getUserId(), info.getShopId(), info.getCreditData(), info.getOrderId(), info.getEmpId());
                                                // Exceptions from the transaction insert are printed
                                                // and ignored, so checkout still completes. A false
                                                // result returns "txt not inserted" after all
                                                // earlier writes are done.
                                                try {
                                                    if (info.getRaw() != null) {
                                                        boolean res = user_txn_insert(info);
                                                        if (!res) {
                                                            response.setMessage("txt not inserted");
                                                            return response;
                                                        }
                                                    }
                                                }catch (Exception ex){
                                                    ex.printStackTrace();
                                                }
                                                Log.v("printstate", info.getState());
                                                if (userSessions.getPrintKOT().equalsIgnoreCase("Y")) {
                                                    SQLiteDatabase db = this.getWritableDatabase();
                                                    Cursor cc = db.rawQuery("SELECT * FROM kot_table Where kot_shop_id=? order by kot_shop_id desc limit 1", new String[]{info.getShopId()});
                                                    // The first order of a shop stores "2" as its KOT
                                                    // counter. Later orders add one, and a stored value
                                                    // that is not an integer resets the counter to "2".
                                                    if (cc.getCount() == 0) {

                                                        ContentValues cv = new ContentValues();
                                                        cv.put("kot_shop_id", info.getShopId());
                                                        cv.put("kot_no", "2");
                                                        long r = db.insert("kot_table", null, cv);
                                                        if (r == -1) {
                                                            // Unlike the other failures, this returns null
                                                            // instead of a response, so callers must handle a
                                                            // null result.
                                                            return null;
                                                        }
                                                    } else {
                                                        cc.moveToFirst();
                                                        String kotno = cc.getString(cc.getColumnIndexOrThrow("kot_no"));
                                                        ContentValues cv = new ContentValues();
                                                        try {
                                                            cv.put("kot_no", String.valueOf(Integer.parseInt(kotno) + 1));
                                                        } catch (Exception e) {
                                                            cv.put("kot_no", "2");
                                                        }
                                                        db.update("kot_table", cv, "kot_shop_id=?", new String[]{info.getShopId()});

                                                    }
                                                }
                                                // Only invoiced orders get a message and the invoice
                                                // id. Otherwise the response is returned with
                                                // neither set.
                                                if (info.getIsInvoice() != null && info.getIsInvoice().equals("Y")) {
                                                    response.setMessage("successfull update");
                                                    response.setInvoiceId(info.getInvoiceId());
                                                    return response;
                                                }
                                                return response;
                                            }else {
                                                response.setMessage("order not updated");
                                                return response;
                                            }

                                } else {
                                    response.setMessage("order not updated");
                                    return response;
                                }
                            }
                            else{
                                response.setMessage("cart not updated");
                                return response;
                            }
                        }else{
                       response.setMessage("error shopid");
                       return response;
                   }
                   } else {
                       response.setMessage("error state");
                       return response;
                   }
               } else {
                   response.setMessage("error Orderid");
                   return response;
               }
           } else {
               response.setMessage("error authid");
               return response;
           }

        }catch (Exception e){
            e.printStackTrace();
        }
        response.setMessage("error exception");
        return response;

    }

    /**
     * Without credit data, the row records an amount of 0 and the flag "N". If a row for the user
     * and shop already exists it is updated with these values; otherwise a new row is inserted.
     */
    private void setlendingnotes(long userId, String shopId, CreditData creditData, String orderId, Integer empId) {

        Float amount = 0f;
        String action = "N";
        if (creditData != null)
        {
            amount = creditData.getAmount();
            action = creditData.getAction();
        }
        System.out.println("usernewId "+ userId);
        SQLiteDatabase  db  = this.getWritableDatabase();
        ContentValues cv  = new ContentValues();
        cv.put("creditAmount", amount);
        cv.put("creditFlag", action);
        cv.put("orderId", orderId);
        cv.put("shopId", shopId);
        cv.put("userId", userId);
        cv.put("empId", empId);
        String  sqll = "Select * from lending_table where userId="+userId  + " AND shopId=?";
        Cursor cc = db.rawQuery(sqll,new String[]{String.valueOf(shopId)});
        if (cc.getCount() > 0){
            db.update("lending_table",cv, "userId=?" , new String[]{String.valueOf(userId)});
        }else {
            db.insert("lending_table",null,cv);
        }

    }

    /**
     * Builds an invoice id made of yyyyMM and a running number for the shop.
     */
    public String invoiceId(String shop_id) {
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String currentdate = simpleDateFormat.format(new Date());


        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM `orders` WHERE `shopId` = ?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(shop_id)});

        // The running number counts every order of the shop, not only those of the current month,
        // so it does not restart when the yyyyMM prefix changes.
        String invoiceNo = String.valueOf(c.getCount() + 1);
        String invID = invoiceNo;

        // pad the running number to at least three digits
        int zeros = 3;
        int numo = invoiceNo.length();
        int f_zeros = zeros - numo;
        for (int i = 1; i <= f_zeros; i++) {
            invID = "0" + invID;
        }
        // With 6 existing orders the number is "007", so the id is yyyyMM followed by 007. From
        // 999 existing orders on the number is used unpadded, as in "1000".
        currentdate = currentdate.replace("-","");
        String invoiceID = currentdate + invID;

        return invoiceID;
    }

    public boolean cart_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info){
         String orderid = info.getOrderId();
         // Order ids are built in booking_insert as shopZone_shopCode_cartId, so removing that
         // prefix gives back the numeric cart id. For example, "Z1_S9_15" gives "15".
         String cartid = orderid.replace(userSessions.getShopZone() +"_"+ userSessions.getShopCode()+"_" ,"");
        SQLiteDatabase db  = this.getWritableDatabase();
        ContentValues cv  = new ContentValues();
        cv.put("state", info.getState());
        long result = db.update("cart",cv,"cartId=?",new String[]{cartid});
        return result != -1;
    }

    public boolean order_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info ){
        Log.v("lengthrowss " ,"" + info.getOrderId());
        SQLiteDatabase db  = this.getWritableDatabase();
        Gson gson = new Gson();
        // The full update request is kept as JSON in update_raw, and isProductProcess is reset to
        // "N" on every update.
        String raw = gson.toJson(info);
                ContentValues cv = new ContentValues();
                cv.put("invId", info.getInvoiceId());
                cv.put("status", info.getState());
                cv.put("isProductProcess","N");
                cv.put("update_raw",raw);
                long result = db.update("orders", cv, "ordersId=?", new String[]{info.getOrderId()});
               return  result != -1 ;


    }
    /**
     * Adjusts stock using the product list saved in the order's raw JSON. Returns false only when
     * no order row matches.
     */
    public boolean quantity_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info ){
        Log.v("lengthrows " ,"" + info.getOrderId());
        SQLiteDatabase db  = this.getReadableDatabase();
        String sql = "SELECT * FROM 'orders' where ordersId like ?" ;
        // The trailing % matches any ordersId that starts with the given id. Only the first
        // matching row is used.
        Cursor c = db.rawQuery(sql,new String[]{info.getOrderId() + "%"});
        c.moveToFirst();
        if (c.getCount() > 0){
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info infoo = gson.fromJson(rawdata, type1);
            List<CartProduct> cartProductList = infoo.getProduct();
            Log.v("lengthrow" , rawdata.length() + " "+cartProductList.size());
            for (int i =0 ; i < cartProductList.size(); i++){
                CartProduct cartProduct = cartProductList.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                product.setProductId(cartProduct.getProductCatelogId());
                product.setQuantity(cartProduct.getQuantity());
                System.out.println("bool " + cartProduct.getProductCatelogId());
                // With stock 10 and quantity 3, a return gives 13 and a sale gives 7.
                Float q = getProductQuantity("Y", cartProduct.getProductCatelogId());

                // returned items go back into stock, sold items are taken out
                if ("Y".equals(cartProduct.getIsReturn())) {
                    q = q + cartProduct.getQuantity();
                }else{
                    q = q - cartProduct.getQuantity();
                }
                boolean t = setProductQuantity(String.valueOf(q), cartProduct.getProductCatelogId());
                System.out.println("bool " + t);
                System.out.println("printcaart " + cartProduct.getIsReturn() + " " + cartProduct.getTransection_type() + " "  + cartProduct.getQuantity() + " "+ cartProduct.getProductName() + " " + cartProduct.getProductCatelogId() + " " + q );
                     }
        }else {
            return false;
        }
        return true;
    }


}
