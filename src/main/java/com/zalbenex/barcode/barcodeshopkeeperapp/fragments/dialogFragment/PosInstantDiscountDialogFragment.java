/*
 * Lets the cashier type an instant discount and choose amount or percent, then passes it to the
 * host's OnClickListener. onCreateView only finds the views; onViewCreated wires cancel and done.
 * Done checks that the text is a number before calling onDoneInstant and closing. onAttach
 * requires the host to implement OnClickListener, so the callback is set before the buttons can be
 * pressed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * Asks for an instant discount, as an amount or as a percentage. The host gets the number as
 * typed, with a trailing "%" in percentage mode, and checks it against the subtotal.
 */
public class PosInstantDiscountDialogFragment extends DialogFragment {

    /**
     * Holds the fragment last returned by getInstance; each call replaces it.
     */
    static PosInstantDiscountDialogFragment INSTANCE;
    private EditText discountView;
    /**
     * Only this button's state is read; when it is unchecked, the value is taken as an amount.
     */
    private RadioButton percentRadio;
    private Button done_button, cancel_button;
    OnClickListener onClickListener;

    public PosInstantDiscountDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.pos_instant_discount_dialog_fragment, container, false);
        discountView = (EditText) itemView.findViewById(R.id.instant_discount_value);
        percentRadio = (RadioButton) itemView.findViewById(R.id.instant_discount_percent);
        done_button = (Button) itemView.findViewById(R.id.instant_discount_done);
        cancel_button = (Button) itemView.findViewById(R.id.instant_discount_cancel);
        return itemView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancel_button.setOnClickListener(v -> dismiss());
        done_button.setOnClickListener(v -> {
            String value = String.valueOf(discountView.getText()).trim();
            // The hosts parse the value without a guard, so only a number is passed on.
            try {
                // The parsed number is thrown away and only the typed text is sent. For example
                // "10" goes out as "10", or as "10%" in percent mode, while "" or "ten" shows a
                // toast and keeps the dialog open.
                Float.parseFloat(value);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Enter a valid discount", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any number that Float accepts, including a negative one, is passed on; range checks
            // belong to the host.
            onClickListener.onDoneInstant(percentRadio.isChecked() ? value + "%" : value);
            dismiss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnClickListener)) {
            throw new RuntimeException("OnClickListener not implemented in context");
        }
        onClickListener = (OnClickListener) context;
    }

    public static PosInstantDiscountDialogFragment getInstance(Context context) {
        INSTANCE = new PosInstantDiscountDialogFragment();
        return INSTANCE;
    }

    public interface OnClickListener {
        void onDoneInstant(String instantDiscount);
    }
}
