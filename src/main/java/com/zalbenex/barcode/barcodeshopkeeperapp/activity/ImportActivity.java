/*
 * Imports product rows from the first sheet of a user-picked .xls or .xlsx workbook and sends each
 * matching product's sheet price and unit to the shop's catalogue through the network service
 * layer. takePermissions checks storage access, which is all-files access on Android 11 and later
 * and the read permission below that, and then opens the document picker. The picker result
 * chooses the HSSF or XSSF reader by MIME extension. The reader fills four parallel lists and a
 * display list, then starts a chain that handles one barcode at a time: a lookup request and, when
 * the lookup returns a record, an update request, with each reply advancing the shared index cur
 * before the next request. When cur reaches the row count, or an error stops the chain, the list
 * view is rebuilt with updated rows first and the import control is re-enabled.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.NumbersViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Field;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShivamImportExcel.NumbersView;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ImportActivity extends AppCompatActivity {

    ListView listView;
    private Dialog dialog = null;
    String fileExtension;
    Button importbtn;
    ProgressBar simpleProgressBar;
    ProgressDialog progress;
    /**
     * Parallel lists filled by the readers: index i of barcodes, prices, productnames and
     * qunatities all describe the same kept data row, and cur indexes into all of them and into
     * numbersViewArrayList.
     */
    ArrayList<String> barcodes;
    ArrayList<String> prices;
    ArrayList<String> productnames;
    ArrayList<String> qunatities;
    /**
     * Index of the row whose lookup or update is in flight; each success or skip advances it by
     * one, and it is reset to 0 when the chain ends.
     */
    int cur = 0;
    /**
     * Display rows built from the sheet with updated flag 0; display() clears it before each pick
     * so its indices line up with the parallel lists, and a successful update replaces the entry
     * at cur with a flag-1 copy.
     */
    ArrayList<NumbersView> numbersViewArrayList = new ArrayList<>();
    private UserSessions userSessions;
    /**
     * Document chosen in the picker; both readers open their stream from this field rather than
     * from their path argument, so it must be set before they run.
     */
    Uri uri;
    /**
     * File extension derived from the picked document's MIME type, used to choose between the .xls
     * and .xlsx readers.
     */
    String mimeType;

    /**
     * Only binds views and the session here; no permission check or import runs until
     * takePermissions is invoked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_activity);
        userSessions = new UserSessions(this);
        listView = (ListView) findViewById(R.id.listView);
        simpleProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        importbtn = (Button) findViewById(R.id.import_excel_file);

    }

    /**
     * Entry point for an import: with access already present it goes straight to the picker,
     * otherwise it starts the version-specific request. The View argument is not read.
     */
    public void takePermissions(View v) {
        if (isPermissionGranted()) {
            Toast.makeText(this, "already granted", Toast.LENGTH_SHORT).show();
            display();
        } else {
            takePermission();
        }
    }

    /**
     * On API 30 and above only all-files access counts; below that the runtime
     * READ_EXTERNAL_STORAGE grant is checked.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
            return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Request code 100 marks the settings screen and 101 the runtime dialog; onActivityResult and
     * onRequestPermissionsResult dispatch on these values.
     */
    private void takePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                // If the app-specific settings intent cannot be started, the general all-files
                // access screen is opened instead, with the same request code.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 100);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is checked whatever its result. Picker results other than RESULT_OK
        // are ignored.
        if (resultCode == RESULT_OK || requestCode == 100) {
            if (requestCode == 100) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Returning from settings does not prove the grant, so it is checked again. If
                    // access is still missing after an OK result, the settings page is reopened.
                    if (Environment.isExternalStorageManager()) {
                        // perform action when allow permission success
                        Toast.makeText(this, "granted", Toast.LENGTH_SHORT).show();
                        display();
                    } else if (resultCode == RESULT_OK) {
                        takePermission();
                    }
                }
            }
            // Request code 7 is the document picker, and this branch is reached only on RESULT_OK
            // because the outer test lets non-100 codes through only then.
            if (requestCode == 7) {
                uri = data.getData();
                System.out.println("path " + uri + " -- " + uri.getPath() + " -- " + uri.getLastPathSegment() + " -- " + uri.getEncodedPath());
                String[] projection = {MediaStore.Images.Media.DATA};
                String sCh = "primary:";
                // Keeps everything after the last "primary:" in the document path and appends it
                // to the storage root; for example "/document/primary:Download/items.xlsx" becomes
                // root + "/Download/items.xlsx". The readers only log this value.
                String fullPath = Environment.getExternalStorageDirectory() + "/"
                        +
                        uri.getPath().substring(uri.getPath()
                                .lastIndexOf(sCh) + sCh.length());
                System.out.println("pathh " + fullPath);
                String content_describer=uri.toString();
                // The content resolver's MIME type is mapped back to an extension; only an exact
                // "xls" takes the HSSF reader, and every other result, including null for an
                // unknown type, goes to the XSSF reader.
                mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
                System.out.println("append " + mimeType  + MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString()));
                System.out.println("append " + data.getScheme().equals(MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri))));
                if("xls".equals(mimeType))
                {
                    readExcelFile(this, fullPath);

                }else{
                    readExcelFilexlsx(this, fullPath);
                }



            }
        }
    }

    /**
     * Handles the runtime dialog below API 30: a grant only shows a toast and does not open the
     * picker, so the user presses import again; a denial asks again. An empty grantResults does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == 101) {
                boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (readExternalStorage) {
                    Toast.makeText(this, "read for 10 or below", Toast.LENGTH_SHORT).show();
                } else {
                    takePermission();
                }
            }
        }
    }

    /**
     * Clears earlier display rows before opening the system picker for any openable document, so a
     * new import never appends to old indices. The result arrives in onActivityResult with code 7.
     */
    private void display() {
        numbersViewArrayList.clear();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 7);
    }

    /**
     * Reads a binary .xls workbook from uri. Row 0 is the header: its cells are matched
     * case-insensitively against Index Barcode, Price, Name and Unit to find column indices. Each
     * later row with a non-empty barcode adds one entry to each parallel list, and then the first
     * lookup starts the chain.
     */
    private void readExcelFile(Context context, String filename) {

        InputStream inputStream = null;
        HSSFWorkbook myWorkBook = null;
        try {
            // Stays disabled for the whole import; the bad-header path, the catch and
            // updatelistview at the chain's end each re-enable it.
            importbtn.setEnabled(false);
            // Fresh lists for each import, so rows from an earlier file cannot shift the indices
            // used by cur.
            barcodes = new ArrayList<String>();
            prices = new ArrayList<String>();
            productnames = new ArrayList<String>();
            qunatities = new ArrayList<String>();
            System.out.println("jkl " + filename);
            inputStream = getContentResolver().openInputStream(uri);
            POIFSFileSystem myFileSystem = new POIFSFileSystem(inputStream);
            // Create a workbook using the File System

            myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);

            /** We now need something to iterate through the rows. **/
            Iterator<Row> rowIter = mySheet.rowIterator();
            int barcodeno = -1;
            int priceno = -1;
            int productno = -1;
            int quantity = -1;
            while (rowIter.hasNext()) {
                HSSFRow myRow = (HSSFRow) rowIter.next();
                Iterator<Cell> cellIter = myRow.cellIterator();
                System.out.println("cells " + myRow.getCell(0));
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();


                    Log.w("FileUtils", "Cell Value: " + myCell.toString() + " " + myCell.getColumnIndex() + " " + myRow.getRowNum());

                    // Column indices are taken only from row 0; a header text that appears twice
                    // keeps the rightmost column, because the cell iterator visits cells left to
                    // right.
                    if (myRow.getRowNum() == 0) {
                        if (myCell.toString().equalsIgnoreCase("Index Barcode")) {
                            barcodeno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Price")) {
                            priceno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Name")) {
                            productno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Unit")) {
                            quantity = myCell.getColumnIndex();
                        }


                    }

                }

                // Data rows are read after the header loop, so the column indices are already
                // fixed. Rows without barcode text are skipped entirely, which keeps the four
                // lists the same length.
                if (myRow.getRowNum() > 0) {
                    String b = cellText(myRow.getCell(barcodeno));
                    int barval = b.length();
                    if (barval > 0) {
                        System.out.println("shoppp " + myRow.getCell(barcodeno));
                        barcodes.add(b);
                        // String.valueOf on a missing cell gives the text "null", which later
                        // fails price parsing in updateProduct and makes that row skipped.
                        prices.add(String.valueOf(myRow.getCell(priceno)));
                        productnames.add(String.valueOf(myRow.getCell(productno)));
                        qunatities.add(String.valueOf(myRow.getCell(quantity)));
                    }
                }

            }
            // Builds one display row per kept data row, each marked not updated (0), in the same
            // order as the lists.
            for (int j = 0; j < barcodes.size(); j++) {
                System.out.println("shopno " + barcodes.get(j));
                NumbersView no = new NumbersView(barcodes.get(j)
                        , productnames.get(j)
                        , prices.get(j),
                        0);
                numbersViewArrayList.add(no);
            }
            System.out.println("shopnoi " + barcodes.size());
            progress = new ProgressDialog(this);
            progress.setMessage("Downloading Music :) ");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(true);
            progress.setMax(barcodes.size());
            progress.setProgress(3);

            // The bar's maximum equals the kept row count, so setProgress(cur) reads as rows done.
            simpleProgressBar.setMax(barcodes.size());
            System.out.println("barno " + barcodeno + priceno + productno + quantity);
            // The chain starts only when all four headers were found; otherwise the display list
            // keeps the rows but nothing is sent. With all headers but no data rows,
            // barcodes.get(0) throws and the catch below reports an improper file.
            if (barcodeno != -1 && priceno != -1 && productno != -1 && quantity != -1) {
                simpleProgressBar.setVisibility(View.VISIBLE);
                simpleProgressBar.setProgress(0);
                getDetail(barcodes.get(0));


            } else {
                Toast.makeText(this, "Improper File Data", Toast.LENGTH_LONG).show();
                System.out.println("sddd " + barcodes.size());
                importbtn.setEnabled(true);

            }
        } catch (Exception e) {
            // Any failure while opening or parsing, such as a file in another format, lands here
            // and ends the import with the button re-enabled.
            e.printStackTrace();
            Toast.makeText(this, "Dont't Select Improper file", Toast.LENGTH_LONG).show();
            System.out.println("sddd " + e);
            importbtn.setEnabled(true);

        } finally {
            // Workbook and stream are closed on every path; the rows were already copied into
            // lists, so the network chain does not need them.
            IOUtils.closeQuietly(myWorkBook);
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Returns a cell as text for the barcode check: text cells as they are, numeric cells as plain
     * digits with trailing zeros stripped (8901234567890.0 gives "8901234567890", and 100.0 gives
     * "100" rather than "1E+2"), and anything else through toString. A missing cell gives the
     * empty string, which callers treat as no barcode.
     */
    private String cellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        try {
            // getStringCellValue throws IllegalStateException for numeric and other non-text
            // cells, which drives the fallbacks below.
            return cell.getStringCellValue();
        } catch (IllegalStateException e) {
            try {
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            } catch (IllegalStateException ex) {
                return cell.toString();
            }
        }
    }

    /**
     * Ends the chain early on errors: hides the bar, shows rows with updated ones first,
     * re-enables import through updatelistview, and resets cur so the next import starts at row 0.
     */
    private void stopImport() {
        simpleProgressBar.setProgress(0);
        simpleProgressBar.setVisibility(View.GONE);
        updatelistview(numbersViewArrayList);
        cur = 0;
    }


    /**
     * Same steps as readExcelFile but for the .xlsx format, reading the stream straight into an
     * XSSFWorkbook; header matching, row filtering and chain start are identical.
     */
    private void readExcelFilexlsx(Context context, String filename) {

        InputStream inputStream = null;
        XSSFWorkbook myWorkBook = null;
        try {
            importbtn.setEnabled(false);
            barcodes = new ArrayList<String>();
            prices = new ArrayList<String>();
            productnames = new ArrayList<String>();
            qunatities = new ArrayList<String>();
            System.out.println("jkl " + filename);
            inputStream = getContentResolver().openInputStream(uri);
            System.out.println("jkl " + inputStream);
            // Create a workbook from the selected document

            myWorkBook = new XSSFWorkbook(inputStream);
            System.out.println("jkl " + filename);

            // Get the first sheet from workbook
            XSSFSheet mySheet = myWorkBook.getSheetAt(0);
            System.out.println("jkl " + filename);
            /** We now need something to iterate through the rows. **/

            Iterator<Row> rowIter = mySheet.rowIterator();
            System.out.println("jkl " + filename);
            int barcodeno = -1;
            int priceno = -1;
            int productno = -1;
            int quantity = -1;
            while (rowIter.hasNext()) {
                XSSFRow myRow = (XSSFRow) rowIter.next();
                Iterator<Cell> cellIter = myRow.cellIterator();
                System.out.println("cells " + myRow.getCell(0));
                while (cellIter.hasNext()) {
                    XSSFCell myCell = (XSSFCell) cellIter.next();


                    Log.w("FileUtils", "Cell Value: " + myCell.toString() + " " + myCell.getColumnIndex() + " " + myRow.getRowNum());

                    if (myRow.getRowNum() == 0) {
                        if (myCell.toString().equalsIgnoreCase("Index Barcode")) {
                            barcodeno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Price")) {
                            priceno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Name")) {
                            productno = myCell.getColumnIndex();
                        }
                        if (myCell.toString().equalsIgnoreCase("Unit")) {
                            quantity = myCell.getColumnIndex();
                        }


                    }

                }

                if (myRow.getRowNum() > 0) {
                    String b = cellText(myRow.getCell(barcodeno));
                    int barval = b.length();
                    if (barval > 0) {
                        barcodes.add(b);
                        prices.add(String.valueOf(myRow.getCell(priceno)));
                        productnames.add(String.valueOf(myRow.getCell(productno)));
                        qunatities.add(String.valueOf(myRow.getCell(quantity)));
                    }
                }

            }
            for (int j = 0; j < barcodes.size(); j++) {
                System.out.println("shopno " + barcodes.get(j));
                NumbersView no = new NumbersView(barcodes.get(j)
                        , productnames.get(j)
                        , prices.get(j),
                        0);
                numbersViewArrayList.add(no);
            }
            progress = new ProgressDialog(this);
            progress.setMessage("Downloading Music :) ");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(true);
            progress.setMax(barcodes.size());
            progress.setProgress(3);
            simpleProgressBar.setMax(barcodes.size());
            System.out.println("barno " + barcodeno + priceno + productno + quantity);
            if (barcodeno != -1 && priceno != -1 && productno != -1 && quantity != -1) {
                simpleProgressBar.setVisibility(View.VISIBLE);
                simpleProgressBar.setProgress(0);
                getDetail(barcodes.get(0));


            } else {
                Toast.makeText(this, "Improper File Data", Toast.LENGTH_LONG).show();
                System.out.println("sddd ");
                importbtn.setEnabled(true);

            }


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Dont't Select Improper file", Toast.LENGTH_LONG).show();
            System.out.println("sddd " + e.toString());
            importbtn.setEnabled(true);

        } finally {
            IOUtils.closeQuietly(myWorkBook);
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Sends a lookup for one barcode in the current shop, asking the server to also search the
     * master table. The value is trimmed, so spaces around a barcode in the sheet do not affect
     * matching. A null barcode sends nothing, and no reply arrives to move the chain on.
     */
    public void getDetail(String barcode) {

        if (barcode != null) {
            System.out.println("bardd " + barcode + " " + cur);
            RequestProductBoth requestProductBoth = new RequestProductBoth();
            Info info = new Info();
            Field field = new Field();
            field.setName("barcode");
            field.setValue(barcode.trim());
            info.setShopId(userSessions.getUserShopId());
            info.setField(field);
            info.setSearchFromMasterTable("Y");
            requestProductBoth.setInfo(info);
            hitWebService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, requestProductBoth);
        }
    }
    /**
     * Each call gets a fresh callback object from ApiManager for the task code. The lookup passes
     * only its first argument, while upload and update pass the whole varargs array; any other
     * task code sends nothing.
     */
    public void hitWebService(int taskCode, Object... object) {

        Service service;

        switch (taskCode) {

            case Constants.TASK_CODE_UPLOADDATA:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(object);
                break;

            case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:
                service = ApiManager.getService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, new
                        HandelNetworkCallback());
                service.hitWebService(object[0]);
                break;

            case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(object);
                break;

        }
    }
    /**
     * Builds the update for row cur from the first matching catalogue record, keeping its
     * catalogue fields but taking quantity from the sheet's Unit column and selling price from its
     * Price column. The reply arrives as TASK_CODE_UPDATEDATA_BY_NAME, which marks the row updated
     * and moves on.
     */
    private void updateProduct(ArrayList<Record> record_list_products) {
        UploadRequest uploadreq = new UploadRequest();
        _update_product_info uploadrequest = new _update_product_info();
        _update_product_info updaterequest = new _update_product_info();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info infoo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info();

        Record pr = record_list_products.get(0);
        System.out.println("upload " + pr.getProductName() + prices.get(cur));
        infoo.setProductName(pr.getProductName());
        infoo.setGstPercent(pr.getGst());
        infoo.setPrice(pr.getPrice());
       infoo.setShopId(userSessions.getUserShopId());
        infoo.setQuantity(qunatities.get(cur));
        infoo.setBarcode(pr.getBarcode());
        infoo.setProductId(pr.getProductCatelogId());
        infoo.setIsMeasurable(pr.getIsMeasurable());
        infoo.setWeight(pr.getWeight());
        // Discount is catalogue price minus the sheet price. For example, 120.0 - 99.5 gives
        // "20.5". A non-numeric price skips the row, which keeps updated = 0.
        String d;
        try {
            d = String.valueOf(Float.parseFloat(pr.getPrice()) - Float.parseFloat(prices.get(cur)));
        } catch (NumberFormatException e) {
            // Skipping advances cur and starts the next lookup directly; at the last row no
            // request is sent, and the lookup handler's cur == size check right after this call
            // ends the chain.
            cur++;
            if (cur < barcodes.size()) {
                getDetail(barcodes.get(cur));
            }
            return;
        }
        infoo.setDiscount(d);
        infoo.setSellingPrice(prices.get(cur));
        infoo.setCategoryId(pr.getCategoryId());
        infoo.setHomeDelivery(pr.getHomeDelivery());
        infoo.setOpenStock("N");
        infoo.setEmpId(String.valueOf(userSessions.getStaffId()));
        infoo.setHsn(pr.getHsn());
        infoo.setRouge(pr.getRouge());
        //to not deactivate
        infoo.setIsActive("Y");
        updaterequest.setInfo(infoo);
        System.out.println("printit " + pr.getPrice() + " " + pr.getCategoryId() + " " + record_list_products.get(0).getProductCatelogId());
        hitWebService(Constants.TASK_CODE_UPDATEDATA_BY_NAME, updaterequest);
    }

    /**
     * Anchored to the activity's content root, so it shows over whatever layout is current.
     */
    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Shows rows with updated == 1 first, then those with 0, each group in its original order; for
     * flags [0, 1, 0, 1] the order is rows 1, 3, 0, 2. Rows with any other flag are left out.
     * Re-enabling the import control here marks the end of an import.
     */
    public void updatelistview(ArrayList<NumbersView> numbersViewArrayList) {

        ArrayList<NumbersView> templist = new ArrayList<>();
        for (int k = 0; k < numbersViewArrayList.size(); k++) {
            System.out.println("listed " + numbersViewArrayList.get(k).getUpdated() + " " + numbersViewArrayList.get(k).getNumbersInText());
            if (numbersViewArrayList.get(k).getUpdated() == 1) {
                templist.add(numbersViewArrayList.get(k));
            }
        }

        for (int k = 0; k < numbersViewArrayList.size(); k++) {
            if (numbersViewArrayList.get(k).getUpdated() == 0) {
                templist.add(numbersViewArrayList.get(k));
            }
        }
        NumbersViewAdapter numbersArrayAdapter = new NumbersViewAdapter(this, templist);
        listView.setAdapter(numbersArrayAdapter);
        importbtn.setEnabled(true);

    }

    /**
     * Receives the replies to requests started by hitWebService and drives the one-at-a-time chain
     * by advancing cur and issuing the next getDetail.
     */
    private class HandelNetworkCallback implements ServiceListener {


        @Override
        public void onBeginService(int taskCode) {
        }

        @Override
        public void onSuccessService(final MasterResponse response, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:
                    ResponseProductBoth responseProductBoth = (ResponseProductBoth) response;

                    if (responseProductBoth != null) {
                        ArrayList<Record> record_list_products = (ArrayList<Record>) responseProductBoth.getRecords();


                        // Progress is set before cur moves, so it counts the rows finished before
                        // this one.
                        simpleProgressBar.setProgress(cur);
                        System.out.println("progress " + progress.getProgress());
                        System.out.println("Helll "+cur+" "+barcodes.get(cur));
                        // A match goes on to an update request, and the chain continues from that
                        // reply; no match skips the row and requests the next barcode directly.
                        if (record_list_products.size() > 0) {
                            System.out.println("Helll1 "+cur+" "+barcodes.get(cur));
                            System.out.println("yoyyy " + record_list_products.get(0).getBarcode() + cur);
                            updateProduct(record_list_products);
                            record_list_products.clear();
                        } else {
                            cur++;
                            if (cur < barcodes.size()) {

                                getDetail(barcodes.get(cur));
                            }

                        }
                        // True when the last row was skipped here or in updateProduct's price
                        // fallback, since neither path sends a further request.
                        if (cur == barcodes.size()) {
                            simpleProgressBar.setProgress(0);
                            simpleProgressBar.setVisibility(View.GONE);
                            updatelistview(numbersViewArrayList);
                            cur = 0;
                        }

                    }
                    break;

                case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
                    System.out.println("update it" + cur + " " + barcodes.size());
                    // Replaces the display row at cur with a copy flagged 1, which updatelistview
                    // moves to the top.
                    NumbersView no = new NumbersView(barcodes.get(cur)
                            , productnames.get(cur)
                            , prices.get(cur), 1);
                    numbersViewArrayList.set(cur, no);
                        System.out.println("cursive "+cur);
                        cur++;
                        if(cur<barcodes.size()){

                            getDetail(barcodes.get(cur));
                    }

                    simpleProgressBar.setProgress(cur);
                    if (cur == barcodes.size()) {
                        simpleProgressBar.setProgress(0);
                        simpleProgressBar.setVisibility(View.GONE);
                        updatelistview(numbersViewArrayList);
                        cur = 0;
                    }
                    break;

                case Constants.TASK_CODE_UPLOADDATA:
                    Toast.makeText(ImportActivity.this, "Uploaded successfully", Toast.LENGTH_SHORT).show();
                    // Upload replies advance cur before the next lookup; when cur reaches the row
                    // count the bar is reset but the list view is not rebuilt.
                    if(cur<barcodes.size()){
                        cur++;
                        getDetail(barcodes.get(cur));
                    }
                    simpleProgressBar.setProgress(cur);
                    if(cur == barcodes.size()) {
                        simpleProgressBar.setProgress(0);
                        simpleProgressBar.setVisibility(View.GONE);
                        cur = 0;
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            try {
                // A null networkResponse throws here, is caught, and the error then falls through
                // to the type checks below.
                int statuscode = volleyError.networkResponse.statusCode;
                // A 400 reply to a lookup ends the import and shows the rows handled so far.
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE && statuscode == 400) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    stopImport();
                    return;
                }
            } catch (Exception e) {

            }
            NetworkResponse networkResponse = volleyError.networkResponse;
            Util.dismissDialog(dialog);
            // In Volley NoConnectionError is a subclass of NetworkError, so it is excluded here to
            // reach its own branch further down.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
                // Slow-network failures on a lookup close the activity; on other tasks only the
                // snackbar is shown and no next request is sent.
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(ImportActivity.this, "Network seems slow", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (volleyError instanceof ServerError) {
                // server errors are not reported
                stopImport();
            } else if (volleyError instanceof AuthFailureError) {
                // authentication failures are not reported
                stopImport();
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
                // As with slow networks, a parse failure on a lookup closes the activity, while on
                // other tasks only the snackbar appears.
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(ImportActivity.this, "There was a technical error. Please try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (volleyError instanceof NoConnectionError) {

                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(ImportActivity.this, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                showSnackbar("Please check your internet connection and try again");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
                stopImport();
            }
        }
    }
}
