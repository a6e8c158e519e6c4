package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.FreeProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestSaveForAllProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.SupplierDetailResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SQLite access for suppliers, products, free products and GRN records. Most queries are limited
 * to userSessions.getUserShopId(), so userSessions must be set before those methods are called.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    UserSessions userSessions;


    public boolean setProductQuantity(String qty, String productCatalogueId) {
        boolean isUpdated = false;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("quantity", qty);
        int result = db.update("product", cv, "productCatelogId=?", new String[]{productCatalogueId});
        isUpdated = result != -1;
        return isUpdated;
    }


    /**
     * Inserts a supplier with status "0" and returns its id. The id is read back as the highest
     * supplierId for the session's shop, so it is the new row only when shopId is that same shop.
     */
    public String addName(String name, String mobile, String gstno, String email, String landline, String address, String shopId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("mobile", mobile);
        contentValues.put("email", email);
        contentValues.put("GSTIN", gstno);
        contentValues.put("landLine", landline);
        contentValues.put("address", address);
        contentValues.put("shopId", shopId);
        contentValues.put("status", "0");

        db.insert("supplier_detail", null, contentValues);
        db.close();

        SQLiteDatabase dbs = this.getReadableDatabase();

        String sql = "SELECT supplierId FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY supplierId DESC LIMIT  1;";
        Cursor c = dbs.rawQuery(sql, null);
        c.moveToFirst();
        String id = c.getString(c.getColumnIndexOrThrow("supplierId"));
        db.close();
        return id;

    }

    public Cursor getNames() {
        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "SELECT * FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY supplierId ASC;";

        Cursor c = db.rawQuery(sql, null);
        db.close();
        return c;
    }


    /**
     * Matches suppliers whose name contains tosearch anywhere. Any % or _ inside tosearch acts as
     * a LIKE wildcard, and an empty string matches every supplier of the shop.
     */
    public ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> getSearchNames(String tosearch) {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> data = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM supplier_detail WHERE name like ?" + " AND shopId=" + userSessions.getUserShopId();
        Cursor c = db.rawQuery(sql, new String[]{"%" + tosearch + "%"});
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record record;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {



            String nameindex = c.getString(c.getColumnIndexOrThrow("name"));
            String idindex = c.getString(c.getColumnIndexOrThrow("supplierId"));
            String mobileindex = c.getString(c.getColumnIndexOrThrow("mobile"));
            String gstnoindex = c.getString(c.getColumnIndexOrThrow("GSTIN"));
            String emailindex = c.getString(c.getColumnIndexOrThrow("email"));
            String landlineindex = c.getString(c.getColumnIndexOrThrow("landLine"));
            String addressindex = c.getString(c.getColumnIndexOrThrow("address"));
             record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record(idindex, mobileindex, nameindex, gstnoindex,landlineindex,emailindex,addressindex);
             data.add(record);
        }
        db.close();
        return data;
    }


    /**
     * Builds the response from every supplier of the session shop. The count equals the number of
     * records returned. status is read only for logging.
     */
    public SupplierDetailResponse getAllNames(){
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record> data = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId();

        Cursor c = db.rawQuery(sql, null);
        int i=0;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record record;

        i=c.getCount();
        Log.v("cursorsize",""+ c.getCount());

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){


            String status = c.getString(c.getColumnIndexOrThrow("status"));
            String nameindex = c.getString(c.getColumnIndexOrThrow("name"));
            Log.v("cursorname",""+ nameindex);
            String idindex = c.getString(c.getColumnIndexOrThrow("supplierId"));
            String mobileindex = c.getString(c.getColumnIndexOrThrow("mobile"));
            String gstnoindex = c.getString(c.getColumnIndexOrThrow("GSTIN"));
            String emailindex = c.getString(c.getColumnIndexOrThrow("email"));
            String landlineindex = c.getString(c.getColumnIndexOrThrow("landLine"));
            String addressindex = c.getString(c.getColumnIndexOrThrow("address"));
Log.v("printall",nameindex+" "+status);
             record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record();
            record.setAddress(addressindex);
            record.setEmail(emailindex);
            record.setGSTIN(gstnoindex);
            record.setMobile(mobileindex);
            record.setName(nameindex);
            record.setLandLine(landlineindex);
            record.setSupplierId(idindex);

            data.add(record);
        }

        db.close();
        SupplierDetailResponse supplierDetailResponse=new SupplierDetailResponse();
        supplierDetailResponse.setRecords(data);
        supplierDetailResponse.setCount(i);

        return supplierDetailResponse;
    }

    public void updateSupplierStatus(String supplierid, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strSQL = "UPDATE supplier_detail SET status = ? WHERE supplierId = ?";

        db.execSQL(strSQL, new Object[]{status, supplierid});
    }

    /**
     * Stores one free item received with a GRN. shopId comes from the session, not from the item,
     * and hsn is written only when it is present.
     */
    public boolean addFreeProductfromGrn(FreeProducts freeProducts) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("barcode", freeProducts.getBarcode());
        contentValues.put("productName", freeProducts.getProductName());
        contentValues.put("price", freeProducts.getMrp());
        contentValues.put("sellingPrice", freeProducts.getSellingPrice());
        contentValues.put("shopId", userSessions.getUserShopId());
        contentValues.put("categoryId", freeProducts.getCategoryId());
        contentValues.put("purchaseprice", freeProducts.getPurchasePrice());
        contentValues.put("quantity", freeProducts.getCount());
        contentValues.put("transactionId", freeProducts.getTransactionId());

        contentValues.put("OfferPerProduct", freeProducts.getOfferPerProduct());
        contentValues.put("parentBarcode",freeProducts.getParentBarcode());

        if (freeProducts.getHsnNo() != null) {
            contentValues.put("hsn", freeProducts.getHsnNo());
        }

        contentValues.put("distributorId",freeProducts.getDistributorId());

        long result = db.insert("free_product", null, contentValues);

        return result != -1;
    }

    public void getFreeProducts(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM free_product WHERE Id = ?";
        db.rawQuery(sql, new String[]{String.valueOf(Id)});

        db.close();

    }

    /**
     * Returns every free product of the session shop. The count equals the number of records.
     */
    public FreeProductInfoResponse getAllFreeProducts() {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "SELECT * FROM free_product WHERE shopId=" + userSessions.getUserShopId();

        FreeProductInfoResponse freeProductInfoResponse = new FreeProductInfoResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record> data = new ArrayList<>();

        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();

        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record();
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));

            record.setIsMeasurable(c.getString(c.getColumnIndexOrThrow("isMeasurable")));

            record.setPrice(c.getString(c.getColumnIndexOrThrow("price")));

            record.setMeasureUnit(c.getString(c.getColumnIndexOrThrow("MeasureUnit")));

            record.setOfferPerProduct(c.getString(c.getColumnIndexOrThrow("OfferPerProduct")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));

            record.setPurchaseprice(c.getString(c.getColumnIndexOrThrow("purchaseprice")));

            record.setQuantity(c.getString(c.getColumnIndexOrThrow("quantity")));

            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            data.add(record);
            c.moveToNext();
        }
        db.close();
        freeProductInfoResponse.setCount(c.getCount());
        freeProductInfoResponse.setRecords(data);
        return freeProductInfoResponse;
    }

    /**
     * Saves one GRN as a single all-or-nothing batch. For each product it writes the grn row, then
     * the free item if the product carries an offer, then the stock row, and finally the
     * grn_Transaction header. Any false result or exception ends the transaction without marking
     * it successful, so every row written in this call is rolled back. The helpers call
     * getWritableDatabase(), which on SQLiteOpenHelper returns the same open database, so their
     * writes join this transaction.
     */
    public boolean grnactivity(RequestForSveGrn saveGrnProduct) {


        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info = saveGrnProduct.getInfo();

        ArrayList<GrnProductWithFree> grnProductCatelogs = (ArrayList<GrnProductWithFree>) info.getProducts();

        // The id is read once, before the transaction starts. The same number then goes into every
        // grn row, every free product and the grn_Transaction header, which is how those rows are
        // tied to each other.
        int maxgrnid = maxgrnno();


        SQLiteDatabase dbms = this.getWritableDatabase();
        try {

            dbms.beginTransaction();

            ArrayList<FreeProducts> freeProducts = new ArrayList<>();
            Log.v("impdist", info.getDistributorId());


            for (GrnProductWithFree grnProductCatelog : grnProductCatelogs) {
                boolean goahead = addGrn(grnProductCatelog, info, maxgrnid);
                if (goahead == false) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                if (grnProductCatelog.getIsOffer() != null) {

                    if (grnProductCatelog.getIsOffer().equals("Y")) {

                        FreeProducts freeProducts1 = grnProductCatelog.getFreeProducts();

                        // The free item gets the same transaction id as the GRN that brought it
                        // in.
                        freeProducts1.setTransactionId(maxgrnid);
                        boolean addFreeProductfromGrn = addFreeProductfromGrn(freeProducts1);
                        if (!addFreeProductfromGrn) {
                            dbms.endTransaction();
                            dbms.close();
                          Log.v("freeproduct","FALSE");
                            return false;
                        }
                       Log.v("freeproduct","TRUE");
                    }
                }
                Log.v("insertres","result"+dbms.inTransaction()+" "+dbms.isDbLockedByCurrentThread());
                boolean insertresult= updateOrInsertFromGrnProduct(grnProductCatelog, String.valueOf(info.getEmpId()));

                if (!insertresult) {

                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
              Log.v("insertrest",insertresult+" ");
            }

            Log.v("insertres","result"+dbms.inTransaction()+" "+dbms.isDbLockedByCurrentThread());
            boolean isGrnDone = grnTransaction(saveGrnProduct, maxgrnid);

            // The session GRN number is changed only when the whole batch has committed.
            if (isGrnDone) {
                userSessions.setgrnno(String.valueOf(maxgrnid));
                // This must come before endTransaction; otherwise endTransaction rolls everything
                // back.
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            } else {
                dbms.endTransaction();
                dbms.close();

                return false;
            }


        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }

    }

    /**
     * An existing product row is matched on barcode, shop and all three prices rounded to two
     * decimals. If the same barcode arrives at a different price, it becomes a new product row
     * instead of adding stock to the old one. When several rows match, the most recent one by
     * datetime is used.
     */
    public boolean updateOrInsertFromGrnProduct(GrnProductWithFree grnProductWithFree, String empid) {

        SQLiteDatabase db = this.getWritableDatabase();
        String catelogid = "";
        float quantity = 0;

        String shopid = userSessions.getUserShopId();

        // Prices are rounded to cents so they compare the same way as Round(...,2) in SQL. For
        // example, an MRP of "49.999" becomes 4999.9, rounds to 5000, and the query then compares
        // against 50.0. A non-numeric MRP or selling price throws NumberFormatException, which
        // grnactivity treats as a failed batch.
        double pricechk = Double.parseDouble(grnProductWithFree.getMrp());
        pricechk = pricechk * 100;
        double price = Math.round(pricechk) / 100.0d;

        // The purchase price goes through float before rounding, so it carries float precision
        // rather than double.
        double purchasechk = grnProductWithFree.getPurchasePrice().floatValue();
        purchasechk = purchasechk * 100;
        double pp = Math.round(purchasechk) / 100.0d;

        double sellingchk = Double.parseDouble(grnProductWithFree.getSellingPrice());
        sellingchk = sellingchk * 100;
        double sp = Math.round(sellingchk) / 100.0d;

        String sql = "SELECT * FROM product WHERE barcode = ? AND shopId = " + shopid + " AND Round(price,2) = " + price + " AND Round(purchaseprice,2) = " + pp + " AND Round(sellingPrice,2) = " + sp + " ORDER BY datetime DESC LIMIT 1";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(grnProductWithFree.getBarcode())});
        c.moveToFirst();

        if (c.getCount() == 0) {
            // product does not exist, add it
            boolean result = addProductfromgrn(grnProductWithFree, empid);
            if (!result) {
                Log.v("productentered:", "" + result);
                return false;
            }
            Log.v("productentered:", "" + result);

        } else {
            catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));

            // Stock already on hand is added to the incoming count only when it is zero or more.
            // For example, a stored 3 plus an incoming 10 passes 13 on. A negative stored quantity
            // leaves the incoming count as it is. This changes the caller's object.
            if (quantity >= 0)
                grnProductWithFree.setCount(grnProductWithFree.getCount() + quantity);

            boolean result = updateProductfromgrn(grnProductWithFree, catelogid);
            if (!result) {
                Log.v("updateproduct from grn", "error");
                return false;
            }
            Log.v("updateproduct from grn", "fine");
        }
        return true;
    }


    /**
     * Returns 1 when the grn table has no rows at all, or when the session shop has none.
     * Otherwise it returns the transactionId of the shop's row with the highest grnNo, plus one.
     * The emptiness check counts rows for every shop, while the lookup is limited to this shop.
     */
    public int maxgrnno() {
        int maxgrnid = 1;
        SQLiteDatabase dbs = this.getReadableDatabase();

        if (DatabaseUtils.queryNumEntries(dbs, "grn") > 0) {
            Cursor c;
            c = dbs.rawQuery("SELECT grnNo,transactionId FROM grn  WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY grnNo DESC LIMIT 1", null);
            if (c.moveToFirst()) {
                int idfromdb = c.getInt(c.getColumnIndexOrThrow("transactionId"));

                maxgrnid = idfromdb + 1;
                Log.v("maxgrnid", String.valueOf(maxgrnid + "//"));
            }
        }

        dbs.close();
        return maxgrnid;

    }


    /**
     * Writes the header row for one GRN. A non-numeric total or paid value throws here instead of
     * returning false.
     */
    public boolean grnTransaction(RequestForSveGrn saveGrnProduct, int maxgrnid) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info = saveGrnProduct.getInfo();

        double duepri = Double.parseDouble(info.getTotal()) - Double.parseDouble(info.getPaid());  // to calculate due amount

        SQLiteDatabase db = this.getWritableDatabase();

        // The due amount is rounded to cents. For example, total "100.10" and paid "60" gives 40.1
        // after the subtraction, which becomes 4010 cents and is stored as 40.1.
        long amt = Math.round(100 * duepri);   // to handle rounding errors
        double duepri1 = amt;
        double dueamount = duepri1 / 100;
        Log.v("logamount", "" + dueamount);

        // status is 0 when fully paid, 1 when money is still due, and 2 when more was paid than
        // the total.
        int flag = 0;
        if (dueamount > 0) {
            flag = 1;
        }
        if (dueamount < 0) {
            flag = 2;
        }
        // The timestamp uses the device's default time zone and locale.
        String datePattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(datePattern);
        Date today = new Date();
        String pdate = df.format(today);
        ContentValues contentValues=new ContentValues();
        contentValues.put("status", flag);
        if(info.getChequeNo()!=null){
            contentValues.put("chequeNo", info.getChequeNo());
        }
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("dueAmount", dueamount);
        contentValues.put("grnTransactionId", maxgrnid);
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("getDate",pdate);
        contentValues.put("grnInvoiceNo", info.getInvoiceNo());
        contentValues.put("paidAmount", info.getPaid());
        contentValues.put("paymentMode", info.getPayment());
        contentValues.put("shopId",info.getShopId());
        contentValues.put("total",info.getTotal());
        long result = db.insert("grn_Transaction", null, contentValues);

       if(result==-1)
       {
           return false;
       }else
       {
           return true;
       }



    }

    /**
     * Writes one grn line for a product, tagged with the shared transaction id and the flag "grn".
     * A missing discount is stored as "0". cess, alertOnProductQuantity and rouge are left out of
     * the row when they are null.
     */
    public boolean addGrn(GrnProductWithFree grnProductCatelog, com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info, int maxgrnid) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues contentValues = new ContentValues();

        contentValues.put("transactionId", maxgrnid);
        contentValues.put("flag", "grn");
        contentValues.put("invoiceNo", info.getInvoiceNo());
        contentValues.put("invoiceDate", info.getInvoiceDate());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("quantity", grnProductCatelog.getCount());
        contentValues.put("barcode", grnProductCatelog.getBarcode());
        contentValues.put("productName", grnProductCatelog.getProductName());
        contentValues.put("purchasePrice", grnProductCatelog.getPurchasePrice());
        if (grnProductCatelog.getDiscount() == null) {
            contentValues.put("discount", "0");
        } else {
            contentValues.put("discount", grnProductCatelog.getDiscount());
        }
        if (grnProductCatelog.getMeasureUnit() != null) {
            contentValues.put("gst", grnProductCatelog.getGst());
        }
        if (grnProductCatelog.getMeasureUnit() == null) {
            contentValues.put("hsnNo", "0");
        } else {

            contentValues.put("hsnNo", grnProductCatelog.getHsnNo());
        }

        contentValues.put("mrp", grnProductCatelog.getMrp());
        contentValues.put("sellingPrice", grnProductCatelog.getSellingPrice());
        contentValues.put("categoryId", grnProductCatelog.getCategoryId());
        if (grnProductCatelog.getCess() != null){
            contentValues.put("cess", grnProductCatelog.getCess());
        }
        if (grnProductCatelog.getAlertOnProductQuantity() != null){
            contentValues.put("alertOnProductQuantity", grnProductCatelog.getAlertOnProductQuantity());
        }
        if (grnProductCatelog.getRouge() != null){
            contentValues.put("rouge", grnProductCatelog.getRouge());
        }

        contentValues.put("productType", "None");


        long result = db.insert("grn", null, contentValues);
        Log.v("resultgrn", result + "");

        if (result != -1) {
            return true;
        }

        return false;
    }

    /**
     * Inserts all products in one transaction; if any insert fails, none are kept. An empty
     * product list returns false and writes nothing.
     */
    public boolean insertallproduct(RequestSaveForAllProduct allProduct) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllInfo info = allProduct.getInfo();
        List<AllProducts> products = info.getProducts();
        String shopId = info.getShopId();
        SQLiteDatabase dbms = this.getWritableDatabase();

        try {

            dbms.beginTransaction();
            System.out.println("sizeofall " + products.size());
            if (products.size() > 0) {

                for (com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllProducts product : products) {

                    String productName = product.getProductName();

                    // isMeasurable is "N" when the measure unit is null or "NA", and "Y"
                    // otherwise. A null unit is stored as "NA". Weight is always "1".
                    String isMeasurableString = "Y";
                    String measureUnit = "NA";

                    if(product.getAlertOnProductQuantity()!=null) {

                        if (!product.getAlertOnProductQuantity().isEmpty()) {
                            String quantity = product.getAlertOnProductQuantity();
                        }
                    }
                    if(product.getRouge()!=null) {

                        if (!product.getRouge().isEmpty()) {
                            String rouge1 = product.getRouge();
                        }
                    }

                    String weight = "1";

                    if(product.getMeasureUnit()!=null) {

                        if (product.getMeasureUnit().equals("NA")) {
                            isMeasurableString = "N";
                        }
                    }

                    if(product.getMeasureUnit()==null){
                        isMeasurableString="N";
                    }

                    if(product.getMeasureUnit()!=null) {

                        measureUnit = product.getMeasureUnit();
                    }


                    System.out.println("resss ");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("productName", productName);
                    contentValues.put("MeasureUnit", measureUnit);
                    contentValues.put("price", product.getMrp());

                    contentValues.put("sellingPrice", product.getSellingPrice());
                    contentValues.put("shopId", shopId);
                    contentValues.put("isMeasurable", isMeasurableString);
                    contentValues.put("weight", weight);
                    if(product.getGst()!=null){
                        contentValues.put("gstPercent", product.getGst());
                    }else{
                        contentValues.put("gstPercent", "0");
                    }
                    // When count, barcode or categoryId is null, the column is omitted, so it
                    // takes its table default. A null gst or purchase price is stored as "0".
                    if (product.getCount() != null) {
                        contentValues.put("quantity", product.getCount());
                    }

                    if(product.getPurchasePrice()!=null) {
                        contentValues.put("purchaseprice", product.getPurchasePrice());
                    }else{
                        contentValues.put("purchaseprice","0");
                    }

                                contentValues.put("isAdded", "Z");

                    if (product.getBarcode() != null) {
                        contentValues.put("barcode", product.getBarcode());
                    }
                    if (product.getCategoryId() != null) {
                        contentValues.put("categoryId", product.getCategoryId());
                    }
                    if (product.getHsnNo() != null) {
                        contentValues.put("hsn", product.getHsnNo());
                    }

                    long result = dbms.insert("product", null, contentValues);

                    System.out.println("ressss" + result);

                    if (result == -1) {
                        dbms.endTransaction();
                        dbms.close();
                        return false;
                    }
                }
                // Reached only after every insert returned a row id.
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            } else {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
        } catch (Exception exc) {

            System.out.println("not working"+exc);
            dbms.endTransaction();
            dbms.close();
            return false;
        }

    }

    /**
     * Writes the same product row as the insertallproduct loop, using values the caller has
     * already worked out. It opens no transaction of its own, so it commits at once unless the
     * caller has one open.
     */
    public boolean insertall(AllProducts product,String measureUnit,String shopId,String isMeasurableString,String weight) {

        SQLiteDatabase dbb = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("productName", product.getProductName());
        contentValues.put("MeasureUnit", measureUnit);
        contentValues.put("price", product.getMrp());
        contentValues.put("sellingPrice", product.getSellingPrice());
        contentValues.put("shopId", shopId);
        contentValues.put("isMeasurable", isMeasurableString);
        contentValues.put("weight", weight);
        if(product.getGst()!=null){
            contentValues.put("gstPercent", product.getGst());
        }else{
            contentValues.put("gstPercent", "0");
        }
        if (product.getCount() != null) {
            contentValues.put("quantity", product.getCount());
        }
        if(product.getPurchasePrice()!=null) {
            contentValues.put("purchaseprice", product.getPurchasePrice());
        }else{
            contentValues.put("purchaseprice","0");
        }
        contentValues.put("isAdded", "Z");
        if (product.getBarcode() != null) {
            contentValues.put("barcode", product.getBarcode());
        }
        if (product.getCategoryId() != null) {
            contentValues.put("categoryId", product.getCategoryId());
        }
        if (product.getHsnNo() != null) {
            contentValues.put("hsn", product.getHsnNo());
        }

        long result = dbb.insert("product", null, contentValues);

        System.out.println("ressss" + result);

        if (result == -1) {
            return false;
        }
        return true;
    }


}
