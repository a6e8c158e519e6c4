/*
 * Runs a single scan. onCreate wires the preview surface callbacks and then either builds the
 * camera source at once or asks for the camera permission, whose result builds it later. The
 * camera starts only once both the source and the surface exist, so startCameraSource is called
 * from surfaceCreated, onResume and the permission result, and returns quietly until both hold.
 * Detections arrive on the detector's thread and are passed to the UI thread, where mDelivered
 * lets only the first one finish the activity. onPause and surfaceDestroyed stop the camera, and
 * onDestroy releases it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.reader;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;

import java.io.IOException;

/**
 * Camera barcode reader. It shows the back camera and returns the first barcode it reads:
 * result CommonStatusCodes.SUCCESS with the Barcode under the extra "Barcode". Extra "AutoFocus"
 * turns on continuous focus. ("UseFlash" is not applied: the vision CameraSource has no flash
 * control; every caller passes false.) Back or a refused camera permission returns no data.
 */
public class BarcodeCaptureActivity extends AppCompatActivity {

    private static final String TAG = "Barcode-reader";
    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";
    public static final String BarcodeObject = "Barcode";
    /**
     * Request code checked in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    private CameraSource mCameraSource;
    private SurfaceView mPreview;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. startCameraSource refuses to start
     * while it is false.
     */
    private boolean mSurfaceAvailable;
    /**
     * Stops several queued detection frames from delivering more than one result. It is read and
     * written only inside the Runnable posted to the UI thread.
     */
    private boolean mDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_capture);
        mPreview = (SurfaceView) findViewById(R.id.barcode_preview);
        mPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mSurfaceAvailable = true;
                startCameraSource();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mSurfaceAvailable = false;
                if (mCameraSource != null) {
                    mCameraSource.stop();
                }
            }
        });

        // When the permission is already granted, the source is built now and started once the
        // surface appears. Otherwise onRequestPermissionsResult builds it and starts it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(getIntent().getBooleanExtra(AutoFocus, false));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
    }

    private void createCameraSource(boolean autoFocus) {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext()).build();
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no barcode are skipped. When a frame holds several barcodes, only
                // the one at index 0 is used.
                if (barcodes.size() > 0) {
                    onBarcodeRead(barcodes.valueAt(0));
                }
            }
        });
        if (!barcodeDetector.isOperational()) {
            // The detector's native part is still being downloaded by Play services.
            Log.w(TAG, "Detector dependencies are not yet available.");
            Toast.makeText(this, "Barcode reader is not ready yet, please try again", Toast.LENGTH_LONG).show();
        }
        // The source is built even when the detector is not operational, so the camera preview can
        // still run.
        mCameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(autoFocus)
                .build();
    }

    private void startCameraSource() {
        // Returns quietly until both the source and the surface exist; whichever of the two
        // arrives later calls this again.
        if (mCameraSource == null || !mSurfaceAvailable) {
            return;
        }
        try {
            mCameraSource.start(mPreview.getHolder());
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Unable to start camera source.", e);
            // On failure the source is released and set to null, so later onResume calls return
            // early instead of starting a released source.
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    /**
     * Called on the detector's thread; the first barcode ends the activity with it.
     */
    private void onBarcodeRead(final Barcode barcode) {
        // Moves to the UI thread, so mDelivered is checked and set on one thread only and needs no
        // lock.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detections that were already queued, or that arrive after finish has begun, are
                // dropped.
                if (mDelivered || isFinishing()) {
                    return;
                }
                mDelivered = true;
                Intent data = new Intent();
                data.putExtra(BarcodeObject, barcode);
                setResult(CommonStatusCodes.SUCCESS, data);
                finish();
            }
        });
    }

    /**
     * Hook for a scanned barcode that more than one product carries. This single-shot reader looks
     * up no products, so it does nothing here; ReaderAdapter's rows override it to pass the
     * products on to their listener.
     */
    public void onMultipleBarcode(ProductResponse productResponse) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera after a pause; before the surface exists, or when there is no
        // source, this does nothing.
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping keeps the source for onResume; only onDestroy releases it.
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            return;
        }
        // An empty grantResults, as after an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(getIntent().getBooleanExtra(AutoFocus, false));
            // Started here because surfaceCreated may already have run while the source was still
            // null.
            startCameraSource();
        } else {
            Toast.makeText(this, "Camera permission is needed to scan barcodes", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
