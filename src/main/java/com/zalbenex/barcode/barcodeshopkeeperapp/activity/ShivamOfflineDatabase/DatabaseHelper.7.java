package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import java.util.ArrayList;

/**
 * SQLite helper for the offline shop data. Product, damage and GRN rows are read and updated here,
 * and the shop-scoped queries take their shop id from the user session.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Must be set before getScanProductInfo or getAllProduct runs, because both read the shop id
     * from it.
     */
    UserSessions userSessions;

    /**
     * Looks up products of the session shop by exact barcode. All matching rows are returned, and
     * an unmatched barcode gives an empty record list with a null cart id.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse getScanProductInfo(String text) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse response = new com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record> data = new ArrayList<>();
        String shopid = userSessions.getUserShopId();
        String name = text;
        SQLiteDatabase db = this.getReadableDatabase();
        // The barcode is bound as a parameter, and the shop id is appended to the SQL text from
        // the session.
        String sql = "SELECT * FROM product WHERE barcode=? AND shopId="+userSessions.getUserShopId();
        System.out.println("Namiss" + name);
        Cursor c = db.rawQuery(sql, new String[]{name});
        c.moveToFirst();
        System.out.println("Namiss" + name+c.getCount());
        // catalogue id of the first matching product, returned as the cart id
        String catelogidd = null;
        if (c.getCount() > 0){
           catelogidd = c.getString(c.getColumnIndexOrThrow("productCatelogId"));

        }

            while(!c.isAfterLast()){
                String cess = c.getString(c.getColumnIndexOrThrow("cess"));
                String barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                String alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                String boost = c.getString(c.getColumnIndexOrThrow("boost"));
                String categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                String cartminiamount = c.getString(c.getColumnIndexOrThrow("cartMinAmount"));
                String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                String datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                String description = c.getString(c.getColumnIndexOrThrow("description"));
                // Discount, price and selling price are read as floats and turned back into
                // strings. A stored 10 therefore comes back as "10.0".
                float discount  = c.getFloat(c.getColumnIndexOrThrow("discount"));
                String empid = c.getString(c.getColumnIndexOrThrow("empId"));
                String expiry = c.getString(c.getColumnIndexOrThrow("expiry_date"));
                String gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                String homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                String img = c.getString(c.getColumnIndexOrThrow("image"));
                String isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                String isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                String ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                String measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                String offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                String offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                String openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                float price = c.getFloat(c.getColumnIndexOrThrow("price"));
                String productid = c.getString(c.getColumnIndexOrThrow("productId"));
                String productnme = c.getString(c.getColumnIndexOrThrow("productName"));
                String producttype = c.getString(c.getColumnIndexOrThrow("productType"));
                String purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                float quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
                String restrictqty = c.getString(c.getColumnIndexOrThrow("restrictQty"));
                String rouge = c.getString(c.getColumnIndexOrThrow("rouge"));
                float sellingprice = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
                String shopid1 = c.getString(c.getColumnIndexOrThrow("shopId"));
                String updated_time = c.getString(c.getColumnIndexOrThrow("updated_time"));
                String weight = c.getString(c.getColumnIndexOrThrow("weight"));
                String isimage = c.getString(c.getColumnIndexOrThrow("IsImage"));

                // Weight fills two constructor positions, and several positions are passed as
                // empty strings.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record(userSessions.getUserShopId(), productid, isactive, barcode, String.valueOf(discount), "", producttype, "", "", "", "", img, datetime, String.valueOf(price), productnme, String.valueOf(sellingprice), openstock, weight, ismeasurable, measureunit, weight, categoryid, catelogid, rouge);
                data.add(record);
                c.moveToNext();


            }
            response.setRecords(data);
        response.setCartId(catelogidd);
        return response;
    }
    /**
     * Pages products or damaged products of the session shop and then filters them by request
     * type. The expiry date from the request is echoed back in the response.
     */
    public ProductInfoResponse getAllProduct(ProductInfoRequest request){
        request.getInfo();

        int offset = request.getInfo().getOffset();
        String type = request.getInfo().getType();
        String date = request.getInfo().getDate();
        ProductInfoResponse response = new ProductInfoResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> data1 = new ArrayList<>();
        String shopid = userSessions.getUserShopId();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql;
        System.out.println("damageiop " + offset );
        int limit = 20;
        // Offset is a 1-based page number. Page 1 gives 0, page 2 gives 20 and page 3 gives 40. An
        // offset of 1 or less makes newoffset zero or negative, which selects the 30-row first
        // page for products.
        int newoffset = (offset - 1) * 20;
        if(type!=null&&type.equals("damageProduct")) {

           // Damaged rows use the same 20-row step as products but have no 30-row first page. Page
           // 1 here is LIMIT 20 OFFSET 0.
           sql=  "SELECT * FROM damageProduct WHERE shopId=" + userSessions.getUserShopId() + " Limit " + limit+" OFFSET "+newoffset;
        }
        else {
            if (newoffset > 0) {
                sql = "SELECT * FROM product WHERE shopId=" + userSessions.getUserShopId() +"  LIMIT "+limit+" OFFSET "+newoffset ;
                Log.v("rsorsd", "nn");

            } else {
                // the first page holds 30 rows
                sql = "SELECT * FROM product WHERE shopId=" + userSessions.getUserShopId() +"  LIMIT "+30 ;

            }
        }
            Cursor c = db.rawQuery(sql, null);
            Log.v("cursorsd", "" + c.getCount());
            c.moveToFirst();
            while (!c.isAfterLast()) {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();
                String isadded=null;
                String productid;
                String isactive=null;
                 String boost;
                String categoryid;
                String expiry = null;
                String productname;
                String price;
                String sellingprice;
                String discount;
                String producttype;
                String purchaseprice;
                String openstock;
                String alertonproductquantity = null;
                 String ismeasurable;
                 String measureunit;
                 String weight;
                 String barcode;
                String homedelivery = null;
                String img;
                String catelogid;
                String quantity = null;
                String datetime;
                String description;
                String gstpercent;
                String hsn;
                String offerpresent;
                String offerproduct;
                // The same damageProduct test as above decides whether c holds damageProduct or
                // product rows.
                if(type!=null&&type.equals("damageProduct")){
                    // damaged rows take the product details from the matching product row, keeping their own quantity
                    String ss = "SELECT * FROM product where productCatelogId = "+c.getString(c.getColumnIndexOrThrow("productCatalogId"))+" AND shopId="+userSessions.getUserShopId();
                    Cursor cc = db.rawQuery(ss,null);
                    Log.v("cursorss",""+cc.getCount());
                    cc.moveToFirst();
                    // When no product row matches, the record keeps only its default values. The
                    // damageProduct filter below still adds it.
                    if(cc.getCount()>0){
                        System.out.println("cessst "+c.getString(c.getColumnIndexOrThrow("quantity")));
                        productname = cc.getString(cc.getColumnIndexOrThrow("productName"));
                        categoryid = cc.getString(cc.getColumnIndexOrThrow("categoryId"));
                        barcode = cc.getString(cc.getColumnIndexOrThrow("barcode"));
                        price = cc.getString(cc.getColumnIndexOrThrow("price"));
                        sellingprice = cc.getString(cc.getColumnIndexOrThrow("sellingPrice"));
                        purchaseprice = cc.getString(cc.getColumnIndexOrThrow("purchaseprice"));
                        isactive = cc.getString(cc.getColumnIndexOrThrow("IsActive"));
                        isadded = cc.getString(cc.getColumnIndexOrThrow("isAdded"));
                        openstock = cc.getString(cc.getColumnIndexOrThrow("openStock"));
                        measureunit = cc.getString(cc.getColumnIndexOrThrow("MeasureUnit"));
                        alertonproductquantity = cc.getString(cc.getColumnIndexOrThrow("alertOnProductQuantity"));
                        boost = cc.getString(cc.getColumnIndexOrThrow("boost"));
                        catelogid = cc.getString(cc.getColumnIndexOrThrow("productCatelogId"));
                        datetime = cc.getString(cc.getColumnIndexOrThrow("datetime"));
                        description = cc.getString(cc.getColumnIndexOrThrow("description"));
                        discount = cc.getString(cc.getColumnIndexOrThrow("discount"));
                        expiry = cc.getString(cc.getColumnIndexOrThrow("expiry_date"));
                        gstpercent = cc.getString(cc.getColumnIndexOrThrow("gstPercent"));
                        homedelivery = cc.getString(cc.getColumnIndexOrThrow("homeDelivery"));
                        hsn = cc.getString(cc.getColumnIndexOrThrow("hsn"));
                        img = cc.getString(cc.getColumnIndexOrThrow("image"));
                        ismeasurable = cc.getString(cc.getColumnIndexOrThrow("isMeasurable"));
                        offerpresent = cc.getString(cc.getColumnIndexOrThrow("offer_present"));
                        offerproduct = cc.getString(cc.getColumnIndexOrThrow("offer_product"));
                        productid = cc.getString(cc.getColumnIndexOrThrow("productId"));
                        producttype = cc.getString(cc.getColumnIndexOrThrow("productType"));

                        // This quantity comes from the damage row, while every other field comes
                        // from the matched product row.
                        quantity = c.getString(c.getColumnIndexOrThrow("quantity"));
                        weight = cc.getString(cc.getColumnIndexOrThrow("weight"));
                        record.setBarcode(barcode);
                        record.setBoost(boost);
                        record.setAlertOnProductQuantity(alertonproductquantity);
                        record.setDatetime(datetime);
                        record.setDescription(description);
                        record.setCategoryId(categoryid);
                        record.setDiscount(discount);
                        record.setExpiryDate(expiry);
                        record.setGstPercent(gstpercent);
                        record.setHomeDelivery(homedelivery);
                        record.setHsn(hsn);
                        record.setImage(img);
                        record.setIsActive(isactive);
                        record.setIsAdded(isadded);
                        record.setIsMeasurable(ismeasurable);
                        record.setMeasureUnit(measureunit);
                        record.setName(productname);
                        record.setOffer_present(offerpresent);
                        record.setOffer_product(offerproduct);
                        record.setOpenStock(openstock);
                        record.setProductCatelogId(catelogid);
                        record.setPrice(price);
                        record.setProductId(productid);
                        record.setProductType(producttype);
                        record.setProductName(productname);
                        record.setPurchaseprice(purchaseprice);
                        record.setQuantity(quantity);
                        record.setSellingPrice(sellingprice);
                        // The shop id comes from the session, not from the matched product row.
                        record.setShopId(shopid);
                        record.setWeight(weight);
                        record.setRouge(cc.getString(cc.getColumnIndexOrThrow("rouge")));
                    }
                }
                else {
                    productname = c.getString(c.getColumnIndexOrThrow("productName"));
                    categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                    barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                    price = c.getString(c.getColumnIndexOrThrow("price"));
                    sellingprice = c.getString(c.getColumnIndexOrThrow("sellingPrice"));
                    purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                    isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                    isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                    openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                    measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                    alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                    boost = c.getString(c.getColumnIndexOrThrow("boost"));
                    catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                    datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                    description = c.getString(c.getColumnIndexOrThrow("description"));
                    discount = c.getString(c.getColumnIndexOrThrow("discount"));
                    expiry = c.getString(c.getColumnIndexOrThrow("expiry_date"));
                    gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                    homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                    hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                    img = c.getString(c.getColumnIndexOrThrow("image"));
                    ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                    offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                    offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                    productid = c.getString(c.getColumnIndexOrThrow("productId"));
                    producttype = c.getString(c.getColumnIndexOrThrow("productType"));

                    quantity = c.getString(c.getColumnIndexOrThrow("quantity"));
                    String updated_time = c.getString(c.getColumnIndexOrThrow("updated_time"));
                    weight = c.getString(c.getColumnIndexOrThrow("weight"));





                    record.setBarcode(barcode);
                    record.setBoost(boost);
                    record.setAlertOnProductQuantity(alertonproductquantity);
                    record.setDatetime(datetime);
                    record.setDescription(description);
                    record.setCategoryId(categoryid);
                    record.setDiscount(discount);
                    record.setExpiryDate(expiry);
                    record.setGstPercent(gstpercent);
                    record.setHomeDelivery(homedelivery);
                    record.setHsn(hsn);
                    record.setImage(img);
                    record.setIsActive(isactive);
                    record.setIsAdded(isadded);
                    record.setIsMeasurable(ismeasurable);
                    record.setMeasureUnit(measureunit);
                    // Both the name and productName fields receive the same value.
                    record.setName(productname);
                    record.setOffer_present(offerpresent);
                    record.setOffer_product(offerproduct);
                    record.setOpenStock(openstock);
                    record.setProductCatelogId(catelogid);
                    record.setPrice(price);
                    record.setProductId(productid);
                    record.setProductType(producttype);
                    record.setProductName(productname);
                    record.setPurchaseprice(purchaseprice);
                    record.setQuantity(quantity);
                    record.setSellingPrice(sellingprice);
                    record.setShopId(shopid);
                    record.setWeight(weight);
                    record.setRouge(c.getString(c.getColumnIndexOrThrow("rouge")));
                }

                // keep only the rows that match the requested filter
                if(type.equals("all")) {
                    data1.add(record);
                }
    else         if(type.equals("lowInventry")) {
                            // Both quantity and the alert level must parse as numbers. A product
                            // is kept when its stock is at or below the alert level, so quantity 5
                            // with alert 5 counts as low.
                            if(Double.parseDouble(quantity)<=Double.parseDouble(alertonproductquantity)){
                                data1.add(record);
                            }
                }
                else         if(type.equals("inActive")){
                                if(isactive.equals("N")){

                                    data1.add(record);
                                }

                }
     else         if(type.equals("homeDeliveryOff")){
                                    if(homedelivery.equals("N")){

                                        data1.add(record);

                                    }

                    }
     else         if(type.equals("addedWhileBilling")){
                                        // Any isAdded value other than "N" counts as added while
                                        // billing, not only "Y".
                                        if(!isadded.equals("N")){

                                            data1.add(record);
                                        }

                        }

        else         if(type.equals("expiry")){
                                            // Plain string equality, so the request date and the
                                            // stored expiry_date must use exactly the same format.
                                            if(date.equals(expiry)){
                                                data1.add(record);
                                            }

                            }
     else         if(type.equals("damageProduct")){
                                                data1.add(record);

                                }
                c.moveToNext();
            }

        // Count is the number of rows the page query returned before the type filter, so it can be
        // larger than the number of records. For example, 30 rows fetched with 4 inactive gives
        // count 30 and 4 records under "inActive".
        response.setCount(c.getCount());
        response.setRecords(data1);
        response.setDateForExpiry(date);
        return response;
    }


    /**
     * Searches GRN entries by product name or barcode, returning the latest entry for each
     * matching barcode. The distributor and shop ids in the request do not filter the query.
     */
    public GrnPosProductResponse getProductFromGrnSearch(GrnPosProductRequest text){
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> data1 = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info info = text.getInfo();
        String name = info.getProductName();
        String barcode = info.getBarcode();
        String distributorid = info.getDistributorId();
        String shopid = info.getShopId();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql;
        String pattern;
        // latest GRN entry per barcode whose name or barcode matches the search text
        if (name != null) {
            // SQLite LIKE ignores case for ASCII letters by default. A % or _ typed in the search
            // text acts as a wildcard.
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE productName like ? GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            pattern = "%" + name + "%";
        } else {
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE barcode like ? GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            pattern = "%" + barcode + "%";
        }
        // The join keeps every grn row that shares a barcode's latest entryDate, so two entries on
        // the same latest date both come back.
        Cursor c = db.rawQuery(sql, new String[]{pattern});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record();
            record.setCess(c.getString(c.getColumnIndexOrThrow("cess")));
            record.setId(c.getInt(c.getColumnIndexOrThrow("transactionId")));
            record.setAlertOnProductQuantity(c.getInt(c.getColumnIndexOrThrow("alertOnProductQuantity")));
            // The stored quantity is exposed to callers as the record's count.
            record.setCount(c.getFloat(c.getColumnIndexOrThrow("quantity")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setDiscount(c.getString(c.getColumnIndexOrThrow("discount")));
            record.setDistributorId(c.getString(c.getColumnIndexOrThrow("distributorId")));
            record.setExp_time(c.getString(c.getColumnIndexOrThrow("exp_time")));
            record.setGst(c.getInt(c.getColumnIndexOrThrow("gst")));
            record.setHsnNo(c.getString(c.getColumnIndexOrThrow("hsnNo")));
            record.setMeasureUnit(c.getString(c.getColumnIndexOrThrow("measureUnit")));
            record.setMrp(c.getString(c.getColumnIndexOrThrow("mrp")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setRouge(c.getString(c.getColumnIndexOrThrow("rouge")));
            record.setPurchasePrice(c.getFloat(c.getColumnIndexOrThrow("purchasePrice")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setWeight(c.getString(c.getColumnIndexOrThrow("weight")));
            record.setProductType(c.getString(c.getColumnIndexOrThrow("productType")));
            data1.add(record);
            c.moveToNext();

        }
        GrnPosProductResponse responsedata = new GrnPosProductResponse();
        responsedata.setRecords(data1);
        return responsedata;
    }
    /**
     * Overwrites a product row's editable fields from the edit form data. Returns false only when
     * update reports -1.
     */
    public boolean updateProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info info){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        String measureunit = info.getMeasureUnit();
        // MeasureUnit, empId and rouge are written only when non-null, so a null keeps the stored
        // value. Every other field is written as given, and a null there stores NULL.
        if(measureunit!=null){
            contentValues.put("MeasureUnit",measureunit);
        }
        contentValues.put("productName",info.getProductName());
        contentValues.put("price",info.getPrice());
        contentValues.put("sellingPrice",info.getSellingPrice());
        contentValues.put("discount",info.getDiscount());
        contentValues.put("shopId",info.getShopId());
        contentValues.put("isMeasurable",info.getIsMeasurable());
        contentValues.put("openStock",info.getOpenStock());
        contentValues.put("weight",info.getWeight());
        contentValues.put("gstPercent",info.getGstPercent());
        contentValues.put("quantity",info.getQuantity());
        contentValues.put("purchaseprice",info.getPurchaseprice());
        if(info.getEmpId()!=null) {
            contentValues.put("empId", info.getEmpId());
        }
        contentValues.put("IsActive",info.getIsActive());
       contentValues.put("barcode",info.getBarcode());
        contentValues.put("categoryId",info.getCategoryId());
        Log.v("homeactivedatabase",info.getHomeDelivery());
        contentValues.put("homeDelivery",info.getHomeDelivery());
        contentValues.put("hsn",info.getHsn());
        if(info.getRouge()!=null){
            contentValues.put("rouge",info.getRouge());
        }

        // productId is set to the same value used to match productCatelogId in the update below.
        contentValues.put("productId",info.getProductId());


        // The row is found by productCatelogId equal to info.getProductId(), and the same value is
        // written into productId below. update returns the number of rows changed, so an id with
        // no row gives 0, and this method still returns true.
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{info.getProductId()});


        db.close();
        Log.v("updateresult",""+result);
        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }

    /**
     * Applies a goods receipt to the product whose productCatelogId equals id. Stock, tax,
     * category, alert level and expiry are replaced from the receipt.
     */
    public boolean updateProductfromgrn(GrnProductWithFree info,String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("quantity",info.getCount());
        contentValues.put("categoryId",info.getCategoryId());
        contentValues.put("gstPercent",info.getGst());
        contentValues.put("hsn",info.getHsnNo());
        contentValues.put("cess",info.getCess());
        // A goods receipt always marks the product active, whatever its previous state.
        contentValues.put("IsActive","Y");
        contentValues.put("alertOnProductQuantity",info.getAlertOnProductQuantity());
        contentValues.put("rouge",info.getRouge());
        contentValues.put("expiry_date",info.getExp_time());

  // Offer columns change only when isOffer is exactly "Y". Any other value, including null, leaves
  // the stored offer_present and offer_product as they were.
  if("Y".equals(info.getIsOffer())){
      contentValues.put("offer_present",info.getIsOffer());
      contentValues.put("offer_product",info.getIsOfferOnProduct());
  }


        // As in updateProduct, update reports rows changed, so only -1 maps to false. An unmatched
        // id returns true.
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{id});

        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }
    /**
     * Sets IsActive on the product with the given catalogue id and closes the database afterwards.
     */
    public boolean activeProduct(String active,String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsActive",active);
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{id});

        db.close();
        Log.v("updateresult",""+result);
        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }
    /**
     * Returns the quantity of the first product row whose productCatelogId equals id. The active
     * argument is not used, and a NULL quantity reads as 0.
     */
    public float getProductQuantity(String active,String id){
        SQLiteDatabase db = this.getReadableDatabase();
        float quantity = 0;
        // The query is not limited to the session shop, so the first matching row from any shop is
        // used.
        String sql = "Select quantity FROM product Where productCatelogId = ?";
        Cursor c = db.rawQuery(sql,new String[]{id});
        c.moveToFirst();
        if(c!=null){
            quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
        }
        return quantity;

    }
}
