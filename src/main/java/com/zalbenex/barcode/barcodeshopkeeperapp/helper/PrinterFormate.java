/*
 * Builds shop receipts and settlement summaries as plain text mixed with ESC/POS control bytes,
 * and sends them to a thermal printer. The text goes either through the static BluetoothPrinter
 * calls or as USB bulk transfers, and one method prints a receipt through the DriverManager
 * printer SDK instead. The 58 mm and 80 mm receipt methods read shop details and layout switches
 * from UserSessions, build one string section by section, then pick the Bluetooth or USB path from
 * getPrinterPreference. The USB path depends on shared fields: usbPrinterCheck finds and opens a
 * printer-class device and asks for permission, and only mUsbReceiver, after a grant, fills
 * mInterface and mEndPoint, so a USB send does nothing until that reply has arrived. initSdk
 * powers up and initializes the SDK base device, and printMatrixText takes its printer from the
 * same DriverManager singleton.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalbenex.barcode.barcodeshopkeeperapp.BuildConfig;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BarcodeGeneratorActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Utils;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.tax.TaxDetails;
import com.zcs.sdk.ConnectTypeEnum;
import com.zcs.sdk.DriverManager;
import com.zcs.sdk.Printer;
import com.zcs.sdk.Sys;
import com.zcs.sdk.print.PrnStrFormat;
import com.zcs.sdk.print.PrnTextFont;
import com.zcs.sdk.print.PrnTextStyle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class PrinterFormate {

    /**
     * Action string shared by the PendingIntent built in usbPrinterCheck and the IntentFilter that
     * registers mUsbReceiver. Both must use the same value, or the permission answer never reaches
     * the receiver.
     */
    private final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Passed as the force argument of claimInterface; with true, Android detaches any kernel
     * driver bound to the printer interface before the app claims it. The USB print methods also
     * test it for null and skip the whole send when it is null.
     */
    private Boolean forceCLaim = true;

    /**
     * Returned by usbPrinterCheck when USB devices are attached but none of them qualifies as a
     * printer and no device was chosen before; every other outcome returns 200.
     */
    final int PRINT_ERROR_CODE = 400;
    /**
     * Set by usbPrinterCheck from the system service and reused by mUsbReceiver to reopen the
     * device, so usbPrinterCheck must have run before any permission answer is handled.
     */
    UsbManager mUsbManager;
    /**
     * Snapshot of the attached devices, taken again on each usbPrinterCheck call. It is keyed by
     * device name, and its iteration order decides which printer wins when several match.
     */
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    /**
     * Interface 0 of the permitted device, assigned only in mUsbReceiver after a grant. While it
     * is null, print and printImage return without sending anything and without any message.
     */
    UsbInterface mInterface;
    /**
     * First OUT endpoint of mInterface, found by the receiver; every bulkTransfer in this class
     * writes to it.
     */
    UsbEndpoint mEndPoint;
    /**
     * Opened once in usbPrinterCheck and opened again by the receiver after a grant, which closes
     * the earlier connection first so that only one stays open.
     */
    UsbDeviceConnection mConnection;
    /**
     * Last printer-class device found by usbPrinterCheck; permission is requested for this device.
     */
    UsbDevice mDevice;
    /**
     * Holds the bytes of the text being sent. Each USB print method overwrites it from dataToPrint
     * before its Runnable reads it, so two sends on the same instance must not overlap.
     */
    byte[] testBytes;
    /**
     * Text waiting for the USB permission answer: the receiver prints it after a grant when it is
     * non-null, and each USB send sets it back to null.
     */
    String dataPendingForPrint = null;
    /**
     * Id of the chosen USB device, recorded together with mDevice in usbPrinterCheck.
     */
    int deviceAttchedId;
    /**
     * Broadcast PendingIntent carrying ACTION_USB_PERMISSION; UsbManager fires it with the user's
     * answer, which mUsbReceiver then handles.
     */
    private PendingIntent mPermissionIntent;
    /**
     * Tracks whether mUsbReceiver is registered on the application context, so usbPrinterCheck
     * registers it at most once per pending request and the receiver unregisters only when it is
     * registered.
     */
    private boolean usbReceiverRegistered = false;
    Utils utils;
    BillWithoutPrinting noPrintBilldialog;

    public static final String BAR_TEXT = "6922711079066";
    public static final String QR_TEXT = "https://www.baidu.com";

    /**
     * SDK printer taken from DriverManager in printMatrixText; lines are appended to it one by one
     * and printed by setPrintStart.
     */
    private Printer mPrinter;
    /**
     * SDK base device used by initSdk and setDeviceInfo for power, UART speed, SDK initialization
     * and device info storage.
     */
    private Sys mSys;
    private ExecutorService mSingleThreadExecutor;
    private static final String TAG = "PrintFragment";
    private static int id = 0;

    /**
     * UART rate that initSdk sets before sdkInit; the baud-switch check later compares the current
     * speed against the same rate written as a literal.
     */
    int speed = 460800;
    /**
     * Counts initSdk passes through the baud-switch check on this instance. Once it reaches 2, no
     * further switch is tried, and nothing in this class resets it.
     */
    int count = 0;


    /**
     * Leaves every USB field null; USB printing works only after usbPrinterCheck and a granted
     * permission have filled the connection, interface and endpoint.
     */
    public PrinterFormate() {

    }

    /**
     * Builds a receipt for 58 mm paper, 32 characters per line. It goes to the Bluetooth printer
     * when printerPreference is 2, otherwise to the USB printer. Every session flag getter used
     * here and shoppingOption must be non-null. discountSaving is unboxed, so
     * a null there throws before anything prints. Only the logo, the payment mode, the GST table
     * and the final send are inside try blocks, so a bad weight or price in the item loops throws
     * out of the method.
     */
    public void printTransaction58mm(UserSessions userSessions, Context context, String userMobile, String timeDate,
                                     List<Product> billIngredients, String userName, float creditAmount,
                                     float pendingAmount, NotInclusive notInclusive,
                                     Inclusive inclusive, String orderID, String payID, String gstAmount, double subTotal,
                                     double netTotal, Creditdata creditData, Double discountSaving, double discountAmount,
                                     float appliedCashback, float superAppliedCashback, float superSplitAppliedCashback, float instant_Discount_Amount,
                                     float pendingUsed, String shoppingOption, float loyaltyAmountUsed, List<TaxDetails> taxCredits, String invoice_id, double roundoffs) {

        String s = new String();
        // The receipt begins with two spaces and a line break, so one nearly blank line comes
        // before the shop name.
        String dataToPrint = "  \n";

        String shopName = userSessions.getShopName();
        String recieptNumberOne = userSessions.getShopReceiptContactOne();
        String recieptNumberTwo = userSessions.getShopReceiptContactTwo();
        // shopLogo holds the shop address from getShopAddress and is printed as the address line;
        // the logo image itself is read from getShopLogo further down.
        String shopLogo = userSessions.getShopAddress();
        String gstNumber = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();

        // Centers the name in the 32 columns of this paper: a 12-character name leaves 20, half of
        // that is 10, and addMargin puts 9 spaces on each side, giving 30 characters.
        String marginShopName = addMargin(shopName, 32);

        // Upper-cased after centering, so the margins stay as computed. makeHeightDouble wraps it
        // in double-height mode and then switches back to normal, and the two line breaks leave a
        // gap below.
        dataToPrint = dataToPrint + makeHeightDouble(marginShopName.toUpperCase()) + "\n\n";

        byte[] imageData = null;

        // The logo is turned into printer bytes before any text is built, because both send paths
        // below need imageData. Any exception is logged and leaves imageData null, so no logo is
        // sent.
        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String image = userSessions.getShopLogo();

                if (image != null && !image.isEmpty()) {


                    // If the decoded bytes are not an image, decodeByteArray yields null and the
                    // scaling call throws, which the catch turns into no logo.
                    imageData = Base64.decode(image, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    // Scaling to a fixed 150 by 150 keeps the logo the same size whatever the
                    // stored image; the false flag turns filtering off. The byte result of
                    // Utils.decodeBitmap is what gets sent to the printer.
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    imageData = Utils.decodeBitmap(resbitmap);
                    System.out.println("hell logo "+imageData);
                }
            } catch (Exception e) {
                imageData = null;
                Log.e(TAG, "Logo could not be prepared", e);
            }
        }

        // The address is printed as one raw line; nothing here breaks it to 32 columns.
        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + shopLogo + "\n";
        }

        // The second contact number is left out when it is the literal NA, so NA serves as its
        // empty marker. The whole contact line is bold, its line break included.
        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            if (recieptNumberTwo.equalsIgnoreCase("NA")) {
                dataToPrint = dataToPrint + makeBold("Contact No : " + recieptNumberOne + "\n");
            } else {
                dataToPrint = dataToPrint + makeBold("Contact No : " + recieptNumberOne + "," + recieptNumberTwo + "\n");
            }
        }

        // The composition note is nested here, so it prints only when the GST number itself is
        // printed.
        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + "GST No : " + gstNumber + "\n";
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + "         (Under Composition)" + "\n";
            }
        }

        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + "Fssai Number : " + fssaiNumber + "\n";
        }

        dataToPrint = dataToPrint + "Date : " + timeDate + "\n";

        // A non-null invoice_id wins and is shown with the INV - prefix; otherwise the order id
        // becomes the bill number.
        if (invoice_id != null) {
            dataToPrint = dataToPrint + "Bill No : INV - " + invoice_id + "\n";
        } else {
            dataToPrint = dataToPrint + "Bill No : " + orderID + "\n";
        }

        // Exact, case-sensitive match on homedelivery; any other option adds no shopping-type
        // line.
        if (shoppingOption.equals("homedelivery")) {
            dataToPrint = dataToPrint + "Shopping Type : " + makeBold("Home delivery") + "\n";
        }

        // Normalizes the customer fields: a null payID or the literal 1111111111 turns both payID
        // and userName into NA, while any other payID only replaces a null userName with NA.
        if (payID != null && !payID.equalsIgnoreCase("1111111111")) {

            if (userName == null) {
                userName = "NA";
            }
        } else {
            userName = "NA";
            payID = "NA";
        }

        // After the normalization above, this test skips the block only when payID is 11111111.
        // For example, a null payID arrives here as NA and prints Name : NA and Mobile : NA.
        if (!payID.equalsIgnoreCase("11111111") && !payID.equalsIgnoreCase("1111111111")) {

            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + "Name : " + userName + "\n";
            dataToPrint = dataToPrint + "Mobile : " + payID + "\n";

        }

        // Only the actions CR and P print a line, labelled Remaining and Extra Paid; any other
        // action prints nothing. In both cases the amount leaves netTotal unchanged.
        Float pendingPrint = 0f;
        if (creditData != null) {
            if (creditData.getAction().equalsIgnoreCase("CR")) {
                pendingPrint = creditData.getAmount();
                dataToPrint = dataToPrint + "Remaining : " + String.format("%.2f", pendingPrint) + "\n";
            } else if (creditData.getAction().equalsIgnoreCase("P")) {
                pendingPrint = creditData.getAmount();
                dataToPrint = dataToPrint + "Extra Paid : " + String.format("%.2f", pendingPrint) + "\n";
            }
        }

        // Column header for 32-column rows: 9 columns for the name, 5 for the quantity, 5 for the
        // price and 8 for the line total, with the gaps set by the row builder below.
        dataToPrint = dataToPrint + makeBold("--------------------------------\n");
        dataToPrint = dataToPrint + makeBold("NAME      QTY     SP   TOTAL" + "\n");
        dataToPrint = dataToPrint + makeBold("--------------------------------\n");

        // Running sum of the quantities across both item lists, printed later as Item Count.
        float totalquantity = 0;
        if (billIngredients != null) {
            for (int i = 0, size = billIngredients.size(); i < size; i++) {

                // The nine trailing spaces guarantee at least nine characters, so substring(0, 9)
                // cannot fail. Tea becomes Tea plus six spaces, and a longer name is cut at nine
                // while basicNameHolder keeps the rest for wrapping.
                String basicNameHolder = billIngredients.get(i).getName() + "         ";
                String productName = basicNameHolder.substring(0, 9);
                // The price text is forced to 5 columns: 120.5 stays 120.5, 1234.56 is cut to
                // 1234., and only a one-character value such as 5 gets a leading space. The line
                // total below parses this cut text, so 1234.56 is priced as 1234.
                String holderSellingPrice = String.valueOf(billIngredients.get(i).getSellingPrice());
                String sellingPrice;
                if (holderSellingPrice.length() > 1) {
                    sellingPrice = (holderSellingPrice + "     ").substring(0, 5);
                } else {
                    sellingPrice = (" " + holderSellingPrice + "     ").substring(0, 5);
                }
                String pPrice = String.valueOf(billIngredients.get(i).getPrice());
                String productPrice;
                if (holderSellingPrice.length() > 1) {
                    productPrice = (pPrice + "      ").substring(0, 5);
                } else {
                    productPrice = (" " + pPrice + "     ").substring(0, 5);
                }

                String productQuantity;
                // Both branches pad the quantity text to 5 characters, so 2.5 prints as 2.5 plus
                // two spaces and 12.345 is cut to 12.34. The full, uncut quantity is still added
                // to totalquantity.
                if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    productQuantity = (billIngredients.get(i).getQuantity() + "     ").substring(0, 5);
                    totalquantity = totalquantity + billIngredients.get(i).getQuantity();
                } else {
                    productQuantity = (billIngredients.get(i).getQuantity() + "     ").substring(0, 5);
                    totalquantity = totalquantity + billIngredients.get(i).getQuantity();
                }

                String manualUnit = null;
                String weight = null;
                String tprice = null;
                String totalProductPriceHolder = null;

                // Measured items are priced per weight base. With quantity 500, weight 1000 and
                // price 80.0, the total is 500 / 1000 × 80 = 40.00. Unit codes K, L, U, GM and M
                // get a label; any other code leaves manualUnit null, so no unit line follows the
                // row.
                if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = billIngredients.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        manualUnit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        manualUnit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        manualUnit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        manualUnit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        manualUnit = "M";
                    }

                    weight = billIngredients.get(i).getWeight();

                    // A weight of 0 makes the division infinite, and String.format then prints the
                    // total as Infinity.
                    totalProductPriceHolder = String.format("%.2f", ((billIngredients.get(i).getQuantity() / Float.parseFloat(weight)) * Float.parseFloat(sellingPrice)));

                } else {
                    // Counted items multiply directly: quantity 3 at 25.0 gives 75.00.
                    totalProductPriceHolder = String.format("%.2f", (billIngredients.get(i).getQuantity() * Float.parseFloat(sellingPrice)));
                }

                // The total is fitted to 8 columns, so 12345.68 just fits. Whether it gets a
                // leading space depends on the length of the selling-price text, not on the
                // total's own length.
                if (holderSellingPrice.length() > 1) {
                    tprice = (totalProductPriceHolder + "     ").substring(0, 8);
                } else {
                    tprice = (" " + totalProductPriceHolder + "     ").substring(0, 8);
                }

                // The row widths add up to the 32 columns: 9 name, 2 gap, 5 quantity, 2 gap, 5
                // price, 1 gap, 8 total.
                dataToPrint = dataToPrint + productName + "  " + productQuantity + "  " + sellingPrice + " " + tprice;
                // Any non-empty name makes basicNameHolder longer than nine characters, so with
                // wrapping on, the remainder and its padding always go on a line of their own. For
                // Tea that line holds three spaces.
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 9) {
                    dataToPrint = dataToPrint + "\n";
                    String name = basicNameHolder.substring(9);
                    dataToPrint = dataToPrint + name;
                }

                dataToPrint = dataToPrint + "\n";

                // Measured items get a second line that shows the pricing base, for example
                // (/1000Kg) for weight 1000 and unit K.
                if (manualUnit != null) {
                    dataToPrint = dataToPrint + "(/" + weight + manualUnit + ")" + "\n";
                }
            }
        }

        // Tax-credit items use exactly the layout of the bill items but read getProductname and
        // getSellingprice, and they add to the same totalquantity.
        if (taxCredits != null) {
            for (int i = 0, size = taxCredits.size(); i < size; i++) {

                String basicNameHolder = taxCredits.get(i).getProductname() + "         ";
                String productName = basicNameHolder.substring(0, 9);
                String holderSellingPrice = String.valueOf(taxCredits.get(i).getSellingprice());
                String sellingPrice;
                if (holderSellingPrice.length() > 1) {
                    sellingPrice = (holderSellingPrice + "     ").substring(0, 5);
                } else {
                    sellingPrice = (" " + holderSellingPrice + "  ").substring(0, 5);
                }

                String pPrice = String.valueOf(taxCredits.get(i).getPrice());

                String productPrice;
                if (holderSellingPrice.length() > 1) {
                    productPrice = (pPrice + "      ").substring(0, 5);
                } else {
                    productPrice = (" " + pPrice + "     ").substring(0, 5);
                }

                String productQuantity;
                if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    productQuantity = (taxCredits.get(i).getQuantity() + "     ").substring(0, 5);
                    totalquantity = totalquantity + taxCredits.get(i).getQuantity();
                } else {
                    productQuantity = (taxCredits.get(i).getQuantity() + "     ").substring(0, 5);
                    totalquantity = totalquantity + taxCredits.get(i).getQuantity();
                }

                String manualUnit = null;
                String weight = null;
                String tprice = null;
                String totalProductPriceHolder = null;

                if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = taxCredits.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        manualUnit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        manualUnit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        manualUnit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        manualUnit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        manualUnit = "M";
                    }

                    weight = taxCredits.get(i).getWeight();

                    totalProductPriceHolder = String.format("%.2f", ((taxCredits.get(i).getQuantity() / Float.parseFloat(weight)) * Float.parseFloat(sellingPrice)));

                } else {
                    totalProductPriceHolder = String.format("%.2f", (taxCredits.get(i).getQuantity() * Float.parseFloat(sellingPrice)));
                }

                if (holderSellingPrice.length() > 1) {
                    tprice = (totalProductPriceHolder + "     ").substring(0, 8);
                } else {
                    tprice = (" " + totalProductPriceHolder + "     ").substring(0, 8);
                }

                dataToPrint = dataToPrint + productName + "  " + productQuantity + "  " + sellingPrice + " " + tprice;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 9) {
                    dataToPrint = dataToPrint + "\n";
                    String name = basicNameHolder.substring(9);
                    dataToPrint = dataToPrint + name;
                }

                dataToPrint = dataToPrint + "\n";

                if (manualUnit != null) {
                    dataToPrint = dataToPrint + "(/" + weight + manualUnit + ")" + "\n";
                }
            }
        }


        dataToPrint = dataToPrint + makeBold("--------------------------------\n");

        // The decimals follow the length of the float's text: 3.0 (three characters) prints 3.0,
        // 12.5 (four) prints 12.50, and 100.0 (five) prints 100.000.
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

        // subTotal is printed as passed in; the adjustments below change only netTotal.
        dataToPrint = dataToPrint + "      Sub Total :   Rs. " + String.format("%.2f", subTotal) + "\n";

        // The instant discount is folded into discountAmount and printed as one Discount line.
        // netTotal is lowered only when taxCredits is present: discount 10, instant 5 and netTotal
        // 200 print 15.00 and give 185, or leave 200 when there are no tax credits.
        if (taxCredits != null) {
            if (discountAmount > 0 || instant_Discount_Amount > 0) {
                discountAmount = discountAmount + instant_Discount_Amount;
                netTotal = netTotal - discountAmount;
                dataToPrint = dataToPrint + "      Discount :   Rs. " + String.format("%.2f", discountAmount) + "\n";
            }
        } else {
            if (discountAmount > 0 || instant_Discount_Amount > 0) {
                discountAmount = discountAmount + instant_Discount_Amount;

                dataToPrint = dataToPrint + "      Discount :   Rs. " + String.format("%.2f", discountAmount) + "\n";
            }
        }

        // The round-off passes through String and Float, so it is added at float precision. Its
        // sign is kept: -0.40 lowers the total and 0.40 raises it.
        if (roundoffs != 0) {
            netTotal = netTotal + Float.parseFloat(String.valueOf(roundoffs));
            dataToPrint = dataToPrint + "       Round Off :   Rs. " + String.format("%.2f", roundoffs) + "\n";
        }

        Log.i("PrintBill", "size " + netTotal);
        // Only the first positive value among creditAmount, pendingAmount and pendingUsed is
        // applied: credit raises netTotal, the other two lower it. With pendingAmount 20 and
        // pendingUsed 5, only 20 is subtracted and a single Old Balance line prints.
        if (creditAmount > 0 || pendingAmount > 0 || pendingUsed > 0) {

            if (creditAmount > 0) {
                netTotal = netTotal + creditAmount;
                dataToPrint = dataToPrint + "    Old Balance : + Rs. " + String.format("%.2f", creditAmount) + "\n";
            } else if (pendingAmount > 0) {
                netTotal = netTotal - pendingAmount;
                dataToPrint = dataToPrint + "    Old Balance : - Rs. " + String.format("%.2f", pendingAmount) + "\n";
            } else if (pendingUsed > 0) {
                netTotal = netTotal - pendingUsed;
                dataToPrint = dataToPrint + "    Old Balance : - Rs. " + String.format("%.2f", pendingUsed) + "\n";
            }
        }

        // Tax is shown only when gstAmount parses above zero, and it never changes netTotal. A
        // non-numeric gstAmount makes parseFloat throw, which ends the method before anything is
        // sent.
        float taxAmount;
        if (gstAmount != null) {
            taxAmount = Float.parseFloat(gstAmount);
            if (taxAmount > 0) {
                dataToPrint = dataToPrint + "      Tax (exc) :   Rs. " + String.format("%.2f", taxAmount) + "\n";
            }
        }

        //---------------------cash------------------------------------------
        String cashbackApplyString = String.valueOf(appliedCashback);
        Log.i("PrintBill", "size " + cashbackApplyString);
        // String.valueOf on a float is never null, so this test always passes and cashbackApply
        // equals appliedCashback. A coin line needs appliedCashback above zero and its own value
        // above zero, and the coin amounts are shown only, not subtracted.
        if (cashbackApplyString != null) {
            float cashbackApply = Float.parseFloat(cashbackApplyString);
            float futtkrCoin = 0;
            if (superAppliedCashback != 0) {
                futtkrCoin = superAppliedCashback;
            }
            float shopCoin = 0;
            if (superSplitAppliedCashback != 0) {
                shopCoin = superSplitAppliedCashback;
            }
            if (cashbackApply > 0f) {
                if (futtkrCoin > 0f) {
                    dataToPrint = dataToPrint + "    Futtkr Coin :   Rs. " + String.format("%.2f", futtkrCoin);
                    dataToPrint = dataToPrint + "\n";
                }
                if (shopCoin > 0f) {
                    dataToPrint = dataToPrint + "      Shop Coin :   Rs. " + String.format("%.2f", shopCoin);
                    dataToPrint = dataToPrint + "\n";
                }
            }
        }

        // The loyalty redemption is printed only; netTotal is not lowered by it here.
        if (loyaltyAmountUsed > 0) {
            dataToPrint = dataToPrint + "    Loyalty     : Rs. " + String.format("%.2f", loyaltyAmountUsed);
            dataToPrint = dataToPrint + "\n";
        }

        // The leading line break sits inside the double-height mode, so the blank line and the
        // total both use it; the mode is reset after the total's line break.
        dataToPrint = dataToPrint + makeHeightDouble("\nNET INVOICE VALUE:  Rs. " + String.format("%.2f", netTotal) + "\n");
        dataToPrint = dataToPrint + makeBold("--------------------------------\n");

        // discountSaving is raised by the combined discount from above, so a saving of 30 with
        // discount 10 and instant 5 prints 45.00.
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y")) {
            if (discountSaving > 0) {
                discountSaving = discountSaving + discountAmount;
                dataToPrint = dataToPrint + "  " + makeBold("Total Savings :   Rs. " + String.format("%.2f", discountSaving) + "\n");
                dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            }
        }

        // Only one mode is printed: the first key whose amount is above zero, in the fixed order
        // Cash, Card, Zomato, Swiggy, PhonePe, Google Pay, Paytm. With Card 100 and Paytm 50, the
        // receipt shows Card alone.
        HashMap<String, Float> userPaymentMap = userSessions.getUserPaymentall();

        if (userPaymentMap != null) {
            try {

                if (userPaymentMap.get("Cash") != null && userPaymentMap.get("Cash") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Cash " + "\n";
                } else if (userPaymentMap.get("Card") != null && userPaymentMap.get("Card") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Card " + "\n";
                } else if (userPaymentMap.get("Zomato") != null && userPaymentMap.get("Zomato") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Zomato " + "\n";
                } else if (userPaymentMap.get("Swiggy") != null && userPaymentMap.get("Swiggy") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Swiggy " + "\n";
                } else if (userPaymentMap.get("PhonePe") != null && userPaymentMap.get("PhonePe") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: PhonePe " + "\n";
                } else if (userPaymentMap.get("Google Pay") != null && userPaymentMap.get("Google Pay") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Google Pay " + "\n";
                } else if (userPaymentMap.get("Paytm") != null && userPaymentMap.get("Paytm") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Paytm " + "\n";
                }

            } catch (Exception ee) {
                System.out.println("Excc" + ee);
            }
        }

        try {
            // The whole GST table sits in one try. dataToPrint is extended only at the end of the
            // table, so an exception anywhere inside drops the whole table, and printing continues
            // without it.
            if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
                String data = "";
                String gst = "";
                gst = gst + "GST Detail\n";
                gst = gst + "ItemValue  CGST    SGST   TAX\n";
                if (notInclusive != null) {
                    if (notInclusive.getTotalAmountWithoutGst() != null) {
                        Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                        // The rate is split evenly between the CGST and SGST columns: 18 gives
                        // 9.0, shown as 9.0% padded and cut to six characters. The base amount is
                        // padded to 11 characters, and the tax amount is appended as stored.
                        float gstPercent = Float.parseFloat(notInclusive.getGstpercent()) / 2.0f;
                        String t_amount = notInclusive.getTotalAmountWithoutGst() + "             ";
                        String totalAmount = t_amount.substring(0, 11);
                        String gstpercent = gstPercent + "%        ";
                        gstpercent = gstpercent.substring(0, 6);

                        data = data + totalAmount + "  " + gstpercent + gstpercent + notInclusive.getNotInclusiveGst();
                        data = data + "\n";

                    }
                }
                if (inclusive != null) {
                    if (inclusive.getTotalAmountWithInclusiveGst() > 0f) {
                        Log.v("STATE_FLOW", "----------inclusive---------------");
                        // Slabs with the same percentage are merged: two 5 percent entries with
                        // bases 200 and 100 and tax 10 and 5 become one row of 300.00 and 15.00.
                        // Float keys compare by value. HashMap order is unspecified, so the rows
                        // may print in any order of rates.
                        HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap();
                        for (int j = 0; j < inclusive.getGstInPercentages().size(); j++) {
                            InclusiveGstCalculation holder = new InclusiveGstCalculation();
                            holder.setGst_amount(inclusive.getGstInPercentages().get(j).getGstAmount());
                            holder.setTotalAmoubtWithoutGst(inclusive.getGstInPercentages().get(j).getTotalAmountWithoutGst());
                            // On a repeated rate, the new holder takes the stored sums plus its
                            // own amounts and then replaces the stored entry.
                            if (hashMap.containsKey(inclusive.getGstInPercentages().get(j).getGstPercentage())) {
                                float oldGstAmount = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getGst_amount();
                                float amountWithoutGst = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getTotalAmoubtWithoutGst();

                                float newGstAmount = holder.getGst_amount();
                                float newTotalAmountWithoutGst = holder.getTotalAmoubtWithoutGst();

                                float totalgstAmount = oldGstAmount + newGstAmount;
                                float totalAmountwthoutGst = amountWithoutGst + newTotalAmountWithoutGst;

                                holder.setGst_amount(totalgstAmount);
                                holder.setTotalAmoubtWithoutGst(totalAmountwthoutGst);

                                hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                Log.i("HashMap", "size " + oldGstAmount + " " + amountWithoutGst + " " + newGstAmount + " " + newTotalAmountWithoutGst + " " + totalgstAmount + " " + totalAmountwthoutGst + " " + holder);
                                Log.i("HashMap", "size " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder);
                                Log.i("HashMap+UPDATE", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage());
                            } else {

                                hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                Log.i("HashMap+NEW", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder.getGst_amount() + " " + holder.getTotalAmoubtWithoutGst());
                            }
                        }
                        Log.i("HashMap", "size " + hashMap.size());
                        for (Float key : hashMap.keySet()) {
                            Log.i("hashmap", "key " + key);

                            // Each rate is halved for CGST and SGST: 12 becomes 6.0 and prints as
                            // 6.0% in a six-character cell.
                            float percentage = (float) key / 2;

                            String total_amount = String.format("%.2f", hashMap.get(key).getTotalAmoubtWithoutGst()) + "             ";
                            total_amount = total_amount.substring(0, 11);
                            Log.i("Map", "value " + total_amount + " " + percentage);

                            String gstpercent = percentage + "%        ";
                            gstpercent = String.valueOf(gstpercent.substring(0, 6));

                            float gsts = hashMap.get(key).getGst_amount();
                            data = data + total_amount + "  " + gstpercent + gstpercent + String.format("%.2f", gsts);
                            data = data + "\n";

                        }
                        // The header and all collected rows are appended together in one step.
                        if (data != null && !data.isEmpty()) {
                            Log.v("ExcIncGST", data);
                            dataToPrint = dataToPrint + gst + data;
                        }
                    }
                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        dataToPrint = dataToPrint + makeBold("--------------------------------\n");

        String space = "   ";

        // The stored terms text is appended without a line break of its own; the two breaks that
        // follow end it and add a blank line.
        if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + userSessions.getTermOne();
        }

        dataToPrint = dataToPrint + "\n";

        dataToPrint = dataToPrint + "\n";

        // Each footer is framed by three spaces. The third footer has no line break of its own
        // because the closing line breaks follow it.
        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + userSessions.getFooterOne() + space;
            dataToPrint = dataToPrint + "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + userSessions.getFooterTwo() + space;
            dataToPrint = dataToPrint + "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + userSessions.getFooterThree() + space;
        }
        // Four more line breaks end the receipt with blank lines.
        dataToPrint = dataToPrint + "\n\n" + "\n\n";
        Log.v("DataToPrint", dataToPrint);
        try {

            // On API 31 and later, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted. The
            // connection is then closed and set up again before the logo bytes and the text are
            // sent, in that order. The context is cast to Activity, so any other context type
            // throws and lands in the catch below.
            if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
                if (Build.VERSION.SDK_INT >= 31) {

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                        // Permissions are granted, proceed with accessing Bluetooth or related functionality
                        BluetoothPrinter.closeConnection();
                        BluetoothPrinter.InitPrinter((Activity) context);

                        Toast.makeText(context, "printing...", Toast.LENGTH_SHORT).show();

                        // The logo goes out as its own IntentPrint before the text, and only when
                        // the switch is on and the conversion above produced bytes.
                        if (userSessions.getPrintLogo().equalsIgnoreCase("Y") && imageData != null) {
                            BluetoothPrinter.IntentPrint(imageData);
                        }
                        BluetoothPrinter.IntentPrint(dataToPrint);

                    } else {
                        // Missing permissions are requested with request codes 1 and 2, and
                        // nothing is printed. This receipt is not kept, so the caller has to print
                        // again after the user answers.
                        Toast.makeText(context, "please allow the permission", Toast.LENGTH_LONG).show();
                        System.out.println("check thepermission");
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                                && Build.VERSION.SDK_INT >= 31) {
                            // Request the permission if not granted
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                            System.out.println("check thepermissiongr");
                        }
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED
                                && Build.VERSION.SDK_INT >= 31) {
                            // Request the permission if not granted
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                        }
                    }
                } else {
                    // Before API 31, no runtime Bluetooth permission is checked and no new
                    // connection is set up, so the send relies on the existing BluetoothPrinter
                    // state.
                    if (userSessions.getPrintLogo().equalsIgnoreCase("Y") && imageData != null) {
                        BluetoothPrinter.IntentPrint(imageData);
                    }
                    BluetoothPrinter.IntentPrint(dataToPrint);
                }
            } else {
                // On the USB path, the picture variant is used whenever the logo switch is on,
                // even with imageData null; print then skips the picture transfer.
                if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                    print(mConnection, mInterface, dataToPrint, context, imageData);
                } else {
                    print(mConnection, mInterface, dataToPrint, context);
                }
            }

        } catch (Exception e) {
            // Any exception from the send, including a ClassCastException from the Activity cast,
            // only shows this toast.
            Toast.makeText(context, "Connect Your Printer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the receipt for 80 mm paper at 42 columns. It follows the 58 mm flow but adds an
     * estimate heading, two optional header lines, a serial-number column, and MRP and SP columns
     * chosen by session switches. A bad logo is dropped without any log, and the final send has no
     * surrounding try, so send-time exceptions reach the caller.
     */
    public void printTransaction80mm(UserSessions userSessions, Context context, String userMobile, String timeDate,
                                     List<Product> billIngredients, String userName, float creditAmount,
                                     float pendingAmount, NotInclusive notInclusive,
                                     Inclusive inclusive, String orderID, String payID, String gstAmount, double subTotal,
                                     double netTotal, Creditdata creditData, Double discountSaving, double discountAmount,
                                     float appliedCashback, float superAppliedCashback,
                                     float superSplitAppliedCashback, float instant_Discount_Amount, float pendingUsed, String shoppingOption,
                                     float loyaltyAmountUsed, List<TaxDetails> taxCredits, String invoice_id, double roundoffs) {

        String s = new String();
        String dataToPrint = "  \n";
        String space1 = " ";

        String shopName = userSessions.getShopName();
        String recieptNumberOne = userSessions.getShopReceiptContactOne();
        String recieptNumberTwo = userSessions.getShopReceiptContactTwo();
        String shopLogo = userSessions.getShopAddress();
        String gstNumber = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();
        byte[] imageData = null;

        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String image = userSessions.getShopLogo();

                if (image != null && !image.isEmpty()) {

                    imageData = Base64.decode(image, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    imageData = Utils.decodeBitmap(resbitmap);
                    System.out.println("hell logo "+imageData);
                }
            } catch (Exception e) {

            }
        }

        // A marker substring inside userName switches on the estimate heading; the marker is
        // removed from the name so it never prints. Without the marker, Estimateis keeps its
        // starting value and no heading is added.
        String Estimateis = "sdf";
        if (userName != null && userName.contains("mercenaryestimate2345")) {
            Estimateis = "mercenaryestimate2345";
            userName = userName.replace("mercenaryestimate2345", "");
        }

        if (Estimateis.equals("mercenaryestimate2345")) {
            System.out.println("mercentt1 " + Estimateis);
            // Centered across 42 columns: Estimate Bill has 13 characters, so remain is 29, half
            // is 14, and 13 spaces go on each side.
            dataToPrint = dataToPrint + makeHeightDouble(addMargin("Estimate Bill", 42)) + "\n\n";
        }

        String marginShopName = addMargin(shopName, 42);

        dataToPrint = dataToPrint + makeHeightDouble(marginShopName.toUpperCase()) + "\n\n";

        // Each header line prints only when its switch is Y and its text is non-null, centered to
        // 42 columns in double height.
        if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderOne() != null) {
                String marginheader1Name = addMargin(userSessions.getHeaderOne(), 42);

                dataToPrint = dataToPrint + makeHeightDouble(marginheader1Name) + "\n";
            }
        }
        if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderTwo() != null) {
                String marginheader2Name = addMargin(userSessions.getHeaderTwo(), 42);

                dataToPrint = dataToPrint + makeHeightDouble(marginheader2Name) + "\n";
            }
        }

        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            // space1 indents the address and the other shop lines by one column on this paper.
            dataToPrint = dataToPrint + space1 + shopLogo + "\n";
        }

        // Two-space strings used to indent the customer lines and to set the gaps in the column
        // header and the rows.
        String spaceCustomerNumber = "  ";
        String spaceHeader = "  ";
        String spaceHeaderQty = "  ";

        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            if (recieptNumberTwo.equalsIgnoreCase("NA")) {
                dataToPrint = dataToPrint + makeBold(space1 + "Contact No : " + recieptNumberOne + "\n");
            } else {
                dataToPrint = dataToPrint + makeBold(space1 + "Contact No : " + recieptNumberOne + "," + recieptNumberTwo + "\n");
            }
        }

        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space1 + "GST No : " + gstNumber + "\n";
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + "         (Under Composition)" + "\n";
            }
        }

        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space1 + "Fssai Number : " + fssaiNumber + "\n";
        }

        dataToPrint = dataToPrint + space1 + "Date : " + timeDate + "\n";

        if (invoice_id != null) {
            dataToPrint = dataToPrint + space1 + "Bill No : INV - " + invoice_id + "\n";
        } else {
            dataToPrint = dataToPrint + space1 + "Bill No : " + orderID + "\n";
        }

        if (shoppingOption.equals("homedelivery")) {
            dataToPrint = dataToPrint + space1 + "Shopping Type : " + makeBold("Home delivery") + "\n";
        }

        // Same normalization as on the 58 mm receipt: a null payID or the literal 1111111111 turns
        // both fields into NA.
        if (payID != null && !payID.equalsIgnoreCase("1111111111")) {

            if (userName == null) {
                userName = "NA";
            }
        } else {
            userName = "NA";
            payID = "NA";
        }

        System.out.println("usermobile" + payID);

        if (!payID.equalsIgnoreCase("11111111") && !payID.equalsIgnoreCase("1111111111")) {
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + spaceCustomerNumber + "Name : " + userName + "\n";
            dataToPrint = dataToPrint + spaceCustomerNumber + "Mobile : " + payID + "\n";
        }

        Float pendingPrint = 0f;
        // Format string shared by most amounts on this receipt, with two decimals.
        String TwonumberDecimal = "%.2f";
        if (creditData != null) {
            if (creditData.getAction().equalsIgnoreCase("CR")) {
                pendingPrint = creditData.getAmount();
                dataToPrint = dataToPrint + spaceCustomerNumber + "Remaining : " + String.format("%.2f", pendingPrint) + "\n";
            } else if (creditData.getAction().equalsIgnoreCase("P")) {
                pendingPrint = creditData.getAmount();
                dataToPrint = dataToPrint + spaceCustomerNumber + "Extra Paid : " + String.format("%.2f", pendingPrint) + "\n";
            }
        }

        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        // The header is chosen from the MRP and SP switches: both Y, SP only, MRP only, or both N.
        // Any other combination, such as SP set to N with MRP empty, prints no header.
        if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + spaceHeader + "NAME" + spaceHeader + " " + spaceHeaderQty + "QTY" + spaceHeaderQty + "   MRP" + spaceHeaderQty + "   SP" + spaceHeaderQty + "  TOTAL" + "\n");
        } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + spaceHeader + "NAME" + spaceHeader + "      " + spaceHeaderQty + "QTY" + spaceHeaderQty + "   SP" + spaceHeaderQty + "  TOTAL" + "\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + spaceHeader + "NAME" + spaceHeader + "      " + spaceHeaderQty + "QTY" + spaceHeaderQty + "   MRP" + spaceHeaderQty + "  TOTAL" + "\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N")) {
            dataToPrint = dataToPrint + makeBold("SNo" + spaceHeader + "NAME" + spaceHeader + "           " + spaceHeaderQty + "QTY" + spaceHeaderQty + "  TOTAL" + "\n");
        }

        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        int size = 0;
        float totalquantity = 0;
        if (billIngredients != null) {
            size = billIngredients.size();
            for (int i = 0; i < size; i++) {

                // The name width shrinks as price columns are added: 9 with both MRP and SP, 14
                // with one of them, 19 with neither. If no branch matches, productName stays
                // empty.
                String basicNameHolder = "";
                String productName = "";
                if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = billIngredients.get(i).getName() + "            ";
                    productName = basicNameHolder.substring(0, 9);
                } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = billIngredients.get(i).getName() + "                 ";
                    productName = basicNameHolder.substring(0, 14);
                } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = billIngredients.get(i).getName() + "                 ";
                    productName = basicNameHolder.substring(0, 14);
                } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                    basicNameHolder = billIngredients.get(i).getName() + "                      ";
                    productName = basicNameHolder.substring(0, 19);
                }

                // Prices are fitted to 5 columns in the same way as on the 58 mm receipt;
                // productPrice here feeds the MRP column.
                String holderSellingPrice = String.valueOf(billIngredients.get(i).getSellingPrice());
                String sellingPrice;
                if (holderSellingPrice.length() > 1) {
                    sellingPrice = (holderSellingPrice + "     ").substring(0, 5);
                } else {
                    sellingPrice = (" " + holderSellingPrice + "      ").substring(0, 5);
                }

                String pPrice = String.valueOf(billIngredients.get(i).getPrice());
                String productPrice;
                if (holderSellingPrice.length() > 1) {
                    productPrice = (pPrice + "      ").substring(0, 5);
                } else {
                    productPrice = (" " + pPrice + "     ").substring(0, 5);
                }

                String productQuantity;
                if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    // addFixLength cuts the quantity text to 5 characters, and the line total
                    // below parses that cut text, so 12.345 becomes 12.34 for both display and
                    // pricing. totalquantity still gets the full value.
                    productQuantity = addFixLength(5, String.valueOf(billIngredients.get(i).getQuantity()));
                    totalquantity = totalquantity + billIngredients.get(i).getQuantity();
                } else {
                    productQuantity = addFixLength(5, String.valueOf(billIngredients.get(i).getQuantity()));
                    totalquantity = totalquantity + billIngredients.get(i).getQuantity();
                }

                String manualUnit = null;
                String weight = null;
                String tprice = null;
                String totalProductPriceHolder = null;

                if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = billIngredients.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        manualUnit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        manualUnit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        manualUnit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        manualUnit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        manualUnit = "M";
                    }

                    weight = billIngredients.get(i).getWeight();

                    // Measured item: quantity 500, weight 1000 and price 80.0 give 40.00.
                    totalProductPriceHolder = String.format(TwonumberDecimal, ((Float.parseFloat(productQuantity) / Float.parseFloat(weight)) * Float.parseFloat(sellingPrice)));

                } else {
                    totalProductPriceHolder = String.format(TwonumberDecimal, (Float.parseFloat(productQuantity) * Float.parseFloat(sellingPrice)));
                }

                // The total gets only 5 columns here: 75.00 fits exactly, while 1234.50 is cut to
                // 1234.
                if (holderSellingPrice.length() > 1) {
                    tprice = (totalProductPriceHolder + "     ").substring(0, 5);
                } else {
                    tprice = (" " + totalProductPriceHolder + "     ").substring(0, 5);
                }
                // The serial number is cut to two characters: 7 prints as 7 plus a space, and 123
                // prints as 12.
                String snoValue = String.valueOf(i + 1);
                snoValue = (snoValue + "  ").substring(0, 2);

                // Row widths by layout: 41 columns with both prices, 38 with SP only, 39 with MRP
                // only, 36 with neither. If the switches match none of the branches, the item adds
                // only the line break below.
                if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                    dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + space1 + " " + productPrice + spaceHeader + " " + sellingPrice + spaceHeader + tprice;
                    // The wrap point follows the name width used above (9, 14 or 19), and the
                    // remainder is indented by two spaces.
                    if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 9) {
                        dataToPrint = dataToPrint + "\n";
                        productName = basicNameHolder.substring(9);
                        dataToPrint = dataToPrint + spaceHeader + productName;
                    }
                } else {
                    if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + space1 + " " + sellingPrice + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 14) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(14);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + spaceHeader + " " + productPrice + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 14) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(14);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 19) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(19);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    }
                }

                dataToPrint = dataToPrint + "\n";

                if (manualUnit != null) {
                    dataToPrint = dataToPrint + "(/" + weight + manualUnit + ")" + "\n";
                }
            }
        }

        // Tax-credit items use the same 80 mm layout with the tax-credit getters. size now holds
        // this list's size, which the log below reports.
        if (taxCredits != null) {
            size = taxCredits.size();
            for (int i = 0; i < size; i++) {

                String basicNameHolder = "";
                String productName = "";
                if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = taxCredits.get(i).getProductname() + "            ";
                    productName = basicNameHolder.substring(0, 9);
                } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = taxCredits.get(i).getProductname() + "                 ";
                    productName = basicNameHolder.substring(0, 14);
                } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                    basicNameHolder = taxCredits.get(i).getProductname() + "                 ";
                    productName = basicNameHolder.substring(0, 14);
                } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                    basicNameHolder = taxCredits.get(i).getProductname() + "                      ";
                    productName = basicNameHolder.substring(0, 19);
                }

                String holderSellingPrice = String.valueOf(taxCredits.get(i).getSellingprice());
                String sellingPrice;
                if (holderSellingPrice.length() > 1) {
                    sellingPrice = (holderSellingPrice + "     ").substring(0, 5);
                } else {
                    sellingPrice = (" " + holderSellingPrice + "      ").substring(0, 5);
                }

                String pPrice = String.valueOf(taxCredits.get(i).getPrice());
                String productPrice;
                if (holderSellingPrice.length() > 1) {
                    productPrice = (pPrice + "      ").substring(0, 5);
                } else {
                    productPrice = (" " + pPrice + "     ").substring(0, 5);
                }

                String productQuantity;
                if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    productQuantity = addFixLength(5, String.valueOf(taxCredits.get(i).getQuantity()));
                    totalquantity = totalquantity + taxCredits.get(i).getQuantity();
                } else {
                    productQuantity = addFixLength(5, String.valueOf(taxCredits.get(i).getQuantity()));
                    totalquantity = totalquantity + taxCredits.get(i).getQuantity();
                }

                String manualUnit = null;
                String weight = null;
                String tprice = null;
                String totalProductPriceHolder = null;

                if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = taxCredits.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        manualUnit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        manualUnit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        manualUnit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        manualUnit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        manualUnit = "M";
                    }

                    weight = taxCredits.get(i).getWeight();

                    totalProductPriceHolder = String.format(TwonumberDecimal, ((Float.parseFloat(productQuantity) / Float.parseFloat(weight)) * Float.parseFloat(sellingPrice)));

                } else {
                    totalProductPriceHolder = String.format(TwonumberDecimal, (Float.parseFloat(productQuantity) * Float.parseFloat(sellingPrice)));
                }

                if (holderSellingPrice.length() > 1) {
                    tprice = (totalProductPriceHolder + "     ").substring(0, 5);
                } else {
                    tprice = (" " + totalProductPriceHolder + "     ").substring(0, 5);
                }
                String snoValue = String.valueOf(i + 1);
                snoValue = (snoValue + "  ").substring(0, 2);

                if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                    dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + space1 + " " + productPrice + spaceHeader + " " + sellingPrice + spaceHeader + tprice;
                    if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 9) {
                        dataToPrint = dataToPrint + "\n";
                        productName = basicNameHolder.substring(9);
                        dataToPrint = dataToPrint + spaceHeader + productName;
                    }
                } else {
                    if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + space1 + " " + sellingPrice + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 14) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(14);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + spaceHeader + " " + productPrice + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 14) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(14);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                        dataToPrint = dataToPrint + snoValue + spaceHeader + productName + space1 + productQuantity + spaceHeader + tprice;
                        if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y") && basicNameHolder.length() > 19) {
                            dataToPrint = dataToPrint + "\n";
                            productName = basicNameHolder.substring(19);
                            dataToPrint = dataToPrint + spaceHeader + productName;
                        }
                    }
                }

                dataToPrint = dataToPrint + "\n";

                if (manualUnit != null) {
                    dataToPrint = dataToPrint + "(/" + weight + manualUnit + ")" + "\n";
                }
            }
        }


        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        Log.i("PrintBill", "size " + size + " " + dataToPrint);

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

        dataToPrint = dataToPrint + "      Sub Total :   Rs. " + String.format(TwonumberDecimal, subTotal) + "\n";

        // One block handles both cases here: the combined discount always prints when positive,
        // and netTotal drops by it only when taxCredits is present.
        if (discountAmount > 0 || instant_Discount_Amount > 0) {
            discountAmount = discountAmount + instant_Discount_Amount;

            if (taxCredits != null) {
                netTotal = netTotal - discountAmount;
            }

            dataToPrint = dataToPrint + "       Discount :   Rs. " + String.format(TwonumberDecimal, discountAmount) + "\n";
        }

        // The round-off is added the same way on this paper: 0.30 turns 99.70 into 100.00, within
        // float precision.
        if (roundoffs != 0) {
            netTotal = netTotal + Float.parseFloat(String.valueOf(roundoffs));
            dataToPrint = dataToPrint + "       Round Off :   Rs. " + String.format(TwonumberDecimal, roundoffs) + "\n";
        }

        Log.i("PrintBill", "size " + netTotal);
        // The first-positive rule again: creditAmount 50 with pendingUsed 10 adds 50 and ignores
        // the 10.
        if (creditAmount > 0 || pendingAmount > 0 || pendingUsed > 0) {
            if (creditAmount > 0) {
                netTotal = netTotal + creditAmount;
                dataToPrint = dataToPrint + "    Old Balance : + Rs. " + String.format(TwonumberDecimal, creditAmount) + "\n";
            } else if (pendingAmount > 0) {
                netTotal = netTotal - pendingAmount;
                dataToPrint = dataToPrint + "    Old Balance : - Rs. " + String.format(TwonumberDecimal, pendingAmount) + "\n";
            } else if (pendingUsed > 0) {
                netTotal = netTotal - pendingUsed;
                dataToPrint = dataToPrint + "    Old Balance : - Rs. " + String.format(TwonumberDecimal, pendingUsed) + "\n";
            }
        }

        float taxAmount;
        // Printed only; a value such as 18.00 does not enter netTotal.
        if (gstAmount != null) {
            taxAmount = Float.parseFloat(gstAmount);
            if (taxAmount > 0) {
                dataToPrint = dataToPrint + "      Tax (exc) :   Rs. " + String.format(TwonumberDecimal, taxAmount) + "\n";
            }
        }


        //-----------CASHBACK---------------------------------------

        String cashbackApplyString = String.valueOf(appliedCashback);
        Log.i("PrintBill", "size " + cashbackApplyString);
        // The coin lines print only while appliedCashback is above zero; a positive super cashback
        // with appliedCashback at 0 shows nothing.
        if (cashbackApplyString != null) {
            float cashbackApply = Float.parseFloat(cashbackApplyString);
            float futtkrCoin = 0;
            if (superAppliedCashback != 0) {
                futtkrCoin = superAppliedCashback;
            }
            float shopCoin = 0;
            if (superSplitAppliedCashback != 0) {
                shopCoin = superSplitAppliedCashback;
            }
            if (cashbackApply > 0f) {
                if (futtkrCoin > 0f) {
                    dataToPrint = dataToPrint + "    Futtkr Coin :   Rs. " + String.format(TwonumberDecimal, futtkrCoin);
                    dataToPrint = dataToPrint + "\n";
                }
                if (shopCoin > 0f) {
                    dataToPrint = dataToPrint + "      Shop Coin :   Rs. " + String.format(TwonumberDecimal, shopCoin);
                    dataToPrint = dataToPrint + "\n";
                }
            }
        }

        // Loyalty is shown only, as on the 58 mm receipt, with a wider gap before the amount.
        if (loyaltyAmountUsed > 0) {
            dataToPrint = dataToPrint + "    Loyalty     :   Rs. " + String.format(TwonumberDecimal, loyaltyAmountUsed);
            dataToPrint = dataToPrint + "\n";
        }

        dataToPrint = dataToPrint + makeHeightDouble("\nNET INVOICE VALUE:  Rs. " + String.format(TwonumberDecimal, netTotal) + "\n");
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        // Savings add the combined discount, so a saving of 20 with discount 5 prints 25.00.
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y")) {
            if (discountSaving > 0) {

                discountSaving = discountSaving + discountAmount;

                dataToPrint = dataToPrint + "  " + makeBold("Total Savings :   Rs. " + String.format(TwonumberDecimal, discountSaving) + "\n");
                dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            }
        }

        // Same single payment-mode choice: the first positive amount in the fixed key order.
        HashMap<String, Float> userPaymentMap = userSessions.getUserPaymentall();
        if (userPaymentMap != null) {
            try {
                if (userPaymentMap.get("Cash") != null && userPaymentMap.get("Cash") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Cash " + "\n";
                } else if (userPaymentMap.get("Card") != null && userPaymentMap.get("Card") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Card " + "\n";
                } else if (userPaymentMap.get("Zomato") != null && userPaymentMap.get("Zomato") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Zomato " + "\n";
                } else if (userPaymentMap.get("Swiggy") != null && userPaymentMap.get("Swiggy") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Swiggy " + "\n";
                } else if (userPaymentMap.get("PhonePe") != null && userPaymentMap.get("PhonePe") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: PhonePe " + "\n";
                } else if (userPaymentMap.get("Google Pay") != null && userPaymentMap.get("Google Pay") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Google Pay " + "\n";
                } else if (userPaymentMap.get("Paytm") != null && userPaymentMap.get("Paytm") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Paytm " + "\n";
                }

            } catch (Exception ee) {
                System.out.println("Excc" + ee);
            }
        }

        // The GST section mirrors the 58 mm table with two-space gaps between cells. An exception
        // here shows a toast, and the receipt prints without the table.
        try {
            if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
                String data = "";
                String gst = "";
                gst = gst + "GST Detail\n";
                gst = gst + spaceHeader + "ItemValue" + spaceHeader + "  CGST      SGST   " + spaceHeader + "TAX\n";
                if (notInclusive != null) {
                    if (notInclusive.getTotalAmountWithoutGst() != null) {
                        Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                        // Not-inclusive row: rate 5 splits into 2.5 per column, and two-space gaps
                        // separate the cells.
                        float gstPercent = Float.parseFloat(notInclusive.getGstpercent()) / 2.0f;
                        String t_amount = notInclusive.getTotalAmountWithoutGst() + "             ";
                        String totalAmount = t_amount.substring(0, 11);
                        String gstpercent = gstPercent + "%        ";
                        gstpercent = gstpercent.substring(0, 6);

                        data = data + spaceHeader + totalAmount + spaceHeader + "  " + gstpercent + spaceHeader + gstpercent + spaceHeader + notInclusive.getNotInclusiveGst();
                        data = data + "\n";

                    }
                }
                if (inclusive != null) {
                    if (inclusive.getTotalAmountWithInclusiveGst() > 0f) {
                        Log.v("STATE_FLOW", "----------inclusive---------------");
                        // Inclusive slabs are merged by percentage, as on the 58 mm receipt, and
                        // then one row prints per rate.
                        HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap();
                        for (int j = 0; j < inclusive.getGstInPercentages().size(); j++) {
                            InclusiveGstCalculation holder = new InclusiveGstCalculation();
                            holder.setGst_amount(inclusive.getGstInPercentages().get(j).getGstAmount());
                            holder.setTotalAmoubtWithoutGst(inclusive.getGstInPercentages().get(j).getTotalAmountWithoutGst());
                            if (hashMap.containsKey(inclusive.getGstInPercentages().get(j).getGstPercentage())) {
                                float oldGstAmount = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getGst_amount();
                                float amountWithoutGst = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getTotalAmoubtWithoutGst();

                                float newGstAmount = holder.getGst_amount();
                                float newTotalAmountWithoutGst = holder.getTotalAmoubtWithoutGst();

                                float totalgstAmount = oldGstAmount + newGstAmount;
                                float totalAmountwthoutGst = amountWithoutGst + newTotalAmountWithoutGst;

                                holder.setGst_amount(totalgstAmount);
                                holder.setTotalAmoubtWithoutGst(totalAmountwthoutGst);

                                hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                Log.i("HashMap", "size " + oldGstAmount + " " + amountWithoutGst + " " + newGstAmount + " " + newTotalAmountWithoutGst + " " + totalgstAmount + " " + totalAmountwthoutGst + " " + holder);
                                Log.i("HashMap", "size " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder);
                                Log.i("HashMap+UPDATE", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage());
                            } else {

                                hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                Log.i("HashMap+NEW", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder.getGst_amount() + " " + holder.getTotalAmoubtWithoutGst());
                            }
                        }
                        Log.i("HashMap", "size " + hashMap.size());
                        for (Float key : hashMap.keySet()) {
                            Log.i("hashmap", "key " + key);

                            // The rates are halved again, for example 28 becomes 14.0.
                            float percentage = (float) key / 2;

                            String total_amount = String.format("%.2f", hashMap.get(key).getTotalAmoubtWithoutGst()) + "             ";
                            total_amount = total_amount.substring(0, 11);
                            Log.i("Map", "value " + total_amount + " " + percentage);

                            String gstpercent = percentage + "%        ";
                            gstpercent = String.valueOf(gstpercent.substring(0, 6));

                            float gsts = hashMap.get(key).getGst_amount();
                            data = data + spaceHeader + total_amount + spaceHeader + "  " + gstpercent + spaceHeader + gstpercent + spaceHeader + String.format(TwonumberDecimal, gsts);
                            data = data + "\n";

                        }
                        if (data != null && !data.isEmpty()) {
                            Log.v("ExcIncGST", data);
                            dataToPrint = dataToPrint + gst + data;
                        }
                    }
                }
            }

        } catch (Exception exp) {
            Toast.makeText(context, "Big 1 GST Detail Section", Toast.LENGTH_SHORT).show();
            exp.printStackTrace();
        }

        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + userSessions.getTermOne();
        }

        dataToPrint = dataToPrint + "\n\n";

        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            // Footers are centered to 42 columns with addMargin instead of a fixed three-space
            // frame.
            dataToPrint = dataToPrint + addMargin(userSessions.getFooterOne(), 42);
            dataToPrint = dataToPrint + "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + addMargin(userSessions.getFooterTwo(), 42);
            dataToPrint = dataToPrint + "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + addMargin(userSessions.getFooterThree(), 42);
        }

        // Six line breaks close the receipt, two more than on the 58 mm version.
        dataToPrint = dataToPrint + "\n" + "\n" + "\n" + "\n" + "\n" + "\n";
        Log.v("DataToPrint", dataToPrint);

        // No try surrounds this send, so a failed Activity cast or a Bluetooth exception
        // propagates to the caller.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {

            if (Build.VERSION.SDK_INT >= 31) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permissions are granted, proceed with accessing Bluetooth or related functionality
                    BluetoothPrinter.closeConnection();
                    BluetoothPrinter.InitPrinter((Activity) context);

                    Toast.makeText(context, "printing...", Toast.LENGTH_SHORT).show();

                    if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                        BluetoothPrinter.IntentPrint(imageData);
                    }
                    BluetoothPrinter.IntentPrint(dataToPrint);

                } else {
                    Toast.makeText(context, "please allow the permission", Toast.LENGTH_LONG).show();
                    System.out.println("check thepermission");
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= 31) {
                        // Request the permission if not granted
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                        System.out.println("check thepermissiongr");
                    }
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= 31) {
                        // Request the permission if not granted
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                    }

                }
            } else {
                if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                    BluetoothPrinter.IntentPrint(imageData);
                }
                BluetoothPrinter.IntentPrint(dataToPrint);
            }
        } else {

            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                print(mConnection, mInterface, dataToPrint, context, imageData);
            } else {
                print(mConnection, mInterface, dataToPrint, context);
            }
        }
    }


    /**
     * Background task that sends its first string argument through BluetoothPrinter.IntentPrint
     * away from the main thread and returns Finished! when done; the other overrides only call
     * super or log.
     */
    private static class ExampleAsync extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... string) {
            // Only string[0] is sent; further arguments are ignored, and calling it with no
            // argument throws ArrayIndexOutOfBoundsException.
            BluetoothPrinter.IntentPrint(string[0]);
            return "Finished!";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);

            System.out.println("okkkloo");
        }

    }

    /**
     * Centers text by adding equal space margins. remain is total_length minus the text length,
     * and each side gets remain / 2 - 1 spaces. For ABC in 32 columns, remain is 29 and half is
     * 14, so 13 spaces go on each side and the result is 29 characters long. With remain at 1 or
     * less, for example a 40-character name in 32 columns, the text comes back unchanged. A margin
     * can be no longer than the blankSpace literal, and a null text throws.
     */
    public String addMargin(String shopName, int total_length) {
        int nameLength = shopName.length();
        int remain = total_length - nameLength;
        String spaceMargin = "";
        if (remain > 1) {
            int marginNumber = remain / 2;
            String blankSpace = "                                                ";
            spaceMargin = spaceMargin + blankSpace.substring(0, marginNumber - 1);

            return spaceMargin + shopName + spaceMargin;
        } else {
            return shopName;
        }
    }

    /**
     * Sends one job over USB. It claims the interface, then the Runnable sends center alignment,
     * the optional picture, left alignment, the text, and finally the reset-and-cut bytes. Nothing
     * happens when intf or mConnection is null, which stays the case until the permission receiver
     * has run.
     */
    private void print(UsbDeviceConnection mConnection, UsbInterface intf, String dataToPrint, Context context, byte[] picture) {
        try {
            // getBytes uses the platform default charset, so characters it cannot encode are
            // replaced before they reach the printer.
            testBytes = dataToPrint.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }

        if (intf != null && mConnection != null) {
            if (forceCLaim != null) {
                try {
                    // A failed claim is only logged; the transfers below are still attempted.
                    mConnection.claimInterface(intf, forceCLaim);
                } catch (RuntimeException exp) {
                    exp.printStackTrace();
                }
                // thread.run() below calls this Runnable directly on the calling thread, so every
                // transfer blocks the caller until it completes or times out, and no second thread
                // starts.
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // ESC @ re-initializes the printer, and GS V with 1 is the ESC/POS cut
                        // command. Both go out together as cut_paper after the text.
                        String GS = String.valueOf((char) 0x1D);
                        String ESC = String.valueOf(((char) 0x1B));
                        String COMMAND = ESC + "@";
                        String COMMAND1 = COMMAND + GS + "V" + (char) 1;
                        byte[] cut_paper = null;

                        try {
                            cut_paper = COMMAND1.getBytes();
                        } catch (RuntimeException exp) {
                            exp.printStackTrace();
                        }

                        try {
                            // ESC a with 1 centers and with 0 returns to left alignment, so the
                            // picture prints centered and the text after it starts at the left
                            // margin.
                            byte[] centerAlign = new byte[]{0x1B, 0x61, 0x01};
                            byte[] leftAlign = new byte[]{0x1B, 0x61, 0x00};

                            mConnection.bulkTransfer(mEndPoint, centerAlign, centerAlign.length, 1000);

                            if (picture != null) {
                                // The picture gets a 4000 ms timeout, the text and the cut 2000 ms
                                // each, and the alignment commands 1000 ms.
                                mConnection.bulkTransfer(mEndPoint, picture, picture.length, 4000);
                            }
                            mConnection.bulkTransfer(mEndPoint, leftAlign, leftAlign.length, 1000);
                            int bytetransfer = mConnection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);

                            // bulkTransfer returns a negative count on failure. The alert is shown
                            // and the return skips the cut command, so a failed text send leaves
                            // the paper uncut.
                            if (bytetransfer < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            int transferByte = mConnection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                            if (transferByte < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                });
                thread.run();
                // Cleared after the synchronous run, so the receiver will not print the same text
                // again after a later grant.
                dataPendingForPrint = null;
            }

        }
    }


    /**
     * Same send as the picture variant without the alignment and picture transfers: the text, then
     * the reset-and-cut bytes, each with a 2000 ms timeout.
     */
    private void print(UsbDeviceConnection mConnection, UsbInterface intf, String dataToPrint, Context context) {
        try {

            testBytes = dataToPrint.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }

        if (intf != null && mConnection != null) {
            if (forceCLaim != null) {
                try {
                    mConnection.claimInterface(intf, forceCLaim);
                } catch (RuntimeException exp) {
                    exp.printStackTrace();
                }
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String GS = String.valueOf((char) 0x1D);
                        String ESC = String.valueOf(((char) 0x1B));
                        String COMMAND = ESC + "@";
                        COMMAND = COMMAND + GS + "V" + (char) 1;
                        byte[] cut_paper = null;

                        try {
                            cut_paper = COMMAND.getBytes();
                        } catch (RuntimeException exp) {
                            exp.printStackTrace();
                        }

                        try {

                            int bytetransfer = mConnection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);

                            if (bytetransfer < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            int transferByte = mConnection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                            if (transferByte < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                });
                // Runs the Runnable on the calling thread, as in the picture variant.
                thread.run();
                dataPendingForPrint = null;
            }

        }
    }


    /**
     * Scans the attached USB devices for a printer, opens it, registers the permission receiver
     * and asks the user for permission; the interface and endpoint are set up later in
     * mUsbReceiver. Returns 400 when devices exist but none qualifies and mDevice is still null,
     * and 200 otherwise, including when nothing is attached.
     */
    public int usbPrinterCheck(final Context context) {

        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        mDeviceList = mUsbManager.getDeviceList();
        if (mDeviceList.size() > 0) {

            mDeviceIterator = mDeviceList.values().iterator();

            while (mDeviceIterator.hasNext()) {
                UsbDevice usbDevice = mDeviceIterator.next();

                // Device class 0 (class set per interface) or 2 (communications) qualifies when
                // interface 0 reports class 7, the USB printer class. Devices of any other class
                // are skipped.
                if (usbDevice.getDeviceClass() == 0 || usbDevice.getDeviceClass() == 2) {
                    if (usbDevice.getInterface(0).getInterfaceClass() == 7) {
                        // Each matching device overwrites the previous one, so with several
                        // printers the last one in map iteration order is used. The receiver is
                        // registered once and stays until the permission reply arrives.
                        mDevice = usbDevice;
                        deviceAttchedId = usbDevice.getDeviceId();
                        mConnection = mUsbManager.openDevice(usbDevice);
                        mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                                new Intent(ACTION_USB_PERMISSION), 0);
                        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                        if (!usbReceiverRegistered) {
                            context.getApplicationContext().registerReceiver(mUsbReceiver, filter);
                            usbReceiverRegistered = true;
                        }
                    }
                }


            }

            // Permission is asked only for the device held in mDevice. The answer arrives
            // asynchronously through mPermissionIntent, so this method returns before the printer
            // is usable.
            if (mDevice != null) {
                mUsbManager.requestPermission(mDevice, mPermissionIntent);
            } else {
                return PRINT_ERROR_CODE;
            }

        } else {
            // With no USB device attached at all, the method only logs and falls through to the
            // 200 return.
            Log.v("PRINTCHECK", "");
        }
        return 200;
    }


    /**
     * Handles the permission answer. On a grant it reopens the device, takes interface 0 and its
     * first OUT endpoint, and prints any pending text; on a denial it shows a toast. Either way it
     * then unregisters itself, so each usbPrinterCheck call registers it again.
     */
    final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The granted device comes from the intent extra, not from mDevice, so the
                    // connection follows the device the answer is about.
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {

                            try {
                                // The connection opened in usbPrinterCheck is closed first, so
                                // only the new one stays open.
                                if (mConnection != null) {
                                    mConnection.close();
                                }
                                mConnection = mUsbManager.openDevice(usbDevice);
                                mInterface = usbDevice.getInterface(0);

                                // Takes the first OUT endpoint. If the interface has no OUT
                                // endpoint, the loop leaves mEndPoint unchanged.
                                for (int i = 0; i < mInterface.getEndpointCount(); i++) {
                                    if (mInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT) {
                                        mEndPoint = mInterface.getEndpoint(i);
                                        break;
                                    }
                                }
                                if (dataPendingForPrint != null) {
                                    print(mConnection, mInterface, dataPendingForPrint, context);
                                }
                            } catch (Exception exp) {
                                Log.e(TAG, "USB printer setup failed", exp);
                            }
                        }
                    } else {
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();
                    }
                }
                // Unregisters for any answer, granted or not, and clears the flag so the next
                // usbPrinterCheck registers the receiver again.
                if (usbReceiverRegistered) {
                    context.getApplicationContext().unregisterReceiver(this);
                    usbReceiverRegistered = false;
                }
            }
        }
    };

    /**
     * Maps a UsbConstants device class to readable text; any value without a case falls through to
     * Unknown USB class!.
     */
    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {
            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";
            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";
            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";
            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";
            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";
            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";
            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";
            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";
            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";
            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";
            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";
            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";
            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";
            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";
            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";
            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";
            default:
                return "Unknown USB class!";
        }
    }


    /**
     * Prints a barcode bitmap followed by text on the preferred printer. The Bluetooth path uses
     * the same permission handling as the receipts and sends the image only when the bitmap is
     * non-null. The USB path converts the bitmap first and uses the picture send when the result
     * is non-null. Any exception, a failed Activity cast included, only shows the Connect Your
     * Printer toast.
     */
    public void printBarcode(Bitmap barcodeBitmap, UserSessions userSessions, String dataToPrint, Context context, int barcode_margin, int calculation_margin) {

        try {

            if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {

                if (Build.VERSION.SDK_INT >= 31) {

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Permissions are granted, proceed with accessing Bluetooth or related functionality
                        BluetoothPrinter.closeConnection();
                        BluetoothPrinter.InitPrinter((Activity) context);

                        Toast.makeText(context, "printing...", Toast.LENGTH_SHORT).show();
                        if (barcodeBitmap != null) {
                            byte[] image = Utils.decodeBitmap(barcodeBitmap);
                            BluetoothPrinter.IntentPrint(image);
                        }
                        BluetoothPrinter.IntentPrint(dataToPrint);

                    } else {
                        Toast.makeText(context, "please allow the permission", Toast.LENGTH_LONG).show();
                        System.out.println("check thepermission");
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                                && Build.VERSION.SDK_INT >= 31) {
                            // Request the permission if not granted
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                            System.out.println("check thepermissiongr");
                        }
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED
                                && Build.VERSION.SDK_INT >= 31) {
                            // Request the permission if not granted
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                        }

                    }
                } else {
                    if (barcodeBitmap != null) {
                        byte[] image = Utils.decodeBitmap(barcodeBitmap);
                        BluetoothPrinter.IntentPrint(image);
                    }
                    BluetoothPrinter.IntentPrint(dataToPrint);
                }
            } else {
                // On the USB path the bitmap is converted without a null check; a null byte result
                // falls back to the text-only send.
                byte[] image = Utils.decodeBitmap(barcodeBitmap);
                if(image!=null){
                    print(mConnection, mInterface, dataToPrint, context, image);
                }else {
                    print(mConnection, mInterface, dataToPrint, context);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "Connect Your Printer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * USB send of the text, then of two images read from the static bitmap and bitmapBarcode
     * fields of BarcodeGeneratorActivity, then the cut bytes. A failure inside one image block is
     * logged and the next block still runs, while a negative transfer result shows an alert and
     * stops everything after it.
     */
    private void printImage(UsbDeviceConnection mConnection, UsbInterface intf, String dataToPrint, Context context) {


        try {
            testBytes = dataToPrint.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }

        if (intf != null && mConnection != null) {
            if (forceCLaim != null) {
                try {
                    mConnection.claimInterface(intf, forceCLaim);
                } catch (RuntimeException exp) {
                    exp.printStackTrace();
                }
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String GS = String.valueOf((char) 0x1D);
                        String ESC = String.valueOf(((char) 0x1B));
                        String COMMAND = ESC + "@";
                        COMMAND = COMMAND + GS + "V" + (char) 1;
                        byte[] cut_paper = null;

                        try {
                            cut_paper = COMMAND.getBytes();
                        } catch (RuntimeException exp) {
                            exp.printStackTrace();
                        }

                        try {

                            int bytetransfer = mConnection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);

                            if (bytetransfer < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The first image gets 50 pixels of white on its left before it is
                            // sent.
                            Bitmap addLeftBitmap = addPaddingLeftForBitmap(BarcodeGeneratorActivity.bitmap, 50);
                            Bitmap blackAndWhiteBitmap = convertColorIntoBlackAndWhiteImage(addLeftBitmap);
                            pad(blackAndWhiteBitmap,0,0);
                            byte[] image1 = Util.decodeBitmap(addLeftBitmap);
                            int imageStatus = mConnection.bulkTransfer(mEndPoint, image1, image1.length, 2000);

                            if (imageStatus < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        try {

                            // The barcode image gets 100 pixels of white on its left and is turned
                            // to gray levels. pad with zeros then makes a same-size ARGB_8888
                            // copy, which Util.decodeBitmap converts for the transfer.
                            Bitmap addLeftBitmapBarcode = addPaddingLeftForBitmap(BarcodeGeneratorActivity.bitmapBarcode, 100);
                            Bitmap blackAndWhiteBitmapBarcode = convertColorIntoBlackAndWhiteImage(addLeftBitmapBarcode);

                            Bitmap bitmap = pad(blackAndWhiteBitmapBarcode,0,0);

                            byte[] imageBarcode = Util.decodeBitmap(bitmap);
                            int imageStatusBarcode = mConnection.bulkTransfer(mEndPoint, imageBarcode, imageBarcode.length, 2000);
                            if (imageStatusBarcode < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            int transferByte = mConnection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                            if (transferByte < 0) {
                                Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                });
                thread.run();
                dataPendingForPrint = null;
            }

        }
    }

    /**
     * Returns a copy widened by padding pixels: a 300 by 100 source with padding 50 becomes 350 by
     * 100, with the left 50 columns white and the source drawn after them. Transparent source
     * pixels show the white fill.
     */
    public Bitmap addPaddingLeftForBitmap(Bitmap source, int padding) {

        Bitmap dest = Bitmap.createBitmap(source.getWidth() + padding, source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, padding, 0, null);

        return dest;
    }

    /**
     * Setting saturation to 0 removes color and leaves gray levels rather than pure black and
     * white. The copy is mutable so it can be drawn back onto itself through the filtered Paint,
     * and the original bitmap is left as it was.
     */
    private Bitmap convertColorIntoBlackAndWhiteImage(Bitmap orginalBitmap){
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);

        Bitmap blackAndWhiteBitmap = orginalBitmap.copy(
                Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixFilter);

        Canvas canvas = new Canvas(blackAndWhiteBitmap);
        canvas.drawBitmap(blackAndWhiteBitmap, 0, 0, paint);

        return blackAndWhiteBitmap;
    }

    /**
     * Creates a larger ARGB_8888 bitmap and draws the source offset by padding_x and padding_y, so
     * the added area lies on the left and top and stays transparent. With 0 and 0, the result is a
     * copy of the same size.
     */
    public Bitmap pad(Bitmap Src, int padding_x, int padding_y) {
        Bitmap outputimage = Bitmap.createBitmap(Src.getWidth() + padding_x, Src.getHeight() + padding_y, Bitmap.Config.ARGB_8888);

        Canvas can = new Canvas(outputimage);
        can.drawBitmap(Src, padding_x, padding_y, null);
        return outputimage;
    }

    /**
     * Prints a fixed settlement summary for 58 mm paper: the time range, the footfall and the
     * totals, each value appended as passed in. Bluetooth uses the same permission handling as the
     * receipts, and USB sends text only. Nothing here catches exceptions.
     */
    public void printSettlementTransaction58mm(UserSessions userSessions, Context context,
                                               String customerFootfall, String totalMrp, String fromdateTime,
                                               String todateTime, String totalSp, String totalDuesum,
                                               String totalCollection, String totalProfit) {

        String s = new String();
        String dataToPrint = "  \n";

        dataToPrint = dataToPrint + "From : " + fromdateTime + "\n";
        dataToPrint = dataToPrint + "To   : " + todateTime + "\n";
        dataToPrint = dataToPrint + "Customer Footfall : " + customerFootfall + "\n";
        // The labels are padded so the colons line up in one column; each value follows Rs with no
        // space.
        dataToPrint = dataToPrint + "Total MRP         : Rs" + totalMrp + "\n";
        dataToPrint = dataToPrint + "Total SP          : Rs" + totalSp + "\n";
        dataToPrint = dataToPrint + "Total DueSum      : Rs" + totalDuesum + "\n";
        dataToPrint = dataToPrint + "Total Collection  : Rs" + totalCollection + "\n";
        dataToPrint = dataToPrint + "Total Profit      : Rs" + totalProfit + "\n";
        dataToPrint = dataToPrint + "\n" + "\n" + "\n" + "\n";
        Log.v("DataToPrint", dataToPrint);
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
            if (Build.VERSION.SDK_INT >= 31) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                    // Permissions are granted, proceed with accessing Bluetooth or related functionality
                    BluetoothPrinter.closeConnection();
                    BluetoothPrinter.InitPrinter((Activity) context);

                    Toast.makeText(context, "printing...", Toast.LENGTH_SHORT).show();
                    BluetoothPrinter.IntentPrint(dataToPrint);

                } else {
                    Toast.makeText(context, "please allow the permission", Toast.LENGTH_LONG).show();
                    System.out.println("check thepermission");
                   if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= 31) {
                        // Request the permission if not granted
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                        System.out.println("check thepermissiongr");
                    }
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= 31) {
                        // Request the permission if not granted
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                    }

                }
            } else {
                BluetoothPrinter.IntentPrint(dataToPrint);
            }
        } else {
            print(mConnection, mInterface, dataToPrint, context);
        }
    }

    /**
     * Same summary, with the labels widened by two spaces for 80 mm paper. Its Bluetooth path
     * checks no runtime permission and does not set up a new connection, so it depends on the
     * existing BluetoothPrinter state.
     */
    public void printSettlementTransaction80mm(UserSessions userSessions, Context context,
                                               String customerFootfall, String totalMrp, String fromdateTime,
                                               String todateTime, String totalSp, String totalDuesum,
                                               String totalCollection, String totalProfit) {

        String s = new String();
        String dataToPrint = "  \n";

        dataToPrint = dataToPrint + "From : " + fromdateTime + "\n";
        dataToPrint = dataToPrint + "To   : " + todateTime + "\n";
        dataToPrint = dataToPrint + "Customer Footfall   : " + customerFootfall + "\n";
        dataToPrint = dataToPrint + "Total MRP           : Rs" + totalMrp + "\n";
        dataToPrint = dataToPrint + "Total SP            : Rs" + totalSp + "\n";
        dataToPrint = dataToPrint + "Total DueSum        : Rs" + totalDuesum + "\n";
        dataToPrint = dataToPrint + "Total Collection    : Rs" + totalCollection + "\n";
        dataToPrint = dataToPrint + "Total Profit        : Rs" + totalProfit + "\n";
        dataToPrint = dataToPrint + "\n" + "\n" + "\n" + "\n";
        Log.v("DataToPrint", dataToPrint);
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
            BluetoothPrinter.IntentPrint(dataToPrint);
        } else {
            print(mConnection, mInterface, dataToPrint, context);
        }
    }


    /**
     * Prints a receipt through the SDK printer obtained from DriverManager. Each
     * setPrintAppendString adds one line in a given format to the printer's buffer, and
     * setPrintStart at the end prints them. Tax-credit items are listed before bill items,
     * subTotal serves as the running net amount, and no round-off or payment mode is printed.
     */
    public void printMatrixText(int fontsStyle, UserSessions userSessions,
                                Context context, String userMobile, String timeDate,
                                List<Product> billIngredients,
                                final String userName, float creditAmount,
                                float pendingAmount, NotInclusive notInclusive,
                                Inclusive inclusive, String orderID, String payID,
                                String gstAmount, double subTotalPrint, double subTotal,
                                Creditdata creditData, Double discountSaving, double discountAmount,
                                float appliedCashback, float superAppliedCashback, float superSplitAppliedCashback,
                                float instant_Discount_Amount, float pendingUsed, String shoppingOption,
                                float loyaltyAmountUsed, List<TaxDetails> taxCredits, String invoiceId) {


        DriverManager driverManager = DriverManager.getInstance();
        mPrinter = driverManager.getPrinter();
        int printStatus = mPrinter.getPrinterStatus();
        // A status of -1403 only shows an alert and skips building the receipt; the setPrintStart
        // call after the else still runs.
        if (printStatus == -1403) {
            Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
        } else {
            PrnStrFormat textFormat = new PrnStrFormat();

            // Font choice: 0 keeps the SDK default, and any other value loads a TrueType file from
            // the fonts folder on external storage.
            if ( fontsStyle == 0) {
                textFormat.setFont(PrnTextFont.DEFAULT);
            } else {
                textFormat.setFont(PrnTextFont.CUSTOM);
                textFormat.setPath(Environment.getExternalStorageDirectory()
                        + "/fonts/fangzhengyouyuan.ttf");
            }


            String shopName = userSessions.getShopName();
            String recieptNumberOne = userSessions.getShopReceiptContactOne();
            String recieptNumberTwo = userSessions.getShopReceiptContactTwo();
            String shopLogo = userSessions.getShopAddress();
            String gstNumber = userSessions.getShopGstNo();
            String fssaiNumber = userSessions.getFssaiNumber();

            // Three formats are used. textFormat is bold at size 26 and is the only one given the
            // chosen font; textFormatNameFont is bold at 30 for the shop name; textFormatAddress
            // is normal at 25 for most lines.
            PrnStrFormat textFormatNameFont = new PrnStrFormat();

            textFormat.setTextSize(26);
            textFormat.setAli(Layout.Alignment.ALIGN_NORMAL);
            textFormat.setStyle(PrnTextStyle.BOLD);

            textFormatNameFont.setTextSize(30);
            textFormatNameFont.setAli(Layout.Alignment.ALIGN_NORMAL);
            textFormatNameFont.setStyle(PrnTextStyle.BOLD);

            PrnStrFormat textFormatAddress = new PrnStrFormat();

            textFormatAddress.setAli(Layout.Alignment.ALIGN_NORMAL);
            textFormatAddress.setStyle(PrnTextStyle.NORMAL);
            textFormatAddress.setTextSize(25);

            // Line width of 38 columns at this text size; the shop name is centered against it
            // with addMargin.
            int total_length_of_space = 38;

            String marginShopName = addMargin(shopName, total_length_of_space);

            mPrinter.setPrintAppendString(marginShopName, textFormatNameFont);

            if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString(shopLogo, textFormatAddress);
            }
            if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
                if (recieptNumberTwo.equalsIgnoreCase("NA")) {
                    mPrinter.setPrintAppendString("Contact No : " + recieptNumberOne, textFormat);
                } else {
                    mPrinter.setPrintAppendString("Contact No : " + recieptNumberOne + "," + recieptNumberTwo, textFormat);
                }
            }
            if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString("GST No : " + gstNumber, textFormatAddress);
                if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                    mPrinter.setPrintAppendString("         (Under Composition)", textFormatAddress);
                }
            }
            if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString("Fssai Number : " + fssaiNumber, textFormatAddress);
            }

            mPrinter.setPrintAppendString("Date : " + timeDate, textFormatAddress);

            if (invoiceId != null) {
                mPrinter.setPrintAppendString("Bill No : INV - " + invoiceId, textFormatAddress);
            } else {
                mPrinter.setPrintAppendString("Bill No : " + orderID, textFormatAddress);
            }

            if (shoppingOption.equals("homedelivery")) {
                mPrinter.setPrintAppendString("Shopping Type : " + "Home delivery", textFormat);
            }


            mPrinter.setPrintAppendString("--------------------------------------", textFormat);

            // The customer lines differ from the ESC/POS receipts. A real payID with a null name
            // prints only Mobile : NA, any other real payID prints the name and the payID, and a
            // null payID or the literal 1111111111 prints Name : NA and Mobile : NA.
            if (payID != null && !payID.equalsIgnoreCase("1111111111")) {

                if (userName == null) {
                    mPrinter.setPrintAppendString("Mobile : NA", textFormatAddress);
                } else {
                    mPrinter.setPrintAppendString("Name : " + userName, textFormatAddress);
                    mPrinter.setPrintAppendString("Mobile : " + payID, textFormatAddress);
                }
            } else {
                mPrinter.setPrintAppendString("Name : NA", textFormatAddress);
                mPrinter.setPrintAppendString("Mobile : NA", textFormatAddress);
            }


            Float pendingPrint = 0f;
            // The credit lines follow the same CR and P rule, in the normal address format.
            if (creditData != null) {
                if (creditData.getAction().equalsIgnoreCase("CR")) {
                    pendingPrint = creditData.getAmount();
                    mPrinter.setPrintAppendString("Remaining : " + String.format("%.2f", pendingPrint), textFormatAddress);
                } else if (creditData.getAction().equalsIgnoreCase("P")) {
                    pendingPrint = creditData.getAmount();
                    mPrinter.setPrintAppendString("Extra Paid : " + String.format("%.2f", pendingPrint), textFormatAddress);
                }
            }
            mPrinter.setPrintAppendString("--------------------------------------", textFormat);
            mPrinter.setPrintAppendString("NAME         QTY       SP    TOTAL", textFormat);
            mPrinter.setPrintAppendString("--------------------------------------", textFormat);

            if (taxCredits != null) {
                for (int i = 0, size = taxCredits.size(); i < size; i++) {

                    // amount already ends in five spaces, so its length is always above 1 and the
                    // leading-space branches are never taken. amount_mer is its first five
                    // characters, for example 25.0 plus a space.
                    String mainName = taxCredits.get(i).getProductname() + "         ";
                    String name = mainName.substring(0, 9);
                    String amount = taxCredits.get(i).getSellingprice() + "     ";
                    String amount_mer;
                    if (amount.length() > 1) {
                        amount_mer = (amount + "     ").substring(0, 5);
                    } else {
                        amount_mer = (" " + amount + "  ").substring(0, 5);
                    }
                    String amount2 = String.valueOf(taxCredits.get(i).getPrice());

                    String amount_mer2;
                    if (amount.length() > 1) {
                        amount_mer2 = (amount2 + "      ").substring(0, 5);
                    } else {
                        amount_mer2 = (" " + amount2 + "     ").substring(0, 5);
                    }

                    String quantity;
                    if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                        quantity = (taxCredits.get(i).getQuantity() + "     ").substring(0, 5);
                    } else {
                        quantity = (taxCredits.get(i).getQuantity() + "     ").substring(0, 5);
                    }

                    String manualUnit = null;
                    String weight = null;
                    String tprice = null;
                    String totalAmount = null;

                    // This unit map has no entry for M, so an M item is still priced by weight but
                    // prints no unit line.
                    if (taxCredits.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !taxCredits.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                        String measuringUnit = taxCredits.get(i).getMeasureUnit();
                        if (measuringUnit.equalsIgnoreCase("K")) {
                            manualUnit = "Kg";
                        } else if (measuringUnit.equalsIgnoreCase("L")) {
                            manualUnit = "L";
                        } else if (measuringUnit.equalsIgnoreCase("U")) {
                            manualUnit = "U";
                        } else if (measuringUnit.equalsIgnoreCase("GM")) {
                            manualUnit = "GM";
                        }

                        weight = taxCredits.get(i).getWeight();

                        // Here the total parses amount_mer, the five-character price text, so
                        // 1234.56 is priced as 1234.
                        totalAmount = String.format("%.2f", ((taxCredits.get(i).getQuantity() / Float.parseFloat(weight)) * (Float.parseFloat(amount_mer))));

                    } else {
                        totalAmount = String.format("%.2f", ((taxCredits.get(i).getQuantity()) * (Float.parseFloat(amount_mer))));
                    }

                    if (amount.length() > 1) {
                        tprice = (totalAmount + "     ").substring(0, 8);
                    } else {
                        tprice = (" " + totalAmount + "     ").substring(0, 8);
                    }
                    // Row text: 9-character name, three spaces, 5-character quantity, five spaces,
                    // 5-character price, three spaces, 8-character total.
                    mPrinter.setPrintAppendString(name + "   " + quantity + "     " + amount_mer + "   " + tprice, textFormatAddress);
                    // mainName always has more than nine characters for a non-empty name because
                    // of its nine-space padding, so with the switch at Y the remainder line always
                    // prints.
                    if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                        if (mainName.length() > 9) {
                            String newName = mainName.substring(9);
                            mPrinter.setPrintAppendString(newName, textFormatAddress);
                        }
                    }

                    if (manualUnit != null) {
                        mPrinter.setPrintAppendString("(/" + weight + manualUnit + ")", textFormatAddress);

                    }
                }
            }

            // Bill items follow the tax-credit items and use the same row layout.
            if (billIngredients != null) {
                for (int i = 0, size = billIngredients.size(); i < size; i++) {

                    String mainName = billIngredients.get(i).getName() + "         ";
                    String name = mainName.substring(0, 9);
                    String amount = billIngredients.get(i).getSellingPrice() + "     ";
                    String amount_mer;
                    if (amount.length() > 1) {
                        amount_mer = (amount + "     ").substring(0, 5);
                    } else {
                        amount_mer = (" " + amount + "     ").substring(0, 5);
                    }
                    String amount2 = billIngredients.get(i).getPrice() + "     ";

                    String amount_mer2;
                    if (amount.length() > 1) {
                        amount_mer2 = (amount2 + "      ").substring(0, 5);
                    } else {
                        amount_mer2 = (" " + amount2 + "     ").substring(0, 5);
                    }
                    String quantity;
                    if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                        quantity = (billIngredients.get(i).getQuantity() + "     ").substring(0, 5);
                    } else {
                        quantity = (billIngredients.get(i).getQuantity() + "     ").substring(0, 5);
                    }

                    String manualUnit = null;
                    String weight = null;
                    String tprice = null;
                    String totalAmount = null;

                    if (billIngredients.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !billIngredients.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                        String measuringUnit = billIngredients.get(i).getMeasureUnit();
                        if (measuringUnit.equalsIgnoreCase("K")) {
                            manualUnit = "Kg";
                        } else if (measuringUnit.equalsIgnoreCase("L")) {
                            manualUnit = "L";
                        } else if (measuringUnit.equalsIgnoreCase("U")) {
                            manualUnit = "U";
                        } else if (measuringUnit.equalsIgnoreCase("GM")) {
                            manualUnit = "GM";
                        }

                        weight = billIngredients.get(i).getWeight();

                        totalAmount = String.format("%.2f", ((billIngredients.get(i).getQuantity() / Float.parseFloat(weight)) * (Float.parseFloat(amount_mer))));

                    } else {
                        totalAmount = String.format("%.2f", ((billIngredients.get(i).getQuantity()) * (Float.parseFloat(amount_mer))));
                    }

                    if (amount.length() > 1) {
                        tprice = (totalAmount + "     ").substring(0, 8);
                    } else {
                        tprice = (" " + totalAmount + "     ").substring(0, 8);
                    }
                    mPrinter.setPrintAppendString(name + "   " + quantity + "     " + amount_mer + "   " + tprice, textFormatAddress);
                    if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                        if (mainName.length() > 9) {
                            String newName = mainName.substring(9);
                            mPrinter.setPrintAppendString(newName, textFormatAddress);
                        }
                    }

                    if (manualUnit != null) {
                        mPrinter.setPrintAppendString("(/" + weight + manualUnit + ")", textFormatAddress);

                    }
                }
            }

            mPrinter.setPrintAppendString("--------------------------------------", textFormat);
            // subTotalPrint is what prints as Sub Total, while subTotal is the running amount
            // adjusted below and printed as the net invoice value.
            mPrinter.setPrintAppendString("      Sub Total :   Rs. " + String.format("%.2f", subTotalPrint), textFormatAddress);
            // The discount lowers subTotal only when taxCredits is present; old balances then
            // follow the same first-positive rule as on the ESC/POS receipts.
            if (taxCredits != null) {
                if (discountAmount > 0 || instant_Discount_Amount > 0) {
                    discountAmount = discountAmount + instant_Discount_Amount;
                    subTotal = subTotal - discountAmount;
                    mPrinter.setPrintAppendString("      Discount :   Rs. " + String.format("%.2f", discountAmount), textFormatAddress);
                }
            } else {
                if (discountAmount > 0 || instant_Discount_Amount > 0) {
                    discountAmount = discountAmount + instant_Discount_Amount;

                    mPrinter.setPrintAppendString("      Discount :   Rs. " + String.format("%.2f", discountAmount), textFormatAddress);
                }
            }

            if (creditAmount > 0 || pendingAmount > 0 || pendingUsed > 0) {

                if (creditAmount > 0) {
                    subTotal = subTotal + creditAmount;
                    mPrinter.setPrintAppendString("    Old Balance : + Rs. " + String.format("%.2f", creditAmount), textFormatAddress);
                } else if (pendingAmount > 0) {
                    subTotal = subTotal - pendingAmount;
                    mPrinter.setPrintAppendString("    Old Balance : - Rs. " + String.format("%.2f", pendingAmount), textFormatAddress);
                } else if (pendingUsed > 0) {
                    subTotal = subTotal - pendingUsed;
                    mPrinter.setPrintAppendString("    Old Balance : - Rs. " + String.format("%.2f", pendingUsed), textFormatAddress);
                }
            }

            float taxAmount;
            if (gstAmount != null) {
                taxAmount = Float.parseFloat(gstAmount);
                if (taxAmount > 0) {
                    mPrinter.setPrintAppendString("      Tax (exc) :   Rs. " + String.format("%.2f", taxAmount), textFormatAddress);
                }
            }

            //---------------------cash------------------------------------------
            String cashbackApplyString = String.valueOf(appliedCashback);
            Log.i("PrintBill", "size " + cashbackApplyString);
            if (cashbackApplyString != null) {
                float cashbackApply = Float.parseFloat(cashbackApplyString);
                float futtkrCoin = 0;
                if (superAppliedCashback != 0) {
                    futtkrCoin = superAppliedCashback;
                }
                float shopCoin = 0;
                if (superSplitAppliedCashback != 0) {
                    shopCoin = superSplitAppliedCashback;
                }
                if (cashbackApply > 0f) {
                    if (futtkrCoin > 0f) {
                        mPrinter.setPrintAppendString("    Futtkr Coin :   Rs. " + String.format("%.2f", futtkrCoin), textFormatAddress);
                    }
                    if (shopCoin > 0f) {
                        mPrinter.setPrintAppendString("      Shop Coin :   Rs. " + String.format("%.2f", shopCoin), textFormatAddress);
                    }

                }
            }

            if (loyaltyAmountUsed > 0) {
                mPrinter.setPrintAppendString("    Loyalty     : Rs. " + String.format("%.2f", loyaltyAmountUsed), textFormatAddress);
            }

            // subTotal here already includes the discount and old-balance changes; this method
            // takes no round-off parameter.
            mPrinter.setPrintAppendString(("NET INVOICE VALUE:  Rs. " + String.format("%.2f", subTotal)), textFormat);
            mPrinter.setPrintAppendString("--------------------------------------", textFormat);

            if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y")) {
                if (discountSaving > 0) {
                    discountSaving = discountSaving + discountAmount;
                    mPrinter.setPrintAppendString(("Total Savings :   Rs. " + String.format("%.2f", discountSaving)), textFormat);
                    mPrinter.setPrintAppendString("--------------------------------------", textFormat);
                }
            }

            try {
                if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
                    String data = "";
                    String gst = "";
                    // Here the GST header lines go straight to the printer before any row, and
                    // each row is appended as soon as it is built.
                    mPrinter.setPrintAppendString("GST Detail", textFormatAddress);
                    mPrinter.setPrintAppendString("ItemValue  CGST    SGST   TAX", textFormatAddress);
                    if (notInclusive != null) {
                        if (notInclusive.getTotalAmountWithoutGst() != null) {
                            Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                            float gstPercent = Float.parseFloat(notInclusive.getGstpercent()) / 2.0f;
                            String t_amount = notInclusive.getTotalAmountWithoutGst() + "             ";
                            String totalAmount = t_amount.substring(0, 11);
                            String gstpercent = gstPercent + "%        ";
                            gstpercent = gstpercent.substring(0, 6);

                            mPrinter.setPrintAppendString(totalAmount + "  " + gstpercent + gstpercent + notInclusive.getNotInclusiveGst(), textFormatAddress);

                        }
                    }
                    if (inclusive != null) {
                        if (inclusive.getTotalAmountWithInclusiveGst() > 0f) {
                            Log.v("STATE_FLOW", "----------inclusive---------------");
                            HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap();
                            for (int j = 0; j < inclusive.getGstInPercentages().size(); j++) {
                                InclusiveGstCalculation holder = new InclusiveGstCalculation();
                                holder.setGst_amount(inclusive.getGstInPercentages().get(j).getGstAmount());
                                holder.setTotalAmoubtWithoutGst(inclusive.getGstInPercentages().get(j).getTotalAmountWithoutGst());
                                if (hashMap.containsKey(inclusive.getGstInPercentages().get(j).getGstPercentage())) {
                                    float oldGstAmount = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getGst_amount();
                                    float amountWithoutGst = hashMap.get(inclusive.getGstInPercentages().get(j).getGstPercentage()).getTotalAmoubtWithoutGst();

                                    float newGstAmount = holder.getGst_amount();
                                    float newTotalAmountWithoutGst = holder.getTotalAmoubtWithoutGst();

                                    float totalgstAmount = oldGstAmount + newGstAmount;
                                    float totalAmountwthoutGst = amountWithoutGst + newTotalAmountWithoutGst;

                                    holder.setGst_amount(totalgstAmount);
                                    holder.setTotalAmoubtWithoutGst(totalAmountwthoutGst);

                                    hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                    Log.i("HashMap", "size " + oldGstAmount + " " + amountWithoutGst + " " + newGstAmount + " " + newTotalAmountWithoutGst + " " + totalgstAmount + " " + totalAmountwthoutGst + " " + holder);
                                    Log.i("HashMap", "size " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder);
                                    Log.i("HashMap+UPDATE", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage());
                                } else {

                                    hashMap.put(inclusive.getGstInPercentages().get(j).getGstPercentage(), holder);
                                    Log.i("HashMap+NEW", "percentage " + inclusive.getGstInPercentages().get(j).getGstPercentage() + " " + holder.getGst_amount() + " " + holder.getTotalAmoubtWithoutGst());
                                }
                            }
                            Log.i("HashMap", "size " + hashMap.size());
                            for (Float key : hashMap.keySet()) {
                                Log.i("hashmap", "key " + key);

                                float percentage = (float) key / 2;

                                String total_amount = String.format("%.2f", hashMap.get(key).getTotalAmoubtWithoutGst()) + "             ";
                                total_amount = total_amount.substring(0, 11);
                                Log.i("Map", "value " + total_amount + " " + percentage);

                                String gstpercent = percentage + "%        ";
                                gstpercent = String.valueOf(gstpercent.substring(0, 6));

                                float gsts = hashMap.get(key).getGst_amount();
                                mPrinter.setPrintAppendString(total_amount + "  " + gstpercent + gstpercent + String.format("%.2f", gsts), textFormatAddress);

                            }
                            if (!data.isEmpty()) {
                                Log.v("ExcIncGST", data);
                                mPrinter.setPrintAppendString(gst + data, textFormatAddress);
                            }
                        }
                    }
                }

            } catch (Exception exp) {
                exp.printStackTrace();
            }
            mPrinter.setPrintAppendString("--------------------------------", textFormat);

            String space3 = "   ";
            // The terms switch prints a fixed policy text instead of the stored getTermOne value.
            if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString("EXCHANGE & REFUND POLICY", textFormatAddress);
                mPrinter.setPrintAppendString("1. Exchange only excepted with in 2 hour of purchase time", textFormatAddress);
                mPrinter.setPrintAppendString("2. No replacement without orignal", textFormatAddress);
            }

            // Each footer gets three spaces on both sides and is its own appended line, so no line
            // breaks are needed.
            if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString(space3 + userSessions.getFooterOne() + space3, textFormatAddress);
            }
            if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString(space3 + userSessions.getFooterTwo() + space3, textFormatAddress);
            }
            if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
                mPrinter.setPrintAppendString(space3 + userSessions.getFooterThree() + space3, textFormatAddress);
            }
        }

        // Starts printing whatever was appended, and a -1403 result shows a roll-check alert. This
        // call also runs when the status check above failed.
        printStatus = mPrinter.setPrintStart();
        Log.v("MPOSSSS", "PRINT" + printStatus);
        if (printStatus == -1403) {
            Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer roll.");

        }
    }


    /**
     * Public entry that allows the baud-rate switch; each call still counts toward the two-pass
     * limit held in count.
     */
    public void initSdk(Context context) {
        initSdk(true, context);
    }


    /**
     * Brings up the SDK base device: it powers on when the firmware version cannot be read, sets
     * the UART speed, initializes the SDK and stores device info, then switches the device baud
     * rate once per allowed pass and starts over. The 1000 ms sleep runs on the caller's thread.
     */
    private void initSdk(final boolean reset, Context context) {
        // Get Sys instance

        DriverManager driverManager = DriverManager.getInstance();
        mSys = driverManager.getBaseSysDevice();
        // Get firmware version
        String[] firmwareVersion = new String[1];
        int status = mSys.getFirmwareVer(firmwareVersion);
        // If firmware version fails to be obtained, it will be powered on
        if (status != 0) {
            int resPwrOn = mSys.sysPowerOn();
            Log.i(TAG, "sysPowerOn: " + resPwrOn);

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Set uart communication data rate
        mSys.setUartSpeed(speed);
        // SDK initialization
        int initResult = mSys.sdkInit();
        // SDK initializes successfully, get the device information
        if (initResult == 0) {
            setDeviceInfo();
        }
        // Switch the device baud rate and re-initialise, at most twice
        if (reset && count < 2) {
            // count goes up on every pass through here, even when no switch is needed, so after
            // two passes on this instance the switch is never tried again.
            ++count;
            // SDK initialised but not running at 460800
            if (initResult == 0 && mSys.getCurSpeed() != 460800) {
                Log.d(TAG, "switch baud rate, cur speed = " + mSys.getCurSpeed());
                int ret = mSys.setDeviceBaudRate();
                if (ret != 0) Log.v("getActivity()", "SwitchBaudRate error: " + ret);

                mSys.sysPowerOff();
                // initSdk(context) enters again with reset true; the count limit stops the
                // recursion after at most two switches.
                initSdk(context);
                return;
            }
        }

        if (context != null) {
            if (BuildConfig.DEBUG) {
                ConnectTypeEnum connect = Sys.getConnectType();
            }
            // The toast reports only the result of sdkInit, not the power-on or baud-switch steps.
            String initRes = initResult == 0 ? "Success" : "Error";
            Toast.makeText(context, initRes, Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Reads the stored device information; if it is missing, stores placeholder IMEI1, IMEI2 and MEID values.
     */

    private void setDeviceInfo() {
        byte[] idbuffer = new byte[1000];
        byte[] lengthBuffer = new byte[2];
        int ret = mSys.getDeviceInfo(idbuffer, lengthBuffer);

        boolean isAdd = true;
        if (ret == 0) {
            // Each byte is read as 0 to 255. For example, {0x01, 0x2C} gives 300 and {0x00, 0x90}
            // gives 144. A length over 1000 makes arraycopy throw.
            int length = ((lengthBuffer[0] & 0xFF) * 256 + (lengthBuffer[1] & 0xFF));
            byte[] dataBuffer = new byte[length];
            System.arraycopy(idbuffer, 0, dataBuffer, 0, length);
            String data = new String(dataBuffer);
            Log.i(TAG, "getDeviceInfo: " + ret + "\t" + length + "\t" + data);
            if (!TextUtils.isEmpty(data)) {
                // The stored data is split into tab-separated key:value fields. The info counts as
                // already present only when fields 0 and 3 carry values that pass the length and
                // content checks; any parsing failure leaves isAdd true, so new info is written.
                String[] ids = data.split("\t");
                try {
                    if (ids.length >= 4) {
                        String tmpIMEI1 = ids[0].split(":")[1];
                        String hardIdInfo = ids[3].split(":")[1];
                        if (!TextUtils.isEmpty(tmpIMEI1) && !tmpIMEI1.equals("null") && tmpIMEI1.length() >= 15
                                && !TextUtils.isEmpty(hardIdInfo) && !hardIdInfo.equals("null") && hardIdInfo.length() >= 12
                                && hardIdInfo.contains(":")) {
                            isAdd = false;
                            Log.i(TAG, "Have saved, return");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (isAdd) {
            String IMEI1 = "imei1";
            String IMEI2 = "imei2";
            String MEID = "meid";
            // Builds three key:value fields, each ended by a tab, in the same format that the read
            // above splits.
            String result = "IMEI1:" + IMEI1 + "\tIMEI2:" + IMEI2 + "\tMEID:" + MEID + "\t";
            Log.i(TAG, "readDeviceInfo: " + result);

            byte[] dataBuffer = result.getBytes();
            int cnt = 0;
            // Up to six write attempts: cnt runs from 0 to 5, and each failure sleeps 100 ms, the
            // last one included.
            do {
                ret = mSys.setDeviceInfo(dataBuffer, dataBuffer.length);
                Log.i(TAG, "setDeviceInfo: " + ret);
                if (ret == 0) {
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ++cnt;
            } while (cnt <= 5);
        }
    }


    /**
     * Pads data with spaces and cuts it to size characters: addFixLength(5, "2.5") gives 2.5 plus
     * two spaces, and addFixLength(5, "12.345") gives 12.34. size must not exceed the length of
     * data plus the padding, or substring throws.
     */
    public String addFixLength(int size, String data) {
        String newData = data + "                  ";
        Log.v("addFixLength=", "" + newData.substring(0, size).length());
        return newData.substring(0, size);
    }

    /**
     * Wraps text in ESC ! 8 and ESC ! 0. ESC ! sets the whole print-mode byte, so the closing ESC
     * ! 0 also clears double height; a makeBold inside a makeHeightDouble span would end the
     * larger text early.
     */
    public String makeBold(String text) {
        String first = text;
        String text2 = "";
        String ESC = String.valueOf(((char) 0x1b));
        String COMMAND3 = ESC + "!" + (char) 8;
        String COMMAND4 = ESC + "!" + (char) 0;
        text2 = COMMAND3 + first + COMMAND4;
        return text2;
    }

    /**
     * Puts ESC ! 16 before the text and ESC ! 0 after it. The reset clears every mode, so the text
     * after it prints at normal size and weight.
     */
    private String makeHeightDouble(String text) {
        String first = text;
        String text2 = "";
        String ESC = String.valueOf(((char) 0x1b));
        String COMMAND3 = ESC + "!" + (char) 16;
        String COMMAND4 = ESC + "!" + (char) 0;
        text2 = COMMAND3 + first + COMMAND4;
        return text2;
    }

    /**
     * The mode value 48 is 16 plus 32, the values used by makeHeightDouble and makeWidthDouble, so
     * this sets both at once before the usual reset.
     */
    private String makeShopHeightDouble(String text) {
        String first = text;
        String text2 = "";
        String ESC = String.valueOf(((char) 0x1b));
        String COMMAND3 = ESC + "!" + (char) 48;
        String COMMAND4 = ESC + "!" + (char) 0;
        text2 = COMMAND3 + first + COMMAND4;
        return text2;
    }

    /**
     * Puts ESC ! 32 before the text and ESC ! 0 after it, following the same open-and-reset
     * pattern as the other style helpers.
     */
    private String makeWidthDouble(String text) {
        String first = text;
        String text2 = "";
        String ESC = String.valueOf(((char) 0x1b));
        String COMMAND3 = ESC + "!" + (char) 32;
        String COMMAND4 = ESC + "!" + (char) 0;
        text2 = COMMAND3 + first + COMMAND4;
        return text2;
    }

}
