/*
 * Shows suppliers by name and mobile number and narrows them with a text search. It holds the
 * displayed list and a separate copy of all suppliers; filter rebuilds the displayed list from
 * that copy, and setData replaces both. A tapped row is reported to OnSupplierClickListener as its
 * position, which getItemAt turns back into the Record from the current, possibly filtered, list.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//Showing the list of suppliers
public class PrnSupplierPosAdapter extends RecyclerView.Adapter<PrnSupplierPosAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<Record> suppliersListAdapter;
    /**
     * Full set that filter searches; filter never changes it, so a later search can bring rows
     * back.
     */
    private ArrayList<Record> allSuppliers;
    OnSupplierClickListener clickListener;

    public PrnSupplierPosAdapter(Context mContext, OnSupplierClickListener clickListener, List<Record> suppliersListAdapter) {
        this.mContext = mContext;
        // The caller must pass an ArrayList, or this cast throws ClassCastException. The list is
        // held, not copied, so filter changes the caller's list too.
        this.suppliersListAdapter = (ArrayList<Record>) suppliersListAdapter;
        this.allSuppliers = suppliersListAdapter != null ? new ArrayList<>(suppliersListAdapter) : new ArrayList<Record>();
        this.clickListener = clickListener;
    }

    @Override
    public PrnSupplierPosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suppliers_recycler_view, parent, false);
        MyViewHolder myViewHolder = new PrnSupplierPosAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(PrnSupplierPosAdapter.MyViewHolder holder, final int position) {
        final Record record = suppliersListAdapter.get(position);
        holder.suppliersName.setText(record.getName());
        holder.suppliersMobile.setText(record.getMobile());

        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                clickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (suppliersListAdapter != null) {
            return suppliersListAdapter.size();

        }
        return 0;
    }

    //Create ViewHolder Class and inistallize the xml data
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView suppliersName, suppliersMobile;
        LinearLayout itemParentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemParentLayout = itemView.findViewById(R.id.suppliersParentLayout);
            suppliersName = itemView.findViewById(R.id.search_suppliers_name);
            suppliersMobile = itemView.findViewById(R.id.search_suppliers_mobile);
        }
    }

    // Filter refills the suppliers list with those whose name or mobile contains the text
    public void filter(String charText) {
        // Matching ignores case under the default locale and keeps a supplier whose name or mobile
        // contains the text, so "ra" keeps "Ravi"; a null name or mobile simply fails to match.
        // Empty text matches nothing, so the displayed list becomes empty rather than showing
        // every supplier.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the displayed list in place, so a list passed in by the caller is emptied and
        // refilled as well.
        suppliersListAdapter.clear();
        for (Record record : allSuppliers) {
            if (!charText.isEmpty()
                    && ((record.getName() != null && record.getName().toLowerCase(Locale.getDefault()).contains(charText))
                    || (record.getMobile() != null && record.getMobile().toLowerCase(Locale.getDefault()).contains(charText)))) {
                suppliersListAdapter.add(record);
            }
        }
        notifyDataSetChanged();
    }
    //set data from activity to adapter
    public void setData(ArrayList<Record> suppliers_List) {
        // The displayed list is held as given while the full set is a fresh copy, so filtering
        // later edits the passed list but never the full set.
        this.suppliersListAdapter = suppliers_List;
        allSuppliers = new ArrayList<>(suppliers_List);
        notifyDataSetChanged();
    }
    //  listener to open respected supplier
    public interface OnSupplierClickListener {
        //click on supplier to choose supplier
        void onClick(int position);
    }

    public Record getItemAt(int position) {

        // Looks up the displayed list, so positions refer to the filtered rows.
        return suppliersListAdapter.get(position);
    }
}
