/*
 * Shows subscription order history cards from the static list Subscription.historyArrayList. The
 * adapter keeps no list of its own and reads that one directly for the count, for binding and for
 * item ids. Each bind formats price, tax, discount percent and total from the row's Order, fills
 * in shop name and date, and stores the History on the item view as a tag. A tap on the card reads
 * that tag back and starts HistoryDetailProductActivity with the products, order and shop info as
 * extras.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.HistoryDetailProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Subscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.MyViewHolder> {

    private View.OnClickListener onClickListener;
    private Context mContext;
    private RecyclerView recyclerView;


    public SubscriptionAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_card, parent, false);

        // The holder constructor runs right after this line and sets its own HandleClick on the
        // same view, which replaces this listener.
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        /*
          getting data from model in bind View Holder according to the
          position and then set that data to text views.

         */
        History history = Subscription.historyArrayList.get(position);
        Order order = history.getOrder();
        String id = order.getId();
        String price = order.getPrice();
        // Missing values get defaults ("0" for price and tax, 0.0 for discount and total), so the
        // parsing and formatting below never receive null.
        if (price == null)
            price = "0";
        Double discount = order.getDiscount();
        if (discount == null)
            discount = 0.0;
        Double total_amount = order.getTotal();
        if (total_amount == null)
            total_amount = 0.0;
        String tax = order.getTax();
        if (tax == null)
            tax = "0";
        String paymentMode = order.getPayment().toString();
        String paymentStatus = order.getStatusToken();
        String paymentType = order.getType();
        try {
            String payment_mode;

            // Every row gets the fixed text "Pay mode: Paid" and the subscription label. The
            // merchant label is set INVISIBLE, so it still takes its space in the layout.
            payment_mode = ("Pay mode: Paid");

            //noinspection ConstantConditions
            holder.payment_modeView.setText(payment_mode);
            holder.futtkr_lable.setText(" Subscription ");
            holder.futtkr_lable.setVisibility(View.VISIBLE);
            holder.merchant_lable.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // getShopInfo is dereferenced without a check, and name must be non-null because isEmpty
        // is called on it; an empty name leaves shop_name unset on this bind.
        String name = history.getShopInfo().getName();
        String image = history.getShopInfo().getImage();


        holder.order_id.setText("Id: " + id);
        holder.date.setText(history.getShopInfo().getDate());
        // The price string is parsed as a float and printed with two decimals, for example "250"
        // becomes "250.00". It has the R.string.Rs text before it and "/-" after it. Tax is shown
        // as the raw string.
        holder.order_price.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(price)) + "/-");
        holder.order_tax.setText(mContext.getString(R.string.Rs) + " " + tax + "/-");
        // The percent is discount / price * 100, so 25.0 off 250 gives "10.0% Off". With price
        // "0", it is 0.
        float dicountPercent = Float.parseFloat(price) == 0 ? 0 : (Float.parseFloat(discount + "") / Float.parseFloat(price)) * 100;
        // One decimal place, using the default locale's decimal separator since String.format is
        // given no Locale.
        String discountformat = String.format("%.1f", dicountPercent);
        holder.order_discount.setText(discountformat + "% Off");
        // total_amount is a Double, which matches the %.2f conversion, so 125.5 prints "125.50".
        holder.order_total_amount.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", total_amount) + "/-");
        if (!name.isEmpty())
            holder.shop_name.setText(name);

/*
  keeps the row's history for the click handler.
 */

        holder.itemView.setTag(R.id.history_detail_pos, history);
    }

    @Override
    public int getItemCount() {
        // The count follows the static list, so any change to that list must be followed by a
        // notification to this adapter.
        return Subscription.historyArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the order id string, so equal ids give equal item ids;
        // RecyclerView consults this only when stable ids are enabled.
        return Subscription.historyArrayList.get(position).getOrder().getId().hashCode();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id, order_price, order_tax,
                merchant_lable, futtkr_lable, order_discount, date,
                order_total_amount, shop_name, payment_modeView,
                productName, productQuantity, productDiscount, productActualPrice, finalPrice,
                order_shipping;
        LinearLayout paymodeLayout;
        public ImageView shop_image, productImage;


        public MyViewHolder(View view) {
            super(view);
            order_id = view.findViewById(R.id.order_id);
            order_price = view.findViewById(R.id.order_price);
            order_tax = view.findViewById(R.id.order_tax);
            merchant_lable = view.findViewById(R.id.merchant_lable);
            futtkr_lable = view.findViewById(R.id.futtkr_lable);
            order_discount = view.findViewById(R.id.order_discount);
            order_total_amount = view.findViewById(R.id.total_order_amount);
            shop_name = view.findViewById(R.id.shop_name);
            payment_modeView = view.findViewById(R.id.paymentMode);
            date = view.findViewById(R.id.datetime);

            view.setOnClickListener(new HandleClick());
        }

        class HandleClick extends OrderHistory implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The History comes from the tag set in onBindViewHolder, so a click handled
                // before the first bind of this view would find no tag.
                History history = (History) v.getTag(R.id.history_detail_pos);

                // Copying into a new ArrayList gives a concrete ArrayList whatever List type
                // getProducts returns.
                List<Product> productList = new ArrayList<>(history.getProducts());
                Order order = history.getOrder();
                ShopInfo shopInfo = history.getShopInfo();

                Intent orderDetail = new Intent(mContext, HistoryDetailProductActivity.class);

                // The raw ArrayList cast makes this call resolve to putExtra(String,
                // Serializable), so the product objects must be serializable when the intent is
                // delivered.
                orderDetail.putExtra("productDetails", (ArrayList) productList);
                orderDetail.putExtra("order", order);
                orderDetail.putExtra("shop_Info", shopInfo);
                mContext.startActivity(orderDetail);
            }
        }
    }
}
