/*
 * Shows a product form inside the upload screen and sends its contents through the host activity.
 * onCreateView binds the fields. If the fragment has arguments and DataContainer marks the product
 * as available, it fills name and MRP from the stored list entry and sets existing. submit builds
 * either an update request or an upload request from the same fields plus the barcode typed in the
 * host, and passes it to UploadBarcode.hitWebService. An image picked here goes through the host
 * and comes back via duplicateOnActivityResult.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.DataContainer;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;

import java.util.List;

/**
 * Product form of the upload screen. With a "POSITION" argument it shows the looked-up product
 * (DataContainer "PRODUCT_LIST") and submits an update (host task 3); without one it is a blank
 * form for a new product (host task 0). The barcode is the one in the host's barcode field.
 */
public class FormFragment extends Fragment {

    private EditText productName, price, sellingPrice, purchasePrice, quantity;
    private ImageView productImage;
    /**
     * True only when the form was filled from a stored product; submit uses it to choose between
     * an update and a new upload.
     */
    private boolean existing;

    public FormFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        productName = (EditText) view.findViewById(R.id.formproductname);
        price = (EditText) view.findViewById(R.id.formprice);
        sellingPrice = (EditText) view.findViewById(R.id.formsellingprice);
        purchasePrice = (EditText) view.findViewById(R.id.formpurchaseprice);
        quantity = (EditText) view.findViewById(R.id.formquantity);
        productImage = (ImageView) view.findViewById(R.id.formproductimage);
        Button pickImage = (Button) view.findViewById(R.id.formpickimage);
        Button submit = (Button) view.findViewById(R.id.formsubmit);

        DataContainer dataContainer = new DataContainer(getContext());
        // Arguments alone do not fill the form; DataContainer's PRODUCT_ID must also hold
        // "available".
        if (getArguments() != null && "available".equals(dataContainer.getProId("PRODUCT_ID"))) {
            List<Record> records = dataContainer.getList("PRODUCT_LIST");
            // getInt returns 0 when the key is missing, so arguments without POSITION show the
            // first stored product.
            int position = getArguments().getInt("POSITION");
            // A position past the end of the list leaves a blank form with existing false, so
            // submit sends a new upload.
            if (records != null && position < records.size()) {
                existing = true;
                productName.setText(records.get(position).getProductTitle());
                price.setText(records.get(position).getOriginalPrice());
            }
        }

        pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The result reaches the activity, which hands request 999 back here.
                getActivity().startActivityForResult(intent, 999);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    private void submit() {
        String name = productName.getText().toString().trim();
        String mrp = price.getText().toString().trim();
        // Name and MRP are the only required fields; nothing is sent while either is blank.
        if (name.isEmpty() || mrp.isEmpty()) {
            Toast.makeText(getContext(), "Enter product name and price", Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank selling price takes the MRP, so MRP 120 with an empty selling price sends 120
        // for both.
        String sp = sellingPrice.getText().toString().trim().isEmpty() ? mrp : sellingPrice.getText().toString().trim();
        UserSessions userSessions = new UserSessions(getContext());
        // The barcode comes from the host's view with id barcode, not from this fragment's layout.
        String barcode = ((EditText) getActivity().findViewById(R.id.barcode)).getText().toString().trim();
        // This cast fails unless the host is UploadBarcode.
        UploadBarcode host = (UploadBarcode) getActivity();
        if (existing) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info info =
                    new com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info();
            info.setShopId(userSessions.getUserShopId());
            info.setBarcode(barcode);
            info.setProductName(name);
            // The update request takes the price as the entered text.
            info.setPrice(mrp);
            info.setSellingPrice(sp);
            info.setPurchaseprice(purchasePrice.getText().toString().trim());
            info.setQuantity(quantity.getText().toString().trim());
            _update_product_info update = new _update_product_info();
            update.setInfo(info);
            host.hitWebService(Constants.TASK_CODE_UPDATEDATA, update);
        } else {
            Info info = new Info();
            info.setShopId(userSessions.getUserShopId());
            info.setBarcode(barcode);
            info.setProductName(name);
            // The upload request needs a numeric price; text such as 12a shows a toast and returns
            // before anything is sent.
            try {
                info.setPrice(Float.parseFloat(mrp));
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Enter a valid price", Toast.LENGTH_SHORT).show();
                return;
            }
            info.setSellingPrice(sp);
            info.setPurchaseprice(purchasePrice.getText().toString().trim());
            info.setQuantity(quantity.getText().toString().trim());
            UploadRequest uploadRequest = new UploadRequest();
            uploadRequest.setInfo(info);
            host.hitWebService(Constants.TASK_CODE_UPLOADDATA, uploadRequest);
        }
    }

    /**
     * The image picked for request 999 reaches the host activity, which forwards it here.
     */
    public void duplicateOnActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without a URI leaves the current image in place.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            productImage.setImageURI(data.getData());
        }
    }
}
