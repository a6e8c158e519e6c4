/*
 * Shows a checkbox for the order-history date filter, starting from the saved setting in
 * UserSessions. Any change to the box is reported to the caller's onDone with the new state, and
 * the dialog then closes. The saved setting is not written here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class OrderHistoryDate extends DialogFragment {
    private ImageButton dismissDialog;
    CheckBox checkBox;
    Context context;
    UserSessions userSessions;
    OnClickListener onClickListener;
    boolean orderHistoryDate = false;

    // For the fragment manager's re-creation, after which the dialog has no listener and closes.
    public OrderHistoryDate() {
    }

    public OrderHistoryDate(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // Session settings are read here, so they are ready before onViewCreated sets the
        // checkbox.
        userSessions = new UserSessions(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_date_fragment, container);
        checkBox = view.findViewById(R.id.orderdatecheckbox);
        dismissDialog = view.findViewById(R.id.dismissorderdateDialogView);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fragment rebuilt without its listener closes at once.
        if (onClickListener == null) {
            dismiss();
            return;
        }

        // The box is set before the change listener is attached, so the initial state does not
        // trigger onDone.
        if (userSessions.getOrderHistoryDate()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The box already holds state b, so setChecked makes no change and does not call
                // this listener again.
                if (b) {

                    checkBox.setChecked(true);
                } else {

                    checkBox.setChecked(false);
                }
                // Every toggle both reports the new state and closes the dialog.
                onClickListener.onDone(b);
                dismiss();
            }
        });
        dismissDialog.setOnClickListener(v -> dismiss());
    }

    public interface OnClickListener {
        void onDone(boolean isFilter);
    }

}
