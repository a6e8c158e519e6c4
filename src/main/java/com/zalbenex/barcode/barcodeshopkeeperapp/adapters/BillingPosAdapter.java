/*
 * Renders cart products as billing rows and turns taps on each part of a row into calls on the
 * BillingOnItemClickListener given at construction. The product list arrives later through
 * setData, and until then the adapter reports zero rows. For a measurable product whose unit is
 * not "NA", binding does four things: it maps the unit code to a label, multiplies selling price
 * and MRP by the parsed weight, shows quantity as count times need quantity, and writes the scaled
 * prices back onto the product object that the callbacks later receive. Other products show their
 * stored count and prices unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

import java.util.ArrayList;
import java.util.List;

public class BillingPosAdapter extends RecyclerView.Adapter<BillingPosAdapter.MyViewHolder>{

    /**
     * Receives every row action; each tap handler calls one of its methods with that row's
     * product.
     */
    BillingOnItemClickListener billingClickListener;
    /**
     * Stays null until setData is called; getItemCount treats null as empty.
     */
    List<PosProducts> cartProductList;
    /**
     * Used only to resolve color resources for the name header.
     */
    Context mContext;

    /**
     * The product list is not taken here, so rows appear only after setData.
     */
    public BillingPosAdapter(Context context, BillingOnItemClickListener billingClickListener) {
        this.billingClickListener = billingClickListener;
        this.mContext=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_pos_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final PosProducts product = cartProductList.get(position);

        holder.product_name.setText(product.getProductName());


        holder.product_stock.setText(Float.toString(product.getStock()));
        String unit;

        // Weighted display applies only when the product is measurable and has a real unit; a
        // measurable product with "NA" takes the plain branch.
        if ( product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")



        )
        {
            // The three unit labels are made visible here and hidden in the other branch, because
            // a recycled holder keeps whatever visibility the previous row set.
            holder.weight_unit_textview.setVisibility(View.VISIBLE);
            holder.mrp_weight_unit_textview.setVisibility(View.VISIBLE);
            holder.sp_weight_unit_textview.setVisibility(View.VISIBLE);
            String measuringUnit = product.getMeasureUnit();
            // Maps the unit code to its label: "K" gives "Kg", "L" gives "Ltr", "GM" gives "Gram",
            // "M" gives "M", and any other code gives "U".
            if (measuringUnit.equals("K")) {
                unit = "Kg";
            } else if (measuringUnit.equals("L")) {
                unit = "Ltr";
            }else if( measuringUnit.equals("GM")){

                unit = "Gram";

            }  else if( measuringUnit.equals("M")){

                unit = "M";

            }  else {
                unit = "U";
            }

            // Weight stays 0 when the string is null, empty or not a number, and a parse error is
            // only printed, so such a row shows 0.00 for both prices.
            float weight = 0;
            String weightStr = product.getWeight();

            if(weightStr != null )
            {
                try
                {
                    if (!weightStr.isEmpty())
                    {
                        weight = Float.parseFloat(weightStr);
                    }

                }catch (NumberFormatException exp)
                {
                    exp.printStackTrace();
                }
            }

            // Prices are per-unit values scaled by weight: selling price 40 and MRP 50 with weight
            // "0.5" give 20.00 and 25.00.
            float price = product.getSellingPrice()*weight;
            float mrp =  product.getPrice()*weight;

            // Quantity is count times need quantity; for example, count 2 and need quantity 3 show
            // 6.
            holder.quantity_textview.setText( String.valueOf((product.getCount().intValue()*product.getNeedQuantity())));
            holder.weight_unit_textview.setText(unit);
            // Shows the raw weight string before the label, so weight "0.5" in kilograms reads "/
            // 0.5Kg".
            holder.mrp_weight_unit_textview.setText("/ "+product.getWeight()+unit);
            holder.sp_weight_unit_textview.setText("/ "+product.getWeight()+unit);
            holder.sp_textview.setText(String.format("%.2f",price));
            holder.mrp_textview.setText(String.format("%.2f", mrp));
            // The total reads the selling price before it is overwritten below, so it uses the
            // stored price, not the weighted one: 40 × 2 × 3 gives 240.00.
            holder.total_textview.setText(String.format("%.2f",product.getSellingPrice().floatValue()*product.getCount().intValue()*product.getNeedQuantity()));
            // Stores the weight-scaled prices on the product itself, so listeners that later
            // receive this product see these values.
            product.setSellingPrice(price);
            product.setPrice(mrp);
        } else
        {
            holder.weight_unit_textview.setVisibility(View.GONE);
            holder.sp_weight_unit_textview.setVisibility(View.GONE);
            holder.mrp_weight_unit_textview.setVisibility(View.GONE);
            // Plain products show the count alone, without the need-quantity factor that the total
            // still applies.
            holder.quantity_textview.setText(""+product.getCount());
            holder.sp_textview.setText(String.format("%.2f", product.getSellingPrice()));
            holder.mrp_textview.setText(String.format("%.2f", product.getPrice()));

            holder.total_textview.setText(String.format("%.2f",product.getSellingPrice().floatValue()*product.getCount().intValue()*product.getNeedQuantity()));
        }

        // Both the name header and the edit button open the name editor.
        holder.product_name_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditNameClick(product);

            }
        });

        // 401, 101, 201 and 301 are request codes that tell the receiver which field was tapped:
        // total, quantity, MRP and selling price.
        holder.total_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditTotalClick(product,401);
            }
        });

        holder.product_Qty_Unit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditQuantityClick(product,101);
            }
        });

        holder.product_Mrp_Unit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditMrpClick(product, 201);
            }
        });

        holder.product_Sp_Unit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditSellingPriceClick(product, 301);

            }
        });

        holder.edit_imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onEditNameClick(product);

            }
        });

        // The offer tag shows only for an explicit "Y", and a null flag hides it; both branches
        // set visibility so a recycled row does not keep the previous state.
        if( product.getIsOffer() != null  && product.getIsOffer().equals("Y")  ){
            holder.offerTag.setVisibility(View.VISIBLE);
        }
        else{
            holder.offerTag.setVisibility(View.GONE);
        }

        // Free items get the freeLable background, and every other row resets to the normal name
        // background.
        if( product.getFree() != null  && product.getFree().equals("Y") ){
            holder.product_name_heading.setBackgroundColor(mContext.getResources().getColor(R.color.freeLable));
        }
        else {
            holder.product_name_heading.setBackgroundColor(mContext.getResources().getColor(R.color.productnamebackground));
        }

        holder.offerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingClickListener.onOfferClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        if( cartProductList != null ){
            return cartProductList.size();
        }
        return 0;
    }

    /**
     * Needs setData to have been called and pos to lie inside the list; otherwise get throws.
     */
    public PosProducts getitemAtPosition(int pos){
        return cartProductList.get(pos);
    }

    /**
     * Keeps the given list itself rather than a copy, then asks for a full rebind because no
     * per-item change is reported.
     */
    public void setData(ArrayList<PosProducts> productArrayList){
        cartProductList = productArrayList;
        notifyDataSetChanged();
    }


    /**
     * Drops decimals for whole values and keeps two otherwise: 3.0 gives "3" and 2.5 gives "2.50".
     */
    public static String fmt(float d)
    {
        if(d == (int) d)
            return String.format("%d",(int)d);
        else
            return String.format("%.2f",d);
    }

    /**
     * Row actions for the billing list; the int argument is the request code chosen by the tap
     * handler in onBindViewHolder.
     */
    public interface BillingOnItemClickListener{
        void onEditNameClick(PosProducts product);

        void onEditQuantityClick(PosProducts product, int activityCode);
        void onEditMrpClick(PosProducts product, int activityCode);
        void onEditSellingPriceClick(PosProducts product, int activityCode);
        void onDeleteClick(PosProducts product);
        void onEditTotalClick(PosProducts product, int activityCode);
        void onOfferClick(PosProducts product);
    }


    /**
     * Looks up each row view once when the row is inflated, so binding only sets values and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView quantity_textview, weight_unit_textview,mrp_textview,sp_textview,total_textview,product_name;
        TextView mrp_weight_unit_textview,sp_weight_unit_textview,product_stock;
        ImageButton edit_imageButton;
        LinearLayout billingitemlayout,product_name_heading, product_Qty_Unit_layout, product_Mrp_Unit_layout, product_Sp_Unit_layout;
        TextView offerTag;

        public MyViewHolder(View view) {
            super(view);
            billingitemlayout = view.findViewById(R.id.billingitemparentlayout);
            product_name_heading = view.findViewById(R.id.product_name_heading);
            quantity_textview = view.findViewById(R.id.quantity_count);
            weight_unit_textview = view.findViewById(R.id.qty_measuring_unit);
            mrp_textview = view.findViewById(R.id.show_mrp);
            mrp_weight_unit_textview = view.findViewById(R.id.mrp_measuring_unit);
            sp_textview = view.findViewById(R.id.show_sp);
            sp_weight_unit_textview = view.findViewById(R.id.sp_measuring_unit);
            total_textview = view.findViewById(R.id.show_total);
            product_name = view.findViewById(R.id.product_name);
            edit_imageButton = view.findViewById(R.id.edit_image_view);
            product_Qty_Unit_layout = view.findViewById(R.id.qty_with_without_unit_layout);
            product_Mrp_Unit_layout = view.findViewById(R.id.mrp_with_without_unit_layout);
            product_Sp_Unit_layout = view.findViewById(R.id.sp_with_without_unit_layout);
            product_stock = view.findViewById(R.id.product_stock);
            offerTag = view.findViewById(R.id.offerTag);
        }

    }
}
