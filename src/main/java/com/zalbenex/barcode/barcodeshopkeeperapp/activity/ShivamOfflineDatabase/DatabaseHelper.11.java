package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.ResponseAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.AllRolesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.ResponseAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.InsertedResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.NewStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.PurchaseReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.RequestPurchaseReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.AllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.EmpRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.GetAllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Role;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Staff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.UpdateRoleTabs;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DatabaseHelper extends SQLiteOpenHelper {
    Context context;
    UserSessions userSessions;

    public PurchaseReportResponse getPurchaseReport(RequestPurchaseReport requestPurchaseReport) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Info info = requestPurchaseReport.getInfo();
        SQLiteDatabase db = getReadableDatabase();
        if (info.getInvoiceDate() == null)
        {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());
            info.setInvoiceDate(date);
            Log.v("RESULTANTHJ", date);
        }

        String sql;
        String[] args;
        double total_price =0;
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record> data = new ArrayList<>();
        if (info.getType() == null){
            info.setType("gst");
        }

        if (info.getType().equals("categoryId")){
            sql =  "Select COALESCE(ct.`name`,'Unkown') AS id,temp.QTY,temp.Total from (Select A.`categoryId`, sum(A.QTY) AS QTY, sum(A.Total) AS Total FROM (SELECT `categoryId`,`flag`, sum(`quantity`) AS QTY , sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE shopId=? AND `flag` = 'grn' AND `invoiceDate` LIKE ? group BY `categoryId` UNION ALL SELECT `categoryId`,`flag`, -1*sum(`quantity`) AS QTY , -1*sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE `flag` = 'prn' AND `invoiceDate` LIKE ? group BY `categoryId` ) AS A GROUP BY A.`categoryId`) AS temp LEFT JOIN `category` AS ct ON ct.`categoryId` = temp.`categoryId` ORDER BY `id` ASC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", "%" + info.getInvoiceDate() + "%"};
        }
        else {
            String column = quoteIdentifier(info.getType());
            sql = "Select A."+ column +" AS id, sum(A.QTY) As QTY, sum(A.Total) AS Total FROM (SELECT "+ column +",`flag`, sum(`quantity`) AS QTY , sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE shopId=? AND `flag` = 'grn' AND  `invoiceDate` LIKE ? group BY "+ column +" UNION ALL SELECT "+ column +",`flag`, -1*sum(`quantity`) AS QTY , -1*sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE `flag` = 'prn' AND  `invoiceDate` LIKE ? group BY "+ column +" ) AS A GROUP BY A."+ column +" ORDER BY CAST(`id` as UNSIGNED )";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", info.getInvoiceDate() + "%"};
        }


        Cursor c = db.rawQuery(sql,args);
        c.moveToFirst();

        while(!c.isAfterLast()){

                com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record();

                total_price += c.getDouble(c.getColumnIndexOrThrow("Total"));

                record.setId(c.getString(c.getColumnIndexOrThrow("id")));
                record.setQTY(c.getLong(c.getColumnIndexOrThrow("QTY")));
                record.setTotal(c.getString(c.getColumnIndexOrThrow("Total")));

                c.moveToNext();

                data.add(record);

        }
        Log.v("RESULTANTC",""+c.getCount());

        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setRecords(data);
        PurchaseReportResponse purchaseReportResponse = new PurchaseReportResponse();
        purchaseReportResponse.setOrderDetail(orderDetail);
        purchaseReportResponse.setTotal_price(total_price);
        purchaseReportResponse.setCount(c.getCount());
        purchaseReportResponse.setInvoiceDate(info.getInvoiceDate());
        return purchaseReportResponse;
    }


    public PurchaseReportDetailResponse getPurchaseReportDetail(PurchaseReportDetailRequest purchaseReportDetailRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Info info = purchaseReportDetailRequest.getInfo();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        if (info.getInvoiceDate() == null)
        {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());
            info.setInvoiceDate(date);
            Log.v("RESULTANTHJ", date);
        }

        String sql = "Select A.`Month` as Month, A.`distributorId`, A.`DistributorName`, A.`gst` AS id, sum(A.QTY) As QTY, sum(A.Total) AS Total FROM (SELECT strftime('%m',G.`invoiceDate`) as Month, G.`distributorId`, SD.`name` as DistributorName, G.`gst`, G.`flag`, sum(G.`quantity`) AS QTY , sum(G.`purchasePrice`* G.`quantity`) AS Total, G.`shopId` FROM `grn` G LEFT JOIN `supplier_detail` SD ON G.`distributorId` = SD.supplierID WHERE G.shopId=? AND G.`flag` = 'grn' AND `invoiceDate` LIKE ? group BY strftime('%m',G.`invoiceDate`), G.`distributorId`, SD.`name`, G.`gst` UNION ALL SELECT strftime('%m',G.`invoiceDate`) as Month, G.`distributorId`,  SD.`name` as DistributorName, G.`gst`, G.`flag`, -1*sum(G.`quantity`) AS QTY , -1*sum(G.`purchasePrice`* G.`quantity`) AS Total, G.`shopId` FROM `grn` G LEFT JOIN `supplier_detail` SD ON G.`distributorId` = SD.supplierID WHERE  G.`flag` = 'prn' AND `invoiceDate` LIKE ? group BY strftime('%m',G.`invoiceDate`), G.`distributorId`, SD.`name`, G.`gst` ) AS A GROUP BY A.`month`, A.`distributorId`, A.`DistributorName`, A.`gst` ORDER BY A.`Month`, A.`distributorId`, A.`DistributorName`, CAST(`id` as UNSIGNED )";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", info.getInvoiceDate() + "%"});
        c.moveToFirst();

        while(!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record();
            record.setDistributorName(c.getString(c.getColumnIndexOrThrow("DistributorName")));
            record.setMonth(c.getString(c.getColumnIndexOrThrow("Month")));
            record.setQTY(c.getLong(c.getColumnIndexOrThrow("QTY")));
            record.setTotal(c.getString(c.getColumnIndexOrThrow("Total")));
            record.setGst(c.getString(c.getColumnIndexOrThrow("id")));
            data.add(record);
            c.moveToNext();
        }
        PurchaseDetail purchaseDetail = new PurchaseDetail();
        purchaseDetail.setRecords(data);
        PurchaseReportDetailResponse purchaseReportDetailResponse = new PurchaseReportDetailResponse();
        purchaseReportDetailResponse.setPurchaseDetail(purchaseDetail);
        purchaseReportDetailResponse.setInvoiceDate(info.getInvoiceDate());
        return purchaseReportDetailResponse;
    }

    public ResponseAddNewRole insertRole(String role, String url) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("role_name",role);
        contentValues.put("shopId",userSessions.getUserShopId());
        db.insert("roles", null, contentValues);


        String sql = "Select * from roles WHERE shopId=? ORDER BY roleId DESC LIMIT 1";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();
        ResponseAddNewRole responseAddNewRole = new ResponseAddNewRole();
        responseAddNewRole.setRoleId(c.getString(c.getColumnIndexOrThrow("roleId")));
        responseAddNewRole.setRoleName(c.getString(c.getColumnIndexOrThrow("role_name")));
        return responseAddNewRole;
    }

    public AllRolesResponse getAllRoles() {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select * from roles WHERE shopId= ?";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();

        while(!c.isAfterLast()){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record();

            record.setRoleId(c.getString(c.getColumnIndexOrThrow("roleId")));
            record.setRoleName(c.getString(c.getColumnIndexOrThrow("role_name")));
            record.setFirstPage(c.getString(c.getColumnIndexOrThrow("first_page")));
            record.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            data.add(record);
            c.moveToNext();
        }

        AllRolesResponse allRolesResponse = new AllRolesResponse();
        allRolesResponse.setCount(c.getCount());
        allRolesResponse.setRecords(data);
        return allRolesResponse;
    }

    public ResponseAccessTabs getSelectedAccessTab(String roleId) {

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select * from accessible_tab Where roleId= ?";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(roleId)});
        c.moveToFirst();
        while (!c.isAfterLast()){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record();
            record.setAccessTabId(c.getString(c.getColumnIndexOrThrow("access_tabId")));
            data.add(record);
            c.moveToNext();
        }
        ResponseAccessTabs responseAccessTabs = new ResponseAccessTabs();
        responseAccessTabs.setCount(c.getCount());
        responseAccessTabs.setRecords(data);
        return responseAccessTabs;
    }

    // Only opens the database for writing; nothing is inserted.
    public void insertintoTabs(){
        getWritableDatabase();
    }

    public ResponseAccessTabs getTabsbyRole(String roleId) {
            ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record> data = new ArrayList<>();
            SQLiteDatabase db = getReadableDatabase();


        String sql = "SELECT tb.`access_tab_name`, tb.`access_tabId`,tb.`url`,CASE when tb.`access_tabId` = ac.`access_tabId` THEN 1 ELSE 0 END AS Flag FROM `tabs` as tb LEFT JOIN (SELECT * from `accessible_tab` where `roleId` = ? ) as ac ON tb.`access_tabId` = ac.`access_tabId`";



        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(roleId)});
            c.moveToFirst();
            while (!c.isAfterLast()){
                com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record();
                Log.v("getflag",c.getString(c.getColumnIndexOrThrow("Flag")));
                record.setAccessTabId(c.getString(c.getColumnIndexOrThrow("access_tabId")));
                record.setFlag(c.getInt(c.getColumnIndexOrThrow("Flag")));
                record.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                record.setAccessTabName(c.getString(c.getColumnIndexOrThrow("access_tab_name")));
                data.add(record);
                c.moveToNext();
            }
            ResponseAccessTabs responseAccessTabs = new ResponseAccessTabs();
            responseAccessTabs.setCount(c.getCount());
            responseAccessTabs.setRecords(data);
            return responseAccessTabs;
    }

    public boolean updateRoleTab(UpdateRoleTabs updateRoleTabs) {


        try{
            com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.Info info = updateRoleTabs.getInfo();
            SQLiteDatabase db = getWritableDatabase();

            String sql = "DELETE from `accessible_tab` where `roleId`=?";
            db.execSQL(sql, new Object[]{String.valueOf(info.getRoleId())});
            for(int i =0;i<info.getTabList().size();i++){
                if (info.getTabList().get(i).getFlag() == 1)
                {
                    ContentValues con = new ContentValues();
                    con.put("roleId", info.getRoleId());
                    con.put("access_tabId", info.getTabList().get(i).getAccessTabId());
                    long result = db.insert("accessible_tab", null, con);
                    Log.v("insertresult", result + "");
                }
            }

            if (info.getUrl() != null){

                String sql2 = "UPDATE  `roles` SET `first_page` = ?   where `roleId`=?";

                db.execSQL(sql2, new Object[]{String.valueOf(info.getUrl()), String.valueOf(info.getRoleId())});
            }

            return true;
        }catch (Exception ee){
            ee.printStackTrace();
            return false;
        }
    }

    public InsertedResponse insertStaff(NewStaff newStaff) {
        InsertedResponse insertedResponse = new InsertedResponse();
        SQLiteDatabase db = getWritableDatabase();


        com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.Info info = newStaff.getInfo();

        String sql = "SELECT `mobile` FROM `multiLogin` as ml where ml.`mobile` = ? AND ml.shopId = ? AND ml.`active` IN ('Y','N')";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
        if (c.getCount() > 0){
            Toast.makeText(context,"Duplicate Entry",Toast.LENGTH_SHORT).show();
            insertedResponse.setResponse("duplicate");
            return insertedResponse;
        }
        else {
            try{
                String sql1 = "UPDATE `multiLogin` SET `active` = 'Y', `name`= ? , `password`= ? WHERE  `mobile` = ? and `active` IN ('Y', 'N', 'D') AND shopId= ?";

                db.execSQL(sql1, new Object[]{String.valueOf(info.getName()), String.valueOf(info.getPassword()), String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
            }catch (Exception e){
                insertedResponse.setResponse("error 1");
                Toast.makeText(context,"Error on Update 1",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }
            try{
                String sql2 = "UPDATE `multiLogin` SET `active` = 'D' WHERE  `mobile` = ? and `active` IN ('Y', 'N') AND shopId !=?";

                db.execSQL(sql2, new Object[]{String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
            }catch (Exception e){
                insertedResponse.setResponse("error 2");
                Toast.makeText(context,"Error on Update 2",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }
            try {

                // Inserts the staff member unless the mobile number is already active or inactive somewhere.
                String sql3 = "INSERT INTO `multiLogin` (`name`, `mobile`, `shopId`, `password`, `active`, `admin_flag`, `role`) SELECT * FROM (SELECT ? as `name`, ? as `mobile`, ? as `shopId`, ? as `password`, ? as `active`, ? as `admin_flag`, ? as `role`) AS tmp WHERE NOT EXISTS ( SELECT `name` FROM `multiLogin` WHERE `mobile` = ? and `active` IN ('Y', 'N')) LIMIT 1";



                db.execSQL(sql3, new Object[]{
                        String.valueOf(info.getName()),
                        String.valueOf(info.getMobile()),
                        String.valueOf(info.getShopId()),
                        String.valueOf(info.getPassword()),
                        String.valueOf(info.getActive()),
                        String.valueOf(info.getAdminFlag()),
                        String.valueOf(info.getRole()),
                        String.valueOf(info.getMobile())});
            }catch (Exception e){
                insertedResponse.setResponse("error 3");
                Toast.makeText(context,"Error on Update 3",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }





            insertedResponse.setResponse("inserted");
            return insertedResponse;
        }
    }


    public EmpRecord getAllStaff(GetAllStaff getAllStaff) {
        EmpRecord response = new EmpRecord();
        SQLiteDatabase db = getWritableDatabase();
        long count = DatabaseUtils.queryNumEntries(db,"multiLogin");

        String sql = "SELECT ml.`stafId`,ml.`name`,ml.`mobile`,ml.`shopId`,`password`,ml.`active`,ml.`admin_flag`,ml.`role`,rl.role_name FROM `multiLogin` ml  LEFT JOIN `roles` rl on ml.`role` = rl.roleId WHERE ml.`shopId` = ? AND   ml.`active`<> 'D'";



        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(getAllStaff.getInfo().getShopId())});
        Log.v("sizeofcursor",c.getCount()+"//"+count);
        c.moveToFirst();
        ArrayList<Staff> staffArrayList = new ArrayList<>();
        while (!c.isAfterLast()){

            Staff staff = new Staff();
            staff.setActive(c.getString(c.getColumnIndexOrThrow("active")));
            staff.setAdminFlag(c.getInt(c.getColumnIndexOrThrow("admin_flag")));
            staff.setMobile(c.getString(c.getColumnIndexOrThrow("mobile")));
            staff.setStafId(c.getString(c.getColumnIndexOrThrow("stafId")));
            staff.setName(c.getString(c.getColumnIndexOrThrow("name")));
            staff.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
            staff.setRole(c.getInt(c.getColumnIndexOrThrow("role")));
            staff.setRole_name(c.getString(c.getColumnIndexOrThrow("role_name")));
            staff.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            staffArrayList.add(staff);
            c.moveToNext();
        }
        AllStaff allStaff = new AllStaff();
        allStaff.setCount(staffArrayList.size());
        allStaff.setRecords(staffArrayList);


        Roles roles = new Roles();
        AllRolesResponse allRolesResponse = getAllRoles();
        Role role;
        ArrayList<Role> roleArrayList = new ArrayList<>();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record> recordlist = allRolesResponse.getRecords();
        for(int i =0;i<recordlist.size();i++){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record record = recordlist.get(i);



             role= new Role(Integer.parseInt(record.getRoleId()),record.getShopId(),record.getRoleName(),record.getFirstPage());

            roleArrayList.add(role);
        }

        roles.setCount(roleArrayList.size());
        roles.setRecords(roleArrayList);
        response.setAllStaff(allStaff);
        response.setRoles(roles);

        return response;
    }

    private static String quoteIdentifier(String name) {
        return "`" + name.replace("`", "``") + "`";
    }
}
