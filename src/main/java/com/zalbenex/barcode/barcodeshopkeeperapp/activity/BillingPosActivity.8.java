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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import java.util.HashMap;
import java.util.List;

/**
 * This activity is the callback target for the billing adapters and the POS dialog fragments.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener
        , EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener,
        CategoryListAdapter.OnCategoryClickListener{



    /**
     * A zero value means "not set". Printing then falls back to the values stored in the session.
     */
    public float applidecashback,superSplitCashback,splitCashback;
    private List<PosProducts> cart_Product_List;
    private UserSessions userSessions;
    /**
     * A mobile equal to this is treated as no customer on the receipt.
     */
    String defaultNumber = "11111111";
    private int print;

    String dateTime;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;

    // Builds the 80mm receipt text and sends it to the Bluetooth or USB printer
    public void printTransaction80mm(String kotNumber, List<PosProducts> cart_Product_list, String userName, com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item,
                                     NotInclusive notInclusiveGst1, Inclusive inclusiveGst1, String orderId, String usermobile, String tgstExclusive, float subTotalPrint, Float totalamount,
                                     CreditData creditData, Float totalSaving, Float pDiscount, Float loyaltyAmountUsed, float instantDiscount, String invoiceId, int cartId, double roundOffAmount) {

        new String();
        String dataToPrint = "  \n";

        String shopName = userSessions.getShopName();
        String shoMobile = userSessions.getShopReceiptContactOne();
        String shopmobile = userSessions.getShopReceiptContactTwo();
        String shopAddress = userSessions.getShopAddress();
        String shopGstNO = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();
        String space = " ";
        byte[] logoData = null;
        // Decoding and scaling errors are swallowed, so the text part of the receipt still prints.
        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String previouslyEncodedImage = userSessions.getShopLogo();
                if (previouslyEncodedImage != null && !previouslyEncodedImage.isEmpty()) {
                    logoData = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(logoData, 0, logoData.length);
                    // The logo is forced to 150×150 pixels whatever its aspect ratio.
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    logoData = Utils.decodeBitmap(resbitmap);
                    System.out.println("hell logo " + logoData);
                }
            } catch (Exception e) {

            }
        }
        // 42 matches the width of the dash separator lines used throughout the receipt.
        String shop_name = addMargin(shopName, 42);

        // cartId 5 is handled as a return. It adds a "Revised Invoice" heading and prints return
        // and original bill numbers instead of the bill number.
        if (cartId == 5) {
            dataToPrint = dataToPrint + makeHeightDouble(addMargin("Revised Invoice", 42)) + "\n";
        }

        dataToPrint = dataToPrint + makeHeightDouble(shop_name.toUpperCase()) + "\n\n";

        if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y") && userSessions.getHeaderOne() != null) {
            String shop_name1 = addMargin(userSessions.getHeaderOne(), 42);
            dataToPrint = dataToPrint + makeHeightDouble(shop_name1) + "\n";
        }
        if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y") && userSessions.getHeaderTwo() != null) {
            String shop_name2 = addMargin(userSessions.getHeaderTwo(), 42);
            dataToPrint = dataToPrint + makeHeightDouble(shop_name2) + "\n";
        }

        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + shopAddress + "\n";
        }

        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            // "NA" in the second contact means only the first number is printed.
            if (shopmobile.equalsIgnoreCase("NA")) {
                dataToPrint = dataToPrint + makeBold(space + "Contact No : " + shoMobile + "\n");
            } else {
                dataToPrint = dataToPrint + makeBold(space + "Contact No : " + shoMobile + "," + shopmobile + "\n");
            }
        }

        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + "GST No : " + shopGstNO + "\n";
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + "         (Under Composition)\n";
            }
        }
        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + "Fssai Number : " + fssaiNumber + "\n";
        }
        // Without a set dateTime, the last date kept in the session is printed.
        String date = dateTime;
        if (date == null) {
            date = userSessions.getLastDate();
        }
        dataToPrint = dataToPrint + space + "Date : " + date + "\n";
        String twoSpace = "  ";

        // A present invoiceId is printed with an "INV - " prefix, while returns always show
        // orderId.
        if (invoiceId != null) {
            if (cartId == 5) {
                dataToPrint = dataToPrint + "Return Bill No : " + orderId + "\n";
                dataToPrint = dataToPrint + "Org. Bill : " + userSessions.getUserInvoiceReturn() + "\n";
            } else {
                dataToPrint = dataToPrint + space + "Bill No : " + "INV - " + invoiceId + "\n";
            }
        } else {
            if (cartId == 5) {
                dataToPrint = dataToPrint + "Return Bill No : " + orderId + "\n";
                dataToPrint = dataToPrint + "Org. Bill : " + userSessions.getUserInvoiceReturn() + "\n";
            } else {
                dataToPrint = dataToPrint + space + "Bill No : " + orderId + "\n";
            }
        }
        if (userSessions.getKotFlag().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + "Kot Number : " + makeHeightDouble(kotNumber) + "\n";
        }

        // A null mobile or the default number means no customer, so both the name and the mobile
        // become "NA".
        if (usermobile == null || usermobile.equalsIgnoreCase(defaultNumber)) {
            userName = "NA";
            usermobile = "NA";
        } else {
            if (userName == null)
                userName = "NA";
        }
        // A mobile replaced by "NA" above still passes this check, so the customer block then
        // prints with NA values. Only the 8- and 10-digit all-ones numbers hide it.
        if (!usermobile.equalsIgnoreCase("11111111") && !usermobile.equalsIgnoreCase("1111111111")) {
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + twoSpace + "Name : " + userName + "\n";
            dataToPrint = dataToPrint + twoSpace + "Mobile : " + usermobile + "\n";
            System.out.println("usermobiles" + usermobile);
        }

        // CR shows the amount still owed, and P shows the amount paid beyond the bill.
        Float creditPendingAmout = 0.0f;
        if (creditData != null) {
            String action = creditData.getAction();
            if (action.equalsIgnoreCase("CR")) {
                creditPendingAmout = creditData.getAmount();
                dataToPrint = dataToPrint + twoSpace + "Remaining : " + String.format("%.2f", creditPendingAmout) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                creditPendingAmout = creditData.getAmount();
                dataToPrint = dataToPrint + twoSpace + "Extra Paid : " + String.format("%.2f", creditPendingAmout) + "\n";
            }
        }
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        // The header spacing must line up with the column widths used per row below. Flag values
        // other than Y or N print no header.
        if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + space + twoSpace + "QTY" + twoSpace + "   MRP" + twoSpace + "   SP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "      " + twoSpace + "QTY" + twoSpace + "   SP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "      " + twoSpace + "QTY" + twoSpace + "   MRP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "           " + twoSpace + "QTY" + twoSpace + "  TOTAL\n");
        }

        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        String price = "";
        int size = cart_Product_list.size();
        float totalquantity = 0.0f;

        for (int i = 0; i < size; i++) {
            String productname = "";
            String pName = "";
            // The name column is cut to 9, 14 or 19 characters, depending on how many price
            // columns are shown. The padding is at least as long as the cut, so short or empty
            // names never make substring throw. For example, "Tea" becomes "Tea      " at width 9.
            if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "            ";
                productname = pName.substring(0, 9);
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "                 ";
                productname = pName.substring(0, 14);
            } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "                 ";
                productname = pName.substring(0, 14);
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                pName = cart_Product_list.get(i).getProductName() + "                      ";
                productname = pName.substring(0, 19);
            }

            String pSPrice = String.valueOf(cart_Product_list.get(i).getSellingPrice());
            String prodsprice = "";
            if (pSPrice.length() > 1) {
                // Prices are cut to 5 characters, so 120.5 stays "120.5" but 1234.5 prints
                // "1234.". A single-character value gets a leading space to right-shift it.
                prodsprice = (pSPrice + "     ").substring(0, 5);
            } else {
                prodsprice = (" " + pSPrice + "      ").substring(0, 5);
            }
            String pPrice = String.valueOf(cart_Product_list.get(i).getPrice());
            price = "";
            if (pSPrice.length() > 1)
                price = (pPrice + "      ").substring(0, 5);
            else
                price = (" " + pPrice + "     ").substring(0, 5);

            String prodquantity = "";
            // Measured items with a real unit count their need quantity, and all others count
            // units. Both kinds are summed into the same total quantity.
            if (cart_Product_list.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_list.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                prodquantity = addFixLength(5, String.valueOf(cart_Product_list.get(i).getNeedQuantity()));
                totalquantity = totalquantity + cart_Product_list.get(i).getNeedQuantity();
            } else {
                totalquantity = totalquantity + cart_Product_list.get(i).getCount();
                prodquantity = addFixLength(5, String.valueOf(cart_Product_list.get(i).getCount()));
            }
            String measureUnit = null;
            String measureValue = null;
            String totalshopone = "";
            if (cart_Product_list.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_list.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                String unit = cart_Product_list.get(i).getMeasureUnit();
                // An unrecognised unit code leaves measureUnit null, which suppresses the
                // pack-size line after the item.
                if (unit.equalsIgnoreCase("K")) {
                    measureUnit = "Kg";
                } else if (unit.equalsIgnoreCase("M")) {
                    measureUnit = "M";
                } else if (unit.equalsIgnoreCase("L")) {
                    measureUnit = "L";
                } else if (unit.equalsIgnoreCase("U")) {
                    measureUnit = "U";
                } else if (unit.equalsIgnoreCase("GM")) {
                    measureUnit = "GM";
                } else if (unit.equalsIgnoreCase("M")) {
                    measureUnit = "M";
                }

                measureValue = cart_Product_list.get(i).getWeight();
                // A measured item's line total is need quantity divided by pack weight, times
                // selling price. For example, 500 of a "1000" pack at 60 gives 0.5 × 60 = 30.00.
                // The price is parsed from the 5-character SP column text, so the total follows
                // what is printed, not the full stored price.
                totalshopone = String.format("%.2f", (cart_Product_list.get(i).getNeedQuantity() / Float.parseFloat(measureValue)) * Float.parseFloat(prodsprice));

            } else {
                totalshopone = String.format("%.2f", (Float.parseFloat(prodquantity)) * Float.parseFloat(prodsprice));
            }
            String totalshop = "";
            // The line total is cut to 5 characters as well, so "1234.50" prints as "1234.".
            if (pSPrice.length() > 1)
                totalshop = (totalshopone + "     ").substring(0, 5);
            else totalshop = (" " + totalshopone + "     ").substring(0, 5);

            String si_no = String.valueOf(i + 1);
            // The serial number is cut to 2 characters, so item 100 prints as "10".
            String siNo = (si_no + "  ").substring(0, 2);

            if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + space + " " + price + twoSpace + " " + prodsprice + twoSpace + totalshop;
                // pName still carries its padding, so it is always longer than the cut width. With
                // wrapping on, a second line with the rest of the name and its trailing spaces is
                // always added.
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 9) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(9);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + space + " " + prodsprice + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 14) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(14);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }

            } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + twoSpace + " " + price + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 14) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(14);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 19) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(19);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            }
            dataToPrint = dataToPrint + "\n";
            // Measured items get a pack-size line. For example, weight "500" with unit GM prints
            // "(/500GM)".
            if (measureUnit != null) {
                dataToPrint = dataToPrint + "(" + "/" + measureValue + measureUnit + ")" + "\n";
            }
        }
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        Log.i("PrintBill", "size " + size + " " + dataToPrint);
        // The decimals depend on the length of the float text. "3.0" prints as 3.0, "12.5" (length
        // 4) prints as 12.50, and longer texts such as "2.125" get three decimals.
        if (userSessions.getTQty().equalsIgnoreCase("Y")) {
            String ts = String.valueOf(totalquantity);
            if (ts.length() <= 3) {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.1f", totalquantity) + "\n";
            } else if (ts.length() == 4) {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.2f", totalquantity) + "\n";
            } else {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.3f", totalquantity) + "\n";
            }
        }
        dataToPrint = dataToPrint + "      Sub Total : " + "  Rs. " + String.format("%.2f", subTotalPrint) + "\n";
        Float total = totalamount;
        if (pDiscount > 0 || instantDiscount > 0) {
            // pDiscount now holds product plus instant discount. The savings line further down
            // reuses this combined value.
            pDiscount = pDiscount + instantDiscount;
            total = total - pDiscount;
            dataToPrint = dataToPrint + "       Discount : " + "  Rs. " + String.format("%.2f", pDiscount) + "\n";
        }

        // Round off may be negative, and it is added to the total as it is.
        if (roundOffAmount != 0) {
            total = total + Float.parseFloat(String.valueOf(roundOffAmount));
            dataToPrint = dataToPrint + "       Round Off : " + "  Rs. " + String.format("%.2f", roundOffAmount) + "\n";
        }
        Log.i("PrintBill", "size " + total);

        // CR adds the customer's old balance to the total, and P subtracts it.
        if (creditNote_item != null) {
            String action = creditNote_item.getCreditFlag();
            Float totalcreditAmount = creditNote_item.getCreditAmount().floatValue();

            if (action.equalsIgnoreCase("CR")) {
                total = total + totalcreditAmount;
                dataToPrint = dataToPrint + "    Old Balance : " + "+" + " Rs. " + String.format("%.2f", totalcreditAmount) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                total = total - totalcreditAmount;
                dataToPrint = dataToPrint + "    Old Balance : " + "-" + " Rs. " + String.format("%.2f", totalcreditAmount) + "\n";
            }
        }

        // Exclusive tax is printed only. total is not changed here.
        if (tgstExclusive!=null) {
            float gstTaxFloat = Float.parseFloat(tgstExclusive);
            if (gstTaxFloat > 0) {

                dataToPrint = dataToPrint + "      Tax (exc) : " + "  Rs. " + String.format("%.2f", gstTaxFloat) + "\n";
            }
        }

        // A zero cashback field falls back to the last value kept in the session. The same applies
        // to the two split values below.
        float applidecash = applidecashback;
        if (applidecash == 0){
            applidecash= userSessions.getLastAppliedCashback();
        }

        float superSplitApplied = superSplitCashback;
        if (superSplitApplied == 0){
            superSplitApplied= userSessions.getLastSuperAppliedCashback();
        }

        float splitCashback1 = splitCashback;
        if (splitCashback1 == 0){
            splitCashback1= userSessions.getLastSplitSuperAppliedCashback();
        }
        String appliedcoin = String.valueOf(applidecash);
        Log.i("PrintBill", "size " + appliedcoin);
        if (appliedcoin != null){
            float apple = Float.parseFloat(appliedcoin);
            float futtkr_coin = 0.0f;
            if (superSplitApplied != 0){
                futtkr_coin = superSplitApplied;
            }
            float shopCoin = 0.0f;
            if (splitCashback1 != 0){
                shopCoin = splitCashback1;
            }

            // Coin lines appear only when the applied cashback is positive. Each coin line also
            // needs its own amount to be above zero.
            if (apple > 0f) {
                if (futtkr_coin > 0f) {
                    dataToPrint = dataToPrint + "    Futtkr Coin : " + "  Rs. " + String.format("%.2f", futtkr_coin);
                    dataToPrint = dataToPrint + "\n";
                }
                if(shopCoin > 0f){
                    dataToPrint = dataToPrint + "      Shop Coin : " + "  Rs. " + String.format("%.2f", shopCoin);
                    dataToPrint = dataToPrint + "\n";
                }
            }
        }

        if (loyaltyAmountUsed > 0) {
            dataToPrint = dataToPrint + "    Loyalty" + "     :   Rs. " + String.format("%.2f", loyaltyAmountUsed);
            dataToPrint = dataToPrint + "\n";
        }

        // The net value is totalamount, minus the combined discounts, plus round off, plus or
        // minus the old balance. For example, 500 − (20 + 5) − 0.50 + 100 (CR) = 574.50. Exclusive
        // tax, coins and loyalty are printed above but are not applied to this figure.
        dataToPrint = dataToPrint + makeHeightDouble("\n NET INVOICE VALUE:" + "  Rs. " + String.format("%.2f", total)) + "\n";
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y") && totalSaving > 0) {
            Float savin = totalSaving + pDiscount;
            dataToPrint = dataToPrint + makeBold("  Total Savings : " + "  Rs. " + String.format("%.2f", savin)) + "\n";
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        }

        // Only the first mode with a positive amount is printed, in this fixed order, so a split
        // payment shows a single mode. Lookup errors are caught so the rest of the receipt still
        // prints.
        HashMap<String, Float> userPaymentall = userSessions.getUserPaymentall();
        if (userPaymentall != null) {
            try {
                if (userPaymentall.get("Cash") != null && userPaymentall.get("Cash") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Cash \n";
                } else if (userPaymentall.get("Card") != null && userPaymentall.get("Card") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Card \n";
                } else if (userPaymentall.get("Zomato") != null && userPaymentall.get("Zomato") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Zomato \n";
                } else if (userPaymentall.get("Swiggy") != null && userPaymentall.get("Swiggy") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Swiggy \n";
                } else if (userPaymentall.get("PhonePe") != null && userPaymentall.get("PhonePe") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: PhonePe \n";
                } else if (userPaymentall.get("Google Pay") != null && userPaymentall.get("Google Pay") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Google Pay \n";
                } else if (userPaymentall.get("Paytm") != null && userPaymentall.get("Paytm") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Paytm \n";
                }
            }catch (Exception ee){
                System.out.println("Excc"+ee);
            }
        }

        if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
            String excIncGST = "";
            try {
                String gstData = "";
                gstData = gstData + "GST Detail\n";
                gstData = gstData + twoSpace + "ItemValue" + twoSpace + "  CGST     " + " SGST   " + twoSpace + "TAX\n";
                if(notInclusiveGst1 != null && notInclusiveGst1.getTotalAmountWithoutGst() != null) {

                    Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                    // Half the GST percentage is shown as both CGST and SGST. For example, 18
                    // becomes "9.0%  ", padded or cut to 6 characters.
                    float talf_gst = Math.abs(Float.parseFloat(notInclusiveGst1.getGstpercent()) / 2);

                    String tAmountWithoutGst = (notInclusiveGst1.getTotalAmountWithoutGst() + "             ").substring(0, 11);

                    String cGST = (talf_gst + "%        ").substring(0, 6);

                    excIncGST = excIncGST + twoSpace + tAmountWithoutGst + twoSpace + "  " + cGST + twoSpace + cGST + twoSpace + notInclusiveGst1.getNotInclusiveGst();

                    excIncGST = excIncGST + "\n";

                }

                if(inclusiveGst1 != null && inclusiveGst1.getTotalAmountWithInclusiveGst() > 0.0){

                    Log.v("STATE_FLOW", "----------inclusive---------------");
                    // The map is keyed by GST percentage. HashMap iteration order is not sorted,
                    // so rate rows can print in any order.
                    HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap<Float, InclusiveGstCalculation>();

                    // Sum GST amounts and taxable values per GST percentage
                    for (int k = 0; k < inclusiveGst1.getGstInPercentages().size(); k++) {
                        final InclusiveGstCalculation calculation = new InclusiveGstCalculation();
                        calculation.setGst_amount(inclusiveGst1.getGstInPercentages().get(k).getGstAmount());
                        calculation.setTotalAmoubtWithoutGst(inclusiveGst1.getGstInPercentages().get(k).getTotalAmountWithoutGst());
                        // For a percentage seen before, the new object replaces the stored one,
                        // carrying the summed GST and taxable values. For example, two 5% items
                        // with GST 2.38 and 4.76 give 7.14.
                        if (hashMap.containsKey(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage())) {
                            float gst_amount_temp = hashMap.get(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()).getGst_amount();
                            float total_without_gst_temp = hashMap.get(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()).getTotalAmoubtWithoutGst();
                            float gst_amount = calculation.getGst_amount();
                            float total_without_gst =  calculation.getTotalAmoubtWithoutGst();
                            float new_that_gst_amount = gst_amount_temp + gst_amount;
                            float new_that_without_gst = total_without_gst_temp + total_without_gst ;
                            calculation.setGst_amount(new_that_gst_amount);
                            calculation.setTotalAmoubtWithoutGst(new_that_without_gst);
                            hashMap.put(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage(), calculation);
                            Log.i("HashMap", "size " + gst_amount_temp + " " + total_without_gst_temp
                                    + " " + gst_amount + " " + total_without_gst + " " + new_that_gst_amount
                                    + " " + new_that_without_gst + " " + calculation);
                            Log.i("HashMap", "size " + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()+
                                    " " + calculation);
                            Log.i("HashMap+UPDATE", "percentage "
                                    + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage());
                        } else {
                            hashMap.put(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage(), calculation);
                            Log.i("HashMap+NEW", "percentage "
                                    + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()+ " " +
                                    "" + calculation.getGst_amount() + " " + calculation.getTotalAmoubtWithoutGst());

                        }
                    }
                    Log.i("HashMap", "size " + hashMap.size() );
                    for (Float key : hashMap.keySet()) {
                        Log.i("hashmap", "key " +key);
                        float talf_gst = Math.abs(key / 2);
                        // The taxable value is formatted to 2 decimals and fitted to 11
                        // characters. Rows whose value is not above zero are skipped.
                        String tAmountWithoutGst = (String.format("%.2f",  hashMap.get(key).getTotalAmoubtWithoutGst()) + "             ").substring(0, 11);
                        Log.i("Map", "value " +tAmountWithoutGst + " " + talf_gst);
                        float tax_Amt = hashMap.get(key).getGst_amount();
                        String cGST = (talf_gst + "%        ").substring(0, 6);
                        if(tAmountWithoutGst!=null && Float.parseFloat(tAmountWithoutGst) > 0){
                            excIncGST = excIncGST + twoSpace + tAmountWithoutGst + twoSpace + "  " + cGST + twoSpace + cGST + twoSpace + String.format("%.2f", tax_Amt);
                            excIncGST = excIncGST + "\n";
                        }
                    }
                    // The GST header and every row, including the not-inclusive row built above,
                    // are appended only here, inside the inclusive branch. Without inclusive
                    // amounts the whole GST block is dropped.
                    if (excIncGST!=null && !excIncGST.isEmpty()) {
                        Log.v("ExcIncGST", excIncGST);
                        dataToPrint = dataToPrint + gstData + excIncGST;
                    }
                }
            }catch (Exception exp){
                exp.printStackTrace();
            }
            // The separator prints even when the GST block ended up empty or failed.
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        }
        if(userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + userSessions.getTermOne();
        }


        dataToPrint = dataToPrint + "\n\n";
        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterOne(), 42);
            dataToPrint = dataToPrint + retailerName + "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterTwo(), 42);
            dataToPrint = dataToPrint + retailerName + "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterThree(), 42);
            dataToPrint = dataToPrint + retailerName;
        }

        // The trailing blank lines advance the paper after the footer.
        dataToPrint = dataToPrint + "\n\n\n\n\n\n";

        Log.v("DataToPrint", dataToPrint);

        // Preference 2 sends the receipt over Bluetooth, with the logo as a separate job before
        // the text. Other preferences print over USB. logoData can be null if no stored logo was
        // decoded.
        if (userSessions.getPrinterPreference() == 2) {
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                BluetoothPrinter.IntentPrint(logoData);
            }
            BluetoothPrinter.IntentPrint(dataToPrint);
        } else {
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                print(mConnection, mInterface, dataToPrint, logoData);
            } else {
                print(mConnection, mInterface, dataToPrint);
            }
        }
    }
    }
