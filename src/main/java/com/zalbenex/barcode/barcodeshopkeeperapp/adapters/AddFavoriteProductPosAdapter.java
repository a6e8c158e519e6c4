/*
 * Lists favourite products for the point-of-sale screen, one row per PosProducts, with a delete
 * button and a handle for drag-to-reorder. A measurable product (flag "Y" and a unit other than
 * "NA") shows its prices scaled by the parsed pack weight with a unit label. Any other product
 * shows its plain prices. Every row shows a total of selling price × count × need quantity. The
 * host supplies the list with setData, handles deletes through the listener, and starts drags
 * through StartDragListener. The touch-helper callback then calls onRowMoved, onRowSelected and
 * onRowClear, which reorder the list in place and tint the dragged row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.Interface.StartDragListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ProductMoveOnRecyclerViewCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddFavoriteProductPosAdapter extends RecyclerView.Adapter<AddFavoriteProductPosAdapter.MyViewHolder> implements ProductMoveOnRecyclerViewCallback.ItemTouchHelperContract {

    Context mContext;
    /**
     * Null until setData is called; getItemCount treats null as zero rows, so onBindViewHolder is
     * not reached before then.
     */
    List<PosProducts> cartProductList;
    AddFavoriteProductBillingOnItemClickListener addFavoriteProductBillingOnItemClickListener;

    /**
     * Receives the row's holder when its handle is pressed, so the host can start the drag.
     */
    private final StartDragListener mStartDragListener;


    /**
     * The list is not passed here; it arrives later through setData.
     */
    public AddFavoriteProductPosAdapter(Context context, AddFavoriteProductBillingOnItemClickListener addFavoriteProductBillingOnItemClickListener, StartDragListener  startDragListener) {
        mContext = context;
        this.addFavoriteProductBillingOnItemClickListener = addFavoriteProductBillingOnItemClickListener;
        mStartDragListener = startDragListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_product_pos_adapter, parent, false);
        MyViewHolder viewHolder = new AddFavoriteProductPosAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final AddFavoriteProductPosAdapter.MyViewHolder holder, int position) {

        final PosProducts product = cartProductList.get(position);

        holder.product_name.setText(product.getProductName());
        holder.product_pp.setText(String.valueOf(product.getPurchasePrice()));
        holder.product_gst.setText(product.getGstPercent());
        // Product is measurable
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            // Default label for unit codes not listed below; "M" keeps its own code as the label.
            String measuringUnit = "U";
            holder.weight_unit_textview.setVisibility(View.VISIBLE);
            holder.mrp_weight_unit_textview.setVisibility(View.VISIBLE);
            holder.sp_weight_unit_textview.setVisibility(View.VISIBLE);
            if (product.getMeasureUnit().equals("K"))
                measuringUnit = "Kg";
            else if (product.getMeasureUnit().equals("L"))
                measuringUnit = "Ltr";
            else if (product.getMeasureUnit().equals("GM"))
                measuringUnit = "Gram";
            else if (product.getMeasureUnit().equals("M"))
                measuringUnit = "M";

            // A missing or unparsable weight gives 0, so both scaled prices then show 0.00.
            float actualWeight = weightOf(product);
            float actualSellingPrice;
            float actualPrice;

            // For example, a selling price of 40 with weight "0.5" shows 20.00 next to the label
            // "/ 0.5Kg".
            actualSellingPrice = product.getSellingPrice() * actualWeight;
            actualPrice = product.getPrice() * actualWeight;
            holder.quantity_textview.setText(String.valueOf(product.getStock()));
            holder.weight_unit_textview.setText(measuringUnit);
            // Uses the raw weight string, so a weight of "0.50" is shown exactly as stored.
            holder.mrp_weight_unit_textview.setText("/ " + product.getWeight() + measuringUnit);
            holder.sp_weight_unit_textview.setText("/ " + product.getWeight() + measuringUnit);
            holder.sp_textview.setText(String.format("%.2f", actualSellingPrice));
            holder.mrp_textview.setText(String.format("%.2f", actualPrice));
            // The product keeps its per-unit prices, so binding the row again shows the same
            // prices and total.
            holder.total_textview.setText(String.format("%.2f", product.getSellingPrice() * product.getCount() * product.getNeedQuantity()));
        } else {

//            if product is not of measuring type

            holder.weight_unit_textview.setVisibility(View.GONE);
            holder.sp_weight_unit_textview.setVisibility(View.GONE);
            holder.mrp_weight_unit_textview.setVisibility(View.GONE);
            // Stock is shown as entered in the product, without the unit label hidden above.
            holder.quantity_textview.setText("" + product.getStock());
            holder.sp_textview.setText(String.format("%.2f", product.getSellingPrice()));
            holder.mrp_textview.setText(String.format("%.2f", product.getPrice()));
            // For example, selling price 12.5, count 2 and need quantity 3 show 75.00; %.2f uses
            // the default locale's decimal separator.
            holder.total_textview.setText(String.format("%.2f", product.getSellingPrice() * product.getCount() * product.getNeedQuantity()));


        }
        // The adapter only reports the product; it does not remove it from its own list.
        holder.delete_imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavoriteProductBillingOnItemClickListener.onDeleteClick(product);
            }
        });

        // The toast appears for every touch event on the handle, moves included. Only ACTION_DOWN
        // asks for a drag, and returning false leaves the event to other handlers.
        holder.upDownArrowLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Toast.makeText(mContext, "Hold this button and drag up or down to change the order sequence.", Toast.LENGTH_LONG).show();
                if (event.getAction() ==
                        MotionEvent.ACTION_DOWN) {
                    mStartDragListener.requestDrag(holder);
                }
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        if (cartProductList != null) {
            return cartProductList.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView quantity_textview, weight_unit_textview, sp_textview, mrp_textview, total_textview,
                sp_weight_unit_textview, mrp_weight_unit_textview, product_name, product_stock, product_pp, product_gst;
        ImageButton delete_imageButton;
        LinearLayout billingitemlayout, product_name_heading, product_Qty_Unit_layout, product_Mrp_Unit_layout, product_Sp_Unit_layout;
        CardView cardView;
        LinearLayout upDownArrowLinearLayout;


        public MyViewHolder(@NonNull View itemView) {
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
            delete_imageButton = (ImageButton) itemView.findViewById(R.id.delete_image_view);
            product_Qty_Unit_layout = (LinearLayout) itemView.findViewById(R.id.qty_with_without_unit_layout);
            product_Mrp_Unit_layout = (LinearLayout) itemView.findViewById(R.id.mrp_with_without_unit_layout);
            product_Sp_Unit_layout = (LinearLayout) itemView.findViewById(R.id.sp_with_without_unit_layout);
            product_pp = (TextView) itemView.findViewById(R.id.purchaseprice);
            product_gst = (TextView) itemView.findViewById(R.id.gstpercent);
            cardView = (CardView)itemView.findViewById(R.id.CardLayout);
            upDownArrowLinearLayout = (LinearLayout)itemView.findViewById(R.id.updownarrow);


        }
    }

    /**
     * Callbacks the host implements; in this adapter, only delete is fired, from each row's
     * button.
     */
    public interface AddFavoriteProductBillingOnItemClickListener {

        void onDeleteClick(PosProducts cartProduct);

        void onEditNameClick(PosProducts cartProduct);
    }

    /**
     * The product's weight, or 0 when it is missing or not a number. The favourites screen prices
     * a measurable product's pack with it, as its row does.
     */
    public static float weightOf(PosProducts product) {
        float actualWeight = 0.0f;
        // The null and empty checks skip parsing; a non-numeric weight such as "abc" throws
        // NumberFormatException, is caught, and leaves 0.
        if (product.getWeight() != null && !product.getWeight().isEmpty()) {
            try {
                actualWeight = Float.parseFloat(product.getWeight());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
        }
        return actualWeight;
    }

    /**
     * The same list object is kept, so the swaps in onRowMoved also change the caller's list.
     */
    public void setData(ArrayList<PosProducts> productArrayList) {
        cartProductList = productArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

        // Adjacent swaps walk the item to its target and keep the others in order. Moving from 1
        // to 3 swaps (1,2) then (2,3), so the items formerly at 2 and 3 each shift up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cartProductList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cartProductList, i, i - 1);
            }
        }

        // Tells RecyclerView the same move just made in the list, so the animation matches the
        // data.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(MyViewHolder myViewHolder) {

        // Grey marks the row while it is being dragged; onRowClear sets it back to white.
        myViewHolder.itemView.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void onRowClear(MyViewHolder myViewHolder) {

        myViewHolder.itemView.setBackgroundColor(Color.WHITE);
    }



}
