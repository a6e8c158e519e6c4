package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.MyDialogFragment;
import java.util.HashMap;
import java.util.Iterator;

public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener,
        MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint,
        PosInstantDiscountDialogFragment.OnClickListener,
        PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener,
        EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {


    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    int deviceAttchedId;
    private UsbManager mUsbManager;
    private UsbDevice mDevice;
    private UsbEndpoint mEndPoint;
    private UsbDeviceConnection mConnection;
    private PendingIntent mPermissionIntent;
    MyDialogFragment alertDialog;
    ImageView printernotConnectedImageView;

    BillWithoutPrinting noPrintBilldialog;

    String dataPendingForPrint = null;
    private static Boolean forceCLaim = true;

    byte[] testBytes;
    private int print;
    final BroadcastReceiver mUsbReceiver;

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
        }
        return "Unknown USB class!";
    }

    private void print(final UsbDeviceConnection connection, final UsbInterface usbInterface, String data) {

        Log.v("PRINT_CALL", "PrintHit");
        try {
            testBytes = data.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();

        }

        if (usbInterface == null) {
            billWithoutPrintingDialog(data);
        } else {
            if (connection == null) {
                billWithoutPrintingDialog(data);
            } else {
                if (forceCLaim == null) {
                    billWithoutPrintingDialog(data);
                } else {
                    try {
                        connection.claimInterface(usbInterface, forceCLaim);

                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                    }
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // send command to print cut paper
                            String GS = String.valueOf((char) 29);
                            String ESC = String.valueOf((char) 27);
                            String COMMAND = ESC + "@";

                            // feed paper and cut
                            COMMAND = COMMAND + GS + "V" + ((char) 1);
                            byte[] cut_paper = null;

                            try {
                                cut_paper = COMMAND.getBytes();
                            } catch (RuntimeException exp) {
                                exp.printStackTrace();
                            }
                            try {
                                int bytetransfer = connection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);
                                if (bytetransfer < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, openDrawerCommand(), openDrawerCommand().length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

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
    }

    private void print(final UsbDeviceConnection connection, final UsbInterface usbInterface, final String data, final byte[] arr) {


        try {
            testBytes = data.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();

        }

        if (usbInterface == null) {
            billWithoutPrintingDialog(data);
        } else {
            if (connection == null) {
                billWithoutPrintingDialog(data);
            } else {
                if (forceCLaim == null) {
                    billWithoutPrintingDialog(data);
                } else {
                    try {
                        connection.claimInterface(usbInterface, forceCLaim);

                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                    }
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // send command to print cut paper
                            String GS = String.valueOf((char) 29);
                            String ESC = String.valueOf((char) 27);
                            String COMMAND = ESC + "@";

                            // feed paper and cut
                            COMMAND += (GS + "V") + ((char) 1);

                            byte[] cut_paper = null;

                            try {
                                cut_paper = COMMAND.getBytes();
                            } catch (RuntimeException exp) {
                                exp.printStackTrace();
                            }
                            try {
                                byte[] ESC_ALIGN_CENTER = new byte[]{0x1B, 'a', 0x01};
                                byte[] ESC_ALIGN_LEFT = new byte[]{0x1B, 'a', 0x00};

                                connection.bulkTransfer(mEndPoint, ESC_ALIGN_CENTER, ESC_ALIGN_CENTER.length, 1000);

                                connection.bulkTransfer(mEndPoint, arr, arr.length, 2000);
                                connection.bulkTransfer(mEndPoint, ESC_ALIGN_LEFT, ESC_ALIGN_LEFT.length, 1000);
                                int bytetransfer = connection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);
                                if (bytetransfer < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");


                                    return;
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, openDrawerCommand(), openDrawerCommand().length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");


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
    }

    private byte[] openDrawerCommand(){
        byte[] printerID = new byte[]{0x1B, 'p', 0x00, 0x19, (byte) 0xFA};
        return printerID;
    }

    private byte[] getCommand1() {
        byte[] data = new byte[3];
        data[0] = (byte) 0x1B;
        data[1] = 0x21;
        data[2] = 0x00;

        data[2] |= 0x20; // double width
        return data;
    }

    private byte[] getCommand() {
        String.valueOf((char) 0x1B);


        String COMMAND = "";
        byte[] dd = null;
        try {
            dd = COMMAND.getBytes();
        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }
        return dd;
    }

    private String makeBold(String data) {

        String ESC = String.valueOf((char) 27);
        String startBold = ESC + "!\u0008",
                endBold = ESC + "!\u0000";

        return startBold + data + endBold;
    }

    private String makeHeightDouble(String data) {

        String ESC = String.valueOf((char) 27);
        String startMeasure = ESC + "!" + "\u0010",
                endMeasure = ESC + "!" + "\u0000";

        return startMeasure + data + endMeasure;
    }

    private String makeWidthDouble(String data) {

        String ESC = String.valueOf((char) 27);
        String startMeasure = ESC + "!" + " ",
                endMeasure = ESC + "!" + "\u0000";

        return startMeasure + data + endMeasure;
    }

    public void billWithoutPrintingDialog(String dataToPrint) {
        dataPendingForPrint = dataToPrint;
        FragmentManager fm = getSupportFragmentManager();
        noPrintBilldialog = BillWithoutPrinting.newInstance();
        noPrintBilldialog.show(fm, "SkipBill");
        noPrintBilldialog.setLisener(this);

    }

    public int usbPrinterCheck() {


        mUsbManager = (UsbManager) getSystemService(USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        if (mDeviceList.size() > 0) {
            mDeviceIterator = mDeviceList.values().iterator();

            while (mDeviceIterator.hasNext()) {
                UsbDevice usbDevice1 = mDeviceIterator.next();

                if ((usbDevice1.getDeviceClass() == 0) || (usbDevice1.getDeviceClass() == 2)) {
                    if (usbDevice1.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        mDevice = usbDevice1;
                        deviceAttchedId = usbDevice1.getDeviceId();
                        mConnection = mUsbManager.openDevice(usbDevice1);
                        mPermissionIntent = PendingIntent.getBroadcast(BillingPosActivity.this, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
                        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
                        registerReceiver(mUsbReceiver, filter);
                    }
                }

            }
            if (mDevice == null) {
                printernotConnectedImageView.setVisibility(View.VISIBLE);

                return 400;
            } else {
                printernotConnectedImageView.setVisibility(View.GONE);
                mUsbManager.requestPermission(mDevice, mPermissionIntent);
            }
        }

        return 200;
    }

    public void createNoPrinterConnectedFragment(String title) {
        alertDialog = null;
        FragmentManager fm = getSupportFragmentManager();
        alertDialog = MyDialogFragment.newInstance(title);
        try {
            alertDialog.show(fm, title);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
