/*
 * Shows one order's settlement figures in a dialog that cannot be cancelled. getInstance stores
 * the OrderDetail as a Serializable argument under the key "object". onCreateView inflates the
 * layout, binds the views and reads that argument back. onViewCreated, which runs after it,
 * formats each amount into its TextView and wires the dismiss button. The static INSTANCE field
 * points at the fragment most recently built by getInstance and is cleared when that same fragment
 * is destroyed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderDetail;

public class OrderSettlementDialogfragment extends DialogFragment {
    private ImageButton dismissImageButton;
    private TextView orderIdTextView;
    private TextView paymentModeTextView;
    private TextView paidAmountTextView;
    private TextView discountTextView;
    private TextView otherTextView;
    private TextView otherRemarkTextView;
    private TextView commissinRsTextView;
    private TextView commissinPercentTextView;
    private TextView venderPaymentTextView;
    private TextView settledTextView;
    private TextView timeTextView;
    /**
     * Read from the arguments in onCreateView and used in onViewCreated; the lifecycle order means
     * it is set before any text is written.
     */
    OrderDetail orderDetail;

    /**
     * Overwritten by every getInstance call; onDestroy resets it to null only when the destroyed
     * fragment is still the one it points to, so destroying an older dialog leaves a newer
     * reference in place.
     */
    public static OrderSettlementDialogfragment INSTANCE;

    /**
     * An empty public constructor lets the framework recreate the fragment, so data arrives
     * through arguments rather than constructor parameters.
     */
    public OrderSettlementDialogfragment() {

    }

    /**
     * The context parameter is not used; the order travels in the argument Bundle, which the
     * framework restores when it recreates the fragment, where a plain field would be lost.
     */
    public static OrderSettlementDialogfragment getInstance(Context context, OrderDetail orderDetail) {
        INSTANCE = new OrderSettlementDialogfragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", orderDetail);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a Holo dialog theme without an action bar; it is set in onCreate so it is in
        // place before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_settlement_dialog_fragment, container);
        orderIdTextView = view.findViewById(R.id.orderidordersettlementfragment);
        paymentModeTextView = view.findViewById(R.id.paymentmodeordersettlementfragment);
        paidAmountTextView = view.findViewById(R.id.paidamountordersettlementfragment);
        discountTextView = view.findViewById(R.id.discountordersettlementfragment);
        otherTextView = view.findViewById(R.id.otherordersettlementfragment);
        otherRemarkTextView = view.findViewById(R.id.otherremarkordersettlementfragment);
        commissinRsTextView = view.findViewById(R.id.commissionrsordersettlementfragment);
        commissinPercentTextView = view.findViewById(R.id.commissionpercentordersettlementfragment);
        venderPaymentTextView = view.findViewById(R.id.venderpaymentordersettlementfragment);
        settledTextView = view.findViewById(R.id.settledordersettlementfragment);
        timeTextView = view.findViewById(R.id.timeordersettlementfragment);
        dismissImageButton = view.findViewById(R.id.dismissordersettlement);
        // With no arguments set, orderDetail keeps whatever value it already had.
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("object");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        orderIdTextView.setText(orderDetail.getOrderId());
        paymentModeTextView.setText(orderDetail.getPaymentMod());
        otherRemarkTextView.setText(orderDetail.getOtherRemark());
        // A zero amount shows as the Rs string plus " 0"; any other amount uses two decimals in
        // the default locale, so paid 12.5 becomes the Rs string followed by " 12.50". The same
        // pattern repeats for discount, other, commission and vendor payment.
        if (orderDetail.getPaid() == 0)
        paidAmountTextView.setText(getResources().getString(R.string.Rs) + " 0");
        else
        paidAmountTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", orderDetail.getPaid()));
        if (orderDetail.getDiscount() == 0)
        discountTextView.setText(getResources().getString(R.string.Rs) + " 0");
        else
        discountTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",orderDetail.getDiscount()));
        if (orderDetail.getOther() == 0)
        otherTextView.setText(getResources().getString(R.string.Rs) + " 0");
        else
        otherTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",orderDetail.getOther()));
        if (orderDetail.getCommission() == 0)
        commissinRsTextView.setText(getResources().getString(R.string.Rs) + " 0");
        else
        commissinRsTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",orderDetail.getCommission()));
        // The percentage puts its sign after the number, so 0 gives "0 %" and 7.5 gives "7.50 %".
        if (orderDetail.getCommissionPercentage() == 0)
        commissinPercentTextView.setText("0 %");
        else
        commissinPercentTextView.setText(String.format("%.2f",orderDetail.getCommissionPercentage()) + " %");
        if (orderDetail.getVendorPayment() == 0)
        venderPaymentTextView.setText(getResources().getString(R.string.Rs) + " 0");
        else
        venderPaymentTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",orderDetail.getVendorPayment()));
        // The settled value and creation time are shown as returned, with no formatting.
        settledTextView.setText(orderDetail.getSettled());
        timeTextView.setText(orderDetail.getCreated());

        // This button is the in-dialog way to close it, because onCreateDialog turns off both
        // outside-touch and back-press cancelling.
        dismissImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with setCancelable(false), this keeps the dialog open until dismiss is called,
        // so a stray tap cannot close the settlement view.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

}
