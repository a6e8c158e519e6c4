/*
 * Shows one of two fixed alerts, chosen by the "typeAlert" argument: a message-service reminder or
 * a notice that home delivery is off. getInstance stores the type in the arguments bundle.
 * onCreateView binds the views and reads the type back, and onViewCreated picks the heading and
 * HTML message and wires the close button.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class HomeDeliveryAlertDialogFragment extends DialogFragment {

    //Last instance created by getInstance
    static HomeDeliveryAlertDialogFragment INSTANCE;
    ImageButton dismissImageButton;
    TextView homeDeliveryAlertMessageTextView;
    TextView alertHeadingTextView;
    String message;
    String typeAlert;

    public HomeDeliveryAlertDialogFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_delivery_alert_fragment, container);
        dismissImageButton = view.findViewById(R.id.dismisshomedeliveryalertDialogView);
        homeDeliveryAlertMessageTextView =view.findViewById(R.id.homedeliveryalertmessage);
        alertHeadingTextView=view.findViewById(R.id.alertHeading);
        // Without arguments typeAlert stays null, which later selects the home delivery alert.
        if(getArguments()!=null){
            typeAlert=getArguments().getString("typeAlert");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The match ignores case, so "REMINDERMESSAGE" also picks the reminder, while null or any
        // other value falls through to the home delivery alert.
        if(typeAlert!=null && typeAlert.equalsIgnoreCase("reminderMessage")){
            message = "<font color=#000000>Your Message service is not activated to activate, please contact us on - </font><font color=#03a9f3>+91-0000000000</font> <font color=#000000>or</font> <font color=#03a9f3>admin@shop.example</font> ";
            alertHeadingTextView.setText("Reminder Alert");
        }else{
            alertHeadingTextView.setText("Home Delivery Alert");
            message = "<font color=#000000>Your Home Delivery service is turned off, to start accepting Online Orders, please reach out to us on - </font><font color=#03a9f3>+91-0000000000</font> <font color=#000000>or</font> <font color=#03a9f3>admin@shop.example</font> ";
        }
        // Html.fromHtml turns the font tags into colored text spans, so the contact details appear
        // in a different color from the surrounding black text.
        homeDeliveryAlertMessageTextView.setText(Html.fromHtml(message));
        dismissImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * The type is kept in the arguments bundle, so the same alert is shown again if the framework
     * recreates the fragment.
     */
    public static HomeDeliveryAlertDialogFragment getInstance(Context context,String type_Alert) {
        INSTANCE = new HomeDeliveryAlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeAlert",type_Alert);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

}
