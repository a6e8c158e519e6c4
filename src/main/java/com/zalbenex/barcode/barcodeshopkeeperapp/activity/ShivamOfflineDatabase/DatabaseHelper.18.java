package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetailGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArrayGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * SQLite helper that holds per-shop printer settings and builds sales reports from the JSON kept
 * in each order's raw column.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Supplies the shop id for both report queries and must be set before either report method is
     * called.
     */
    UserSessions userSessions;

    // Creates the printer row for the shop if missing, then returns the stored settings
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record insert_Printer_setting(ShopContactOnReceiptRequest request)
    {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record response = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info info = request.getInfo();
        SQLiteDatabase db = this.getWritableDatabase();
        String contact;
        // When the request has no first contact, the new row gets a fixed placeholder number.
        if(info.getContact1() == null)
        {
            contact = "9999999999";
        }
        else {
            contact = info.getContact1();
        }
        String shopId = String.valueOf(info.getShopId());
        Cursor cc = db.rawQuery("SELECT * FROM printer Where shopId=?", new String[]{shopId});
        // A printer row is inserted only when the shop has none, so each shop keeps a single row.
        // Only shopId and contact1 are written here.
        if(cc.getCount() == 0)
        {
            String sql = "INSERT  INTO printer(shopId,contact1) VALUES(? , ?) ";
            db.execSQL(sql, new Object[]{shopId, contact});
        }
        String sql2 = "SELECT * From printer WHERE shopId=? ";
        Cursor c = db.rawQuery(sql2, new String[]{shopId});
        // A row for this shop is guaranteed by the insert above, so the first row can be read
        // directly.
        c.moveToFirst();
        response.setAddressFlag(c.getString(c.getColumnIndexOrThrow("address_flag")));
        response.setComposition(c.getString(c.getColumnIndexOrThrow("composition")));
        response.setBillTagFlag(c.getString(c.getColumnIndexOrThrow("billTag_flag")));
        response.setContact1(c.getString(c.getColumnIndexOrThrow("contact1")));
        response.setContact2(c.getString(c.getColumnIndexOrThrow("contact2")));
        response.setContactFlag(c.getString(c.getColumnIndexOrThrow("contact_flag")));
        response.setFooterOne(c.getString(c.getColumnIndexOrThrow("footerOne")));
        response.setFooterOneOnOff(c.getString(c.getColumnIndexOrThrow("footerOneOnOff")));
        response.setFooterThree(c.getString(c.getColumnIndexOrThrow("footerThree")));
        response.setFooterThreeOnOff(c.getString(c.getColumnIndexOrThrow("footerThreeOnOff")));
        response.setFooterTwo(c.getString(c.getColumnIndexOrThrow("footerTwo")));
        response.setFooterTwoOnOff(c.getString(c.getColumnIndexOrThrow("footerTwoOnOff")));
        response.setFssaiNoFlag(c.getString(c.getColumnIndexOrThrow("fssaiNo_flag")));
        response.setGstnoFlag(c.getString(c.getColumnIndexOrThrow("gstno_flag")));
        response.setKot_print(c.getString(c.getColumnIndexOrThrow("kot_print")));
        response.setMrpFlag(c.getString(c.getColumnIndexOrThrow("mrp_flag")));
        response.setPnameWrapFlag(c.getString(c.getColumnIndexOrThrow("pname_wrap_flag")));
        response.setPolicyFlag(c.getString(c.getColumnIndexOrThrow("policy_flag")));
        response.setSpFlag(c.getString(c.getColumnIndexOrThrow("sp_flag")));
        response.setThankyouMsg(c.getString(c.getColumnIndexOrThrow("thankyou_msg")));
        response.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
        response.setPrintGst(c.getString(c.getColumnIndexOrThrow("printGst")));
        response.setTncContent(c.getString(c.getColumnIndexOrThrow("tnc_content")));
        response.setYousavedFlag(c.getString(c.getColumnIndexOrThrow("yousaved_flag")));
        response.setPrinter_type(c.getString(c.getColumnIndexOrThrow("printer_type")));
        return response;
    }

    /**
     * Sets one printer column for a shop. field is used directly as the column name.
     */
    public boolean update_Printer_Setting(String shopId, String field, String value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        long result = db.update("printer", contentValues, "shopId=?", new String[]{shopId});
        // A result of 0, meaning no row matched shopId, still counts as success.
        if(result == -1)
        {
            return false;
        }
        Log.v("valueupdated", "" + result);
        return true;
    }

    /**
     * Builds a best-seller list from recent purchased orders, ranked by total quantity sold.
     */
    public TopSellingProductsResponse getTopSellingProducts() {
        long startTime=System.currentTimeMillis();
        TopSellingProductsResponse response = new TopSellingProductsResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only purchased orders from the last 10 days are read, newest first, capped at 30 orders.
        // SQLite's date('now') is in UTC, so the day window is counted in UTC.
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status = 'purchased' AND date(time) >= date('now', '-10 days') ORDER BY time DESC LIMIT 30";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();
        Log.v("sizeoh", "" + c.getCount());
        // Quantities are summed per product id across all fetched orders. If pid A has 2 in one
        // order and 3 in another, the total is 5.
        HashMap<String, Float> map = new HashMap<String, Float>();
        // When no order matches, the cursor starts after the last row. The loop is skipped and the
        // response carries an empty list.
        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", "" + rawdata.length());
            Gson gson = new Gson();
             Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type);
            List<CartProduct> cartProductList  = info.getProduct();
             for(int i=0;i< cartProductList.size();i++)
            {
                CartProduct cartProduct = cartProductList.get(i);
                String pid = cartProduct.getPid();
                float quantity = cartProduct.getQuantity();
                Log.v("pidis ", pid);
                if(map.containsKey(pid))
                {
                    float temp = map.get(pid);
                    quantity += temp;
                }
                 map.put(pid,quantity);

            }
            c.moveToNext();
        }
        List<ProductDetail> productlist = new ArrayList<>();
        Log.v("map2 ", ""+map.size());
        // Entries are sorted by quantity, highest first. Collecting into a LinkedHashMap keeps
        // that order through the loop below. Keys are already unique, so the merge function never
        // runs.
        HashMap<String, Float> sorted = map
                .entrySet()
                .stream()
                .sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
                .collect(
                        Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                                (e1, e2) -> e2, LinkedHashMap::new));
        for (Map.Entry<String, Float> entry : sorted.entrySet()) {
            // One product lookup runs per distinct product id, in descending order of quantity
            // sold.
            ProductDetail product = getProductbyCatelogid(entry.getKey());
                product.setTotalQuantitySold(entry.getValue());
                Log.v("printmax", entry.getKey() + " " + String.valueOf(entry.getValue()) + " ");
                productlist.add(product);
        }
        response.setProductDetail(productlist);
        long endTime=System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(endTime-startTime));
        return response;
    }

    /**
     * Builds a monthly sales report grouped by GST rate, with returned items deducted from sales
     * at the same rate.
     */
    public SalesReportGstResponse getSalesbyGst(RequestSalesReport inforequest)
    {
        long startTime=System.currentTimeMillis();
    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info  inforequeset = inforequest.getInfo();
        inforequeset.getRouge();
        String invoicedate = inforequeset.getInvoiceDate();
        String date = inforequeset.getDate();
        SalesReportGstResponse response = new SalesReportGstResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate = simpleDateFormat.format(new Date());
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
        String timePrefix;
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // The month prefix is chosen in priority order. An invoice date is cut to its first 7
        // characters, yyyy-MM, and throws if it is shorter. Otherwise the date is used exactly as
        // given. If neither is set, the current month is used.
        if(invoicedate!=null)
        {
            invoicedate = invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix = invoicedate;
        }
        else if(date!=null)
        {
            timePrefix = date;
        }
        else
        {
            timePrefix = cdate;
        }
        // LIKE with a trailing % matches every order whose time text starts with the chosen
        // prefix.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix + "%"});
        c.moveToFirst();
        Log.v("sizeoh", "" + c.getCount());
        // Sold totals by GST rate in map, returned totals in nmap
        TreeMap<String,Object> map = new TreeMap<>();
        TreeMap<String,Object> nmap = new TreeMap<>();
        while(!c.isAfterLast())
        {
            // Each order's raw column holds the cart as JSON, which is parsed into the checkout
            // Info model to reach its products.
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+ rawdata.length()+" "+rawdata);
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type);
            List<CartProduct> cartProductList  = info.getProduct();
            for(int i=0;i< cartProductList.size();i++)
            {
                CartProduct cartProduct = cartProductList.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive inclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive notInclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive();
                cartProduct.getPid();
                // Quantity is converted to double through its text form.
                double quantity = (Double.valueOf(String.valueOf(cartProduct.getQuantity())));
                double sp = (Double.parseDouble(cartProduct.getSellingPrice()));
                // sp, mrp and cess become line totals: a unit sp of 50 with quantity 3 gives 150.
                sp = sp*quantity;
                double mrp = (Double.parseDouble(cartProduct.getPrice())*quantity);
                double cess = (cartProduct.getCessAmount()*quantity);
                // The rate is truncated to a whole number and made positive, so 12.5 groups under
                // "12" and -5 groups under "5".
                int gst = (int) cartProduct.getGst_percentage();
                if(gst < 0) gst = gst *-1;
                System.out.println("printsellss "+cess+" "+cartProduct.getSellingPrice()+"gst "+gst);
                Log.v("pidop"," "+ cartProduct.getSellingPrice()+" "+cartProduct.getProductName()+" "+cartProduct.getTransection_type());
                // Only a transaction type of "sell" (any case) counts toward sales. Every other
                // type is collected in nmap as a return.
                if(cartProduct.getTransection_type().equalsIgnoreCase("sell"))
                {
                    if(gst > 0)
                    {
                        inclusive.setGst(gst);
                        inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        inclusive.setMrp(mrp);
                        inclusive.setSp(sp);
                        inclusive.setQuantity(quantity);
                        inclusive.setGrandTotal(sp);
                        inclusive.setCess_amount(cess);
                    }
                    else {
                        notInclusive.setGst(0);
                        notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        notInclusive.setMrp(mrp);
                        notInclusive.setSp(sp);
                        notInclusive.setQuantity(quantity);
                        notInclusive.setGrandTotal(sp);
                        notInclusive.setCess_amount(cess);
                    }
                    Log.v("pidop ", cartProduct.getSellingPrice() + " " + cartProduct.getProductName());
                    // Each line gets new objects that carry the earlier running total for its
                    // rate, then replace the map entry. Quantity, sp, mrp, cess and grand total
                    // are summed. Discount keeps the value from the latest line only.
                    if(map.containsKey("0") && gst == 0 )
                    {
                        // Key "0" only ever holds a NotInclusive and every other key only an
                        // Inclusive. The casts here and in the final loop depend on that split
                        // being kept.
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive nottemp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive)  map.get("0");
                        notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                        notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                        notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                        notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                        notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                        Log.v("pidism ", gst + " " + notInclusive.getSp() + " " + notInclusive.getQuantity());
                        map.put("0", notInclusive);
                    } else if (map.containsKey(String.valueOf(gst)) && gst > 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) map.get(String.valueOf(gst));
                        inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                        inclusive.setSp(inclusive.getSp()+temp.getSp());
                        inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                        inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                        inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());

                        Log.v("pidism ",  gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                        map.put(String.valueOf(gst), inclusive);
                    }
                    else if(gst == 0) {
                        map.put(String.valueOf(gst), notInclusive);
                    }
                    else {
                        map.put(String.valueOf(gst), inclusive);
                    }
                }
                else {
                    if(gst > 0)
                    {
                        inclusive.setGst(gst);
                        inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        inclusive.setMrp(mrp);
                        inclusive.setSp(sp);
                        inclusive.setQuantity(quantity);
                        inclusive.setGrandTotal(sp);
                        inclusive.setCess_amount(cess);
                    }
                    else {
                        notInclusive.setGst(0);
                        notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        notInclusive.setMrp(mrp);
                        notInclusive.setSp(sp);
                        notInclusive.setQuantity(quantity);
                        notInclusive.setGrandTotal(sp);
                        notInclusive.setCess_amount(cess);
                    }

                    if(nmap.containsKey("0") && gst == 0)
                    {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive nottemp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive)  nmap.get("0");
                        notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                        notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                        notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                        notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                        notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                        Log.v("pidisn ",gst+" "+ notInclusive.getSp() + " " + notInclusive.getQuantity());
                        nmap.put("0",notInclusive);
                    }
                    else if (nmap.containsKey(String.valueOf(gst)) && gst > 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) nmap.get(String.valueOf(gst));
                        inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                        inclusive.setSp(inclusive.getSp()+temp.getSp());
                        inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                        inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                        inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                        Log.v("pidisn ", gst + " " + inclusive.getSp() + " " + inclusive.getQuantity());
                        nmap.put(String.valueOf(gst),inclusive);
                    }
                    else if(gst == 0) {
                        nmap.put(String.valueOf(gst), notInclusive);
                    }
                    else {
                        nmap.put(String.valueOf(gst), inclusive);
                    }
                }
            }
            c.moveToNext();
        }
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive>  ilist = new ArrayList<>();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive> nlist = new ArrayList<>();
        // Calling map.put on a key that already exists does not change the TreeMap's structure, so
        // updating entries inside this loop does not break the iteration.
        for(Map.Entry<String,Object> entry : map.entrySet())
        {
            // Subtract returned totals of the same GST rate from the sold totals
            if(nmap.containsKey(entry.getKey()))
            {
                if(entry.getKey().equals("0"))
                {
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive current  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) entry.getValue();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive other  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) nmap.get(entry.getKey());
                    current.setQuantity(current.getQuantity()-other.getQuantity());
                    current.setSp(current.getSp()-other.getSp());
                    current.setMrp(current.getMrp()-other.getMrp());
                    current.setGrandTotal(current.getGrandTotal()-other.getGrandTotal());
                    current.setCess_amount(current.getCess_amount()-other.getCess_amount());
                    map.put((String) entry.getKey(), current);
                }
                else {
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive current  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) entry.getValue();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive other  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) nmap.get(entry.getKey());
                    current.setQuantity(current.getQuantity()-other.getQuantity());
                    current.setSp(current.getSp()-other.getSp());
                    current.setMrp(current.getMrp()-other.getMrp());
                    current.setGrandTotal(current.getGrandTotal()-other.getGrandTotal());
                    current.setCess_amount(current.getCess_amount()-other.getCess_amount());
                    map.put((String) entry.getKey(), current);
                }
            }
            if(entry.getKey().equals("0"))
            {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) entry.getValue();
                temp.setGstAmount(0.0);
                // For the zero rate, the whole selling total is taxable and the grand total is
                // reset to match it.
                temp.setTaxable_amount(temp.getSp());
                temp.setGrandTotal(temp.getSp());
                nlist.add(temp);
            }
            else {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) entry.getValue();
                double sp = temp.getSp();
                double gst=  temp.getGst();
                // Tax is worked back out of a tax-inclusive price. For sp 118 at 18%, the divisor
                // is 1.18, the taxable amount is 100 and the GST amount is 18.00. Only the GST
                // amount is rounded to two places; the taxable amount keeps full precision.
                gst = (gst/100)+1;
                double taxableamount = sp/gst;
                DecimalFormat form = new DecimalFormat("0.00");
                double nsp = sp -taxableamount;
                System.out.println("nsp "+nsp+" "+taxableamount+" "+gst);
                temp.setGstAmount(Double.parseDouble(form.format(nsp)));
                temp.setTaxable_amount(taxableamount);
                ilist.add(temp);
            }
        }
        ProductWiseArrayGst productWisegst = new ProductWiseArrayGst();
        productWisegst.setInclusive(ilist);
        productWisegst.setNotInclusive(nlist);
        OrderDetailGst orderDetailGst = new OrderDetailGst();
        orderDetailGst.setProductWiseArray(productWisegst);
        response.setOrderDetail(orderDetailGst);
        // The overall total is always reported as 0. Amounts are only given per rate.
        response.setTotal_price((double) 0);
        long endTime=System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(endTime-startTime)+" "+map.size());
        return response;
    }


}
