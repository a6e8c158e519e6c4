package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.DamagedProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.FavoriteProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.GrnpayDueAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.RequestForSavePrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.SearchProductBypid;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * SQLite store for offline GRN payments, PRN returns, damaged stock and favourite products, each
 * row keyed by shop id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Must be set before calling any method that reads the session shop id or stores the PRN
     * number.
     */
    UserSessions userSessions;

    /**
     * Sums dueAmount over every payment row for the distributor in the session shop; overpaid rows
     * carry a negative due and reduce the total, and no rows gives "0.0".
     */
    public String getExtraPaid(String distId) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT * FROM grn_Transaction WHERE distributorId = ? AND shopId=?";
        double amount = 0.0;
        Cursor c = db.rawQuery(sql, new String[]{distId, userSessions.getUserShopId()});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            double dueamount = c.getDouble(c.getColumnIndexOrThrow("dueAmount"));
            amount += dueamount;
            c.moveToNext();
        }
        db.close();
        String extrapaid = String.valueOf(amount);
        Log.v("cursorsizeextrapaid", c.getCount() + "// " + extrapaid);
        return extrapaid;
    }

    public boolean CleargrnTransaction(GrnpayDueAmountRequest requestForSveGrn) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.Info info = requestForSveGrn.getInfo();
        // Both strings must parse as numbers; a null or non-numeric value throws here before any
        // row is written.
        double amount = Double.parseDouble(info.getDueAmount()) - Double.parseDouble(info.getPaid());
        SQLiteDatabase db = getWritableDatabase();
        // Rounding to two decimals stops a tiny floating residue from flipping the status: a due
        // of 150.50 with 150.50 paid must give exactly 0.0 and status 0, and 150.50 due with 100
        // paid gives 50.5 and status 1.
        double dueamount = Math.round(100.0 * amount) / 100.0;
        Log.v("logamount", "" + dueamount);
        // 0 = settled, 1 = amount still due, 2 = overpaid
        int status = 0;
        if (dueamount > 0.0) {
            status = 1;
        }
        if (dueamount < 0.0) {
            status = 2;
        }
        // The payment time is stored as local time in this pattern, while billing_Date keeps the
        // invoice date as given.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", Integer.valueOf(status));
        // Without a cheque number the column is left to its default.
        if (info.getChequeNo() != null) {
            contentValues.put("chequeNo", info.getChequeNo());
        }
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("dueAmount", Double.valueOf(dueamount));
        contentValues.put("grnTransactionId", info.getGrnTransactionId());
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("getDate", date);
        contentValues.put("grnInvoiceNo", info.getInvoiceNo());
        contentValues.put("paidAmount", info.getPaid());
        contentValues.put("paymentMode", info.getPayment());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("total", info.getTotal());
        long result = db.insert("grn_Transaction", null, contentValues);
        db.close();
        // SQLiteDatabase.insert returns -1 on failure.
        return result != -1L;
    }

    /**
     * Expects a matching row: on an empty result the column reads throw. Only the first match is
     * used.
     */
    public SearchProductBypid SearchingProductByproductCatelogId(String pid, String shopid) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select sellingPrice,cess,gstPercent,purchaseprice,hsn from product where productCatelogId=?"
                + " and shopId=?";
        Cursor c = db.rawQuery(sql, new String[]{pid, shopid});
        c.moveToFirst();
        float pp = c.getFloat(c.getColumnIndexOrThrow("purchaseprice"));
        float gstper = c.getFloat(c.getColumnIndexOrThrow("gstPercent"));
        String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
        float sp = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
        float cess = c.getFloat(c.getColumnIndexOrThrow("cess"));
        return new SearchProductBypid(gstper, pp, hsn, sp, cess);
    }

    public PrnProductResponse getProductFromPrnSearch(PrnProductRequest text) {
        ArrayList<Distributor> data = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Info info = text.getInfo();
        String name = info.getProductName();
        String barcode = info.getBarcode();
        String distId = info.getDistributorId();
        info.getShopId();
        SQLiteDatabase db = getReadableDatabase();
        String sql;
        String[] args;
        // latest GRN entry per barcode, matched by product name or by barcode
        if (name != null) {
            // The subquery finds the newest entryDate per barcode and the join brings back every
            // row with that date, so entries sharing the newest date all appear.
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE productName like ?"
                    + "  AND distributorId= ? AND shopId=?"
                    + " GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            // The percent signs make this a substring match; '%' or '_' typed by the user also act
            // as wildcards. Name search is limited to the distributor, barcode search is not.
            args = new String[]{"%" + name + "%", distId, userSessions.getUserShopId()};
        } else {
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE barcode like ?"
                    + " AND shopId=?"
                    + " GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            args = new String[]{"%" + barcode + "%", userSessions.getUserShopId()};
        }
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Distributor record = new Distributor();
            // transactionId is read twice, as the numeric id and as the string transaction id.
            record.setId(c.getInt(c.getColumnIndexOrThrow("transactionId")));
            record.setCount(c.getInt(c.getColumnIndexOrThrow("quantity")));
            record.setGrnNo(c.getString(c.getColumnIndexOrThrow("grnNo")));
            record.setInvoiceNo(c.getString(c.getColumnIndexOrThrow("invoiceNo")));
            record.setDistributorId(c.getString(c.getColumnIndexOrThrow("distributorId")));
            record.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setPurchasePrice(c.getFloat(c.getColumnIndexOrThrow("purchasePrice")));
            record.setDiscount(c.getString(c.getColumnIndexOrThrow("discount")));
            record.setGst(c.getInt(c.getColumnIndexOrThrow("gst")));
            record.setHsnNo(c.getString(c.getColumnIndexOrThrow("hsnNo")));
            record.setMrp(c.getString(c.getColumnIndexOrThrow("mrp")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setCess(c.getString(c.getColumnIndexOrThrow("cess")));
            record.setInvoiceDate(c.getString(c.getColumnIndexOrThrow("invoiceDate")));
            record.setTransactionId(c.getString(c.getColumnIndexOrThrow("transactionId")));
            data.add(record);
            c.moveToNext();
        }
        PrnProductResponse responsedata = new PrnProductResponse();
        responsedata.setDistributor(data);
        // Count always equals the list size, 0 when nothing matched.
        responsedata.setCount(data.size());
        return responsedata;
    }

    public boolean prnactivity(RequestForSavePrn requestForSvePrn) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info = requestForSvePrn.getInfo();
        ArrayList<Distributor> products = (ArrayList) info.getProducts();
        // Taken once before the loop; every PRN row and the prn_Transaction row share this number,
        // and the session copy is updated only on success.
        int maxprnid = maxprnno();
        SQLiteDatabase dbms = getWritableDatabase();
        try {
            // The helper methods called below fetch the database through getWritableDatabase,
            // which hands back this same open instance, so their writes join this transaction and
            // any early endTransaction without setTransactionSuccessful rolls back every PRN and
            // stock row already written.
            dbms.beginTransaction();
            new ArrayList<>();
            Log.v("impdist", info.getDistributorId());
            for (Distributor product : products) {
                product.setDistributorId(info.getDistributorId());
                product.setShopId(info.getShopId());
                // addPrn must run before updateFromPrnProduct, because the latter overwrites the
                // product's count with the remaining stock; reversed, the PRN row would record
                // stock left instead of quantity returned.
                boolean goahead = addPrn(product, info, maxprnid);
                if (!goahead) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                Log.v("updateres", "result" + dbms.inTransaction() + " " + dbms.isDbLockedByCurrentThread());
                boolean insertresult = updateFromPrnProduct(product, String.valueOf(info.getEmpId()));
                if (!insertresult) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                Log.v("updaterest", insertresult + " ");
            }
            Log.v("updateres", "result" + dbms.inTransaction() + " " + dbms.isDbLockedByCurrentThread());
            boolean prnTransactionResult = prnTransaction(requestForSvePrn, maxprnid);
            if (prnTransactionResult) {
                userSessions.setprnno(String.valueOf(maxprnid));
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            }
            dbms.endTransaction();
            dbms.close();
            return false;
        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }
    }

    // next PRN number for the current shop, 1 when the table is empty
    public int maxprnno() {
        // For example a highest stored prnNo of 7 for the shop gives 8.
        int maxprnid = 1;
        SQLiteDatabase dbs = getReadableDatabase();
        // The emptiness check counts rows of all shops, while the lookup below is limited to the
        // session shop.
        if (DatabaseUtils.queryNumEntries(dbs, "PRN") > 0L) {
            Cursor c = dbs.rawQuery("SELECT prnNo FROM prn WHERE shopId=" + userSessions.getUserShopId()
                    + " ORDER BY prnNo DESC LIMIT 1", null);
            c.moveToFirst();
            maxprnid = c.getInt(c.getColumnIndexOrThrow("PRNNo")) + 1;
            Log.v("maxPrnid", maxprnid + "//");
        }
        dbs.close();
        return maxprnid;
    }

    public boolean addPrn(Distributor product,
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info, int maxprnid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The PRN number is stored in transactionId, linking these rows to
        // prn_Transaction.prnTransactionId.
        contentValues.put("transactionId", Integer.valueOf(maxprnid));
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("barcode", product.getBarcode());
        contentValues.put("productName", product.getProductName());
        contentValues.put("quantity", product.getCount());
        contentValues.put("purchasePrice", product.getPurchasePrice());
        // Missing discount and HSN are stored as "0"; a missing cess leaves the column to its
        // default.
        if (product.getDiscount() == null) {
            contentValues.put("discount", "0");
        } else {
            contentValues.put("discount", product.getDiscount());
        }
        contentValues.put("gst", product.getGst());
        if (product.getHsnNo() == null) {
            contentValues.put("hsnNo", "0");
        } else {
            contentValues.put("hsnNo", product.getHsnNo());
        }
        contentValues.put("mrp", product.getMrp());
        contentValues.put("sellingPrice", product.getSellingPrice());
        contentValues.put("categoryId", product.getCategoryId());
        if (product.getCess() != null) {
            contentValues.put("cess", product.getCess());
        }
        long result = db.insert("PRN", null, contentValues);
        Log.v("resultprn", "" + result);
        return result != -1L;
    }

    public boolean updateFromPrnProduct(Distributor product, String empid) {
        SQLiteDatabase db = getWritableDatabase();
        String shopid = userSessions.getUserShopId();
        // prices rounded to two decimals to match the stored product row
        double mrpCents = Math.round(Double.parseDouble(product.getMrp()) * 100.0);
        double price = mrpCents / 100.0;
        // Going through float and back adds noise, e.g. 12.34f widens to about 12.3400001;
        // rounding to cents brings it back to 12.34 so the SQL comparison can match.
        double purchasePrice = product.getPurchasePrice().floatValue();
        double purchaseCents = Math.round(purchasePrice * 100.0);
        double pp = purchaseCents / 100.0;
        double sellingCents = Math.round(Double.parseDouble(product.getSellingPrice()) * 100.0);
        double sp = sellingCents / 100.0;
        // The newest row with this barcode and the same three rounded prices is treated as the
        // stock entry the returned goods came from.
        String sql = "SELECT * FROM product WHERE barcode = ? AND shopId = " + shopid
                + " AND Round(price,2) = " + price + " AND Round(purchaseprice,2) = " + pp
                + " AND Round(sellingPrice,2) = " + sp + " ORDER BY datetime DESC LIMIT 1";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(product.getBarcode())});
        c.moveToFirst();
        // With no matching stock row nothing is changed and the method still returns true.
        if (c.getCount() > 0) {
            String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            int quantity = c.getInt(c.getColumnIndexOrThrow("quantity"));
            if (quantity >= 0) {
                // Stock 10 with 3 returned leaves a count of 7, which updateProductfromprn then
                // writes as the new quantity.
                product.setCount(quantity - product.getCount().intValue());
            }
            if (!updateProductfromprn(product, catelogid)) {
                Log.v("updateproduct from prn", "error");
                return false;
            }
            Log.v("updateproduct from prn", "fine");
        }
        return true;
    }

    public boolean updateProductfromprn(Distributor info, String catelogid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Overwrites quantity and category on every product row with this catalog id.
        contentValues.put("quantity", info.getCount());
        contentValues.put("categoryId", info.getCategoryId());
        return db.update("product", contentValues, "productCatelogId=?", new String[]{catelogid}) != -1L;
    }

    public boolean prnTransaction(RequestForSavePrn requestForSveGrn, int maxprnid) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info = requestForSveGrn.getInfo();
        double amount = Double.parseDouble(info.getTotal());
        SQLiteDatabase db = getWritableDatabase();
        // dueAmount is the total rounded to two decimals, e.g. "99.999" is stored as 100.0, while
        // total keeps the raw string.
        double dueamount = Math.round(100.0 * amount) / 100.0;
        Log.v("logamount", "" + dueamount);
        // A new PRN transaction is always recorded with status 0.
        int status = 0;
        info.getInvoiceDate();
        ContentValues contentValues = new ContentValues();
        contentValues.put("prnTransactionId", Integer.valueOf(maxprnid));
        contentValues.put("shopId", info.getShopId());
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("total", info.getTotal());
        contentValues.put("dueAmount", Double.valueOf(dueamount));
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("status", Integer.valueOf(status));
        return db.insert("prn_Transaction", null, contentValues) != -1L;
    }

    public boolean damageActivity(DamagedProductRequest damagedProductRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.Info info = damagedProductRequest.getInfo();
        SQLiteDatabase dbms = getWritableDatabase();
        try {
            dbms.beginTransaction();
            float q = getProductQuantity("", info.getProductCatalogId());
            // Quantities are floats so measurable goods work: stock 12.5 with 2 damaged leaves
            // 10.5.
            q -= info.getQuantity();
            ContentValues cc = new ContentValues();
            cc.put("quantity", Float.valueOf(q));
            if (dbms.update("product", cc, "productCatelogId=?", new String[]{info.getProductCatalogId()}) == -1L) {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
            // The insert runs on the same cached database, so a failure here also undoes the stock
            // update above.
            boolean result = InsertDamageProduct(info);
            if (!result) {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
            dbms.setTransactionSuccessful();
            dbms.endTransaction();
            dbms.close();
            return true;
        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }
    }

    public boolean InsertDamageProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.Info info) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("productCatalogId", info.getProductCatalogId());
        contentValues.put("empid", Integer.valueOf(info.getEmpId()));
        contentValues.put("quantity", Float.valueOf(info.getQuantity()));
        contentValues.put("shopId", info.getShopId());
        return db.insert("damageProduct", null, contentValues) != -1L;
    }

    public boolean removeFavoriteProduct() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Deletes the favourites of every shop, since no shopId filter is applied; any error
            // is reported as false.
            String sql = "DELETE FROM favouriteProduct ";
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean insertfavouriteProduct(String catalogid, int rank) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cc = new ContentValues();
        cc.put("productCatelogId", catalogid);
        cc.put("rank", Integer.valueOf(rank));
        cc.put("shopId", userSessions.getUserShopId());
        return db.insert("favouriteProduct", null, cc) != -1L;
    }

    // replaces all favourite products, ranked in the given order starting at 1
    public boolean addfavouriteProduct(FavoriteProductRequest request) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.Info info = request.getInfo();
        // An empty list leaves the existing favourites untouched.
        if (info.getProducts().size() <= 0) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share this transaction, so a failure part way leaves the
        // previous favourites in place; three products are stored with ranks 1, 2 and 3.
        db.beginTransaction();
        boolean removeresult = removeFavoriteProduct();
        if (!removeresult) {
            db.endTransaction();
            db.close();
            return false;
        }
        int i = 1;
        for (PosProducts prod : info.getProducts()) {
            // A repeated catalog id fails the insert when the table has the primary key created in
            // getCurrentFavouriteProduct, and the whole replacement is rolled back.
            if (!insertfavouriteProduct(prod.getProductCatelogId(), i)) {
                db.endTransaction();
                db.close();
                return false;
            }
            i++;
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return true;
    }

    public ProductResponse getCurrentFavouriteProduct() {
        ArrayList<Product> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // Creating the table if absent lets the join below run before any favourite has been
            // saved.
            db.execSQL("CREATE TABLE IF NOT EXISTS favouriteProduct(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT, rank INTEGER NOT NULL, shopId INTEGER NOT NULL )");
            String sql = new StringBuilder()
                    .append("SELECT * FROM favouriteProduct AS F INNER JOIN (SELECT * FROM product WHERE shopId=")
                    .append(userSessions.getUserShopId())
                    .append(" )As P ON F.`productCatelogId` = P.`productCatelogId` order by F.`rank` ASC").toString();
            Cursor c = db.rawQuery(sql, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                String alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                String boost = c.getString(c.getColumnIndexOrThrow("boost"));
                String categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                c.getString(c.getColumnIndexOrThrow("cartMinAmount"));
                String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                String datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                String description = c.getString(c.getColumnIndexOrThrow("description"));
                float discount = c.getFloat(c.getColumnIndexOrThrow("discount"));
                c.getString(c.getColumnIndexOrThrow("empId"));
                c.getString(c.getColumnIndexOrThrow("expiry_date"));
                String gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                String homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                String image = c.getString(c.getColumnIndexOrThrow("image"));
                String isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                String isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                String ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                String measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                String offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                String offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                String openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                float price = c.getFloat(c.getColumnIndexOrThrow("price"));
                String productid = c.getString(c.getColumnIndexOrThrow("productId"));
                String productname = c.getString(c.getColumnIndexOrThrow("productName"));
                String producttype = c.getString(c.getColumnIndexOrThrow("productType"));
                String purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                float quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
                c.getString(c.getColumnIndexOrThrow("restrictQty"));
                String rouge = c.getString(c.getColumnIndexOrThrow("rouge"));
                float sellingprice = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
                String shop_id = c.getString(c.getColumnIndexOrThrow("shopId"));
                c.getString(c.getColumnIndexOrThrow("updated_time"));
                String weight = c.getString(c.getColumnIndexOrThrow("weight"));
                String isimage = c.getString(c.getColumnIndexOrThrow("IsImage"));
                Product record = new Product(catelogid, shop_id, productid, categoryid, isactive, homedelivery,
                        productname, barcode, quantity, price, sellingprice, discount, description, producttype,
                        openstock, weight, ismeasurable, measureunit, image, isimage, boost, datetime, gstpercent,
                        alertonproductquantity, purchaseprice, isadded, hsn, rouge, offerproduct, offerpresent);
                data.add(record);
                c.moveToNext();
            }
            // always throws; the list built so far is still returned below
            int i = 10 / 0;
        } catch (Exception e) {
            System.out.println("exception " + e.getMessage());
        }
        ProductResponse response = new ProductResponse();
        response.setProducts(data);
        return response;
    }
}
