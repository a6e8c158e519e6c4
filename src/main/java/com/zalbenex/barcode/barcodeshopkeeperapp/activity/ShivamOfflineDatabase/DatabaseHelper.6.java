package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Field;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import java.util.ArrayList;

/**
 * SQLite helper for the shop's offline product data. These methods read and write
 * product rows: inserting products, looking them up by category, catalogue id,
 * name or barcode, and building the response objects from the query results.
 */
public class DatabaseHelper  extends SQLiteOpenHelper {

    /**
     * This supplies the current shop id that scopes most queries. It must be set before any method
     * that reads it is called.
     */
    UserSessions userSessions;

    /**
     * Returns the Name of the category with the given id.
     */
    public String getCategoryNameByid(String id) {
        SQLiteDatabase database = getReadableDatabase();
        String selectquery="SELECT Name FROM category WHERE categoryId=?";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(id)});

        // The category id must exist. With no matching row the cursor has no current row and
        // getString throws.
        cursor.moveToFirst();
        String name=cursor.getString(cursor.getColumnIndexOrThrow("Name"));
        return  name;
    }


    /**
     * Inserts one product row built from the upload Info and reports whether the insert succeeded.
     */
    public  boolean addProduct(Info info){

        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put("productName",info.getProductName());
        // Null fields are left out of ContentValues, so those columns take the table's default
        // value instead of being written as NULL.
        if (info.getMeasureUnit()!=null)
            contentValues.put("MeasureUnit",info.getMeasureUnit());
        contentValues.put("price",info.getPrice());
        contentValues.put("sellingPrice",info.getSellingPrice());
        if (info.getDiscount()!=null)
            contentValues.put("discount",info.getDiscount());
        contentValues.put("shopId",info.getShopId());
        if (info.getIsMeasurable()!=null)
            contentValues.put("isMeasurable",info.getIsMeasurable());
        if (info.getOpenStock()!=null)
            contentValues.put("openStock",info.getOpenStock());
        if (info.getWeight()!=null)
            contentValues.put("weight",info.getWeight());
        if (info.getGstPercent()!=null)
            contentValues.put("gstPercent",info.getGstPercent());
        if (info.getQuantity()!=null)
            contentValues.put("quantity",info.getQuantity());
        // A missing purchase price is stored as "0" rather than being left unset, so later reads
        // of purchaseprice get a value for rows added here.
        if (info.getPurchaseprice()!=null)
            contentValues.put("purchaseprice",info.getPurchaseprice());
        else
            contentValues.put("purchaseprice","0");
        if (info.getEmpId()!=null)
            contentValues.put("empId",info.getEmpId());
        if (info.getIsAdded()!=null)
            contentValues.put("isAdded",info.getIsAdded());
        contentValues.put("barcode",info.getBarcode());
        if (info.getCategoryId()!=null)
            contentValues.put("categoryId",info.getCategoryId());
        if (info.getHomeDelivery()!=null)
            contentValues.put("homeDelivery",info.getHomeDelivery());
        Log.v("homeactive",String.valueOf(info.getHomeDelivery()));
        if (info.getHsn()!=null)
            contentValues.put("hsn",info.getHsn());
        if (info.getRouge()!=null)
            contentValues.put("rouge",info.getRouge());
        if (info.getProductId()!=null)
            contentValues.put("productId",info.getProductId());

        // The insert yields -1 on error. The database is closed whether or not the row went in.
        long res=database.insert("product",null,contentValues);
        database.close();
        return res != -1;
    }

    /**
     * Wraps the newest catalogue id of the current shop in an InsertAddedProductResponse.
     */
    public InsertAddedProductResponse getlastAddedProductCateglogId() {
        SQLiteDatabase database = getReadableDatabase();
        // This picks the largest productCatelogId among the current shop's rows, taken here as the
        // most recently added one. At least one product must exist for the shop, because with no
        // row moveToFirst fails and getString throws.
        String selectquery="Select productCatelogId FROM product where shopId=? ORDER BY productCatelogId DESC LIMIT 1";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(userSessions.getUserShopId())});

        cursor.moveToFirst();
        String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
        InsertAddedProductResponse insertAddedProductResponse=new InsertAddedProductResponse();
        insertAddedProductResponse.setCatelogId(catelogid);
        return insertAddedProductResponse;
    }

    /**
     * Lists every product of one category for the shop named in the request, in whatever order
     * SQLite returns them. The shop comes from the request, not from the session.
     */
    public TopSellingProductsResponse getProductsbyCategory(TopSellingProductsRequest request) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info info=request.getInfo();
        ArrayList<ProductDetail> detailArrayList=new ArrayList<>();
        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE categoryId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(info.getCategoryId()),String.valueOf(info.getShopId())});
        Log.v("cursorsd",""+c.getCount());
        // An empty result leaves isAfterLast true, so the loop is skipped and an empty list is
        // returned.
        c.moveToFirst();
        while (!c.isAfterLast()){
            ProductDetail detail=new ProductDetail();
            String productCatelogId=c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            float quantity=c.getFloat(c.getColumnIndexOrThrow("quantity"));
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String categoryId=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String isactive=c.getString(c.getColumnIndexOrThrow("IsActive"));
            String gst=c.getString(c.getColumnIndexOrThrow("gstPercent"));
            String openstock=c.getString(c.getColumnIndexOrThrow("openStock"));
            String weight=c.getString(c.getColumnIndexOrThrow("weight"));
            String ismeasurable=c.getString(c.getColumnIndexOrThrow("isMeasurable"));
            String rouge=c.getString(c.getColumnIndexOrThrow("rouge"));
            String measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            float price=c.getFloat(c.getColumnIndexOrThrow("price"));
            String purchasepriece=c.getString(c.getColumnIndexOrThrow("purchaseprice"));
            float sellingprice=c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));


            // The product table supplies no sales figure, so the sold quantity is always 0 here.
            detail.setTotalQuantitySold(0F);
            detail.setCategoryId(categoryId);
            detail.setProductCatelogId(productCatelogId);
            detail.setBarcode(barcode);
            detail.setQuantityInStock(quantity);
            detail.setProductName(Productname);
            detail.setIsActive(isactive);
            detail.setGstPercent(gst);
            detail.setOpenStock(openstock);
            detail.setWeight(weight);
            detail.setIsMeasurable(ismeasurable);

            detail.setRouge(rouge);
            detail.setMeasureUnit(measureunit);
            detail.setPrice(price);
            detail.setPurchaseprice(purchasepriece);
            detail.setSellingPrice(sellingprice);
            detailArrayList.add(detail);

            c.moveToNext();

        }

        TopSellingProductsResponse response=new TopSellingProductsResponse();
        response.setProductDetail(detailArrayList);
        return  response;
    }

    /**
     * Looks up one product of the current shop by catalogue id.
     */
    public ProductDetail getProductbyCatelogid(String catelogId) {

        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE productCatelogId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(catelogId),String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsd",""+c.getCount());
        c.moveToFirst();
        ProductDetail detail=new ProductDetail();


        // When no row matches, an empty ProductDetail is returned rather than null. Callers must
        // check its fields, such as productCatelogId, to tell a miss from a hit. Only the first
        // row is used if several match.
        if (c.getCount()>0){

            String productCatelogId=c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            float quantity=c.getFloat(c.getColumnIndexOrThrow("quantity"));
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String categoryId=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String isactive=c.getString(c.getColumnIndexOrThrow("IsActive"));
            String gst=c.getString(c.getColumnIndexOrThrow("gstPercent"));
            String openstock=c.getString(c.getColumnIndexOrThrow("openStock"));
            String weight=c.getString(c.getColumnIndexOrThrow("weight"));
            String ismeasurable=c.getString(c.getColumnIndexOrThrow("isMeasurable"));
            String rouge=c.getString(c.getColumnIndexOrThrow("rouge"));
            String measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            float price=c.getFloat(c.getColumnIndexOrThrow("price"));
            String purchasepriece=c.getString(c.getColumnIndexOrThrow("purchaseprice"));
            float sellingprice=c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));


            detail.setTotalQuantitySold(0F);
            detail.setCategoryId(categoryId);
            detail.setProductCatelogId(productCatelogId);
            detail.setBarcode(barcode);
            detail.setQuantityInStock(quantity);
            detail.setProductName(Productname);
            detail.setIsActive(isactive);
            detail.setGstPercent(gst);
            detail.setOpenStock(openstock);
            detail.setWeight(weight);
            detail.setIsMeasurable(ismeasurable);

            detail.setRouge(rouge);
            detail.setMeasureUnit(measureunit);
            detail.setPrice(price);
            detail.setPurchaseprice(purchasepriece);
            detail.setSellingPrice(sellingprice);

        }

        return  detail;
    }

    /**
     * Builds a partial ProductDetail from the product lookup below. The hsn argument is used only
     * in the log line.
     */
    public ProductDetail getProductbyhsngst(String hsn, String gstPercent) {
        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE productCatelogId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(gstPercent),String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsd",""+c.getCount()+" "+hsn+" "+gstPercent);
        c.moveToFirst();
        ProductDetail detail=new ProductDetail();


        // With no match the returned detail is empty. With a match, only the product name and
        // measure unit are filled in.
        if (c.getCount()>0){
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String Measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            System.out.println("unitedd "+c.getString(c.getColumnIndexOrThrow("hsn"))+" "+c.getString(c.getColumnIndexOrThrow("gstPercent")));
            detail.setProductName(Productname);
            detail.setMeasureUnit(Measureunit);

        }

        return  detail;
    }

    /**
     * Inserts a product received from a GRN under the current shop. The id, when present, is
     * stored as the empId.
     */
    public boolean addProductfromgrn(GrnProductWithFree pl, String id) {

        SQLiteDatabase db=getWritableDatabase();
        // prices rounded to two decimals
        double mrpfinal= (double) Math.round(Double.parseDouble(pl.getMrp())*100)/100;
        double purchasepricefrom= (double) (Math.round(pl.getPurchasePrice().doubleValue()*100))/100;
        double sellingpricefrom= (double) (Math.round(Double.parseDouble(pl.getSellingPrice())*100))/100;

        ContentValues contentValues=new ContentValues();
        contentValues.put("cess",pl.getCess());
        contentValues.put("barcode",pl.getBarcode());
        contentValues.put("productName",pl.getProductName());
        contentValues.put("price",mrpfinal);
        contentValues.put("sellingPrice",sellingpricefrom);
        contentValues.put("shopId",userSessions.getUserShopId());
        if (pl.getGst()!=null)
            contentValues.put("gstPercent",pl.getGst());
        // A zero count leaves quantity out of the insert, so the column takes its table default
        // instead of 0.
        if (pl.getCount()!=0)
            contentValues.put("quantity",pl.getCount());
        contentValues.put("purchaseprice",purchasepricefrom);
        if (id!=null)
            contentValues.put("empId",id);
        if (pl.getCategoryId()!=null)
            contentValues.put("categoryId",pl.getCategoryId());
        // Products added from a GRN are always marked for home delivery and given product type
        // "None", whatever the GRN row holds.
        contentValues.put("homeDelivery","Y");
        if (pl.getRouge()!=null)
            contentValues.put("rouge",pl.getRouge());
        contentValues.put("productType","None");

        long res=db.insert("product",null,contentValues);

        // The insert returns -1 on failure, so true means a row was written.
        return res != -1;
    }

    /**
     * Returns the hsn of the first product row with this catalogue id.
     */
    public String getHsnfrompid(String productCatelogId) {
        SQLiteDatabase database = getReadableDatabase();
        String selectquery="Select hsn from product where productCatelogId=?";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(productCatelogId)});

        // The lookup is not limited to the current shop. It takes the first row with this
        // catalogue id, and it throws when there is none.
        cursor.moveToFirst();
        String hsn=cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
        return  hsn;
    }

    /**
     * Searches the current shop's products by name or barcode and returns every match as a Record.
     * An empty match gives an empty record list.
     */
    public ResponseProductBoth getProduct(RequestProductBoth data) {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> records=new ArrayList<>();
        Field fields=data.getInfo().getField();

        String shopid=userSessions.getUserShopId();
        String productname=fields.getName();
        String barcodenumber=fields.getValue();
        SQLiteDatabase db=getReadableDatabase();


        String query;
        String[] args;

        // The field name chooses the search mode. Only the exact string "productName" searches
        // names, and any other name falls through to the barcode search. The name must be
        // non-null, or equals throws.
        if (productname.equals("productName")){

            query="SELECT * FROM product WHERE productName like ? AND shopId=?";
            // Name lookup matches the text anywhere in productName, and SQLite LIKE ignores ASCII
            // case. A % or _ in the typed text is not escaped, so it acts as a wildcard.
            args=new String[]{"%"+barcodenumber+"%",String.valueOf(userSessions.getUserShopId())};
        }else{

            query="SELECT * FROM product WHERE barcode  like ? AND shopId=?";
            // Barcode lookup matches by suffix only, because the pattern has no trailing %. A
            // value of "4321" finds barcodes ending in 4321, so a typed tail of the barcode finds
            // the full code.
            args=new String[]{"%"+barcodenumber,String.valueOf(userSessions.getUserShopId())};
        }

        Cursor cursor=db.rawQuery(query,args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            String cess=cursor.getString(cursor.getColumnIndexOrThrow("cess"));
            String barcode=cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            String alertquantity=cursor.getString(cursor.getColumnIndexOrThrow("alertOnProductQuantity"));
            String boost=cursor.getString(cursor.getColumnIndexOrThrow("boost"));
            String categoryId=cursor.getString(cursor.getColumnIndexOrThrow("categoryId"));
            String cartminamount=cursor.getString(cursor.getColumnIndexOrThrow("cartMinAmount"));
            String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
            String datetime=cursor.getString(cursor.getColumnIndexOrThrow("datetime"));
            String description=cursor.getString(cursor.getColumnIndexOrThrow("description"));
            String discount=cursor.getString(cursor.getColumnIndexOrThrow("discount"));
            String empId=cursor.getString(cursor.getColumnIndexOrThrow("empId"));
            String expirydate=cursor.getString(cursor.getColumnIndexOrThrow("expiry_date"));
            String gst=cursor.getString(cursor.getColumnIndexOrThrow("gstPercent"));
            String homedelevery=cursor.getString(cursor.getColumnIndexOrThrow("homeDelivery"));
            String hsn=cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
            String image=cursor.getString(cursor.getColumnIndexOrThrow("image"));
            String isactive=cursor.getString(cursor.getColumnIndexOrThrow("IsActive"));
            String isadded=cursor.getString(cursor.getColumnIndexOrThrow("isAdded"));
            String ismeasurable=cursor.getString(cursor.getColumnIndexOrThrow("isMeasurable"));
            String measureunit=cursor.getString(cursor.getColumnIndexOrThrow("MeasureUnit"));
            String offerpresent=cursor.getString(cursor.getColumnIndexOrThrow("offer_present"));
            String offerproduct=cursor.getString(cursor.getColumnIndexOrThrow("offer_product"));
            String openstock=cursor.getString(cursor.getColumnIndexOrThrow("openStock"));
            String price=cursor.getString(cursor.getColumnIndexOrThrow("price"));
            String productid=cursor.getString(cursor.getColumnIndexOrThrow("productId"));
            String productname1=cursor.getString(cursor.getColumnIndexOrThrow("productName"));
            String producttype=cursor.getString(cursor.getColumnIndexOrThrow("productType"));
            String purchaseprice=cursor.getString(cursor.getColumnIndexOrThrow("purchaseprice"));
            String quantity=cursor.getString(cursor.getColumnIndexOrThrow("quantity"));
            String restrictquantity=cursor.getString(cursor.getColumnIndexOrThrow("restrictQty"));
            String rouge=cursor.getString(cursor.getColumnIndexOrThrow("rouge"));
            String sellingprice=cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice"));
            String shopid1=cursor.getString(cursor.getColumnIndexOrThrow("shopId"));
            String updatetime=cursor.getString(cursor.getColumnIndexOrThrow("updated_time"));
            String weight=cursor.getString(cursor.getColumnIndexOrThrow("weight"));
            String isimage=cursor.getString(cursor.getColumnIndexOrThrow("IsImage"));

            // The Record takes the row's own shopId, which equals the session shop because of the
            // query filter.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record  record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record(catelogid,shopid1,productid,
                    categoryId,
                    isactive,
                    homedelevery,
                    productname1,
                    barcode,
                    quantity,
                    price,
                    sellingprice,
                    discount,description,producttype,openstock,weight,ismeasurable,measureunit,image,isimage,boost,datetime,purchaseprice,gst,hsn,rouge);


            records.add(record);
            cursor.moveToNext();

        }
        ResponseProductBoth responseProductBoth=new ResponseProductBoth();
        responseProductBoth.setRecords(records);
        return  responseProductBoth;
    }

    /**
     * Searches the current shop's products for the POS by name, by barcode ending, or by exact
     * barcode. An empty match gives an empty product list.
     */
    public ProductResponse getProductInfo(RequestProduct text) {
        ProductResponse responseProduct=new ProductResponse();
        ArrayList<Product> data=new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info=text.getInfo();

        String shopid=userSessions.getUserShopId();
        String productname=info.getProductname();
        String barcodenumber=info.getBarcodelastdegit();
        String newbarcode=info.getBarcode();
        SQLiteDatabase db=getReadableDatabase();


        String query;
        String[] args;
        // A non-null product name wins over the last-digits barcode search, so the last digits are
        // ignored whenever a name is given. The block below can still replace both.
        if(productname!=null) {
             query = "SELECT * FROM product WHERE   shopId=? AND productName like ?";
             args = new String[]{String.valueOf(userSessions.getUserShopId()), "%" + productname + "%"};
                System.out.println("Namis" + productname);
        }
        else {
            query = "SELECT * FROM product WHERE   shopId=? AND barcode like ?";
            // This matches barcodes that end with the given digits, like the suffix search in
            // getProduct.
            args = new String[]{String.valueOf(userSessions.getUserShopId()), "%" + barcodenumber};
            System.out.println("Namis" + barcodenumber);
        }
        // an exact scanned barcode takes precedence over name / partial barcode search
        if (newbarcode!=null){
            // Only the full barcode is trimmed. Surrounding whitespace would break the exact =
            // match, while the LIKE patterns above tolerate none of it either.
            newbarcode=newbarcode.trim();
            System.out.println("Namis9" + newbarcode);
            query="SELECT * FROM product WHERE barcode =? AND shopId=?";
            args=new String[]{newbarcode,String.valueOf(userSessions.getUserShopId())};
            System.out.println("Namis" + newbarcode);
        }
        Cursor cursor=db.rawQuery(query,args);
        cursor.moveToFirst();
        System.out.println("mamisj "+cursor.getCount());
        System.out.println("Namis9" + newbarcode+""+cursor.getCount());
        while (!cursor.isAfterLast()){
            String cess=cursor.getString(cursor.getColumnIndexOrThrow("cess"));
            String barcode=cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            String alertquantity=cursor.getString(cursor.getColumnIndexOrThrow("alertOnProductQuantity"));
            String boost=cursor.getString(cursor.getColumnIndexOrThrow("boost"));
            String categoryId=cursor.getString(cursor.getColumnIndexOrThrow("categoryId"));
            String cartminamount=cursor.getString(cursor.getColumnIndexOrThrow("cartMinAmount"));
            String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
            String datetime=cursor.getString(cursor.getColumnIndexOrThrow("datetime"));
            String description=cursor.getString(cursor.getColumnIndexOrThrow("description"));
            // Discount, price, quantity and selling price are read as floats here, while
            // getProduct reads them as strings.
            float discount=cursor.getFloat(cursor.getColumnIndexOrThrow("discount"));
            String empId=cursor.getString(cursor.getColumnIndexOrThrow("empId"));
            String expirydate=cursor.getString(cursor.getColumnIndexOrThrow("expiry_date"));
            String gst=cursor.getString(cursor.getColumnIndexOrThrow("gstPercent"));
            String homedelevery=cursor.getString(cursor.getColumnIndexOrThrow("homeDelivery"));
            String hsn=cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
            String image=cursor.getString(cursor.getColumnIndexOrThrow("image"));
            String isactive=cursor.getString(cursor.getColumnIndexOrThrow("IsActive"));
            String isadded=cursor.getString(cursor.getColumnIndexOrThrow("isAdded"));
            String ismeasurable=cursor.getString(cursor.getColumnIndexOrThrow("isMeasurable"));
            String measureunit=cursor.getString(cursor.getColumnIndexOrThrow("MeasureUnit"));
            String offerpresent=cursor.getString(cursor.getColumnIndexOrThrow("offer_present"));
            String offerproduct=cursor.getString(cursor.getColumnIndexOrThrow("offer_product"));
            String openstock=cursor.getString(cursor.getColumnIndexOrThrow("openStock"));
            float price=cursor.getFloat(cursor.getColumnIndexOrThrow("price"));
            String productid=cursor.getString(cursor.getColumnIndexOrThrow("productId"));
            String productname1=cursor.getString(cursor.getColumnIndexOrThrow("productName"));
            String producttype=cursor.getString(cursor.getColumnIndexOrThrow("productType"));
            String purchaseprice=cursor.getString(cursor.getColumnIndexOrThrow("purchaseprice"));
            float quantity=cursor.getFloat(cursor.getColumnIndexOrThrow("quantity"));
            String restrictquantity=cursor.getString(cursor.getColumnIndexOrThrow("restrictQty"));
            String rouge=cursor.getString(cursor.getColumnIndexOrThrow("rouge"));
            float sellingprice=cursor.getFloat(cursor.getColumnIndexOrThrow("sellingPrice"));
            String shopid1=cursor.getString(cursor.getColumnIndexOrThrow("shopId"));
            String updatetime=cursor.getString(cursor.getColumnIndexOrThrow("updated_time"));
            String weight=cursor.getString(cursor.getColumnIndexOrThrow("weight"));
            String isimage=cursor.getString(cursor.getColumnIndexOrThrow("IsImage"));

            // The session shop id is passed instead of the row's shopId column. Both are equal
            // because the query filters on shopId.
            Product  record=new Product(catelogid,
                    shopid,
                    productid,
                    categoryId,
                    isactive,
                    homedelevery,
                    productname1,
                    barcode,
                    quantity,
                    price,
                    sellingprice,
                    discount,description,producttype,openstock,weight,ismeasurable,measureunit,image,isimage,boost,datetime,gst,alertquantity,purchaseprice,isadded,hsn,rouge,offerproduct,offerpresent);


            data.add(record);
            cursor.moveToNext();

        }
        responseProduct.setProducts(data);
        return  responseProduct;
    }
}
