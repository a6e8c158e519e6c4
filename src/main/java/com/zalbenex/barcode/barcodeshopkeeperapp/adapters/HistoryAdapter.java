/*
 * Binds a list of order-history records to scrolling card rows and opens a detail screen for the
 * record behind a tapped button. onBindViewHolder reads each record's order, user and shop info,
 * derives the visible labels, discount percentage and grand total, and stores the record as a view
 * tag. The per-holder click handler reads that tag back and packs the record's products, order,
 * shop info and user into an Intent. Binding must therefore run before any click, and setData
 * swaps the whole list and forces every row to rebind.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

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

/**
 * RecyclerView adapter whose rows are inflated from history_card; the context it holds is used
 * both for resource lookups and for starting the detail activity.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    /**
     * Supplies strings, colors and drawables during binding, and is the context that launches the
     * detail activity from the click handler.
     */
    private Context mContext;
    /**
     * Held by reference rather than copied, so changes made to the caller's list appear at the
     * next bind; it may be null, which getItemCount treats as empty.
     */
    private List<History> historyList;
    private View.OnClickListener onClickListener;
    private RecyclerView recyclerView;

    /**
     * Caches the card's child views so each bind only sets text and visibility instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id, order_price, order_tax, merchant_lable, futtkr_lable, order_discount, order_total_amount, date, productName, productDiscount, productQuantity,
                order_shipping, productActualPrice, finalPrice, shop_name,payment_modeView,order_Gst_Exclusive_TextView;
        public ImageView productImage, shop_image,check_circle_ImageView;
        LinearLayout merchantLayout;
        Button knowMoreButton;

        /**
         * Views are looked up once per holder; because the holder is recycled across positions,
         * every field keeps whatever the last bind left unless the next bind sets it again.
         */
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
            order_Gst_Exclusive_TextView=(TextView) view.findViewById(R.id.order_gst_exclusive);
            // itemView is the same view passed to super, so this lookup searches the same card as
            // the others.
            check_circle_ImageView= (ImageView) itemView.findViewById(R.id.check_circle_image);

            knowMoreButton = (Button) view.findViewById(R.id.knoworderhistorydetail);
            // The listener is attached once per holder, not once per bind, so it cannot capture a
            // position and instead reads the bound record from the button's tag.
            knowMoreButton.setOnClickListener(new HandleClick());
        }

        /**
         * Handles the know-more button by turning the record tagged on the button into Intent
         * extras for the detail screen.
         */
        class HandleClick extends OrderHistory implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The tag is set in onBindViewHolder under the same key; a button on a holder that
                // was never bound would yield null here and the next line would throw.
                History history = (History) v.getTag(R.id.history_detail_pos);
                // Copying into a new ArrayList gives a concrete ArrayList for the cast below,
                // whatever list type the model returns.
                List<Product> productList = new ArrayList<>(history.getProducts());
                Order order = history.getOrder();
                ShopInfo shopInfo = history.getShopInfo();
                User user = history.getUser();
                System.out.println("printhj " + history.getProducts().size());
                Intent ii = new Intent(mContext, HistoryDetailProductActivity.class);
                // Casting to ArrayList makes the call resolve to the Serializable overload of
                // putExtra, so the list and its Product elements travel as a serialized value.
                ii.putExtra("productDetails", (ArrayList<Product>) productList);
                ii.putExtra("order", order);
                ii.putExtra("shop_Info", shopInfo);
                ii.putExtra("user", user);
                mContext.startActivity(ii);
            }
        }
    }

    /**
     * Only stores its arguments; rows appear once RecyclerView calls getItemCount and
     * onBindViewHolder.
     */
    public HistoryAdapter(Context mContext, List<History> historyList) {
        this.mContext = mContext;
        this.historyList = historyList;
    }

    @Override
    public HistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here would add the view twice.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_card, parent, false);
        itemView.setOnClickListener(onClickListener);
        return new HistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HistoryAdapter.MyViewHolder holder, int position) {
        History hs = historyList.get(position);
        Order ord = hs.getOrder();
        User u = hs.getUser();
        String id = ord.getId();
        String order_price = ord.getPrice();

        // Defaulting to "0" keeps the later parseFloat calls from failing on null and makes the
        // discount calculation take its zero-price branch.
        if (order_price == null) order_price = "0";
        Double order_discount = ord.getDiscount();
        if (order_discount == null) order_discount = 0.0;

        // The instant discount is added to the order discount below, so the percentage shown
        // covers both.
        float instantDiscount=ord.getInstantDiscount();
        float lastDiscount = 0;
        if (order_discount != null) {
            try {
                // Converts the Double to float through its string form; with the null case
                // replaced above, this branch always runs.
                lastDiscount = Float.parseFloat(String.valueOf(order_discount));
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
        }
        // Example: discount 10.0 and instant discount 5 give lastDiscount 15.
        lastDiscount=lastDiscount+instantDiscount;
        Double total_amount = ord.getTotal();
        if (total_amount == null) total_amount = 0.0;
        String TaxAmount = ord.getTax();
        float Tax = 0;
        try {
            // A null or non-numeric tax leaves Tax at 0, which hides the tax line below.
            if (TaxAmount != null) Tax = Float.parseFloat(TaxAmount);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }
        // Visibility is reset on every bind because a recycled holder may have been hidden by an
        // earlier zero-tax row.
        if (Tax == 0) {
            holder.order_tax.setVisibility(View.GONE);
        } else holder.order_tax.setVisibility(View.VISIBLE);

        // The tax-exclusive line follows the same rule: shown only when the value is non-zero.
        float gstExclusive=ord.getGstExclusive();
        if (gstExclusive == 0) {
            holder.order_Gst_Exclusive_TextView.setVisibility(View.GONE);
        } else holder.order_Gst_Exclusive_TextView.setVisibility(View.VISIBLE);

        String lable = ord.getPayment().toString();
        String statusToken = ord.getStatusToken();
        String type_model = ord.getType();
        // The checks run in a fixed order: a returned state wins over everything, then a
        // creditNote type, then POS, mobilePos, a delivery status token and finally the payment
        // label; a null state or type throws inside this try, the catch swallows it, and the label
        // views keep their values from the holder's previous row.
        try {
            // For a returned order the payment line shows the original invoice instead of a
            // payment mode, and the merchant status layout is hidden.
            if (ord.getState().equals("returned")) {
                holder.payment_modeView.setVisibility(View.VISIBLE);
                holder.futtkr_lable.setText(" Return");
                holder.payment_modeView.setText("Orginal INV: "+ord.getOriginalInvoice());
                holder.futtkr_lable.setVisibility(View.VISIBLE);
                holder.merchantLayout.setVisibility(View.GONE);
            } else if (type_model.equalsIgnoreCase("creditNote")) {
                holder.payment_modeView.setVisibility(View.GONE);
                holder.futtkr_lable.setText(" Credit Due ");
                holder.futtkr_lable.setVisibility(View.VISIBLE);
                holder.merchantLayout.setVisibility(View.GONE);
            }
            else {
                if (type_model.equalsIgnoreCase("POS")) {
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Paid: At Counter");
                    // The null check keeps a missing billing type from throwing, so such orders
                    // show the POS label.
                    if (ord.getBillingType() != null && ord.getBillingType().equalsIgnoreCase("B2B"))
                        holder.futtkr_lable.setText("  B2B ");
                    else
                        holder.futtkr_lable.setText("  POS ");
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.GONE);
                } else if (type_model.equalsIgnoreCase("mobilePos")) {
                    holder.payment_modeView.setVisibility(View.VISIBLE);
                    holder.payment_modeView.setText("Paid: At Counter");
                    holder.futtkr_lable.setText(" MobilePOS ");
                    holder.futtkr_lable.setVisibility(View.VISIBLE);
                    holder.merchantLayout.setVisibility(View.GONE);
                } else if (type_model != null && !type_model.isEmpty() && statusToken != null && !statusToken.isEmpty()) {

                    if (statusToken.equalsIgnoreCase("40")) { // status accepted
                        holder.futtkr_lable.setText(" Home Delivery ");
                        holder.merchant_lable.setText(" Accept ");

                        // The status color and icon are applied only on API 16 or newer, so older
                        // devices keep the previously shown color and icon.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_accepted));
                        }
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                        holder.payment_modeView.setText("Amount To Be Paid");
                    } else if (statusToken.equalsIgnoreCase("60")) { // status packed
                        holder.futtkr_lable.setText(" Home Delivery ");

                        holder.merchant_lable.setText(" packed ");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.packed_status));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_packed));
                        }
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                        holder.payment_modeView.setText("Amount To Be Paid");
                    } else if (statusToken.equalsIgnoreCase("70")) { // status shipped
                        holder.futtkr_lable.setText(" Home Delivery ");
                        holder.merchant_lable.setText(" Shipped ");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.outfor));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_shipped));
                        }
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                        holder.payment_modeView.setText("Amount To Be Paid");
                    } else if (statusToken.equalsIgnoreCase("80")) { // status delivered
                        holder.futtkr_lable.setText(" Home Delivery ");
                        holder.merchant_lable.setText(" Delivered ");
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.delivered));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_circle_delivered));
                        }
                        // For delivered orders the payment line reports the mode instead of an
                        // amount due: "cod" in any letter case shows cash on delivery, anything
                        // else shows paid.
                        String payMode=ord.getPayment_type();
                        if(payMode.equalsIgnoreCase("cod"))
                            holder.payment_modeView.setText("Pay mode: Cash On Delivery");
                        else
                            holder.payment_modeView.setText("Pay mode: Paid");
                        holder.futtkr_lable.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                    } else if (statusToken.equalsIgnoreCase("30")) { // status new
                        holder.futtkr_lable.setText(" Home Delivery ");
                        holder.merchant_lable.setText(" New ");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.PriviousPrimary1));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_stars_new));
                        }
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                        holder.payment_modeView.setText("Amount To Be Paid");
                    } else if (statusToken.equalsIgnoreCase("90")) { // status cancelled
                        holder.futtkr_lable.setText(" Home Delivery ");
                        holder.merchant_lable.setText(" Cancelled ");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.merchant_lable.setTextColor(mContext.getResources().getColor(R.color.red));
                            holder.check_circle_ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
                        }
                        holder.payment_modeView.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.VISIBLE);
                        holder.payment_modeView.setText("Amount To Be Paid");
                    }
                } else {
                    // Fallback when no delivery status applies; the payment value's string form
                    // selects the merchant label, otherwise the row is labelled as an app order.
                    if (lable.equals("merchant")) {
                        holder.futtkr_lable.setText(" Merchant ");
                        holder.merchantLayout.setVisibility(View.GONE);
                        holder.futtkr_lable.setVisibility(View.VISIBLE);
                    } else if(type_model.equalsIgnoreCase("creditNote")) {
                        holder.futtkr_lable.setText(" Credit Due ");
                        holder.futtkr_lable.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.GONE);
                    }else{
                        holder.futtkr_lable.setText(" Futtkr App ");
                        holder.futtkr_lable.setVisibility(View.VISIBLE);
                        holder.merchantLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception p) {
            // Any failure while choosing labels is only printed, so the rest of the card is still
            // filled.
            p.printStackTrace();
        }
        // When the shop's name is non-empty the row shows the user's name rather than the mobile
        // number.
        String shopName = hs.getShopInfo().getName();
        String shop_image = hs.getShopInfo().getImage();
        // A present invoice number takes precedence over the raw order id in the header line.
        String invoice = ord.getInvoice();
        if (invoice != null)
            holder.order_id.setText("Invoice No. : INV - " + invoice);
        else
            holder.order_id.setText("Order ID: " + id);
        holder.date.setText(hs.getOrder().getTime());
        // The price string is parsed again and shown with two decimals, for example "250" becomes
        // "250.00".
        holder.order_price.setText("Actual Price: " + mContext.getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(order_price)) + "/-");

        // Tax is concatenated as a float without formatting, so 12.5 shows as "12.5" while 12
        // shows as "12.0".
        holder.order_tax.setText("Tax: " + mContext.getString(R.string.Rs) + " " + Tax + "/-");
        holder.order_Gst_Exclusive_TextView.setText("Tax (exc): " + mContext.getString(R.string.Rs)+ " "+ String.format("%.2f", gstExclusive)+"/-");

        // Percentage of the price; example: price 200 and combined discount 20 give 10.0, shown as
        // "10.0% Off", while a zero price forces 0 and avoids dividing by zero.
        float discount = Float.parseFloat(order_price) == 0 ? 0 : (lastDiscount / Float.parseFloat(order_price)) * 100;
        // A zero percentage hides the discount line, including every order with a zero price.
        if (discount == 0.0)
            holder.order_discount.setVisibility(View.GONE);
        else
            holder.order_discount.setVisibility(View.VISIBLE);

        String dicountformat = String.format("%.1f", discount);

        holder.order_discount.setText("Discount: " + dicountformat + "% Off");
        // Both adjustments start at zero and are added to the order total below only when the
        // order carries past-credit or credit data.
        float past_credit_amt=0;
        float credit_due_amt=0;
        if(ord.getPastCredit()!=null) {
            System.out.println("offlinepastcredit "+ord.getPastCredit().getOrderId()+" "+ord.getPastCredit().getPastFlag()+" "+ord.getPastCredit().getPastAmount());
            // For mobilePos orders the past amount is added as is, or subtracted when the past
            // flag is "P": amount 20 with flag "P" gives -20.
            if("mobilePos".equalsIgnoreCase(ord.getType())) {
                past_credit_amt = ord.getPastCredit().getPastAmount();
                if (ord.getPastCredit().getPastFlag().equals("P"))
                    past_credit_amt = -(ord.getPastCredit().getPastAmount());
            }else {
                // When a credit or pending clearance is positive, that amount is taken off the
                // total here and added back as past credit below; example: total 500 with
                // credit_clear 100 gives 400 plus 100, so 500 again, and a positive pending_clear
                // replaces credit_clear in both steps.
                if ((ord.getCredit_clear() > 0) || (ord.getPending_clear() > 0)) {
                    past_credit_amt = ord.getCredit_clear();
                    if (ord.getPending_clear() > 0)
                        past_credit_amt = ord.getPending_clear();
                    total_amount = ord.getTotal() - past_credit_amt;
                } else {
                    past_credit_amt = ord.getPastCredit().getPastAmount();
                    if (ord.getPastCredit().getPastFlag().equals("P"))
                        past_credit_amt = ord.getPastCredit().getPastAmount();
                }
            }
        }
        // The credit amount counts as negative unless the action is "P": amount 50 gives -50, or
        // +50 with action "P".
        if(ord.getCreditdata()!=null){
            credit_due_amt=-ord.getCreditdata().getAmount();
            if(ord.getCreditdata().getAction().equals("P"))
                credit_due_amt=ord.getCreditdata().getAmount();
        }
        System.out.println(total_amount+" "+credit_due_amt+" "+past_credit_amt);
        // Example: total 300, a credit of 50 without action "P" and a mobilePos past credit of 20
        // flagged "P" give 300 - 50 - 20 = 230, shown as "230.00".
        float grand_total= (float) (total_amount+ credit_due_amt +past_credit_amt);
        holder.order_total_amount.setText(mContext.getString(R.string.Rs)+ " "+String.format("%.2f", grand_total) +"/-");
        
        try {
            if (!shopName.isEmpty()) {
                String name = u.getName();
                try {
                    // Capitalizes only the first letter, so "abc" becomes "Abc"; an empty or null
                    // name throws here and the row keeps its previous text.
                    String test = name.substring(0, 1).toUpperCase() + name.substring(1);
                    holder.shop_name.setText(test);
                } catch (Exception ex) {
                    System.out.println("exxxxx " + ex);
                }
            } else if (!u.getMobile().isEmpty() && !u.getMobile().equals("11111111"))
                holder.shop_name.setText(u.getMobile());
            else
                holder.shop_name.setText("Unknown");

        } catch (Exception ex) {
            // Any failure in the block above, such as a null shop name, falls back to the same
            // mobile-or-Unknown rule.
            if (!u.getMobile().isEmpty() && !u.getMobile().equals("11111111"))
                holder.shop_name.setText(u.getMobile());
            else
                holder.shop_name.setText("Unknown");
            ex.printStackTrace();
        }


        // Both tags hold the whole record; HandleClick reads the button's tag, so this must be set
        // on every bind or a recycled button would open the previous row's record.
        holder.itemView.setTag(R.id.history_detail_pos, hs);
        holder.knowMoreButton.setTag(R.id.history_detail_pos, hs);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder on it.
        if (historyList != null) return historyList.size();
        else return 0;
    }

    /**
     * Replaces the list reference without copying, and notifyDataSetChanged makes every visible
     * row rebind from the new list.
     */
    public void setData(List<History> orderHistoryArrayList) {
        this.historyList = orderHistoryArrayList;
        notifyDataSetChanged();
    }
}
