package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.CreditorsReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle.CustomerAuthRequest;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    UserSessions userSessions;

    public com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info bregisterUser(CustomerAuthRequest customerAuthRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle.Info myauth= customerAuthRequest.getInfo();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info infoo=new com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="Select * from user where mobile=?";
        Cursor c= db.rawQuery(query,new String[]{myauth.getMobile().trim()});
        c.moveToFirst();

        if(c.getCount()>0){
            // user already exist
            int uid=c.getInt(c.getColumnIndexOrThrow("userId"));
            String name=c.getString(c.getColumnIndexOrThrow("name"));
            long authiD = System.currentTimeMillis();
            authiD=Math.abs(authiD);
            System.out.println("itexist "+ authiD);
            infoo.setUserId(uid);
            infoo.setUserName(name);
            infoo.setAuthId(String.valueOf(authiD));
            return infoo;

        }
        else{
            //user not exist


            int otp =  (int)(Math.random() * ((9999-1111)+1))+ 1111;
            long authiD = System.currentTimeMillis();
            authiD=Math.abs(authiD);
            ContentValues cv = new ContentValues();
            cv.put("mobile",myauth.getMobile().trim());
            cv.put("authId", authiD);
            cv.put("otp",otp);
            cv.put("gender","male");
            cv.put("shopId", userSessions.getUserShopId());

            long id= db.insert("user", null, cv);

            if(id==-1)
            {
                return null;
            }
            else{
                String query1="Select userId from user ORDER BY userId DESC limit 1";
                Cursor cl= db.rawQuery(query1,null);
                cl.moveToFirst();

                int useridd=cl.getInt(c.getColumnIndexOrThrow("userId"));
                System.out.println("itexist not"+ authiD);
                System.out.println("itexist not"+ authiD);
                infoo.setUserId(useridd);

                infoo.setAuthId(String.valueOf(authiD));
                return infoo;
            }
        }
    }

    public CustomerResponse bcheckout_with_register(CustomerRequest aRequest) {
        CustomerResponse aResponse=new CustomerResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info request=aRequest.getInfo();
        List<String> categoriesList=new ArrayList<>();
        List<CartProduct> prodList=new ArrayList<>();
        CartProduct itemProductt=new CartProduct();
        CartKotId kotDetail=new CartKotId();

        Log.v("setdiscount0"," "+request.getAuthId()+" "+request.getAuth_id());
        CustomerResponse aResponse1 = activities(request);
        aResponse1.setUserId(request.getUserId());
        aResponse1.setCreditNotes(null);
        aResponse1.setCustomer_name(request.getCustomerName());
        aResponse1.setMobile(request.getMobile());
        Log.v("offlinebill",""+aResponse1.getMobile());

        return aResponse1;
    }




    public AllUserReportResponse getalluserdetails(String shopID) {
        AllUserReportResponse reportResponse=new AllUserReportResponse();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="Select * from user where shopId=?";
        Cursor c= db.rawQuery(query,new String[]{shopID.trim()});
        c.moveToFirst();
        List<AllUserRecord> userlist=new ArrayList<>();
        if(c.getCount()>0){

            while(!c.isAfterLast()){
                String userid=c.getString(c.getColumnIndexOrThrow("userId"));
                String name=c.getString(c.getColumnIndexOrThrow("name"));
                String mobile=c.getString(c.getColumnIndexOrThrow("mobile"));
                String address=c.getString(c.getColumnIndexOrThrow("address"));
                    AllUserRecord record=new AllUserRecord();
                    record.setAddress(address);
                    record.setMobile(mobile);
                    record.setName(name);
                    record.setUserId(userid);
                    userlist.add(record);
                c.moveToNext();
            }
            reportResponse.setRecords(userlist);
            return reportResponse;
        }
        else{
            return null;
        }

    }

    public CreditorsReportResponse getcreditorreport(String shopID) {


        CreditorsReportResponse res=new CreditorsReportResponse();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="select U.`name` as CustName, U.`email` as CustEmail, U.`mobile` as CustMobile, U.`address` as CustAddress, T1.`orderId`, T1.`creditAmount`, T1.`creditFlag`, T1.`time`, ML.`name` as EmployeeName, ML.`mobile` as EmployeeMobile, ML.`active` AS EmployeeActiveOrNot, ML.`admin_flag` as IsAdmin FROM `lending_table` T1 INNER JOIN (SELECT `userID`, max(`time`)as `time` FROM `lending_table` WHERE `shopID` =? GROUP BY `userID`) T2 ON T1.`userID` = T2.`userID` AND T1.`time` = T2.`time`  LEFT JOIN `user` U ON T1.`userID` = U.`userID` LEFT JOIN `multiLogin` ML on T1.`empId` = ML.`stafID` WHERE T1.`creditFlag` IN ('P', 'CR') AND T1.`shopID` =? ORDER BY T1.`time` DESC ";

        Cursor cc= db.rawQuery(query,new String[]{shopID, shopID});
        cc.moveToFirst();
        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record> alluserlist=new ArrayList<>();
        while(!cc.isAfterLast()){
            String amount=cc.getString(cc.getColumnIndexOrThrow("creditAmount"));
            String flag=cc.getString(cc.getColumnIndexOrThrow("creditFlag"));
            String orderid=cc.getString(cc.getColumnIndexOrThrow("orderId"));
            String CustName=cc.getString(cc.getColumnIndexOrThrow("CustName"));
            String CustEmail=cc.getString(cc.getColumnIndexOrThrow("CustEmail"));
            String CustMobile=cc.getString(cc.getColumnIndexOrThrow("CustMobile"));
            String CustAddress=cc.getString(cc.getColumnIndexOrThrow("CustAddress"));
            String EmployeeName=cc.getString(cc.getColumnIndexOrThrow("EmployeeName"));
            String EmployeeMobile=cc.getString(cc.getColumnIndexOrThrow("EmployeeMobile"));
            String EmployeeActiveOrNot=cc.getString(cc.getColumnIndexOrThrow("EmployeeActiveOrNot"));
            String IsAdmin=cc.getString(cc.getColumnIndexOrThrow("IsAdmin"));
            String time=cc.getString(cc.getColumnIndexOrThrow("time"));
            com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record aa=new com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record();
            aa.setCreditAmount(amount);
            aa.setCreditFlag(flag);
            aa.setOrderId(orderid);
            aa.setCustName(CustName);
            aa.setCustEmail(CustEmail);
            aa.setCustMobile(CustMobile);
            aa.setCustAddress(CustAddress);
            aa.setEmployeeName(EmployeeName);
            aa.setEmployeeMobile(EmployeeMobile);
            aa.setEmployeeActiveOrNot(EmployeeActiveOrNot);
            aa.setIsAdmin(IsAdmin);
            aa.setShopName(userSessions.getShopName());
            aa.setTime(time);


            alluserlist.add(aa);
            cc.moveToNext();
        }
        res.setRecords(alluserlist);
        return res;


    }

    public UserOrCustomerNotesResponse customerNotes(String mobile, int s_no) {
        int limit=20;
        limit=(limit*(s_no-1));

        UserOrCustomerNotesResponse aResp=new UserOrCustomerNotesResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query1="Select userId from user where mobile=? AND shopId="+userSessions.getUserShopId();
        Cursor c1= db.rawQuery(query1,new String[]{mobile});
        c1.moveToFirst();
        if(c1.getCount()>0){
            long myuid=c1.getLong(c1.getColumnIndexOrThrow("userId"));
            Gson gson = new Gson();
            String query = "SELECT * FROM `orders` WHERE `shopId` = '" + userSessions.getUserShopId()
                    +"' AND status='purchased'  ORDER BY time "
                    +"DESC ";


            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            List<com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History> alluserlist = new ArrayList<>();
            if (cc.getCount() > 0) {
                while (!cc.isAfterLast()) {
                    String rawdata = cc.getString(cc.getColumnIndexOrThrow("raw"));
                    String updaterawdata = cc.getString(cc.getColumnIndexOrThrow("update_raw"));
                    String timee = cc.getString(cc.getColumnIndexOrThrow("time"));
                    String[] timearray=timee.split(" ");

                    Type types = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
                    }.getType();
                    Type typees = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
                    }.getType();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info infoo = gson.fromJson(rawdata, types);
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info updateOrder = gson.fromJson(updaterawdata, typees);
                    if(myuid==updateOrder.getUserId() ) {
                        System.out.println(":userid "+updateOrder.getUserId()+" "+timearray[0]);
                        String orderid=cc.getString(cc.getColumnIndexOrThrow("ordersId"));
                        String type=updateOrder.getType();
                        String status=infoo.getStatusToken();
                        double price=infoo.getTotalAmount();

                        double total=0;
                        if(infoo.getTotal()>0){
                            total=updateOrder.getTotal();
                        }
                        else{
                            total=infoo.getTotalAmount();
                        }
                        float discount=infoo.getDiscount();
                        float instantDiscount=updateOrder.getInstant_discount();

                        double subtotal=0;
                        System.out.println("credittt "+updateOrder.getTotal());
                        if(updateOrder.getSubTotal()==null){
                            subtotal=0;
                        }
                        else{
                            subtotal=Double.parseDouble(updateOrder.getSubTotal());
                        }
                        float creditt=updateOrder.getCredit_value();
                        float pending= updateOrder.getPending_value();
                        float creditClear=updateOrder.getPast_credit();
                        float pendingClear=updateOrder.getPast_pending();
                        float pendingUsed=updateOrder.getPending_value();


                             com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Order order=new com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Order();
                            order.setOrderId(orderid);
                             order.setType(type);
                             order.setStatusToken(status);
                             order.setPrice(price);
                             order.setDiscount(discount);
                             order.setInstantDiscount(instantDiscount);
                             order.setTotal(total);
                             order.setSubtotal(subtotal);
                             order.setTime(String.valueOf(timearray[0]));
                             order.setCredit(creditt);
                             order.setPending(pending);
                             order.setCreditClear(creditClear);
                             order.setPendingClear(pendingClear);
                             order.setPendingUsed(pendingUsed);
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History th=new com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History();
                            th.setOrder(order);
                            alluserlist.add(th);

                    }
                    cc.moveToNext();
                }
                aResp.setHistory(alluserlist);
            return aResp;
        }
            else{
                return null;
            }

    }
        else{
            return null;
        }


    }

    public void jsonconverter() {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        ArrayList<CartProduct> cartProductArrayList=new ArrayList<>();
        CartProduct pr=new CartProduct();
        pr.setPid("helo");
        cartProductArrayList.add(pr);
       pr.setGst_type("none");
        cartProductArrayList.add(pr);
        info.setCartId("232e");
        info.setProduct(cartProductArrayList);
        Gson gson=new Gson();
        String json=gson.toJson(info);
        Log.v("printjson ",json);

        Type types = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info ist=gson.fromJson(json,types);
        Log.v("cat2",""+ist);
        Log.v("categoryLists", " "+ist.getCartId()+" pid: "+ist.getProduct().get(0).getPid());


    }
}
