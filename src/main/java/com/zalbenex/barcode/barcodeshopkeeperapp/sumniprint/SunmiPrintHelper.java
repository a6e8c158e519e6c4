/*
 * Turns a finished checkout into one block of 32-column text and writes it as raw bytes to the
 * inner printer found by initSunmiPrinterService. The singleton keeps the device found by the last
 * initSunmiPrinterService call, so that call has to come before printExample; when no device was
 * found, printing silently does nothing. printExample reads the shop's print settings from
 * UserSessions, adds item rows through appendItem and tax rows through gstTable, then hands the
 * text to send. send opens a fresh socket for each receipt on a single worker thread. The small
 * static helpers pad, centre and format amounts for the fixed-width layout.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.sumniprint;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.tax.TaxDetails;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prints receipts on the built-in printer of a Sunmi terminal. The terminal offers its printer as
 * an always-paired Bluetooth device named "InnerPrinter" that takes ESC/POS bytes over the serial
 * port profile. initSunmiPrinterService reports 1 only when that printer is there; callers fall
 * back to the terminal SDK in PrinterFormate otherwise.
 */
public class SunmiPrintHelper {

    private static final String TAG = "SunmiPrintHelper";
    static final String INNER_PRINTER_NAME = "InnerPrinter";
    /**
     * Service UUID used by send to open the RFCOMM socket to the printer.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Paper width in characters; center pads text against it.
     */
    private static final int LINE_WIDTH = 32;
    private static final String LINE = "--------------------------------\n";

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot create two
     * instances.
     */
    private static SunmiPrintHelper instance;

    /**
     * One worker thread, so receipts sent back to back print in order and never hold two sockets
     * at once.
     */
    private final ExecutorService printExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set by initSunmiPrinterService and read by printExample. It is reset to null on every init,
     * so a failed lookup turns printing off.
     */
    private BluetoothDevice innerPrinter;

    private SunmiPrintHelper() {
    }

    public static synchronized SunmiPrintHelper getInstance() {
        if (instance == null) {
            instance = new SunmiPrintHelper();
        }
        return instance;
    }

    /**
     * Looks for the terminal's built-in printer. Returns 1 when it is there and usable, 0
     * otherwise (no Bluetooth, Bluetooth off, permission missing, or not a Sunmi terminal).
     */
    public int initSunmiPrinterService(Context context) {
        innerPrinter = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return 0;
        }
        // From API 31, reading bonded devices needs the BLUETOOTH_CONNECT runtime permission;
        // without it the lookup reports 0 instead of throwing.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            // The name must match exactly, case included, and the first bonded device that matches
            // is used.
            if (INNER_PRINTER_NAME.equals(device.getName())) {
                innerPrinter = device;
                return 1;
            }
        }
        return 0;
    }

    /**
     * Prints the checkout receipt (58 mm, 32 columns): shop header, customer, items, totals,
     * payment mode, GST table and footers, in the layout of PrinterFormate's receipts. The bytes
     * are sent on a worker thread; a failure shows the printer error alert.
     */
    public void printExample(Context context, UserSessions userSessions, String userMobile, String timeDate,
                             List<Product> billIngredients, String userName, float creditAmount,
                             float pendingAmount, NotInclusive notInclusive, Inclusive inclusive,
                             String orderID, String payID, String gstAmount, double subTotalPrint,
                             double subTotal, Creditdata creditData, double discountSaving,
                             double discountAmount, float appliedCashback, float superAppliedCashback,
                             float superSplitAppliedCashback, float instantDiscountAmount,
                             float pendingUsed, String shoppingOption, float loyaltyAmountUsed,
                             List<TaxDetails> taxCredits, String invoiceId) {
        // Read once, so the whole receipt goes to the device found by the last init. With no
        // device, nothing prints and no error is shown.
        final BluetoothDevice printer = innerPrinter;
        if (printer == null) {
            return;
        }
        StringBuilder receipt = new StringBuilder();
        // netTotal starts at subTotal and is then adjusted below for discount and old balance;
        // subTotalPrint is only printed.
        double netTotal = subTotal;

        // ---- header
        String shopName = userSessions.getShopName();
        receipt.append(center(shopName.toUpperCase())).append("\n\n");
        // Each optional header line depends on a "Y" setting in UserSessions, compared
        // case-insensitively.
        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append(userSessions.getShopAddress()).append("\n");
        }
        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            // A second contact of "NA" is left out; any other value follows the first number after
            // a comma.
            String two = userSessions.getShopReceiptContactTwo();
            receipt.append("Contact No : ").append(userSessions.getShopReceiptContactOne())
                    .append(two.equalsIgnoreCase("NA") ? "" : "," + two).append("\n");
        }
        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append("GST No : ").append(userSessions.getShopGstNo()).append("\n");
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                receipt.append("         (Under Composition)\n");
            }
        }
        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append("Fssai Number : ").append(userSessions.getFssaiNumber()).append("\n");
        }
        receipt.append("Date : ").append(timeDate).append("\n");
        // An invoice id, when present, is printed as the bill number instead of the order id.
        receipt.append(invoiceId != null ? "Bill No : INV - " + invoiceId : "Bill No : " + orderID).append("\n");
        if ("homedelivery".equals(shoppingOption)) {
            receipt.append("Shopping Type : Home delivery\n");
        }

        // ---- customer: the walk-in number 1111111111 (or none) prints NA
        if (payID == null || payID.equalsIgnoreCase("1111111111")) {
            // A missing or walk-in number sets both mobile and name to NA. A real number with no
            // name keeps the number and prints NA as the name.
            payID = "NA";
            userName = "NA";
        } else if (userName == null) {
            userName = "NA";
        }
        if (!payID.equalsIgnoreCase("11111111")) {
            receipt.append(LINE).append("Name : ").append(userName).append("\n")
                    .append("Mobile : ").append(payID).append("\n");
        }
        // Action "CR" prints the amount still owed and "P" an overpayment; any other action prints
        // no credit line.
        if (creditData != null) {
            if (creditData.getAction().equalsIgnoreCase("CR")) {
                receipt.append("Remaining : ").append(money(creditData.getAmount())).append("\n");
            } else if (creditData.getAction().equalsIgnoreCase("P")) {
                receipt.append("Extra Paid : ").append(money(creditData.getAmount())).append("\n");
            }
        }

        // ---- items
        receipt.append(LINE).append("NAME      QTY     SP   TOTAL\n").append(LINE);
        // Item Count adds up raw quantities, so weighed amounts count too, e.g. 2 packs plus a
        // quantity of 0.5 prints 2.5.
        float totalQuantity = 0;
        boolean wrap = userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y");
        // Order-history products and checkout TaxDetails lines feed one item list, and either list
        // may be null.
        if (billIngredients != null) {
            for (Product p : billIngredients) {
                totalQuantity += p.getQuantity();
                appendItem(receipt, p.getName(), String.valueOf(p.getSellingPrice()), p.getQuantity(),
                        p.getIsMeasurable(), p.getMeasureUnit(), p.getWeight(), wrap);
            }
        }
        if (taxCredits != null) {
            for (TaxDetails t : taxCredits) {
                totalQuantity += t.getQuantity();
                appendItem(receipt, t.getProductname(), String.valueOf(t.getSellingprice()), t.getQuantity(),
                        t.getIsMeasurable(), t.getMeasureUnit(), t.getWeight(), wrap);
            }
        }
        receipt.append(LINE);

        // ---- totals
        if (userSessions.getTQty().equalsIgnoreCase("Y")) {
            receipt.append("      Item Count : ").append(totalQuantity).append("\n");
        }
        receipt.append("      Sub Total :   Rs. ").append(money(subTotalPrint)).append("\n");
        // The instant discount is folded into discountAmount, so the Discount line shows the sum,
        // e.g. 10 plus 5 prints 15.00, and Total Savings later adds that same sum.
        if (discountAmount > 0 || instantDiscountAmount > 0) {
            discountAmount = discountAmount + instantDiscountAmount;
            if (taxCredits != null) {
                netTotal = netTotal - discountAmount;
            }
            receipt.append("      Discount :   Rs. ").append(money(discountAmount)).append("\n");
        }
        // At most one old-balance line prints, checked in this order: a credit still owed is
        // added, otherwise a pending amount, otherwise a used pending amount, is subtracted.
        if (creditAmount > 0) {
            netTotal = netTotal + creditAmount;
            receipt.append("    Old Balance : + Rs. ").append(money(creditAmount)).append("\n");
        } else if (pendingAmount > 0) {
            netTotal = netTotal - pendingAmount;
            receipt.append("    Old Balance : - Rs. ").append(money(pendingAmount)).append("\n");
        } else if (pendingUsed > 0) {
            netTotal = netTotal - pendingUsed;
            receipt.append("    Old Balance : - Rs. ").append(money(pendingUsed)).append("\n");
        }
        // gstAmount is text; a non-numeric value throws NumberFormatException out of printExample,
        // so nothing prints.
        if (gstAmount != null && Float.parseFloat(gstAmount) > 0) {
            receipt.append("      Tax (exc) :   Rs. ").append(money(Float.parseFloat(gstAmount))).append("\n");
        }
        // Coin lines print only when appliedCashback is positive, and then each one only for its
        // own positive amount.
        if (appliedCashback > 0) {
            if (superAppliedCashback > 0) {
                receipt.append("    Futtkr Coin :   Rs. ").append(money(superAppliedCashback)).append("\n");
            }
            if (superSplitAppliedCashback > 0) {
                receipt.append("      Shop Coin :   Rs. ").append(money(superSplitAppliedCashback)).append("\n");
            }
        }
        if (loyaltyAmountUsed > 0) {
            receipt.append("    Loyalty     : Rs. ").append(money(loyaltyAmountUsed)).append("\n");
        }
        // Prints the adjusted total, e.g. a subTotal of 100 with an old balance of 20 still owed
        // prints 120.00.
        receipt.append("\nNET INVOICE VALUE:  Rs. ").append(money(netTotal)).append("\n").append(LINE);
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y") && discountSaving > 0) {
            receipt.append("  Total Savings :   Rs. ").append(money(discountSaving + discountAmount)).append("\n").append(LINE);
        }
        // Only the first mode with a positive amount prints, and no line appears when none
        // qualifies.
        String paymentMode = paymentMode(userSessions.getUserPaymentall());
        if (paymentMode != null) {
            receipt.append("Payment Mode: ").append(paymentMode).append(" \n");
        }

        // ---- GST table
        if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append(gstTable(notInclusive, inclusive));
        }
        receipt.append(LINE);

        // ---- footers
        if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append(userSessions.getTermOne());
        }
        receipt.append("\n\n");
        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append("   ").append(userSessions.getFooterOne()).append("\n");
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append("   ").append(userSessions.getFooterTwo()).append("\n");
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            receipt.append("   ").append(userSessions.getFooterThree()).append("\n");
        }

        // The text is built on the caller's thread; only the socket work moves to the executor.
        send(context, printer, receipt.toString());
    }

    private void send(final Context context, final BluetoothDevice printer, final String text) {
        printExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    // A new socket is opened and closed for every receipt.
                    socket = printer.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
                    socket.connect();
                    OutputStream out = socket.getOutputStream();
                    out.write(new byte[]{0x1B, 0x40});                 // ESC @: reset
                    out.write(text.getBytes());
                    out.write(new byte[]{0x1B, 0x64, 0x04});           // ESC d 4: feed 4 lines
                    out.write(new byte[]{0x1D, 0x56, 0x01});           // GS V 1: cut
                    out.flush();
                } catch (IOException e) {
                    Log.e(TAG, "print failed", e);
                    // A failure to connect or to write shows the alert, and finally still closes
                    // the socket.
                    Util.alertMessage(context, "Printer Error", "Unable to print, Please check your printer roll.");
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * One item row: 9-character name, quantity, 5-character price and the line total. Weighed
     * items are priced per their pack weight and get a "(/weight unit)" line.
     */
    private void appendItem(StringBuilder receipt, String name, String price, float quantity,
                            String isMeasurable, String measureUnit, String weight, boolean wrap) {
        // Nine spaces of padding make substring(0, 9) work for short names, e.g. "Tea" prints as
        // "Tea" followed by six spaces.
        String nameHolder = name + "         ";
        // Prices up to 5 characters are padded to 5; longer ones pass unchanged and shift the
        // total to the right.
        String sellingPrice = price.length() > 5 ? price : fix(price, 5);
        // Per-weight pricing needs both the "Y" flag and a unit other than "NA"; a null flag or
        // unit throws here.
        boolean measured = isMeasurable.equalsIgnoreCase("Y") && !measureUnit.equalsIgnoreCase("NA");
        // Measured total = quantity / pack weight × price, e.g. 500 with weight "1000" and price
        // 40 gives 20.00; a plain item is quantity × price, e.g. 3 × 12.5 = 37.50.
        float total = measured
                ? quantity / Float.parseFloat(weight) * Float.parseFloat(sellingPrice)
                : quantity * Float.parseFloat(sellingPrice);
        // Columns are 9 for the name, 2 spaces, 5 for the quantity, 2 spaces, the price, 1 space
        // and 8 for the total, which is 32 with a 5-character price.
        receipt.append(nameHolder.substring(0, 9)).append("  ").append(fix(String.valueOf(quantity), 5))
                .append("  ").append(sellingPrice).append(" ").append(fix(money(total), 8));
        if (wrap && name.length() > 9) {
            // The rest of the name prints on one extra line without padding.
            receipt.append("\n").append(name.substring(9));
        }
        receipt.append("\n");
        // Only the codes K, L, U, GM and M are recognised, in any case; any other unit drops the
        // weight line even for measured items.
        String unit = unitName(measureUnit);
        if (measured && unit != null) {
            receipt.append("(/").append(weight).append(unit).append(")\n");
        }
    }

    /**
     * "GST Detail" rows: value, CGST and SGST (half the rate each) and the tax; inclusive rows
     * with the same rate are merged.
     */
    private String gstTable(NotInclusive notInclusive, Inclusive inclusive) {
        StringBuilder rows = new StringBuilder();
        try {
            if (notInclusive != null && notInclusive.getTotalAmountWithoutGst() != null) {
                // CGST and SGST each show half the rate in 6 columns, e.g. "18" prints "9.0%  "
                // twice. The tax amount is appended as stored, not through money.
                String half = fix((Float.parseFloat(notInclusive.getGstpercent()) / 2.0f) + "%", 6);
                rows.append(fix(String.valueOf(notInclusive.getTotalAmountWithoutGst()), 11)).append("  ")
                        .append(half).append(half).append(notInclusive.getNotInclusiveGst()).append("\n");
            }
            if (inclusive != null && inclusive.getTotalAmountWithInclusiveGst() > 0f) {
                // Inclusive lines with the same rate are summed into one entry; boxed Float keys
                // compare by value.
                HashMap<Float, InclusiveGstCalculation> byRate = new HashMap<>();
                for (int j = 0; j < inclusive.getGstInPercentages().size(); j++) {
                    Float rate = inclusive.getGstInPercentages().get(j).getGstPercentage();
                    InclusiveGstCalculation sum = byRate.get(rate);
                    if (sum == null) {
                        sum = new InclusiveGstCalculation();
                        sum.setTotalAmoubtWithoutGst(0f);
                        byRate.put(rate, sum);
                    }
                    sum.setGst_amount(sum.getGst_amount() + inclusive.getGstInPercentages().get(j).getGstAmount());
                    sum.setTotalAmoubtWithoutGst(sum.getTotalAmoubtWithoutGst()
                            + inclusive.getGstInPercentages().get(j).getTotalAmountWithoutGst());
                }
                // HashMap iteration order is unspecified, so rate rows may not follow the input
                // order.
                for (Float rate : byRate.keySet()) {
                    String half = fix((rate / 2) + "%", 6);
                    rows.append(fix(money(byRate.get(rate).getTotalAmoubtWithoutGst()), 11)).append("  ")
                            .append(half).append(half).append(money(byRate.get(rate).getGst_amount())).append("\n");
                }
            }
        } catch (Exception e) {
            // a bad rate drops the GST table; the rest of the receipt still prints
            Log.e(TAG, "GST table", e);
            return "";
        }
        // With no rows, the heading is left out as well.
        if (rows.length() == 0) {
            return "";
        }
        return "GST Detail\nItemValue  CGST    SGST   TAX\n" + rows;
    }

    private static String paymentMode(HashMap<String, Float> payments) {
        if (payments == null) {
            return null;
        }
        // Checked in this order, and the first positive amount wins, e.g. Cash 0 and Card 50
        // prints Card; a split payment shows only one mode.
        String[] modes = {"Cash", "Card", "Zomato", "Swiggy", "PhonePe", "Google Pay", "Paytm"};
        for (String mode : modes) {
            Float amount = payments.get(mode);
            if (amount != null && amount > 0) {
                return mode;
            }
        }
        return null;
    }

    private static String unitName(String code) {
        if (code == null) {
            return null;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language.
        switch (code.toUpperCase(Locale.ROOT)) {
            case "K":
                return "Kg";
            case "L":
                return "L";
            case "U":
                return "U";
            case "GM":
                return "GM";
            case "M":
                return "M";
            default:
                return null;
        }
    }

    private static String center(String text) {
        // Integer division leaves the extra space on the right, e.g. a 9-character name gets (32 -
        // 9) / 2 = 11 leading spaces. A name over 32 characters gives a negative margin and no
        // padding.
        int margin = (LINE_WIDTH - text.length()) / 2;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < margin; i++) {
            sb.append(' ');
        }
        return sb.append(text).toString();
    }

    /**
     * Pads with spaces and then cuts, so the result is always exactly size characters, e.g.
     * fix("2.0", 5) is "2.0  " and fix("123456.78", 8) is "123456.7".
     */
    private static String fix(String text, int size) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < size) {
            sb.append(' ');
        }
        return sb.substring(0, size);
    }

    private static String money(double amount) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, e.g. 37.5
        // becomes "37.50".
        return String.format(Locale.US, "%.2f", amount);
    }
}
