/*
 * Shows the products on a damaged-stock bill in a RecyclerView, one row each with name, stock,
 * purchase price, GST, quantity, selling price, MRP and line total. The hosting screen passes in a
 * listener at construction and supplies the list later through setData. Taps on a row's name area,
 * edit button or quantity area go back to that listener with the row's product. For measurable
 * products with a unit other than "NA", binding scales the selling price and MRP by the product's
 * weight, shows unit labels, and writes the scaled prices back into the product object.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

import java.util.ArrayList;
import java.util.List;

public class DamageProductPosAdapter extends RecyclerView.Adapter<DamageProductPosAdapter.MyViewHolder> {

    /**
     * Holds the list passed to setData by reference, not a copy; it stays null until then, which
     * getItemCount reports as an empty list.
     */
    List<PosProducts> cartProductList;
    Context mContext;
    /**
     * Receives every row tap; the click handlers call it without a null check, so it must be
     * supplied.
     */
    DamageProductBillingOnItemClickListener damageProductBillingOnItemClickListener;

    public DamageProductPosAdapter(Context context, DamageProductBillingOnItemClickListener damageProductBillingOnItemClickListener) {
        this.mContext = context;
        this.damageProductBillingOnItemClickListener = damageProductBillingOnItemClickListener;
    }

    @Override
    public DamageProductPosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.damage_product_pos_adapter, parent, false);
        DamageProductPosAdapter.MyViewHolder viewHolder = new DamageProductPosAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DamageProductPosAdapter.MyViewHolder holder, int position) {


        // The click handlers below capture this same instance, so the listener gets the object as
        // it stands after this bind, including any prices rewritten further down.
        final PosProducts product = cartProductList.get(position);
        holder.product_name.setText(product.getProductName());
        holder.product_stock.setText(Float.toString(product.getStock()));
        holder.product_pp.setText(String.valueOf(product.getPurchasePrice()));
        holder.product_gst.setText(product.getGstPercent());
        float weightVal = 0;
        float spVal = 0;
        float mrpVal = 0;

        // There are three row layouts. A measurable product with a real unit gets weight-scaled
        // prices and unit labels. A measurable product with unit "NA", and any non-measurable
        // product, show the plain count and stored prices with the labels set GONE. The labels are
        // set GONE explicitly because a recycled row may still have them VISIBLE from an earlier
        // product.
        if (product.getIsMeasurable().equals("Y")) {

            if (!product.getMeasureUnit().equals("NA")) {

                holder.weight_unit_textview.setVisibility(View.VISIBLE);
                holder.mrp_weight_unit_textview.setVisibility(View.VISIBLE);
                holder.sp_weight_unit_textview.setVisibility(View.VISIBLE);

                // Unit codes map K to Kg, L to Ltr, GM to Gram and M to M; any other code keeps
                // the fallback "U".
                String unit = "U";
                String measuringUnit = product.getMeasureUnit();

                if (measuringUnit.equals("K")) {
                    unit = "Kg";
                } else if (measuringUnit.equals("L")) {
                    unit = "Ltr";
                } else if (measuringUnit.equals("GM")) {
                    unit = "Gram";
                } else if (measuringUnit.equals("M")) {
                    unit = "M";
                }

                // A null, empty or unparseable weight leaves weightVal at 0, so the shown selling
                // price and MRP become 0.00.
                String weight = product.getWeight();
                if (weight != null) {
                    try {
                        if (!weight.isEmpty()) {
                            weightVal = Float.parseFloat(weight);
                        }
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }
                }

                // The stored prices are per unit of measure and are scaled by the package weight.
                // For example, weight "0.5" with selling price 40 and price 50 gives 20.00 and
                // 25.00, labelled "/ 0.5Kg" when the unit code is K.
                spVal = product.getSellingPrice() * weightVal;
                mrpVal = product.getPrice() * weightVal;

                // The quantity shown is count multiplied by need quantity, not the raw count used
                // by the other two layouts.
                holder.quantity_textview.setText(String.valueOf(product.getCount() * product.getNeedQuantity()));
                holder.weight_unit_textview.setText(unit);
                holder.mrp_weight_unit_textview.setText("/ " + product.getWeight() + unit);
                holder.sp_weight_unit_textview.setText("/ " + product.getWeight() + unit);

                holder.sp_textview.setText(String.format("%.2f", spVal));
                holder.mrp_textview.setText(String.format("%.2f", mrpVal));
                // The total is computed before the setSellingPrice call below, so it uses the
                // selling price as stored on entry times count times need quantity, not the
                // weight-scaled spVal.
                holder.total_textview.setText(String.format("%.2f", (product.getSellingPrice() * product.getCount() * product.getNeedQuantity())));

                // Stores the scaled prices into the product, which is the same object held in the
                // list from setData. Any later bind of this row, and any listener that receives
                // this product, starts from these stored values.
                product.setSellingPrice(spVal);
                product.setPrice(mrpVal);

            } else {

                holder.weight_unit_textview.setVisibility(View.GONE);
                holder.sp_weight_unit_textview.setVisibility(View.GONE);
                holder.mrp_weight_unit_textview.setVisibility(View.GONE);

                // Only the count is shown here, yet the total on the next lines still multiplies
                // by need quantity.
                holder.quantity_textview.setText("" + product.getCount());
                holder.sp_textview.setText(String.format("%.2f", product.getSellingPrice()));
                holder.mrp_textview.setText(String.format("%.2f", product.getPrice()));
                holder.total_textview.setText(String.format("%.2f", (product.getSellingPrice() * product.getCount() * product.getNeedQuantity())));

            }

        } else {

            holder.weight_unit_textview.setVisibility(View.GONE);
            holder.sp_weight_unit_textview.setVisibility(View.GONE);
            holder.mrp_weight_unit_textview.setVisibility(View.GONE);

            holder.quantity_textview.setText("" + product.getCount());
            holder.sp_textview.setText(String.format("%.2f", product.getSellingPrice()));
            holder.mrp_textview.setText(String.format("%.2f", product.getPrice()));
            holder.total_textview.setText(String.format("%.2f", (product.getSellingPrice() * product.getCount() * product.getNeedQuantity())));

        }

        // The name heading and the edit button both start name editing; the quantity area starts
        // quantity editing with request code 101.
        holder.product_name_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                damageProductBillingOnItemClickListener.onEditNameClick(product);
            }
        });
        holder.product_Qty_Unit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                damageProductBillingOnItemClickListener.onEditQuantityClick(product, 101);
            }
        });
        holder.edit_imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                damageProductBillingOnItemClickListener.onEditNameClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        if (cartProductList != null)
            return cartProductList.size();
        else
            return 0;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView product_name, quantity_textview, weight_unit_textview, sp_weight_unit_textview, sp_textview, mrp_textview, mrp_weight_unit_textview, total_textview, product_stock, product_pp, product_gst;
        ImageButton edit_imageButton;

        LinearLayout product_name_heading, billingitemlayout, product_Qty_Unit_layout, product_Mrp_Unit_layout, product_Sp_Unit_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            billingitemlayout = (LinearLayout) itemView.findViewById(R.id.billingitemparentlayout);
            product_name_heading = (LinearLayout) itemView.findViewById(R.id.product_name_heading);

            quantity_textview = (TextView) itemView.findViewById(R.id.quantity_count);
            weight_unit_textview = (TextView) itemView.findViewById(R.id.qty_measuring_unit);

            mrp_textview = (TextView) itemView.findViewById(R.id.show_mrp);
            mrp_weight_unit_textview = (TextView) itemView.findViewById(R.id.mrp_measuring_unit);

            sp_textview = (TextView) itemView.findViewById(R.id.show_sp);
            sp_weight_unit_textview = (TextView) itemView.findViewById(R.id.sp_measuring_unit);

            total_textview = (TextView) itemView.findViewById(R.id.show_total);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            edit_imageButton = (ImageButton) itemView.findViewById(R.id.edit_image_view);

            product_Qty_Unit_layout = (LinearLayout) itemView.findViewById(R.id.qty_with_without_unit_layout);
            product_Mrp_Unit_layout = (LinearLayout) itemView.findViewById(R.id.mrp_with_without_unit_layout);
            product_Sp_Unit_layout = (LinearLayout) itemView.findViewById(R.id.sp_with_without_unit_layout);

            product_stock = itemView.findViewById(R.id.product_stock);
            product_pp = itemView.findViewById(R.id.purchaseprice);
            product_gst = itemView.findViewById(R.id.gstpercent);
        }

    }

    /**
     * Replaces the list and redraws every row; because the caller's list is kept rather than
     * copied, later changes to it appear on the next bind.
     */
    public void setData(ArrayList<PosProducts> productArrayList) {
        this.cartProductList = productArrayList;
        notifyDataSetChanged();
    }

    /**
     * Every call made by this adapter passes request code 101 to onEditQuantityClick.
     */
    public interface DamageProductBillingOnItemClickListener {
        public void onEditNameClick(PosProducts product);

        public void onEditQuantityClick(PosProducts product, int requestCode);
    }

}
