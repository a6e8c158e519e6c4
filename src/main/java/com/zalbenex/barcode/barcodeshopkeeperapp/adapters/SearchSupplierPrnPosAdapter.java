/*
 * Shows supplier search results as rows of name and mobile, and reports a tapped row's position to
 * OnPrnSupplierClickListener. Two lists work together. suppliersListAdapter is the caller's list,
 * which is shown and changed in place. allSuppliers is a private copy of the full set that filter
 * draws matches from. setData refills the shown list and then takes a new snapshot of it, so a
 * later filter searches the new data.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchSupplierPrnPosAdapter extends RecyclerView.Adapter<SearchSupplierPrnPosAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<Record> suppliersListAdapter;
    private ArrayList<Record> allSuppliers;
    SearchSupplierPrnPosAdapter.OnPrnSupplierClickListener clickListener;

    /**
     * allSuppliers is copied before any filtering, so rewriting the shown list does not lose the
     * suppliers that didn't match. A null list gives an empty snapshot but leaves the shown list
     * null, and getItemCount then returns 0.
     */
    public SearchSupplierPrnPosAdapter(Context mContext, SearchSupplierPrnPosAdapter.OnPrnSupplierClickListener clickListener, List<Record> suppliers_list) {
        this.mContext = mContext;
        this.suppliersListAdapter = (ArrayList<Record>) suppliers_list;
        this.allSuppliers = suppliers_list != null ? new ArrayList<>(suppliers_list) : new ArrayList<Record>();
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SearchSupplierPrnPosAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suppliers_recycler_view, parent, false);
        SearchSupplierPrnPosAdapter.MyViewHolder viewHolder = new SearchSupplierPrnPosAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSupplierPrnPosAdapter.MyViewHolder holder, final int position) {
        // The bound position indexes the shown list, which may be filtered, so the listener must
        // resolve it through getItemAt and not against the full set.
        final Record suppliersRecord = suppliersListAdapter.get(position);
        holder.suppliersName.setText(suppliersRecord.getName());
        holder.suppliersMobile.setText(suppliersRecord.getMobile());
        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickPrnSuppliers(position);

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

    /**
     * Caches the row's layout and its two text views for reuse across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParentLayout;
        TextView suppliersName;
        TextView suppliersMobile;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemParentLayout = itemView.findViewById(R.id.suppliersParentLayout);
            suppliersName = itemView.findViewById(R.id.search_suppliers_name);
            suppliersMobile = itemView.findViewById(R.id.search_suppliers_mobile);
        }
    }

    // Refills the list with the suppliers whose name or mobile contains the text; an empty text
    // leaves it empty.
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        SearchSuppliersPosAdapter.fillMatching(suppliersListAdapter, allSuppliers, charText);
        notifyDataSetChanged();
    }

    public interface OnPrnSupplierClickListener {
        void onClickPrnSuppliers(int position);
    }

    public void setData(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> suppliers_List) {
        suppliersListAdapter.clear();
        suppliersListAdapter.addAll(suppliers_List);
        // The snapshot is taken after the refill so it holds exactly the new data. Clearing comes
        // first, so the argument must be a different list from the one held.
        allSuppliers = new ArrayList<>(suppliersListAdapter);
        notifyDataSetChanged();
    }

    /**
     * Reads the shown, possibly filtered list, which is the same one that the positions in click
     * callbacks refer to.
     */
    public Record getItemAt(int position){
        return suppliersListAdapter.get(position);
    }
}
