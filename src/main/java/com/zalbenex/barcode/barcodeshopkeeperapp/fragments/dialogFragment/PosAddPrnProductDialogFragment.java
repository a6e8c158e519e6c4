/*
 * Shows a dialog, which cannot be cancelled, where the user enters or edits one product line and
 * hands the result to the host activity. The line holds barcode, name, category, quantity, MRP,
 * selling and purchase prices, HSN, GST, cess and discount. The host must implement
 * OnAddPrnProductClickListener. Fields are prefilled from a Distributor given under the "object"
 * argument or through setList, and from an existing entry under "updateGrnProduct", which is then
 * changed in place. Text watchers on the price fields recompute the margin and profit labels as
 * values change. The add button checks mandatory fields and price rules, then calls
 * onAddPrnProduct for a new line or onMoreInfo for an edited one. Category choices come from
 * static lists in PrnPosActivity, whose positions must line up with the spinner's.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnItemSelectedListener only for the category spinner; the GST and cess spinners are
 * read directly through getSelectedItem at submit time.
 */
public class PosAddPrnProductDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    /**
     * Callback into the host activity, set in onAttach; every successful submit goes through it.
     */
    OnAddPrnProductClickListener onAddPrnProductClickListener;
    private Spinner categoryGrnSpinner, gstGrnSpinner, cessGrnSpinner;
    /**
     * Raw lists behind the three spinners. Categories share PrnPosActivity's list, GST holds the
     * Integers 0, 5, 12, 18 and 28, and cess holds 0, 12 and 36; GST and cess are filled in
     * onViewCreated.
     */
    ArrayList grnProductcategoryList, grnGstList, grnCessList;
    private EditText quantityGrnEditText;
    private Button addGrn;
    private TextView grnProductNameTextView, grnCategoryTextView, grnMrpTextView, grnSpTextView, grnBarcodeTextView, grnGstTextView, grnPurchasePriceTextView, grnQuantityTextView;
    private TextView barCodePrnTextView, productNamePrnTextView, mrpPrnTextView, spPrnTextView, purchasePriceTextView, hsnPrnTextView, discountPrnTextView;
    private TextView marginInRsTextView, marginInPercentTextView, profitInRsTextView, profitInPercentTextView;
    private ImageButton dismissDialog;
    /**
     * prnProduct prefills a new line, while prnProductUpdateInfo is an existing line that submit
     * edits in place instead of creating a new one. When both are given, the update entry's values
     * are applied last and win.
     */
    Distributor prnProduct, prnProductUpdateInfo;
    int prnProductquantity;
    /**
     * Barcode read from the "scanGun" argument; when it is non-null, the product's barcode is
     * shown even if it is not purely numeric.
     */
    String barCodeScanGun;
    String barCodeOfScanGun = null;
    /**
     * Category id sent on submit. It starts from the product's category, is then kept in step with
     * the category spinner by onItemSelected, and becomes "" when nothing or an unmatched position
     * is selected.
     */
    String finalproductCategoryId;
    /**
     * Holds the dialog most recently built by getInstance.
     */
    static PosAddPrnProductDialogFragment INSTANCE;

    /**
     * Implemented by the host activity. onAddPrnProduct receives the category id in its
     * listOfProducts slot and the GST rate in listOfGst; onMoreInfo receives the edited entry
     * after all its setters have run.
     */
    public interface OnAddPrnProductClickListener {
        void onAddPrnProduct(String barCode,String productName,String listOfProducts,String Cess,
                             String productHsnCode,int productQuantity,float productMrp,float productSp,
                             float productPurchasePrice,int listOfGst,float discount);
        void onMoreInfo(Distributor prnProduct);
    }
    /**
     * Binds the listener from the host; showing this dialog from a context that does not implement
     * OnAddPrnProductClickListener throws at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAddPrnProductClickListener) {
            onAddPrnProductClickListener = (OnAddPrnProductClickListener) context;
        } else throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
    }
    /**
     * Builds a new dialog whose only argument is the scanned barcode under "scanGun", and
     * remembers it in INSTANCE.
     */
    public static PosAddPrnProductDialogFragment getInstance(Context context, String barCodeOfScanGun) {
        INSTANCE = new PosAddPrnProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scanGun", barCodeOfScanGun);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }
    /**
     * Sets the light, no-action-bar dialog theme before the dialog is created, and takes the
     * category names from PrnPosActivity, so that list must already be filled when the dialog is
     * shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        grnProductcategoryList = PrnPosActivity.productcategoryList;

    }

    /**
     * Inflates the layout and binds every view, then reads the arguments; the GST and cess lists
     * start empty here and are filled in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_add_prn_product_dialog_eragment, container);
        barCodePrnTextView = (TextView) view.findViewById(R.id.addprnbarCode);
        productNamePrnTextView = (TextView) view.findViewById(R.id.addprnproductname);
        categoryGrnSpinner = (Spinner) view.findViewById(R.id.categorySpinner);
        quantityGrnEditText = (EditText) view.findViewById(R.id.addquantity);
        purchasePriceTextView = (TextView) view.findViewById(R.id.addpurchaseprice);
        mrpPrnTextView = (TextView) view.findViewById(R.id.addmrp);
        spPrnTextView = (TextView) view.findViewById(R.id.addsp);
        hsnPrnTextView = (TextView) view.findViewById(R.id.addHsn);
        gstGrnSpinner = (Spinner) view.findViewById(R.id.addgst);
        discountPrnTextView=(TextView)view.findViewById(R.id.addDiscount);
        cessGrnSpinner = (Spinner) view.findViewById(R.id.addcess);
        grnBarcodeTextView = (TextView) view.findViewById(R.id.grnbarcode);
        grnProductNameTextView = (TextView) view.findViewById(R.id.grnproductName);
        grnCategoryTextView = (TextView) view.findViewById(R.id.grncategory);
        grnMrpTextView = (TextView) view.findViewById(R.id.grnmrp);
        grnSpTextView = (TextView) view.findViewById(R.id.grnsp);
        grnGstTextView = (TextView) view.findViewById(R.id.grngst);
        grnPurchasePriceTextView = (TextView) view.findViewById(R.id.grnpp);
        grnQuantityTextView = (TextView) view.findViewById(R.id.grnquantity);
        dismissDialog = (ImageButton) view.findViewById(R.id.dismissDialogView);
        addGrn = (Button) view.findViewById(R.id.addGrn);
        marginInRsTextView = (TextView) view.findViewById(R.id.margininrs);
        marginInPercentTextView = (TextView) view.findViewById(R.id.margininpercent);
        profitInRsTextView = (TextView) view.findViewById(R.id.profitinrs);
        profitInPercentTextView = (TextView) view.findViewById(R.id.profitinpercent);
        grnGstList = new ArrayList();
        grnCessList=new ArrayList();
        // Changes the window only when the dialog already exists, anchoring it to the top centre
        // with zero offset.
        setDialogPosition();

        // Arguments are read here, so whenever arguments exist prnProduct is replaced by the
        // "object" entry, or by null when that entry is absent.
        if (getArguments() != null) {
            prnProduct = (Distributor) getArguments().getSerializable("object");
            barCodeScanGun = getArguments().getString("scanGun");
            prnProductUpdateInfo = (Distributor) getArguments().getSerializable("updateGrnProduct");
        }
        return view;
    }
    /**
     * Fills the spinner lists, styles the labels, wires the listeners and watchers, prefills from
     * the given entries and installs the submit handler. Prefill comes after the adapters and
     * watchers, so setSelection targets a populated spinner and the margin and profit labels are
     * computed from the prefilled prices.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the prefill code maps a stored GST of 5, 12, 18 or 28 to positions 1 to
        // 4, and any other value to 0.
        grnGstList.add(0);
        grnGstList.add(5);
        grnGstList.add(12);
        grnGstList.add(18);
        grnGstList.add(28);

        // Positions 1 and 2 must stay 12 and 36, because a stored cess of "12" or "36" is
        // preselected by index, and any other stored value selects position 0.
        grnCessList.add(0);
        grnCessList.add(12);
        grnCessList.add(36);
        try {
            // Keeps the characters in blockCharacterSet out of the product name.
            productNamePrnTextView.setFilters(new InputFilter[]{filter});
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Labels of mandatory fields get a red asterisk; Barcode has none because an empty barcode
        // is generated on submit.
        String barcodeText = "<font color=#000000>Barcode</font>";
        grnBarcodeTextView.setText(Html.fromHtml(barcodeText));
        String productName = "<font color=#f31414>*</font> <font color=#000000>Product Name</font>";
        grnProductNameTextView.setText(Html.fromHtml(productName));
        String category = "<font color=#f31414>*</font> <font color=#000000>Category</font>";
        grnCategoryTextView.setText(Html.fromHtml(category));
        String mrp = "<font color=#f31414>*</font> <font color=#000000>MRP</font>";
        grnMrpTextView.setText(Html.fromHtml(mrp));
        String sp = "<font color=#f31414>*</font> <font color=#000000>SP</font>";
        grnSpTextView.setText(Html.fromHtml(sp));
        String purchasePrice = "<font color=#f31414>*</font> <font color=#000000>Purchase Price</font>";
        grnPurchasePriceTextView.setText(Html.fromHtml(purchasePrice));
        String quantity = "<font color=#f31414>*</font> <font color=#000000>Quantity</font>";
        grnQuantityTextView.setText(Html.fromHtml(quantity));
        String Gst = "<font color=#f31414>*</font> <font color=#000000>GST</font>";
        grnGstTextView.setText(Html.fromHtml(Gst));
        if(barCodeOfScanGun!=null){
            barCodePrnTextView.setText(barCodeOfScanGun);
        }

        dismissDialog.setOnClickListener(v->dismiss());
        // Each spinner hides the soft keyboard when touched; returning false lets the spinner
        // still handle the touch and open its list.
        categoryGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }});
        gstGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }});
        cessGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }});


        // ArrayAdapter shows each item through toString, so the Integer GST and cess values
        // display as plain numbers.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, grnProductcategoryList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        categoryGrnSpinner.setAdapter(dataAdapter);
        // Only the category spinner reports selections, which keep finalproductCategoryId current.
        categoryGrnSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, grnGstList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        gstGrnSpinner.setAdapter(gstDataAdapter);

        ArrayAdapter<String> cessDataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, grnCessList);
        cessDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        cessGrnSpinner.setAdapter(cessDataAdapter);

        // Attached before the prefill below, so the setText calls there already fill the margin
        // and profit labels.
        purchasePriceTextView.addTextChangedListener(purchaseTextWatcher);
        mrpPrnTextView.addTextChangedListener(mrpTextWatcher);
        spPrnTextView.addTextChangedListener(spTextWatcher);
        // Prefill for a new line from the product. Quantity starts at 1 and discount at 0, while
        // the product's count becomes the quantity limit checked on submit.
        if (PosAddPrnProductDialogFragment.this.prnProduct!= null){
            productNamePrnTextView.setText(prnProduct.getProductName());
            String barcodeStr = prnProduct.getBarcode();
            prnProductquantity=prnProduct.getCount();
            // Without a scanned barcode, the product barcode is shown only if it is numeric, such
            // as "8901234" or "-12.5". A value like "AB12" leaves the field empty, so submit
            // builds a barcode from the name and MRP.
            if(barCodeScanGun==null) {
                try {
                    if (barcodeStr.matches("-?\\d+(\\.\\d+)?")) {
                        barCodePrnTextView.setText(barcodeStr);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else{
                barCodePrnTextView.setText(barcodeStr);
            }
            mrpPrnTextView.setText(prnProduct.getMrp());
            spPrnTextView.setText(prnProduct.getSellingPrice());
            Log.v("SPPPPPPP","SPP "+prnProduct.getSellingPrice());
            purchasePriceTextView.setText(prnProduct.getPurchasePrice().toString());
            hsnPrnTextView.setText(prnProduct.getHsnNo());
            quantityGrnEditText.setText("1");
            discountPrnTextView.setText("0");
            // Maps the rate to its position in grnGstList; for example, 18 selects position 3, and
            // an unlisted rate such as 3 selects 0.
            int productGst = prnProduct.getGst();
            if (productGst==5) {
                    gstGrnSpinner.setSelection(1);
                }
            else if(productGst==12) {
                gstGrnSpinner.setSelection(2);
            }
            else if(productGst==18) {
                gstGrnSpinner.setSelection(3);
            }
            else if(productGst==28) {
                gstGrnSpinner.setSelection(4);
            }
            else{
                gstGrnSpinner.setSelection(0);

            }
            String productCess = prnProduct.getCess();
            if(productCess.equalsIgnoreCase("12")) {
                cessGrnSpinner.setSelection(1);
            }
            else if(productCess.equalsIgnoreCase("36")) {
                cessGrnSpinner.setSelection(2);
            }
            else{
                cessGrnSpinner.setSelection(0);
            }
            finalproductCategoryId = prnProduct.getCategoryId();
            // Finds the first category whose id matches, ignoring case. Spinner position i is
            // taken to be the same entry as PrnPosActivity.categoryList position i, which
            // onItemSelected also relies on.
            int i=0;
            while (i < PrnPosActivity.categoryList.size()) {
                if (PrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(prnProduct.getCategoryId())) {
                    break;
                }
                i++;
            }
            categoryGrnSpinner.setSelection(i);
            float productMrp=0;float productSp=0;
            try {
                productMrp = Float.parseFloat(prnProduct.getMrp());
            }catch (NumberFormatException exp){exp.printStackTrace();}
            try{   productSp = Float.parseFloat(prnProduct.getSellingPrice());}
            catch (NumberFormatException exp){exp.printStackTrace();}
            float pp = prnProduct.getPurchasePrice();
            float discountOnMargin=0;
            if(productMrp>0&&productSp>0&&pp>0) {
                float margin = productMrp - pp;
                discountOnMargin = (productMrp - productSp)*100 /margin;
            }
            String disount = String.format("%.2f",discountOnMargin);

        }
        else{
            // With no product, a category is preselected only when finalproductCategoryId matches
            // an entry; otherwise the spinner keeps its default position.
            int i=0;
            while (i < PrnPosActivity.categoryList.size()) {
                if (PrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(finalproductCategoryId)) {
                    break;
                }
                i++;
            }
            if (i < PrnPosActivity.categoryList.size()) {
                categoryGrnSpinner.setSelection(i);
            }
        }
        // Prefill from an existing line being edited. It runs after the product block, so its
        // values replace any set there, including the quantity limit.
        if(prnProductUpdateInfo!=null) {
            productNamePrnTextView.setText(prnProductUpdateInfo.getProductName());
            String barcodeStr = prnProductUpdateInfo.getBarcode();
            prnProductquantity=prnProductUpdateInfo.getCount();
            if(barCodeScanGun==null) {
                try {
                    if (barcodeStr.matches("-?\\d+(\\.\\d+)?")) {
                        barCodePrnTextView.setText(barcodeStr);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else{
                barCodePrnTextView.setText(barcodeStr);
            }            mrpPrnTextView.setText(prnProductUpdateInfo.getMrp());
            spPrnTextView.setText(prnProductUpdateInfo.getSellingPrice());
            purchasePriceTextView.setText(prnProductUpdateInfo.getPurchasePrice().toString());
            hsnPrnTextView.setText(prnProductUpdateInfo.getHsnNo());
            // Shows the stored quantity rather than the default of 1.
            quantityGrnEditText.setText(String.valueOf(prnProductUpdateInfo.getCount()));
            // A stored discount is shown with two decimals, so "5" becomes "5.00"; with none
            // stored, the field shows 0.
            String discountStr=prnProductUpdateInfo.getDiscount();
            if(discountStr!=null){
                discountStr=String.format("%.2f", Float.parseFloat(discountStr));
                discountPrnTextView.setText(discountStr);
            }else{
                discountPrnTextView.setText("0");
            }
            int productGst = prnProductUpdateInfo.getGst();
            if (productGst==5) {
                gstGrnSpinner.setSelection(1);
            }
            else if(productGst==12) {
                gstGrnSpinner.setSelection(2);
            }
            else if(productGst==18) {
                gstGrnSpinner.setSelection(3);
            }
            else if(productGst==28) {
                gstGrnSpinner.setSelection(4);
            }
            else{
                gstGrnSpinner.setSelection(0);

            }
            String productCess = prnProductUpdateInfo.getCess();
            if(productCess.equalsIgnoreCase("12")) {
                cessGrnSpinner.setSelection(1);
            }
            else if(productCess.equalsIgnoreCase("36")) {
                cessGrnSpinner.setSelection(2);
            }
            else{
                cessGrnSpinner.setSelection(0);
            }
            int i=0;
            while (i < PrnPosActivity.categoryList.size()) {
                if (PrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(prnProductUpdateInfo.getCategoryId())) {
                    break;
                }
                i++;
            }
            categoryGrnSpinner.setSelection(i);
            float productMrp=0;float productSp=0;
            try {
                productMrp = Float.parseFloat(prnProductUpdateInfo.getMrp());
            }catch (NumberFormatException exp){exp.printStackTrace();}
            try{   productSp = Float.parseFloat(prnProductUpdateInfo.getSellingPrice());}
            catch (NumberFormatException exp){exp.printStackTrace();}
            float pp = prnProductUpdateInfo.getPurchasePrice();
            float discountOnMargin=0;
            if(productMrp>0&&productSp>0&&pp>0) {
                float margin = productMrp - pp;
                discountOnMargin = (productMrp - productSp)*100 /margin;
            }
            String disountpercent = String.format("%.2f",discountOnMargin);
        }
        // Validates in this order: mandatory fields, SP not above MRP, purchase price below SP,
        // quantity within the limit, discount, then category. The first failure shows a toast and
        // returns with the dialog still open.
        addGrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finalproductCategoryId only has to be non-null here, so the "" set by
                // onNothingSelected or a failed lookup passes this check.
                if (!TextUtils.isEmpty(productNamePrnTextView.getText())&&
                        !TextUtils.isEmpty(quantityGrnEditText.getText())&&
                        gstGrnSpinner.getSelectedItem()!=null&&
                        !TextUtils.isEmpty(mrpPrnTextView.getText())&&
                        !TextUtils.isEmpty(spPrnTextView.getText())&&
                        finalproductCategoryId != null&&
                        !TextUtils.isEmpty(purchasePriceTextView.getText())) {
                    // Each numeric field falls back to 0 when it does not parse, and the price
                    // checks below then run on that 0.
                    String barcode = null; float mrp=0,sp=0,purchasePrice=0;int gst=0;
                    String productname = String.valueOf(productNamePrnTextView.getText());
                    int quantity = 0;
                    try {
                        quantity = Integer.parseInt(String.valueOf(quantityGrnEditText.getText()));
                    }catch (NumberFormatException exp){exp.printStackTrace();}
                    try {
                        mrp = Float.parseFloat(String.valueOf(mrpPrnTextView.getText()));
                    }catch (NumberFormatException exp){exp.printStackTrace();}
                    try {
                         sp = Float.parseFloat(String.valueOf(spPrnTextView.getText()));
                    }catch (NumberFormatException exp){exp.printStackTrace();}
                    try {
                         purchasePrice = Float.parseFloat(String.valueOf(purchasePriceTextView.getText()));
                    }catch (NumberFormatException exp){exp.printStackTrace();}
                    try {
                        // The GST item is an Integer and is read back through its text, so
                        // choosing 18 gives a gst of 18.
                        gst = Integer.parseInt(String.valueOf(gstGrnSpinner.getSelectedItem()));
                    }catch (NumberFormatException exp){exp.printStackTrace();}
                    // For example, MRP 100 with SP 110 is rejected, and the SP label turns the
                    // secondary colour and shakes.
                    if (sp > mrp) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(shake);
                        makeToast("Selling Price should be less than or equal to MRP");
                        return;
                    }
                    // Equality is rejected too, so a purchase price of 90 with an SP of 90 fails.
                    if (purchasePrice >= sp) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnPurchasePriceTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnPurchasePriceTextView.startAnimation(shake);
                        makeToast("Purchase Price should be less than Selling Price ");
                        return;
                    }
                    // The quantity may not exceed prnProductquantity, which is the count taken
                    // from the product or from the entry being edited, when either was given.
                    if ((prnProduct != null || prnProductUpdateInfo != null) && quantity > prnProductquantity) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        quantityGrnEditText.setTextColor(getResources().getColor(R.color.colorSecondry));
                        quantityGrnEditText.startAnimation(shake);
                        makeToast("Quantity should be less than or equal to bought Quantity ");
                        return;
                    }
                    // Cost of the whole line before discount; quantity 2 at a purchase price of 50
                    // gives 100.
                    float costPrice=quantity*purchasePrice;
                    float discount=0;
                  // An empty field leaves the discount at 0. Any parse failure, such as "abc" or
                  // "x%", lands in the catch below, which marks the field and keeps the dialog
                  // open.
                  try{
                      if(!TextUtils.isEmpty(discountPrnTextView.getText())){
                          String discountStr=String.valueOf(discountPrnTextView.getText());
                          // A trailing "%" means the discount is a percentage of the cost
                          if(discountStr.contains("%")){
                              discountStr=discountStr.replace("%","");
                              float discountPercent = Float.parseFloat(discountStr);
                              // "10%" on a cost of 100 gives a discount of 10, while "100%" or
                              // more is rejected before any amount is computed.
                              if (discountPercent>= 100) {
                                  makeToast("Discount should not 100 %");
                                  return;
                              }
                              else {
                                  discount = Float.valueOf(((costPrice * discountPercent) / 100) + "");
                                  if (discount>costPrice) {
                                      makeToast("Discount should not be greater than Taxable amount");
                                      return;
                                  }
                              }

                          }
                          else{
                              // A plain amount may not exceed the line cost: 150 on a cost of 100
                              // is rejected. An accepted amount is rounded to two decimals with
                              // Locale.US, so 12.349 becomes 12.35.
                              float discountAmount=Float.parseFloat(discountStr);
                              if (discountAmount> costPrice) {
                                  makeToast("Discount should not be greater than Taxable amount");
                                  return;
                              }
                              discount = Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(discountStr)));
                          }
                      }
                  }catch (Exception e){
                      discountPrnTextView.setError("Error !! Seems like it is not a valid number");
                      Toast.makeText(getActivity(), "Error !! Seems like it is not a valid number", Toast.LENGTH_SHORT).show();
                      return;
                  }

                    // With an empty barcode field, a barcode is made from the name without spaces
                    // plus the MRP's float text, so "Milk Pack" at 25 gives "MilkPack25.0". A
                    // typed or scanned barcode only has its newlines removed.
                    try {
                        if (TextUtils.isEmpty(barCodePrnTextView.getText())) {
                            String trimedName = productname.replace(" ", "");
                            barcode = trimedName + mrp;
                        } else {
                            barcode = String.valueOf(barCodePrnTextView.getText());
                            barcode=barcode.replace("\n","");

                        }
                    }catch (Exception exp){exp.printStackTrace();}
                    // Cess is sent as the selected Integer's text, such as "12", and an empty HSN
                    // is sent as "0".
                    String cess=cessGrnSpinner.getSelectedItem().toString();
                    String hsn;
                    if(!TextUtils.isEmpty(hsnPrnTextView.getText())){
                        hsn= String.valueOf(hsnPrnTextView.getText());
                    }else{
                        hsn="0";
                    }
                    if(categoryGrnSpinner.getSelectedItem()=="None"){
                        makeToast("Please select correct category");
                        return;
                    }
                    // A new line goes to onAddPrnProduct. An edited line is changed in place, with
                    // MRP and SP stored as float text such as "25.0", and is then handed to
                    // onMoreInfo.
                    if (prnProductUpdateInfo == null) {
                            onAddPrnProductClickListener.onAddPrnProduct(barcode, productname, finalproductCategoryId,
                                    cess, hsn, quantity, mrp, sp, purchasePrice, gst, discount);
                    } else {
                        prnProductUpdateInfo.setBarcode(barcode);
                        prnProductUpdateInfo.setProductName(productname);
                        prnProductUpdateInfo.setMrp(String.valueOf(mrp));
                        prnProductUpdateInfo.setSellingPrice(String.valueOf(sp));
                        prnProductUpdateInfo.setPurchasePrice(purchasePrice);
                        prnProductUpdateInfo.setCount(quantity);
                        prnProductUpdateInfo.setHsnNo(hsn);
                        prnProductUpdateInfo.setCess(cess);
                        prnProductUpdateInfo.setDiscount(String.valueOf(discount));
                        prnProductUpdateInfo.setGst(gst);
                        prnProductUpdateInfo.setCategoryId(finalproductCategoryId);
                        onAddPrnProductClickListener.onMoreInfo(prnProductUpdateInfo);
                    }
                    // Reached only after a callback has run, because every failed check above
                    // returns before this point.
                    getDialog().dismiss();
                } else {
                    // Each empty mandatory field gets its label recoloured and shaken, so the user
                    // can see which fields are missing.
                    makeToast("Fill mandatory fileds");
                    if (TextUtils.isEmpty(productNamePrnTextView.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnProductNameTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnProductNameTextView.startAnimation(shake);
                    }
                    if (TextUtils.isEmpty(mrpPrnTextView.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnMrpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnMrpTextView.startAnimation(shake);
                    }
                    if (TextUtils.isEmpty(spPrnTextView.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(shake);
                    }
                    if (gstGrnSpinner.getSelectedItem() == null) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnGstTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnGstTextView.startAnimation(shake);
                    }
                    if (TextUtils.isEmpty(quantityGrnEditText.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnQuantityTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnQuantityTextView.startAnimation(shake);
                    }
                    if (TextUtils.isEmpty(spPrnTextView.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(shake);
                    }
                    if (categoryGrnSpinner.getSelectedItem()=="None") {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnCategoryTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnCategoryTextView.startAnimation(shake);
                    }
                    if (TextUtils.isEmpty(purchasePriceTextView.getText())) {
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnPurchasePriceTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnPurchasePriceTextView.startAnimation(shake);
                    }
                }
            }
        });
    }

    /**
     * With cancel on back press and on outside touch both turned off, the dialog closes only
     * through the dismiss button or a successful submit.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Maps the spinner position to PrnPosActivity.categoryList by index; a position with no entry
     * there makes the id "".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        try {
                finalproductCategoryId = PrnPosActivity.categoryList.get(position).getCategoryId();
        }
        catch (Exception e) {
            finalproductCategoryId = "";
        }

    }

    /**
     * The empty id still passes the non-null check on submit, so this alone does not block adding
     * a line.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        finalproductCategoryId = "";
    }
    /**
     * Pins the dialog window to the top centre with no offset, and does nothing until the dialog
     * exists.
     */
    private void setDialogPosition() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = dpToPx(0);
            params.x = dpToPx(0);
            window.setAttributes(params);
        }
    }
    /**
     * Converts density-independent pixels to pixels with the activity's display metrics,
     * truncating the result; 16 dp at density 2.0 gives 32, and 0 stays 0.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
    /**
     * Short toast placed at the top centre of the screen with no offset; most validation messages
     * go through it.
     */
    public void makeToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Sets the product used for prefill. onCreateView replaces it with the "object" argument
     * whenever arguments exist, so it only takes effect for a dialog shown without arguments.
     */
    public void setList(Distributor prnProduct) {
        this.prnProduct= prnProduct;
    }
    /**
     * Characters that the product-name filter refuses.
     */
    private String blockCharacterSet = "`~!@#$%^&*()'";

    // Rejects typed input that is one of the blocked special characters
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The check is whether the inserted text occurs in the blocked set as a substring. A
            // typed "#" or a pasted "!@" is dropped, while "a#" is kept because it does not occur
            // there. Returning null accepts the input unchanged.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * Changes to the MRP refresh only the margin labels.
     */
    private TextWatcher mrpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            marginOfMrpAndPp();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Purchase price feeds both the margin and the profit labels, so both are refreshed.
     */
    private TextWatcher purchaseTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            marginOfMrpAndPp();
            profitOnSingleProduct();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Changes to the SP refresh the profit labels and then run discountpercentOnMargin.
     */
    private TextWatcher spTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            profitOnSingleProduct();
            discountpercentOnMargin();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private TextWatcher discountOnMarginWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            spPrnTextView.removeTextChangedListener(spTextWatcher);

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            spOnMarginDiscount();
            profitOnSingleProduct();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            spPrnTextView.addTextChangedListener(spTextWatcher);
        }
    };
   /**
    * Margin of MRP over purchase price, with the percentage taken on the purchase price: MRP 120
    * and purchase price 100 show 20.00 with the Rs string and 20.00 with the percent string. If
    * either field is empty, does not parse or is not positive, both labels show 0.00. Formatting
    * uses the default locale.
    */
   private void  marginOfMrpAndPp(){
       float marginPercent=0;float margin=0;
       float mrp=0;float pp=0;
       try {
           if (!TextUtils.isEmpty(mrpPrnTextView.getText().toString())) {
               mrp=(Float.parseFloat(mrpPrnTextView.getText().toString()));
           }
       }catch (NumberFormatException exp){exp.printStackTrace();}
       try{
           if (!TextUtils.isEmpty(purchasePriceTextView.getText().toString()))
               pp=(Float.parseFloat(purchasePriceTextView.getText().toString()));
       }catch (NumberFormatException exp){exp.printStackTrace();}
       if(mrp>0&&pp>0) {
            margin = mrp - pp;
           marginPercent = (100 * margin) / pp;
       }
           marginInRsTextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f", margin));
           marginInPercentTextView.setText(String.format("%.2f", marginPercent) + " " + getResources().getString(R.string.percent));
   }

    /**
     * Profit per unit of SP over purchase price, with the percentage also taken on the purchase
     * price: SP 110 and purchase price 100 show 10.00 and 10.00. A missing, unparsable or
     * non-positive price shows 0.00 in both labels.
     */
    private void  profitOnSingleProduct(){
        float profitPercent=0;float profit=0;
        float sp=0;float pp=0;
        try {
            if (!TextUtils.isEmpty(spPrnTextView.getText().toString())){
                sp=(Float.parseFloat(spPrnTextView.getText().toString()));
            }
        }catch (NumberFormatException exp){exp.printStackTrace();}
        try {
            if (!TextUtils.isEmpty(purchasePriceTextView.getText().toString()))
            pp=(Float.parseFloat(purchasePriceTextView.getText().toString()));
        }catch (NumberFormatException exp){exp.printStackTrace();}
        if(sp>0&&pp>0) {
            profit = sp - pp;
            profitPercent = (100 * profit) / pp;
        }
        profitInRsTextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f", profit));
        profitInPercentTextView.setText(String.format("%.2f", profitPercent) + " " + getResources().getString(R.string.percent));
    }
    public void discountpercentOnMargin(){
        float sp=0;float mrp=0;
        float diiference=0;
        try {
            if (!TextUtils.isEmpty(spPrnTextView.getText().toString())){
                sp=Float.parseFloat(spPrnTextView.getText().toString());
            }
        }catch (NumberFormatException exp){exp.printStackTrace();}
        try {
            if (!TextUtils.isEmpty(mrpPrnTextView.getText().toString()))
                mrp=(Float.parseFloat(mrpPrnTextView.getText().toString()));
        }catch (NumberFormatException exp){exp.printStackTrace();}
        if(mrp>0&&sp>0){
            diiference=(mrp-sp)*100/mrp;
        }
        String finalDis = String.format("%.2f",diiference);
    }
    public void spOnMarginDiscount(){
        float discount=0;
        float sp=0;float pp=0;float mrp=0;
        try {
            if (!TextUtils.isEmpty(purchasePriceTextView.getText().toString()))
                pp=Float.parseFloat(purchasePriceTextView.getText().toString());
        }catch (NumberFormatException exp){exp.printStackTrace();}
        try {
            if (!TextUtils.isEmpty(mrpPrnTextView.getText().toString()))
                mrp=(Float.parseFloat(mrpPrnTextView.getText().toString()));
        }catch (NumberFormatException exp){exp.printStackTrace();}
        if (discount==0){
            sp=mrp;
        }
        if(pp>0&&discount>0) {
            float margin=mrp-pp;
            sp=mrp-(mrp*discount/100);
        }
        String finalsp= String.format("%.2f",sp);
        spPrnTextView.setText(finalsp);
    }
}
