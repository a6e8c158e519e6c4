/*
 * Binds a list of home-delivery order products to RecyclerView rows, one product per row.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its views once.
 * onBindViewHolder then fills in the title, the unit price times quantity, a struck-through
 * original price when there is a discount, a weight label for measurable items, the line total and
 * the product image. The constructor keeps the caller's list itself, so each rebind shows whatever
 * that list holds at the time.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.Product;

import java.util.ArrayList;
import java.util.Locale;

public class productDetail_homeDelivery_adapter extends RecyclerView.Adapter<productDetail_homeDelivery_adapter.ViewHolder> {

    /**
     * Shared with the caller rather than copied, so changes to it only appear after the adapter is
     * notified.
     */
    ArrayList<Product> productArrayList;
    Context mContext;

    public productDetail_homeDelivery_adapter(Context context, ArrayList<Product> productArrayList) {
        this.mContext = context;
        this.productArrayList=productArrayList;
    }

    @Override
    public productDetail_homeDelivery_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.productdetail_home_delivery, parent, false);

        return new productDetail_homeDelivery_adapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding, such as an unparsable price or quantity or a null field,
        // ends binding for this row at that step. The steps after it, including the image and
        // background, are then skipped. The row's price, weight and image views are cleared first,
        // so a recycled row never keeps the previous product's values.
        try {
            holder.originalPrice.setVisibility(View.GONE);
            holder.discountedPrice.setText("");
            holder.productWeightView.setVisibility(View.INVISIBLE);
            holder.total_Price.setText("");
            holder.productImageView.setImageDrawable(null);

            Product product = productArrayList.get(position);

            holder.productTitle.setText(product.getProductTitle());

            float sellingPrice = Float.parseFloat(product.getSellingPrice());
            float originalPrice = Float.parseFloat(product.getOriginalPrice());

            // Discount as a percent of the original price: original 100 and selling 80 give (20 /
            // 100) × 100 = 20, formatted as "20.00". A gap of 0.004 on 100 formats as "0.00" and
            // counts as no discount.
            float discountPercentage = ((originalPrice - sellingPrice) / (originalPrice)) * 100;
            String discount = String.format(Locale.US, "%.2f", discountPercentage);

            // String.format never returns null or an empty string, so the "0" and "0.00" matches
            // decide the branch, and they test the rounded text rather than the float.
            if (discount != null && !discount.equalsIgnoreCase("") && !discount.equals("0") && !discount.equals("0.00")) {
                holder.originalPrice.setVisibility(View.VISIBLE);
                // These String.format calls use the device's default locale, unlike the Locale.US
                // discount string, so the decimal separator follows the device setting.
                holder.originalPrice.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", originalPrice));
                holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.discountedPrice.setText(mContext.getString(R.string.Rs) + String.format("%.2f", sellingPrice) + " X " + product.getQuantity());
            } else {
                holder.originalPrice.setVisibility(View.GONE);
                holder.discountedPrice.setText(mContext.getString(R.string.Rs) +" " + String.format("%.2f", sellingPrice) + " X " + product.getQuantity());
            }
            // The quantity is parsed here for the total; the price line above shows the raw
            // quantity string.
            float product_quantity = Float.parseFloat(product.getQuantity());
            String isMeasurable=product.getIsMeasurable();


            String measurableUnit = product.getMeasureUnit();

            String expand_measurable_unit;

            float total_price;
            // A null isMeasurable throws here and ends the bind through the catch. Any value other
            // than "Y" takes the non-measurable branch.
            if (isMeasurable.equals("Y")) {
                holder.originalPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);


                // Unit codes match case-insensitively, and any other non-null code is shown as
                // "L".
                if (measurableUnit.equalsIgnoreCase("K")) {
                    expand_measurable_unit = "Kg";
                } else if (measurableUnit.equalsIgnoreCase("GM")) {
                    expand_measurable_unit = "Gm";
                } else if (measurableUnit.equalsIgnoreCase("M")) {
                    expand_measurable_unit = "M";
                } else {
                    expand_measurable_unit = "L";

                }
                holder.productWeightView.setVisibility(View.VISIBLE);
                holder.productWeightView.setText(product.getWeight() + " " + expand_measurable_unit);

                // Both branches compute quantity × selling price: quantity "2" and selling 45.5
                // give 91.00. The branches differ only in the weight label and in the gravity of
                // the original-price view.
                total_price = Float.parseFloat(product.getQuantity()) * sellingPrice;
            } else {
                total_price = (Float.valueOf(sellingPrice) * product_quantity);
                holder.productWeightView.setVisibility(View.INVISIBLE);
            }
            holder.total_Price.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", total_price));


            // A null barcode throws here, so that row gets neither an image nor the white
            // background.
            ImageLoader.loadProfileImage(holder.productImageView, Util.makeImageUrl(product.getBarcode().trim()));
            int color = mContext.getResources().getColor(android.R.color.white);
            holder.itemView.setBackgroundColor(color);

        }catch (Exception exp){
        }
    }

    @Override
    public int getItemCount() {
        return productArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView productTitle, originalPrice, discountedPrice, discountPercentage, itemCount, total_Price, productWeightView;
        ImageView productImageView;

        /**
         * These lookups run once per inflated row view and are reused each time RecyclerView
         * recycles that view.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            productTitle = itemView.findViewById(R.id.titleHD);
            originalPrice = itemView.findViewById(R.id.originalPriceHD);
            discountedPrice = itemView.findViewById(R.id.discountedPriceHD);
            total_Price = itemView.findViewById(R.id.total_PriceHD);
            productWeightView = itemView.findViewById(R.id.product_weightHD);
            productImageView=itemView.findViewById(R.id.productItem);


        }
    }
}
