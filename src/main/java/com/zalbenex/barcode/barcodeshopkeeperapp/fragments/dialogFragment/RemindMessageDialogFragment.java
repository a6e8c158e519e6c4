/*
 * Shows a confirmation dialog with a payment-reminder text for a customer's credit balance, and
 * asks the host to send it. `getInstance` packs the amount, a credit flag and the customer's
 * mobile into the arguments. `onCreateView` reads them back, and `onViewCreated` builds the
 * message and wires the buttons. Sending depends on the user's reminder setting held in
 * `UserSessions`. The host must implement `RemindOnClickListener`.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class RemindMessageDialogFragment extends DialogFragment {
    ImageButton dismissImageButton;
    Button sendMessageButton;
    TextView remindMessage;
    static RemindMessageDialogFragment INSTANCE;
    RemindOnClickListener remindOnClickListener;
    UserSessions userSessions;
    String creditFlagMessage;
    String creditAmount;
    String flag;
    String customerMobile;

    public RemindMessageDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // The session is created here, before `onViewCreated` reads the shop name and reminder
        // setting from it.
        userSessions=new UserSessions(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remind_message_dialog_fragment, container);
        dismissImageButton=(ImageButton)view.findViewById(R.id.dismissremindmessageDialogView);
        sendMessageButton=(Button)view.findViewById(R.id.sendmessagebutton);
        remindMessage=(TextView)view.findViewById(R.id.remindmessage);
        if (getArguments() != null) {
            creditAmount = getArguments().getString("creditAmount");
            flag=getArguments().getString("flag");
            customerMobile=getArguments().getString("mobile");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag argument must be non-null here; "P" in any case yields "Extra Paid", and any
        // other value yields "Remaining".
        if(flag.equalsIgnoreCase("P")){
            creditFlagMessage="Extra Paid";
        }else{
            creditFlagMessage="Remaining";
        }
        // For an amount "250" with flag "P", the text reads "Please settle", the currency string,
        // "250 Extra Paid at", then the shop name and a full stop.
        remindMessage.setText("Please settle "+ getContext().getResources().getString(R.string.Rs)+" "+creditAmount+" "+creditFlagMessage+" at "+userSessions.getShopName()+".");
        sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is asked to send only when the stored reminder setting is "Y" in any
                // case; either way the dialog closes.
                if(userSessions.getReminderMessage().equalsIgnoreCase("Y")){
                    remindOnClickListener.reminderMessageContent(customerMobile);
                }
                dismiss();
            }
        });
        dismissImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity performs the sending, so it must implement the listener or attaching
        // throws.
        if(context instanceof RemindMessageDialogFragment.RemindOnClickListener ){
            remindOnClickListener=(RemindMessageDialogFragment.RemindOnClickListener)context;
        }else{
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }
    /**
     * Each call replaces the static `INSTANCE`; the arguments go under the keys `onCreateView`
     * reads.
     */
    public static RemindMessageDialogFragment getInstance(Context context, String creditAmount, String flag, String phoneNumber){
        INSTANCE=new RemindMessageDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("creditAmount",creditAmount);
        bundle.putString("flag",flag);
        bundle.putString("mobile",phoneNumber);
        INSTANCE.setArguments(bundle);
       return INSTANCE;
    }

    public interface RemindOnClickListener {
        void reminderMessageContent(String customerNumber);
    }
}
