/*
 * Shows a form for adding or editing one goods-received product, checks its prices and hands the
 * result to the host activity. The form can be blank, prefilled from a catalogue Record, or
 * prefilled from a Record already in the list being edited. Text watchers and spinner listeners
 * keep the margin, profit, discount-percent and selling-price fields in step while the user types.
 * Tapping the add button parses and validates the fields, builds a barcode when none is entered,
 * and calls one of the two methods of OnAddGrnProductClickListener before dismissing itself. The
 * category spinner shows GrnPosActivity.productcategoryList, but category ids are read from
 * GrnPosActivity.categoryList at the same position, so the two shared lists must stay in the same
 * order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Dialog for one GRN line. It acts as the item-selected listener for the category, GST and cess
 * spinners, and its prefill path depends on which Record arrived in its arguments.
 */
public class PosAddGrnProductDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    /**
     * getInstance overwrites this static reference on every call, so it holds the most recently
     * built dialog.
     */
    static PosAddGrnProductDialogFragment INSTANCE;
    String barCodeScanGun;
    String barCodeOfScanGun = null;
    ArrayList grnGstList;
    ArrayList grnCessList;
    ArrayList grnProductTypeList;
    ArrayList measuring_Unit_ArrayList;
    ImageView discountInfoView;
    private int mYear, mMonth, mDay;
    Record grnProduct;
    /**
     * When this is non-null the dialog is in edit mode: the add button writes the form back into
     * this same Record and calls onMoreInfo instead of onAddGrnProduct.
     */
    Record grnProductUpdateInfo;
    OnAddGrnProductClickListener onAddGrnProductClickListener;
    ArrayList grnProductcategoryList;
    private Spinner categoryGrnSpinner;
    private Spinner gstGrnSpinner;
    private Spinner cessGrnSpinner;
    private Spinner productTypeSpinner;
    private Spinner measurngUnitSpinner;
    private EditText barCodeGrnEditText;
    private EditText productNameGrnEditText;
    private EditText quantityGrnEditText;
    private EditText purchasePriceEditTeXt;
    private EditText mrpGrnEditText;
    private EditText discountGrnEditText;
    private EditText spGrnEditText;
    private EditText hsnGrnEditTeXt;
    private ImageButton dismissDialog;
    private EditText alertQuantityEditText;
    private Button addGrn;
    private LinearLayout addexptimeLinearLayout;
    private TextView expiraydateTextView;
    private TextView grnBarcodeTextView;
    private TextView grnProductNameTextView;
    SwitchCompat grnProductRougeStatusButton;
    private TextView grnCategoryTextView;
    private TextView grnMrpTextView;
    private TextView grnSpTextView;
    private TextView grnGstTextView;
    private TextView grnPurchasePriceTextView;
    private TextView grnQuantityTextView;
    private TextView marginInRsTextView;
    private TextView marginInPercentTextView;
    private TextView profitInRsTextView;
    private TextView profitInPercentTextView;
    private EditText discountOnMarginpercentEditText;
    /**
     * Category id that is sent on save. It is set from the prefill Record or by the category
     * spinner and becomes "" when that spinner loses its selection. Saving is refused while it is
     * null.
     */
    String finalproductCategoryId;

    UserSessions userSessions;

    /**
     * Characters the product-name filter rejects when they are typed on their own.
     */
    private String blockCharacterSet = "`~!@#$%^&*()'";
    /**
     * Blocks an insertion only when the whole inserted text occurs inside blockCharacterSet as a
     * substring. Typing "@" is dropped, and so is "!@" entered together, but pasting "a@" or "@!"
     * passes. Returning null keeps the input, and returning "" discards it.
     */
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }

            return null;
        }
    };

    /**
     * An MRP change only refreshes the margin. Profit and the discount percent are not recomputed
     * here.
     */
    private TextWatcher mrpTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            marginOfMrpAndPp();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Purchase price feeds both the margin against MRP and the profit against SP, so both are
     * refreshed.
     */
    private TextWatcher purchaseTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
           marginOfMrpAndPp();
           profitOnSingleProduct();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };



    /**
     * SP and discount-percent watchers write into each other's fields. Each one unhooks the other
     * watcher in beforeTextChanged and hooks it back in afterTextChanged. Without that, setting
     * the percent here would fire spOnMarginDiscount, which would rewrite SP, which would fire
     * this watcher again without end.
     */
    private TextWatcher spTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            discountOnMarginpercentEditText.removeTextChangedListener(discountOnMarginWatcher);

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Runs while the discount watcher is detached, so the discount percent written here
            // does not feed back into SP.
            profitOnSingleProduct();//profit when sp is entered
            discountpercentOnMargin();//setting discount when sp is entered
        }

        @Override
        public void afterTextChanged(Editable editable) {
            discountOnMarginpercentEditText.addTextChangedListener(discountOnMarginWatcher);
        }
    };

    /**
     * Mirror of spTextWatcher: SP is recomputed from the percent while the SP watcher is detached,
     * then the watcher is reattached in afterTextChanged.
     */
    private TextWatcher discountOnMarginWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            spGrnEditText.removeTextChangedListener(spTextWatcher);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            spOnMarginDiscount();//setting sp when discount is entered
            profitOnSingleProduct();//setting profit entered
        }

        @Override
        public void afterTextChanged(Editable editable) {
            spGrnEditText.addTextChangedListener(spTextWatcher);
        }
    };

    /**
     * The distributor discount is spread across the quantity to give an effective unit purchase
     * price, so both the margin and the profit move with it.
     */
    private TextWatcher discountGivenByDistributorWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            marginOfMrpAndPp();
            profitOnSingleProduct();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * A quantity change alters the per-unit share of the distributor discount, so margin and
     * profit are recomputed.
     */
    private TextWatcher discountGivenByDistributorOnQuantityWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            marginOfMrpAndPp();
            profitOnSingleProduct();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Stores only the scanned barcode under "scanGun". The "object" and "updateGrnProduct" Records
     * that onCreateView reads are present only when a caller has put them into the arguments
     * separately.
     */
    public static PosAddGrnProductDialogFragment getInstance(Context context, String barCodeOfScanGun) {
        INSTANCE = new PosAddGrnProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scanGun", barCodeOfScanGun);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement the callback interface. Otherwise attaching fails with a
        // RuntimeException, before any view is built.
        if (context instanceof PosAddGrnProductDialogFragment.OnAddGrnProductClickListener) {
            onAddGrnProductClickListener = (PosAddGrnProductDialogFragment.OnAddGrnProductClickListener) context;
        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        userSessions=new UserSessions(getContext());
        // Takes a reference to the activity's static category label list, not a copy. The spinner
        // adapter therefore shows whatever that list holds when onViewCreated runs.
        grnProductcategoryList = GrnPosActivity.productcategoryList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The inflated layout supplies every view that is looked up below. All later code assumes
        // these ids exist in this layout.
        View view = inflater.inflate(R.layout.pos_add_grn_product_dialog_eragment, container);

        barCodeGrnEditText = view.findViewById(R.id.addgrnbarCode);
        productNameGrnEditText = view.findViewById(R.id.addgrnproductname);
        categoryGrnSpinner = view.findViewById(R.id.categorySpinner);
        quantityGrnEditText = view.findViewById(R.id.addquantity);
        purchasePriceEditTeXt = view.findViewById(R.id.addpurchaseprice);
        mrpGrnEditText = view.findViewById(R.id.addmrp);
        spGrnEditText = view.findViewById(R.id.addsp);
        hsnGrnEditTeXt = view.findViewById(R.id.addHsn);
        gstGrnSpinner = view.findViewById(R.id.addgstspinner);
        discountGrnEditText = view.findViewById(R.id.addDiscount);
        cessGrnSpinner = view.findViewById(R.id.addcessspinner);
        expiraydateTextView = view.findViewById(R.id.addexptime);


        grnBarcodeTextView = view.findViewById(R.id.grnbarcode);
        grnProductNameTextView = view.findViewById(R.id.grnproductName);
        grnCategoryTextView = view.findViewById(R.id.grncategory);
        grnMrpTextView = view.findViewById(R.id.grnmrp);
        grnSpTextView = view.findViewById(R.id.grnsp);
        grnGstTextView = view.findViewById(R.id.grngst);
        grnPurchasePriceTextView = view.findViewById(R.id.grnpp);
        grnQuantityTextView = view.findViewById(R.id.grnquantity);
        dismissDialog = view.findViewById(R.id.dismissDialogView);
        addGrn = view.findViewById(R.id.addGrn);
        addexptimeLinearLayout = view.findViewById(R.id.addexptimelayout);
        alertQuantityEditText = view.findViewById(R.id.addalertquantity);
        marginInRsTextView = view.findViewById(R.id.margininrs);
        marginInPercentTextView = view.findViewById(R.id.margininpercent);
        profitInRsTextView = view.findViewById(R.id.profitinrs);
        profitInPercentTextView = view.findViewById(R.id.profitinpercent);
        discountOnMarginpercentEditText = view.findViewById(R.id.discountonmarginpercent);
        grnProductRougeStatusButton = view.findViewById(R.id.grnproductrougestatus);
        productTypeSpinner = view.findViewById(R.id.producttype);
        discountInfoView = view.findViewById(R.id.discountinfoView);
        measurngUnitSpinner =view.findViewById(R.id.measureunit);


        // These lists are created empty here and filled in onViewCreated before they are handed to
        // their spinner adapters.
        grnGstList = new ArrayList();
        grnCessList = new ArrayList();
        grnProductTypeList = new ArrayList();
        measuring_Unit_ArrayList=new ArrayList();
        // Has no effect when getDialog() returns null at this point.
        setDialogPosition();
        // When arguments exist, grnProduct is replaced by the "object" entry, which also overrides
        // a Record given earlier through setList. A missing key yields null and selects the
        // matching prefill branch.
        if (getArguments() != null) {
            grnProduct = (Record) getArguments().getSerializable("object");
            barCodeScanGun = getArguments().getString("scanGun");
            grnProductUpdateInfo = (Record) getArguments().getSerializable("updateGrnProduct");

        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // GST rates in spinner order: positions 0 to 5 hold 0, 3, 5, 12, 18 and 28. The prefill
        // code maps a stored rate to these positions, and the save path parses the selected item
        // back into an int.
        grnGstList.add(0);
        grnGstList.add(3);
        grnGstList.add(5);
        grnGstList.add(12);
        grnGstList.add(18);
        grnGstList.add(28);
        // Cess rates at positions 0, 1 and 2. Like GST, the selected value is parsed as a
        // percentage in the margin and profit formulas.
        grnCessList.add(0);
        grnCessList.add(12);
        grnCessList.add(36);
        // Product types at positions 0, 1 and 2, matched case-insensitively by the prefill code.
        grnProductTypeList.add("None");
        grnProductTypeList.add("Seasonal");
        grnProductTypeList.add("Regular");
        try {
            productNameGrnEditText.setFilters(new InputFilter[]{filter});
        }catch (Exception exp){
            exp.printStackTrace();
        }
        String barcodeText = "<font color=#000000>Barcode</font>";
        grnBarcodeTextView.setText(Html.fromHtml(barcodeText));

        // A red asterisk in front of a label marks a field that the add button's first check
        // requires.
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

        String gst = "<font color=#f31414>*</font> <font color=#000000>GST</font>";
        grnGstTextView.setText(Html.fromHtml(gst));


        // A scanned barcode fills the field first. The catalogue or edit prefill below may later
        // replace it with the Record's own barcode.
        if (barCodeScanGun != null) {
            barCodeGrnEditText.setText(barCodeScanGun);
        }

        // The rogue switch is shown only when the session's rogue flag is "Y". A hidden switch
        // still reports its checked state on save.
        if (userSessions.getRogue().equalsIgnoreCase("Y")) {
            grnProductRougeStatusButton.setVisibility(View.VISIBLE);
        } else {
            grnProductRougeStatusButton.setVisibility(View.GONE);
        }
        grnProductRougeStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()) {

                    case R.id.grnproductrougestatus:
                        if (userSessions.getRogue().equalsIgnoreCase("Y")) {
                            if (isChecked) {
                                grnProductRougeStatusButton.setChecked(true);
                                break;
                            } else {
                                grnProductRougeStatusButton.setChecked(false);
                                break;
                            }

                        }
                }
            }
        });



        // Tapping the expiry row opens a date picker that starts on today's date. The chosen date
        // is written into the expiry TextView, which the save path reads as text.
        addexptimeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR); // current year
                mMonth = calendar.get(Calendar.MONTH); // current month
                mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePickerDialog reports a zero-based month, the same as
                                // Calendar, so the values pass straight into calendar.set. They
                                // are formatted as year-month-day with English digits.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                String expiryDate = simpleDateFormat.format(calendar.getTime());
                                expiraydateTextView.setText(expiryDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // This button and a successful save are the only ways to close the dialog, because
        // onCreateDialog makes it non-cancelable.
        dismissDialog.setOnClickListener(v -> dismiss());
        // Hides the soft keyboard when a spinner is touched. Returning false leaves the event
        // unconsumed so the spinner still opens its drop-down. The same handler follows for GST,
        // cess and product type.
        categoryGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        gstGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });



        cessGrnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });


        productTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        // Position i in this adapter is assumed to be the same category as
        // GrnPosActivity.categoryList.get(i); onItemSelected and the prefill loops rely on that.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinneritem, grnProductcategoryList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        categoryGrnSpinner.setAdapter(dataAdapter);
        categoryGrnSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinneritem, grnGstList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        gstGrnSpinner.setAdapter(gstDataAdapter);
        gstGrnSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<String> cessDataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinneritem, grnCessList);
        cessDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        cessGrnSpinner.setAdapter(cessDataAdapter);
        cessGrnSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<String> productTypeDataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinneritem, grnProductTypeList);
        productTypeDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        // The product-type spinner has no item-selected listener. Its value is read only when
        // saving.
        productTypeSpinner.setAdapter(productTypeDataAdapter);


        // Watchers are attached before the prefill below, so each setText during prefill already
        // runs the margin, profit and SP/discount calculations.
        purchasePriceEditTeXt.addTextChangedListener(purchaseTextWatcher);

        mrpGrnEditText.addTextChangedListener(mrpTextWatcher);

        spGrnEditText.addTextChangedListener(spTextWatcher);

        discountOnMarginpercentEditText.addTextChangedListener(discountOnMarginWatcher);

        discountGrnEditText.addTextChangedListener(discountGivenByDistributorWatcher);

        quantityGrnEditText.addTextChangedListener(discountGivenByDistributorOnQuantityWatcher);

        // Measuring units in spinner order. The save path turns the label into the codes K, L, U,
        // GM or M, and any other label into NA. The prefill maps those codes back to positions 1
        // to 5.
        measuring_Unit_ArrayList=new ArrayList();
        measuring_Unit_ArrayList.add("NA");
        measuring_Unit_ArrayList.add("Kg");
        measuring_Unit_ArrayList.add("Litre");
        measuring_Unit_ArrayList.add("Unit");
        measuring_Unit_ArrayList.add("Gram");
        measuring_Unit_ArrayList.add("Meter");

        ArrayAdapter<String>  measuringUnitDataAdapter= new ArrayAdapter<String>(getContext(), R.layout.spinneritem, measuring_Unit_ArrayList);
        measuringUnitDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        measurngUnitSpinner.setAdapter(measuringUnitDataAdapter);

        // Catalogue prefill: copies the stored prices and details, starts quantity at 1 and the
        // distributor discount at 0, and selects the matching spinner entries.
        if (grnProduct != null) {

            productNameGrnEditText.setText(grnProduct.getProductName());
            String barcodeStr = grnProduct.getBarcode();
            // With no scanned barcode, only a barcode that is numeric (an optional minus sign,
            // digits, and an optional decimal part) is copied. For example "8901234" is shown and
            // "ABC-1" is left out. With a scanned barcode, the Record's barcode replaces it.
            if (barCodeScanGun == null) {
                try {

                    if (barcodeStr.matches("-?\\d+(\\.\\d+)?")) {
                        barCodeGrnEditText.setText(barcodeStr);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                barCodeGrnEditText.setText(barcodeStr);
            }
            mrpGrnEditText.setText(grnProduct.getMrp());
            spGrnEditText.setText(grnProduct.getSellingPrice());
            Log.v("SPPPPPPP","SPP "+grnProduct.getSellingPrice());
            purchasePriceEditTeXt.setText(grnProduct.getPurchasePrice().toString());
            alertQuantityEditText.setText(String.valueOf(grnProduct.getAlertOnProductQuantity()));
            hsnGrnEditTeXt.setText(grnProduct.getHsnNo());
            // Setting quantity and discount here fires their watchers, so margin and profit are
            // recomputed with one unit and no distributor discount.
            quantityGrnEditText.setText("1");
            discountGrnEditText.setText("0");

            // Any rate outside the list, such as 0 or 7, selects position 0, which is 0 percent.
            int productGst = grnProduct.getGst();
            if (productGst == 3) {
                gstGrnSpinner.setSelection(1);
            } else if (productGst == 5) {
                gstGrnSpinner.setSelection(2);
            } else if (productGst == 12) {
                gstGrnSpinner.setSelection(3);
            } else if (productGst == 18) {
                gstGrnSpinner.setSelection(4);
            } else if (productGst == 28) {
                gstGrnSpinner.setSelection(5);
            } else {
                gstGrnSpinner.setSelection(0);
            }
            // Stored unit codes map to the spinner positions filled above. For example "GM"
            // selects position 4, which is Gram. An unknown code selects NA.
            String measuringUnit=grnProduct.getMeasureUnit();
            if(measuringUnit.equalsIgnoreCase("K")){
                measurngUnitSpinner.setSelection(1);
            }else if(measuringUnit.equalsIgnoreCase("L")){
                measurngUnitSpinner.setSelection(2);
            }else if(measuringUnit.equalsIgnoreCase("U")){
                measurngUnitSpinner.setSelection(3);
            }else if(measuringUnit.equalsIgnoreCase("GM")){
                measurngUnitSpinner.setSelection(4);
            }else if(measuringUnit.equalsIgnoreCase("M")){
                measurngUnitSpinner.setSelection(5);
            }else {
                measurngUnitSpinner.setSelection(0);
            }

            String productCess = grnProduct.getCess();
            // A stored cess of "12" or "36" selects its entry; every other value selects the first
            // entry, 0.
            if (productCess.equalsIgnoreCase("12")) {
                cessGrnSpinner.setSelection(1);
            } else if (productCess.equalsIgnoreCase("36")) {
                cessGrnSpinner.setSelection(2);
            } else {
                cessGrnSpinner.setSelection(0);
            }

            String productType = grnProduct.getProductType();
            if (productType != null && productType.equalsIgnoreCase("Seasonal")) {
                productTypeSpinner.setSelection(1);
            } else if (productType != null && productType.equalsIgnoreCase("Regular")) {
                productTypeSpinner.setSelection(2);
            } else {
                productTypeSpinner.setSelection(0);
            }

            // Copied directly so that saving works even if the category spinner never reports a
            // selection.
            finalproductCategoryId = grnProduct.getCategoryId();
            int i;
            // Stops at the first category whose id matches case-insensitively. If no id matches, i
            // ends equal to the list size.
            for ( i = 0; i < GrnPosActivity.categoryList.size(); i++) {
                if (GrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(grnProduct.getCategoryId())) {
                    break;
                }
            }
            categoryGrnSpinner.setSelection(i);

            float mrpStr = 0,spStr=0;
            try {
                mrpStr = Float.parseFloat(grnProduct.getMrp());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }

            try {
                spStr = Float.parseFloat(grnProduct.getSellingPrice());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
            float price = grnProduct.getPurchasePrice();

            float discountPercent=0;

            // Discount percent is the share of MRP that SP gives away. For example, MRP 100 and SP
            // 90 give 10.00. If any of MRP, SP or purchase price is not positive, it stays 0.
            if (mrpStr > 0 && spStr > 0 && price > 0) {
                float profit = mrpStr - price;
                discountPercent= ((mrpStr - spStr) * 100) / mrpStr;
            }

            String discountOnMargin=String.format("%.2f",discountPercent);

            // Setting this text fires discountOnMarginWatcher. That watcher recomputes SP from MRP
            // and this percent, so SP is rewritten with two decimals, and a 0.00 here makes SP
            // equal to MRP.
            discountOnMarginpercentEditText.setText(discountOnMargin);
            if(grnProduct.getRouge().equalsIgnoreCase("Y")){
                grnProductRougeStatusButton.setChecked(true);
            }else {
                grnProductRougeStatusButton.setChecked(false);
            }
        }else {

            // Blank-form path: finalproductCategoryId is normally still null here, and
            // equalsIgnoreCase(null) is false. No id matches, j reaches the list size, and the
            // guard below skips the selection.
            int j = 0;
            for ( j = 0; j < GrnPosActivity.categoryList.size(); j++) {
                if (GrnPosActivity.categoryList.get(j).getCategoryId().equalsIgnoreCase(finalproductCategoryId)) {
                    break;
                }
            }

            if (j < GrnPosActivity.categoryList.size()) {
                categoryGrnSpinner.setSelection(j);
            }

            // For a rogue-enabled session, a new product starts with the rogue switch on.
            if(userSessions.getRogue().equalsIgnoreCase("Y")){
                grnProductRougeStatusButton.setChecked(true);
            }
        }

        // Edit prefill runs after the catalogue prefill, so its values win when both Records are
        // present. Quantity and distributor discount come from the edited line instead of the
        // defaults 1 and 0.
        if (grnProductUpdateInfo != null) {

            productNameGrnEditText.setText(grnProductUpdateInfo.getProductName());
            String barcodeStr = grnProductUpdateInfo.getBarcode();
            if (barCodeScanGun == null) {
                try {

                    if (barcodeStr.matches("-?\\d+(\\.\\d+)?")) {
                        barCodeGrnEditText.setText(barcodeStr);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                barCodeGrnEditText.setText(barcodeStr);
            }
            mrpGrnEditText.setText(grnProductUpdateInfo.getMrp());
            spGrnEditText.setText(grnProductUpdateInfo.getSellingPrice());
            purchasePriceEditTeXt.setText(grnProductUpdateInfo.getPurchasePrice().toString());
            alertQuantityEditText.setText(String.valueOf(grnProductUpdateInfo.getAlertOnProductQuantity()));
            hsnGrnEditTeXt.setText(grnProductUpdateInfo.getHsnNo());
            quantityGrnEditText.setText(String.valueOf(grnProductUpdateInfo.getCount()));

            // A stored discount is parsed and shown with two decimals, for example "12.5" becomes
            // "12.50". A null discount shows 0.
            String discountOnMarginVal=grnProductUpdateInfo.getDiscount();
            if(discountOnMarginVal!=null) {
                discountGrnEditText.setText(String.format("%.2f", Float.parseFloat(discountOnMarginVal)));

            }else {
                discountGrnEditText.setText("0");
            }


            int productGst =grnProductUpdateInfo.getGst();
            if (productGst == 3) {
                gstGrnSpinner.setSelection(1);
            } else if (productGst == 5) {
                gstGrnSpinner.setSelection(2);
            } else if (productGst == 12) {
                gstGrnSpinner.setSelection(3);
            } else if (productGst == 18) {
                gstGrnSpinner.setSelection(4);
            } else if (productGst == 28) {
                gstGrnSpinner.setSelection(5);
            } else {
                gstGrnSpinner.setSelection(0);
            }
            String productCess = grnProductUpdateInfo.getCess();
            if (productCess.equalsIgnoreCase("12")) {
                cessGrnSpinner.setSelection(1);
            } else if (productCess.equalsIgnoreCase("36")) {
                cessGrnSpinner.setSelection(2);
            } else {
                cessGrnSpinner.setSelection(0);
            }
            String productType = grnProductUpdateInfo.getProductType();
            if (productType != null && productType.equalsIgnoreCase("Seasonal")) {
                productTypeSpinner.setSelection(1);
            } else if (productType != null && productType.equalsIgnoreCase("Regular")) {
                productTypeSpinner.setSelection(2);
            } else {
                productTypeSpinner.setSelection(0);
            }

            if(grnProductUpdateInfo.getRouge().equalsIgnoreCase("y")){
                grnProductRougeStatusButton.setChecked(true);
            }else {
                grnProductRougeStatusButton.setChecked(false);
            }

            // Same first-match search as above: i equals the list size when no category id
            // matches.
            int i;
            for (i = 0; i < GrnPosActivity.categoryList.size(); i++) {
                if (GrnPosActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(grnProductUpdateInfo.getCategoryId())) {
                    break;
                }
            }

            categoryGrnSpinner.setSelection(i);

            float mrpStr = 0,spStr=0;
            try {
                mrpStr = Float.parseFloat(grnProductUpdateInfo.getMrp());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }

            try {
                spStr = Float.parseFloat(grnProductUpdateInfo.getSellingPrice());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
            float price = grnProductUpdateInfo.getPurchasePrice();

            float discountPercent=0;

            // Same discount-percent formula as the catalogue path. For example, MRP 200 and SP 150
            // give 25.00.
            if (mrpStr > 0 && spStr > 0 && price > 0) {
                float profit = mrpStr - price;
                discountPercent= ((mrpStr - spStr) * 100) / mrpStr;
            }

            String discountOnMargin=String.format("%.2f",discountPercent);

            // As in the catalogue path, this setText triggers spOnMarginDiscount, which rewrites
            // SP from MRP and this percent.
            discountOnMarginpercentEditText.setText(discountOnMargin);

            String measuringUnit=grnProductUpdateInfo.getMeasureUnit();
            if(measuringUnit.equalsIgnoreCase("K")){
                measurngUnitSpinner.setSelection(1);
            }else if(measuringUnit.equalsIgnoreCase("L")){
                measurngUnitSpinner.setSelection(2);
            }else if(measuringUnit.equalsIgnoreCase("U")){
                measurngUnitSpinner.setSelection(3);
            }else if(measuringUnit.equalsIgnoreCase("GM")){
                measurngUnitSpinner.setSelection(4);
            }else if(measuringUnit.equalsIgnoreCase("M")){
                measurngUnitSpinner.setSelection(5);
            }else {
                measurngUnitSpinner.setSelection(0);
            }

        }


        // Save handler: checks the mandatory fields, parses numbers (a parse failure leaves 0),
        // checks the price order and the discount, fills in defaults, and passes the result either
        // to onAddGrnProduct or into the edited Record through onMoreInfo.
        addGrn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                String barcode=null,productname;
                float quantity = 0,mrp=0,sp=0,purchasePrice=0;
                int gst =0;
                String unit="NA";
                // The mandatory fields are product name, quantity, a GST selection, MRP, SP, a
                // non-null category id and purchase price. If any is missing, the else branch
                // highlights the empty ones.
                if (!TextUtils.isEmpty(productNameGrnEditText.getText()) && !TextUtils.isEmpty(quantityGrnEditText.getText())
                        && gstGrnSpinner.getSelectedItem() != null && !TextUtils.isEmpty(mrpGrnEditText.getText()) && !TextUtils.isEmpty(spGrnEditText.getText())
                        && finalproductCategoryId !=null && !TextUtils.isEmpty(purchasePriceEditTeXt.getText())) {

                    productname = String.valueOf(productNameGrnEditText.getText());

                    // Text that is present but not numeric, such as "." or "-", keeps the 0
                    // default instead of stopping the save.
                    try {
                       quantity=Float.parseFloat(quantityGrnEditText.getText().toString());
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }
                    try{
                        mrp=Float.parseFloat(String.valueOf(mrpGrnEditText.getText()));
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }

                    try{
                        sp=Float.parseFloat(String.valueOf(spGrnEditText.getText()));
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }

                    try{
                        purchasePrice=Float.parseFloat(String.valueOf(purchasePriceEditTeXt.getText()));
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }

                    try{
                        gst =Integer.parseInt(String.valueOf(gstGrnSpinner.getSelectedItem()));
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }

                    // Converts the unit label to the short code stored on the Record, for example
                    // "Litre" to "L". Anything else, including "NA", is stored as "NA".
                    try{
                        if(measurngUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Kg")){
                            unit="K";
                        }else if(measurngUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Litre")){
                            unit="L";
                        }else if(measurngUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Unit")){
                            unit="U";
                        }else if(measurngUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Gram")){
                            unit="GM";
                        }else if(measurngUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Meter")){
                            unit="M";
                        }else{
                            unit="NA";
                        }
                    }catch (NumberFormatException exp){
                        exp.printStackTrace();
                    }

                    // Price order enforced on save: SP may equal MRP but not exceed it. Purchase
                    // price must be strictly below SP. For example, MRP 100, SP 95 and purchase
                    // price 95 are rejected by the second check.
                    if(sp>mrp){
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(anim);
                        makeToast("Selling Price should be less than or equal to MRP");
                        return;
                    }
                    if (purchasePrice >= sp) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnPurchasePriceTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnPurchasePriceTextView.startAnimation(anim);
                        makeToast("Purchase Price should be less than Selling Price ");
                        return;
                    }

                    // Gross amount for the whole line, which is unit purchase price times
                    // quantity. Both discount checks compare against this value.
                    float grossData=purchasePrice*quantity;

                    float discount=0;
                    try{
                        if(!TextUtils.isEmpty(discountGrnEditText.getText())) {
                            String discountStr = String.valueOf(discountGrnEditText.getText());
                            // A trailing "%" makes the discount a percentage of the gross. For
                            // example, purchase price 50 and quantity 4 give a gross of 200, so
                            // "10%" becomes 20. A percentage of 100 or more is refused.
                            if (discountStr.contains("%")) {
                                try {
                                    String str = discountStr.replace("%", "");
                                    float num = Float.parseFloat(str);
                                    if (num < 100) {
                                        discount = Float.valueOf(grossData * num / 100 + "");
                                        if (discount > grossData) {
                                            makeToast("Discount should not be greater than Taxable amount");
                                            return;
                                        }
                                    } else {
                                        makeToast("Discount should not 100 %");
                                        return;
                                    }
                                } catch (Exception ex) {
                                    discountGrnEditText.setError("Error !! Seems like it is not a valid number");

                                    Toast.makeText(getActivity(), "Error !! Seems like it is not a valid number", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                // A plain number is an amount for the whole line. It must not
                                // exceed the gross and is rounded to two decimals with a US
                                // locale, so 12.345 becomes 12.35 (half-up).
                                if(Float.parseFloat(discountStr)>grossData){
                                    makeToast("Discount should not be greater than Taxable amount");
                                    return ;
                                }
                                discount = Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(discountStr)));
                            }
                        }
                    }catch (Exception ex){
                        discountGrnEditText.setError("Error !! Seems like it is not a valid number");

                        Toast.makeText(getActivity(), "Error !! Seems like it is not a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // An empty barcode field produces a generated barcode made of the shop id, a
                    // ten-digit timestamp down to the minute, and a random number from 0 to 99
                    // without padding. Its length therefore varies by one digit.
                    try {
                        if (TextUtils.isEmpty(barCodeGrnEditText.getText())) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm", Locale.ENGLISH);
                            Date date = new Date();
                            Random random = new Random();
                             barcode = userSessions.getUserShopId() + formatter.format(date) + random.nextInt(100);
                        } else {
                            barcode = String.valueOf(barCodeGrnEditText.getText());
                            // Line breaks inside a typed barcode are removed before it is stored.
                            barcode=barcode.replace("\n","");
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }



                    String cess = cessGrnSpinner.getSelectedItem().toString();

                    String productType = productTypeSpinner.getSelectedItem().toString();

                    // If no expiry date was picked, a fixed default date is sent. An empty HSN is
                    // sent as "0".
                    String  expiraydate;
                    if (!TextUtils.isEmpty(expiraydateTextView.getText())) {
                        expiraydate = String.valueOf(expiraydateTextView.getText());
                    } else {
                        expiraydate = "2040-01-01";
                    }

                    String hsn ;
                    if (!TextUtils.isEmpty(hsnGrnEditTeXt.getText())) {
                        hsn = String.valueOf(hsnGrnEditTeXt.getText());
                    } else {
                        hsn = "0";
                    }

                    if (categoryGrnSpinner.getSelectedItem() == "None") {
                        makeToast("Please select correct category");
                        return;
                    }

                    // An empty or non-integer alert quantity is sent as 0 instead of blocking the
                    // save.
                    int alertQuantity;
                    try {
                        if (alertQuantityEditText.getText() != null && !TextUtils.isEmpty(alertQuantityEditText.getText().toString().trim())) {
                            alertQuantity = Integer.parseInt(String.valueOf(alertQuantityEditText.getText()));
                        } else {
                            alertQuantity = 0;
                        }
                    }catch (Exception exp){
                        alertQuantity =0;
                        exp.printStackTrace();
                    }
                    String grnProductRougeStatus;
                    if(grnProductRougeStatusButton.isChecked()){
                        grnProductRougeStatus="Y";
                    }else {
                        grnProductRougeStatus="N";
                    }

                    // With no edit Record, every value travels through onAddGrnProduct as separate
                    // arguments in the interface's parameter order.
                    if(grnProductUpdateInfo==null) {
                        onAddGrnProductClickListener.onAddGrnProduct(barcode, productname, finalproductCategoryId, cess, expiraydate, hsn, quantity, mrp,sp,purchasePrice, gst, discount, alertQuantity,grnProductRougeStatus,productType,unit);

                    }else {
                        // Edit mode changes the same Record object that was passed in, then hands
                        // it to onMoreInfo. The distributor discount is stored as a string of the
                        // parsed amount.
                        grnProductUpdateInfo.setBarcode(barcode);
                        grnProductUpdateInfo.setProductName(productname);
                        grnProductUpdateInfo.setMrp(String.valueOf(mrp));
                        grnProductUpdateInfo.setSellingPrice(String.valueOf(sp));
                        grnProductUpdateInfo.setPurchasePrice(purchasePrice);
                        grnProductUpdateInfo.setCount(quantity);
                        grnProductUpdateInfo.setExp_time(expiraydate);
                        grnProductUpdateInfo.setHsnNo(hsn);
                        grnProductUpdateInfo.setCess(cess);
                        grnProductUpdateInfo.setDiscount(String.valueOf(discount));
                        grnProductUpdateInfo.setGst(gst);
                        grnProductUpdateInfo.setAlertOnProductQuantity(alertQuantity);
                        grnProductUpdateInfo.setCategoryId(finalproductCategoryId);
                        grnProductUpdateInfo.setMeasureUnit(unit);
                        if(grnProductRougeStatusButton.isChecked()){
                            grnProductUpdateInfo.setRouge("Y");
                        }else {
                            grnProductUpdateInfo.setRouge("N");
                        }
                        grnProductUpdateInfo.setProductType(productType);
                       onAddGrnProductClickListener.onMoreInfo(grnProductUpdateInfo);

                    }
                    // The dialog closes only after the callback has run. Every validation failure
                    // above returns early and leaves it open.
                    PosAddGrnProductDialogFragment.this.getDialog().dismiss();

                } else {
                    // Every empty mandatory label is shaken and recoloured. The colour is not
                    // reset later, so a highlighted label stays highlighted on later attempts.
                    makeToast("Fill mandatory fileds");

                    if (TextUtils.isEmpty(productNameGrnEditText.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnProductNameTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnProductNameTextView.startAnimation(anim);
                    }

                    if (TextUtils.isEmpty(mrpGrnEditText.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnMrpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnMrpTextView.startAnimation(anim);
                    }

                    if (TextUtils.isEmpty(spGrnEditText.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(anim);
                    }

                    if (gstGrnSpinner.getSelectedItem() == null) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnGstTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnGstTextView.startAnimation(anim);
                    }

                    if (TextUtils.isEmpty(quantityGrnEditText.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnQuantityTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnQuantityTextView.startAnimation(anim);
                    }

                    if (TextUtils.isEmpty(spGrnEditText.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnSpTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnSpTextView.startAnimation(anim);
                    }

                    if (categoryGrnSpinner.getSelectedItem() == "None") {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnCategoryTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnCategoryTextView.startAnimation(anim);
                    }

                    if (TextUtils.isEmpty(purchasePriceEditTeXt.getText())) {
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        grnPurchasePriceTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        grnPurchasePriceTextView.startAnimation(anim);
                    }
                }

            }
        });

        // The info icon explains that the distributor discount is a total for the entered
        // quantity, which is why the margin code divides it by the quantity.
        discountInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityStr=quantityGrnEditText.getText().toString();
                makeToast("This is total discount on "+quantityStr+" quantity");
            }
        });
    }


    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both the back key and touches outside are disabled, leaving the close button and a
        // successful save as the ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Shared listener for three spinners, told apart by view id. Category updates the saved id;
     * GST and cess recompute margin and profit, because both formulas remove those taxes from the
     * price.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {


            case R .id.categorySpinner:
                try {
                    // Reads the id at the same index from categoryList. An index outside that list
                    // falls into the catch and leaves "", which is non-null and so still passes
                    // the save check.
                    finalproductCategoryId = GrnPosActivity.categoryList.get(i).getCategoryId();
                } catch (Exception e) {
                    finalproductCategoryId = "";
                }
                break;

            case R.id.addgstspinner:
                marginOfMrpAndPp();
                profitOnSingleProduct();
                break;

            case R.id.addcessspinner:
                marginOfMrpAndPp();
                profitOnSingleProduct();
                break;

        }
    }

    /**
     * Losing the category selection clears the id to "". The GST and cess spinners need no
     * handling here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (adapterView.getId()) {

            case R.id.categorySpinner:
                finalproductCategoryId = "";
                break;

        }
    }

    /**
     * Pins the dialog window to the top centre. dpToPx(0) is 0, so there is no offset from that
     * edge.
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
     * Converts density-independent pixels to pixels with the activity's display metrics. It
     * requires the fragment to be attached to an activity.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Callback contract the host activity must implement, as enforced in onAttach. One method
     * receives a new line as separate values; the other receives an edited Record.
     */
    public interface OnAddGrnProductClickListener {
        /**
         * Parameters use the same units as the save handler. The discount is an amount for the
         * whole line, gst is a percentage, and measureunit is one of the codes K, L, U, GM, M or
         * NA.
         */
        void onAddGrnProduct(String barcode,String productname,String category, String cess,String expiraydate,String hsn,
                             float quantity,
                             float mrp,float sp,float purchaseprice,int gst,float discount,int alertQuantity,String rougestatus,String producttype,String measureunit
                            );

        /**
         * Called with the same Record object that was given as "updateGrnProduct", already updated
         * from the form.
         */
        void onMoreInfo(Record grnProductUpdateInfo);
    }

    /**
     * Short toast at the top centre of the screen, used for every validation message except the
     * invalid-discount one.
     */
    public void makeToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }


    /**
     * Sets the catalogue Record directly. onCreateView replaces it with the "object" argument
     * whenever arguments exist, so it is only used if set after that point.
     */
    public void setList(Record grnProduct) {
        this.grnProduct = grnProduct;
    }

    /**
     * Margin of MRP without taxes over the effective unit cost. An empty or non-numeric field
     * counts as 0, and the results are written to the two margin TextViews with two decimals.
     */
    private void marginOfMrpAndPp(){
        float mrpStr = 0,purchasePrice=0f,discountGivenByDistributor=0,quantity=0;
        try {
            if (!TextUtils.isEmpty(mrpGrnEditText.getText().toString())) {
                mrpStr = Float.parseFloat(mrpGrnEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try{
            if(!TextUtils.isEmpty(purchasePriceEditTeXt.getText().toString())){
                purchasePrice= Float.parseFloat(purchasePriceEditTeXt.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(discountGrnEditText.getText().toString())) {
                // The distributor discount is parsed as a plain number, so text such as "10%"
                // fails to parse and counts as 0 here, although the save path accepts it.
                discountGivenByDistributor = Float.parseFloat(discountGrnEditText.getText().toString());
            }
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(quantityGrnEditText.getText().toString())) {
                quantity = Float.parseFloat(quantityGrnEditText.getText().toString());
            }
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        // Effective unit cost: the whole-line discount is spread over the quantity. For example,
        // purchase price 80, discount 20 and quantity 4 give 75. With quantity 0 and a
        // non-negative discount, the float division yields NaN or infinity, and the check below
        // leaves both results at 0.
        purchasePrice=  purchasePrice - (discountGivenByDistributor/quantity);

        float gstStr = 0;
        float cessStr = 0;

        try {
            gstStr = Float.parseFloat(gstGrnSpinner.getSelectedItem().toString());
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try {
            cessStr = Float.parseFloat(cessGrnSpinner.getSelectedItem().toString());
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        float marginAmount=0;
        float marginPercent=0;
        if(mrpStr>0 && purchasePrice>0) {
            // MRP is treated as tax-inclusive, so dividing by 1 + (gst + cess) / 100 gives the
            // pre-tax price. For example, MRP 118 with GST 18 and cess 0 gives 100; with cost 75,
            // the margin is 25 and the percent is 25 * 100 / 75 = 33.33.
            float gtsCessOnMrp = mrpStr - (mrpStr / ((gstStr + cessStr) / 100 + 1));
            float mrpWithoutGstCess = mrpStr - gtsCessOnMrp;
           marginAmount= mrpWithoutGstCess - purchasePrice;
           marginPercent=(marginAmount *100)/purchasePrice;


        }

        marginInRsTextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",marginAmount));
        marginInPercentTextView.setText(String.format("%.2f",marginPercent)+" "+getResources().getString(R.string.percent));

    }

    /**
     * Same calculation as the margin method, but based on SP instead of MRP. It shows profit per
     * unit in rupees and as a percentage of the effective unit cost.
     */
    private void profitOnSingleProduct(){
        float purchasePrice=0f,spStr=0,discountGivenByDistributor=0,quantity=0;
        try {
            if (!TextUtils.isEmpty(spGrnEditText.getText().toString())) {
                spStr = Float.parseFloat(spGrnEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try{
            if(!TextUtils.isEmpty(purchasePriceEditTeXt.getText().toString())){
                purchasePrice= Float.parseFloat(purchasePriceEditTeXt.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(discountGrnEditText.getText().toString())) {
                discountGivenByDistributor = Float.parseFloat(discountGrnEditText.getText().toString());
            }
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(quantityGrnEditText.getText().toString())) {
                quantity = Float.parseFloat(quantityGrnEditText.getText().toString());
            }
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        // Same per-unit spreading of the distributor discount as in the margin calculation, with
        // the same NaN or infinity result when the quantity is 0.
        purchasePrice=  purchasePrice - (discountGivenByDistributor/quantity);

        float gstStr = 0,profitAmount=0,profitPercent=0;
        float cessStr = 0;

        try {
            gstStr = Float.parseFloat(gstGrnSpinner.getSelectedItem().toString());
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try {
            cessStr = Float.parseFloat(cessGrnSpinner.getSelectedItem().toString());
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        // For example, SP 112 with GST 12 and cess 0 gives a pre-tax price of 100; with purchase
        // price 90 and no discount, the profit is 10 and the percent is 11.11. If SP or the
        // effective cost is not positive, both values stay 0.00.
        if(spStr>0 && purchasePrice>0){
            float gstcessOnMrp=spStr-(spStr/((gstStr+cessStr)/100+1));
            float mrpWithoutGstCess=spStr-gstcessOnMrp;
            profitAmount=mrpWithoutGstCess-purchasePrice;
            profitPercent=(profitAmount *100)/purchasePrice;
        }

        profitInRsTextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",profitAmount));
        profitInPercentTextView.setText(String.format("%.2f",profitPercent)+" "+getResources().getString(R.string.percent));
    }

    /**
     * Writes how far below MRP the SP is as a percentage. It runs from the SP watcher while the
     * discount watcher is detached, so writing the field does not recompute SP.
     */
    public void discountpercentOnMargin(){
        float spStr = 0, discountPercent=0,mrpStr=0;
        try{
            if(!TextUtils.isEmpty(spGrnEditText.getText().toString())){
                spStr= Float.parseFloat(spGrnEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(mrpGrnEditText.getText().toString())) {
                mrpStr = Float.parseFloat(mrpGrnEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        // For example, MRP 200 and SP 150 give 25.00. A missing or non-positive MRP or SP gives
        // 0.00.
        if(mrpStr>0 && spStr>0) {
            discountPercent = ((mrpStr - spStr) * 100) / mrpStr;
        }

        String discountPercentText=String.format("%.2f",discountPercent);

        discountOnMarginpercentEditText.setText(discountPercentText);
    }

    /**
     * Inverse of discountpercentOnMargin: computes SP from MRP and the discount percent. It runs
     * from the discount watcher while the SP watcher is detached.
     */
    public void spOnMarginDiscount(){
        float purchasePrice = 0, discountOnMargin=0,spStr=0,mrpStr=0;
        try{
            if(!TextUtils.isEmpty(purchasePriceEditTeXt.getText().toString())){
                purchasePrice= Float.parseFloat(purchasePriceEditTeXt.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try{
            if(!TextUtils.isEmpty(discountOnMarginpercentEditText.getText().toString())){
                discountOnMargin= Float.parseFloat(discountOnMarginpercentEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(mrpGrnEditText.getText().toString())) {
                mrpStr = Float.parseFloat(mrpGrnEditText.getText().toString());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }
        // A zero percent means no discount, so SP is set to MRP. For example, MRP 200 gives
        // 200.00.
        if(discountOnMargin==0){
            spStr=mrpStr;
        }

        // A positive percent is applied only when a purchase price is present. For example, MRP
        // 200 at 25 gives 150.00. Without a purchase price, or with a negative percent, SP keeps
        // its initial 0 and the field shows 0.00.
        if (purchasePrice > 0 && discountOnMargin > 0) {
            float margin = mrpStr - purchasePrice;
            spStr = mrpStr - (discountOnMargin * mrpStr / 100);
        }
        // SP is always written with two decimals. This fires the SP watcher only after
        // afterTextChanged has reattached it, so the new value is not fed back here.
        spGrnEditText.setText(String.format("%.2f",spStr));
    }
}
