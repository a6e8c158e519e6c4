/*
 * Dialog that previews, replaces and clears two images kept in UserSessions: the shop logo and the
 * signature. Each pick button opens a system image chooser with its own request code;
 * onActivityResult reads the chosen image through encode, which shrinks it and turns it into
 * Base64 text, stores that text under the matching session key and shows it with showImage. The
 * session object and both ImageViews are set in onCreateView and shared by all handlers, so the
 * result handling relies on the view having been created first.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Picks the shop logo (printed on receipts and the PDF bill) and the signature (PDF bill) from
 * the gallery and keeps each in the session as a Base64 PNG; each can also be removed.
 */
public class AddLogoOrSignatureFragment extends DialogFragment {
    /**
     * Request codes that tell onActivityResult which of the two images the returned picture
     * replaces.
     */
    static final int PICK_LOGO = 1, PICK_SIGNATURE = 2;
    UserSessions userSessions;
    ImageView logoView, signatureView;

    public static AddLogoOrSignatureFragment getInstance(Context context) {
        return new AddLogoOrSignatureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_logo_or_signature_fragment, container, false);
        userSessions = new UserSessions(getContext());
        logoView = view.findViewById(R.id.shoplogopreview);
        signatureView = view.findViewById(R.id.signaturepreview);
        // Shows what is already stored; showImage ignores missing or too short values and leaves
        // the view blank.
        showImage(logoView, userSessions.getShopLogo());
        showImage(signatureView, userSessions.getsig());
        view.findViewById(R.id.picklogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(PICK_LOGO);
            }
        });
        view.findViewById(R.id.picksignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(PICK_SIGNATURE);
            }
        });
        view.findViewById(R.id.removelogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the logo also sets the print-logo flag to "N"; clearing the signature
                // changes no flag.
                userSessions.setShoplogo("");
                userSessions.setPrintLogo("N");
                logoView.setImageDrawable(null);
            }
        });
        view.findViewById(R.id.removesignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSessions.setsig("");
                signatureView.setImageDrawable(null);
            }
        });
        view.findViewById(R.id.closelogodialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Calling the fragment's startActivityForResult routes the reply to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(Intent.createChooser(intent, "Select image"), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves both stored images unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        String encoded = encode(data.getData());
        // encode returns null for content that cannot be opened or decoded; the stored image is
        // then kept as it was.
        if (encoded == null) {
            Toast.makeText(getContext(), "Image could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == PICK_LOGO) {
            userSessions.setShoplogo(encoded);
            showImage(logoView, encoded);
        } else if (requestCode == PICK_SIGNATURE) {
            userSessions.setsig(encoded);
            showImage(signatureView, encoded);
        }
    }

    /** Reads the picked image, scales it to at most 300 px and returns it as Base64 PNG. */
    private String encode(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            // Scaling uses the larger side so the aspect ratio is kept: a 1200x800 image has max
            // 1200 and becomes 1200*300/1200 = 300 by 800*300/1200 = 200. An image whose sides are
            // both 300 px or less is not scaled.
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (max > 300) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 300 / max, bitmap.getHeight() * 300 / max, true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    private void showImage(ImageView imageView, String base64) {
        // Values of two characters or fewer are treated as no image, which covers what the remove
        // buttons store.
        if (base64 == null || base64.length() <= 2) return;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (Exception e) {
            // A stored value that is not valid Base64 is only logged; the view keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }
}
