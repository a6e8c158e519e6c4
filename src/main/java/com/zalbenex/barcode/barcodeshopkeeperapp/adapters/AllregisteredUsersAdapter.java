/*
 * Shows a list of registered users passed to the constructor, one row each with name, mobile,
 * discount amount and creation date. The stored timestamp is parsed with an English-locale pattern
 * and rewritten as weekday, day, short month and two-digit year, dropping the time.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AllregisteredUsersAdapter extends RecyclerView.Adapter<AllregisteredUsersAdapter.MyViewHolder> {

    /**
     * The input pattern is pinned to Locale.ENGLISH so parsing does not depend on the device
     * language; targetFormat has no locale, so weekday and month names follow the device default.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("EEE, d MMM yy");
    ArrayList<Record> recordArrayList;
    Context mContext;

    public AllregisteredUsersAdapter(Context mContext, ArrayList<Record> recordArrayList) {
        this.recordArrayList = recordArrayList;
        this.mContext = mContext;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView userNameView, phonenumberView, dicountGiven, dateTime;

        public MyViewHolder(View view) {
            super(view);
            userNameView = view.findViewById(R.id.userNameView);
            phonenumberView = view.findViewById(R.id.phonenumberView);
            dicountGiven = view.findViewById(R.id.dicountGiven);
            dateTime = view.findViewById(R.id.dateTime);
        }
    }

    @Override
    public AllregisteredUsersAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.register_user_view, viewGroup, false);
        AllregisteredUsersAdapter.MyViewHolder itemHolder = new AllregisteredUsersAdapter.MyViewHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(AllregisteredUsersAdapter.MyViewHolder myViewHolder, int i) {

        Record aboutUser = recordArrayList.get(i);
        // On a ParseException the date view is cleared.
        try {
            Log.v("CreatedTime1:", "" + aboutUser.getCreatedTime());
            // A value that does not match yyyy-MM-dd HH:mm:ss from its start throws ParseException
            // and reaches the catch.
            Date CreatedTime = originalFormat.parse(aboutUser.getCreatedTime());
            Log.v("CreatedTime:", "" + CreatedTime);
            String formattedDate = targetFormat.format(CreatedTime);
            Log.v("formattedDate:", "" + formattedDate);
            myViewHolder.dateTime.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            myViewHolder.dateTime.setText("");
        }
        // The amount is shown after the R.string.Rs text and one space; name and mobile are set as
        // given.
        myViewHolder.userNameView.setText(aboutUser.getName());
        //Getting  MobileNumber
        myViewHolder.phonenumberView.setText(aboutUser.getMobile());
        //dicountGiven
        myViewHolder.dicountGiven.setText(mContext.getString(R.string.Rs) + " " + aboutUser.getAmount());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return recordArrayList.size();
    }
}
