package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/**
 * A checkout receipt printed by PrinterFormate on a paired Bluetooth printer; Robolectric's
 * Bluetooth shadows stand in for the printer, and the test reads what its socket received.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintingTest {

    private Activity activity;
    private UserSessions session;
    private PipedInputStream printed;

    @Before
    public void pairPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("BT-58");
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, 1664)));
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));

        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
        PipedOutputStream socketOut = new PipedOutputStream();
        printed = new PipedInputStream(socketOut, 1 << 16);
        shadowOf(socket).setOutputStream(socketOut);

        session = new UserSessions(activity);
        session.setShopName("Green Grocers");
        session.setPrinterPreference(UserSessions.PRINTER_BLUETOOTH);
        session.setBlutoothPrinterName("BT-58");
    }

    @After
    public void stopReader() {
        BluetoothPrinter.stopWorker = true;
    }

    private String print(NotInclusive notInclusive, Inclusive inclusive) throws Exception {
        Product rice = new Product();
        rice.setName("Rice");
        rice.setQuantity(2f);
        rice.setSellingPrice("45.0");
        rice.setPrice("50.0");
        rice.setIsMeasurable("N");
        rice.setMeasureUnit("NA");
        new PrinterFormate().printTransaction58mm(session, activity, "9876543210", "2024-05-01 10:00",
                Collections.singletonList(rice), "Asha", 0, 0, notInclusive, inclusive, "ORD7", "9876543210",
                "0", 90, 90, null, 0.0, 0, 0, 0, 0, 0, 0, "pos", 0, null, "INV42", 0);
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        return new String(bytes);
    }

    @Test
    public void receiptGoesToThePairedPrinter() throws Exception {
        String receipt = print(null, null);
        assertTrue(receipt, receipt.contains("GREEN GROCERS"));
        assertTrue(receipt, receipt.contains("Bill No : INV - INV42"));
        assertTrue(receipt, receipt.contains("Name : Asha"));
        assertTrue(receipt, receipt.contains("Rice       2.0    45.0  90.00"));
        assertTrue(receipt, receipt.contains("NET INVOICE VALUE:  Rs. 90.00"));
    }

    @Test
    public void gstIsSplitIntoCgstAndSgstPerRate() throws Exception {
        Inclusive inclusive = new Inclusive();
        inclusive.setTotalAmountWithInclusiveGst(381.5);
        inclusive.setGstInPercentages(Arrays.asList(
                rate(5f, 100f, 5f), rate(12f, 200f, 24f), rate(5f, 50f, 2.5f)));
        NotInclusive exclusive = new NotInclusive();
        exclusive.setGstpercent("18");
        exclusive.setTotalAmountWithoutGst(300f);
        exclusive.setNotInclusiveGst(54f);

        String receipt = print(exclusive, inclusive);
        assertTrue(receipt, receipt.contains("ItemValue  CGST    SGST   TAX"));
        // exclusive: 18% on 300 is 9% CGST + 9% SGST, 54 in all
        assertTrue(receipt, receipt.contains("300.0        9.0%  9.0%  54.0"));
        // inclusive: both 5% items merge into one row; 12% stays its own row
        assertTrue(receipt, receipt.contains("150.00       2.5%  2.5%  7.50"));
        assertTrue(receipt, receipt.contains("200.00       6.0%  6.0%  24.00"));
    }

    @Test
    public void theShopLogoPrintsAboveTheReceiptWhenLogoPrintingIsOn() throws Exception {
        // a 1x1 PNG, stored Base64 as the logo picker stores it; the Y/N flag is kept apart
        session.setShoplogo("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        session.setPrintLogo("Y");
        String receipt = print(null, null);
        int logo = receipt.indexOf("\u001dv0\u0000");
        assertTrue(receipt, logo >= 0 && logo < receipt.indexOf("GREEN GROCERS"));
    }

    @Test
    public void aBitmapGoesToThePrinterAsARasterImage() throws Exception {
        Bitmap black = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        BluetoothPrinter.InitPrinter(activity);
        BluetoothPrinter.IntentPrint(black);
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        // GS v 0, 2 bytes a row, 2 rows, every dot black
        assertEquals(Arrays.toString(new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, -1, -1, -1, -1}), Arrays.toString(bytes));
    }

    private static GstInPercentage rate(float percent, float withoutGst, float gst) {
        GstInPercentage p = new GstInPercentage();
        p.setGstPercentage(percent);
        p.setTotalAmountWithoutGst(withoutGst);
        p.setGstAmount(gst);
        return p;
    }
}
