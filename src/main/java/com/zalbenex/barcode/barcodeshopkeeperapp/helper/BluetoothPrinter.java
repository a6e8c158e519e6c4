/*
 * Keeps one Bluetooth serial connection to a paired printer in static fields and sends text, raw
 * bytes or bitmaps to it. InitPrinter must run first: it picks the bonded device whose name equals
 * the printer name stored in UserSessions, opens an RFCOMM socket, keeps its streams and starts a
 * background reader. The IntentPrint overloads then write to the shared output stream, and skip
 * the write while that stream is null or the adapter is off. closeConnection sets the stop flag
 * and closes the socket, and no writes go out until InitPrinter runs again. getPairedDeviceName
 * and getPosition are instance methods that build and search a list of paired names.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class BluetoothPrinter {
    static BluetoothAdapter bluetoothAdapter;
    /**
     * These are static, so every caller shares one connection; InitPrinter replaces them and
     * closeConnection closes them.
     */
    static BluetoothSocket socket;
    static BluetoothDevice bluetoothDevice;
    static OutputStream outputStream;
    static InputStream inputStream;
    static UserSessions userSessions;
    Button mainBtn;
    static Activity activity;
    /**
     * Filled by getPairedDeviceName and searched by getPosition, so getPosition needs that call
     * first on the same instance.
     */
    ArrayList availableDevice;
    /**
     * Runs the reader loop, which exits once stopWorker is true; stopWorker is volatile, so the
     * reader thread sees a write made by closeConnection on another thread.
     */
    static Thread workerThread;
    static byte[] readBuffer;
    static int readBufferPosition;
    /**
     * value holds only the latest message, so each toast shows just that message.
     */
    static volatile boolean stopWorker; static String value = ""; static int BluetoothPrinterDeviceClass = 1664;

    /**
     * Any exception, including a failed connect or a missing adapter, is caught at the end and
     * shown as a toast.
     */
    public static void InitPrinter(Activity myactivity)
    {

         activity= myactivity;
        bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
         userSessions = new UserSessions(myactivity);

        Log.v("PrinterDetail","called=InitPrinter");

        try {
            // The enable request only opens a system dialog and returns at once, so the steps
            // below run while the adapter may still be off.
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBluetooth, 0);
            }

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            Log.v("PrinterDetail","pairedDevices.size()="+pairedDevices.size());
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    Log.v("PrinterDetail","name="+device.getName());


                   device.getBluetoothClass();

                    Log.v("PrinterDetail","bluetoothClass="+device.getBluetoothClass().getDeviceClass()+" NAME="+device.getName());

                    // pick the paired device whose name matches the printer saved in the session
                    if (device.getName() != null && device.getName().equals(userSessions.getBlutoothPrinterName()))
                    {
                        bluetoothDevice = device;
                        break;
                    }
                }

                if(bluetoothDevice != null && bluetoothDevice.getName().equalsIgnoreCase(userSessions.getBlutoothPrinterName())) {
                    UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"); //Standard SerialPortService ID
                    socket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                    // An ongoing discovery scan slows Bluetooth connections, so it is cancelled
                    // before connecting.
                    bluetoothAdapter.cancelDiscovery();

                    try {
                        socket.connect();
                    } catch (IOException connectEx) {
                        // A failed connect closes the socket and rethrows the original error to
                        // the outer catch for the toast.
                        try {
                            socket.close();
                        } catch (IOException closeEx) {
                            closeEx.printStackTrace();
                        }
                        throw connectEx;
                    }
                    // Streams are taken only after connect succeeds, and before
                    // beginListenForData, whose thread reads inputStream.
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                    beginListenForData();
                }else{
                    Toast.makeText(activity,"No Devices found with name "+userSessions.getBlutoothPrinterName(),Toast.LENGTH_LONG).show();
                }}
            else {
                // Reached only when no device is bonded at all.
                value=("No Devices found");
                Toast.makeText(activity,value,Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            value=(ex.toString() + "\n InitPrinter \n");
            Toast.makeText(activity,value,Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Collects incoming bytes into lines ended by byte 10, decodes each as US-ASCII and logs it;
     * e.g. bytes 'O','K',10 log "OK" and reset the position to 0.
     */
    private static void beginListenForData() {
        synchronized (BluetoothPrinter.class) {
            try {
                // The handler binds to the calling thread's looper, so the log runnables run on
                // that thread, not on the reader.
                final Handler handler = new Handler();

                final byte delimiter = 10; //This is the ASCII code for a newline character

                // Resetting the flag and buffer lets a later InitPrinter start a fresh reader
                // after closeConnection stopped the old one.
                stopWorker = false;
                readBufferPosition = 0;
                readBuffer = new byte[1024];

                workerThread = new Thread(new Runnable() {

                    public void run() {

                        while (!Thread.currentThread().isInterrupted() && !stopWorker) {

                            try {

                                // available() is polled so read() runs only when bytes are ready;
                                // the loop keeps checking while none arrive.
                                int bytesAvailable = inputStream.available();

                                if (bytesAvailable > 0) {

                                    byte[] packetBytes = new byte[bytesAvailable];
                                    inputStream.read(packetBytes);

                                    for (int i = 0; i < bytesAvailable; i++) {

                                        byte b = packetBytes[i];
                                        if (b == delimiter) {

                                            byte[] encodedBytes = new byte[readBufferPosition];
                                            System.arraycopy(readBuffer, 0, encodedBytes, 0, encodedBytes.length);
                                            final String data = new String(encodedBytes, "US-ASCII");
                                            readBufferPosition = 0;

                                            handler.post(new Runnable() {

                                                public void run() {
                                                    Log.d("e", data);
                                                }
                                            });

                                        } else {
                                            readBuffer[readBufferPosition++] = b;
                                        }
                                    }
                                }

                            } catch (IOException ex) {
                                // A read error, such as one after the socket closes, ends the
                                // loop.
                                stopWorker = true;
                            }

                        }
                    }
                });

                workerThread.start();

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the text encoded in the platform default charset, with no command prefix; nothing is
     * sent while the adapter is off or no stream is open.
     */
    public static synchronized void IntentPrint(String txtvalue) {
        byte[] buffer = txtvalue.getBytes();
        byte[] PrintHeader = { (byte) 0xAA, 0x55, 2, 0 };
        PrintHeader[3] = (byte) buffer.length;
        if (PrintHeader.length > 128) {
            value=("\nValue is more than 128 size\n");
            Toast.makeText(activity,value,Toast.LENGTH_LONG).show();
        } else {
            try {
                if (bluetoothAdapter.isEnabled()) {
                    if(outputStream!=null)
                    {
                        System.out.println("okkkp");

                        outputStream.write(txtvalue.getBytes());


                    }
                }
            } catch (Exception ex) {
                value=(ex.toString() + "\nExcep IntentPrint \n");

                Toast.makeText(activity,value,Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * ESC a 1 sets centre alignment in ESC/POS before the data is written, and it stays set for
     * the lines that follow. Errors here are stored in value and shown in a toast.
     */
    public static void IntentPrint(byte[] txtvalue)
    {
        byte ESC_ALIGN_CENTER[] = new byte[] { 0x1b, 'a', 0x01 };
        try {
            if (bluetoothAdapter.isEnabled()) {
                if(outputStream!=null)
                {
                    outputStream.write(ESC_ALIGN_CENTER);
                    outputStream.write(txtvalue);


                }
            }
        } catch (Exception ex) {
            value=(ex + "\nExcep IntentPrint \n");
            Toast.makeText(activity,value,Toast.LENGTH_LONG).show();
        }


        byte[] PrintHeader = { (byte) 0xAA, 0x55, 2, 0 };

    }



    /**
     * Sends the bitmap as an ESC/POS raster image (GS v 0), built by Utils.decodeBitmap as the
     * receipt logo and barcode label are.
     */
    public static void IntentPrint(Bitmap bitmap)
    {
        // Only the decoded bytes are written, with no alignment command, so a centring set earlier
        // by the byte[] overload still applies.
        byte[] buffer = Utils.decodeBitmap(bitmap);
        byte[] PrintHeader = { (byte) 0xAA, 0x55, 2, 0 };
        PrintHeader[3] = (byte) buffer.length;
        if (PrintHeader.length > 128) {
            value=("\nValue is more than 128 size\n");
            Toast.makeText(activity,value,Toast.LENGTH_LONG).show();

        } else {
            try {
                if (bluetoothAdapter.isEnabled()) {

                    if(BluetoothPrinter.outputStream!=null) {
                        BluetoothPrinter.outputStream.write(buffer);

                    }
                }
            } catch (Exception ex) {
                value=(ex + "\nExcep IntentPrint \n");
                Toast.makeText(activity,value,Toast.LENGTH_LONG).show();

            }
        }
    }


    /**
     * Stops the reader thread and closes the socket and streams that are open.
     */
    public static void closeConnection()
    {
        // Setting the flag first lets the reader loop end at its next check.
        stopWorker = true;
        try {
            if(socket!=null)
            {
                socket.close();
            }
            if(outputStream!=null)
            {
                outputStream.close();
            }
            if(inputStream!=null)
            {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With outputStream null, every IntentPrint overload skips writing until InitPrinter
        // connects again.
        outputStream = null;
        socket = null;
    }



    /**
     * Returns a new list: "Not Support" alone when there is no adapter, else "None" then each
     * bonded device's name; it also replaces the static bluetoothAdapter.
     */
    public ArrayList getPairedDeviceName()
    {
        availableDevice=new ArrayList();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            availableDevice.add("Not Support");
        }
        else
        {
            availableDevice.add("None");
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for(BluetoothDevice temp:pairedDevices)
            {
                availableDevice.add(temp.getName());
            }
        }
        return availableDevice;
    }
    /**
     * Returns the first index whose name matches ignoring case, or 0 when none does, which is the
     * "None" entry; e.g. with [None, PrinterA], "printera" gives 1 and "X" gives 0.
     */
    public int getPosition(String pivalue)
    {
        int pos=0;
        for(int i=0;i<availableDevice.size();i++)
        {
            if(availableDevice.get(i).toString().equalsIgnoreCase(pivalue))
            {
                pos=i;
                break;
            }
        }
        return pos;
    }
}
