/*
 * Feeds a spinner with staff roles. A placeholder role with id -2 and name "undefined" is put
 * ahead of the roles passed in, so position 0 is the placeholder and position n is the caller's
 * entry n-1. Each row shows the role name with its first letter capitalized.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Role;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CustomeSpinnerAdapter extends BaseAdapter {
    Context context;
    int flags[];
    LayoutInflater inflter;

    ArrayList<Role> roleArrayList;

    UserSessions session;


    public CustomeSpinnerAdapter(Context applicationContext,ArrayList<Role> roleArrayList) {
        this.context = applicationContext;

        this.flags = flags;

        this.roleArrayList=new ArrayList<Role>();

        session = new UserSessions(context);

        Log.v("IS_Added", "FALSE");
        // Placeholder entry shown first, followed by the given roles
        Role role =new Role(-2,"-1","undefined","undefined");
        this.roleArrayList.add(role);
        Log.v("IS_Added", "True");
        // Copies the given roles into this adapter's own list, so later changes to the caller's
        // list do not reach the spinner.
        this.roleArrayList.addAll(roleArrayList);

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return roleArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so a selection has to be resolved by its position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return roleArrayList.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call and ignores the recycled view that is passed in.
        view = inflter.inflate(R.layout.custom_spinner_items, null);

        TextView names = (TextView) view.findViewById(R.id.textView);
        // StringUtils.capitalize uppercases only the first character, so "manager" becomes
        // "Manager" and a null name stays null.
        String chars = StringUtils.capitalize(roleArrayList.get(i).getRoleName());
        names.setText(chars);
        return view;
    }
}
