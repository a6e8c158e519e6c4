/*
 * Shows a non-cancellable dialog where the shopkeeper enters or corrects a product's barcode,
 * name, MRP, selling price, GST rate and measure unit, then hands the result to the host activity.
 * The factory `getInstance` packs an optional scanned barcode and an optional `Product` into the
 * arguments. `onCreateView` reads them and `onViewCreated` uses them to prefill the fields. The
 * Done handler validates and normalises the input before calling `OnClickListener.onAddProduct`.
 * Radio-button changes update the shared `measureUnit` field, which the Done handler reads when it
 * submits. The host must implement `OnClickListener`, or attaching fails.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import java.util.ArrayList;

public class PosAddProductDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Each call to `getInstance` overwrites this with the newest instance.
     */
    static PosAddProductDialogFragment INSTANCE;
    private EditText barCodeEditText,productNameEditText,mrpEditText,spEditText;
    private Button buttonDone;
    String barCodeOfScanGun=null;
    private ImageButton dismissDialogImageButton;
    OnClickListener onClickListener;
    Product product;
    /**
     * Characters the product-name filter rejects when typed one at a time.
     */
    private String blockCharacterSet = "`~!@#$%^&*'=";
    Spinner gstSpinner;
    /**
     * GST percentages offered by the spinner, filled in `onCreate` before the adapter is built in
     * `onViewCreated`.
     */
    ArrayList grnGstList;
    RadioGroup weightRadioGroup;
    /**
     * Unit code sent with the product, "U" until a radio button other than unit is checked.
     */
    String measureUnit="U";
    LinearLayout weightRadioGroupLinearLayout;
    AppCompatRadioButton kilogramRadio,literRadio,gramRadio,meterRadio,unitRadio;

    public PosAddProductDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holo dialog theme without an action bar, applied before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
        grnGstList=new ArrayList();
        // The spinner displays these Integers through their string form, and Done parses the
        // selected one back to an int.
        grnGstList.add(0);
        grnGstList.add(3);
        grnGstList.add(5);
        grnGstList.add(12);
        grnGstList.add(18);
        grnGstList.add(28);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pos_add_product_dialog_fragment,container);
        barCodeEditText=(EditText)view.findViewById(R.id.addBarCode);
        productNameEditText=(EditText)view.findViewById(R.id.addproductName);
        mrpEditText=(EditText)view.findViewById(R.id.addMrp);
        spEditText=(EditText)view.findViewById(R.id.addSp);
        buttonDone = (Button) view.findViewById(R.id.button_done);
        dismissDialogImageButton=(ImageButton)view.findViewById(R.id.dismissdialogImageButton);
        gstSpinner=(Spinner)view.findViewById(R.id.addgstspinner);
        weightRadioGroup=(RadioGroup)view.findViewById(R.id.weightRadioGroup);
        weightRadioGroupLinearLayout=(LinearLayout)view.findViewById(R.id.weightRadioGrouplayout);
        kilogramRadio=(AppCompatRadioButton)view.findViewById(R.id.kilogramRadio);
        literRadio=(AppCompatRadioButton)view.findViewById(R.id.literRadio);
        unitRadio=(AppCompatRadioButton)view.findViewById(R.id.unitRadio);
        gramRadio=(AppCompatRadioButton)view.findViewById(R.id.gramRadio);
        meterRadio=(AppCompatRadioButton)view.findViewById(R.id.meterRadio);
        // By this point `onCreateDialog` has already run, so the window exists to be pinned to the
        // top.
        setDialogPosition();
        // Both arguments may be absent or null, so prefilling in `onViewCreated` checks each one
        // before use.
        if(getArguments()!=null){
            barCodeOfScanGun=getArguments().getString("barcodeScanGun");
            product=(Product)getArguments().getSerializable("productList");

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(barCodeOfScanGun!=null){
            barCodeEditText.setText(barCodeOfScanGun);
        }
        try {
            productNameEditText.setFilters(new InputFilter[]{filter});
        }catch (Exception exp){
            exp.printStackTrace();
        }
        // Prefills the form from an existing product, but fills the barcode only when no scanned
        // code has been set.
        if (product != null) {

            mrpEditText.setText(String.valueOf(product.getPrice()));
            spEditText.setText(String.valueOf(product.getSellingPrice()));
            productNameEditText.setText(product.getProductName());
            if (TextUtils.isEmpty(barCodeEditText.getText().toString())) {
                barCodeEditText.setText(product.getBarcode());
            }
        }
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty MRP skips all other validation and only shows the "Fill Mrp" error.
                if(!TextUtils.isEmpty(mrpEditText.getText())){
                    float mrp;
                    try {
                        mrp=Float.parseFloat(String.valueOf(mrpEditText.getText()));
                    }catch (NumberFormatException exp){
                        mrpEditText.setError("Enter valid Mrp");
                        return;
                    }
                    String barCode=TextUtils.isEmpty(barCodeEditText.getText())?"":String.valueOf(barCodeEditText.getText());
                    float sellingPrice;
                    if(!(TextUtils.isEmpty(spEditText.getText()))) {
                         try {
                         // A selling price of zero or less, or one above MRP, falls back to MRP;
                         // with MRP 100, an entry of 120 or 0 becomes 100 and 80 stays 80.
                         sellingPrice = (Float.parseFloat(String.valueOf(spEditText.getText())) <= 0
                                ||  Float.parseFloat(String.valueOf(spEditText.getText().toString())) > Float.parseFloat(String.valueOf(mrpEditText.getText().toString()))) ? Float.parseFloat(String.valueOf(mrpEditText.getText())) :
                                Float.parseFloat(String.valueOf(spEditText.getText()));
                         }catch (NumberFormatException exp){
                             spEditText.setError("Enter valid selling price");
                             return;
                         }
                    }else{
                        // With no selling price entered, the product sells at MRP.
                        sellingPrice= Float.parseFloat(String.valueOf(mrpEditText.getText()));
                    }
                    // A blank name is submitted as "Other", and a blank barcode as an empty
                    // string.
                    String productName=TextUtils.isEmpty(productNameEditText.getText())?"Other":String.valueOf(productNameEditText.getText());
                    int gst=0;
                    try{
                          // If the selected item cannot be parsed as an integer, GST stays 0.
                          gst= Integer.parseInt(String.valueOf(gstSpinner.getSelectedItem()));
                    }catch (NumberFormatException  exp){
                        exp.printStackTrace();
                    }
                    // The MRP is checked for being positive only after the other fields are
                    // resolved; the callback and dismissal happen only when it passes.
                    if(mrp>0){
                        onClickListener.onAddProduct(barCode,productName,mrp,sellingPrice,gst,measureUnit);
                        getDialog().dismiss();
                    }else {
                        mrpEditText.setError("Mrp must be greater than zero");
                    }

                }else{
                    if(TextUtils.isEmpty(mrpEditText.getText())){
                        mrpEditText.setError("Fill Mrp");
                    }
                }

            }
        });

        dismissDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides Done, this is the only way to close the dialog, because `onCreateDialog`
                // disables cancelling.
                getDialog().dismiss();
                Util.hideKeyboard(getActivity());
            }
        });
        gstSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard when the spinner is touched; returning false lets the spinner
                // still handle the touch and open its list.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;

            }
        });
        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinneritem, grnGstList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        gstSpinner.setAdapter(gstDataAdapter);
        gstSpinner.setOnItemSelectedListener(this);
          weightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(RadioGroup radioGroup, int id) {
                  // Maps the checked radio id to a unit code; any other id, including the unit
                  // button, resets the code to "U".
                  if(id==R.id.kilogramRadio){
                      measureUnit="K";
                  }else if(id==R.id.literRadio){
                      measureUnit="L";
                  }else if(id==R.id.gramRadio){
                      measureUnit="GM";
                  }else if(id==R.id.meterRadio){
                      measureUnit="M";
                  }else{
                      measureUnit="U";
                  }

              }
          });
    }


    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so leaving it always goes through
        // Done or the dismiss button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    private void setDialogPosition() {
        if (getDialog() != null) {

            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams params = window.getAttributes();
            // Zero offsets keep the window flush with the top-centre gravity.
            params.y = dpToPx(0); // this will be your margin top for the ActionBar and StatusBar.
            params.x = dpToPx(0);
            window.setAttributes(params);
        }
    }

    private int dpToPx(int dp) {
        // Converts dp to pixels with the activity's display density, truncated to int; needs an
        // attached activity.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public interface OnClickListener {
        void onAddProduct(String barcode,String productName,float mrp,float sellingPrice,int gst,String measureUnit);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Stores the barcode and product under the keys `onCreateView` reads back; both may be null.
     */
    public static PosAddProductDialogFragment getInstance(Context context,String barCode,Product product){
        INSTANCE=new PosAddProductDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("barcodeScanGun",barCode);
        bundle.putSerializable("productList",product);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives the submitted product, so it must implement the listener or
        // attaching throws.
        if(context instanceof PosAddProductDialogFragment.OnClickListener){
            onClickListener=(PosAddProductDialogFragment.OnClickListener)context;
        }else{
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Rejects an inserted chunk only if the whole chunk occurs inside `blockCharacterSet`,
            // so typing "@" is dropped while pasting "a@" is kept.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
}
