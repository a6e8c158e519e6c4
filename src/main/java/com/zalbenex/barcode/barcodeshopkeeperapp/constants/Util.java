package com.zalbenex.barcode.barcodeshopkeeperapp.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Utils;

import java.text.DecimalFormat;

/**
 * Static helpers shared by the screens: the blocking progress dialog, simple alerts, keyboard
 * hiding, amount formatting and the product image address.
 */
public class Util {

    /**
     * Product pictures are kept on the image host under their barcode.
     */
    private static final String PRODUCT_IMAGE_URL = "http://api.images.example/images/products/";

    private Util() {
    }

    /**
     * Creates and shows a progress dialog that the user cannot cancel; callers dismiss it with
     * dismissDialog when their request ends.
     */
    public static ProgressDialog showDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialog if there is one and it is showing. A dialog whose window is already
     * gone (its activity finished) is left as it is.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already detached from the window manager
        }
    }

    /**
     * Gives the amount after the currency sign (R.string.Rs), with grouping and two decimals, e.g.
     * "₹ 1,250.50".
     */
    public static String getFormatedRsString(Context context, double amount) {
        return context.getString(R.string.Rs) + " " + new DecimalFormat("#,##0.00").format(amount);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard from the window's root, so it works when no view has focus (e.g. right
     * after a dialog closed).
     */
    public static void hideKeyboard2nd(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View root = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    /**
     * A plain alert with an OK button. It may be called off the main thread (the print paths), so
     * it is always shown from the main looper; a finished activity gets no alert.
     */
    public static void alertMessage(final Context context, final String title, final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("OK", null)
                        .show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Shown when the shop has no category yet (or the category list could not be read).
     */
    public static void categoryAlertMessage(Activity activity) {
        alertMessage(activity, "No Category", "No category found for your shop. Please create a category first.");
    }

    public static void internetAlertMessage(Activity activity) {
        alertMessage(activity, "No Internet", "Please check your internet connection and try again.");
    }

    public static void slowInternetAlertMessage(Activity activity) {
        alertMessage(activity, "Slow Internet", "Network seems to be slow. Please try again.");
    }

    /**
     * Address of the product's picture on the image host, e.g. ".../images/products/8901.jpg".
     */
    public static String makeImageUrl(String barcode) {
        return PRODUCT_IMAGE_URL + barcode + ".jpg";
    }

    /**
     * The value as one CSV field: quoted, with inner quotes doubled, when it holds a comma, a
     * quote or a line break; as it is otherwise.
     */
    public static String csvField(Object value) {
        String s = String.valueOf(value);
        if (s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r")) {
            return "\"" + s.replace("\"", "\"\"") + "\"";
        }
        return s;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * ESC/POS raster bytes of the bitmap, as sent to the USB printer; null for a null bitmap.
     */
    public static byte[] decodeBitmap(Bitmap bitmap) {
        return Utils.decodeBitmap(bitmap);
    }

    /**
     * Shares the text through WhatsApp, or through any app that takes text when WhatsApp is not
     * installed.
     */
    public static void shareWhatsapp(Activity activity, String title, String text, String shopName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shopName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }
}
