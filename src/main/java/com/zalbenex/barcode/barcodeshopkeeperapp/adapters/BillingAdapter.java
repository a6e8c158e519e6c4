/*
 * Binds billing rows from a database Cursor into a RecyclerView, one card per cursor row showing
 * title, image, price, discount and either a quantity counter or a weight block. onBindViewHolder
 * moves the cursor to the row's position and reads columns by name, so the cursor must stay open
 * while the list is shown. changeCursor swaps in a new cursor and redraws every row. No click work
 * is done here: binding tags each clickable view with barcode, position and count, and the click
 * passes the view to a BillingListener held in a static field, which reads those tags.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.MyViewHolder> {

    private Context mContext;
    private Cursor billingCursor;
    /**
     * Static, so every instance of this adapter shares one listener, and each constructor call
     * replaces it for all of them.
     */
    private static BillingListener billingListener = null;

    private int pos = 0;
    private ImageLoader imageLoader;
    /**
     * Set in every holder constructor, so these point at the views of the most recently created
     * holder, not at any particular bound row.
     */
    private TextView needWeight_glb, weight_glb;
    private ImageButton edit_weight_glb;
    protected int count;

    /**
     * Caches the card's views once per inflated layout so binding does not repeat findViewById on
     * each scroll.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTitle, discountPercentage, originalPrice, discountedPrice;
        ImageView productImage, remove;
        TextView itemCount;
        TextView plusSign;
        TextView minusSign, needWeightView, productWeightView;
        TextView total_Price;
        ImageButton editWeight;
        LinearLayout itemCountLayout, editWeightlauout;

        public MyViewHolder(View view) {
            super(view);
            productTitle = view.findViewById(R.id.title);
            discountPercentage = view.findViewById(R.id.discountPercentage);
            originalPrice = view.findViewById(R.id.originalPrice);
            itemCountLayout = view.findViewById(R.id.itemCountLayout);
            editWeightlauout = view.findViewById(R.id.weightLayout);
            discountedPrice = view.findViewById(R.id.discountedPrice);
            itemCount = view.findViewById(R.id.countItem);
            plusSign = view.findViewById(R.id.plusSign);
            minusSign = view.findViewById(R.id.minusSign);
            productImage = view.findViewById(R.id.productItem);
            needWeightView = view.findViewById(R.id.weight_billngAdapter);
            editWeight = view.findViewById(R.id.editWeight);
            productWeightView = view.findViewById(R.id.product_weight);

            needWeight_glb = needWeightView;
            weight_glb = productWeightView;
            edit_weight_glb = editWeight;

            remove = view.findViewById(R.id.remove);
            total_Price = view.findViewById(R.id.total_Price);
            // Each clickable view gets its own HandleClick, but all behave alike: the clicked view
            // is handed on, and the listener tells the buttons apart by view id and reads the tags
            // set in onBindViewHolder.
            remove.setOnClickListener(new HandleClick());
            plusSign.setOnClickListener(new HandleClick());
            minusSign.setOnClickListener(new HandleClick());
            editWeight.setOnClickListener(new HandleClick());
        }

        class HandleClick extends BillingActivity implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                view.getId();
                // A click with no listener set is dropped.
                if (billingListener != null) {
                    billingListener.onItemClick(view);
                }
            }

            @Override
            public void onMultipleBarcode(ProductResponse productResponse) {
                // Passes the response straight to the shared listener.
                billingListener.onMultipleBarcode(productResponse);

            }
        }
    }

    public BillingAdapter(Context mContext, Cursor shopItemsCursor, BillingListener billingListener) {
        this.mContext = mContext;
        this.billingCursor = shopItemsCursor;
        this.billingListener = billingListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.billing_product_card, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Every column read below comes from whichever row the cursor is on, so this move must
        // come first; adapter position and cursor row index are the same number.
        billingCursor.moveToPosition(position);
        String title = billingCursor.getString(billingCursor.
                getColumnIndex("product_title"));
        final String barcodeId = billingCursor.getString(billingCursor.
                getColumnIndex("barcode"));

        holder.productTitle.setText(title);

        // Prefixing with "" turns a null column into the text "null", which never equals "Y", so a
        // row with no flag takes the count-based branch instead of throwing.
        String isMeasurable = ""+billingCursor.getString(billingCursor.
                getColumnIndex("isMeasurable"));

        String measurableUnit = ""+billingCursor.getString(billingCursor.
                getColumnIndex("measureUnit"));

        /* Key_value.measureUnitType= K-Kilogram,L-LIter,Gm-Grams,U-Units*/

        String productWeight = billingCursor.getString(billingCursor.
                getColumnIndex("weight"));

        String discountper = billingCursor.getString(billingCursor.
                getColumnIndex("discount"));

        final String discountedPrice = billingCursor.getString(billingCursor.
                getColumnIndex("price"));


        // Only a real discount shows the badge and struck-through original price: "5" shows "5%
        // OFF", while null, "", "0" and "0.00" hide both.
        if (discountper != null && !discountper.equalsIgnoreCase("") && !discountper.equals("0")
                && !discountper.equals("0.00")) {
            holder.discountPercentage.setVisibility(View.VISIBLE);
            holder.discountPercentage.setText(discountper + "% OFF");
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(mContext.getString(R.string.Rs) + " "
                    + billingCursor.getString(billingCursor.
                    getColumnIndex("original_price")));
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
            // Context.getColor exists only from API 23, so older devices keep the colour from the
            // text appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));
            }
            // The price column must hold numeric text or parseFloat throws; "12.5" is shown as
            // 12.50 with no space after the Rs string, while the branch below adds one.
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) +
                    (String.format("%.2f", Float.parseFloat(discountedPrice))));
        } else {

            holder.originalPrice.setVisibility(View.GONE);
            holder.discountPercentage.setVisibility(View.GONE);
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) +
                    " " + String.format("%.2f", Float.parseFloat(discountedPrice)));
            holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));

            }
        }

        final int itemCount = billingCursor.getInt(billingCursor.
                getColumnIndex("count"));
        // These tags are how a click finds its row: plus and minus carry count, barcode and
        // position, and remove carries the barcode under item_delete plus the position.
        holder.plusSign.setTag(R.id.item_count, itemCount);
        holder.plusSign.setTag(R.id.item_id, barcodeId);
        holder.plusSign.setTag(R.id.item_pos, position);
        holder.minusSign.setTag(R.id.item_count, itemCount);
        holder.minusSign.setTag(R.id.item_id, barcodeId);
        holder.minusSign.setTag(R.id.item_pos, position);
        holder.remove.setTag(R.id.item_delete, barcodeId);
        holder.remove.setTag(R.id.item_pos, position);
        holder.itemCount.setText(Integer.toString(itemCount));

        holder.editWeight.setTag(R.id.item_id, barcodeId);
        holder.editWeight.setTag(R.id.item_pos, position);
        float totalprice = 0;
        // Measurable rows hide the +/- counter and show the weight block instead; any other flag
        // value is priced by count.
        if (isMeasurable.equals("Y")) {
            holder.editWeightlauout.setVisibility(View.VISIBLE);
            holder.originalPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            holder.itemCountLayout.setVisibility(View.GONE);
            // The price label becomes price times pack weight, e.g. price "40" and weight "0.5"
            // show 20.00.
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f"
                    ,(Float.parseFloat(discountedPrice)*Float.parseFloat(productWeight))));
            // K, GM, M and U map to their labels; every other code, including a missing one, is
            // shown as "L".
            String unit = "L";
            if(measurableUnit.equalsIgnoreCase("K")){
                unit="Kg";
            }else if(measurableUnit.equalsIgnoreCase("GM")){
                unit="Gm";
            }else if(measurableUnit.equalsIgnoreCase("M")){
                unit="M";
            }else if(measurableUnit.equalsIgnoreCase("U")){
                unit="U";
            }

            holder.productWeightView.setVisibility(View.VISIBLE);
            String weightText = billingCursor.getString(billingCursor.getColumnIndex("needQuantity"));
            String formatWeight = String.format("%.2f",Float.parseFloat(weightText));
            holder.needWeightView.setText(formatWeight + " " + unit);
            holder.productWeightView.setText("/ " + productWeight + " " + unit);
            // The line total uses the needed quantity, not the pack weight: price 40 and
            // needQuantity "1.5" give 60.00, with "1.50 Kg" shown as the quantity.
            totalprice = Float.parseFloat(discountedPrice) * Float.parseFloat(weightText);
        } else {
            // Count-based total, e.g. price "10" and count 3 give 30.00.
            totalprice = Float.valueOf(discountedPrice) * itemCount;
            holder.itemCountLayout.setVisibility(View.VISIBLE);
            holder.productWeightView.setVisibility(View.INVISIBLE);
            holder.editWeightlauout.setVisibility(View.GONE);
        }
        holder.total_Price.setText(mContext.getString(R.string.Rs) + " " +
                String.format("%.2f", totalprice));


        ImageView imageView = holder.productImage;
        com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader.loadProfileImage(imageView,
                billingCursor.getString(billingCursor.
                        getColumnIndex("image")));

        // Set on every bind, so a recycled row always starts with a white background.
        int bgColor = mContext.getResources().getColor(android.R.color.white);
        holder.itemView.setBackgroundColor(bgColor);

    }

    @Override
    public int getItemCount() {
        // A null or empty cursor both give zero rows, so onBindViewHolder is never called without
        // a cursor.
        if (billingCursor != null && billingCursor.getCount() != 0) {
            return billingCursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the cursor and rebinds every visible row from it.
     */
    public void changeCursor(Cursor cursor, final int pos) {
        this.billingCursor = cursor;
        notifyDataSetChanged();
    }


}
