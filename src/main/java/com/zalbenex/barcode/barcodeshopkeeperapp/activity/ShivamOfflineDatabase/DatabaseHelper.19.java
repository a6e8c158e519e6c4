package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetailGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArrayGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SQLite helper class for the offline shop database. Builds sales reports from stored
 * orders, grouped by GST rate or by category.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    UserSessions userSessions;
    /**
     * Builds the GST-wise sales report for one rouge and month. Sales and returns are summed per
     * rate in separate maps, then netted and split into tax-inclusive and zero-rate lists.
     */
    public SalesReportGstResponse getRougeSalesbyGst(RequestSalesReport mSaleRequest){
        long a = System.currentTimeMillis();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = mSaleRequest.getInfo();
        String rouge = inforequest.getRouge();
        String invoicedate = inforequest.getInvoiceDate();
        String date = inforequest.getDate();
        SalesReportGstResponse response = new SalesReportGstResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate=simpleDateFormat.format(new Date());
        String timePrefix;
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Precedence is invoice date, then date, then the current month. The invoice date is cut
        // to "yyyy-MM", so it needs at least 7 characters, and the whole month is matched. The
        // date is used as given, so it may be a month or a day prefix.
        if(invoicedate!=null) {
            invoicedate=invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix=invoicedate;
        }
        else if(date!=null){
            timePrefix=date;
        }
        else{
            timePrefix=cdate;
        }
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') " +
                "AND time like ? ORDER BY time DESC";
        // The LIKE prefix only works while `time` is stored as text beginning with "yyyy-MM".
        // userSessions must be assigned before either report method runs.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix+"%"});
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // empty lists are returned.
        c.moveToFirst();
        Log.v("sizeoh", ""+c.getCount());
        TreeMap<String, Object> map = new TreeMap<>();
        TreeMap<String,Object> nmap=new TreeMap<>();
        while (c.isAfterLast() == false) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", ""+rawdata.length());
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            // Each order row holds its checkout Info as JSON in `raw`. getProduct() must not be
            // null.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type1);
            List<CartProduct> product = info.getProduct();
            for(int i=0;i<product.size();i++){
                CartProduct cartProduct = product.get(i);
                Inclusive inclusive = new Inclusive();
                NotInclusive notInclusive=new NotInclusive();
                String pid = cartProduct.getPid();
                double quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity()));
                // Line totals are unit values times quantity. For example, a selling price of "50"
                // with quantity 3 gives sp 150.
                double sp=Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                double mrp=Double.parseDouble(cartProduct.getPrice())*quantity;
                double cess=cartProduct.getCessAmount()*quantity;
                int gst=(int)cartProduct.getGst_percentage();
                // A negative rate is flipped so that sales and returns at the same rate share one
                // key.
                if(gst<0)
                    gst=gst*-1;
                System.out.println("printsell"+cartProduct.getTransection_type()+" "+cartProduct.getRouge());
                // Only lines whose rouge equals the requested one are counted, and a line with a
                // null rouge is skipped. If the requested rouge is null, no line matches and the
                // report is empty.
                if(cartProduct.getRouge()!=null && cartProduct.getRouge().equals(rouge)){
                    System.out.println("rougev"+cartProduct.getRouge());
                   // Any transaction type other than "sell", ignoring case, goes into the returns
                   // map nmap. A null type throws here.
                   if(cartProduct.getTransection_type().equalsIgnoreCase("sell")){
                       if(gst>0){
                           inclusive.setGst(gst);
                           inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           inclusive.setMrp(mrp);
                           inclusive.setSp(sp);
                           inclusive.setQuantity(quantity);
                           inclusive.setGrandTotal(sp);
                           inclusive.setCess_amount(cess);
                       }
                       else{
                           notInclusive.setGst(0);
                           notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           notInclusive.setMrp(mrp);
                           notInclusive.setSp(sp);
                           notInclusive.setQuantity(quantity);
                           notInclusive.setGrandTotal(sp);
                           notInclusive.setCess_amount(cess);
                       }
                       Log.v("pidop ", cartProduct.getSellingPrice()+" "+cartProduct.getProductName());
                       // Rate "0" buckets always hold NotInclusive and every other key holds
                       // Inclusive. The casts here and in the final loop depend on that split.
                       // Keys are strings, so the TreeMap orders them as text, for example "12",
                       // "18", "5".
                       if(map.containsKey("0") && gst==0){
                           NotInclusive nottemp=(NotInclusive)map.get("0");
                           // Each new line object absorbs the running totals of its bucket and
                           // then replaces it. Discount is not summed, so a bucket keeps the
                           // discount of the last line added.
                           notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                           notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                           notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                           notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                           notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                           Log.v("pidism ", gst+" "+notInclusive.getSp()+" "+notInclusive.getQuantity());
                           map.put("0",notInclusive);
                       }
                       else if(map.containsKey(String.valueOf(gst)) && gst>0){
                           Inclusive temp=(Inclusive) map.get(String.valueOf(gst));
                           inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                           inclusive.setSp(inclusive.getSp()+temp.getSp());
                           inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                           inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                           inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                           Log.v("pidism ", gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                           map.put(String.valueOf(gst),inclusive);

                       }
                       else if(gst==0){
                           map.put(String.valueOf(gst),notInclusive);
                       }
                       else{
                           map.put(String.valueOf(gst),inclusive);

                       }
                   }
                   else{
                       if(gst>0){
                           inclusive.setGst(gst);
                           inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           inclusive.setMrp(mrp);
                           inclusive.setSp(sp);
                           inclusive.setQuantity(quantity);
                           inclusive.setGrandTotal(sp);
                           inclusive.setCess_amount(cess);
                       }
                       else{
                           notInclusive.setGst(0);
                           notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           notInclusive.setMrp(mrp);
                           notInclusive.setSp(sp);
                           notInclusive.setQuantity(quantity);
                           notInclusive.setGrandTotal(sp);
                           notInclusive.setCess_amount(cess);
                       }
                       if(nmap.containsKey("0") && gst==0){
                           NotInclusive nottemp=(NotInclusive)nmap.get("0");
                           notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                           notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                           notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                           notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                           notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                           Log.v("pidisn ", gst+" "+notInclusive.getSp()+" "+notInclusive.getQuantity());
                           nmap.put("0",notInclusive);
                       }
                       else if(nmap.containsKey(String.valueOf(gst)) && gst>0){
                           Inclusive temp=(Inclusive) nmap.get(String.valueOf(gst));
                           inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                           inclusive.setSp(inclusive.getSp()+temp.getSp());
                           inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                           inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                           inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                           Log.v("pidisn ", gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                           nmap.put(String.valueOf(gst),inclusive);

                       }
                       else if(gst==0){
                           nmap.put(String.valueOf(gst),notInclusive);
                       }
                       else{
                           nmap.put(String.valueOf(gst),inclusive);

                       }
                   }

                }
            }
            c.moveToNext();
        }
        ArrayList<Inclusive> ilist = new ArrayList<>();
        ArrayList<NotInclusive> nlist=new ArrayList<>();
        // Returned totals are subtracted from sold totals of the same rate, and the result can go
        // negative. A rate that appears only in returns produces no row, because only keys of the
        // sold map are visited.
        for (Map.Entry<String,Object> hat : map.entrySet()) {
            // subtract returned totals from the sold totals of the same GST rate
            if(nmap.containsKey(hat.getKey())){
                if(hat.getKey().equals("0")){
                    NotInclusive s=(NotInclusive)hat.getValue();
                    NotInclusive r=(NotInclusive)nmap.get(hat.getKey());
                    s.setQuantity(s.getQuantity()-r.getQuantity());
                    s.setSp(s.getSp()-r.getSp());
                    s.setMrp(s.getMrp()-r.getMrp());
                    s.setGrandTotal(s.getGrandTotal()-r.getGrandTotal());
                    s.setCess_amount(s.getCess_amount()-r.getCess_amount());
                    map.put(hat.getKey(),s);
                }
                else{
                    Inclusive s=(Inclusive)hat.getValue();
                    Inclusive r=(Inclusive)nmap.get(hat.getKey());
                    s.setQuantity(s.getQuantity()-r.getQuantity());
                    s.setSp(s.getSp()-r.getSp());
                    s.setMrp(s.getMrp()-r.getMrp());
                    s.setGrandTotal(s.getGrandTotal()-r.getGrandTotal());
                    s.setCess_amount(s.getCess_amount()-r.getCess_amount());
                    map.put(hat.getKey(),s);
                }
            }

            // For rate 0 no tax is split out, so the taxable amount and grand total both equal the
            // net sp.
            if(hat.getKey().equals("0")) {
                NotInclusive n=(NotInclusive)hat.getValue();
                n.setGstAmount(0.0);
                n.setTaxable_amount(n.getSp());
                n.setGrandTotal(n.getSp());
                nlist.add(n);
            }
            else{
                Inclusive i = (Inclusive) hat.getValue();
                double sp=i.getSp();
                double gst=i.getGst();
                // The stored selling price already includes GST, so it is split back out: taxable
                // = sp / (1 + gst/100). For example, sp 118 at rate 18 gives percent 1.18, taxable
                // 100 and GST amount 18.00. Only the GST amount is rounded to two places; the
                // taxable amount is kept unrounded.
                double percent = 1+((double)gst)/100;
                double taxableamount = sp/percent;
                DecimalFormat form = new DecimalFormat("0.00");
                double nsp = sp-taxableamount;
                System.out.println("nsp "+nsp+" "+taxableamount+" "+percent);
                i.setGstAmount(Double.parseDouble(form.format(nsp)));
                i.setTaxable_amount(taxableamount);
                ilist.add(i);
            }
        }
        ProductWiseArrayGst productWisegst = new ProductWiseArrayGst();
        productWisegst.setInclusive(ilist);
        productWisegst.setNotInclusive(nlist);
        OrderDetailGst orderDetailGst = new OrderDetailGst();
        orderDetailGst.setProductWiseArray(productWisegst);
        response.setOrderDetail(orderDetailGst);
        // The GST report always sends a total price of 0.0.
        response.setTotal_price(0.0);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;
    }

    /**
     * Builds the category-wise sales report for the selected month. Returns count negatively, so
     * each category shows net quantity and net selling value.
     */
    public SaleReportResponse getSalesbyCategory(RequestSalesReport mSaleRequest){
        long a = System.currentTimeMillis();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = mSaleRequest.getInfo();
        String rouge = inforequest.getRouge();
        String invoicedate = inforequest.getInvoiceDate();
        String date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate=simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        String timePrefix;
        if(invoicedate!=null) {
            invoicedate=invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix=invoicedate;
        }
        else if(date!=null){
            timePrefix=date;
        }
        else{
            timePrefix=cdate;
        }
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') " +
                "AND time like ? ORDER BY time DESC";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix+"%"});
        c.moveToFirst();
        Log.v("sizeoh", ""+c.getCount());
        TreeMap<String, Object> map = new TreeMap<>();
        while (c.isAfterLast() == false) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", ""+rawdata.length());
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type1);
            List<CartProduct> product = info.getProduct();
            for(int i=0;i<product.size();i++){
                CartProduct cartProduct = product.get(i);
                ProductWiseArray pa = new ProductWiseArray();
                String catid=cartProduct.getCategoryId();
                double quantity;
                // A negative return quantity makes sp negative, so merging nets sales against
                // returns. For example, 2 sold at 10 and 1 returned gives qty 1 and sp 10.
                if(cartProduct.getTransection_type().equalsIgnoreCase("return")){
                    quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity())) * -1;
                }
                else{
                    quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity()));

                }
                double sp=Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                String hsn=cartProduct.getHsn_number();
                // The rate is truncated and not sign-flipped here. A merged category keeps the
                // rate of its last line.
                int gst=(int)cartProduct.getGst_percentage();
                pa.setGst(String.valueOf(gst));
                pa.setCatergory(catid);
                pa.setQty(quantity);
                pa.setSp(String.valueOf(sp));
                System.out.println("printsell"+cartProduct.getTransection_type()+" "+sp+" "+cartProduct.getCategoryId());
                // Lines with a null category id are dropped from the report and from the grand
                // total.
                if(catid!=null && map.size() > 0 && map.containsKey(catid)){
                    System.out.println("printsells"+cartProduct.getTransection_type()+" "+cartProduct.getCartId());
                    ProductWiseArray temp=(ProductWiseArray) map.get(catid);
                    // sp is stored as a String, so it is parsed and re-stringified on every merge.
                    pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(temp.getSp())));
                    pa.setQty(pa.getQty()+temp.getQty());
                }
                if (catid!=null) {
                    map.put(catid, pa);
                }

                System.out.println("catID "+pa.getSp());
            }
            c.moveToNext();
        }

        List<ProductWiseArray> plist = new ArrayList<>();
        double grandtotal=0;
        for (Map.Entry<String,Object> hat : map.entrySet()) {
            ProductWiseArray productWiseArray = (ProductWiseArray)hat.getValue();
            grandtotal+=Double.parseDouble(productWiseArray.getSp());
            // Ids are swapped for names only after summing. Map keys and ordering stay by id, and
            // the grand total is the net of all categories.
            String name=getCategoryNameByid(productWiseArray.getCatergory());
            productWiseArray.setCatergory(name);
            plist.add(productWiseArray);
        }
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;

    }
}
