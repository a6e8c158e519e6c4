/*
 * Lets the user edit one GRN record's quantity, MRP, selling price, purchase price and HSN number
 * with an on-screen keypad inside a dialog. The caller builds the dialog with getInstance, passing
 * the record and a key code that picks the field to edit first; onCreateView reads both back, and
 * onViewCreated fills the five display fields and wires the listeners. Keypad presses change a
 * single EditText, and productInfoWatcher mirrors each change into whichever display field
 * keyvalue currently selects. Tapping a display field switches keyvalue and copies the other
 * displays back into the record. Done parses the displays, checks the price order and passes the
 * changed record to the host activity's onDone.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

/**
 * The host context must implement OnClickListener; onAttach enforces this before any view is
 * built, so onClickListener is set by the time Done can be pressed.
 */
public class EditGrnDialogFragment extends DialogFragment {
    Dialog dialog;
    /**
     * True right after a field is selected; the first digit key then clears editText and sets this
     * false, so that press replaces the loaded value instead of extending it. Example: MRP 120 is
     * loaded, and pressing 5 then 0 gives 50, not 12050. The dot key neither reads nor resets this
     * flag.
     */
    boolean isRemove = true;
    private EditText editText;
    // Field being edited: 101 quantity, 201 MRP, 301 selling price, 401 GST, 501 purchase price, 601 HSN number
    private int keyvalue;
    /**
     * Value views and their headings; the selected pair is coloured colorPrimaryDark1 and the
     * others are set to black whenever a field is tapped.
     */
    private TextView quantity, mrp, sp, purchase_Price, hsnNumber, quantity_Heading, mrp_Heading, sp_Heading, purchasePrice_Heading, hsn_Heading;
    private ImageButton clear_Image_Button;
    private Button buttonDot, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonDone;

    /**
     * Record read from the arguments under "record"; the listeners write into it in place, and the
     * same object is passed to onDone.
     */
    private Record grnRecord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a Holo dialog theme without an action bar, so the dialog shows no title bar above
        // the keypad layout.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_grn_dialog_gragment, container);
        this.quantity_Heading = view.findViewById(R.id.quantity_haeding);
        this.mrp_Heading = view.findViewById(R.id.mrp_heading);
        this.sp_Heading = view.findViewById(R.id.sp_heading);
        this.purchasePrice_Heading = view.findViewById(R.id.purchaseprice_heading);
        this.hsn_Heading = view.findViewById(R.id.hsnnumber_heading);
        this.quantity = view.findViewById(R.id.quantity_change);
        this.mrp = view.findViewById(R.id.mrp_change);
        this.sp = view.findViewById(R.id.sp_change);
        this.purchase_Price = view.findViewById(R.id.purchaseprice_change);
        this.hsnNumber = view.findViewById(R.id.hsnnumber_change);
        this.editText = view.findViewById(R.id.editmrp);
        this.clear_Image_Button = view.findViewById(R.id.clear_image_button);
        this.button0 = view.findViewById(R.id.button0);
        this.button1 = view.findViewById(R.id.button1);
        this.button2 = view.findViewById(R.id.button2);
        this.button3 = view.findViewById(R.id.button3);
        this.button4 = view.findViewById(R.id.button4);
        this.button5 = view.findViewById(R.id.button5);
        this.button6 = view.findViewById(R.id.button6);
        this.button7 = view.findViewById(R.id.button7);
        this.button8 = view.findViewById(R.id.button8);
        this.button9 = view.findViewById(R.id.button9);
        this.buttonDot = view.findViewById(R.id.button_dot);
        this.buttonDone = view.findViewById(R.id.button_done);


        // Arguments are read here, after inflation, so grnRecord and keyvalue are already set when
        // onViewCreated fills the fields and runs the opening switch.
        if (getArguments() != null) {
            this.grnRecord = (Record) getArguments().getSerializable("record");
            this.keyvalue = getArguments().getInt("Key");
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Float.toString shows whole counts with a trailing ".0", for example 3 becomes "3.0"; the
        // later parseFloat calls accept that form.
        this.quantity.setText(Float.toString(this.grnRecord.getCount()));
        this.mrp.setText(this.grnRecord.getMrp());
        this.sp.setText(this.grnRecord.getSellingPrice());

        // Purchase price is displayed through toString of whatever getPurchasePrice returns, while
        // MRP, selling price and HSN are set as returned.
        this.purchase_Price.setText(this.grnRecord.getPurchasePrice().toString());
        this.hsnNumber.setText(this.grnRecord.getHsnNo());

        // Touching the entry box still moves the cursor, but the soft keyboard is hidden each
        // time, so text arrives only through the keypad buttons.
        this.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Passes the event to the view's own handler first, so focus and cursor placement
                // still work even though this listener consumes the event.
                view.onTouchEvent(motionEvent);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Returning true marks the touch as handled, so no other touch handling on this
                // view runs afterwards.
                return true;

            }
        });

        // Selecting quantity sets keyvalue to 101, loads the count into editText, highlights the
        // quantity pair, and copies the other displayed values back into the record.
        this.quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRemove = true;
                // keyvalue is changed before setText, so if productInfoWatcher is already
                // attached, the loaded text is mirrored into the quantity display rather than into
                // the previously selected field.
                keyvalue = 101;
                editText.setText(Float.toString(grnRecord.getCount()));
                quantity.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                mrp_Heading.setTextColor(getResources().getColor(R.color.black));
                sp_Heading.setTextColor(getResources().getColor(R.color.black));
                purchasePrice_Heading.setTextColor(getResources().getColor(R.color.black));
                sp.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                purchase_Price.setTextColor(getResources().getColor(R.color.black));
                hsnNumber.setTextColor(getResources().getColor(R.color.black));
                hsn_Heading.setTextColor(getResources().getColor(R.color.black));
                // Attaches productInfoWatcher so later keypad edits reach the quantity display.
                // The opening switch attaches it only when the key passed in matched one of its
                // cases.
                editText.addTextChangedListener(productInfoWatcher);
                // A non-empty HSN display is written to the record; an empty one is replaced by
                // the record's stored HSN.
                String hsnNumberstr =hsnNumber.getText().toString();
                if(hsnNumberstr!=null&&!TextUtils.isEmpty(hsnNumberstr)){
                    grnRecord.setHsnNo(hsnNumberstr);
                    hsnNumber.setText(hsnNumberstr);
                }else {
                    hsnNumber.setText(grnRecord.getHsnNo());
                }
                String spStr = sp.getText().toString();
                String quntityStr = quantity.getText().toString();
                String purchasePriceStr = purchase_Price.getText().toString();
                String mrpStr = mrp.getText().toString();

                // A displayed price that parses to a non-zero number is saved into the record;
                // zero restores the stored value to the display. Example: MRP was cleared and
                // shows "0.00", so tapping quantity resets the MRP display to the record's MRP.
                if (spStr != null && Float.parseFloat(spStr) != 0) {
                    grnRecord.setSellingPrice(spStr);
                    sp.setText(spStr);
                } else {
                    sp.setText(grnRecord.getSellingPrice());
                }
                if (mrpStr != null && Float.parseFloat(mrpStr) != 0) {
                    grnRecord.setMrp(mrpStr);
                    mrp.setText(mrpStr);
                } else {
                    mrp.setText(grnRecord.getMrp());
                }
                if (purchasePriceStr != null && Float.parseFloat(purchasePriceStr) != 0) {
                    grnRecord.setPurchasePrice(Float.parseFloat(purchasePriceStr));
                    purchase_Price.setText(purchasePriceStr);
                } else {
                    purchase_Price.setText(grnRecord.getPurchasePrice().toString());
                }
            }
        });


        // Selecting MRP sets keyvalue to 201 and loads the record's MRP. It then syncs HSN,
        // selling price, quantity and purchase price with the same non-zero rule as the quantity
        // handler.
        this.mrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRemove = true;
                keyvalue = 201;
                editText.setText(String.valueOf(grnRecord.getMrp()));
                mrp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                mrp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.black));
                sp_Heading.setTextColor(getResources().getColor(R.color.black));
                purchasePrice_Heading.setTextColor(getResources().getColor(R.color.black));
                quantity.setTextColor(getResources().getColor(R.color.black));
                sp.setTextColor(getResources().getColor(R.color.black));
                purchase_Price.setTextColor(getResources().getColor(R.color.black));
                hsnNumber.setTextColor(getResources().getColor(R.color.black));
                hsn_Heading.setTextColor(getResources().getColor(R.color.black));
                editText.addTextChangedListener(productInfoWatcher);
                String spStr = sp.getText().toString();
                String quntityStr = quantity.getText().toString();
                String purchasePriceStr = purchase_Price.getText().toString();
                String hsnNumberstr= hsnNumber.getText().toString();
                if(hsnNumberstr!=null&&!TextUtils.isEmpty(hsnNumberstr)){
                    grnRecord.setHsnNo(hsnNumberstr);
                    hsnNumber.setText(hsnNumberstr);
                }else {
                    hsnNumber.setText(grnRecord.getHsnNo());
                }
                // The quantity text is parsed once here; the same float is stored by setCount when
                // the non-zero check below passes.
                float quantityInteger = Float.parseFloat(quntityStr);
                if (spStr != null && Float.parseFloat(spStr) != 0) {
                    grnRecord.setSellingPrice(spStr);
                    sp.setText(spStr);
                } else {
                    sp.setText(grnRecord.getSellingPrice());
                }
                if (quntityStr != null && Float.parseFloat(quntityStr) != 0) {
                    grnRecord.setCount(quantityInteger);
                    quantity.setText(quntityStr);
                } else {
                    quantity.setText(String.valueOf(grnRecord.getCount()));
                }
                if (purchasePriceStr != null && Float.parseFloat(purchasePriceStr) != 0) {
                    grnRecord.setPurchasePrice(Float.parseFloat(purchasePriceStr));
                    purchase_Price.setText(purchasePriceStr);
                } else {
                    purchase_Price.setText(grnRecord.getPurchasePrice().toString());
                }
            }
        });

        // Selecting selling price sets keyvalue to 301 and loads the stored selling price. It then
        // syncs HSN, MRP, quantity and purchase price from their displays.
        this.sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyvalue = 301;
                isRemove = true;
                editText.setText(String.valueOf(grnRecord.getSellingPrice()));
                sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.black));
                mrp_Heading.setTextColor(getResources().getColor(R.color.black));
                hsn_Heading.setTextColor(getResources().getColor(R.color.black));
                hsnNumber.setTextColor(getResources().getColor(R.color.black));
                purchasePrice_Heading.setTextColor(getResources().getColor(R.color.black));
                quantity.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                purchase_Price.setTextColor(getResources().getColor(R.color.black));

                editText.addTextChangedListener(productInfoWatcher);
                String spStr = sp.getText().toString();
                String quntityStr = quantity.getText().toString();
                String purchasePriceStr = purchase_Price.getText().toString();
                String mrpStr = mrp.getText().toString();
                float quantityInteger = Float.parseFloat(quntityStr);
                String hsnNumberstr= hsnNumber.getText().toString();
                if(hsnNumberstr!=null&&!TextUtils.isEmpty(hsnNumberstr)){
                    grnRecord.setHsnNo(hsnNumberstr);
                    hsnNumber.setText(hsnNumberstr);
                }else {
                    hsnNumber.setText(grnRecord.getHsnNo());
                }

                if (mrpStr != null && Float.parseFloat(mrpStr) != 0) {
                    grnRecord.setMrp(mrpStr);
                    mrp.setText(mrpStr);
                } else {
                    mrp.setText(grnRecord.getMrp());
                }
                if (quntityStr != null && Float.parseFloat(quntityStr) != 0) {
                    grnRecord.setCount(quantityInteger);
                    quantity.setText(quntityStr);
                } else {
                    quantity.setText(String.valueOf(grnRecord.getCount()));
                }
                if (purchasePriceStr != null && Float.parseFloat(purchasePriceStr) != 0) {
                    grnRecord.setPurchasePrice(Float.parseFloat(purchasePriceStr));
                    purchase_Price.setText(purchasePriceStr);
                } else {
                    purchase_Price.setText(grnRecord.getPurchasePrice().toString());
                }
            }
        });

        // Selecting purchase price sets keyvalue to 501. Only HSN, quantity and MRP are copied
        // back here; the selling-price display is left as it is.
        this.purchase_Price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyvalue = 501;
                isRemove = true;
                editText.setText(String.valueOf(grnRecord.getPurchasePrice()));
                purchase_Price.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                purchasePrice_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.black));
                mrp_Heading.setTextColor(getResources().getColor(R.color.black));
                sp_Heading.setTextColor(getResources().getColor(R.color.black));
                quantity.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                sp.setTextColor(getResources().getColor(R.color.black));
                hsn_Heading.setTextColor(getResources().getColor(R.color.black));
                hsnNumber.setTextColor(getResources().getColor(R.color.black));
                editText.addTextChangedListener(productInfoWatcher);
                String spStr = sp.getText().toString();
                String quntityStr = quantity.getText().toString();
                String purchasePriceStr = purchase_Price.getText().toString();
                String mrpStr = mrp.getText().toString();
                String hsnNumberstr= hsnNumber.getText().toString();
                if(hsnNumberstr!=null&&!TextUtils.isEmpty(hsnNumberstr)){
                    grnRecord.setHsnNo(hsnNumberstr);
                    hsnNumber.setText(hsnNumberstr);
                }else {
                    hsnNumber.setText(grnRecord.getHsnNo());
                }
                float quantityInteger = Float.parseFloat(quntityStr);
                if (quntityStr != null && Float.parseFloat(quntityStr) != 0) {
                    grnRecord.setCount(quantityInteger);
                    quantity.setText(quntityStr);
                } else {
                    quantity.setText(String.valueOf(grnRecord.getCount()));
                }
                if (mrpStr != null && Float.parseFloat(mrpStr) != 0) {
                    grnRecord.setMrp(mrpStr);
                    mrp.setText(mrpStr);
                } else {
                    mrp.setText(grnRecord.getMrp());
                }
            }
        });

        // Selecting HSN sets keyvalue to 601 and loads the stored HSN. It then syncs quantity, MRP
        // and purchase price; the HSN display itself is not copied to the record here.
        this.hsnNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyvalue = 601;
                isRemove = true;
                editText.setText(String.valueOf(grnRecord.getHsnNo()));
                hsnNumber.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                hsn_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                quantity_Heading.setTextColor(getResources().getColor(R.color.black));
                mrp_Heading.setTextColor(getResources().getColor(R.color.black));
                sp_Heading.setTextColor(getResources().getColor(R.color.black));
                quantity.setTextColor(getResources().getColor(R.color.black));
                mrp.setTextColor(getResources().getColor(R.color.black));
                sp.setTextColor(getResources().getColor(R.color.black));
                purchasePrice_Heading.setTextColor(getResources().getColor(R.color.black));
                purchase_Price.setTextColor(getResources().getColor(R.color.black));
                editText.addTextChangedListener(productInfoWatcher);
                String purchasePriceStr = purchase_Price.getText().toString();
                String quntityStr = quantity.getText().toString();
                String mrpStr = mrp.getText().toString();
                float quantityInteger = Float.parseFloat(quntityStr);
                if (quntityStr != null && Float.parseFloat(quntityStr) != 0) {
                    grnRecord.setCount(quantityInteger);
                    quantity.setText(quntityStr);
                } else {
                    quantity.setText(String.valueOf(grnRecord.getCount()));
                }
                if (mrpStr != null && Float.parseFloat(mrpStr) != 0) {
                    grnRecord.setMrp(mrpStr);
                    mrp.setText(mrpStr);
                } else {
                    mrp.setText(grnRecord.getMrp());
                }
                if (purchasePriceStr != null && Float.parseFloat(purchasePriceStr) != 0) {
                    grnRecord.setPurchasePrice(Float.parseFloat(purchasePriceStr));
                    purchase_Price.setText(purchasePriceStr);
                } else {
                    purchase_Price.setText(grnRecord.getPurchasePrice().toString());
                }
            }
        });


        // Applies the opening key from the arguments: it highlights that field, loads its value
        // into editText, and only then attaches the watcher, so this first load does not reformat
        // the display field.
        switch (keyvalue) {
            case 101:
                this.quantity.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.quantity_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setText(Float.toString(grnRecord.getCount()));
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
            case 201:
                this.mrp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.mrp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setText(grnRecord.getMrp());
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
            case 301:
                this.sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.sp_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setText(grnRecord.getSellingPrice());
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
            // Key 401 only logs the record's GST and colours editText; no display field or heading
            // is highlighted and editText is not filled.
            case 401:
                Log.v("GRN_GST = ", grnRecord.getGst() + "");
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
            case 501:
                this.purchase_Price.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.purchasePrice_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                // Purchase price is loaded with two decimals, for example 80 becomes "80.00",
                // unlike the click handler, which uses String.valueOf.
                this.editText.setText(String.format("%.2f", this.grnRecord.getPurchasePrice()));
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
            case 601:
                this.hsnNumber.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.hsn_Heading.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setTextColor(getResources().getColor(R.color.colorPrimaryDark1));
                this.editText.setText(grnRecord.getHsnNo());
                this.editText.addTextChangedListener(productInfoWatcher);
                break;
        }
        this.clear_Image_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box makes the watcher's parse fail, so the selected display shows
                // zero, for example "0.00" for a price.
                editText.setText("");
            }
        });
        // Each digit key follows one pattern: clear the box if isRemove is set, then append its
        // digit. Each setText replaces the whole text and fires the watcher once for that change.
        this.button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                // Concatenating the Editable with the digit builds a new String from the current
                // text, so the digit always lands at the end, whatever the cursor position.
                editText.setText(editText.getText() + "0");
            }
        });
        this.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "1");
            }
        });
        this.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "2");
            }
        });
        this.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "3");
            }
        });
        this.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "4");
            }
        });
        this.button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "5");
            }
        });
        this.button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "6");
            }
        });
        this.button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "7");
            }
        });
        this.button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "8");
            }
        });
        this.button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRemove == true) {
                    editText.setText("");
                    isRemove = !isRemove;
                }
                editText.setText(editText.getText() + "9");
            }
        });

        // A decimal point is appended only when the box is non-empty and has no point yet;
        // otherwise a toast is shown and the text stays as it is.
        this.buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!editText.getText().toString().contains(".") && editText.getText().toString().length() > 0) {
                    editText.setText(editText.getText() + ".");
                } else {
                    Toast.makeText(getContext(), "PLEASE INSERT VALID NUMBER IN ONE NUMBER ONLY ONE DECIMAL POINT IS VALID AFTER A NUMBER", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Done commits the edit: it parses all displayed values, writes quantity and HSN directly,
        // passes the prices through the three checks, then calls onDone and closes the dialog.
        this.buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a toast and keeps the dialog open, without parsing anything.
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText())) {
                    float changeMrp;
                    float changeSp;
                    float changeQty;
                    float changePurchasePrice;
                    String change_Hsn_Number;
                    try {
                        // A box that parses to zero shows a toast and dismisses the dialog without
                        // calling onDone. Record changes already made by the field-tap handlers
                        // remain on the object.
                        if (editText.getText() != null && !TextUtils.isEmpty(editText.getText()) && Float.parseFloat(String.valueOf(editText.getText())) != 0.0f) {
                            changeMrp = Float.parseFloat(mrp.getText().toString());
                            changeSp = Float.parseFloat(sp.getText().toString());
                            changeQty = Float.parseFloat(quantity.getText().toString());
                            changePurchasePrice = Float.parseFloat(purchase_Price.getText().toString());
                            change_Hsn_Number =hsnNumber.getText().toString();
                        } else {
                            Toast.makeText(getContext(), "VALUE MUST BE GREATER THAN ZERO", Toast.LENGTH_SHORT).show();
                            getDialog().dismiss();
                            return;
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "PLEASE INSERT A VALID NUMBER", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }

                    // Quantity and HSN are written without any range check, unlike the prices
                    // below.
                    grnRecord.setCount(changeQty);
                    grnRecord.setHsnNo(change_Hsn_Number);

                    // Each check compares the values parsed from the displays, not the record's
                    // values, so the order of these three calls does not change which prices pass.
                    onMrp(changeMrp, changeSp, changePurchasePrice);
                    onSellingPrince(changeSp, changeMrp, changePurchasePrice);
                    onPurchasePrice(changeSp, changePurchasePrice);
                    // onDone receives the same record instance that was passed in, now carrying
                    // the accepted changes.
                    onClickListener.onDone(grnRecord);
                    getDialog().dismiss();
                } else {
                    Toast.makeText(getContext(), "THIS IS NOT EMPTY OR ZERO", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Mirrors editText into the display chosen by keyvalue on every change; beforeTextChanged and
     * afterTextChanged do nothing.
     */
    private TextWatcher productInfoWatcher = new TextWatcher() {
        // These fields keep the last parsed value for each key between calls, but only the
        // matching case reads or writes its own field.
        float changeQuantity = 0, changeMrp = 0, changeSp = 0, changeGst = 0, changePurchsePrice = 0;
        String changeHsnNumber="0";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The key is read at each change, so switching fields only requires updating keyvalue
            // before the next setText.
            switch (keyvalue) {
                case 101:
                    try {
                        changeQuantity = Float.parseFloat(s.toString());

                    } catch (NumberFormatException e) {
                        // Empty or partial input that fails to parse becomes 0, so the quantity
                        // display shows "0.0".
                        changeQuantity = 0;
                    }
                    quantity.setText(String.valueOf(changeQuantity));
                    break;
                case 201:
                    try {
                        changeMrp = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        changeMrp = 0;
                    }
                    // Prices are shown with two decimals; typing 12.5 shows "12.50" in the MRP
                    // display.
                    mrp.setText(String.format("%.2f", changeMrp));
                    break;
                case 301:
                    try {
                        changeSp = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        changeSp = 0;
                    }
                    sp.setText(String.format("%.2f", changeSp));
                    break;
                // GST input is parsed and stored in changeGst, but no view is updated for this
                // key.
                case 401:
                    try {
                        changeGst = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        changeGst = 0;
                    }
                    break;
                case 501:
                    try {
                        changePurchsePrice = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        changePurchsePrice = 0;
                    }
                    purchase_Price.setText(String.format("%.2f", changePurchsePrice));
                    break;
                case 601:
                    try {
                        // HSN text is copied as typed, with no parsing, so a leading zero stays.
                        changeHsnNumber = s.toString();
                    } catch (NumberFormatException e) {
                        changeHsnNumber = "0";
                    }
                    hsnNumber.setText(changeHsnNumber);
                    break;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Builds a new dialog, stores it in INSTANCE, and bundles the record under "record" and the
     * starting key under "Key". onCreateView reads both keys back with those exact names.
     */
    public static EditGrnDialogFragment getInstance(Context context, Record record, int key) {
        INSTANCE = new EditGrnDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", record);
        bundle.putInt("Key", key);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    /**
     * Holds the dialog most recently built by getInstance; each call replaces it.
     */
    static EditGrnDialogFragment INSTANCE;

    public EditGrnDialogFragment() {
        super();
    }

    OnClickListener onClickListener;


    /**
     * Fails fast with a RuntimeException when the host context does not implement OnClickListener,
     * so Done never runs without a receiver.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnClickListener) {
            onClickListener = (OnClickListener) context;
        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

    /**
     * Implemented by the host activity to receive the edited record when Done succeeds.
     */
    public interface OnClickListener {
        public void onDone(Record record);

    }


    /**
     * Sets the purchase price from a line total by removing GST, and also sets primaryPP and a
     * discount of "0".
     */
    private void onTotal(int changeQty, float changeTotal) {
        int quantity = changeQty;
        float totalvalue = changeTotal;
        // Unit price divided by (1 + GST/100). Example: total 1180, quantity 10, GST 18 gives 118
        // * 100 / 118 = 100. GST is truncated by intValue, and the division is in float, so a
        // quantity of 0 gives Infinity, or NaN for a total of 0.
        float purchagePrice = (totalvalue / quantity) * 100 / (grnRecord.getGst().intValue() + 100);
        grnRecord.setPurchasePrice(purchagePrice);
        grnRecord.setPrimaryPP(purchagePrice);
        grnRecord.setDiscount("0");
    }

    /**
     * Accepts a selling price that is at most the MRP and above the purchase price, stored as
     * String.valueOf, for example 90 becomes "90.0". Below the purchase price it shows a toast;
     * above the MRP, or equal to the purchase price, it changes nothing silently.
     */
    private void onSellingPrince(float changeSp, float changeMrp, float changePurchasePrice) {
        if(changeSp<=changeMrp&&changeSp>changePurchasePrice){
            grnRecord.setSellingPrice(String.valueOf(changeSp));
        }else if(changeSp<changePurchasePrice){
            Toast.makeText(getContext(),"Selling Price Should be greater than Purchase Price",Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * Accepts a purchase price strictly below the selling price. A higher one shows a toast, and
     * an equal one changes nothing.
     */
    private void onPurchasePrice(float changeSp, float changePurchasePrice) {
        if(changePurchasePrice<changeSp){
            grnRecord.setPurchasePrice(changePurchasePrice);
        }else if(changePurchasePrice>changeSp){
            Toast.makeText(getContext(),"Selling Price Should be greater than Purchase Price",Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * Accepts an MRP that is at least the selling price and above the purchase price. Example: MRP
     * 100, selling price 90, purchase price 80 stores "100.0". An MRP below the selling price
     * shows a toast, and the record keeps any MRP already copied into it when a field was tapped.
     */
    private void onMrp(float changeMrp, float changeSp, float changePurchasePrice) {
        if(changeMrp>=changeSp&&changeMrp>changePurchasePrice){
            grnRecord.setMrp(String.valueOf(changeMrp));
        }else if(changeMrp<changeSp){
            Toast.makeText(getContext(),"MRP Should be greater than Selling Price",Toast.LENGTH_SHORT).show();
            return;
        }else {
            // Reached when the MRP is at least the selling price but not above the purchase price;
            // the stored MRP is written back unchanged.
            grnRecord.setMrp(grnRecord.getMrp());
        }

    }


}
