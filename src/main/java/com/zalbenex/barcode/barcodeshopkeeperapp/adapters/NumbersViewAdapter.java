package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShivamImportExcel.NumbersView;

import java.util.ArrayList;

/**
 * Passes resource id 0 to ArrayAdapter because getView inflates custom_list_view itself. The
 * default getView is never used.
 */
public class NumbersViewAdapter extends ArrayAdapter<NumbersView>
{

    /**
     *
     * @param context        of the app
     * @param arrayList   is the list of objects to be displayed in the list
     */

    public NumbersViewAdapter(Context context, ArrayList<NumbersView> arrayList){
        super(context, 0, arrayList);
    }

    /**
     * Provides a view for an AdapterView (ListView, GridView, etc.)
     *
     * @param position    The position in the list of data that should be displayed.
     * @param convertView The recycled view to populate.
     * @param parent      The parent ViewGroup that is used for inflation.
     * @return The View for the position in the list.
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View currentItemView = convertView;

        // A recycled row is reused, and a new one is inflated only when none is given. Inflating
        // with attachToRoot false lets the ListView add the row itself.
        if(currentItemView == null)
        {
            currentItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_list_view, parent, false);
        }

        // The item at this position must not be null, because its getters are called directly.
        NumbersView currentNumber = getItem(position);

        TextView textView1 = currentItemView.findViewById(R.id.textView1);
        LinearLayout back = currentItemView.findViewById(R.id.linearbackground);
        textView1.setText(currentNumber.getNumberInDigit());

        TextView textView2 = currentItemView.findViewById(R.id.textView2);
        textView2.setText(currentNumber.getNumbersInText());

        TextView textView3 = currentItemView.findViewById(R.id.textView3);
        textView3.setText(currentNumber.getNumbersInText2());
        System.out.println("updatev "+ currentNumber.getUpdated());
        // An updated value of exactly 1 paints the row green, and any other value paints it red.
        // Because one colour is always set, a recycled row never keeps its old background.
        if (currentNumber.getUpdated()==1){
            back.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rightgreen));
        } else {
            back.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wrongred));
        }

        return currentItemView;
    }

}
