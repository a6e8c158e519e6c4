package com.zalbenex.barcode.barcodeshopkeeperapp.activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditCustomerNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditProductNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.KeyBoardDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosMrpDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosInstantDiscountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BillWithoutPrinting;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import java.util.HashMap;
import java.util.List;

/**
 * Point-of-sale billing screen. It acts as the click listener for its product adapters and dialog
 * fragments.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener , CategoryListAdapter.OnCategoryClickListener {

    private List<PosProducts> cart_Product_List;
    String dateTime;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private int print;
    private UserSessions userSessions;
    /**
     * A cashback value of zero here means the receipt uses the last values saved in the session.
     */
    public float applidecashback;
    public float superSplitCashback;
    public float splitCashback;
    /**
     * Placeholder mobile number for customers with no number.
     */
    String defaultNumber = "11111111";

    /**
     * Builds the text of a 58mm receipt for a transaction (shop header, bill details, item lines,
     * totals, cashback, payment mode, GST breakdown and footer) and sends it to the printer.
     */
    public void printTransaction58mm(String kotNumber, List<PosProducts> cart_Product_List, String userName, com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item, NotInclusive notincsubtotal, Inclusive incsubtotal, String orderId, String userMobile, String tgstExclusive, float subTotalPrint, Float totalamount, CreditData jobj, Float totalSaving, Float pDiscount,float loyaltyAmountUsed,float instantDiscount, String invoiceId,int cartId,double roundoff_amount) {

        String data = new String();
        String space2 = "   ";

        String dataToPrint = "  " + "\n";
        String shopName = userSessions.getShopName();
        String shopMobile = userSessions.getShopReceiptContactOne();
        String shopMobile2 = userSessions.getShopReceiptContactTwo();
        String shopAddress = userSessions.getShopAddress();
        String gstNo = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();
        // 32 characters is the line width used throughout for 58mm paper.
        shopName = addMargin(shopName, 32);

        byte[] b = null;
        Bitmap bitmap = null;
        // Logo is decoded from Base64 and scaled to 150x150 before conversion. Any exception is
        // swallowed so the text receipt still prints.
        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String previouslyEncodedImage = userSessions.getShopLogo();

                if (previouslyEncodedImage != null && !previouslyEncodedImage.isEmpty()) {

                    b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    b = Utils.decodeBitmap(resbitmap);

                    System.out.println("hell logo " + b);
                }
            } catch (Exception e) {

            }
        }

     // cartId 5 marks a revised invoice. It adds this title and, further down, the original bill
     // number.
     if(cartId ==5)
        {
           String revisedinvoiceName = "Revised Invoice";
            revisedinvoiceName = addMargin(revisedinvoiceName,32);
            dataToPrint +=makeHeightDouble(revisedinvoiceName)+"\n";
        }

        shopName = shopName.toUpperCase();
        shopName = makeHeightDouble(shopName);

        dataToPrint += shopName + "\n" + "\n";

        // A header prints only when its flag is Y and the text is non-null.
        if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderOne() != null) {
                String headerName = userSessions.getHeaderOne();
                headerName = addMargin(headerName, 32);
                headerName = makeHeightDouble(headerName);
                dataToPrint += headerName + "\n";
            }

        }
        if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderTwo() != null) {
                String headerName = userSessions.getHeaderTwo();
                headerName = addMargin(headerName, 32);
                headerName = makeHeightDouble(headerName);
                dataToPrint += headerName + "\n";
            }

        }
        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += shopAddress + "\n";
        }
        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            // A second contact of "NA" is left off.
            if (shopMobile2.equalsIgnoreCase("NA"))
                dataToPrint += makeBold("Contact No : " + shopMobile + "\n");
            else
                dataToPrint += makeBold("Contact No : " + shopMobile + "," + shopMobile2 + "\n");
        }
        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += "GST No : " + gstNo + "\n";
            // The composition note prints only under the GST number.
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint += "         (Under Composition)" + "\n";
            }

        }
        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += "Fssai Number : " + fssaiNumber + "\n";
        }
        // When no transaction time is set, the last stored date is printed.
        String date = dateTime;
        if(date==null){
            date = userSessions.getLastDate();
        }

        dataToPrint += "Date : " + date + "\n";

        // With an invoice id the bill number gets the INV prefix; without one the order id is
        // printed instead.
        if (invoiceId != null) {
            if (cartId == 5)
            {
                dataToPrint += "Bill No : " + "INV - " + invoiceId + "\n";
                dataToPrint += "Org. Bill : "+userSessions.getUserInvoiceReturn()+ "\n";
            }
            else{
                dataToPrint += "Bill No : " + "INV - " + invoiceId + "\n";

            }

        } else {
            dataToPrint += "Bill No : " + orderId + "\n";
        }

        if (userSessions.getKotFlag().equalsIgnoreCase("Y")) {

            // KOT number is printed double height.
            dataToPrint += "Kot Number : " + makeHeightDouble(kotNumber) + "\n";

        }

        // A missing mobile or the placeholder number marks a walk-in customer. After this block
        // userMobile is never null.
        if (userMobile == null || userMobile.equalsIgnoreCase(defaultNumber)) {
            userName = "NA";
            userMobile = "NA";
        } else {
            if (userName == null) {
                userName = "NA";
            }
        }
        // The customer block is skipped for NA and for both 8- and 10-digit placeholder numbers.
        if (!userMobile.equalsIgnoreCase("11111111") && !userMobile.equalsIgnoreCase("1111111111")) {
            dataToPrint += makeBold("------------------------------------------" + "\n");
            dataToPrint += "Name : " + userName + "\n";
            dataToPrint += "Mobile : " + userMobile + "\n";
        }
        Float creditAmount = 0f;
        // CR prints the remaining credit and P the extra amount paid. Any other action prints
        // nothing.
        if (jobj != null) {
            if (jobj.getAction().equalsIgnoreCase("CR")) {

                 creditAmount= jobj.getAmount();
                dataToPrint += "Remaining : " + String.format("%.2f",creditAmount) + "\n";

            } else if (jobj.getAction().equalsIgnoreCase("P")) {
                creditAmount= jobj.getAmount();
                dataToPrint += "Extra Paid : " + String.format("%.2f",creditAmount) + "\n";
            }
        }

        dataToPrint += makeBold("--------------------------------" + "\n");

        dataToPrint += makeBold("NAME      QTY     SP   TOTAL" + "\n");
        dataToPrint += makeBold("--------------------------------" + "\n");

        // An empty cart prints the column headers with no item lines.
        int size = cart_Product_List.size();
        float totalquantity = 0;
        for (int i = 0; i < size; i++) {


            String pName = (cart_Product_List.get(i).getProductName()) + "         ";
            // Pads with 9 spaces before cutting, so the name column is always exactly 9 characters
            // and short names cannot throw.
            String productName = pName.substring(0, 9);

            // This 5-character column text is what the line total below is parsed from. The
            // printed total is therefore computed from the price exactly as it appears in the
            // column. For example, 12.5 becomes "12.5 ".
            String sPrice = String.valueOf(cart_Product_List.get(i).getSellingPrice());
            if (sPrice.length() > 1) {
                sPrice = (sPrice + "     ").substring(0, 5);
            } else {
                sPrice = (" " + sPrice + "  ").substring(0, 5);
            }
            String pPrice = String.valueOf(cart_Product_List.get(i).getPrice());
            if (sPrice.length() > 1) {
                pPrice = (pPrice + "      ").substring(0, 5);
            } else {
                pPrice = (" " + pPrice + "     ").substring(0, 5);
            }


            String qty;
            // An item counts as measurable only when the flag is Y and the unit is not NA. The
            // same test repeats for the total and the unit line, so keep the two in step.
            if((cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")))
            {
                // Measurable items show the needed quantity and others the count. Both are added
                // to the item total.
                qty = (cart_Product_List.get(i).getNeedQuantity() + "     ").substring(0, 5);
                totalquantity += cart_Product_List.get(i).getNeedQuantity();
            }
            else
            {
                qty = (cart_Product_List.get(i).getCount() + "     ").substring(0, 5);
                totalquantity+= cart_Product_List.get(i).getCount();
            }
            String t_price;
            String measuringUnit = null;
             String weight = null;

            if((cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")))
            {
                measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                String units=null;
                if(measuringUnit.equalsIgnoreCase("K")){
                    units="Kg";
                }else if(measuringUnit.equalsIgnoreCase("M")){
                    units="M";
                }else if(measuringUnit.equalsIgnoreCase("L")){
                    units="L";
                } else if(measuringUnit.equalsIgnoreCase("U")) {
                    units = "U";
                }else if(measuringUnit.equalsIgnoreCase("GM")){
                    units="GM";
                }else if(measuringUnit.equalsIgnoreCase("M")){
                    units="M";
                }

                // An unrecognised unit code leaves units null. In that case no "(/weight unit)"
                // line is printed for the item.
                measuringUnit = units;
                weight =  cart_Product_List.get(i).getWeight();
                // Line total is need quantity divided by the pack weight times the unit price. For
                // example, need 500, weight "1000" and price 80.0 give 40.00. A weight that does
                // not parse as a number throws NumberFormatException, which nothing in this method
                // catches.
                t_price = String.format("%.2f",(cart_Product_List.get(i).getNeedQuantity()/Float.parseFloat(weight)) * Float.parseFloat(sPrice));
            }

            else {
                t_price =  String.format("%.2f",cart_Product_List.get(i).getCount() * Float.parseFloat(sPrice));
            }


            if (t_price.length() > 1) {
                // Line total column is 8 characters wide.
                t_price = (t_price + "     ").substring(0, 8);
            } else {
                t_price = (" " + t_price + "     ").substring(0, 8);
            }


            dataToPrint += productName + "  " + qty + "  " + sPrice + " " + t_price;

            if(userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                // pName always carries 9 trailing spaces, so this is true for any non-empty name.
                // The wrapped line holds the rest of the name plus that padding. For example,
                // "Basmati Rice" prints "Basmati R", then "ice" on the next line.
                if(pName.length()>9){
                    dataToPrint += "\n";
                    productName = pName.substring(9);
                    dataToPrint += productName;
                }

            }


            dataToPrint += "\n";

            if (measuringUnit != null){
                String  unit = "(/"+weight+measuringUnit+")";
                dataToPrint += unit+"\n";
            }
        }


        dataToPrint += makeBold("--------------------------------" + "\n");


        if(userSessions.getTQty().equalsIgnoreCase("Y")) {
            String ts = String.valueOf(totalquantity);

            // Decimal places follow the length of the float's text form. 3.0 prints "3.0", 12.5
            // prints "12.50", and 125.25 prints "125.250".
            if(ts.length()<=3) {
                dataToPrint += "      Item Count : " + String.format("%.1f",totalquantity) + "\n";
            }
            else if(ts.length()==4){
                dataToPrint += "      Item Count : " + String.format("%.2f",totalquantity) + "\n";
            }
            else
            {
                dataToPrint += "      Item Count : " + String.format("%.3f",totalquantity) + "\n";
            }
        }

        dataToPrint += "      Sub Total :   Rs. " + String.format("%.2f",subTotalPrint) + "\n";


        // The instant discount is folded into pDiscount before it is subtracted. The merged value
        // is reused for Total Savings further down, so keep this step before that one.
        if (pDiscount > 0 || instantDiscount>0) {
            pDiscount = pDiscount+ instantDiscount;
            totalamount = totalamount - pDiscount;
            dataToPrint += "      Discount :   Rs. " + String.format("%.2f",pDiscount) + "\n";
        }
        // The double round-off is converted to float through its text form and applied after the
        // discount.
        if(roundoff_amount!=0.0){
            float roundoff_amounts = Float.parseFloat(String.valueOf(roundoff_amount));
            totalamount = totalamount+roundoff_amounts;
            dataToPrint += "       Round Off :   Rs. " + String.format("%.2f",roundoff_amount) + "\n";
        }
        Log.i("PrintBill","size "+totalamount);
        // Old balance: CR adds the amount to the net value and P subtracts it. Any other flag
        // leaves the total unchanged.
        if (creditNote_item != null) {

            String action  = creditNote_item.getCreditFlag();
            Float amount  =   creditNote_item.getCreditAmount().floatValue();
            if (action.equalsIgnoreCase("CR")) {
                totalamount += amount;
                dataToPrint += "    Old Balance : + Rs. " + String.format("%.2f",amount) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                totalamount -= amount;
                dataToPrint += "    Old Balance : - Rs. " + String.format("%.2f",amount)+ "\n";
            }
        }
        if (tgstExclusive != null) {
            float gstval = Float.parseFloat(tgstExclusive);
            if (gstval > 0) {
                dataToPrint += "      Tax (exc) :   Rs. " + String.format("%.2f",gstval) + "\n";
            }

        }

        // A zero cashback field falls back to the value stored in the session for the last
        // transaction.
        float tot_cashback = applidecashback;
        if(tot_cashback==0){
            tot_cashback = userSessions.getLastAppliedCashback();
        }
        float t_cb = superSplitCashback;
        if(t_cb ==0){
            t_cb= userSessions.getLastSuperAppliedCashback();
        }

        float t_fcb = splitCashback;
        if(t_fcb==0){
            t_fcb= userSessions.getLastSplitSuperAppliedCashback();
        }

        String t_cashback = String.valueOf(tot_cashback);
        Log.i("PrintBill","size "+t_cashback);
        // String.valueOf never returns null, so this block always runs. The coin lines print only
        // when the total applied cashback is above zero.
        if (t_cashback != null) {
            float cashback = Float.parseFloat(t_cashback);

            float superSplitCashback = 0;
            float magicSplitCashback = 0;
            if (t_cb != 0f) {
                superSplitCashback = t_cb;
            }
            if (t_fcb != 0f) {
                magicSplitCashback = t_fcb;
            }

            if (cashback > 0) {

                if (superSplitCashback > 0.0f) {
                    dataToPrint += "    Futtkr Coin :   Rs. " +String.format("%.2f",superSplitCashback) ;
                    dataToPrint += "\n";
                }
                if (magicSplitCashback > 0.0f) {
                    dataToPrint += "      Shop Coin :   Rs. " + String.format("%.2f",magicSplitCashback);
                    dataToPrint += "\n";
                }
            }
        }
        if(loyaltyAmountUsed>0.0f){
            dataToPrint +="    Loyalty     : Rs. "+String.format("%.2f",loyaltyAmountUsed);
            dataToPrint += "\n";
        }


        dataToPrint +=makeHeightDouble("\n NET INVOICE VALUE: " +" "+" Rs. " + String.format("%.2f",totalamount))+"\n";


        dataToPrint+= makeBold("--------------------------------" + "\n");
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y")) {
            if (totalSaving > 0) {
                // Savings include the combined product and instant discount computed above.
                Float totalSaviedMoney = totalSaving + pDiscount;
                dataToPrint += makeBold("  Total Savings :   Rs. " +String.format("%.2f",totalSaviedMoney)) + "\n";
                dataToPrint+= makeBold("--------------------------------" + "\n");
            }
        }

        // Only the first mode with a positive amount is printed, checked in this fixed order.
        HashMap<String, Float> map = userSessions.getUserPaymentall();
        if (map != null) {
            try {
                if (map.get("Cash") != null && map.get("Cash").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Cash" + " \n";
                } else if (map.get("Card") != null && map.get("Card").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Card" + " \n";
                } else if (map.get("Zomato") != null && map.get("Zomato").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Zomato" + " \n";
                } else if (map.get("Swiggy") != null && map.get("Swiggy").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Swiggy" + " \n";
                } else if (map.get("PhonePe") != null && map.get("PhonePe").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "PhonePe" + " \n";
                } else if (map.get("Google Pay") != null && map.get("Google Pay").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Google Pay" + " \n";
                } else if (map.get("Paytm") != null && map.get("Paytm").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Paytm" + " \n";
                }
            } catch (Exception ee) {
                System.out.println("Excc" + ee);
            }
        }


        if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {

            String ExcIncGST = "";
            try {
                String gstDataToPrint ="GST Detail"+"\n";
                gstDataToPrint += "ItemValue  CGST    SGST   TAX" + "\n";

                if (notincsubtotal != null){
                    if(notincsubtotal.getTotalAmountWithoutGst()!=null){
                        Log.v("STATE_FLOW","==========NotInclusiveGst--------------");
                        // CGST and SGST are each half the rate. For example, a rate of 18 prints
                        // 9.0% in both columns.
                        float gstpercent = Math.abs(Float.parseFloat(notincsubtotal.getGstpercent()) / 2);
                        String t_extraspace = notincsubtotal.getTotalAmountWithoutGst()+"             ";
                        String t_extraspaces = t_extraspace.substring(0, 11);
                        String gstPercents = gstpercent+"%        ";
                        String gstPerEdits = gstPercents.substring(0, 6);
                        // The 11-character column text is parsed back to decide whether the row
                        // prints. A parse failure drops to the catch below, and the GST rows are
                        // then skipped.
                        if (t_extraspaces !=null  && Float.parseFloat(t_extraspaces) > 0) {
                            ExcIncGST  = ExcIncGST + t_extraspaces + "  " +gstPerEdits + gstPerEdits + notincsubtotal.getNotInclusiveGst();
                            ExcIncGST  = ExcIncGST+"\n";
                        }
                    }


                }

                if (incsubtotal != null && incsubtotal.getTotalAmountWithInclusiveGst()>0){
                    Log.v("STATE_FLOW","----------inclusive---------------");
                    // Keyed by GST rate so that several entries at the same rate print as one row.
                    // Rows come out in HashMap order, not input order.
                    HashMap<Float,InclusiveGstCalculation> hashMap = new HashMap<>();
                    for (int k=0;k<incsubtotal.getGstInPercentages().size() ;k++) {
                        InclusiveGstCalculation inclusiveGstCalculation = new InclusiveGstCalculation();
                        inclusiveGstCalculation.setGst_amount( ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstAmount());
                        inclusiveGstCalculation.setTotalAmoubtWithoutGst( ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getTotalAmountWithoutGst());
                        // For a repeated rate, a fresh object holding the summed tax and taxable
                        // amounts replaces the stored one.
                        if(hashMap.containsKey(((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage())){
                            // same GST rate already present: add amounts to the existing entry
                            float gst_Amount = hashMap.get( ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage()).getGst_amount() +  inclusiveGstCalculation.getGst_amount() ;
                            float total_AmountWithoutGst = hashMap.get(((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage()).getTotalAmoubtWithoutGst() + inclusiveGstCalculation.getTotalAmoubtWithoutGst();
                            Log.i("HashMap","size "+ hashMap.get( ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage()).getGst_amount() + " "+hashMap.get(((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage()).getTotalAmoubtWithoutGst() +" "+inclusiveGstCalculation.getGst_amount() + " " + inclusiveGstCalculation.getTotalAmoubtWithoutGst() + " " + gst_Amount +" "+total_AmountWithoutGst + " "+inclusiveGstCalculation);
                            inclusiveGstCalculation.setGst_amount(gst_Amount );
                            inclusiveGstCalculation.setTotalAmoubtWithoutGst(total_AmountWithoutGst);
                            hashMap.put(((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage(),inclusiveGstCalculation);

                            Log.i("HashMap","size "+ ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage() + " "+inclusiveGstCalculation);
                            Log.i("HashMap+UPDATE","percentage "+ ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage());
                        }
                        else{
                            // first entry for this GST rate
                            hashMap.put(((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage(),inclusiveGstCalculation);
                            Log.i("HashMap+NEW","percentage "+ ((GstInPercentage) incsubtotal.getGstInPercentages().get(k)).getGstPercentage() + " "+
                                    inclusiveGstCalculation.getGst_amount() + " " +  inclusiveGstCalculation.getTotalAmoubtWithoutGst());
                        }
                    }
                    Log.i("HashMap","size "+hashMap.size());
                    for (Float key:hashMap.keySet()) {
                        Log.i("hashmap","key "+key);
                        float gstpercent = Math.abs( key/ 2);
                        // Taxable value is padded then cut to an 11-character column, and the rate
                        // text to 6 characters.
                        String t_extraspace = String.format("%.2f",hashMap.get(key).getTotalAmoubtWithoutGst())+"             ";
                        String t_extraspaces = t_extraspace.substring(0, 11);
                        Log.i("Map","value "+t_extraspaces+" "+gstpercent);
                        String gstPercents = gstpercent+"%        ";
                        String gstPerEdits = gstPercents.substring(0, 6);
                        float tax = hashMap.get(key).getGst_amount();
                        ExcIncGST  = ExcIncGST + t_extraspaces + "  " +gstPerEdits + gstPerEdits +String.format("%.2f",tax);
                        ExcIncGST  = ExcIncGST+"\n";
                    }
                    if (ExcIncGST != null && !ExcIncGST.isEmpty()) {
                        Log.v("ExcIncGST",ExcIncGST);
                        dataToPrint += gstDataToPrint+ExcIncGST;
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            dataToPrint += makeBold("--------------------------------" + "\n");
        }


        if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += userSessions.getTermOne();
        }
        dataToPrint += "\n";
        dataToPrint += "\n";

        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterOne();
            dataToPrint += space2;
            dataToPrint += "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterTwo();
            dataToPrint += space2;
            dataToPrint += "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterThree();
            dataToPrint += space2;
        }

        dataToPrint += "\n" + "\n" + "\n" + "\n";
        Log.v("DataToPrint", dataToPrint);
        // Preference 2 sends the logo bytes and then the text through BluetoothPrinter. Otherwise
        // the text goes to the USB connection, with the logo only when logo printing is on.
        if (userSessions.getPrinterPreference() == 2){
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {

                BluetoothPrinter.IntentPrint(b);
            }
            BluetoothPrinter.IntentPrint(dataToPrint);
        } else {

            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                print(mConnection, mInterface, dataToPrint, b);
            } else {
                print(mConnection, mInterface, dataToPrint);
            }
        }

    }

}
