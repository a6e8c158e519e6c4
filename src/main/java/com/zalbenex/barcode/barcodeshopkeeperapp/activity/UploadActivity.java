/*
 * onCreate reads the path and barcode from the intent, disables the button when the file is
 * missing, and shows a preview when isImage is set. A click disables the button and runs
 * uploadFile on a new thread. Progress and the final message come back to the main thread through
 * handler. uploadFile sets totalSize before sending, and the progress listener divides the bytes
 * sent by it. The button is enabled again after every attempt, whatever the outcome.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.AndroidMultiPartEntity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.File;

/**
 * Shows the product image saved by the upload screens ("filePath") and uploads it as the image of
 * the product with "barcode": multipart field "image" with text fields "barcode" and "shopId", to
 * Constants.URL_TO_UPLOAD_IMAGE; a 204 reply means the image was stored.
 */
public class UploadActivity extends AppCompatActivity {

    private String filePath;
    private String barcode;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button uploadButton;
    /**
     * Content length of the body being sent. uploadFile sets it before execute, and the progress
     * posts read it; it is 0 until then.
     */
    private long totalSize = 0;
    /**
     * Bound to the main looper, so progress and results posted from the upload thread touch views
     * only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_upload);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView preview = (ImageView) findViewById(R.id.uploadpreview);
        progressBar = (ProgressBar) findViewById(R.id.uploadprogressbar);
        progressText = (TextView) findViewById(R.id.uploadprogresstext);
        uploadButton = (Button) findViewById(R.id.uploadimagebutton);
        progressBar.setMax(100);

        filePath = getIntent().getStringExtra("filePath");
        barcode = getIntent().getStringExtra("barcode");
        // Defaults to true. With false, no preview is decoded, but the file can still be uploaded.
        boolean isImage = getIntent().getBooleanExtra("isImage", true);

        // A null, empty or nonexistent path leaves the button disabled, so uploadFile never runs
        // without a file.
        if (filePath == null || filePath.isEmpty() || !new File(filePath).exists()) {
            progressText.setText("The image could not be saved");
            uploadButton.setEnabled(false);
        } else if (isImage) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            preview.setImageBitmap(bitmap);
        }

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled for the whole run, so a second tap cannot start a second upload thread;
                // the result post enables it again.
                uploadButton.setEnabled(false);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                // The shop id is read here on the main thread and handed to the worker thread.
                final String shopId = new UserSessions(UploadActivity.this).getUserShopId();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The network call runs off the main thread. Success or failure, its
                        // outcome comes back as a string and is never thrown.
                        final String result = uploadFile(shopId);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The screen may have been left while the upload ran.
                                if (isFinishing()) {
                                    return;
                                }
                                progressBar.setVisibility(View.GONE);
                                uploadButton.setEnabled(true);
                                showAlert(result);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Opens a new client on each call, closed by try-with-resources. Returns "Image uploaded" only
     * for status 204; any other status returns its code, and any exception returns its toString.
     */
    private String uploadFile(String shopId) {
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            HttpPost httppost = new HttpPost(Constants.URL_TO_UPLOAD_IMAGE);
            AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                @Override
                public void transferred(final long num) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, 50,000 of 200,000 bytes gives (50000/200000f)*100 = 25.
                            // While totalSize is 0 the bar shows 0 instead of dividing by zero.
                            int percent = totalSize > 0 ? (int) ((num / (float) totalSize) * 100) : 0;
                            progressBar.setProgress(percent);
                            progressText.setText(percent + "%");
                        }
                    });
                }
            });
            entity.addPart("image", new FileBody(new File(filePath)));
            // A null barcode or shop id is sent as an empty text part.
            entity.addPart("barcode", new StringBody(barcode == null ? "" : barcode));
            entity.addPart("shopId", new StringBody(shopId == null ? "" : shopId));
            // Read after all parts are added, so it counts the whole body. It has to be set before
            // execute for the percentages to be meaningful.
            totalSize = entity.getContentLength();
            httppost.setEntity(entity);
            HttpResponse response = httpclient.execute(httppost);
            int statusCode = response.getStatusLine().getStatusCode();
            // Only 204 counts as success; even a 200 reply is reported with its status code.
            if (statusCode == 204) {
                return "Image uploaded";
            }
            return "Error occurred! Http Status Code: " + statusCode;
        } catch (Exception e) {
            // Any exception, such as a missing file or no network, becomes the alert's message.
            return e.toString();
        }
    }

    /**
     * The dialog is not cancelable, so the user must press OK to close it.
     */
    private void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Response from Server")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
