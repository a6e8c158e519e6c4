/*
 * Shows a dialog for editing one point-of-sale product line's quantity, MRP, selling price or
 * total with an on-screen numeric keypad. getInstance packs the product, the first selected field
 * and an edit flag into the arguments; onCreateView reads them, and onViewCreated fills the four
 * values, wires every tap and selects the first field. The shared keyvalue (101 quantity, 201 MRP,
 * 301 selling price, 401 total) links the parts: field taps set it, the keypad writes into
 * editText, and one TextWatcher copies editText into the selected field's TextView. Done reads the
 * shown values back and, for measurable items (isMeasurable "Y" and measureUnit not "NA"), divides
 * prices by weight. It then updates the product, hands it to the host activity through
 * OnClickListener.onDone and dismisses.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.StoreBillingPosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyPosMrpDialogFragment extends DialogFragment {
    Dialog dialog;
    /**
     * Latest fragment built by getInstance; onDestroy clears it only while it still points to the
     * fragment being destroyed, so an older fragment going away leaves a newer one in place.
     */
    static MyPosMrpDialogFragment INSTANCE;
    BillingPosActivity billingPosActivity;
    /**
     * Entry line fed by the keypad. The watcher parses its text into the selected field, and Done
     * checks only this text for empty or zero.
     */
    private EditText editText;

    private TextView mrp_Heading, quantity_Heading, sp_Heading;
    /**
     * These shown values, not editText, are what Done parses and saves, so every edit must reach
     * them through the watcher or the reconcile steps in the field taps.
     */
    private TextView quantity, sp, mrp, total;

    private ImageButton dismissDialogImageButton, clear_Image_Button;
    private Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonDot, buttonDone;
    /**
     * Code of the selected field. It starts from the "Key" argument and changes on field taps.
     * With a value outside 101, 201, 301 and 401 the watcher changes nothing and Done saves
     * nothing, though Done still dismisses.
     */
    private int keyvalue;
    private PosProducts product;
    /**
     * Only "Y", trimmed and in any case, lets taps on MRP, selling price and total select them;
     * quantity can be selected whatever this holds.
     */
    String editMrpSp;
    /**
     * True right after a field is selected, so the first keypad press replaces the prefilled value
     * instead of appending to it; it starts true so the initially selected field behaves the same
     * way.
     */
    boolean isRemove = true;
    List<PosProducts> product_List;

    public MyPosMrpDialogFragment() { /*Empty constructor*/ }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the platform Holo dialog theme without an action bar for the dialog window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        billingPosActivity = new BillingPosActivity();
        product_List = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_pos_mrp_dialog_fragment, container);

        quantity_Heading = view.findViewById(R.id.quantity_haeding);
        mrp_Heading = view.findViewById(R.id.mrp_heading);
        sp_Heading = view.findViewById(R.id.sp_heading);

        quantity = view.findViewById(R.id.quantity_change);
        mrp = view.findViewById(R.id.mrp_change);
        sp = view.findViewById(R.id.sp_change);
        total = view.findViewById(R.id.total_change);
        editText = view.findViewById(R.id.editmrp);

        clear_Image_Button = view.findViewById(R.id.clear_image_button);

        button0 = view.findViewById(R.id.button0);
        button1 = view.findViewById(R.id.button1);
        button2 = view.findViewById(R.id.button2);
        button3 = view.findViewById(R.id.button3);
        button4 = view.findViewById(R.id.button4);
        button5 = view.findViewById(R.id.button5);
        button6 = view.findViewById(R.id.button6);
        button7 = view.findViewById(R.id.button7);
        button8 = view.findViewById(R.id.button8);
        button9 = view.findViewById(R.id.button9);
        buttonDot = view.findViewById(R.id.button_dot);
        buttonDone = view.findViewById(R.id.button_done);

        dismissDialogImageButton = view.findViewById(R.id.mrpspqtydismissdialogImageButton);

        // Positions the dialog window while the view is being built; when getDialog() returns null
        // the window keeps its default placement.
        setDialogPosition();


        // Arguments are read here but first used in onViewCreated, which dereferences product at
        // once, so the "posProduct" argument that getInstance supplies is required.
        if (getArguments() != null) {
            product = (PosProducts) getArguments().getSerializable("posProduct");
            keyvalue = getArguments().getInt("Key");
            editMrpSp = getArguments().getString("editMrpSp");
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Measurable items show needQuantity with three decimals, e.g. 0.5 as "0.500"; counted
        // items show count through Float.toString, e.g. 3 as "3.0".
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {

            quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));

        } else {

            quantity.setText(Float.toString(product.getCount()));

        }


        // Prices are shown unformatted through Float.toString, e.g. 99.5 as "99.5".
        mrp.setText(Float.toString(product.getPrice()));
        sp.setText(Float.toString(product.getSellingPrice()));
        // Measurable total is selling price / weight * needQuantity: price 120, weight "2", need
        // 0.5 gives 30.00. A counted item at price 25 with count 3 gives 75.00.
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            total.setText(String.format(Locale.US, "%.2f", (product.getSellingPrice() / Float.parseFloat(product.getWeight()) * product.getNeedQuantity())));
        } else {
            total.setText(String.format(Locale.US, "%.2f", product.getSellingPrice() * product.getCount()));
        }

        // Keep the on-screen keypad as the only input; hide the system keyboard
        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Passing the event on first still lets the field take focus and place its cursor;
                // returning true then stops any further handling that could bring the keyboard
                // back.
                v.onTouchEvent(event);

                InputMethodManager imm =
                        (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                return true;
            }
        });

        quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keyvalue is set before editText.setText, so a watcher attached by an earlier tap
                // sends the prefilled text to quantity rather than to the previously selected
                // field.
                keyvalue = 101;
                isRemove = true;
                editText.setText(quantityEntry());
                quantity.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                mrp_Heading.setTextColor(getResources().getColor(R.color.white));
                sp_Heading.setTextColor(getResources().getColor(R.color.white));

                sp.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                editText.addTextChangedListener(productInfoWatcher);

                // Switching fields reconciles the two other fields: a shown zero is replaced by
                // the product's stored value, while a nonzero shown value is written into the
                // product. This keeps earlier edits when moving between fields.
                String spStr = sp.getText().toString();
                String marStr = mrp.getText().toString();

                if (spStr == null || Float.parseFloat(spStr) == 0) {
                    sp.setText(product.getSellingPrice().toString());
                } else {

                    if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                        // For measurable items the shown selling price is stored as shown, as the
                        // other fields' taps do; only Done divides it by weight.
                        float cal_sellingPrice = Float.parseFloat(spStr);
                        product.setSellingPrice(cal_sellingPrice);
                    }

                    sp.setText(spStr);
                }

                // MRP follows the same rule: a shown zero becomes product.getPrice(), any other
                // shown value is stored as the new price.
                if (marStr == null || Float.parseFloat(marStr) == 0) {
                    mrp.setText(product.getPrice().toString());
                } else {
                    product.setPrice(Float.parseFloat(marStr));
                    mrp.setText(marStr);
                }
            }
        });

        mrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With editMrpSp not "Y" this tap does nothing, so MRP cannot be selected or
                // changed.
                if (editMrpSp != null && editMrpSp.trim().equalsIgnoreCase("Y")) {

                    keyvalue = 201;
                    isRemove = true;
                    // Prefills from the product's stored price, which holds the last value saved
                    // by a reconcile step rather than any unsaved watcher output.
                    editText.setText(String.valueOf(product.getPrice()));
                    mrp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    mrp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    quantity_Heading.setTextColor(getResources().getColor(R.color.white));
                    sp_Heading.setTextColor(getResources().getColor(R.color.white));

                    quantity.setTextColor(getResources().getColor(R.color.black));
                    sp.setTextColor(getResources().getColor(R.color.black));
                    editText.addTextChangedListener(productInfoWatcher);

                    String spStr = sp.getText().toString();
                    String quntityStr = quantity.getText().toString();

                    // Reconciles selling price and quantity the same way the quantity tap
                    // reconciles prices.
                    if (spStr == null || Float.parseFloat(spStr) == 0) {
                        sp.setText(product.getSellingPrice().toString());
                    } else {
                        product.setSellingPrice(Float.parseFloat(spStr));
                        sp.setText(spStr);
                    }

                    // A zero quantity is shown again from needQuantity with three decimals; a
                    // nonzero one is stored into needQuantity, whatever kind of item it is.
                    if (quntityStr == null || Float.parseFloat(quntityStr) == 0) {
                        quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));
                    } else {
                        product.setNeedQuantity(Float.parseFloat(quntityStr));
                        quantity.setText(quntityStr);
                    }
                }
            }
        });

        sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gated by editMrpSp like the MRP tap; when selected, the entry starts from the
                // stored selling price.
                if (editMrpSp != null && editMrpSp.trim().equalsIgnoreCase("Y")) {

                    keyvalue = 301;
                    isRemove = true;
                    editText.setText(String.valueOf(product.getSellingPrice()));
                    sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    quantity_Heading.setTextColor(getResources().getColor(R.color.white));
                    mrp_Heading.setTextColor(getResources().getColor(R.color.white));

                    quantity.setTextColor(getResources().getColor(R.color.black));
                    mrp.setTextColor(getResources().getColor(R.color.black));
                    editText.addTextChangedListener(productInfoWatcher);

                    String mrpStr = mrp.getText().toString();
                    String quntityStr = quantity.getText().toString();

                    if (mrpStr == null || Float.parseFloat(mrpStr) == 0) {
                        mrp.setText(product.getPrice().toString());
                    } else {
                        product.setPrice(Float.parseFloat(mrpStr));
                        mrp.setText(mrpStr);
                    }

                    if (quntityStr == null || Float.parseFloat(quntityStr) == 0) {
                        quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));
                    } else {
                        product.setNeedQuantity(Float.parseFloat(quntityStr));
                        quantity.setText(quntityStr);
                    }
                }
            }
        });

        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Total is selectable only with editMrpSp "Y", like both prices.
                if (editMrpSp != null && editMrpSp.trim().equalsIgnoreCase("Y")) {

                    keyvalue = 401;
                    isRemove = true;
                    // Prefills the total with the same formula as the initial total line,
                    // formatted to two decimals, e.g. price 120, weight "2", need 0.5 gives
                    // "30.00".
                    if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                        editText.setText(String.format(Locale.US, "%.2f", product.getSellingPrice() / Float.parseFloat(product.getWeight()) * product.getNeedQuantity()));
                    } else {
                        editText.setText(String.format(Locale.US, "%.2f", ((product.getSellingPrice()) * product.getCount())));
                    }
                    total.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    // Selecting the total highlights it together with the selling-price heading,
                    // as the initial 401 selection does.
                    sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    quantity_Heading.setTextColor(getResources().getColor(R.color.white));
                    mrp_Heading.setTextColor(getResources().getColor(R.color.white));

                    quantity.setTextColor(getResources().getColor(R.color.black));
                    mrp.setTextColor(getResources().getColor(R.color.black));
                    sp.setTextColor(getResources().getColor(R.color.black));
                    editText.addTextChangedListener(productInfoWatcher);

                    // All three other fields are reconciled here, because a total edit is turned
                    // back into a quantity on Done using the stored prices.
                    String mrpStr = mrp.getText().toString();
                    String quntityStr = quantity.getText().toString();
                    String spStr = sp.getText().toString();

                    if (mrpStr == null || Float.parseFloat(mrpStr) == 0) {
                        mrp.setText(product.getPrice().toString());
                    } else {
                        product.setPrice(Float.parseFloat(mrpStr));
                        mrp.setText(mrpStr);
                    }

                    if (spStr == null || Float.parseFloat(spStr) == 0) {
                        sp.setText(product.getSellingPrice().toString());
                    } else {
                        product.setSellingPrice(Float.parseFloat(spStr));
                        sp.setText(spStr);
                    }

                    if (quntityStr == null || Float.parseFloat(quntityStr) == 0) {
                        quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));
                    } else {
                        product.setNeedQuantity(Float.parseFloat(quntityStr));
                        quantity.setText(quntityStr);
                    }
                }
            }
        });

        // Same as tapping the quantity value.
        quantity_Heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the value tap, this path stores the shown selling price for every item,
                // not only for measurable ones.
                keyvalue = 101;
                isRemove = true;
                editText.setText(quantityEntry());
                quantity.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                mrp_Heading.setTextColor(getResources().getColor(R.color.white));
                sp_Heading.setTextColor(getResources().getColor(R.color.white));

                sp.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                editText.addTextChangedListener(productInfoWatcher);

                String spStr = sp.getText().toString();
                String marStr = mrp.getText().toString();

                if (spStr == null || Float.parseFloat(spStr) == 0) {
                    sp.setText(product.getSellingPrice().toString());
                } else {
                    product.setSellingPrice(Float.parseFloat(spStr));
                    sp.setText(spStr);
                }

                if (marStr == null || Float.parseFloat(marStr) == 0) {
                    mrp.setText(product.getPrice().toString());
                } else {
                    product.setPrice(Float.parseFloat(marStr));
                    mrp.setText(marStr);
                }
            }
        });

        // Selects selling price exactly as the selling-price value tap does, including the
        // editMrpSp gate and the reconcile of MRP and quantity.
        sp_Heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editMrpSp != null && editMrpSp.trim().equalsIgnoreCase("Y")) {

                    keyvalue = 301;
                    isRemove = true;
                    editText.setText(String.valueOf(product.getSellingPrice()));
                    sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    quantity_Heading.setTextColor(getResources().getColor(R.color.white));
                    mrp_Heading.setTextColor(getResources().getColor(R.color.white));

                    quantity.setTextColor(getResources().getColor(R.color.black));
                    mrp.setTextColor(getResources().getColor(R.color.black));
                    editText.addTextChangedListener(productInfoWatcher);

                    String mrpStr = mrp.getText().toString();
                    String quntityStr = quantity.getText().toString();

                    if (mrpStr == null || Float.parseFloat(mrpStr) == 0) {
                        mrp.setText(product.getPrice().toString());
                    } else {
                        product.setPrice(Float.parseFloat(mrpStr));
                        mrp.setText(mrpStr);
                    }

                    if (quntityStr == null || Float.parseFloat(quntityStr) == 0) {
                        quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));
                    } else {
                        product.setNeedQuantity(Float.parseFloat(quntityStr));
                        quantity.setText(quntityStr);
                    }
                }
            }
        });


        // Selects MRP exactly as the MRP value tap does, including the editMrpSp gate and the
        // reconcile of selling price and quantity.
        mrp_Heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editMrpSp != null && editMrpSp.trim().equalsIgnoreCase("Y")) {
                    keyvalue = 201;
                    isRemove = true;
                    editText.setText(String.valueOf(product.getPrice()));
                    mrp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    mrp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                    quantity_Heading.setTextColor(getResources().getColor(R.color.white));
                    sp_Heading.setTextColor(getResources().getColor(R.color.white));

                    quantity.setTextColor(getResources().getColor(R.color.black));
                    sp.setTextColor(getResources().getColor(R.color.black));
                    editText.addTextChangedListener(productInfoWatcher);

                    String spStr = sp.getText().toString();
                    String quntityStr = quantity.getText().toString();

                    if (spStr == null || Float.parseFloat(spStr) == 0) {
                        sp.setText(product.getSellingPrice().toString());
                    } else {
                        product.setSellingPrice(Float.parseFloat(spStr));
                        sp.setText(spStr);
                    }

                    if (quntityStr == null || Float.parseFloat(quntityStr) == 0) {
                        quantity.setText(String.format(Locale.US, "%.3f", product.getNeedQuantity()));
                    } else {
                        product.setNeedQuantity(Float.parseFloat(quntityStr));
                        quantity.setText(quntityStr);
                    }
                }
            }
        });


        // Applies the initially requested field from the "Key" argument. This switch is not gated
        // by editMrpSp, so a caller can open the dialog on MRP, selling price or total even
        // without edit rights; an unknown key selects nothing and attaches no watcher.
        switch (keyvalue) {
            case 101:
                quantity.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));

                // For 101 the entry starts from quantityEntry; setText runs before the watcher is
                // attached, so the quantity line keeps its initial formatting.
                editText.setText(quantityEntry());

                editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.addTextChangedListener(productInfoWatcher);
                break;

            case 201:
                mrp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                mrp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.setText(Float.toString(product.getPrice()));
                editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.addTextChangedListener(productInfoWatcher);
                break;

            case 301:
                sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.setText(Float.toString(product.getSellingPrice()));
                editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.addTextChangedListener(productInfoWatcher);
                break;

            case 401:
                total.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                    // Prefilled through Float.toString rather than "%.2f", so the entry may read
                    // "30.0" while the total line reads "30.00".
                    editText.setText(Float.toString((product.getSellingPrice() / Float.parseFloat(product.getWeight())) * product.getNeedQuantity()));
                } else {
                    editText.setText(Float.toString(product.getSellingPrice() * product.getCount()));
                }
                editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                editText.addTextChangedListener(productInfoWatcher);
                break;
        }

        clear_Image_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry makes the watcher show zero in the selected field, and pressing
                // Done then reports a zero value.
                editText.setText("");
            }
        });

        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first press after a field is selected clears the prefilled text and drops
                // the flag, so later presses append.
                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                // Appends the digit to the current text, e.g. "12" becomes "120"; each setText
                // fires the watcher, which refreshes the selected field.
                editText.setText(editText.getText() + "0");
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {

                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "1");
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {

                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "2");
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "3");
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "4");
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "5");
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "6");
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "7");
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "8");
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                editText.setText(editText.getText() + "9");
            }
        });

        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRemove) {
                    editText.setText("");
                    isRemove = false;
                }
                // Allows one decimal point per entry; a second press only shows a toast and leaves
                // the text as it is.
                if (editText.getText().toString().contains(".")) {
                    Toast.makeText(getContext(), "PLEASE INSERT VALID NUMBER IN ONE NUMBER ONLY ONE DECIMAL POINT IS VALID AFTER A NUMBER", Toast.LENGTH_SHORT).show();

                } else if (editText.getText().toString().length() <= 0) {
                    // An empty entry becomes "0.", which parses as zero, so the selected field
                    // shows zero until a digit follows.
                    editText.setText("0.");
                } else {
                    editText.setText(editText.getText() + ".");
                }
            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Checks only the entry text. Empty or zero shows a toast and dismisses
                    // without calling onDone, so the host receives nothing.
                    if (editText.getText() == null || TextUtils.isEmpty(editText.getText()) || (Float.parseFloat((String.valueOf(editText.getText()))) == 0)) {
                        Toast.makeText(getContext(), "VALUE MUST BE GREATER THAN ZERO", Toast.LENGTH_SHORT).show();
                        getDialog().dismiss();
                    } else {

                        float changeMrp;
                        float changeSp;
                        float changeQty;
                        float changeTotal;

                        // Measurable items save prices per unit of weight: a shown selling price
                        // of 120 with weight "2" becomes 60. A weight string that is not a number
                        // ends up in the NumberFormatException handler.
                        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                            changeMrp = Float.parseFloat(mrp.getText().toString()) / Float.parseFloat(product.getWeight());
                            changeSp = Float.parseFloat(sp.getText().toString()) / Float.parseFloat(product.getWeight());
                            Log.v("CHANGESP", String.valueOf(changeSp));
                        } else {
                            changeMrp = Float.parseFloat(mrp.getText().toString());
                            changeSp = Float.parseFloat(sp.getText().toString());
                            Log.v("CHANGESP", String.valueOf(changeSp));
                        }

                        // Quantity and total come from the shown lines, which already hold any
                        // watcher output, so the value typed for the selected field is what gets
                        // saved.
                        changeQty = Float.parseFloat(quantity.getText().toString());
                        changeTotal = Float.parseFloat(total.getText().toString());

                        switch (keyvalue) {
                            case 101:

                                // This measurable test ignores case, unlike the exact "Y"
                                // comparisons elsewhere in the class.
                                if (!product.getMeasureUnit().equalsIgnoreCase("NA") && product.getIsMeasurable().equalsIgnoreCase("y")) {
                                    product.setNeedQuantity(changeQty);
                                    // Measurable items carry their amount in needQuantity with
                                    // count fixed at 1; counted items do the reverse, with
                                    // needQuantity fixed at 1.0.
                                    product.setCount(1);
                                } else {
                                    // The cast truncates, so a typed quantity of 2.9 saves a count
                                    // of 2.
                                    product.setCount((int) changeQty);
                                    product.setNeedQuantity(1.0F);
                                }

                                // Caps the selling price at MRP: MRP 100 with selling price 120
                                // saves 100 for both, while MRP 100 with 90 keeps 90. Equal values
                                // save MRP for both.
                                if (changeMrp > changeSp) {
                                    product.setSellingPrice(changeSp);
                                    product.setPrice(changeMrp);

                                } else {
                                    product.setSellingPrice(changeMrp);
                                    product.setPrice(changeMrp);

                                }
                                onClickListener.onDone(product);
                                break;

                            case 201:

                                // MRP and selling-price edits choose between needQuantity and
                                // count by the openStock flag, not by the measurable test used for
                                // quantity edits.
                                if (product.getOpenStock().equalsIgnoreCase("y")) {
                                    product.setNeedQuantity(changeQty);
                                    product.setCount(1);
                                } else {
                                    product.setCount((int) changeQty);
                                    product.setNeedQuantity(1.0F);
                                }

                                if (changeMrp > changeSp) {
                                    product.setSellingPrice(changeSp);
                                    product.setPrice(changeMrp);

                                } else {
                                    product.setSellingPrice(changeMrp);
                                    product.setPrice(changeMrp);

                                }
                                onClickListener.onDone(product);
                                break;

                            case 301:

                                // Same quantity split as the MRP case, driven by openStock.
                                if (product.getOpenStock().equalsIgnoreCase("y")) {
                                    product.setNeedQuantity(changeQty);
                                    product.setCount(1);
                                } else {
                                    product.setCount((int) changeQty);
                                    product.setNeedQuantity(1.0F);
                                }

                                if (changeMrp > changeSp) {
                                    product.setSellingPrice(changeSp);
                                    product.setPrice(changeMrp);

                                } else {
                                    product.setSellingPrice(changeMrp);
                                    product.setPrice(changeMrp);

                                }
                                onClickListener.onDone(product);
                                break;

                            case 401:
                                // The price cap runs before the total is converted, so the
                                // division below uses the capped selling price.
                                if (changeMrp > changeSp) {
                                    product.setSellingPrice(changeSp);
                                    product.setPrice(changeMrp);

                                } else {
                                    product.setSellingPrice(changeMrp);
                                    product.setPrice(changeMrp);

                                }

                                // Editing the total works back to the quantity. Counted items get
                                // count = total / selling price, truncated, so a total of 250 at
                                // 100 gives a count of 2. Measurable items get needQuantity =
                                // total / selling price, the price being already per unit of
                                // weight.
                                if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                                    Log.v("CHANGETOTAL", String.valueOf(product.getSellingPrice()));
                                    Log.v("CHANGETOTAL", product.getWeight());
                                    Log.v("CHANGETOTAL", String.valueOf(changeTotal / product.getSellingPrice()));
                                    Log.v("CHANGETOTAL", String.valueOf(changeTotal));
                                    product.setNeedQuantity(changeTotal / product.getSellingPrice());
                                    product.setCount(1);
                                } else {
                                    product.setCount((int) (changeTotal / product.getSellingPrice()));
                                    product.setNeedQuantity(1.0F);
                                }
                                onClickListener.onDone(product);
                                break;
                        }
                        // Dismisses after any keyvalue, including one that matched no case and
                        // saved nothing.
                        getDialog().dismiss();
                    }

                } catch (NumberFormatException ex) {
                    // Any parse failure, whether in a shown value or the weight, shows this toast
                    // and leaves the dialog open for correction.
                    Toast.makeText(getContext(), "PLEASE INSERT A VALID NUMBER", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Closing this way skips onDone, so nothing typed since the last Done reaches the host.
        dismissDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });

    }

    /** The quantity entry starts from needQuantity for measurable items and from count for others. */
    private String quantityEntry() {
        // For example, a counted item with count 3 prefills "3.0", and a measurable item with
        // needQuantity 0.25 prefills "0.25".
        return Float.toString(product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")
                ? product.getNeedQuantity() : product.getCount());
    }

    /**
     * One watcher instance serves every field; which line it updates is decided by keyvalue at the
     * moment the text changes, not when it was attached.
     */
    private TextWatcher productInfoWatcher = new TextWatcher() {

        // Last parsed value for each field; each is written and read within one onTextChanged
        // call.
        float changeQuantity = 0.0F;
        float changeMrp = 0.0F;
        float changeSp = 0.0F;
        float changeTotal = 0.0F;


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Text that is empty or just "." fails to parse and is shown as zero.
            switch (keyvalue) {
                case 101:
                    try {
                        changeQuantity = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException ex) {
                        changeQuantity = 0.0F;
                    }
                    // Quantity is reformatted to three decimals, e.g. typed "1.5" shows "1.500".
                    quantity.setText(String.format(Locale.US, "%.3f", changeQuantity));
                    break;

                case 201:
                    try {
                        changeMrp = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException ex) {
                        changeMrp = 0.0F;
                    }
                    // Prices and total are reformatted to two decimals, e.g. typed "12" shows
                    // "12.00".
                    mrp.setText(String.format(Locale.US, "%.2f", changeMrp));
                    break;

                case 301:
                    try {
                        changeSp = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException ex) {
                        changeSp = 0.0F;
                    }
                    sp.setText(String.format(Locale.US, "%.2f", changeSp));
                    break;

                case 401:
                    try {
                        changeTotal = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException ex) {
                        changeTotal = 0.0F;
                    }

                    // Done later divides this total by the selling price to obtain the quantity.
                    total.setText(String.format(Locale.US, "%.2f", changeTotal));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the default dialog; its look comes from the style set in onCreate.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Identity check, so only the fragment still held in INSTANCE clears it.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    /**
     * Always creates a new fragment and keeps it in the static INSTANCE until it is destroyed. key picks the initially
     * selected field (101, 201, 301 or 401), and editMrpSp "Y" unlocks editing of prices and
     * total.
     */
    public static MyPosMrpDialogFragment getInstance(Context context, PosProducts product, int key, String editMrpSp) {

        // Builds a new fragment on every call and replaces any earlier one in INSTANCE.
        INSTANCE = new MyPosMrpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("posProduct", product);
        bundle.putInt("Key", key);
        bundle.putString("editMrpSp", editMrpSp);
        INSTANCE.setArguments(bundle);
        return INSTANCE;

    }

    /**
     * Callback through which the edited product leaves the dialog; onDone is called only from Done
     * with a nonzero entry and a known keyvalue.
     */
    public interface OnClickListener {

        void onDone(PosProducts product);
    }

    OnClickListener onClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The hosting context must implement OnClickListener; any other host makes attach throw a
        // RuntimeException, so Done always has a receiver.
        if (context instanceof OnClickListener) {
            onClickListener = (OnClickListener) context;

        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

    private void setDialogPosition() {

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Anchors the window at the top-left so the x and y offsets below are measured from
            // that corner.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            // Places the dialog 160 dp below the top of the window.
            params.y = dpToPx(160);
            // The horizontal offset is the static widthOfLayout of BillingPosActivity, or that of
            // StoreBillingPosActivity when the first is zero, used as given.
            params.x = BillingPosActivity.widthOfLayout == 0 ? StoreBillingPosActivity.widthOfLayout : BillingPosActivity.widthOfLayout;
            window.setAttributes(params);
        }
    }

    /**
     * Converts dp to whole pixels with the display density, e.g. 160 dp at density 2.0 gives 320;
     * the cast drops any fraction.
     */
    private int dpToPx(int dp) {
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

}
