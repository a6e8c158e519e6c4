/*
 * Lists the products added to a goods-received note, showing each one's prices, HSN and GST and
 * working out its taxable value and total after discount, GST and cess. The list arrives only
 * through setData; until then getItemCount reports zero. Tapping a row's more-info button opens
 * PosAddPrnProductDialogFragment with that product for editing, and tapping the name heading hands
 * the product to PrnOnItemClickListener for removal.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddPrnProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.ArrayList;
import java.util.List;

public class PrnPosAdapter extends RecyclerView.Adapter<PrnPosAdapter.MyViewHolder> {
    List<Distributor> prnProductList;
    Context mContext;
    PrnOnItemClickListener prnOnItemClickListener;
    PosAddPrnProductDialogFragment.OnAddPrnProductClickListener listnerForUpdate;
    /**
     * GST rate choices copied into gstArrayList by setListnerForUpdate; each call of that method
     * appends all four again.
     */
    String[] gstArray = new String[]{"5", "12", "18", "28"};
    ArrayList<String> gstArrayList = new ArrayList<>();

    //set context and item click listener
    public PrnPosAdapter(Context mContext, PrnOnItemClickListener prnOnItemClickListener) {
        this.mContext = mContext;
        this.prnOnItemClickListener = prnOnItemClickListener;
    }

    //set listener to add product in grn
    public void setListnerForUpdate(PosAddPrnProductDialogFragment.OnAddPrnProductClickListener listnerForUpdate) {
        this.listnerForUpdate = listnerForUpdate;

        for (int i = 0; i < gstArray.length; i++) {
            gstArrayList.add(gstArray[i]);
        }
    }

    //     inflating grn pos recycler view
    @Override
    public PrnPosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_pos_recycler_view, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //Bind data from the modelclass
    @Override

    public void onBindViewHolder(PrnPosAdapter.MyViewHolder holder, final int position) {
        final Distributor distributor = prnProductList.get(position);
        // Numbers rows in reverse, so the first row shows the list size: with five products,
        // position 0 shows 5 and position 4 shows 1.
        holder.serialNumber.setText(Integer.toString(prnProductList.size() - (position)));
        holder.grn_product_name.setText(distributor.getProductName());
        holder.grn_Pp.setText(String.format("%.2f", distributor.getPurchasePrice()));
        holder.grn_Quantity.setText(distributor.getCount().toString());
        holder.grnHsn.setText(distributor.getHsnNo());
        holder.grn_Gst.setText(String.valueOf(distributor.getGst()));
        holder.grn_Mrp.setText(distributor.getMrp());
        holder.grn_Sp.setText(distributor.getSellingPrice());

        // Taxable value starts as quantity times purchase price and then loses any discount; GST
        // and cess are both charged on the discounted amount.
        float taxable = distributor.getCount() * distributor.getPurchasePrice();
        if (distributor.getDiscount() != null &&
                !TextUtils.isEmpty(distributor.getDiscount())) {
            int gst = distributor.getGst();
            float totalAmountWithGst = (taxable * gst) / 100 + taxable;
            String discount = distributor.getDiscount();
            // A discount containing % is a percentage of the taxable value, anything else a flat
            // amount; quantity 2 at 50.00 gives 100, so "10%" leaves 90 and "15" leaves 85. Either
            // form must parse as a float once % is removed, or parseFloat throws
            // NumberFormatException.
            if (discount.contains("%")) {
                String percent = discount.replace("%", "");
                Log.v("FINAL_AMOUNT", "contains(\"%\")=");
                float discount_value = Float.parseFloat(percent);
                float discount_calculate = Float.valueOf(taxable * discount_value / 100 + "");

                taxable = taxable - discount_calculate;
            } else {
                if (!TextUtils.isEmpty(discount)) {
                    float discount_value = Float.parseFloat(discount);
                    taxable = taxable - discount_value;
                }
            }

        }
        int gst = distributor.getGst();
        String cess = distributor.getCess();
        Log.v("Cess No=", cess + "");
        // With taxable 90, GST 18 and cess "1", GST adds 16.20 and cess 0.90 for a total of
        // 107.10. A null cess makes parseFloat throw NullPointerException and non-numeric text
        // NumberFormatException.
        float gstPercent = (taxable * gst) / 100;
        float cesspercent = (taxable * Float.parseFloat(cess)) / 100;
        float total = gstPercent + cesspercent + taxable;

        // Both values use two decimals in the default locale's number format.
        holder.grnTotal.setText(String.format("%.2f", total));
        holder.grntaxablevalue.setText(String.format("%.2f", taxable));

        holder.more_Info.setOnClickListener(v -> {
            PosAddPrnProductDialogFragment dialogFragment = PosAddPrnProductDialogFragment.getInstance(mContext, "");
            // The context must be an AppCompatActivity, since the dialog is shown through its
            // support fragment manager; any other context makes this cast throw
            // ClassCastException.
            FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Bundle args = new Bundle();
            // The dialog receives the product under the key "updateGrnProduct".
            args.putSerializable("updateGrnProduct", distributor);
            dialogFragment.setArguments(args);
            dialogFragment.show(ft, "dialog");
        });

        holder.product_name_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the listener; this adapter's rows change only when setData is
                // called again.
                prnOnItemClickListener.deleteCartPrnProduct(distributor);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (prnProductList != null) {
            return prnProductList.size();
        }
        return 0;
    }


    public void setData(ArrayList<Distributor> prnproductArrayList) {
        prnProductList = prnproductArrayList;
        notifyDataSetChanged();
    }

    //Create ViewHolder Class and inistallize the xml data
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView grn_product_name, grn_Quantity, grnHsn, grn_Gst, grn_Mrp, grn_Sp, grn_Pp, grnTotal, grntaxablevalue, serialNumber;
        ImageView edit_imageView;
        Button more_Info;
        LinearLayout billingitemlayout;
        LinearLayout product_name_heading;
        Spinner gstSpinner;

        public MyViewHolder(View itemView) {
            super(itemView);
            billingitemlayout = itemView.findViewById(R.id.billingitemparentlayout);
            product_name_heading = itemView.findViewById(R.id.product_name_heading);
            grn_product_name = itemView.findViewById(R.id.grn_product_name);

            grn_Quantity = itemView.findViewById(R.id.grn_quantity_count);
            grnHsn = itemView.findViewById(R.id.grn_hsn_no);
            grn_Gst = itemView.findViewById(R.id.show_grn_gst);
            grn_Mrp = itemView.findViewById(R.id.show_grn_mrp);
            grn_Sp = itemView.findViewById(R.id.show_grn_sp);
            grn_Pp = itemView.findViewById(R.id.show_grn_pp);
            grnTotal = itemView.findViewById(R.id.show_grn_total);
            grntaxablevalue = itemView.findViewById(R.id.show_grn_taxablevalue);
            more_Info = itemView.findViewById(R.id.grn_more_info_button);

            serialNumber = itemView.findViewById(R.id.serialnumber);
        }
    }

    //onclickListener used to handle item click in activity and used to delete product from grn
    public interface PrnOnItemClickListener {
        void deleteCartPrnProduct(Distributor distributor);
    }
}
