/*
 * Each bind reads the record at its position from the static list and sets the switch.
 * getItemCount returns 0 while that list is null, so bind only runs once the list exists. Changes
 * go to the host through onPayModeClickListener as a position plus 1 or 0; the adapter never
 * changes the record itself.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PaymentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

/**
 * One row per payment mode of the static PaymentMode.paymodeOptionArray, read when bound (the
 * host creates this adapter before it assigns the list). The switch shows flag 1 as on; toggling
 * it reports the row and its new flag to the host.
 */
public class PaymentModesAdapter extends RecyclerView.Adapter<PaymentModesAdapter.ViewHolder> {
    Context context;
    onPayModeClickListener listener;

    public interface onPayModeClickListener {
        /**
         * flag is 1 for on and 0 for off.
         */
        void onPayMode(int position, int flag);
    }

    public PaymentModesAdapter(Context context, onPayModeClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_mode_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PaymentModeRecord record = PaymentMode.paymodeOptionArray.get(position);
        // The listener is cleared before setChecked, so restoring a recycled row's state does not
        // report a change to the host.
        holder.modeSwitch.setOnCheckedChangeListener(null);
        holder.modeSwitch.setText(record.getPaymentMode());
        // Any flag other than 1 shows as off.
        holder.modeSwitch.setChecked(record.getFlag() == 1);
        holder.modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is read at click time, so the host gets the row's current
                // position even if rows moved after binding.
                listener.onPayMode(holder.getAdapterPosition(), isChecked ? 1 : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PaymentMode.paymodeOptionArray == null) return 0;
        return PaymentMode.paymodeOptionArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SwitchCompat modeSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            modeSwitch = itemView.findViewById(R.id.paymodeswitch);
        }
    }
}
