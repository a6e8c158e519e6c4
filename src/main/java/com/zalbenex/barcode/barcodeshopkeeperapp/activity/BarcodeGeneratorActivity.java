/*
 * Screen that turns a product record's barcode into a CODE_128 image and prints it on a label,
 * with the product name, expiry date and price, in the size chosen in a spinner. onCreate wires
 * the views, prepares the printer helper and session, and reads the record from the launching
 * intent. It also maps spinner positions to size strings in selectedPrinter. barCodeButton reads
 * that string to pick both the bitmap layout and the text layout, then sends each copy to
 * PrinterFormate.printBarcode. addMargin and getremspace size the text columns, and get_view_image
 * captures a view as a bitmap.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.PrinterFormate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The record and the selectedPrinter string are the state shared by onCreate, the spinner listener
 * and barCodeButton; barCodeButton assumes onCreate has already set record.
 */
public class BarcodeGeneratorActivity extends AppCompatActivity {
    private EditText editText;
    private ImageView imageView,secondImageView;
    private TextView barcdeTextView, nameTextView, mrpTextView, expiaryTextView,secondbarcodeTextView;
    private UserSessions userSession;
    Record record;
    PrinterFormate printerFormate;
    ArrayList<String> receiptSize;
    /**
     * Parses the record's expiry string, which must be year-month-day with dashes; the English
     * locale keeps parsing independent of the device language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Output is the day without a leading zero, the abbreviated month and a four-digit year; it
     * uses the default locale, so month names follow the device language.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM yyyy");
    private EditText noofquantity;


    Spinner spinner;
    /**
     * Static, so shared across instances; barCodeButton stores the captured barcode text view in
     * bitmapBarcode, while the bitmap it prints is a local variable that shadows the static
     * bitmap.
     */
    public static Bitmap bitmapBarcode,bitmap,bitmapName,bitmapMrp,bitmapExpiary;
    Toolbar toolbar;
    /**
     * Must equal one of the spinner strings; "None" matches position 0 and leads barCodeButton to
     * the alert branch.
     */
    String selectedPrinter="None";


    /**
     * Builds the barcode bitmap and shows it in imageView, then assembles three text layouts
     * (default for 80mm, 58mm and 100mm). It prints the layout that matches selectedPrinter once
     * per copy; a WriterException prints its stack trace and skips everything after the failing
     * encode.
     */
    public void barCodeButton(View view) {
        // Stays 1 when the quantity field is empty or not an integer, because the parse exception
        // is swallowed.
        int copies=1;
        try {
            copies = Integer.parseInt(noofquantity.getText().toString());
        }catch (Exception w){

        }

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        int leftSpace=140;
        try {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float sdpi = displayMetrics.densityDpi;
            // Converts 30 mm to device pixels: dpi / 25.4 is pixels per millimetre, so at 480 dpi
            // this is 30 * 18.9, about 566 pixels.
            int displaypx = (int) (30 * (sdpi / 25.4f));

            // createBitmap needs positive sizes, so the image view must already be laid out with a
            // non-zero height.
            Bitmap bitmap = Bitmap.createBitmap(displaypx, imageView.getHeight(), Bitmap.Config.RGB_565);

            // The matrix is sized like the bitmap, so every (x, y) read in the first branch is in
            // range.
            BitMatrix bitMatrix = multiFormatWriter.encode(
                    editText.getText().toString(),
                    BarcodeFormat.CODE_128,
                    displaypx,
                    imageView.getHeight()
            );

            if (selectedPrinter.equalsIgnoreCase("58mm X 30mm")) {
                for (int x = 0; x < displaypx; x++) {
                    for (int y = 0; y < imageView.getHeight(); y++) {
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);

                    }
                }
            }else if (selectedPrinter.equalsIgnoreCase("80mm X 57mm")) {
                // Re-encodes 140 pixels narrower so the shifted read below stays inside the
                // matrix.
                bitMatrix = multiFormatWriter.encode(
                        editText.getText().toString(),
                        BarcodeFormat.CODE_128,
                        displaypx - leftSpace,
                        imageView.getHeight()
                );
                for (int x = 0; x < displaypx; x++) {
                    for (int y = 0; y < imageView.getHeight(); y++) {


                        // The first 140 columns stay white and the matrix, encoded 140 columns
                        // narrower, is read shifted left by 140 into the remaining columns.
                        if (x < leftSpace) {
                            bitmap.setPixel(x, y, Color.WHITE);
                        } else{
                            bitmap.setPixel(x, y,
                                    bitMatrix.get(x - leftSpace, y) ? Color.BLACK : Color.WHITE);
                        }

                    }
                }
            }else {
                // two barcodes side by side with a 40px white gap between them
                int barcodeWidth=140;
                int barcodeHeight=imageView.getHeight();
                // With a width of 140 the bitmap is 140 + 40 + 140 = 320 pixels wide; this branch
                // also runs for "None" and "100mm X 25mm".
                int newWidth=barcodeWidth*2+40;
                int newHeight=barcodeHeight;
                // Replaces the 30 mm bitmap created above, so the displaypx width is not used in
                // this branch.
                bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
                BitMatrix bitMatrix1 = multiFormatWriter.encode(
                        editText.getText().toString(),
                        BarcodeFormat.CODE_128,
                        barcodeWidth,
                        barcodeHeight
                );
                // Both matrices encode the same text at the same size.
                BitMatrix bitMatrix2 = multiFormatWriter.encode(
                        editText.getText().toString(),
                        BarcodeFormat.CODE_128,
                        barcodeWidth,
                        barcodeHeight
                );

                for (int x = 0; x < newWidth; x++) {
                    for (int y = 0; y < newHeight; y++) {
                        if (x < barcodeWidth) {
                            bitmap.setPixel(x, y, bitMatrix1.get(x, y) ? Color.BLACK : Color.WHITE);
                        } else if (x < barcodeWidth + 40) {
                            bitmap.setPixel(x, y, Color.WHITE);
                        } else if (x < barcodeWidth * 2 + 40) {
                            // Subtracting 180 maps columns 180..319 back to columns 0..139 of the
                            // second matrix.
                            bitmap.setPixel(x, y,
                                    bitMatrix2.get(x - (barcodeWidth + 40), y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                }
            }

            // The preview is shown for every selection, including "None", before the size check at
            // the end.
            imageView.setImageBitmap(bitmap);

            String dataToPrintDefault=new String(),dataToPrint58=new String(),dataToPrint100=new String();
            // Padding and then cutting to 20 characters gives the name a fixed width on the label
            // lines; a name longer than 20 characters is truncated.
            String prodname=record.getProductName()+"                   ";
            prodname=prodname.substring(0,20);
            bitmapBarcode=get_view_image(barcdeTextView);


            {
                // Centers the barcode text in a 42-character line for 80mm and a 32-character line
                // for 58mm; 100mm gets two 32-character halves side by side.
                String marginbarcode= addMargin(barcdeTextView.getText().toString(),42);
                String marginbarcode58= addMargin(barcdeTextView.getText().toString(),32);
                String marginbarcode100= addMargin(barcdeTextView.getText().toString(),32)+addMargin(barcdeTextView.getText().toString(),32);
                dataToPrintDefault+=marginbarcode+"\n";
                dataToPrint58+=marginbarcode58+"\n";
                dataToPrint100+=marginbarcode100+"\n";

            }

                // Each layout uses its own fixed run of leading spaces before the name.
                dataToPrintDefault+="             "+printerFormate.makeBold(prodname)+"\n";

                    dataToPrint58+="      "+printerFormate.makeBold(prodname)+"\n";

                    // The 100mm line repeats the name for a second label column, joined by the
                    // value getremspace returns.
                    dataToPrint100+="      "+printerFormate.makeBold(prodname)+getremspace( printerFormate.makeBold(prodname))+printerFormate.makeBold(prodname)+"\n";


            try {
                // A missing expiry date leaves the EXP line out of all three layouts; a date that
                // fails to parse does the same, after printing the stack trace.
                if (record.getExpiryDate() != null) {
                    Date date = originalFormat.parse(record.getExpiryDate());
                    String formattedDate = targetFormat.format(date);

                    dataToPrintDefault+="            EXP ON: "+formattedDate+"\n";
                    dataToPrint58+="    EXP ON: "+formattedDate+"\n";
                    dataToPrint100+="    EXP ON: "+formattedDate+getremspace(formattedDate)+"EXP ON: "+formattedDate+"\n";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            double amount = 0.0;

            try {
                // A price that is not a number prints as 0.00; String.format uses the default
                // locale, so the decimal separator can differ between devices.
                amount = Double.parseDouble(record.getPrice());
            } catch (NumberFormatException d) {

            }

            // The 80mm layout ends with five blank lines, while the other two layouts end with
            // three.
            dataToPrintDefault+="               MRP: Rs."+String.format("%.2f", amount)+"\n\n\n\n\n";
            dataToPrint58+="    MRP: Rs."+String.format("%.2f", amount)+"\n\n\n";
            dataToPrint100+="    MRP: Rs."+String.format("%.2f", amount)+getremspace(String.format("%.2f", amount))+"MRP: Rs."+String.format("%.2f", amount)+"\n\n\n";

            if (selectedPrinter.equalsIgnoreCase("58mm X 30mm")){
                System.out.println("80barcodedata8 "+dataToPrint58);

                // Makes one printBarcode call per copy; when copies exceeds 1, a newline is
                // appended before each call, so later copies carry more trailing lines.
                for (int i=0;i<copies;i++) {
                    if (copies >1) {
                        dataToPrint58+="\n";
                        printerFormate.printBarcode(bitmap, userSession, dataToPrint58, BarcodeGeneratorActivity.this, 50, 100);
                    }else {
                        printerFormate.printBarcode(bitmap, userSession, dataToPrint58, BarcodeGeneratorActivity.this, 50, 100);

                    }
                }

            }else if (selectedPrinter.equalsIgnoreCase("80mm X 57mm")){
                System.out.println("80barcodedata "+dataToPrintDefault);

                for (int i=0;i<copies;i++) {
                    if (copies >1) {
                        dataToPrintDefault+="\n";
                        // The 80mm and 100mm branches pass 110 and 160, where the 58mm branch
                        // passes 50 and 100.
                        printerFormate.printBarcode(bitmap, userSession, dataToPrintDefault, BarcodeGeneratorActivity.this, 110, 160);
                    }else {
                        printerFormate.printBarcode(bitmap, userSession, dataToPrintDefault, BarcodeGeneratorActivity.this, 110, 160);

                    }
                }

            }
            else if (selectedPrinter.equalsIgnoreCase("100mm X 25mm")){
                System.out.println("80barcodedata "+dataToPrintDefault);

                for (int i=0;i<copies;i++) {
                    if (copies >1) {
                        dataToPrint100+="\n";
                        printerFormate.printBarcode(bitmap, userSession, dataToPrint100, BarcodeGeneratorActivity.this, 110, 160);
                    }else {
                        printerFormate.printBarcode(bitmap, userSession, dataToPrint100, BarcodeGeneratorActivity.this, 110, 160);

                    }
                }

            }
            else {
                // Reached for "None" or any other unmatched string, so nothing is printed.
                Util.alertMessage(this, "Receipt Size", "Please, Select Receipt Size");
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 50 minus the text length, e.g. 42 for an 8-character value, and a negative number
     * for text over 50 characters; callers concatenate the number itself into the label strings.
     */
    public int getremspace(String text){
        return 50-text.length();
    }

    /**
     * Renders text into a square bitmap whose side is the larger of the text width and the line
     * height. For example, a 200 x 40 text gives a 200 x 200 image with the text in the top band.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);

        int truewidth=width;
        if (width>height) {
            height = width;
        }else {
            width = height;
        }

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        // The x offset is 0 when the text width sets the side, and centers the text when the line
        // height is the larger.
        canvas.drawText(text, (width/2)-(truewidth/2), baseline, paint);
        return image;
    }

    /**
     * Draws a view into a new bitmap of its current size: white first so transparent areas come
     * out white, then its background and content. The view must be laid out with a non-zero size.
     */
    private static Bitmap get_view_image(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) bgDrawable.draw(c);
        else c.drawColor(Color.WHITE);
        view.draw(c);
        return bmp;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_generator);
        toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        editText = (EditText) findViewById(R.id.editText);
        imageView = (ImageView) findViewById(R.id.imageView);
        noofquantity=findViewById(R.id.noofquantity);
        barcdeTextView=(TextView)findViewById(R.id.barcode);
        nameTextView=(TextView)findViewById(R.id.name);
        mrpTextView=(TextView)findViewById(R.id.mrp);
        expiaryTextView=(TextView)findViewById(R.id.expiary);
        spinner = findViewById(R.id.receiptsizespinner);
        printerFormate = new PrinterFormate();
        // The printer helper and the session are set up before the Bluetooth check, which reads
        // the saved printer preference.
        printerFormate.usbPrinterCheck(this);
        userSession=new UserSessions(this);
        // Bluetooth initialisation runs only when the saved preference is Bluetooth and the device
        // is below Android 12 (API S).
        if (userSession.getPrinterPreference()==UserSessions.PRINTER_BLUETOOTH && Build.VERSION.SDK_INT<Build.VERSION_CODES.S){
            BluetoothPrinter.InitPrinter(this);
        }

        // The launching intent must carry a Record under "record"; without it the next line fails.
        record = (Record) getIntent().getSerializableExtra("record");
        editText.setText(record.getBarcode());
        barcdeTextView.setText(record.getBarcode());

        // Order matters: the listener below maps positions 0 to 3 to these entries.
        receiptSize=new ArrayList<>();
        receiptSize.add("None");
        receiptSize.add("58mm X 30mm");
        receiptSize.add("80mm X 57mm");
        receiptSize.add("100mm X 25mm");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,receiptSize);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Assigns the same strings as the list; positions outside 0..3 leave
                // selectedPrinter unchanged.
                if (position == 0) {
                    selectedPrinter="None";

                }
                if (position == 1) {
                    selectedPrinter="58mm X 30mm";

                }
                if (position == 2) {
                    selectedPrinter="80mm X 57mm";

                }
                if (position == 3) {
                    selectedPrinter="100mm X 25mm";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow closes the screen, and the event is still passed to the
            // superclass.
            case android.R.id.home:
                finish();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Centers text in totalspace columns by putting margin - 1 spaces on each side, where margin
     * is half the leftover. For example, 13 characters in 32 give remain 19 and margin 9, so 8
     * spaces on each side and 29 characters in all. Text that leaves one column or less is
     * returned unchanged.
     */
    public String  addMargin(String text,int totalspace){
        String out="";
        int nameLength=text.length();
        int remain=totalspace-nameLength;
        if (remain>1){
            int margin=remain/2;
            String s="                                                ";
            out+=s.substring(0,margin-1);
            // out holds only the left padding at this point, so appending it again mirrors it on
            // the right.
            out+=text+out;
        }else {
            out=text;
        }

        return out;
    }

}
