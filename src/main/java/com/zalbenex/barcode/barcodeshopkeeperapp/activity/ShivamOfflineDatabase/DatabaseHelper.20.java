package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds sales reports grouped by category and by HSN code from stored orders.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Must be set before any report runs. It supplies the shop id that limits every query to one
     * shop.
     */
    UserSessions userSessions;

    /**
     * Category-wise sales for one rouge. Lines whose rouge equals the request's are netted per
     * category id over the chosen period, then named and totalled.
     */
    public SaleReportResponse getRougeSalesbyCategory(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String rouge,invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();
        rouge = inforequest.getRouge();

         invoicedate = inforequest.getInvoiceDate();
         date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        // The current month in the device's default time zone, used when neither date is given.
        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            // Cuts the invoice date to its first seven characters ("yyyy-MM-dd" becomes "yyyy-MM")
            // so the LIKE prefix matches the whole month. A value shorter than seven characters
            // throws StringIndexOutOfBoundsException.
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            // The date is used as given, so a full day selects that day and a "yyyy-MM" value
            // selects that month.
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }
        Cursor c = db.rawQuery(query, args);
        // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped.
        // The report then has an empty list and a total of 0.
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // TreeMap keeps entries ordered by category id as a string, so "10" comes before "9". It
        // throws NullPointerException if a product has a null category id.
        Map<String, Object> map = new TreeMap<>();


        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            // Each stored "raw" value must be JSON for a checkout Info with a non-null product
            // list.
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();
            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                if(cartProduct.getRouge()!=null){
                    // A null rouge in the request matches no product, because equals(null) is
                    // false. The report is then empty.
                    if(cartProduct.getRouge().equals(rouge)){
                        System.out.println("rougev"+cartProduct.getRouge());
                        ProductWiseArray pa = new ProductWiseArray();
                        String catid = cartProduct.getCategoryId();
                        double sp;
                        double quantity;
                        // Returned items count with a negative quantity
                        if(
                                cartProduct.getTransection_type().equalsIgnoreCase("return")
                        ){
                            // The transaction type must not be null, or equalsIgnoreCase throws
                            // NullPointerException.
                            quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                        }
                        else {
                            quantity = Double.valueOf(cartProduct.getQuantity());
                        }
                        sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                        cartProduct.getHsn_number();
                        // The cast truncates, so 12.5 is reported as 12.
                        int gst = (int) cartProduct.getGst_percentage();

                        pa.setGst(String.valueOf(gst));
                        pa.setCatergory(catid);
                        pa.setQty(quantity);
                        pa.setSp(String.valueOf(sp));
                        System.out.println("printsell"+cartProduct.getTransection_type());

                        // Add up the entries of the same category
                        if(map.containsKey(catid)){
                            ProductWiseArray tmp = (ProductWiseArray) map.get(catid);
                            // Only the selling total and quantity carry over when a category
                            // repeats. The new entry replaces the stored one, so its GST is the
                            // last line's. Example: 3 sold at 10 and 1 returned at 10 gives 30 and
                            // -10, stored as sp 20 and qty 2.
                            pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                            double q = tmp.getQty();

                            q+=pa.getQty();
                            pa.setQty(q);
                        }
                        map.put(catid,pa);
                        System.out.println("catID "+pa.getSp());
                    }
                }

            }
            c.moveToNext();
        }
        double grandtotal = 0;



        List<ProductWiseArray> plist = new ArrayList<>();
        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            // The grand total is the net of sales minus returns, summed after grouping.
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            // The category id is swapped for its name only after grouping, so categories are still
            // merged by id.
            String name = getCategoryNameByid(productWiseArray.getCatergory());
            productWiseArray.setCatergory(name);

            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
         long b = System.currentTimeMillis();
         System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
         return response;


    }



    /**
     * Product-wise sales with HSN, GST and cess for all products of the period. The rouge in the
     * request plays no part in the filter.
     */
    public SaleReportResponse getSalesbyHsn(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();

        inforequest.getRouge();

        invoicedate = inforequest.getInvoiceDate();
        date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }

        Cursor c = db.rawQuery(query, args);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // Keyed by product catalog id, not by HSN, so two products sharing an HSN stay as separate
        // rows. A null product id throws NullPointerException in the TreeMap.
        Map<String, Object> map = new TreeMap<>();
        double grandtotal = 0;

        List<ProductWiseArray> plist = new ArrayList<>();

        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();

            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                ProductWiseArray pa = new ProductWiseArray();

                double sp;
                double quantity;
                // Returned items count with a negative quantity
                if(
                        cartProduct.getTransection_type().equalsIgnoreCase("return")
                ){
                    quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                }
                else {
                    quantity = Double.valueOf(cartProduct.getQuantity());
                }
                sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                String pid = cartProduct.getProductCatelogId();
                String hssn = getHsnfrompid(pid);
                // Products without a known HSN are reported under "0" instead of null.
                if(hssn==null){
                    hssn = "0";
                }
                System.out.println("hssn"+hssn);

                // Math.round rounds half up, so 12.5 becomes 13, unlike the truncating cast in the
                // category report.
                pa.setGst(String.valueOf(Math.round(cartProduct.getGst_percentage())));
                pa.setHsn(hssn);
                pa.setQty(quantity);
                pa.setSp(String.valueOf(sp));
                pa.setCess(String.valueOf(cartProduct.getCessAmount()));
                pa.setTransaction(cartProduct.getTransection_type());
                pa.setPid(pid);
                System.out.println("printhsnn"+cartProduct.getTransection_type()+cartProduct.getCessAmount());

                // Add up the entries of the same product
                if(map.containsKey(pid)){
                    ProductWiseArray tmp = (ProductWiseArray) map.get(pid);
                    // Only sp and qty accumulate here. GST, HSN, cess and transaction type come
                    // from the last line seen for this product id, so cess is not summed.
                    pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                    double q = tmp.getQty();

                    q+=pa.getQty();
                    pa.setQty(q);
                }
                map.put(pid,pa);
                System.out.println("hsnno"+pa.getSp());

            }
            c.moveToNext();
        }



        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            System.out.println("hsssnnn"+productWiseArray.getHsn()+" "+productWiseArray.getCess());
            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;


    }

    /**
     * Like getSalesbyHsn, but only products whose rouge equals the request's are counted.
     */
    public SaleReportResponse getRougeSalesbyHsn(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String rouge,invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();
        rouge = inforequest.getRouge();

        invoicedate = inforequest.getInvoiceDate();
        date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }
        Cursor c = db.rawQuery(query, args);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // Grouping is by product catalog id in string order. Rows with a null id throw
        // NullPointerException.
        Map<String, Object> map = new TreeMap<>();


        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();
            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                if(cartProduct.getRouge()!=null){
                    if(cartProduct.getRouge().equals(rouge)){
                        ProductWiseArray pa = new ProductWiseArray();
                        double sp;
                        double quantity;
                        // Returned items count with a negative quantity
                        if(
                                cartProduct.getTransection_type().equalsIgnoreCase("return")
                        ){
                            quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                        }
                        else {
                            quantity = Double.valueOf(cartProduct.getQuantity());
                        }
                        sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                        String pid = cartProduct.getProductCatelogId();
                        String hssn = getHsnfrompid(pid);
                        if(hssn==null){
                            hssn = "0";
                        }
                        System.out.println("hssn"+hssn);

                        // GST is kept unrounded here, so 12.5 stays "12.5".
                        pa.setGst(String.valueOf(cartProduct.getGst_percentage()));
                        pa.setHsn(hssn);
                        pa.setQty(quantity);
                        pa.setSp(String.valueOf(sp));
                        pa.setCess(String.valueOf(cartProduct.getCessAmount()));
                        pa.setTransaction(cartProduct.getTransection_type());
                        pa.setPid(pid);
                        System.out.println("printhsn"+cartProduct.getTransection_type());

                        // Add up the entries of the same product
                        if(map.containsKey(pid)){
                            ProductWiseArray tmp = (ProductWiseArray) map.get(pid);
                            // As in the unfiltered report, sp and qty are summed, while GST, cess
                            // and transaction type are taken from the last matching line for this
                            // product id.
                            pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                            double q = tmp.getQty();

                            q+=pa.getQty();
                            pa.setQty(q);
                        }
                        map.put(pid,pa);
                        System.out.println("hsnno"+pa.getSp());

                    }
                }

            }
            c.moveToNext();
        }
        double grandtotal = 0;



        List<ProductWiseArray> plist = new ArrayList<>();
        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            System.out.println("hsssn"+productWiseArray.getHsn());

            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;


    }

}
