/*
 * Lists the products of a past order in a RecyclerView, one card each with image, name, quantity,
 * price with an optional discount, and a line total of quantity times selling price. The list is
 * fixed at construction and read directly on each bind.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;

import java.util.List;

public class DetailsProductAdapter extends RecyclerView.Adapter<DetailsProductAdapter.MyViewHolder>{

    private Context mContext;
    private List<Product> historyProductList;
    private View.OnClickListener onClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView productName,productQuantity,productActualPrice,productDiscount,finalPrice,total_Price;

        public MyViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.product_image);
            productName = (TextView)view.findViewById(R.id.product_name);
            productQuantity = (TextView)view.findViewById(R.id.product_quantity);
            productActualPrice = (TextView)view.findViewById(R.id.product_actual_price);
            productDiscount = (TextView)view.findViewById(R.id.product_discount);
            finalPrice = (TextView)view.findViewById(R.id.final_product_amount);
            total_Price = (TextView)view.findViewById(R.id.total_Price);
        }
    }

    public DetailsProductAdapter(Context mContext, List<Product> historyProductList) {
        this.mContext = mContext;
        this.historyProductList = historyProductList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_product_details_card, parent, false);
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Log.v("Product", "" + position);
        Product product = historyProductList.get(position);
        // The image is loaded through ImageLoader from the string form of the product's image
        // value.
        ImageLoader.loadProfileImage(holder.productImage,product.getImage().toString());

        String title = product.getName();
        holder.productName.setText(title);

        String discountper =  product.getDiscount();

        // A discount counts only when it is non-null, non-empty and not "0". In that case the
        // original price is struck through and the selling price follows it, e.g. discount "10"
        // shows "10% OFF".
        if (discountper != null && !discountper.equalsIgnoreCase("") && !discountper.equals("0")) {
            holder.productDiscount.setText(discountper+"% OFF");
            holder.productActualPrice.setVisibility(View.VISIBLE);
            holder.productActualPrice.setText(mContext.getString(R.string.Rs) + " " + product.getPrice());
            holder.productActualPrice.setPaintFlags(holder.productActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.finalPrice.setText(" " + mContext.getString(R.string.Rs) + " " + product.getSellingPrice());

        } else {
            // INVISIBLE keeps the original-price view's space in the row, unlike GONE.
            holder.productActualPrice.setVisibility(View.INVISIBLE);
            holder.finalPrice.setText(mContext.getString(R.string.Rs) + " " + product.getSellingPrice());
        }
            // The quantity is turned into text and parsed back as an int, so it must render as a
            // whole number. Quantity 3 with selling price 25.5 gives a total of 76.5.
            String itemCount = String.valueOf(product.getQuantity());
            float totalAmount = Integer.parseInt(itemCount) * Float.valueOf(product.getSellingPrice());
            holder.total_Price.setText(mContext.getString(R.string.Rs) + " " +totalAmount);

        holder.productQuantity.setText("Quantity : " + itemCount);
    }

    @Override
    public int getItemCount() {
        // Expects the list given to the constructor to be non-null.
        return historyProductList.size();
    }

}
