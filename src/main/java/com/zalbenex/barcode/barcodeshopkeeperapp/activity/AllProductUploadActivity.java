/*
 * Lets a shop user download a blank product template and bulk-import products from a spreadsheet
 * into the local database. The download button writes a header-only .xlsx template to Downloads.
 * The upload button checks storage permission and then opens a document picker, whose result comes
 * back to onActivityResult under request code SELECT_EXCEL. There, Apache POI reads the first
 * sheet row by row: row 0 must hold the eleven expected headers, and each later row is validated
 * and turned into an AllProducts object. One failed check discards the whole sheet; otherwise
 * every collected row is sent to DatabaseHelper.insertallproduct in a single call.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestSaveForAllProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The fields are filled in onCreate and read later by the click handlers and result callbacks, so
 * those callbacks rely on onCreate having run first. Between picks, the import keeps no state
 * apart from the cached category list.
 */
public class AllProductUploadActivity extends AppCompatActivity {
    /**
     * Supplies the screen orientation applied in onCreate and the shop id, which goes into
     * generated barcodes and into the AllInfo sent to the database.
     */
    UserSessions userSessions;

    View view;
    Toolbar toolbar;
    Dialog dialog;
    /**
     * Both the source of the category list and the place where the whole imported product list is
     * stored.
     */
    DatabaseHelper databaseHelper;
    Button uploadbutton;
    /**
     * Serves as the permission request code in the upload click handler and as the picker's
     * activity request code in display, so both onRequestPermissionsResult and onActivityResult
     * key on it. It must stay distinct from 100 and 101, which takePermission uses.
     */
    int SELECT_EXCEL = 200;
    Button downloadbtn;
    /**
     * Cache of categories that getCategoryId uses to turn category names from the sheet into ids.
     */
    List<Record> globalCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built before setContentView because the orientation applied just after
        // is read from the session.
        databaseHelper = new DatabaseHelper(this);
        userSessions = new UserSessions(getApplicationContext());
        setContentView(R.layout.allproduct_upload);
        setRequestedOrientation(userSessions.getScreenOriantation());
        toolbar = findViewById(R.id.toolbar_all_product);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line before, which is why the call
        // here can be chained.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        uploadbutton = findViewById(R.id.uploadbtn);
        downloadbtn = findViewById(R.id.downloadbtn);
        // Loaded once per activity instance. Categories added or renamed while this screen stays
        // open are not seen by getCategoryId until the activity is created again.
        globalCategoryList = databaseHelper.getCategory();
        downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the template straight away; the file location and the rules dialog come
                // from saveexcel.
                saveexcel();
            }
        });
        uploadbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks WRITE_EXTERNAL_STORAGE. If it is missing, the request is made with code
                // SELECT_EXCEL, and the picker opens later from onRequestPermissionsResult once
                // the permission is granted. If it is already granted, the picker opens at once.
                if(ContextCompat.checkSelfPermission(AllProductUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(AllProductUploadActivity.this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},SELECT_EXCEL);
                }
                else{
                    display();
                }

            }
        });
    }

    /**
     * Acts only on results for SELECT_EXCEL. Results for any other request code, such as the 101
     * used by takePermission, pass through to the superclass only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == SELECT_EXCEL){
            // grantResults can be empty when the request is interrupted. That case fails the
            // length test and is reported as denied, like a real refusal.
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                display();

            }else{
                Toast.makeText(this,"Permission denied",Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Writes a template that holds only the header row. Header texts and their order must match
     * the checks in onActivityResult. The file goes to the public Downloads folder as
     * Allproductformat.xlsx, replacing any existing file of that name. Any exception skips the
     * dialog and shows a short message instead.
     */
    private void saveexcel() {

        // Named Sheet1 only for the user's view. The importer always reads sheet index 0, whatever
        // its name.
        String EXCEL_SHEET_NAME="Sheet1";

        // XSSFWorkbook produces the .xlsx format, so a filled-in template is read by the xlsx
        // branch of onActivityResult.
        XSSFWorkbook workbook = new XSSFWorkbook();
        // One shared style object centres every header cell, rather than a new style per cell.
        CellStyle cellStyle = workbook.createCellStyle();
        cellStyle.setAlignment(org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER);

        XSSFSheet worksheet = workbook.createSheet(EXCEL_SHEET_NAME);

        // Only row 0 is written. The importer treats its first present row as the header and
        // builds products from the rows after it.
        XSSFRow row = worksheet.createRow(0);

        Cell cell;

        cell = row.createCell(0);
        // The headers are written in lower case. The importer compares them with equalsIgnoreCase
        // and no trimming, so "product name" matches "PRODUCT NAME", but an added space would not.
        // Each cell index here is the column index the importer checks.
        cell.setCellValue("product name");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(1);
        cell.setCellValue("barcode");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(2);
        cell.setCellValue("category");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(3);
        cell.setCellValue("quantity");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(4);
        cell.setCellValue("purchase price");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(5);
        cell.setCellValue("mrp");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(6);
        cell.setCellValue("sale price");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(7);
        cell.setCellValue("measure unit");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(8);
        cell.setCellValue("gst percent");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(9);
        cell.setCellValue("hsn");
        cell.setCellStyle(cellStyle);

        cell = row.createCell(10);
        // Column 10 is the last one the importer reads; its cell loop stops at index 10, so any
        // extra columns a user adds are ignored.
        cell.setCellValue("expiry date");
        cell.setCellStyle(cellStyle);



        try {
            System.out.println("externnn " + Environment.getExternalStorageDirectory());
            // The path is the public Downloads directory plus a fixed file name. FileOutputStream
            // truncates a file of that name before the workbook is written.
            OutputStream myOutput = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Allproductformat.xlsx");

            workbook.write(myOutput);
            myOutput.close();
            // The dialog is built only after the write and close have succeeded. An exception in
            // either skips straight to the catch, so the user sees either the dialog or the short
            // message, never both.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // User-facing rules shown with the template. The import checks themselves are in
            // onActivityResult.
            dialog.setMessage("1. Barcode field may be blank or enter min 6 numeric digit number and don't " +
                    "use any special character only 0-9 digit accepted.\n" +
                    "2. Category can't be blank and only those category will accept which" +
                    " showing on category dropdown list of upload product page. \n" +
                    "3. quantity can't be blank.\n" +
                    "4. purchase price can't be blank.\n" +
                    "5. mrp can't be blank.\n" +
                    "6. sale price can't be blank.\n" +
                    "7. measure unit can't be blank .any one of them you can use.    kilogram  , gram , liter , meter , unit , na   \n" +
                    "8. gst percent can't be blank . don't use percent sign . you can use only these gst options  0 , 5 , 12 , 18 , 28 \n" +
                    "9. hsn may be blank . \n" +
                    "10. expiry date can't be blank.\n" +
                    "11. product name can't be blank don't use single or double quotes.");
            dialog.setTitle("Allproduct.xlsx saved in main storage");
            // Not cancelable, so the user must press the close button to dismiss it.
            dialog.setCancelable(false);

            dialog.setPositiveButton("close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (Exception e) {
            showSnackbar("Template could not be saved");
        }
    }

    /**
     * Handles two kinds of result: the return from the all-files access settings screen (request
     * 100) and the spreadsheet picked in display (SELECT_EXCEL). Parsing, validation and the
     * database insert all run here on the calling thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch requires RESULT_OK, so a cancelled picker does nothing. The settings
        // screen usually returns a cancelled result, so its branch runs for any result.
        if (resultCode == RESULT_OK || requestCode == 100) {
            // 100 is the request code takePermission uses for the all-files access screen. On
            // return, the picker opens only if access is now granted; otherwise the settings
            // screen is shown again only for an OK result.
            if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Toast.makeText(AllProductUploadActivity.this, "granted", Toast.LENGTH_SHORT).show();

                    // Once access is confirmed, the flow continues to the picker, whose result
                    // re-enters this method under SELECT_EXCEL.
                    display();
                } else if (resultCode == RESULT_OK) {
                    takePermission();
                }
            }

            if (requestCode == SELECT_EXCEL) {
                // Declared outside the try so that the finally block can close it even when
                // opening or parsing fails. IOUtils.closeQuietly accepts null and swallows close
                // errors.
                InputStream ExcelFileToRead = null;
                try {
                    System.out.println("filestor " + data.getData().getLastPathSegment());
                    String strr = data.getData().getLastPathSegment();
                    String str = strr.replace("primary:", "/");
                    System.out.println("filhhh " + Environment.getExternalStorageDirectory() + str);
                    // The document is read through the ContentResolver from the picked URI, so no
                    // file-system path or read permission on a path is needed for it.
                    ExcelFileToRead = getContentResolver().openInputStream(data.getData());
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

                    // The extension is derived from the MIME type the document provider reports.
                    // If the provider's type maps to no extension, this is null, and
                    // extension.equals throws a NullPointerException that the outer catch turns
                    // into "Plz Recheck your Product data".
                    String extension = mimeTypeMap.getExtensionFromMimeType(getContentResolver().getType(data.getData()));

                    // Shared pass/fail flag: 1 while every check has passed, set to 0 by the first
                    // failing cell in either the header or a data row. It decides whether anything
                    // is saved.
                    int validaction=1;
                    String successmsg="Error Pls Check your products data";
                    // Three outcomes: "xls" goes to the HSSF branch, "xlsx" to the XSSF branch
                    // below, and any other extension runs neither branch and shows no message.
                    if (!extension.equals("xls")) {
                         successmsg = "All Products are Successfully Updated.";
                        String errormsg = "Error Pls Check your products data";
                        if (extension.equals("xlsx")) {
                            // Loads the whole workbook from the stream into memory. A stream that
                            // is not a valid .xlsx throws here, and the outer catch handles it.
                            XSSFWorkbook wb = new XSSFWorkbook(ExcelFileToRead);
                            XSSFSheet sheet = wb.getSheetAt(0);

                            XSSFRow row;

                            // rowIterator yields only rows physically present in the sheet, so
                            // fully absent rows are skipped. rowIndex counts present rows, not
                            // sheet row numbers, and the first present row is taken as the header.
                            Iterator<Row> rows = sheet.rowIterator();
                            int rowIndex = 0;
                            List<AllProducts> productlist=new ArrayList<>();
                            updateloop:while (rows.hasNext()) {

                                row = (XSSFRow) rows.next();

                                int columnIndex = 0;
                                String temp = "";

                                // A fresh object for each row. Header-row objects are never added
                                // to the list, because of the rowIndex test after the cell loop.
                                AllProducts allProductsRequest=new AllProducts();
                                int cellNumber = 0;
                                int emptyCount = 0;
                                // Counts absent (null) cells between index 0 and getLastCellNum()
                                // minus 1. getLastCellNum is one past the last cell index and is
                                // -1 for a row with no cells, in which case the loop does not run.
                                // Blank cells that exist are not null and are not counted.
                                for (int k = cellNumber; k < row.getLastCellNum(); k++) {
                                    Cell c = row.getCell(k);
                                    if (c == null) {
                                        emptyCount++;
                                    }
                                }
                                // a row with mostly missing cells ends the sheet
                                if (emptyCount > 8) {
                                    // This break leaves the row loop, not just the current row, so
                                    // later rows are never read, and the rows already collected
                                    // are still saved if validaction is 1. Example: a row filled
                                    // only in columns 0 and 10 has lastCellNum 11 and nine null
                                    // cells, so the scan ends there.
                                    break;

                                }
                                cellIterator:
                                for (int cellIndex = 0; cellIndex <= 10; cellIndex++) {
                                    // String.valueOf turns an absent cell into "null", which is
                                    // why every check below also rejects "null". A present cell
                                    // gives POI's text for it: blank gives "", and numbers come
                                    // out as double text, for example 5 as "5.0" and 8901234567890
                                    // as "8.90123456789E12".
                                    String cellValue = String.valueOf(row.getCell(cellIndex));
                                    // Header row: each of the eleven cells must equal its expected
                                    // title, ignoring case only. A mismatch sets validaction to 0;
                                    // after this row the scan stops, and nothing is saved.
                                    if (rowIndex == 0) {
                                        System.out.println("donecellvalued " + columnIndex);
                                        if (columnIndex == 0) {
                                            if (!cellValue.equalsIgnoreCase("PRODUCT NAME")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 1) {
                                            if (!cellValue.equalsIgnoreCase("BARCODE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 2) {
                                            if (!cellValue.equalsIgnoreCase("CATEGORY")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 3) {
                                            if (!cellValue.equalsIgnoreCase("QUANTITY")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 4) {
                                            if (!cellValue.equalsIgnoreCase("PURCHASE PRICE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 5) {
                                            if (!cellValue.equalsIgnoreCase("MRP")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 6) {
                                            if (!cellValue.equalsIgnoreCase("SALE PRICE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 7) {
                                            if (!cellValue.equalsIgnoreCase("MEASURE UNIT")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 8) {
                                            if (!cellValue.equalsIgnoreCase("GST PERCENT")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 9) {
                                            if (!cellValue.equalsIgnoreCase("HSN")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 10) {
                                            if (!cellValue.equalsIgnoreCase("EXPIRY DATE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                    }
                                    if(rowIndex>0) {
                                        if (columnIndex == 0) {
                                            // Product name is required. The text is stored as
                                            // read, untrimmed.
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setProductName(cellValue);
                                            }
                                        }
                                        if (columnIndex == 1) {
                                            System.out.println("printingbarcodes " + cellValue);
                                            // Barcode is the only column besides hsn that may be
                                            // empty. An empty cell gets a generated value instead
                                            // of failing the row.
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");
                                                Date date = new Date();
                                                // A generated barcode is the shop id, then the
                                                // current minute as yyMMddHHmm (ten digits), then the
                                                // row's index, so rows of one sheet never share one.
                                                cellValue = userSessions.getUserShopId() + formatter.format(date) + rowIndex;
                                                // Example: with shop id 12 and rowIndex 3, the
                                                // barcode is 12, then the ten stamp digits, then 3.
                                                // The header row holds index 0, so the first data
                                                // row contributes 1.
                                                allProductsRequest.setBarcode(cellValue);
                                                System.out.println("printingbarcode " + cellValue);
                                            } else {
                                                try {
                                                    // BigDecimal undoes the double text of numeric
                                                    // cells: "8.90123456789E12" becomes "8901234567890"
                                                    // and "123.0" becomes "123". Leading zeros are
                                                    // dropped too, so "00123" becomes "123". Text that
                                                    // is not a number throws NumberFormatException and
                                                    // is stored unchanged.
                                                    BigDecimal bd = new BigDecimal(cellValue);
                                                    cellValue = bd.stripTrailingZeros().toPlainString();
                                                    allProductsRequest.setBarcode(cellValue);
                                                } catch (Exception e) {
                                                    allProductsRequest.setBarcode(cellValue);
                                                }
                                            }

                                        }
                                        if (columnIndex == 2) {
                                            // Category is required. It is trimmed before lookup,
                                            // so surrounding spaces in the sheet do not prevent a
                                            // match.
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                            temp = getCategoryId(cellValue.trim());
                                            // getCategoryId returns "0" when no cached category
                                            // name matches. That makes this row, and so the whole
                                            // sheet, fail.
                                            if (!temp.equals("0")) {
                                                allProductsRequest.setCategoryId(temp);
                                            } else {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 3) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                // Quantity is stored as the cell's text. A numeric
                                                // cell holding 5 arrives as "5.0", and no numeric
                                                // check is made here.
                                                allProductsRequest.setCount(cellValue);
                                            }
                                        }
                                        if (columnIndex == 4) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                // Purchase price, mrp and sale price follow the same
                                                // rule: required, and stored as cell text such as
                                                // "49.5".
                                                allProductsRequest.setPurchasePrice(cellValue);
                                            }
                                        }
                                        if (columnIndex == 5) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setMrp(cellValue);
                                            }
                                        }
                                        if (columnIndex == 6) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setSellingPrice(cellValue);
                                            }
                                        }
                                        if (columnIndex == 7) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                // Spaces are removed and the match ignores case, so
                                                // "Kilo Gram" becomes "KiloGram" and maps to "k".
                                                // Each unit accepts its full word or its short code.
                                                // Any other text rejects the sheet.
                                                String measureUnit = cellValue.replace(" ", "");
                                                if (measureUnit.equalsIgnoreCase("KILOGRAM") || measureUnit.equalsIgnoreCase("K")) {
                                                    allProductsRequest.setMeasureUnit("k");
                                                } else if (measureUnit.equalsIgnoreCase("GRAM") || measureUnit.equalsIgnoreCase("GM")) {
                                                    allProductsRequest.setMeasureUnit("Gm");
                                                } else if (measureUnit.equalsIgnoreCase("LITER") || measureUnit.equalsIgnoreCase("L")) {
                                                    allProductsRequest.setMeasureUnit("L");
                                                } else if (measureUnit.equalsIgnoreCase("UNIT") || measureUnit.equalsIgnoreCase("U")) {
                                                    allProductsRequest.setMeasureUnit("U");
                                                }
                                                else if (measureUnit.equalsIgnoreCase("METER") || measureUnit.equalsIgnoreCase("M")) {
                                                    allProductsRequest.setMeasureUnit("M");
                                                }
                                                else if (measureUnit.equalsIgnoreCase("NA")) {
                                                    allProductsRequest.setMeasureUnit("NA");
                                                }
                                                else{
                                                    validaction = 0;

                                                    break cellIterator;
                                                }
                                            }
                                        }
                                        if (columnIndex == 8) {
                                            // GST must be present and not "null". Otherwise the
                                            // raw text is stored, so a numeric 18 arrives as
                                            // "18.0".
                                            if (cellValue == null || cellValue.isEmpty()) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else if (!cellValue.trim().equalsIgnoreCase("null")) {
                                                try {
                                                    allProductsRequest.setGst(cellValue);
                                                } catch (Exception e) {
                                                    System.out.println("thisiss " + e);
                                                }
                                            } else {
                                                validaction = 0;
                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 9) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                // HSN is optional; an empty or absent cell is stored
                                                // as "0".
                                                allProductsRequest.setHsnNo("0");
                                            } else {
                                                allProductsRequest.setHsnNo(cellValue);
                                            }
                                        }
                                        if (columnIndex == 10) {
                                            // Expiry date is required, although an unparseable
                                            // value does not fail the row (see the catch below).
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;
                                                break cellIterator;
                                            }
                                            String myStrDate = cellValue.trim();
                                            // Expects day, abbreviated month name and four-digit
                                            // year, with the month name read in the device's
                                            // default locale. POI renders a date-formatted cell as
                                            // text in this same dd-MMM-yyyy shape. A match is
                                            // rewritten as yyyy-MM-dd.
                                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                                            Date date;
                                            try{
                                                date = df.parse(myStrDate);
                                                SimpleDateFormat formatter5 = new SimpleDateFormat("yyyy-MM-dd");
                                                allProductsRequest.setExp_time(formatter5.format(date));
                                            }catch(Exception e){
                                                System.out.println("dateeed "+e);
                                                // Any text that does not parse falls back to this
                                                // fixed far-future date instead of rejecting the
                                                // row.
                                                allProductsRequest.setExp_time("2099-01-01");
                                                e.printStackTrace();
                                            }
                                        }
                                        // These fixed values are set again on each column pass of
                                        // a data row. Every row that reaches a data check carries
                                        // the same employee id, alert flag, cess, discount, parent
                                        // flag and rouge value.
                                        allProductsRequest.setEmpid("1");
                                        allProductsRequest.setAlertOnProductQuantity("1");
                                        allProductsRequest.setCess("0");
                                        allProductsRequest.setDiscount("0");
                                        allProductsRequest.setParentProduct("1");
                                        allProductsRequest.setRouge("N");
                                    }
                                    columnIndex++;
                                }
                                if(rowIndex>0) {
                                    // A row is added even when one of its cells failed. In that
                                    // case validaction is 0 and the list is discarded below, so a
                                    // partial product never reaches the database.
                                    productlist.add(allProductsRequest);
                                }
                                // The first bad row ends the scan. Later rows are not checked, so
                                // the user learns only that the data is wrong, not which row.
                                if(validaction==0)break updateloop;
                                rowIndex++;

                            }
                            // All products go to the database in one insertallproduct call,
                            // wrapped with the session's shop id. Its boolean result alone picks
                            // the success or error message.
                            if(validaction==1) {
                                AllInfo allInfo = new AllInfo();
                                allInfo.setProducts(productlist);
                                allInfo.setShopId(userSessions.getUserShopId());
                                RequestSaveForAllProduct requestSaveForAllProduct = new RequestSaveForAllProduct();
                                requestSaveForAllProduct.setInfo(allInfo);
                                boolean allproductvalue=databaseHelper.insertallproduct(requestSaveForAllProduct);

                                if(allproductvalue){
                                    showSnackbar(successmsg);
                                }
                                else{
                                    showSnackbar(errormsg);
                                }
                            }
                            else{
                                // Shown for a wrong header or any failed data cell; nothing has
                                // been stored in that case.
                                showSnackbar("Your data is wrong . Pls Recheck it.");
                            }


                        }
                    }
                    else{
                        //If it is xls file then create object of HSSFWorkbook class
                        try {

                            // Repeats the xlsx logic cell for cell with the HSSF classes for the
                            // older binary format. Any exception here, including a stream that is
                            // not a valid .xls, is caught locally and shows the "plz use xlsx"
                            // message rather than the outer one.
                            String successmsg1 = "All Products are Successfully Updated.";
                            String errormsg = "Error Pls Check your products data";
                            // HSSFWorkbook reads the legacy binary workbook from the same input
                            // stream the xlsx branch would have used.
                            HSSFWorkbook wbs = new HSSFWorkbook(ExcelFileToRead);
                            HSSFSheet sheets = wbs.getSheetAt(0);

                            HSSFRow row;

                            Iterator<Row> rows = sheets.rowIterator();
                            int rowIndex = 0;

                            List<AllProducts> productlist=new ArrayList<>();
                            updateloop:while (rows.hasNext()) {

                                row = (HSSFRow) rows.next();

                                int columnIndex = 0;
                                String temp = "";

                                AllProducts allProductsRequest=new AllProducts();
                                int cellNumber = 0;
                                int emptyCount = 0;
                                for (int k = cellNumber; k < row.getLastCellNum(); k++) {
                                    Cell c = row.getCell(k);
                                    if (c == null) {
                                        emptyCount++;
                                    }
                                }
                                // a row with mostly missing cells ends the sheet
                                if (emptyCount > 8) {
                                    // As in the xlsx branch, this ends the whole scan and keeps
                                    // the rows collected so far.
                                    break;

                                }
                                cellIterator:
                                for (int cellIndex = 0; cellIndex <= 10; cellIndex++) {
                                    String cellValue = String.valueOf(row.getCell(cellIndex));
                                    if (rowIndex == 0) {
                                        if (columnIndex == 0) {
                                            if (!cellValue.equalsIgnoreCase("PRODUCT NAME")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 1) {
                                            if (!cellValue.equalsIgnoreCase("BARCODE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 2) {
                                            if (!cellValue.equalsIgnoreCase("CATEGORY")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 3) {
                                            if (!cellValue.equalsIgnoreCase("QUANTITY")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 4) {
                                            if (!cellValue.equalsIgnoreCase("PURCHASE PRICE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 5) {
                                            if (!cellValue.equalsIgnoreCase("MRP")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 6) {
                                            if (!cellValue.equalsIgnoreCase("SALE PRICE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 7) {
                                            if (!cellValue.equalsIgnoreCase("MEASURE UNIT")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 8) {
                                            if (!cellValue.equalsIgnoreCase("GST PERCENT")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 9) {
                                            if (!cellValue.equalsIgnoreCase("HSN")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 10) {
                                            if (!cellValue.equalsIgnoreCase("EXPIRY DATE")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                    }
                                    if(rowIndex>0) {
                                        if (columnIndex == 0) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setProductName(cellValue);
                                            }
                                        }
                                        if (columnIndex == 1) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");
                                                Date date = new Date();
                                                // Same generated barcode as the .xlsx import: shop
                                                // id, ten-digit minute stamp, then the row's index.
                                                cellValue = userSessions.getUserShopId() + formatter.format(date) + rowIndex;
                                                allProductsRequest.setBarcode(cellValue);
                                            } else {
                                                try {
                                                    BigDecimal bd = new BigDecimal(cellValue);
                                                    cellValue = bd.stripTrailingZeros().toPlainString();
                                                    allProductsRequest.setBarcode(cellValue);
                                                } catch (Exception e) {
                                                    allProductsRequest.setBarcode(cellValue);
                                                }
                                            }

                                        }
                                        if (columnIndex == 2) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                            temp = getCategoryId(cellValue.trim());
                                            if (!temp.equals("0")) {
                                                allProductsRequest.setCategoryId(temp);
                                            } else {
                                                validaction = 0;

                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 3) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setCount(cellValue);
                                            }
                                        }
                                        if (columnIndex == 4) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setPurchasePrice(cellValue);
                                            }
                                        }
                                        if (columnIndex == 5) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setMrp(cellValue);
                                            }
                                        }
                                        if (columnIndex == 6) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                allProductsRequest.setSellingPrice(cellValue);
                                            }
                                        }
                                        if (columnIndex == 7) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;

                                                break cellIterator;
                                            } else {
                                                String measureUnit = cellValue.replace(" ", "");
                                                if (measureUnit.equalsIgnoreCase("KILOGRAM") || measureUnit.equalsIgnoreCase("K")) {
                                                    allProductsRequest.setMeasureUnit("k");
                                                } else if (measureUnit.equalsIgnoreCase("GRAM") || measureUnit.equalsIgnoreCase("GM")) {
                                                    allProductsRequest.setMeasureUnit("Gm");
                                                } else if (measureUnit.equalsIgnoreCase("LITER") || measureUnit.equalsIgnoreCase("L")) {
                                                    allProductsRequest.setMeasureUnit("L");
                                                } else if (measureUnit.equalsIgnoreCase("UNIT") || measureUnit.equalsIgnoreCase("U")) {
                                                    allProductsRequest.setMeasureUnit("U");
                                                }
                                                else if (measureUnit.equalsIgnoreCase("METER") || measureUnit.equalsIgnoreCase("M")) {
                                                    allProductsRequest.setMeasureUnit("M");
                                                }
                                                else if (measureUnit.equalsIgnoreCase("NA")) {
                                                    allProductsRequest.setMeasureUnit("NA");
                                                }
                                                else{
                                                    validaction = 0;

                                                    break cellIterator;
                                                }
                                            }
                                        }
                                        if (columnIndex == 8) {
                                            if (cellValue == null || cellValue.isEmpty()) {
                                                // Same GST rule as the xlsx branch: empty or "null"
                                                // rejects the sheet, and any other text is stored
                                                // raw.
                                                validaction = 0;

                                                break cellIterator;
                                            } else if (!cellValue.trim().equalsIgnoreCase("null")) {
                                                try {
                                                    allProductsRequest.setGst(cellValue);
                                                } catch (Exception e) {

                                                }
                                            } else {
                                                validaction = 0;
                                                break cellIterator;
                                            }
                                        }
                                        if (columnIndex == 9) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                allProductsRequest.setHsnNo("0");
                                            } else {
                                                allProductsRequest.setHsnNo(cellValue);
                                            }
                                        }
                                        if (columnIndex == 10) {
                                            if (cellValue == null || cellValue.isEmpty() || cellValue.trim().equalsIgnoreCase("null")) {
                                                validaction = 0;
                                                break cellIterator;
                                            }
                                            String myStrDate = cellValue.trim();
                                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                                            Date date;
                                            try{
                                                // Same dd-MMM-yyyy parse and far-future fallback as
                                                // the xlsx branch.
                                                date = df.parse(myStrDate);
                                                SimpleDateFormat formatter5 = new SimpleDateFormat("yyyy-MM-dd");
                                                allProductsRequest.setExp_time(formatter5.format(date));
                                            }catch(Exception e){
                                                System.out.println("dateeed "+e);
                                                allProductsRequest.setExp_time("2099-01-01");
                                                e.printStackTrace();
                                            }
                                        }
                                        allProductsRequest.setEmpid("1");
                                        allProductsRequest.setAlertOnProductQuantity("1");
                                        allProductsRequest.setCess("0");
                                        allProductsRequest.setDiscount("0");
                                        allProductsRequest.setParentProduct("1");
                                        allProductsRequest.setRouge("N");
                                    }
                                    columnIndex++;
                                }
                                if(rowIndex>0) {
                                    productlist.add(allProductsRequest);
                                }
                                // Stops at the first failing row, exactly as in the xlsx branch.
                                if(validaction==0)break updateloop;
                                rowIndex++;

                            }
                            // One database call for every collected row, with the same message
                            // choice as the xlsx branch.
                            if(validaction==1) {
                                AllInfo allInfo = new AllInfo();
                                allInfo.setProducts(productlist);
                                allInfo.setShopId(userSessions.getUserShopId());
                                RequestSaveForAllProduct requestSaveForAllProduct = new RequestSaveForAllProduct();
                                requestSaveForAllProduct.setInfo(allInfo);
                                boolean allproductvalue=databaseHelper.insertallproduct(requestSaveForAllProduct);

                                if(allproductvalue){
                                    showSnackbar(successmsg1);
                                }
                                else{
                                    showSnackbar(errormsg);
                                }
                            }
                            else{
                                // Wording differs from the xlsx branch, but it covers the same
                                // cases: a header mismatch or a failed data cell.
                                showSnackbar("Your Data Format is wrong");
                            }

                        } catch (Exception e) {
                            showSnackbar("plz use xlsx  type files");
                        }
                    }


                }
                catch (Exception e){
                    // Reached by exceptions from the xlsx branch and from the steps before the
                    // branch split: opening the stream, a null picker result, a null extension, or
                    // an invalid .xlsx workbook.
                    showSnackbar("Plz Recheck your Product data");
                    System.out.println("eeeeee"+e);
                }
                finally {
                    // Runs on every outcome, so the picked document's stream is released whether
                    // the import succeeded, was rejected or threw.
                    IOUtils.closeQuietly(ExcelFileToRead);
                }

            }



        }
    }


    public void hitWebService(int taskCode, Object... params) {


    }

    /**
     * Public and takes a View, in the form of a click handler. If access is already held, it
     * writes the template at once; otherwise it sends the user to takePermission. After the
     * settings screen returns, onActivityResult opens the picker.
     */
    public void takePermissionsallfiles(View view) {

        if (isPermissionGranted()) {
            Toast.makeText(this, "already granted", Toast.LENGTH_SHORT).show();
            saveexcel();


        } else {
            takePermission();
        }
    }

    /**
     * Same check as above, but when access is already held it opens the spreadsheet picker instead
     * of writing the template.
     */
    public void takePermissions(View view) {

        if (isPermissionGranted()) {
            Toast.makeText(this, "already granted", Toast.LENGTH_SHORT).show();
            display();



        } else {
            takePermission();
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with the .xlsx MIME type asks the system picker for spreadsheet
     * documents. The chosen URI returns to onActivityResult under SELECT_EXCEL.
     */
    private void display() {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_EXCEL);

    }


    /**
     * On Android 11 (API 30, R) and later, "granted" means all-files access via
     * isExternalStorageManager. On older versions it means the READ_EXTERNAL_STORAGE runtime
     * permission.
     */
    private boolean isPermissionGranted() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            result = Environment.isExternalStorageManager();
        } else {
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            result = readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }

        return result;
    }

    /**
     * On R and later, it opens the all-files access settings screen for this package. If that
     * intent cannot be started, it falls back to the same action without package data. Both use
     * request code 100, which onActivityResult recognises. Older versions request
     * READ_EXTERNAL_STORAGE with code 101.
     */
    private void takePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package: URI targets this app's own entry on the settings screen rather than
                // the list of all apps.
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 100);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Shows a short toast pinned to the top centre of the screen. It uses the application context,
     * so it does not depend on this activity's window.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            if (null == dialog || !dialog.isShowing()) {
                dialog = Util.showDialog(AllProductUploadActivity.this);
            }

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            int HttpResponse = 0;
            try {
                System.out.println("bolley " + error.networkResponse + " ");
                HttpResponse = error.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                AllProductUploadActivity.this.makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                showSnackbar("There was some Technical Error. Please try again");
                AllProductUploadActivity.this.makePositionToast("There was some Technical Error. Please try again");
            } else if (error instanceof AuthFailureError) {

                Log.v("Response", "" + HttpResponse);

            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                AllProductUploadActivity.this.makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                AllProductUploadActivity.this.makePositionToast("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    /**
     * Anchored to android.R.id.content, the root of the activity's content view, so it can be
     * shown from any point in the import flow. It stays up for the long duration.
     */
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
    /**
     * Makes the toolbar's up arrow act like the back button. Returning true tells the framework
     * the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Linear search of the cached list by name, ignoring case. The first match wins, and "0" is
     * returned when nothing matches or the list is empty. Example: with a cached "Grocery" whose
     * id is "7", "grocery" gives "7", while "Groceries" gives "0" and the sheet is rejected.
     * Cached names are compared untrimmed.
     */
    public String getCategoryId(String TempCategory) {
        String CategoryId = "0";
        for (int j = 0; j < globalCategoryList.size(); j++) {
            System.out.println("categorylistt-" + TempCategory + "-" + globalCategoryList.get(j).getName() + "-" + globalCategoryList.get(j).getCategoryId());
            if (TempCategory.equalsIgnoreCase(globalCategoryList.get(j).getName())) {
                CategoryId = globalCategoryList.get(j).getCategoryId();
                // Stops at the first match, so if two cached categories share a name apart from
                // case, the earlier one in the list is used.
                break;
            }

        }
        return CategoryId;
    }
}
