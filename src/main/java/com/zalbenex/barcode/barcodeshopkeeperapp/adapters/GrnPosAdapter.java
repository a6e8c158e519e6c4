/*
 * Shows the products of a GRN (goods received note) as a numbered list and works out each row's
 * taxable value and total from the row's Record. The host passes a GrnOnItemClickListener to the
 * constructor and calls setData to supply the list. Until setData is called the list is null and
 * getItemCount reports zero rows. Each bind wires the row's cells to listener callbacks that hand
 * back the row's Record, most with a code naming the field. The more-info button instead opens
 * PosAddGrnProductDialogFragment itself, passing the Record in its arguments.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddGrnProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.ArrayList;
import java.util.List;

public class GrnPosAdapter extends RecyclerView.Adapter<GrnPosAdapter.MyViewHolder> {
    Context mContext;
    GrnOnItemClickListener grnOnItemClickListener;

    /**
     * The six GST rates as strings, in ascending order; setListnerForUpdate copies them into
     * gstArrayList.
     */
    String[] gstArray = {"0", "3", "5", "12", "18", "28"};
    ArrayList<String> gstArrayList = new ArrayList<>();

    PosAddGrnProductDialogFragment.OnAddGrnProductClickListener listnerForUpdate;
    /**
     * The list is held by reference from setData, not copied, so the caller's later changes to it
     * show up on the next bind.
     */
    List<Record> grnProductList;

    public GrnPosAdapter(Context mContext, GrnOnItemClickListener grnOnItemClickListener) {
        this.mContext = mContext;
        this.grnOnItemClickListener = grnOnItemClickListener;
    }

    /**
     * Stores the dialog's update listener and appends each rate from gstArray to gstArrayList.
     */
    public void setListnerForUpdate(PosAddGrnProductDialogFragment.OnAddGrnProductClickListener listnerForUpdate) {
        this.listnerForUpdate = listnerForUpdate;
        for (String gst : gstArray) {
            gstArrayList.add(gst);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_pos_recycler_view, parent, false);
        final MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Record record = grnProductList.get(position);

        // Numbers rows in reverse: with 5 records, position 0 shows 5 and position 4 shows 1.
        holder.serialNumber.setText(Integer.toString(grnProductList.size() - position));

        holder.grn_product_name.setText(record.getProductName());
        // The %.2f format uses the device's default locale, so the decimal separator can differ
        // between devices.
        holder.grn_Pp.setText(String.format("%.2f", record.getPurchasePrice()));
        holder.grn_Quantity.setText(String.valueOf(record.getCount()));

        holder.grnHsn.setText(record.getHsnNo());
        holder.grn_Gst.setText(String.valueOf(record.getGst()));
        holder.grn_Mrp.setText(record.getMrp());
        holder.grn_Sp.setText(record.getSellingPrice());

        Log.v("ChildPosition=", "" + record.getChildPosition() + " product name=" + record.getProductName() + " currentPosition=" + position);

        // childPosition must be null or an integer string; Integer.parseInt throws
        // NumberFormatException otherwise. Only a value above zero shows "Remove Offer".
        if (record.getChildPosition() != null && Integer.parseInt(record.getChildPosition()) > 0) {
            holder.freeProductButton.setText("Remove Offer");
        } else {
            holder.freeProductButton.setText("Add Offer");
        }

        holder.freeProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("CheckedListener", "productName =" + record.getProductName() + " childPosition" + record.getChildPosition());
                // The button only reports the Record; adding or removing the offer is left to the
                // listener.
                grnOnItemClickListener.onAddFreeProductClick(record);
            }
        });

        // Taxable value before discount is quantity times purchase price, e.g. count 2 at 50.0
        // gives 100.0.
        float taxable = (record.getCount() * record.getPurchasePrice());

        // A discount ending in "%" is a percentage of the taxable value; any other non-empty
        // discount is a flat amount. With taxable 100.0, "10%" leaves 90.0 and "5" leaves 95.0.
        if (record.getDiscount() != null && !TextUtils.isEmpty(record.getDiscount())) {
            int gst = record.getGst();
            float f = ((gst * taxable) / 100) + taxable;

            String discount = record.getDiscount();
            //Contains check
            if (discount.contains("%")) {
                // Only the "%" sign is removed, so the rest must parse as a float or
                // Float.parseFloat throws.
                String parts = discount.replace("%", "");
                Log.v("FINAL_AMOUNT", "contains(\"%\")=");
                float instantDiscount = Float.parseFloat(parts);
                float finalDiscount = Float.valueOf("" + (taxable * instantDiscount / 100));
                float finalTaxable = taxable - finalDiscount;
                taxable = finalTaxable;
            } else if (!TextUtils.isEmpty(discount)) {
                float instantDiscount = Float.parseFloat(discount);
                float finalTaxable = taxable - instantDiscount;
                taxable = finalTaxable;
            }
        }
        // GST and cess are charged on the taxable value after the discount. With taxable 90.0, GST
        // 18 and cess "0", GST is 16.2 and the total is 106.20.
        int gst = record.getGst();
        String cess = record.getCess();
        float gstPercent = ((gst * taxable) / 100);
        // cess must be a numeric string: Float.parseFloat throws NullPointerException on null and
        // NumberFormatException on text such as an empty string.
        float cesspercent = ((Float.parseFloat(cess) * taxable) / 100);
        float total = gstPercent + cesspercent + taxable;
        holder.grnTotal.setText(String.format("%.2f", total));

        holder.grntaxablevalue.setText(String.format("%.2f", taxable));
        holder.more_Info.setOnClickListener(view ->
        {
            // Opening the dialog casts mContext to AppCompatActivity, so the adapter must be built
            // with such an activity as its context.
            PosAddGrnProductDialogFragment posAddGrnProductDialogFragment = PosAddGrnProductDialogFragment.getInstance(mContext, "");
            FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            // The dialog receives the row's Record under the key "updateGrnProduct".
            bundle.putSerializable("updateGrnProduct", record);
            posAddGrnProductDialogFragment.setArguments(bundle);
            posAddGrnProductDialogFragment.show(fragmentTransaction, "dialog");
        });
        holder.product_name_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnNameClick(record);
            }
        });
        holder.grn_Quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The codes 101, 201, 301, 401, 501 and 601 passed with the edit callbacks tell
                // the listener which field was tapped: quantity, MRP, selling price, GST, purchase
                // price and HSN.
                grnOnItemClickListener.onEditGrnQuantityClick(record, 101);
            }
        });

        holder.grn_Mrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnMrpClick(record, 201);
            }
        });

        holder.grn_Sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnSellingPriceClick(record, 301);
            }
        });


        holder.grn_Gst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnGstClick(record, 401);
            }
        });
        holder.grn_Pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnPurchasePriceClick(record, 501);
            }
        });
        holder.grnHsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onEditGrnHsnNoClick(record, 601);
            }
        });
        // This second listener on grn_Gst replaces the one set above, so a tap on the GST cell
        // calls onGstSelected, not onEditGrnGstClick.
        holder.grn_Gst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grnOnItemClickListener.onGstSelected(record);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (grnProductList != null) {
            return grnProductList.size();
        }
        return 0;
    }

    /**
     * Replaces the list and redraws every row; passing null empties the list view.
     */
    public void setData(ArrayList<Record> grnproductArrayList) {
        this.grnProductList = grnproductArrayList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        TextView grn_product_name, grn_Pp, grn_Quantity, grnHsn, grn_Gst, grn_Mrp, grn_Sp, grnTotal, grntaxablevalue, serialNumber;
        LinearLayout billingitemlayout;
        LinearLayout product_name_heading;
        Button more_Info;
        ImageView edit_imageView;
        Spinner gstSpinner;
        Button freeProductButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            billingitemlayout = (LinearLayout) itemView.findViewById(R.id.billingitemparentlayout);
            product_name_heading = (LinearLayout) itemView.findViewById(R.id.product_name_heading);
            grn_product_name = (TextView) itemView.findViewById(R.id.grn_product_name);
            grn_Quantity = (TextView) itemView.findViewById(R.id.grn_quantity_count);
            grnHsn = (TextView) itemView.findViewById(R.id.grn_hsn_no);
            grn_Gst = (TextView) itemView.findViewById(R.id.show_grn_gst);
            grn_Mrp = (TextView) itemView.findViewById(R.id.show_grn_mrp);
            grn_Sp = (TextView) itemView.findViewById(R.id.show_grn_sp);
            grn_Pp = (TextView) itemView.findViewById(R.id.show_grn_pp);
            grnTotal = (TextView) itemView.findViewById(R.id.show_grn_total);
            grntaxablevalue = (TextView) itemView.findViewById(R.id.show_grn_taxablevalue);

            more_Info = (Button) itemView.findViewById(R.id.grn_more_info_button);
            serialNumber = (TextView) itemView.findViewById(R.id.serialnumber);
            freeProductButton = (Button) itemView.findViewById(R.id.addfreeProduct);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads the Record stored on the button as a tag under R.id.parentProduct; a missing
            // tag gives null and a NullPointerException on the next line.
            Record product = (Record) buttonView.getTag(R.id.parentProduct);
            Log.v("ClickedPosition", product.getProductName() + " " + product.getChildPosition() + " isChecked=" + isChecked);
        }
    }

    /**
     * Callbacks the host implements to edit a row's fields or toggle its free-product offer; each
     * one gets the row's Record.
     */
    public interface GrnOnItemClickListener {
        void onEditGrnMrpClick(Record updateGrnProduct, int type);

        void onEditGrnNameClick(Record record);

        void onEditGrnGstClick(Record updateGrnProduct, int code);

        void onEditGrnSellingPriceClick(Record updateGrnProduct, int code);

        void onEditGrnQuantityClick(Record updateGrnProduct, int code);

        void onEditGrnHsnNoClick(Record record, int code);

        void onEditGrnPurchasePriceClick(Record updateGrnProduct, int code);

        void onGstSelected(Record record);

        void onAddFreeProductClick(Record record);

    }
}
