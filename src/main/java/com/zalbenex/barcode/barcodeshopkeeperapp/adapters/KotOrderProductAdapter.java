/*
 * Lists the products of one KOT order, with each product's name, its quantity and a unit label,
 * its KOT category name and a status text. The category name comes from the KOT list in
 * UserSessions. The status comes from one of two name and status pairs given to the constructor,
 * and a product gets a status only when its category name matches one of those names. Status codes
 * are turned into words in onBindViewHolder.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.AllOrderProduct;

import java.util.List;

public class KotOrderProductAdapter extends RecyclerView.Adapter<KotOrderProductAdapter.MyViewHolder> {
    Context context;
    List<AllOrderProduct> kotOrderProductList;
    UserSessions userSessions ;
    /**
     * Two category name and status pairs. Either may be null, and a null name or status just
     * leaves products of that category without a status.
     */
    String kotCategoryName, kotCategoryNameStatus, kotCategoryNameTwo ,kotCategoryNameTwoStatus;

    /**
     * Caches the name, quantity, category and status views of one inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView kotOrderId_Textview, productName_Textview, productQuantity_Textview, productType_Textview, productStatus_Textview, kotNumber_Textview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productName_Textview = (TextView) itemView.findViewById(R.id.productnamekotdetail);
            productQuantity_Textview = (TextView) itemView.findViewById(R.id.productnquantitykotdetail);
            productType_Textview = (TextView) itemView.findViewById(R.id.producttypekotdetail);
            productStatus_Textview = (TextView) itemView.findViewById(R.id.productstatuskotdetail);
        }
    }

    public KotOrderProductAdapter(Context context, List<AllOrderProduct> kotOrderProductList, UserSessions userSessions, String kotCategoryName, String kotCategoryNameStatus, String kotCategoryNameTwo ,String kotCategoryNameTwoStatus) {
        this.context = context;
        this.kotOrderProductList = kotOrderProductList;
        this.userSessions = userSessions;
        this.kotCategoryName = kotCategoryName;
        this.kotCategoryNameStatus = kotCategoryNameStatus;
        this.kotCategoryNameTwo = kotCategoryNameTwo;
        this.kotCategoryNameTwoStatus = kotCategoryNameTwoStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kot_order_product_detail_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final AllOrderProduct allOrderProduct = kotOrderProductList.get(position);

        holder.productName_Textview.setText(allOrderProduct.getProductName());

        // Expects a non-null measure unit. "NA" in any case shows the bare quantity, while the
        // unit codes below are matched case-sensitively. For example, a quantity of 2 with unit
        // "K" shows "2 Kg", but with "k" it falls to the default "2 U".
        if (allOrderProduct.getMeasureUnit().equalsIgnoreCase("NA")) {
            holder.productQuantity_Textview.setText(String.valueOf(allOrderProduct.getQuantity()));
        } else {
            String measurngUnitname = allOrderProduct.getMeasureUnit();
            String name = "U";
            if (measurngUnitname.equals("K")) {
                name = "Kg";
            } else if (measurngUnitname.equals("L")) {
                name = "Ltr";
            } else if (measurngUnitname.equals("GM")) {
                name = "Gram";
            } else if (measurngUnitname.equals("M")) {
                name = "M";
            } else {
                name = "U";
            }
            holder.productQuantity_Textview.setText(allOrderProduct.getQuantity() + " " + name);

        }
        // This is null when no session KOT id matches. In that case neither branch below applies,
        // and the status view is left blank.
        String categoryNameProduct = getKotCategoryName(allOrderProduct.getKotCategoryId());
        holder.productType_Textview.setText(categoryNameProduct);
        // Cleared before the checks so a recycled row never keeps the status of the product it
        // showed before.
        holder.productStatus_Textview.setText("");
        // The first pair is checked first, so if both names equal the product's category, the
        // first status is used. A status outside the four codes also leaves the status view
        // blank.
        if (kotCategoryName!=null&&kotCategoryName.equalsIgnoreCase(categoryNameProduct)) {
            // Codes map as 0 to Pending, 90 to In Progress, and both 100 and 110 to Completed. For
            // example, a first status of "90" shows In Progress on every product whose category
            // name equals the first name, ignoring case.
            if (kotCategoryNameStatus!=null)
            {
                if (kotCategoryNameStatus.equalsIgnoreCase("0")) {
                    holder.productStatus_Textview.setText("Pending");
                } else if (kotCategoryNameStatus.equalsIgnoreCase("90")) {
                    holder.productStatus_Textview.setText("In Progress");
                } else if (kotCategoryNameStatus.equalsIgnoreCase("100")) {
                    holder.productStatus_Textview.setText("Completed");
                } else if (kotCategoryNameStatus.equalsIgnoreCase("110")) {
                    holder.productStatus_Textview.setText("Completed");
                }
            }

        }
        else if (kotCategoryNameTwo!=null&&kotCategoryNameTwo.equalsIgnoreCase(categoryNameProduct))
        {
            // Same mapping as the first pair, reached only when the product's category does not
            // match the first name.
            if (kotCategoryNameTwoStatus!=null)
            {
                if (kotCategoryNameTwoStatus.equalsIgnoreCase("0")) {
                    holder.productStatus_Textview.setText("Pending");
                } else if (kotCategoryNameTwoStatus.equalsIgnoreCase("90")) {
                    holder.productStatus_Textview.setText("In Progress");
                } else if (kotCategoryNameTwoStatus.equalsIgnoreCase("100")) {
                    holder.productStatus_Textview.setText("Completed");
                } else if (kotCategoryNameTwoStatus.equalsIgnoreCase("110")) {
                    holder.productStatus_Textview.setText("Completed");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception.
        if (kotOrderProductList!=null) {
            return kotOrderProductList.size();
        }
        else
            return 0;
    }
    /**
     * Scans the session's KOT list in order and returns the name of the first entry whose category
     * id equals kotId, ignoring case, so later entries with the same id are never reached. The
     * session's KOT list must be non-null when rows are bound. A null kotId matches nothing,
     * because equalsIgnoreCase(null) is false, so it gives a null name.
     */
    public String getKotCategoryName(String kotId) {
        String categoryName = null;

        for (int i = 0; i < userSessions.getKotId().size(); i++) {
            if (userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotId)) {
                categoryName = userSessions.getKotId().get(i).getKotCategoryName();
                break;
            }
        }
        return categoryName;
    }
}
