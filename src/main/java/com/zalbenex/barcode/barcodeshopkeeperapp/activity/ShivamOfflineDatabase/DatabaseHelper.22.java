package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GstrDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstDetailForCompositionScheme;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.FinalReoprt;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds GST and invoice reports from the local orders and product tables, scoped to the shop held
 * in userSessions. That field must be assigned before any report method runs, because each one
 * dereferences it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

      UserSessions userSessions;


      /**
       * Totals outward sales and inward purchase tax for purchased orders in the requested month
       * and returns them with their column headers.
       */
      public  GSTRThreeBResponse getgstr3bReport(GSTRThreeBRequest request) {

         com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info inforequest = request.getInfo();
         GSTRThreeBResponse response=new GSTRThreeBResponse();
         GstrDetail gstrDetail=new GstrDetail();

         String rouge=inforequest.getRouge();

         SQLiteDatabase db = this.getReadableDatabase();
         String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                 "( status='purchased' ) AND time like ? ORDER BY time DESC";
         // The month text is matched as a prefix of the stored time, so it must be the leading
         // part of that string.
         Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                 String.valueOf(userSessions.getUserShopId()), inforequest.getMonth() + "%"});
         // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
         // never runs and every total stays 0.
         cursor_pending.moveToFirst();
         Log.v("sizeoh", "" + cursor_pending.getCount());

         double outward_taxable_amount=0;
         double outward_tax=0;
         double outward_nil_reted=0;


         double inward_taxable_amount=0;
         double inward_tax=0;



         TreeMap<String, Object> map = new TreeMap<String, Object>();

        ArrayList<CartProduct>list=new ArrayList<CartProduct>();




         while (!cursor_pending.isAfterLast()) {

            // The raw column must hold the order JSON as a non-null string, because length() and
            // the product list are read without checks.
            String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
             Log.v("lengthrow", "" + rawdata.length());

             Gson gson=new Gson();
             Type type1=null;
             type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);
             List<CartProduct>cartProductList=info.getProduct();

             for(int i =0;i<cartProductList.size();i++) {

                 CartProduct cartProduct = cartProductList.get(i);

                 System.out.println("rougep "+cartProduct.getRouge()+" "+rouge+" "+cartProduct.getGst_percentage());

                 // A null rouge in the request takes every non-return product. "Y" or "N" takes
                 // only products whose own rouge matches, ignoring case. A product with a null
                 // rouge is counted only when the request rouge is also null.
                 if(rouge==null) {
                     // getTransection_type must be non-null for every product, since it is
                     // dereferenced directly.
                     if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                         String  pid=cartProduct.getPid();
                         float   quantity=cartProduct.getQuantity();
                         String  price=cartProduct.getSellingPrice();
                         float   gst_percentage=cartProduct.getGst_percentage();
                         if(map.containsKey(pid))
                         {

                             CartProduct cartProduct1=(CartProduct) map.get(pid);
                             quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                             cartProduct.setQuantity(quantity);

                         }

                         // The stored product carries the summed quantity, so the map keeps one
                         // entry per pid with the running total. The map is cleared after each
                         // order, so merging happens only within a single order.
                         map.put(pid, cartProduct);

                     }

                     System.out.println("rougepc "+cartProduct.getRouge()+" "+rouge+" ");
                 }

                 // When the request rouge is null, both inner branches require rouge != null, so a
                 // product counted above is never added a second time here.
                 if (cartProduct.getRouge() != null) {

                     if(cartProduct.getRouge().equalsIgnoreCase("Y") && rouge!=null) {
                         if (rouge.equalsIgnoreCase("Y"))
                         {
                             if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                                 String  pid=cartProduct.getPid();
                                 float   quantity=cartProduct.getQuantity();
                                 String  price=cartProduct.getSellingPrice();
                                 float   gst_percentage=cartProduct.getGst_percentage();
                                 if(map.containsKey(pid))
                                 {

                                     CartProduct cartProduct1=(CartProduct) map.get(pid);
                                     quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                                     cartProduct.setQuantity(quantity);

                                 }

                                 map.put(pid, cartProduct);



                             }


                             System.out.println("rougepo "+cartProduct.getRouge()+" "+rouge);
                         }

                     }
                     else {

                         if (cartProduct.getRouge().equalsIgnoreCase("N") && rouge!=null) {
                             if (rouge.equalsIgnoreCase("N"))
                             {
                                 if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                                     String  pid=cartProduct.getPid();
                                     float   quantity=cartProduct.getQuantity();
                                     String  price=cartProduct.getSellingPrice();
                                     float   gst_percentage=cartProduct.getGst_percentage();
                                     if(map.containsKey(pid))
                                     {

                                         CartProduct cartProduct1=(CartProduct) map.get(pid);
                                         quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                                         cartProduct.setQuantity(quantity);

                                     }

                                     map.put(pid, cartProduct);


                                 }
                                 System.out.println("rougepp "+cartProduct.getRouge()+" "+rouge);

                             }

                         }

                     }

                 }

             }


             // collect the merged products of this order
             for (Map.Entry<String, Object>entry : map.entrySet()) {

                 CartProduct cartProduct = (CartProduct) entry.getValue();
                 System.out.println("producc "+cartProduct.getGst_percentage());
                 // The list keeps products across all orders, so the same pid can appear once per
                 // order.
                 list.add(cartProduct);

                 //********** Pucahase Data use to get inward purchase value
                 String sel = "SELECT * FROM product WHERE productCatelogId=? AND shopId=?";
                 Cursor cursor = db.rawQuery(sel, new String[]{
                         entry.getKey(), String.valueOf(userSessions.getUserShopId())});
                 Log.v("cursorsd", "" + cursor.getCount());
                 cursor.moveToFirst();
                 if (cursor.getCount() > 0) {
                     int gstpercent = cursor.getInt(cursor.getColumnIndexOrThrow("gstPercent"));
                     double purchaseprice = cursor.getDouble(cursor.getColumnIndexOrThrow("purchaseprice"));


                     // Inward value is rebuilt from the product table's purchase price rather than
                     // from the order. For example, quantity 2, purchase price 50 and gstPercent
                     // 12 add 100 taxable and 12 tax. Products with no matching row add nothing.
                     double total_purchase_price = cartProduct.getQuantity() * purchaseprice;
                     inward_taxable_amount = inward_taxable_amount + total_purchase_price;
                     double taxAnmount = gstpercent * total_purchase_price / 100;
                     inward_tax = inward_tax + taxAnmount;

                 }


                 //********** End  (Pucahase Data use to get inward purchase value)


             }



             // Clearing here keeps one order's quantities from merging into the next order.
             map.clear();



             cursor_pending.moveToNext();

          }

        //************************ calculation for the other outward


         for(int i=0;i<list.size();i++) {
             CartProduct cartProduct=list.get(i);
             System.out.println("gstval "+cartProduct.getGst_percentage()+cartProduct.getProductName());
             // Products with a rate of 0 or less go into the nil-rated total at their full selling
             // value.
             if (cartProduct.getGst_percentage() > 0) {
                 // outward with gst
                   double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                   double total_selling_prices = one_product_selling_price * cartProduct.getQuantity();

                 // here it is sure that gst is greater than 0

                   double  gst_percent=1+cartProduct.getGst_percentage()/100;

                   // The selling price already includes GST, so dividing by (1 + rate/100)
                   // recovers the pre-tax value. For example, price 118, quantity 1 and 18% give a
                   // taxable value of 100 and GST of 18.
                   double taxable_value=total_selling_prices/gst_percent;

                   double gst_amount=total_selling_prices-taxable_value;

                   outward_taxable_amount=outward_taxable_amount+taxable_value;
                   outward_tax=outward_tax+gst_amount;

                 System.out.println("outwar "+outward_taxable_amount+" "+outward_tax+" "+total_selling_prices);



         }
             else {
                 // outward with zero gst
                 double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                 double total_selling_prices = one_product_selling_price * cartProduct.getQuantity();
                 outward_nil_reted= outward_nil_reted+total_selling_prices;

             }

         }
         //************************ calculation for the other outward



         DecimalFormat form=new DecimalFormat("0.00");

         // Formatting to "0.00" and parsing back rounds each figure to two decimals.
         gstrDetail.setOutwardTaxableAmount(Double.parseDouble(form.format(outward_taxable_amount)));
         // Tax is split equally into CGST and SGST, so 18 becomes 9 and 9.
         gstrDetail.setOutwardCGST(Double.parseDouble(form.format(outward_tax/2)));
         gstrDetail.setOutwardSGST(Double.parseDouble(form.format(outward_tax/2)));

         gstrDetail.setOtherOutwardSubppilesNilRatedExempted(Double.parseDouble(form.format(outward_nil_reted)));
         // Nil-rated and exempted supplies always report zero CGST and SGST.
         gstrDetail.setOtherOutwardSubppilesNilRatedExemptedCGST(0);
         gstrDetail.setOtherOutwardSubppilesNilRatedExemptedSGST(0);


         gstrDetail.setAllOtherITC(inward_taxable_amount);
         gstrDetail.setAllOtherITCCGST(Double.parseDouble(form.format(inward_tax/2)));
         gstrDetail.setAllOtherITCSGST(Double.parseDouble(form.format(inward_tax/2)));




         // The header labels follow the same order as the values set above.
         List<String>header = new ArrayList<String>();
         header.add("Outward Taxable Amount");
         header.add("Outward CGST");
         header.add("Outward SGST");

         header.add("Other Outward Subppiles(Nil rated,exempted)");
         header.add("Other Outward Subppiles(Nil rated,exempted) CGST");
         header.add("Other Outward Subppiles(Nil rated,exempted) SGST");

         header.add("All Other ITC");
         header.add("All Other ITC CGST");
         header.add("All Other ITC SGST");

         gstrDetail.setHeader(header);

         response.setGstrDetail(gstrDetail);

         return response;
     }

    /**
     * Sums selling price times quantity over every product of purchased orders in the month, with
     * no filter on transaction type, and derives tax at the composition rate.
     */
    public  GstCompositionSchemeResponse getgstCompositionReport(GstCompositionSchemeRequest request) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.Info inforequest = request.getInfo();
        GstCompositionSchemeResponse response=new GstCompositionSchemeResponse();
        GstDetailForCompositionScheme  gstDetail=new GstDetailForCompositionScheme();


        SQLiteDatabase db = this.getReadableDatabase();
        String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                "( status='purchased' ) AND time like ? ORDER BY time DESC";
        Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                String.valueOf(userSessions.getUserShopId()), inforequest.getMonth() + "%"});
        cursor_pending.moveToFirst();
        Log.v("sizeoh", "" + cursor_pending.getCount());


        TreeMap<String, Object> map = new TreeMap<String, Object>();

        double total_selling_prices=0;
        while (!cursor_pending.isAfterLast()) {

            String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", "" + rawdata.length());

            Gson gson=new Gson();
            Type type1=null;
            type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);

            List<CartProduct>cartProductList=info.getProduct();
            for(int i =0;i<cartProductList.size();i++) {

                CartProduct cartProduct=cartProductList.get(i);
             double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                 total_selling_prices=total_selling_prices+one_product_selling_price*cartProduct.getQuantity();
            }


            cursor_pending.moveToNext();}
        DecimalFormat form=new DecimalFormat("0.00");

        // The whole sales total is treated as including a flat 1% tax. For example, 101 gives a
        // pre-tax value of 100, a tax of 1, and 0.50 each for CGST and SGST.
        double tax=total_selling_prices/1.01;

        double tax_applied=total_selling_prices-tax;

        double cgst=tax_applied/2;
        gstDetail.setTotalAmount(Double.parseDouble(form.format(total_selling_prices)));
        gstDetail.setTotalTax(Double.parseDouble(form.format(tax_applied)));
        gstDetail.setCgstAmount(Double.parseDouble(form.format(cgst)));
        gstDetail.setSgstAmount(Double.parseDouble(form.format(cgst)));





         List<String>header = new ArrayList<String>();
         header.add("Total Amount");
         header.add("Total Tax");
         header.add("CGST Amount");
         header.add("SGST amount");
         gstDetail.setHeader(header);

        response.setGstDetailForCompositionScheme(gstDetail);
         return  response;

    }




     /**
      * Builds one report row per purchased, cancelled or returned order in the month.
      */
     public InvoiceReportResponse getInvoiceReport(InvoiceReportRequest request) {
         InvoiceReportResponse response=new InvoiceReportResponse();
         SQLiteDatabase db = this.getReadableDatabase();
         String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                 "( status='purchased' OR status='cancel'  OR status='returned' ) AND time like ? ORDER BY time DESC";
         Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                 String.valueOf(userSessions.getUserShopId()), request.getInfo().getMonth() + "%"});
         cursor_pending.moveToFirst();
         float total_taxable_amount;
         float gst_amount=0;
         float returnn=0;
         ArrayList<FinalReoprt>finalReoprts=new ArrayList<FinalReoprt>();
         while (!cursor_pending.isAfterLast()) {

             total_taxable_amount=0;
             gst_amount=0;
             returnn=0;

             String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
             // update_raw must also be non-null, since its length is read before parsing.
             String updaterawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("update_raw"));
             Log.v("lengthrow", "" + updaterawdata.length());
             Gson  gson=new Gson();
             Type type1=null;
             Type type2=null;
             type2=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info   info1= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info)gson.fromJson(updaterawdata,type2);

             Log.v("lengthrow", "" + rawdata.length());
             type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);
             info1.getInstant_discount();
             String storencin=userSessions.getShopCode()+userSessions.getUserShopId();
             String storename=userSessions.getShopName();
             System.out.println("type2info "+info1.getOrderId());
             List<CartProduct>cartProductList=info.getProduct();
             FinalReoprt finalReoprt=new FinalReoprt();
             // The same row object is overwritten for each product, so product-level fields keep
             // the values of the last product. An order with no products still adds a row with
             // only defaults.
             for(int i =0;i<cartProductList.size();i++) {

                  CartProduct cartProduct=cartProductList.get(i);
                  cartProduct.getPurchase_price();
                  String barcode=cartProduct.getBarcodeId();
                  float quantity = cartProduct.getQuantity();
                  float mrp = cartProduct.getPrice();
                  String final_price = cartProduct.getSellingPrice();
                  String hsn = cartProduct.getHsn_number();
                  float gst = cartProduct.getGst_percentage();
                 // The match on "sell" is case-sensitive, unlike the equalsIgnoreCase checks in
                 // the GST report.
                 if(cartProduct.getTransection_type().equals("sell")) {
                     float total_selling_prices = Float.parseFloat(cartProduct.getSellingPrice());
                     float gst_percentage = 1 + cartProduct.getGst_percentage() / 100;
                     float taxable_amount = total_selling_prices / gst_percentage;
                     total_taxable_amount = total_taxable_amount + (float) (Math.round(taxable_amount * 100) / 100);
                     float gst_amount_one = total_selling_prices - taxable_amount;
                     float calculate_tax_amount2 = Math.round(gst_amount_one * 100) / 100;
                     returnn=0;
                     gst_amount=gst_amount+(float)(Math.round(calculate_tax_amount2*100)/100);

                 }
                 if(cartProduct.getTransection_type().equals("return")){
                     // The flag stays 1 until a later "sell" product resets it, so the row keeps
                     // whatever value is current at the last product.
                     returnn=1;
                 }

                 float orderprice = Float.parseFloat(cartProduct.getSellingPrice()) * cartProduct.getQuantity();
                 float subtotal = info.getTotalAmount().floatValue();
                 info.getTotal();
                 info.getCartId();
                 System.out.println("timesttmp"+cartProduct.getTimestamp());


                 finalReoprt.setBarcode(barcode);
                  finalReoprt.setCategory(getCategoryNameByid(cartProduct.getCategoryId()));
                  finalReoprt.setCp(String.valueOf(cartProduct.getPurchase_price()));
                  finalReoprt.setInvoiceNo(info1.getInvoiceId());

                  finalReoprt.setGst(String.valueOf(cartProduct.getGst_percentage()));
                  finalReoprt.setHsn(cartProduct.getHsn_number());

                  finalReoprt.setInstantDiscount(info1.getInstant_discount());
                  finalReoprt.setOrderId(info1.getOrderId());


                  finalReoprt.setOtherunit("");
                  finalReoprt.setPrice(cartProduct.getPrice());
                  finalReoprt.setProductName(cartProduct.getProductName());
                  finalReoprt.setQuantity(cartProduct.getQuantity());
                  finalReoprt.setReturnn(returnn);
                  finalReoprt.setSp(cartProduct.getSellingPrice());
                   finalReoprt.setSalesmanName("");
                   finalReoprt.setStorename(userSessions.getShopName());
                   // The store code is the shop code followed directly by the shop id.
                   finalReoprt.setStorencin(userSessions.getShopCode()+userSessions.getUserShopId());
                  System.out.println("syssub "+info.getTotalAmount()+" "+info.getTotal()+info1.getTotal());
                  finalReoprt.setSubtotal(String.valueOf(info.getTotal()));
                  // The timestamp must be a date and a time separated by a space. Without the
                  // space, arr[1] throws.
                  String [] arr = info.getTimestamp().split(" ");
                  finalReoprt.setDate(arr[0]);
                  finalReoprt.setTime(arr[1]);

                  finalReoprt.setTotal(info1.getTotal());
                  finalReoprt.setTotalsp(orderprice);
             }
             finalReoprts.add(finalReoprt);


             cursor_pending.moveToNext();
         }
         response.setFinalReoprt(finalReoprts);


         return response;

     }


}
