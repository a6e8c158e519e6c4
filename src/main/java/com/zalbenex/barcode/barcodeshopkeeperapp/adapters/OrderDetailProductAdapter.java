/*
 * Shows the products of one order in a RecyclerView, one row per Product with its image, name,
 * unit price times quantity, line total and discount. The Order passed in is read only for its
 * type. For measured products, that type decides how the weight is shown and how the line total is
 * computed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;

import java.util.ArrayList;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.MyViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    ArrayList<Product> productArrayList;
    Context mContext;
    Order order;


    public OrderDetailProductAdapter(Context mContext, ArrayList<Product> productArrayList, Order order) {
        this.productArrayList = productArrayList;
        this.mContext = mContext;
        this.order = order;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_recyclerview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Product product = productArrayList.get(position);
        String isMeasurable = product.getIsMeasurable();
        String discountper = product.getDiscount();
        float productQuantity = product.getQuantity();
        String ProductPrices = product.getSellingPrice();
        // The selling price arrives as text and is parsed once. It feeds both the "price X
        // quantity" line and the line total.
        float productPrice = Float.parseFloat(ProductPrices);
        holder.prductPrice_quatnityView.setText(String.format("%.2f", productPrice) + " X " + productQuantity);
        // The image URL is built from the trimmed barcode.
        ImageLoader.loadProfileImage(holder.productImageView, Util.makeImageUrl(product.getBarcode().trim()));
        holder.nameProductView.setText(product.getProductTitle());
        float product_quantity_price;
        // Only products flagged "Y" with a measure unit other than "NA" show a weight line. Every
        // other product gets price times quantity.
        if (isMeasurable.equals("Y")) {
            if (!product.getMeasureUnit().equalsIgnoreCase("NA")) {
                String measurableUnit = product.getMeasureUnit();
                String unit;
                // Unit codes are matched ignoring case; any code other than K, U, GM or M is shown
                // as "L".
                if (measurableUnit.equalsIgnoreCase("K")) {
                    unit = "Kg";
                } else if (measurableUnit.equalsIgnoreCase("U")) {
                    unit = "Unit";
                } else if (measurableUnit.equalsIgnoreCase("GM")) {
                    unit = "Gram";
                } else if (measurableUnit.equalsIgnoreCase("M")) {
                    unit = "M";
                } else {
                    unit = "L";
                }
                holder.productWeightView.setVisibility(View.VISIBLE);

                // Home-delivery orders price by quantity directly: 50 at quantity 3 gives 150.00.
                // Other orders treat the price as covering the listed weight, so 120 for 2 Kg at
                // quantity 0.5 gives 120 / 2 * 0.5 = 30.00.
                if (order.getType().equalsIgnoreCase("homedelivery")) {
                    holder.productWeightView.setText(product.getWeight() + " " + unit);
                    product_quantity_price = productPrice * productQuantity;
                } else {
                    holder.productWeightView.setText(mContext.getString(R.string.Rs) + " " + productPrice + " /" + product.getWeight() + " " + unit);
                    product_quantity_price = (productPrice / Float.parseFloat(product.getWeight())) * productQuantity;

                }

            } else {
                holder.productWeightView.setVisibility(View.GONE);
                product_quantity_price = productPrice * productQuantity;
            }
        } else {
            holder.productWeightView.setVisibility(View.GONE);
            product_quantity_price = productPrice * productQuantity;
        }

        // The line total is always shown with two decimals, e.g. 30 shows as 30.00.
        holder.subTotalproductPrice.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", product_quantity_price));

        // Only a null, empty, "0" or "0.00" discount hides the badge. Any other text, such as "5",
        // is shown after the currency string and followed by OFF.
        if (discountper == null || discountper.equalsIgnoreCase("") || discountper.equals("0") || discountper.equals("0.00")) {
            holder.productDicount.setVisibility(View.GONE);
        } else {
            holder.productDicount.setVisibility(View.VISIBLE);
            holder.productDicount.setText(mContext.getResources().getString(R.string.Rs) + " " + discountper + " OFF");
        }

    }

    @Override
    public int getItemCount() {
        return productArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productImageView;
        TextView nameProductView, subTotalproductPrice, prductPrice_quatnityView, productDicount, productWeightView;

        public MyViewHolder(View view) {
            super(view);

            productImageView = (ImageView) view.findViewById(R.id.productImage);
            nameProductView = (TextView) view.findViewById(R.id.nameProduct);
            subTotalproductPrice = (TextView) view.findViewById(R.id.total_quantity_price);
            prductPrice_quatnityView = (TextView) view.findViewById(R.id.total_Price_x_quantity);
            productDicount = (TextView) view.findViewById(R.id.discountPercentage);

            productWeightView = view.findViewById(R.id.product_weight);
        }
    }
}
