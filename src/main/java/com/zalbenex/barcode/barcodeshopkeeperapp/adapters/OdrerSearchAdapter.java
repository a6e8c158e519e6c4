/*
 * Shows order-history search results as cards in a RecyclerView, one History per row.
 * onBindViewHolder takes the Order, User and ShopInfo out of each History. It fills in zero for
 * missing amounts, picks a type and status badge from the order type and status token, and stores
 * the History as a view tag. That tag is what the card's button uses: its click handler reads the
 * History back, packs its products, order, shop info and user into an Intent for
 * HistoryDetailProductActivity, and finishes the parent activity. setData replaces the row
 * contents in place and redraws the whole list.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.HistoryDetailProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;

import java.util.ArrayList;
import java.util.List;

public class OdrerSearchAdapter extends RecyclerView.Adapter<OdrerSearchAdapter.MyViewHolder> {
    /**
     * Backing list for the rows. The constructor keeps the caller's reference rather than a copy,
     * so setData's clear and addAll change that same list object.
     */
    List<History> search_Order_History_List;
    private Context mContext;
    /**
     * Activity that is finished once the detail screen has been started, which removes it from the
     * back stack.
     */
    Activity parentActivity;


    public OdrerSearchAdapter(Context mContext, Activity activity, List<History> search_Order_listarray) {
        this.mContext = mContext;
        this.search_Order_History_List = search_Order_listarray;
        parentActivity = activity;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the card's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_card, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }


    /**
     * Binds one card. Missing amounts fall back to zero so that the later parse and format calls
     * always get a value.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        History history = search_Order_History_List.get(position);
        Order order = history.getOrder();
        User user = history.getUser();
        String id = order.getId();
        String price = order.getPrice();

        // A null price becomes "0" so the Float.parseFloat calls below succeed and the discount
        // percentage takes its zero branch.
        if (price == null) {
            price = "0";
        }
        Double discount = order.getDiscount();
        if (discount == null) {
            discount = 0.0;
        }
        Double total = order.getTotal();
        if (total == null) {
            total = 0.00;
        }
        String Tax_string = order.getTax();
        float tax = 0.00f;
        // Tax arrives as text. A null stays 0, and an unparsable value such as "abc" is logged and
        // also leaves 0, which hides the tax line below.
        try {
            tax = Tax_string == null ? 0.00f : Float.parseFloat(Tax_string);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }
        if (tax == 0) {
            holder.order_tax.setVisibility(View.GONE);
        } else {
            holder.order_tax.setVisibility(View.VISIBLE);
        }
        float Gst_exclusive = order.getGstExclusive();
        // The literal 00 is plain zero, so a zero GST-exclusive amount hides its line.
        if (Gst_exclusive == 00) {
            holder.order_Gst_Exclusive_TextView.setVisibility(View.GONE);
        } else {
            holder.order_Gst_Exclusive_TextView.setVisibility(View.VISIBLE);

        }
        // The payment text is consulted only when the type or status token is missing; there,
        // "merchant" picks the Merchant badge.
        String lable = order.getPayment().toString();
        String statusToken = order.getStatusToken();
        String order_type = order.getType();
        // The badge depends first on the order type: creditNote and POS are chosen regardless of
        // status. Without a type or status token, the payment text decides. Otherwise the status
        // token picks the delivery stage. Any exception in this block is only logged, so the
        // amounts below are still filled in.
        try {
            if ("creditNote".equalsIgnoreCase(order_type)) {
                holder.futtkr_lable.setText(" Credit Due ");
                holder.futtkr_lable.setVisibility(View.VISIBLE);
                holder.merchantLayout.setVisibility(View.GONE);
            } else if ("POS".equalsIgnoreCase(order_type)) {
                holder.payment_modeView.setVisibility(View.VISIBLE);
                holder.payment_modeView.setText("Paid: At Counter");
                holder.futtkr_lable.setText("  POS  ");
                holder.futtkr_lable.setVisibility(View.VISIBLE);
                holder.merchantLayout.setVisibility(View.GONE);
            } else if (order_type == null || order_type.isEmpty() || statusToken == null || statusToken.isEmpty()) {
                if (lable.equals("merchant")) {
                    holder.futtkr_lable.setText(" Merchant ");
                    holder.merchantLayout.setVisibility(View.GONE);
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                } else if ("creditNote".equalsIgnoreCase(order_type)) {
                    holder.futtkr_lable.setText(" Credit Due ");
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.GONE);
                } else {
                    holder.futtkr_lable.setText(" Futtkr App ");
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.GONE);
                }
            } else {
                // Status tokens map to stages: "30" New, "40" Accept, "60" packed, "70" Shipped,
                // "80" Delivered, "90" Cancelled. Each of these shows the status strip with its
                // own colour and icon. Any other token changes none of the views.
                if (statusToken.equalsIgnoreCase("40")) {
                    holder.futtkr_lable.setText(" Home Delivery ");
                    holder.merchant_lable.setText(" Accept ");
                    // The colour and icon are set only on API 16 or later; on earlier devices this
                    // step is skipped.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_accepted));
                    }
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Amount To Be Paid");
                } else if (statusToken.equalsIgnoreCase("60")) {
                    holder.futtkr_lable.setText(" Home Delivery ");
                    holder.merchant_lable.setText(" packed ");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.packed_status));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_packed));
                    }
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Amount To Be Paid");
                } else if (statusToken.equalsIgnoreCase("70")) {
                    holder.futtkr_lable.setText(" Home Delivery ");
                    holder.merchant_lable.setText(" Shipped ");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.outfor));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_shipped));
                    }
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Amount To Be Paid");
                } else if (statusToken.equalsIgnoreCase("80")) {
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                    holder.merchant_lable.setText(" Delivered ");
                    holder.futtkr_lable.setText(" Home Delivery ");
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.delivered));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_delivered));
                    }
                    // Only a delivered order shows its payment type. "cod" in any case reads as
                    // cash on delivery, and anything else reads as paid.
                    if (order.getPayment_type().equalsIgnoreCase("cod")) {
                        holder.payment_modeView.setText("Pay mode: Cash On Delivery");
                    } else {
                        holder.payment_modeView.setText("Pay mode: Paid");
                    }
                    holder.merchantLayout.setVisibility(View.VISIBLE);
                } else if (statusToken.equalsIgnoreCase("30")) {
                    holder.merchant_lable.setText(" New ");
                    holder.futtkr_lable.setText(" Home Delivery ");

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.PriviousPrimary1));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_stars_new));

                    }
                    holder.payment_modeView.setVisibility(View.VISIBLE);

                    holder.merchantLayout.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Amount To Be Paid");
                } else if (statusToken.equalsIgnoreCase("90")) {
                    holder.merchant_lable.setText(" Cancelled ");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.red));
                        holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
                    }
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Amount To Be Paid");
                    holder.futtkr_lable.setText(" Home Delivery ");

                }

            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        String Shop_Name = history.getShopInfo().getName();
        String imagePath = history.getShopInfo().getImage();
        String invoice_no = order.getInvoice();
        // When an invoice number is present, it replaces the order id as the card heading.
        if (invoice_no != null) {
            holder.order_id.setText("Invoice No. : INV - " + invoice_no);
        } else {
            holder.order_id.setText("Order ID: " + id);
        }
        holder.date.setText(history.getOrder().getTime());
        // The price string is parsed again for display with two decimals, e.g. "149.5" shows as
        // 149.50.
        holder.order_price.setText("Actual Price: " + mContext.getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(price)) + "/-");
        // Tax is printed as the float's default text, e.g. 18 shows as 18.0 rather than with two
        // decimals.
        holder.order_tax.setText("Tax: " + mContext.getString(R.string.Rs) + " " + tax + "/-");
        holder.order_Gst_Exclusive_TextView.setText("Tax (exc): " + mContext.getString(R.string.Rs) + " " + String.format("%.2f", Gst_exclusive) + "/-");
        // Discount is a percentage of the price, with a guard against a zero price. Price "200"
        // with discount 20.0 gives 20 / 200 * 100 = 10.0, shown as "Discount: 10.0% Off". Price
        // "0" gives 0, and the line is hidden.
        float dicountPercent = Float.parseFloat(price) == 0 ? 0 : (Float.parseFloat(String.valueOf(discount)) / Float.parseFloat(price)) * 100;
        if (dicountPercent == 00) {
            holder.order_discount.setVisibility(View.GONE);
        } else {
            holder.order_discount.setVisibility(View.VISIBLE);
        }
        String discountformat = String.format("%.1f", dicountPercent);
        holder.order_discount.setText("Discount: " + discountformat + "% Off");
        holder.order_total_amount.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", total) + "/-");
        // The heading shows the customer's name with its first letter upper-cased, e.g. "abc"
        // becomes "Abc". This runs only when the shop name is non-empty.
        try {
            if (!Shop_Name.isEmpty()) {
                String myString = user.getName();
                String firstLetter = myString.substring(0, 1).toUpperCase();
                String result = firstLetter + myString.substring(1);
                holder.shop_name.setText(result);
            }

        } catch (Exception ex) {
            // Any failure above, such as a null shop or user name or an empty name that makes
            // substring(0, 1) throw, falls back to the mobile number. An empty number or the
            // literal "11111111" shows "Unknown" instead.
            try {
                if (!user.getMobile().isEmpty() && !user.getMobile().equals("11111111")) {
                    holder.shop_name.setText(user.getMobile());
                } else {
                    holder.shop_name.setText("Unknown");
                }
                ex.printStackTrace();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        // The History is tagged on both the row and the button under the same key. HandleClick
        // reads it from the clicked button, so this must run on every bind to keep recycled
        // holders pointing at their current row.
        holder.itemView.setTag(R.id.history_detail_pos, history);
        holder.knowMoreButton.setTag(R.id.history_detail_pos, history);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called on it.
        int size = 0;
        if (search_Order_History_List != null) {
            size = search_Order_History_List.size();
        }

        return size;
    }

    /**
     * Replaces the rows in place and triggers a full rebind. The list given to the constructor
     * must be non-null for clear to succeed.
     */
    public void setData(ArrayList <History> search_order_ArrayList){
        search_Order_History_List.clear();
        search_Order_History_List.addAll(search_order_ArrayList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView order_id, order_price, order_tax, merchant_lable, futtkr_lable, productName, order_discount, order_total_amount, shop_name, payment_modeView;
        public TextView date;
        public TextView order_Gst_Exclusive_TextView;
        LinearLayout merchantLayout;
        Button knowMoreButton;
        public ImageView check_circle_ImageView;

        public MyViewHolder(View view) {
            super(view);
            order_id = (TextView) view.findViewById(R.id.order_id);
            order_price = (TextView) view.findViewById(R.id.order_price);
            order_tax = (TextView) view.findViewById(R.id.order_tax);
            merchant_lable = (TextView) view.findViewById(R.id.merchant_lable);
            futtkr_lable = (TextView) view.findViewById(R.id.futtkr_lable);
            order_discount = (TextView) view.findViewById(R.id.order_discount);
            order_total_amount = (TextView) view.findViewById(R.id.total_order_amount);
            shop_name = (TextView) view.findViewById(R.id.shop_name);
            payment_modeView = (TextView) view.findViewById(R.id.paymentMode);
            merchantLayout = (LinearLayout) view.findViewById(R.id.merchant_lable_layout);
            date = (TextView) view.findViewById(R.id.datetime);
            order_Gst_Exclusive_TextView = (TextView) view.findViewById(R.id.order_gst_exclusive);
            // Looked up through itemView, which super(view) has just set to this same view.
            check_circle_ImageView = (ImageView) itemView.findViewById(R.id.check_circle_image);


            knowMoreButton = (Button) view.findViewById(R.id.knoworderhistorydetail);
            // There is one listener per holder. The row it acts on comes from the button's tag,
            // not from the holder's position.
            knowMoreButton.setOnClickListener(new HandleClick());
        }

        /**
         * Click handler that opens the detail screen for the History tagged on the clicked view.
         */
        class HandleClick extends OrderHistory implements View.OnClickListener {
            @Override
            public void onClick(View v) {

                History history = (History) v.getTag(R.id.history_detail_pos);
                // Products are copied into an ArrayList so the cast below selects the Serializable
                // putExtra overload.
                List<Product> productList = new ArrayList<>(history.getProducts());
                Order order = history.getOrder();
                ShopInfo shopInfo = history.getShopInfo();
                User user = history.getUser();
                Intent intent = new Intent(OdrerSearchAdapter.this.mContext, HistoryDetailProductActivity.class);
                intent.putExtra("productDetails", (ArrayList) productList);
                intent.putExtra("order", order);
                intent.putExtra("shop_Info",shopInfo);
                intent.putExtra("user",user);
                OdrerSearchAdapter.this.mContext.startActivity(intent);
                // The search screen is finished right after launching, so the detail screen takes
                // its place.
                OdrerSearchAdapter.this.parentActivity.finish();
            }
        }
    }
}
