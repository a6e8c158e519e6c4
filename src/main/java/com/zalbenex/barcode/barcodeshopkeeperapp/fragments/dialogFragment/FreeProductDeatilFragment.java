/*
 * Shows a dialog for entering or editing a free product tied to a parent product in the GRN flow,
 * and reports the result to the host activity through OnAddFreeGrnProductClickListener.
 * getInstance packs an optional Record and the parent barcode into the arguments. onViewCreated
 * reads them back, fills the form, and fills the category spinner from static lists on
 * GrnPosActivity or ShopProductInfoActivity. Spinner selections keep finalproductCategoryId in
 * step. The save button checks the fields and the price order, then calls onAddFreeGrnProduct for
 * a new entry or onUpdateFreeProduct for an existing one. onAttach must run before any button
 * press, because every callback goes through mListener, which it takes from the host context.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.ArrayList;

public class FreeProductDeatilFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the latest instance built by getInstance. Each call overwrites it, and nothing else in
     * this class reads it.
     */
    private static FreeProductDeatilFragment INSTANCE = null;
    private TextView grnProductNameTextView, grnBarcodeTextView, grnCategoryTextView, grnMrpTextView,
            grnSpTextView, grnPurchasePriceTextView, grnQuantityTextView, marginInRsTextView, profitInRsTextView,
            marginInPercentTextView, profitInPercentTextView;
    private EditText barCodeGrnEditText, productNameGrnEditText, quantityGrnEditText, purchasePriceEditTeXt,
            mrpGrnEditText, spGrnEditText, hsnGrnEditTeXt;
    private Spinner categoryGrnSpinner;
    private TextView grnGstTextView, expiraydateTextView;
    /**
     * Category id sent to the listener. It is first seeded from the edited record, then
     * overwritten by onItemSelected on each spinner selection, and set to an empty string if that
     * lookup throws. While it is null, save does nothing.
     */
    String finalproductCategoryId;
    /**
     * Set only by the one-argument constructor. The spinner is filled from the static activity
     * lists instead.
     */
    ArrayList grnProductcategoryList;
    Button addGrnfreeProductButton;
    Button removeButton;
    /**
     * Record being edited, read from the arguments. Null means the dialog adds a new free product.
     */
    Record grnFreeProduct;
    /**
     * Barcode of the product this free item belongs to. It is passed back unchanged on both add
     * and update.
     */
    String parentBarcode = null;
    /**
     * The host activity, cast in onAttach. Close, save and remove all report through it.
     */
    OnAddFreeGrnProductClickListener mListener;
    TextView offerPerProductLable;
    EditText offerPerProductView;


    /**
     * Empty constructor, used by getInstance and by the fragment framework when it re-creates the
     * dialog.
     */
    public FreeProductDeatilFragment() {
    }

    public FreeProductDeatilFragment(ArrayList grnProductcategoryList) {
        this.grnProductcategoryList = grnProductcategoryList;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a fresh dialog and stores the record (null for a new entry) and the parent barcode in
     * the arguments bundle. onViewCreated reads them back from there, so they survive re-creation.
     */
    public static FreeProductDeatilFragment getInstance(Record grnFreeProduct, String parentBarcode) {
        INSTANCE = new FreeProductDeatilFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", grnFreeProduct);
        bundle.putString("parentBarcode", parentBarcode);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_add_grn_free_product_dialog_eragment, container);
        final ImageButton dismissDialogView = view.findViewById(R.id.dismissDialogView);
        barCodeGrnEditText = view.findViewById(R.id.addgrnbarCode);
        productNameGrnEditText = view.findViewById(R.id.addgrnproductname);
        quantityGrnEditText = view.findViewById(R.id.addquantity);
        purchasePriceEditTeXt = view.findViewById(R.id.addpurchaseprice);
        mrpGrnEditText = view.findViewById(R.id.addmrp);
        spGrnEditText = view.findViewById(R.id.addsp);
        hsnGrnEditTeXt = view.findViewById(R.id.addHsn);
        categoryGrnSpinner = view.findViewById(R.id.categorySpinner);
        removeButton = view.findViewById(R.id.removeProduct);
        grnProductNameTextView = view.findViewById(R.id.grnproductName);
        grnBarcodeTextView = view.findViewById(R.id.grnbarcode);
        grnMrpTextView = view.findViewById(R.id.grnmrp);
        grnCategoryTextView = view.findViewById(R.id.grncategory);
        grnMrpTextView = view.findViewById(R.id.grnmrp);
        grnSpTextView = view.findViewById(R.id.grnsp);
        grnPurchasePriceTextView = view.findViewById(R.id.grnpp);
        grnQuantityTextView = view.findViewById(R.id.grnquantity);
        addGrnfreeProductButton = view.findViewById(R.id.addGrnfreeProduct);
        offerPerProductLable = view.findViewById(R.id.offerPerProductLable);
        offerPerProductView = view.findViewById(R.id.offerPerProductView);
        // Defaults the offer quantity to one. When a record is being edited, onViewCreated
        // overwrites it.
        offerPerProductView.setText("1");

        // Closing with the X button notifies the host first, then dismisses. This is the only
        // close path that calls onFreeDialogClosed.
        dismissDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFreeDialogClosed();
                getDialog().dismiss();
            }
        });

        // Asks the dialog window for no title bar while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each label is built from HTML, so a red asterisk marks the required fields. Barcode has
        // no asterisk because a blank barcode is generated on save.
        String value = "<font color=#000000>Barcode</font>";
        grnBarcodeTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>Product Name</font>";
        grnProductNameTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>Category</font>";
        grnCategoryTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>MRP</font>";
        grnMrpTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>SP</font>";
        grnSpTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>Purchase Price</font>";
        grnPurchasePriceTextView.setText(Html.fromHtml(value));
        value = "<font color=#f31414>*</font> <font color=#000000>Quantity</font>";
        grnQuantityTextView.setText(Html.fromHtml(value));

        value = "<font color=#f31414>*</font> <font color=#000000>Offer Per Product</font>";
        offerPerProductLable.setText(Html.fromHtml(value));

        // When the GRN list is unset, falls back to the product-info screen's category list, so
        // the adapter has rows when the dialog opens from either screen. The fallback is written
        // into GrnPosActivity's static field, so later readers of that field see the same list.
        if (GrnPosActivity.productcategoryList == null) {
            GrnPosActivity.productcategoryList = ShopProductInfoActivity.product_Info_Product_CategoryList;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, GrnPosActivity.productcategoryList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        categoryGrnSpinner.setAdapter(dataAdapter);
        // Routes every spinner selection, including those made by setSelection below, to
        // onItemSelected, which keeps finalproductCategoryId in step.
        categoryGrnSpinner.setOnItemSelectedListener(this);

        if (getArguments() != null) {
            grnFreeProduct = (Record) getArguments().getSerializable("record");
            parentBarcode = getArguments().getString("parentBarcode");
            if (grnFreeProduct != null) {
                // Concatenating with an empty string turns each getter's value into text for the
                // EditTexts.
                productNameGrnEditText.setText("" + grnFreeProduct.getProductName());
                barCodeGrnEditText.setText("" + grnFreeProduct.getBarcode());
                quantityGrnEditText.setText("" + grnFreeProduct.getCount());
                purchasePriceEditTeXt.setText(grnFreeProduct.getPurchasePrice() + "");
                spGrnEditText.setText("" + grnFreeProduct.getSellingPrice());
                mrpGrnEditText.setText("" + grnFreeProduct.getMrp());
                hsnGrnEditTeXt.setText("" + grnFreeProduct.getHsnNo());
                offerPerProductView.setText(""+grnFreeProduct.getOfferPerProduct());

                // Seeds the id from the record, so saving works even if no selection event
                // replaces it.
                finalproductCategoryId = grnFreeProduct.getCategoryId();
                Log.v("categoryProduct", finalproductCategoryId + "");
                // Scans GrnPosActivity.categoryList for the record's category id, ignoring case. i
                // is declared outside the loop so the matching index survives the break. For
                // example, ids A, B, C with record id b stop at i = 1 and select the second row.
                // With no match, the loop ends with i equal to the list size. Spinner rows are
                // taken to be in the same order as categoryList.
                int i = 0;
                for (i = 0; i < GrnPosActivity.categoryList.size(); i++) {
                    if (GrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(grnFreeProduct.getCategoryId())) {
                        break;
                    }
                }
                Log.v("VALUE_OFI", i + "");
                categoryGrnSpinner.setSelection(i);
            }
            // The remove button is shown only when the record has a parent barcode that parses as
            // a number above zero. That value is parsed with Double.parseDouble, so it must be
            // numeric text.
            if (grnFreeProduct != null &&
                    grnFreeProduct.getParentBarcode() != null &&
                    Double.parseDouble(grnFreeProduct.getParentBarcode()) > 0) {
                removeButton.setVisibility(View.VISIBLE);
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal is keyed by the record's own parent barcode, not by the
                        // parentBarcode argument.
                        mListener.onRemoveOffer(grnFreeProduct.getParentBarcode());
                        dismiss();

                    }
                });
            } else {
                removeButton.setVisibility(View.GONE);
            }


        }


        // For a new entry, the starting row is chosen here. If GrnPosActivity.categoryList is set,
        // the row index equals that list's size. Otherwise, the last row of the product-info list
        // is selected.
        if (GrnPosActivity.categoryList != null && grnFreeProduct == null)
            categoryGrnSpinner.setSelection(GrnPosActivity.categoryList.size());
        else if (GrnPosActivity.productcategoryList != null && grnFreeProduct == null) {
            categoryGrnSpinner.setSelection(ShopProductInfoActivity.product_Info_Product_CategoryList.size() - 1);
        }


        // Touching the spinner hides the soft keyboard. Returning false lets the spinner still
        // handle the touch and open its list.
        categoryGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        addGrnfreeProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("SAVE_BUTTON", "CLICKED");
                // These zero defaults stay in place when a number fails to parse, because each
                // parse catches NumberFormatException and only prints it.
                float mrp = 0, sp = 0, purchasePrice = 0;
                int quantity = 0;
                String productname, barcode = null, hsn, offerPerProduct = "1";

                // Save proceeds only when name, quantity, MRP, SP, purchase price and offer
                // quantity are non-empty and a category id is set. Otherwise the click does
                // nothing and the dialog stays open.
                if (!TextUtils.isEmpty(productNameGrnEditText.getText()) &&
                        !TextUtils.isEmpty(quantityGrnEditText.getText()) && !TextUtils.isEmpty(mrpGrnEditText.getText())
                        && !TextUtils.isEmpty((spGrnEditText.getText())) && finalproductCategoryId != null &&
                        !TextUtils.isEmpty(purchasePriceEditTeXt.getText())&&
                        !TextUtils.isEmpty(offerPerProductView.getText())) {

                    productname = String.valueOf(productNameGrnEditText.getText());
                    try {
                        quantity = Integer.parseInt(String.valueOf(quantityGrnEditText.getText()));
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }
                    try {
                        mrp = Float.parseFloat((String.valueOf(mrpGrnEditText.getText())));
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }
                    try {
                        sp = Float.parseFloat(String.valueOf(spGrnEditText.getText()));
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }
                    try {
                        purchasePrice = Float.parseFloat(String.valueOf(purchasePriceEditTeXt.getText()));
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }
                    try {
                        offerPerProduct =  String.valueOf(offerPerProductView.getText());
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }

                    // Checks run in order and stop at the first failure, which shakes the matching
                    // label, turns it the secondary colour, shows a toast and leaves the dialog
                    // open. A selected item equal to "None" is rejected first. For example, MRP
                    // 50, SP 45 and purchase price 45 pass the first two checks but fail the
                    // third, because purchase price must be strictly below SP. SP equal to MRP is
                    // allowed.
                    if ("None".equals(categoryGrnSpinner.getSelectedItem())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnCategoryTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnCategoryTextView.startAnimation(shake);
                        makeToast("Please select correct category");
                        return;

                    } else if (sp > mrp) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(shake);
                        makeToast("Selling Price should be less than or equal to MRP");
                        return;
                    } else if (purchasePrice >= sp) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnPurchasePriceTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnPurchasePriceTextView.startAnimation(shake);
                        makeToast("Purchase Price should be less than Selling Price ");
                        return;
                    }


                    // HSN is optional and is sent as "0" when left blank.
                    if (!TextUtils.isEmpty(hsnGrnEditTeXt.getText())) {
                        hsn = String.valueOf(hsnGrnEditTeXt.getText());
                    } else {
                        hsn = "0";
                    }


                    // A blank barcode is built from the name with spaces removed plus the float
                    // MRP as text. For example, name "Soap Bar" with MRP 20 gives "SoapBar20.0". A
                    // typed barcode has its newline characters stripped.
                    try {
                        if (TextUtils.isEmpty(barCodeGrnEditText.getText())) {
                            String trimedName = productname.replace(" ", "");
                            barcode = trimedName + mrp;
                        } else {
                            barcode = String.valueOf(barCodeGrnEditText.getText());
                            barcode = barcode.replace("\n", "");
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // A null record means add, so the fields go to onAddFreeGrnProduct, with
                    // quantity as a string. Otherwise a new Record is built from the form and
                    // passed to onUpdateFreeProduct. This replaces the reference read from the
                    // arguments instead of changing it, so any Record field not set below keeps
                    // the new object's default.
                    if (grnFreeProduct == null) {
                        mListener.onAddFreeGrnProduct(barcode, productname, finalproductCategoryId,
                                hsn, String.valueOf(quantity), mrp, sp, purchasePrice, parentBarcode,offerPerProduct);
                    } else {
                        grnFreeProduct = new Record();
                        grnFreeProduct.setBarcode(barcode);
                        grnFreeProduct.setParentBarcode(parentBarcode);
                        grnFreeProduct.setProductName(productname);
                        grnFreeProduct.setMrp(String.valueOf(mrp));
                        grnFreeProduct.setSellingPrice(String.valueOf(sp));
                        grnFreeProduct.setPurchasePrice(purchasePrice);
                        grnFreeProduct.setCount(quantity);
                        grnFreeProduct.setHsnNo(hsn);
                        grnFreeProduct.setCategoryId(finalproductCategoryId);
                        grnFreeProduct.setOfferPerProduct(offerPerProduct);

                        mListener.onUpdateFreeProduct(grnFreeProduct);
                    }
                    // Dismisses only after the listener has run, so the host receives the data
                    // before the dialog closes.
                    getDialog().dismiss();

                }

            }
        });

        categoryGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Asks the underlying dialog not to be cancelled by the back key or by a touch outside it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Shows a short toast. Validation messages from the save button go through here.
     */
    public void makeToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0); //Put the toast to the top
        toast.show();
    }

    /**
     * Uses the spinner position directly as an index into a category list, so the rows must line
     * up index for index. GrnPosActivity.categoryList is used when non-empty. Otherwise
     * ShopProductInfoActivity.categoryList is used, provided the product-info category list is
     * non-empty. Any exception, such as an index past the end, sets the id to an empty string.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (GrnPosActivity.categoryList != null && GrnPosActivity.categoryList.size() > 0)
                finalproductCategoryId = GrnPosActivity.categoryList.get(position).getCategoryId();
            else if (ShopProductInfoActivity.product_Info_Product_CategoryList != null &&
                    ShopProductInfoActivity.product_Info_Product_CategoryList.size() > 0) {
                finalproductCategoryId = ShopProductInfoActivity.categoryList.get(position).getCategoryId();
            }
            Log.v("CategpryID=", finalproductCategoryId);
        } catch (Exception exp) {
            finalproductCategoryId = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Takes the host activity as the listener. A host without the interface fails here, at attach
     * time, with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnAddFreeGrnProductClickListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnListItemSelectedListener");
        }
    }

    /**
     * Callbacks to the host: add for a new free product, update for an edited one, closed for the
     * X button, and remove keyed by parent barcode.
     */
    public interface OnAddFreeGrnProductClickListener {
        /**
         * Prices arrive as floats. Count arrives as a string holding the parsed integer, so a
         * quantity that fails to parse arrives as "0".
         */
        void onAddFreeGrnProduct(String barcode, String productName, String finalproductCategoryId,
                                 String hsn, String count, float mrp, float sp, float purchasePrice, String parentBarcode, String offerPerProduct);

        void onFreeDialogClosed();

        void onUpdateFreeProduct(Record grnFreeProduct);


        void onRemoveOffer(String parentBarcode);

    }
}
