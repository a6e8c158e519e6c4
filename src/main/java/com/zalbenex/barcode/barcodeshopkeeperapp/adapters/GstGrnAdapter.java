/*
 * Each tap paints the tapped cell at once and passes its rate string to the GstClickListner given
 * to the constructor. The rate list is filled once in the constructor and never changes, so
 * getItemCount is always 6.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

import java.util.ArrayList;

/**
 * Offers the fixed GST rates 0, 3, 5, 12, 18 and 28 as tappable cells and highlights the one equal
 * to selectedGst.
 */
public class GstGrnAdapter extends RecyclerView.Adapter<GstGrnAdapter.MyViewHolder> {
    ArrayList<String> gstString = new ArrayList<>();
    Context mContext;
    GstClickListner gstClickListener;
    /**
     * Rate to highlight when a cell is bound; a value not in the list leaves every cell white.
     */
    int selectedGst = 0;

    public GstGrnAdapter(GstClickListner gstClickListener, Context mContext, int selectedGst) {
        this.gstClickListener = gstClickListener;
        this.mContext = mContext;
        this.selectedGst = selectedGst;
        gstString.add("0");
        gstString.add("3");
        gstString.add("5");
        gstString.add("12");
        gstString.add("18");
        gstString.add("28");
    }

    public interface GstClickListner {
        void onItemgstItemClick(String gst);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gst_recyclerview_items, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.grn_Gst.setText(gstString.get(position));

        // Parses the cell's text to an int before comparing it with selectedGst.
        if (Integer.valueOf(gstString.get(position)) == selectedGst)
            holder.grn_Gst.setBackgroundColor(mContext.getResources().getColor(R.color.zebraDark));
        else
            holder.grn_Gst.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        holder.grn_Gst.setOnClickListener(v ->
        {
            // Only the tapped cell is repainted; a cell highlighted earlier stays dark until it is
            // bound again.
            holder.grn_Gst.setBackgroundColor(mContext.getResources().getColor(R.color.zebraDark));
            // Sends the rate as a string such as "18", read from the position captured when the
            // cell was bound.
            gstClickListener.onItemgstItemClick(gstString.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return gstString.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView grn_Gst;

        public MyViewHolder(View itemView) {
            super(itemView);
            grn_Gst = (TextView) itemView.findViewById(R.id.gstPercentageView);

        }
    }
}
