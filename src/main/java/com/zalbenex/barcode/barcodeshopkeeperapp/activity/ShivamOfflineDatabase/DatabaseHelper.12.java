package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.GetPayMentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.PaymentModes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.UpdatePaymode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CreditNote;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.RegisterUser;
import java.security.SecureRandom;
import java.util.ArrayList;

// Local SQLite store backing the shop app's offline mode.
public class DatabaseHelper extends SQLiteOpenHelper {
    UserSessions userSessions;

       /**
        * Lists every mode in paymentMode, since the LEFT JOIN keeps rows the shop has not enabled,
        * ordered by paymodeId.
        */
       public PaymentModes getAvailablePaymentModes(GetPayMentMode getPayMentMode) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.Info info = getPayMentMode.getInfo();
        PaymentModes paymentModes;
        ArrayList<PaymentModeRecord> modeRecordArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

           long cnt  = DatabaseUtils.queryNumEntries(db, "paymentMode");
           Log.v("countPAY",cnt+"");
        // Flag is 1 for the modes the shop has enabled in payment_modes, 0 otherwise
        String SELECT_QUERY = "SELECT B.`paymentMode`,B.`paymodeId`,CASE when A.`paymodeId`=B.`paymodeId` Then 1 Else 0 END AS Flag FROM `paymentMode` B LEFT JOIN (select `paymodeId` from `payment_modes` where `shopId` = ?) A   ON A.`paymodeId` = B.`paymodeId` order by B.`paymodeId`";
        @SuppressLint("Recycle")
        Cursor c_products = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(info.getShopId())});
           Log.v("cursorpay",c_products.getCount()+"");
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list with count 0 is returned.
        c_products.moveToFirst();
        while (!c_products.isAfterLast()) {
            PaymentModeRecord modeRecord = new PaymentModeRecord();
            modeRecord.setPaymentMode(c_products.getString(c_products.getColumnIndexOrThrow("paymentMode")));
                modeRecord.setFlag(c_products.getInt(c_products.getColumnIndexOrThrow("Flag")));
            modeRecord.setPaymodeId(c_products.getString(c_products.getColumnIndexOrThrow("payModeId")));
                // Each record carries the total row count, not its own position.
                modeRecord.setCount(c_products.getCount());
            modeRecordArrayList.add(modeRecord);
            c_products.moveToNext();
        }
        paymentModes = new PaymentModes();
           paymentModes.setCount(c_products.getCount());
        paymentModes.setRecords(modeRecordArrayList);
        return paymentModes;
    }

     public boolean updatePaymentMode(UpdatePaymode updatePaymode) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info info = updatePaymode.getInfo();
        ArrayList<PaymentModeRecord> records = info.getRecords();
        SQLiteDatabase db = this.getWritableDatabase();
           String platformQuery = "DELETE FROM payment_modes WHERE shopId= ?";
           // Every mode row for the shop is deleted first, so the records passed in replace the
           // whole set; an empty list leaves the shop with no enabled modes.
           db.execSQL(platformQuery, new Object[]{info.getShopId()});

           for (PaymentModeRecord record : records) {
               // Only records flagged 1 are stored; any other flag value means disabled.
               if (record.getFlag() == 1) {
                   String insert_payment = "INSERT INTO `payment_modes`(`shopId`, `paymodeId`) VALUES (? , ? )";
                   db.execSQL(insert_payment, new Object[]{info.getShopId(), record.getPaymodeId()});
               }
           }
        // Always returns true; a failing execSQL throws instead.
        return true;
    }
    public CustomerResponse checkout_with_register(CustomerRequest customerRequest){
        CustomerResponse customerResponse = new CustomerResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = customerRequest.getInfo();
        CartProduct cartProduct = new CartProduct();
        CartKotId cartKotId = new CartKotId();

        RegisterUser userdetail ;
        // A missing or empty mobile returns a blank response without touching the database.
        if (info.getMobile() == null || info.getMobile().isEmpty()){
            return customerResponse;
        }
         userdetail = registerUser(info);

        // A failed insert of a new user also yields a blank response.
        if (userdetail==null){
            return customerResponse;
        }else {
            String auth_Id = String.valueOf(userdetail.getAuthid());
            info.setAuthId(userdetail.getAuthid());
            info.setAuth_id(userdetail.getAuthid());
            info.setUserId(userdetail.getUserid());

            Log.v("setdiscount0", " "+info.getDiscount());

            customerResponse = activities(info);
            customerResponse.setCustomer_address(userdetail.getAddress());
            customerResponse.setUserId(userdetail.getUserid());

            //credit_Note by local db
            CreditNote creditNote = getusersCreditNote(userdetail.getUserid(), info.getShopId());
            if (creditNote==null){
                customerResponse.setCreditNotes(null);
            }else {
                customerResponse.setCreditNotes(creditNote);
            }
            customerResponse.setCustomer_name(userdetail.getName());
            customerResponse.setMobile(info.getMobile());
            customerResponse.setCustomerGstNo(userdetail.getGst_no());
            customerResponse.setUpdateName(userdetail.getUpdateName());

            //KotNumber
            if (userSessions.getPrintKOT().equalsIgnoreCase("Y")){
                SQLiteDatabase db = this.getWritableDatabase();
                Cursor c = db.rawQuery("SELECT * FROM kot_table Where kot_shop_id=? order by kot_shop_id desc limit 1",new String[]{String.valueOf(info.getShopId())});

                //no KOT for this shop yet: start from 1
                if (c.getCount()==0){
                    customerResponse.setKotNumber("1");
                }else {
                    c.moveToFirst();
                    customerResponse.setKotNumber(c.getString(c.getColumnIndexOrThrow("kot_no")));
                    Log.v("offlinebillkot",c.getString(c.getColumnIndexOrThrow("kot_no")));
                }
            }

            Log.v("offlinebill",""+customerResponse.getMobile());
            return customerResponse;
        }

    }

    /**
     * Returns null when there is no lending row, the amount does not parse as a float, or it
     * equals zero; otherwise a note with exactly one record from the first row.
     */
    private CreditNote getusersCreditNote(int userid, String shopid) {
        CreditNote creditNote = new CreditNote();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record record6;

        int usernewIdd = userid;
        System.out.println("usernewIdd " + usernewIdd);
        SQLiteDatabase db = this.getWritableDatabase();
        String SELECT_Query = "Select * from lending_table where userId=" + usernewIdd + " AND shopId=?";
        Cursor cursorr = db.rawQuery(SELECT_Query,new String[]{String.valueOf(shopid)});
        cursorr.moveToFirst();
        if (cursorr.getCount() > 0){
            String creditamt = cursorr.getString(cursorr.getColumnIndexOrThrow("creditAmount"));
            String flag = cursorr.getString(cursorr.getColumnIndexOrThrow("creditFlag"));
            String orderid = cursorr.getString(cursorr.getColumnIndexOrThrow("orderId"));
            System.out.println("orderusercredit " + creditamt + " " + flag + " " + orderid);

            float crteEETT;
            try {
                crteEETT =  Float.parseFloat(creditamt);

            }catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Both 0.0 and -0.0 compare equal to zero here.
            if (crteEETT==0){
                return null;
            }
            else {
                record6 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record();
                record6.setCreditAmount(Float.parseFloat(creditamt));
                record6.setCreditFlag(flag);
                record6.setOrderId(orderid);
                int no = 1;
                creditNote.setCount(no);
                ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record> arrayList = new ArrayList<>();
                arrayList.add(record6);
                creditNote.setRecords(arrayList);
                return creditNote;
            }
        }else {
            return null;
        }
    }

    /**
     * True only for text that fits an int: "2147483648", " 12" and null all give false.
     */
    public boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the customer by mobile and shop; if absent, inserts a new user with a random OTP
     * and a default gender of male.
     */
    public RegisterUser registerUser(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info){
        String paymentMode = getPaymentMode(info.getShopId());
        SQLiteDatabase db = this.getWritableDatabase();
        String SELECT_QUERY = "Select * from user where mobile=? AND shopId=?";
        // The mobile is trimmed here and on insert, so a number entered with surrounding spaces
        // matches its stored row.
        Cursor cursor = db.rawQuery(SELECT_QUERY,new String[]{info.getMobile().trim(), String.valueOf(info.getShopId())});
        cursor.moveToFirst();
        if (cursor.getCount()>0){
            int userId = cursor.getInt(cursor.getColumnIndexOrThrow("userId"));
            String customerName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            // The auth id comes from the current time on every call and is not written back for an
            // existing user, so each checkout gets a fresh value.
            long authid = System.currentTimeMillis();
            long authid1 = Math.abs(authid);
            String customerAddress =  cursor.getString(cursor.getColumnIndexOrThrow("address"));
            String updateName = cursor.getString(cursor.getColumnIndexOrThrow("changeable"));
            String gst_no = cursor.getString(cursor.getColumnIndexOrThrow("gst_no"));
            // An existing user is returned with status "500" and the shop's payment mode; a new
            // user gets "200" with name, address and mode left null.
            RegisterUser registerUser = new RegisterUser(userId, customerName, authid1, customerAddress, paymentMode,updateName,gst_no,"already exist","500");
            System.out.println("itexist "+authid1);
            return registerUser;
        }
        else {
            SecureRandom random = new SecureRandom();
            int min = 1111;
            int max = 9999;

            // nextInt is exclusive of the top value so you need to add 1
            int randomNum = random.nextInt(max - min + 1) + min;
            long authiD = System.currentTimeMillis();
            long authiD1 = Math.abs(authiD);
            ContentValues cv = new ContentValues();
            cv.put("mobile",info.getMobile().trim());
            cv.put("authId",authiD1);
            cv.put("otp",randomNum);
            cv.put("gender","male");
            cv.put("shopId",userSessions.getUserShopId());
            long resCode = db.insert("user",null,cv);
            if (resCode==-1){
                return null;
            }else {
                // The new user's id is read back as the highest userId in the table, not taken
                // from the insert result.
                String SELECT_QUERY1 = "Select userId from user ORDER BY userId DESC limit 1";
                Cursor cursor1 = db.rawQuery(SELECT_QUERY1,null);
                cursor1.moveToFirst();
                int  newId = cursor1.getInt(cursor1.getColumnIndexOrThrow("userId"));
                RegisterUser registerUserNew = new RegisterUser(newId, null, authiD1, null, null,null,null,null,"200");
                System.out.println("itexist not"+authiD1);
                return registerUserNew;
            }

        }


    }
}
