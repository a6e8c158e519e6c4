/*
 * Backs a searchable supplier list. The adapter shows a working list and also keeps a separate
 * full copy. filter rebuilds the working list from that copy on each query, and setData replaces
 * both. The working list is the same object the caller passed in, so filtering and setData also
 * change the caller's list. A row tap reports a position in the working list, and getItemAt turns
 * that position back into a record.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchSuppliersPosAdapter extends RecyclerView.Adapter<SearchSuppliersPosAdapter.MyViewHolder> {

    Context mContext;
     OnSupplierClickListener clickListener;
    /**
     * Rows currently shown. The constructor keeps the caller's list itself, cast to ArrayList, so
     * the caller must pass an ArrayList or construction throws ClassCastException.
     */
    ArrayList<Record> suppliersListAdapter;
    /**
     * Unfiltered copy that every search runs against. It is kept apart from the shown list, which
     * fillMatching clears, so no supplier is lost while filtering.
     */
    private ArrayList<Record> allSuppliers;

    /**
     * Receives the index of a tapped row within the filtered list, not within the full list.
     */
    public interface OnSupplierClickListener {
        void onClick(int position);
    }

    public SearchSuppliersPosAdapter(Context mContext, OnSupplierClickListener clickListener,List<Record> suppliersListAdapters) {
        this.mContext = mContext;
        this.suppliersListAdapter = (ArrayList<Record>) suppliersListAdapters;
        // A null input leaves the shown list null, which getItemCount reports as zero rows, while
        // the full copy starts empty.
        this.allSuppliers = suppliersListAdapters != null ? new ArrayList<>(suppliersListAdapters) : new ArrayList<Record>();
        this.clickListener=clickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suppliers_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Record record = suppliersListAdapter.get(position);

        holder.suppliersName.setText(record.getName());
        holder.suppliersMobile.setText(record.getMobile());
        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the index captured at bind time. Each filter or setData call ends
                // with notifyDataSetChanged, which rebinds rows, so the index matches the list
                // being shown.
                clickListener.onClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        if (suppliersListAdapter != null)
        {
            return suppliersListAdapter.size();
        }
        else
        {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView suppliersName,suppliersMobile;
        LinearLayout itemParentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemParentLayout =  itemView.findViewById(R.id.suppliersParentLayout);

            suppliersName =  itemView.findViewById(R.id.search_suppliers_name);

            suppliersMobile =  itemView.findViewById(R.id.search_suppliers_mobile);

        }
    }


    /**
     * Refills shown with the suppliers of all whose name or mobile contains the lower-case text;
     * an empty text leaves it empty.
     */
    static void fillMatching(List<Record> shown, List<Record> all, String charText) {
        shown.clear();
        for (Record record : all) {
            // fillMatching and filter both lower-case with the default locale, so case is ignored:
            // the query "ra" keeps "Ramesh", and "984" matches a mobile starting with 984. A null
            // name or mobile only fails its own half of the test.
            if (!charText.isEmpty()
                    && ((record.getName() != null && record.getName().toLowerCase(Locale.getDefault()).contains(charText))
                    || (record.getMobile() != null && record.getMobile().toLowerCase(Locale.getDefault()).contains(charText)))) {
                shown.add(record);
            }
        }
    }

    /**
     * A null charText throws here. This refills the shared list with the suppliers whose name or
     * mobile contains the text; an empty text leaves it empty, as after a supplier is picked.
     */
    public void filter(String charText) {
        // fillMatching compares against lower-cased fields, so the query is lower-cased once here
        // before matching.
        charText = charText.toLowerCase(Locale.getDefault());
        fillMatching(suppliersListAdapter, allSuppliers, charText);
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Record> suppliers_List) {
        // The shown list is cleared and refilled in place rather than replaced, so the object
        // shared with the caller stays the same. The full copy is then rebuilt, so later searches
        // cover the new suppliers.
        suppliersListAdapter.clear();
        suppliersListAdapter.addAll(suppliers_List);
        allSuppliers = new ArrayList<>(suppliersListAdapter);
        notifyDataSetChanged();
    }

    public Record getItemAt(int position) {
        // Indexes the filtered list, the same list whose positions reach the click listener.
        return suppliersListAdapter.get(position);
    }


}
