/*
 * Builds a spreadsheet of the shop's active products and hands it to a share chooser. A click runs
 * export, which fills the shared rows list either from one local query or through requestPage,
 * which fetches a page and calls itself from each successful response, so requests run one at a
 * time in order. The chain ends in writeSheet or finishWithMessage. writeSheet lays the rows under
 * a header row, saves the file and calls share. The button stays disabled from the start of an
 * export until finishWithMessage runs, so a second click cannot add rows to a running export.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports the shop's active products to an Excel sheet (products.xls in the app's "Export"
 * folder) whose "Index Barcode", "Name", "Price" and "Unit" columns ImportActivity reads back, and
 * offers to share it. Offline the rows come from the local product table; online from the
 * product-info pages of task 62 (type "all") until an empty page arrives.
 */
public class ExportData extends AppCompatActivity {

    /**
     * Column titles in the same order as the SQL columns in export and the Record getters in
     * requestPage. Entry i of each row lands under HEADERS[i], so "Price" holds the selling price,
     * "MRP" the price field and "Unit" the quantity. Changing the order here needs the same change
     * in both places.
     */
    static final String[] HEADERS = {"Index Barcode", "Name", "Price", "MRP", "Purchase Price", "Unit", "GST", "HSN"};

    private UserSessions userSessions;
    private ProgressBar progressBar;
    private TextView statusView;
    private Button exportButton;
    /**
     * Rows for the current export, each with HEADERS.length strings. export clears it, and it is
     * filled across several network callbacks before writeSheet reads it.
     */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Page number sent as the request offset. It starts at 1 for each online export and rises by
     * one per non-empty page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_exportdata);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(this);
        progressBar = (ProgressBar) findViewById(R.id.exportprogressbar);
        statusView = (TextView) findViewById(R.id.exportstatus);
        exportButton = (Button) findViewById(R.id.exportdatabutton);
        progressBar.setVisibility(View.GONE);
        statusView.setText("");
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                export();
            }
        });
    }

    private void export() {
        // Without clearing, rows from an earlier export would be written again.
        rows.clear();
        exportButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // A setting of "N" means online; any other value reads the local product table.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            page = 1;
            requestPage();
        } else {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            // Only active products of the session's shop, sorted by name; the eight selected
            // columns match HEADERS one to one.
            Cursor c = databaseHelper.getReadableDatabase().rawQuery(
                    "SELECT barcode, productName, sellingPrice, price, purchaseprice, quantity, gstPercent, hsn FROM product"
                            + " WHERE shopId=? AND IsActive='Y' ORDER BY productName",
                    new String[]{userSessions.getUserShopId()});
            while (c.moveToNext()) {
                String[] row = new String[HEADERS.length];
                for (int i = 0; i < row.length; i++) {
                    // SQL NULL columns become empty strings.
                    row[i] = c.isNull(i) ? "" : c.getString(i);
                }
                rows.add(row);
            }
            c.close();
            writeSheet();
        }
    }

    /**
     * Asks for one page of all products of the shop. A page with records is appended and the next
     * page is requested; a null or empty page writes the sheet. For example, 50 records on each of
     * pages 1 and 2 and an empty page 3 give 100 rows after three requests.
     */
    private void requestPage() {
        ProductInfoRequest request = new ProductInfoRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(page);
        info.setType("all");
        request.setInfo(info);
        ApiManager.getService(Constants.TASK_CODE_SHOP_PRODUCT_INFO, new ServiceListener() {
            @Override
            public void onBeginService(int taskCode) {
            }

            @Override
            public void onSuccessService(MasterResponse o, int taskCode) {
                List<Record> records = ((ProductInfoResponse) o).getRecords();
                if (records == null || records.isEmpty()) {
                    writeSheet();
                    return;
                }
                for (Record r : records) {
                    rows.add(new String[]{r.getBarcode(), r.getProductName(), r.getSellingPrice(), r.getPrice(),
                            r.getPurchaseprice(), r.getQuantity(), r.getGstPercent(), r.getHsn()});
                }
                page++;
                requestPage();
            }

            @Override
            public void onErrorService(VolleyError volleyError, int taskCode) {
                // The pages read so far are still written; an error on the first page writes none.
                if (rows.isEmpty()) {
                    finishWithMessage("Network seems to be slow. Please try again");
                } else {
                    writeSheet();
                }
            }
        }).hitWebService(request);
    }

    private void writeSheet() {
        // Reached with no rows when the offline query finds nothing or the first online page is
        // empty.
        if (rows.isEmpty()) {
            finishWithMessage("No products to export");
            return;
        }
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet("Products");
        // Row 0 is the header, so data row r goes to sheet row r + 1; three products fill sheet
        // rows 1 to 3.
        HSSFRow header = sheet.createRow(0);
        for (int i = 0; i < HEADERS.length; i++) {
            header.createCell(i).setCellValue(HEADERS[i]);
        }
        for (int r = 0; r < rows.size(); r++) {
            HSSFRow row = sheet.createRow(r + 1);
            for (int i = 0; i < HEADERS.length; i++) {
                // Server records can carry null fields; the cell gets an empty string instead.
                row.createCell(i).setCellValue(rows.get(r)[i] == null ? "" : rows.get(r)[i]);
            }
        }
        // Each export overwrites the same file under Export in the app's external files directory.
        File file = new File(getExternalFilesDir("Export"), "products.xls");
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        } catch (Exception e) {
            // A write failure reports the error and offers no share.
            finishWithMessage("The file could not be written");
            return;
        }
        // The message is shown before the chooser opens, so the status stays even if sharing
        // fails.
        finishWithMessage(rows.size() + " products exported to " + file.getAbsolutePath());
        share(file);
    }

    private void share(File file) {
        try {
            // The authority must equal the app's declared FileProvider authority, otherwise
            // getUriForFile throws and the catch below ignores it.
            Uri uri = FileProvider.getUriForFile(this, "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share products"));
        } catch (Exception e) {
            // Without a file provider or a sharing app the file stays in the Export folder.
        }
    }

    /**
     * Common exit for every export outcome: it hides the progress bar, re-enables the button and
     * shows the message on screen and as a toast.
     */
    private void finishWithMessage(String message) {
        progressBar.setVisibility(View.GONE);
        exportButton.setEnabled(true);
        statusView.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
