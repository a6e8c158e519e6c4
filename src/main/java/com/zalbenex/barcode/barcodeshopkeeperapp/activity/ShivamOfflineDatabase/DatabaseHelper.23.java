package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * This supplies the shop id for both report queries. It must be non-null before
     * getProductPerfromanceReport is called.
     */
    UserSessions userSessions;

    //_________________________Shopkeeper methods_________________________________


    public ProductPerformanceReportResponse getProductPerfromanceReport(ProductPerformanceReportRequest orderRequest) {

        ProductPerformanceReportResponse response = new ProductPerformanceReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        System.out.println("performm " + orderRequest.getInfo().getStartDate() + " " + orderRequest.getInfo().getEndDate());

        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status=" + "'purchased' OR status='returned') AND time BETWEEN ? AND ? ORDER BY time DESC";

        // BETWEEN compares these bounds as text, so the appended "%" is a literal character, not a
        // wildcard. Because "%" sorts after a space, an end bound of "yyyy-MM-dd%" still includes
        // rows stamped "yyyy-MM-dd HH:mm:ss" on that end day.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), orderRequest.getInfo().getStartDate() + "%", orderRequest.getInfo().getEndDate() + "%"});
        c.moveToFirst();

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record> recordlist = new ArrayList<>();


        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        while (!c.isAfterLast()) {


            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata = c.getString(c.getColumnIndexOrThrow("update_raw"));

            // Every matched order row must have non-null update_raw and raw. These length logs
            // dereference both.
            Log.v("lengthrow", "" + updaterawdata.length());
            Gson gson = new Gson();

            Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
            }.getType();
            // update_raw is read only for the invoice number. Products, prices and the timestamp
            // all come from raw below.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 = gson.fromJson(updaterawdata, type2);


            Log.v("lengthrow", "" + rawdata.length());
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata, type);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record();

            for (int i = 0; i < info.getProduct().size(); i++) {

                CartProduct product = info.getProduct().get(i);
                // The request barcode must be non-null, since equals is called on it.
                if (orderRequest.getInfo().getBarcode().equals(product.getBarcodeId())) {
                    record.setTransectionType("Invoice No.");
                    record.setTransectionNo(info1.getInvoiceId());

                    record.setMRP(product.getPrice());
                    record.setSP(product.getSellingPrice());
                    record.setPP(String.valueOf(product.getPurchase_price()));

                    // Profit is (selling price - purchase price) * quantity. For example, SP
                    // "12.5", PP 10 and qty 3 give 37.5 - 30 = 7.5.
                    float profit = (Float.parseFloat(product.getSellingPrice()) * (product.getQuantity())) - (product.getPurchase_price() * product.getQuantity());
                    // Only a type equal to "return", in any case, is treated as a return. Every
                    // other value counts as a sale, so both profit and quantity keep their sign.
                    if (product.getTransection_type().equalsIgnoreCase("return")) {
                        //transection return
                        profit = profit * -1;
                        // A return flips the signs of both fields, so the example 7.5 profit on
                        // qty 3 becomes -7.5 on -3.
                        record.setQuantity(String.valueOf((product.getQuantity()) * -1));
                    } else {
                        //transection purchased
                        record.setQuantity(String.valueOf(product.getQuantity()));
                    }

                    // This rounds to two decimals through an integer step. For example, 7.456 *
                    // 100 = 745.6, which rounds to 746, and 746 / 100 = 7.46.
                    record.setProfit(String.valueOf((Math.round(profit * 100) / 100.0F)));
                    // The timestamp must hold a date and a time separated by a space. Without the
                    // space, arr[1] throws ArrayIndexOutOfBoundsException.
                    String[] arr = info.getTimestamp().split(" ");


                    record.setDate(arr[0]);
                    record.setTime(arr[1]);
                    recordlist.add(record);
                }
            }
            c.moveToNext();
        }


        // GRN entries are appended after all order entries. The final list is therefore orders
        // newest first, then GRNs newest first, and the two are not interleaved by time.
        query = "SELECT * FROM `grn` WHERE `barcode`=? AND `shopId` = ? AND `entryDate` " +
                "BETWEEN ? AND " +
                "? ORDER BY entryDate DESC";

        // The same text-range rule applies as in the orders query: the "%" suffix keeps entries
        // timed on the end date inside the range.
        Cursor cc = db.rawQuery(query, new String[]{String.valueOf(orderRequest.getInfo().getBarcode()), String.valueOf(userSessions.getUserShopId()), orderRequest.getInfo().getStartDate() + "%", orderRequest.getInfo().getEndDate() + "%"});
        cc.moveToFirst();


        while (!cc.isAfterLast()) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record();


            String grnno = cc.getString(cc.getColumnIndexOrThrow("grnNo"));
            String price = cc.getString(cc.getColumnIndexOrThrow("mrp"));
            String sp = cc.getString(cc.getColumnIndexOrThrow("sellingPrice"));
            String pp = cc.getString(cc.getColumnIndexOrThrow("purchasePrice"));
            String quantity = cc.getString(cc.getColumnIndexOrThrow("quantity"));
            String time = cc.getString(cc.getColumnIndexOrThrow("entryDate"));

            record.setTransectionType("GRN No.");
            record.setTransectionNo(grnno);
            record.setMRP(price);
            record.setSP(sp);
            record.setPP(pp);
            record.setQuantity(quantity);
            // A goods receipt books stock rather than a sale, so its profit is fixed at "0".
            record.setProfit("0");
            // entryDate must also be "date time". A value with no space makes arr[1] throw.
            String[] arr = time.split(" ");

            record.setDate(arr[0]);
            record.setTime(arr[1]);
            recordlist.add(record);
            cc.moveToNext();
        }

        response.setFinalReoprt(recordlist);

        return response;

    }


    public InsertShopExpenseResponse insertShopExpense(InsertShopExpenseRequest expenseRequest) {
        InsertShopExpenseResponse response = new InsertShopExpenseResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.Info inforequest = expenseRequest.getInfo();

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("shopId", inforequest.getShopId());
        // empId and amount are parsed here. Non-numeric text throws NumberFormatException before
        // anything is inserted.
        cv.put("empId", Integer.valueOf(inforequest.getEmpId()));
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", Float.valueOf(inforequest.getAmount()));
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("IsActive", inforequest.getIsActive());
        cv.put("isUpdated", inforequest.getIsUpdated());
        // Only a successful insert fills the response, and then with the current month's list for
        // the shop, not the month of dateEntered. A failed insert returns an empty response.
        if (db.insert("expenses", null, cv) != -1) {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());

            GetShopExpensesRequest request = new GetShopExpensesRequest();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info();
            info.setMonth(date);
            info.setShopId(inforequest.getShopId());
            request.setInfo(info);
            GetShopExpensesResponse response1 = getShopExpense(request);

            response.setRecords(response1.getRecords());
            response.setCount(response1.getCount());
            response.setMonth(response1.getMonth());

        }

        return response;
    }

    public GetShopExpensesResponse getShopExpense(GetShopExpensesRequest getShopExpensesRequest) {

        GetShopExpensesResponse response = new GetShopExpensesResponse();
        String month;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info inforequest = getShopExpensesRequest.getInfo();
        try {
            // A missing month defaults to the current "yyyy-MM". Any exception here falls back the
            // same way.
            if (inforequest.getMonth() != null) {
                month = inforequest.getMonth();
            } else {
                String pattern = "yyyy-MM";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                month = simpleDateFormat.format(new Date());
            }
            System.out.println("yoyo" + month);

        } catch (Exception e) {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            month = simpleDateFormat.format(new Date());
        }

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record> recordlist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // This full-table cursor is read only for its count in the debug print.
        String ss = "Select * from expenses";
        Cursor cp = db.rawQuery(ss, null);
        // The INNER JOIN drops any expense whose empId has no matching multiLogin stafId. The
        // dateAdded LIKE "yyyy-MM%" test is a month prefix match.
        String query = "SELECT E.`expenseId`, E.`shopId`, E.`empId`, E.`expenseType`, E.`flag`, E.`amount`, E.`dateEntered`, E.`paymentMode`, E.`paidTo`, E.`comments`, E.`IsActive`, E.`isUpdated`, M.`name` FROM `expenses` AS E INNER JOIN `multiLogin` AS M ON E.`empId` = M.`stafId` WHERE E.`shopId` =? AND `dateAdded` like ? ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(inforequest.getShopId()), month + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();
            r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
            r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
            r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
            r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
            r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
            r.setEmpName(c.getString(c.getColumnIndexOrThrow("name")));
            r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
            r.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));
            r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
            r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));
            recordlist.add(r);
            c.moveToNext();
        }
        response.setMonth(month);
        // The count is the number of rows the loop added, so it always equals the size of the
        // record list.
        response.setCount(c.getCount());
        System.out.println("cccount " + response.getCount() + month + " " + cp.getCount());

        response.setRecords(recordlist);
        return response;
    }


    public UpdateExpensesResponse updateExpense(UpdateExpensesRequest request) {
        UpdateExpensesResponse response = new UpdateExpensesResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info info = request.getInfo();

        // The expense id must exist. On a missing id, moveToFirst fails and the first getString
        // throws.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record record = getShopExpensebyid(info.getExpenseId());
        // The current row is copied into expensesLog before it is overwritten, so the history
        // keeps the prior version. If that insert fails, the expense is left unchanged and an
        // empty response is returned.
        if (insertIntoexpenselog(record)) {
            updateShopExpense(info);

            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());

            GetShopExpensesRequest request1 = new GetShopExpensesRequest();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info();
            info1.setMonth(date);
            info1.setShopId(info.getShopId());
            request1.setInfo(info1);
            // The refreshed list is for the current month, even when the edited expense belongs to
            // another month.
            GetShopExpensesResponse response1 = getShopExpense(request1);

            response.setRecords(response1.getRecords());
            response.setCount(response1.getCount());
            response.setMonth(response1.getMonth());
            System.out.println("resio " + response1.getRecords() + " " + response1.getCount());
        }
        System.out.println("resio " + response.getRecords() + " " + response.getCount());

        return response;
    }

    /**
     * This reads one expense without joining multiLogin, so the employee name is left unset.
     * dateAdded is selected but not copied.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record getShopExpensebyid(String expid) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT `expenseId`,`shopId`,`empId`,`expenseType`,`flag`,`amount`,`dateEntered`,`paymentMode`,`paidTo`,`comments`,`IsActive`,`isUpdated`,`dateAdded` FROM `expenses` WHERE `expenseId` = ?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(expid)});
        c.moveToFirst();
        r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
        r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
        r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
        r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
        r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
        r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
        r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
        r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
        r.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));
        r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
        r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
        r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));

        return r;
    }

    /**
     * IsActive and dateAdded are not stored in the log. Log rows are labelled later only from
     * isUpdated.
     */
    public boolean insertIntoexpenselog(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record inforequest) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();


        cv.put("expenseId",inforequest.getExpenseId() );
        cv.put("shopId", inforequest.getShopId());
        cv.put("empId", inforequest.getEmpId());
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", inforequest.getAmount());
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("isUpdated", inforequest.getIsUpdated());
        if (db.insert("expensesLog", null, cv) != -1) {
            return true;
        }
        return false;
    }

    public void updateShopExpense(com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info inforequest) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("shopId", inforequest.getShopId());
        // As on insert, empId and amount must be numeric text.
        cv.put("empId", Integer.valueOf(inforequest.getEmpId()));
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", Float.valueOf(inforequest.getAmount()));
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("IsActive", inforequest.getIsActive());
        cv.put("isUpdated", inforequest.getIsUpdated());
        // Rows are matched by expenseId alone, and the count of updated rows is not checked.
        db.update("expenses", cv, "expenseId=?", new String[]{inforequest.getExpenseId()});
    }

    /**
     * Log rows marked 'N' are labelled Inserted and every other log row Updated. The live row
     * counts as Deleted whenever IsActive is not 'Y'.
     */
    public GetShopExpensesResponse getShopExpenseLogbyid(GetShopExpensesRequest getshopexpenserequest) {
        GetShopExpensesResponse response = new GetShopExpensesResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info inforequest = getshopexpenserequest.getInfo();

        String id = inforequest.getExpenseId();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record> recordlist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // This query only feeds the count in the debug print below.
        String ss = "Select * from expensesLog where isUpdated='Y'";
        Cursor cp = db.rawQuery(ss, null);
        cp.moveToFirst();
        // Earlier versions from the log followed by the current row, each labelled with its action
        String query = "SELECT EL.`expenseId`, EL.`shopId`, EL.`empId`, EL.`expenseType`, EL.`flag`, EL.`amount`, EL.`dateEntered`, EL.`paymentMode`, EL.`paidTo`, EL.`comments`, M.`name`, EL.`isUpdated`, CASE WHEN EL.`isUpdated` = 'N' THEN 'Inserted'  ELSE 'Updated' END AS Action FROM `expensesLog` AS EL INNER JOIN `multiLogin` AS M ON EL.`empId` = M.`stafId`  WHERE EL.`expenseId` = ?" +
                " UNION ALL " +
                "SELECT E.`expenseId`, E.`shopId`, E.`empId`, E.`expenseType`, E.`flag`, E.`amount`, E.`dateEntered`, E.`paymentMode`, E.`paidTo`, E.`comments`,M.`name`, E.`isUpdated`, " +
                "CASE WHEN E.`isUpdated` = 'N' AND `IsActive` = 'Y' THEN 'Inserted' WHEN E.`isUpdated` = 'Y' AND `IsActive` = 'Y' THEN 'Updated' ELSE 'Deleted'  END AS Action  FROM `expenses` AS E INNER JOIN `multiLogin` AS M ON E.`empId` = M.`stafId` WHERE E.`expenseId` =?";
        // The same id is bound twice, once for each side of the UNION ALL.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(id), String.valueOf(id)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();

            r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
            r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
            r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
            r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            String updated = c.getString(c.getColumnIndexOrThrow("isUpdated"));
            r.setAction(c.getString(c.getColumnIndexOrThrow("Action")));
            System.out.println("acto "+updated+" "+ c.getString(c.getColumnIndexOrThrow("Action"))+" "+c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
            r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
            r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
            r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
            r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));
            r.setEmpName(c.getString(c.getColumnIndexOrThrow("name")));
            recordlist.add(r);
            c.moveToNext();
        }
        // The month is echoed from the request and does not filter this history.
        response.setMonth(inforequest.getMonth());
        response.setCount(c.getCount());
        System.out.println("cccount " + response.getCount() + " " + cp.getCount() + " " + id);
        response.setRecords(recordlist);
        return response;
    }

}
