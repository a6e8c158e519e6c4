/*
 * Lists KOT mapping records, showing for each the product category name and the KOT category name
 * assigned to it. Each row has an edit button that passes the record and the resolved category
 * name to a host callback. Category names are not in the records: each bind looks up the category
 * id in the static category list held by KotCategoryActivity, which must be filled before rows
 * bind.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotCategoryActivity;

import java.util.List;

public class KotCategoryAdapter extends RecyclerView.Adapter<KotCategoryAdapter.MyViewHolder> {
    Context context;
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record> categoryKotNameList;
    KotCategoryClickListener kotCategoryClickListener;
    /**
     * Holds the list last read from KotCategoryActivity.categoryList, reassigned on every lookup.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record> productCategoryList;
    public KotCategoryAdapter(Context context, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record> categoryKotNameList,  KotCategoryClickListener kotCategoryClickListener) {
        this.context = context;
        this.categoryKotNameList = categoryKotNameList;
        this.kotCategoryClickListener = kotCategoryClickListener;
    }
    @Override
    public KotCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.kot_category_adapter,parent,false);
        KotCategoryAdapter.MyViewHolder myViewHolder=new KotCategoryAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record record=categoryKotNameList.get(position);
        // Resolved once and captured as final, so the click passes the same name the row shows.
        final String categoryName=categoryName(record.getCategoryId());
        holder.categoryName_Textview.setText(categoryName);
        holder.kotName_Textview.setText(record.getKotCategoryName());
        holder.editImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kotCategoryClickListener.updateKotName(record,categoryName);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (categoryKotNameList != null) {
            return categoryKotNameList.size();
        }
        return 0;
    }
    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record> categoryKotNameList) {
        this.categoryKotNameList=categoryKotNameList;
        this.notifyDataSetChanged();
    }
    /**
     * Searches in order, case-insensitively, for the first category with this id, returning "NA"
     * when none matches or the list is empty. A null static list throws on size(), so it must be
     * set before any bind.
     */
    private String categoryName(String categoryId){
        productCategoryList= KotCategoryActivity.categoryList;
        String categoryName="NA";
        for(int i=0;i<productCategoryList.size();i++){
            if(productCategoryList.get(i).getCategoryId().equalsIgnoreCase(categoryId)){
                categoryName=productCategoryList.get(i).getName();
                break;
            }
        }
        return categoryName;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView categoryName_Textview,kotName_Textview;
        LinearLayout kotCategoryparentLinearLayout;
        ImageButton editImageButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            categoryName_Textview=(TextView)itemView.findViewById(R.id.categorynameadapter);
            kotName_Textview=(TextView) itemView.findViewById(R.id.kotcategorynameadapter);
            editImageButton=(ImageButton) itemView.findViewById(R.id.editkotname);
            kotCategoryparentLinearLayout=(LinearLayout) itemView.findViewById(R.id.kotcategoryparentlayout);
        }
    }
    /**
     * Implemented by the host to edit a mapping. It receives the record plus the already-resolved
     * category name, so it need not repeat the lookup.
     */
    public interface KotCategoryClickListener {
        void updateKotName(com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record record,String categoryName);
    }

}
