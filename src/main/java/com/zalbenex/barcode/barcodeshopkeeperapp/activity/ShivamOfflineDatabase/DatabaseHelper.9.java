package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.GrnSingleDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockByDistributorResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Local SQLite store for products, goods-received (grn) lines, grn_Transaction payment rows and
 * supplier_detail. Every query here is limited to the shop id from userSessions, so userSessions
 * must be set before any read method runs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    UserSessions userSessions;

    /**
     * Inserts one product row. It returns false when SQLite rejects the insert, and true
     * otherwise. The database is closed before returning.
     */
    public boolean addAllProduct(Info info){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("productName", info.getProductName());
        // Optional fields are only put when non-null. A missing field leaves that column to its
        // table default instead of binding an explicit NULL.
        if(info.getMeasureUnit()!=null)
            contentValues.put("MeasureUnit", info.getMeasureUnit());
        contentValues.put("price", info.getPrice());
        contentValues.put("sellingPrice", info.getSellingPrice());
        if(info.getDiscount()!=null)
            contentValues.put("discount", info.getDiscount());
        contentValues.put("shopId", info.getShopId());
        if(info.getIsMeasurable()!=null)
            contentValues.put("isMeasurable", info.getIsMeasurable());
        if(info.getOpenStock()!=null)
            contentValues.put("openStock", info.getOpenStock());
        if(info.getWeight()!=null)
            contentValues.put("weight", info.getWeight());
        if(info.getGstPercent()!=null)
            contentValues.put("gstPercent", info.getGstPercent());

        if (info.getQuantity()!=null)
            contentValues.put("quantity", info.getQuantity());

        // purchaseprice is always written, as "0" when unknown. The stock-value sums in
        // getProductStock multiply it by quantity.
        if (info.getPurchaseprice()!=null)
            contentValues.put("purchaseprice", info.getPurchaseprice());
        else
            contentValues.put("purchaseprice", "0");
        if (info.getEmpId()!=null)
            contentValues.put("empId", info.getEmpId());
        if (info.getIsAdded()!=null)
            contentValues.put("isAdded", info.getIsAdded());
        contentValues.put("barcode", info.getBarcode());
        if(info.getCategoryId()!= null)
            contentValues.put("categoryId", info.getCategoryId());

        if (info.getHomeDelivery()!=null)
            contentValues.put("homeDelivery", info.getHomeDelivery());


        Log.v("homeactive",String.valueOf(info.getHomeDelivery()));

        if (info.getHsn()!=null)
            contentValues.put("hsn", info.getHsn());
        if (info.getRouge()!=null)
            contentValues.put("rouge", info.getRouge());
        if (info.getProductId()!=null)
            contentValues.put("productId", info.getProductId());

        // insert reports failure by returning -1 rather than throwing, which is why the result is
        // checked below.
        long result = db.insert("product", null, contentValues);
        db.close();
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Builds one summary record per distinct grnTransactionId of the current shop. Each record
     * comes from that transaction's row with the highest Id, plus the supplier's name.
     */
    public GrnDistributorTransactionResponse getDistributortransactions() {
        GrnDistributorTransactionResponse response=new GrnDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String shopId = String.valueOf(userSessions.getUserShopId());
        String sql = "SELECT grnTransactionId FROM grn_Transaction WHERE shopId=?";
        // grn_Transaction holds several rows per transaction, so the ids are collapsed into a set
        // first. HashSet iteration order is unspecified, so the records come out in no particular
        // order.
        HashSet<String> uniqueid=new HashSet<String>();
        Cursor cu = db.rawQuery(sql,new String[]{shopId});
        Log.v("cursorsize", ""+cu.getCount());
        cu.moveToFirst();

        while (!cu.isAfterLast()) {
            uniqueid.add(cu.getString(cu.getColumnIndexOrThrow("grnTransactionId")));
            cu.moveToNext();
        }
        // One query per transaction id. Only the first row of each result is read.
        for (String unid: uniqueid
        ) {
            // Latest row of each transaction comes first
            String usql = "SELECT * FROM grn_Transaction WHERE grnTransactionId = ? AND shopId=?"
                    +" Order By Id DESC";

            Cursor c = db.rawQuery(usql,new String[]{unid, shopId});
            c.moveToFirst();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String paid=c.getString(c.getColumnIndexOrThrow("paidAmount"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            String settledid=c.getString(c.getColumnIndexOrThrow("settledId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));
            // dueAmount is read as a float and then turned into text, so 150 becomes "150.0".
            // getSingleDistributorAlltransactions reads the same column as a string, so the two
            // lists can format it differently.
            Float due=c.getFloat(c.getColumnIndexOrThrow("dueAmount"));
            String dueamount=String.valueOf(due);
            Log.v("printallgrnid", distributorid);
            Log.v("printallgrn",status+" "+id+" "+distributorid+" "+paid+" "+total);
            // The name comes from a separate lookup per record. If supplier_detail has no row for
            // this supplier and shop, the cursor is empty and getString throws.
            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setTotal(total);
            record.setDistributorId(distributorid);
            record.setSettledId(settledid);
            record.setId(id);
            record.setGrnInvoiceNo(invoiceno);
            record.setName(name);
            recordArrayList.add(record);
                c.moveToNext();

            }

            response.setRecords(recordArrayList);

       db.close();
        return response;
    }

    /**
     * Like getDistributortransactions, but for one supplier (supId). It is ordered newest
     * billing_Date first.
     */
    public GrnDistributorTransactionResponse getSingleDistributorAlltransactions(String supId) {
        GrnDistributorTransactionResponse response=new GrnDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Latest row of each transaction of this distributor, with the distributor's name
        String sql = "SELECT T.`Id`,T.`status`,T.`grnTransactionId`,T.`billing_Date`,T.`grnInvoiceNo`,T.`total`,T.`dueAmount`,T.`distributorId`, " +
                "COALESCE(D.`name`, 'NA') AS `name` from (SELECT o.`Id`,o.`grnTransactionId`,o.`billing_Date`,o.`grnInvoiceNo`,o.`total`,o.`dueAmount`" +
                ",o.`status`,o.`distributorId` FROM `grn_Transaction` AS o LEFT JOIN `grn_Transaction` AS b ON o.`grnTransactionId` = b.`grnTransactionId` " +
                "AND o.`Id` < b.`Id` WHERE b.`grnTransactionId` is NULL AND o.`shopId` = ? AND o.`distributorId` = ?"+
                " ) AS T LEFT JOIN `supplier_detail` AS D ON T.`distributorId`= D.`supplierId` WHERE `shopId` = ?"+
                " ORDER BY `billing_Date` DESC";
        String shopId = String.valueOf(userSessions.getUserShopId());
        // Bind order must follow the placeholders: shop and supplier for the inner select, then
        // shop for the outer WHERE.
        Cursor c = db.rawQuery(sql,new String[]{shopId, supId, shopId});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String dueamount=c.getString(c.getColumnIndexOrThrow("dueAmount"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));

            Log.v("printallgrnid", distributorid);
            // The record's name is taken from this per-row lookup, not from the name column of the
            // main query. A missing supplier_detail row therefore throws here.
            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setTotal(total);
            record.setDistributorId(distributorid);
            record.setId(id);
            record.setGrnInvoiceNo(invoiceno);
            record.setName(name);

            recordArrayList.add(record);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * The argument is matched against grnTransactionId, not distributorId. Every row of that
     * transaction is returned in table order, one record per payment entry.
     */
    public GrnSingleDistributorTransactionResponse getSingleDistributortransactions(String distid) {
        GrnSingleDistributorTransactionResponse response=new GrnSingleDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String shopId = String.valueOf(userSessions.getUserShopId());
        // The distributor name is still looked up per row from the row's own distributorId.
        String sql = "SELECT * FROM grn_Transaction Where grnTransactionId=? AND shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{distid, shopId});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            Float dueamount=c.getFloat(c.getColumnIndexOrThrow("dueAmount"));
            String paid=c.getString(c.getColumnIndexOrThrow("paidAmount"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            int settledid=c.getInt(c.getColumnIndexOrThrow("settledId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));
            String cheque=c.getString(c.getColumnIndexOrThrow("chequeNo"));
            String paymentmode=c.getString(c.getColumnIndexOrThrow("paymentMode"));
            String stafid=c.getString(c.getColumnIndexOrThrow("stafId"));

            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setChequeNo(cheque);
            record.setPaidAmount(paid);
            record.setStafId(stafid);
            record.setPaymentMode(paymentmode);
            record.setSettledId(settledid);
            record.setId(id);
            record.setName(name);
            recordArrayList.add(record);

            Log.v("printallgrn",name+" "+status+" "+id+" "+distributorid+" "+paid+" "+total+" ll "+dueamount);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * Returns every grn line whose transactionId equals the argument in the current shop, one
     * record per line.
     */
    public GrnProductHistoryResponse getGrnProductHistorySingleDistributortransactions(String distid) {
        GrnProductHistoryResponse response=new GrnProductHistoryResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM grn Where transactionId=? AND shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{distid, String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsizek", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record();
            String grnno=c.getString(c.getColumnIndexOrThrow("grnNo"));
            String invoiceno=c.getString(c.getColumnIndexOrThrow("invoiceNo"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            String shopid=c.getString(c.getColumnIndexOrThrow("shopId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            String productname=c.getString(c.getColumnIndexOrThrow("productName"));
            int quantity=c.getInt(c.getColumnIndexOrThrow("quantity"));
            Float pp=c.getFloat(c.getColumnIndexOrThrow("purchasePrice"));
            String discount=c.getString(c.getColumnIndexOrThrow("discount"));
            String gst=c.getString(c.getColumnIndexOrThrow("gst"));
            String hsn= c.getString(c.getColumnIndexOrThrow("hsnNo"));
            String mrp=c.getString(c.getColumnIndexOrThrow("mrp"));
            String sp=c.getString(c.getColumnIndexOrThrow("sellingPrice"));
            String cid=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String cess=c.getString(c.getColumnIndexOrThrow("cess"));
            String entrydate=c.getString(c.getColumnIndexOrThrow("entryDate"));
            String flag= c.getString(c.getColumnIndexOrThrow("flag"));
            String exptime=c.getString(c.getColumnIndexOrThrow("exp_time"));
            String invoicedate=c.getString(c.getColumnIndexOrThrow("invoiceDate"));
            String transactionid=c.getString(c.getColumnIndexOrThrow("transactionId"));

            System.out.println("transactionids "+transactionid+" "+grnno);
            record.setQuantity(quantity);
            record.setMrp(mrp);
            record.setSellingPrice(sp);
            record.setPurchasePrice(pp);
            record.setProductName(productname);
            record.setBarcode(barcode);
            record.setCategoryId(cid);
            record.setCess(cess);
            record.setDiscount(discount);
            record.setDistributorId(distributorid);
            record.setGrnNo(grnno);
            record.setEntryDate(entrydate);
            record.setExpTime(exptime);
            record.setFlag(flag);
            record.setGst(gst);
            record.setInvoiceDate(invoicedate);
            record.setInvoiceNo(invoiceno);
            record.setHsnNo(hsn);
            record.setGrnNo(grnno);

            recordArrayList.add(record);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * Products bought from this supplier, each with its last purchase and the shop's current
     * stock, 20 per page. For example, page 3 gives LIMIT 40,20, which is rows 41 to 60.
     */
    public GrnStockByDistributorResponse getwhattoorder(String supplierid, int ooffset) {
        GrnStockByDistributorResponse response = new GrnStockByDistributorResponse();
        GrnStockDetail detail = new GrnStockDetail();

        // Pages of 20 rows, page numbers start at 1
        int newoffset = (ooffset - 1)*20;

        // The offset is an int built from arithmetic, so it is concatenated into the SQL. Only the
        // string values go through bind parameters.
        SQLiteDatabase db = this.getReadableDatabase();
        // Last purchase of each product from this supplier, joined with the stock left in the shop
        String query = "Select T.`name`, T.`barcode`, T.`productName`, T.`LastPurchasedQty`, " +
                "T.`purchaseprice`, T.`MRP`, T.`sellingPrice`, P.`Stock_Left`, T.`entryDate` as `LastPurchasedDate`" +
                " FROM (SELECT P.`shopId`, P.`barcode`, sum(P.quantity) as `Stock_Left` FROM `product` P Where `barcode` IN " +
                "(SELECT Distinct G.`barcode` FROM `grn` G WHERE G.`distributorid` = ? AND G.`shopId` = ?)" +
                " AND P.`shopId` IN (?) Group By P.`shopId`, P.`barcode`) AS P INNER JOIN" +
                " (Select SD.`supplierID`, SD.`name`, T1.`shopId`, T1.`distributorid`, T1.`barcode`, T1.`productName`, " +
                "T1.`EntryDate`, T1.`quantity` AS `LastPurchasedQty`, T1.`purchaseprice`, " +
                "T1.`MRP`, T1.`sellingPrice` FROM `grn` T1 LEFT JOIN `supplier_detail` SD ON SD.`shopId` = " +
                "T1.`shopId` AND SD.`supplierId` = T1.`distributorId` WHERE `entryDate` IN ( SELECT max(G.`entryDate`)" +
                " as `EntryDate` FROM `grn` G WHERE G.`distributorid` = ? AND G.`shopId` = ?" +
                " Group By G.`shopId`, G.`distributorid`, G.`barcode`) AND " +
                "T1.`distributorid` = ? AND T1.`shopId` = ?) AS T" +
                " ON P.`shopID` = T.`shopId` AND P.`barcode` = T.`barcode` LIMIT "+newoffset+",20";

        String shopId = String.valueOf(userSessions.getUserShopId());
        // Seven values in placeholder order: supplier and shop for the distinct-barcode subquery,
        // and shop for P.shopId IN (?). Then supplier and shop for the latest-entryDate subquery,
        // and supplier and shop for the outer grn filter.
        Cursor c = db.rawQuery(query,new String[]{supplierid, shopId, shopId, supplierid, shopId, supplierid, shopId});
        // Stock_Left is the sum of product.quantity across all product rows with the same barcode
        // in the shop. The INNER JOIN drops purchased barcodes that have no product row.
        c.moveToFirst();
        System.out.println("curseee "+c.getCount());

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record> recordList = new ArrayList<>();

        while (!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record();
            record.setName(c.getString(c.getColumnIndexOrThrow("name")));
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setLastPurchasedDate(c.getString(c.getColumnIndexOrThrow("LastPurchasedDate")));
            record.setMRP(c.getString(c.getColumnIndexOrThrow("MRP")));
            record.setPurchaseprice(c.getString(c.getColumnIndexOrThrow("purchaseprice")));
            record.setLastPurchasedQty(c.getString(c.getColumnIndexOrThrow("LastPurchasedQty")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setStockLeft(c.getString(c.getColumnIndexOrThrow("Stock_Left")));

            recordList.add(record);
            c.moveToNext();

        }

        detail.setRecords(recordList);
        response.setGrnStockDetail(detail);

        return response;
    }

    /**
     * Totals over every grn line of the shop. TotalPurchasePrice is the sum of purchasePrice ×
     * quantity. For lines (10.5 × 2) and (4 × 3) it is 21 + 12 = 33.0, and TotalStockInGRN is 5.
     */
    public GrnTotalStockPurchasePriceResponse getGrnProductStock() {
        GrnTotalStockPurchasePriceResponse response=new GrnTotalStockPurchasePriceResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM grn WHERE shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        double purchaseprice=0.0;
        double quantity=0.0;
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record();
            String grnno=c.getString(c.getColumnIndexOrThrow("grnNo"));
            double q=c.getDouble(c.getColumnIndexOrThrow("quantity"));
            double pp=c.getDouble(c.getColumnIndexOrThrow("purchasePrice"));
            double tp=pp*q;
            purchaseprice+=tp;
            quantity+=q;
            c.moveToNext();

        }
        Log.v("purpp",""+purchaseprice);
        // The item count is the number of grn lines, not distinct products. A product received
        // twice counts twice.
        response.setTotalItemInGRN(c.getCount());
        response.setTotalStockInGRN(quantity);
        response.setTotalPurchasePrice(purchaseprice);


        return response;
    }

    /**
     * Totals over every product row of the shop. For rows (qty 2, purchase 10, selling 12) and
     * (qty 3, purchase 5, selling 6), TotalStock is 5, TotalPurchasePrice is 20 + 15 = 35 and
     * TotalSellingPrice is 24 + 18 = 42.
     */
    public ShopProductTotalStockTotalSellingPriceResponse getProductStock() {
        ShopProductTotalStockTotalSellingPriceResponse response = new ShopProductTotalStockTotalSellingPriceResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM product WHERE shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        double purchaseprice=0.0;
        double quantity=0.0;
        double sellingprice=0.0;
        while (!c.isAfterLast()) {
            double q=c.getDouble(c.getColumnIndexOrThrow("quantity"));
            double pp=c.getDouble(c.getColumnIndexOrThrow("purchaseprice"));
            double sp=c.getDouble(c.getColumnIndexOrThrow("sellingPrice"));
            double tp=pp*q;
            double tps=sp*q;
            purchaseprice+=tp;
            sellingprice+=tps;
            quantity+=q;
            c.moveToNext();

        }
        Log.v("purpp",""+purchaseprice);
        // TotalItem is the row count, so a barcode stored in several product rows is counted once
        // per row.
        response.setTotalItem(c.getCount());
        response.setTotalStock(quantity);
        response.setTotalPurchasePrice(purchaseprice);
        response.setTotalSellingPrice(sellingprice);



        return response;
    }
}
