/*
 * Shows the products that share one name as a selectable list with name, price, optional
 * struck-through original price and optional per-unit weight. Selection goes out through
 * MultipleProductFragment.OnListFragmentInteractionListener, either on a row tap or at once during
 * binding when a record's isActive is null. onBindViewHolder writes its formatted strings into
 * adapter-level fields and reuses them for each row. Those fields hold only the last bound row's
 * text.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.MultipleProductFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record;

import java.util.ArrayList;

public class MyProductSameNameRecyclerViewAdapter extends RecyclerView.Adapter<MyProductSameNameRecyclerViewAdapter.ViewHolder> {

    /**
     * Final and never null-checked, so the constructor must receive a non-null list; getItemCount
     * reads its size directly.
     */
    private final ArrayList<Record> arrayList;
    private final MultipleProductFragment.OnListFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * Scratch strings overwritten on every bind; they are not per-row state.
     */
    String measurableUnitStr;
    String originalPriceStr;
    String sellingPriceStr;
    String nameProdeuctStr;


    public MyProductSameNameRecyclerViewAdapter(Context context, ArrayList<Record> productlist, MultipleProductFragment.OnListFragmentInteractionListener listener) {
        arrayList = productlist;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = arrayList.get(position);
        nameProdeuctStr = arrayList.get(position).getProductName();
        holder.id_name.setText(nameProdeuctStr);

        // A record with a null isActive is reported to the listener as soon as it is bound, with
        // no tap needed. Each rebind of that row reports it again.
        if(holder.mItem.getIsActive()==null)
            mListener.onListFragmentInteraction(holder.mItem);

        // The original price is hidden only when isActive is set and the discount is exactly "0".
        // A null isActive, or any other discount such as "10", shows the price.
        if(holder.mItem.getIsActive()!=null && holder.mItem.getDiscount().equals("0"))
            holder.content_price.setVisibility(View.GONE);
        else
        {
            holder.content_price.setVisibility(View.VISIBLE);
            originalPriceStr  = mContext.getString(R.string.Rs) +" "+arrayList.get(position).getPrice();
            holder.content_price.setText(originalPriceStr);
            // OR-ing in the strike-through flag keeps the view's other paint flags while marking
            // the base price as superseded.
            holder.content_price.setPaintFlags(holder.content_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The unit label appears only when isActive is set and the unit is not "NA", compared
        // without regard to case.
        if(holder.mItem.getIsActive()!=null && !holder.mItem.getMeasureUnit().equalsIgnoreCase("NA"))
        {
            holder.measurableUnit.setVisibility(View.VISIBLE);

            // Unit codes match without regard to case: "K" prints Kg, "L" prints L, "GM" prints
            // GM, "M" prints M, and any other code prints unit. A unit "k" with weight "2" gives
            // "/ 2 Kg".
            if(holder.mItem.getMeasureUnit().equalsIgnoreCase("K"))
            {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " Kg";
                holder.measurableUnit.setText(measurableUnitStr);

            }
            else if(holder.mItem.getMeasureUnit().equalsIgnoreCase("L"))
            {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " L";
                holder.measurableUnit.setText(measurableUnitStr);
            }
            else if(holder.mItem.getMeasureUnit().equalsIgnoreCase("GM"))
            {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " GM";
                holder.measurableUnit.setText(measurableUnitStr);
            }
            else if(holder.mItem.getMeasureUnit().equalsIgnoreCase("M"))
            {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " M";
                holder.measurableUnit.setText(measurableUnitStr);
            }
            else
            {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " unit";
                holder.measurableUnit.setText(measurableUnitStr);
            }
        }
        else
        {
            holder.measurableUnit.setVisibility(View.GONE);
        }

        // The selling price is always shown, prefixed by the R.string.Rs resource and a space. A
        // selling price of "45" gives that prefix followed by " 45".
        sellingPriceStr  = mContext.getString(R.string.Rs) +" "+arrayList.get(position).getSellingPrice();
        holder.sellingPriceView.setText(sellingPriceStr);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads holder.mItem when the click happens, so a recycled holder reports the
                // record it currently shows.
                Log.v("ProdcutPrice=",holder.mItem.getSellingPrice());

                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null guard here, unlike the other adapters.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView id_name;
        public final TextView content_price;
        public final TextView sellingPriceView;
        public final TextView measurableUnit;
        /**
         * Set on every bind, so it holds the record this holder currently displays; the click
         * handler relies on that.
         */
        public Record mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            id_name = view.findViewById(R.id.id_name);
            content_price = view.findViewById(R.id.content_price);
            sellingPriceView = view.findViewById(R.id.sellingPriceView);
            measurableUnit = view.findViewById(R.id.measurableUnit);
        }

        @Override
        public String toString() {
            // Adds the displayed original-price text to the default holder description.
            return super.toString() + " '" + content_price.getText() + "'";
        }
    }
}
