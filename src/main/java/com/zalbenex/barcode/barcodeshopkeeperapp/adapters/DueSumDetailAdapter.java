/*
 * Lists order history entries as rows of amounts, labels and a customer name, where each entry is
 * a History carrying an order, a user and shop info, and opens a detail screen from a row's
 * button. onBindViewHolder derives every figure from the Order, hides an amount line when its
 * value is zero, and stores the History as a tag on the row and on its button. The click handler,
 * attached once per holder, reads that tag back, so binding must set it every time because holders
 * are reused. setData swaps in a new list and redraws all rows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class DueSumDetailAdapter extends RecyclerView.Adapter<DueSumDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<History> dueSumHistoryList;

    /**
     * Finished right after the detail screen is started, so going back does not return to this
     * list.
     */
    Activity parentActivity;

    public DueSumDetailAdapter(Context mContext, Activity activity, List<History> history_list) {
        this.mContext = mContext;
        this.parentActivity=activity;
        this.dueSumHistoryList = history_list;
    }

    /**
     * Row views are found once per inflated layout, and the know-more listener is attached here
     * rather than in binding, so it depends on the tag that binding sets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id, order_price, order_tax, merchant_lable, futtkr_lable, productName, order_discount, order_total_amount, shop_name, payment_modeView,date,
                order_Gst_Exclusive_TextView,order_credit_TextView,order_pending_TextView,order_credit_clear_TextView,order_pending_clear_TextView,past_order_TextView;
        public ImageView check_circle_ImageView;
        Button knowMoreButton;

        LinearLayout merchantLayout;


        public MyViewHolder(View view) {
            super( view );
            order_id = (TextView) view.findViewById( R.id.order_id );
            order_price = (TextView) view.findViewById( R.id.order_price );
            order_tax = (TextView) view.findViewById( R.id.order_tax );
            merchant_lable = (TextView) view.findViewById( R.id.merchant_lable );
            futtkr_lable = (TextView) view.findViewById( R.id.futtkr_lable );
            order_discount = (TextView) view.findViewById( R.id.order_discount );
            order_total_amount = (TextView) view.findViewById( R.id.total_order_amount );
            shop_name = (TextView) view.findViewById( R.id.shop_name );
            payment_modeView = (TextView) view.findViewById( R.id.paymentMode );
            merchantLayout = (LinearLayout) view.findViewById( R.id.merchant_lable_layout );
            date=(TextView)view.findViewById(R.id.datetime);
            order_Gst_Exclusive_TextView=(TextView)view.findViewById(R.id.order_gst_exclusive);
            check_circle_ImageView=(ImageView)itemView.findViewById(R.id.check_circle_image);
            knowMoreButton = (Button) view.findViewById( R.id.knoworderhistorydetail );
            order_credit_TextView=(TextView)view.findViewById(R.id.order_credit);
            order_pending_TextView=(TextView)view.findViewById(R.id.order_pending);
            order_credit_clear_TextView=(TextView)view.findViewById(R.id.order_credit_clear);
            order_pending_clear_TextView=(TextView)view.findViewById(R.id.order_pending_clear);
            past_order_TextView=(TextView)view.findViewById(R.id.past_order_id);
            knowMoreButton.setOnClickListener( new HandleClick() );

        }

        /**
         * Reads the History stored under history_detail_pos by onBindViewHolder and forwards its
         * products, order, shop info and user as extras to HistoryDetailProductActivity.
         */
        class HandleClick extends OrderHistory implements View.OnClickListener{
            @Override
            public void onClick(View view) {
                History order_History_product_details = (History)view.getTag(R.id.history_detail_pos);
                // The products are copied into an ArrayList because a List-typed value is not
                // Serializable, and the cast below selects the Serializable overload of putExtra.
                List<Product> product_list=new ArrayList<>(order_History_product_details.getProducts());
                Order order=order_History_product_details.getOrder();
                ShopInfo shopInfo=order_History_product_details.getShopInfo();
                User user=order_History_product_details.getUser();

                Intent intent=new Intent(DueSumDetailAdapter.this.mContext, HistoryDetailProductActivity.class);
                intent.putExtra("productDetails",(ArrayList)product_list);
                intent.putExtra("order",order);
                intent.putExtra("shop_Info",shopInfo);
                intent.putExtra("user",user);

                // Starting through the adapter's context and then finishing the parent activity
                // replaces this list screen with the detail screen.
                DueSumDetailAdapter.this.mContext.startActivity(intent);
                DueSumDetailAdapter.this.parentActivity.finish();

            }
        }
    }

    @Override
    public DueSumDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.due_sum_details_adapter, parent, false );

        return new DueSumDetailAdapter.MyViewHolder( itemView );
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        History history = dueSumHistoryList.get( position );
        Order order = history.getOrder();
        User user = history.getUser();
        String id = order.getId();
        String price = order.getPrice();
        // A missing price becomes "0", which later makes the discount percentage NaN or infinite,
        // so the discount line is hidden.
        if (price == null) {
            price = "0";
        }
        Double discount = order.getDiscount();
        if (discount == null) {
            discount = 0.0;
        }
        float currentDiscount = 0.0f;
        float instantDiscount = order.getInstantDiscount();
        if (discount != null) {
            try {
                currentDiscount = Float.parseFloat( String.valueOf( discount ) );
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
        }
        // The shown discount adds the order discount and the instant discount, e.g. 15 + 5 = 20.
        currentDiscount = currentDiscount + instantDiscount;

        Double total_amount = order.getTotal();
        if (total_amount == null) {
            total_amount = 0.0;
        }
        String tax = order.getTax();
        float taxAmount = 0.0f;
        // A missing or unparsable tax string is logged and leaves the tax at 0, which hides the
        // tax line below.
        try {

            taxAmount = Float.parseFloat( tax );
        } catch (NumberFormatException | NullPointerException exp) {
            exp.printStackTrace();
        }
        // Each amount line is hidden when its value is zero and shown otherwise, and its text is
        // still set further down in both cases.
        if(taxAmount == 0){
            holder.order_tax.setVisibility(View.GONE);
        }
        else {
            holder.order_tax.setVisibility(View.VISIBLE);
        }

        float gstExcluciveAmount=order.getGstExclusive();
        if(gstExcluciveAmount==0){
            holder.order_Gst_Exclusive_TextView.setVisibility(View.GONE);
        }
        else {
            holder.order_Gst_Exclusive_TextView.setVisibility(View.VISIBLE);
        }

        String lable = order.getPayment().toString();
        order.getStatusToken();
        String type = order.getType();
        float credit=order.getCredit();
        float pending=order.getPending();
        float creditClear=order.getCredit_clear();
        float pendingClear=order.getPending_clear();
        String pastOrderId=order.getPast_orderID();
        if(credit==0){
            holder.order_credit_TextView.setVisibility(View.GONE);
        }
        else {
            holder.order_credit_TextView.setVisibility(View.VISIBLE);
        }
        if(pending==0){
            holder.order_pending_TextView.setVisibility(View.GONE);
        }
        else {
            holder.order_pending_TextView.setVisibility(View.VISIBLE);
        }
        // The past-order line is toggled by both the credit-clear and the pending-clear checks,
        // and the pending-clear check runs second, so it decides the result: credit clear 50 with
        // pending clear 0 ends with the line hidden.
        if(creditClear==0){
            holder.order_credit_clear_TextView.setVisibility(View.GONE);
            holder.past_order_TextView.setVisibility(View.GONE);
        }
        else {
            holder.order_credit_clear_TextView.setVisibility(View.VISIBLE);
            holder.past_order_TextView.setVisibility(View.VISIBLE);
        }
        if(pendingClear==0){
            holder.order_pending_clear_TextView.setVisibility(View.GONE);
            holder.past_order_TextView.setVisibility(View.GONE);
        }
        else {
            holder.order_pending_clear_TextView.setVisibility(View.VISIBLE);
            holder.past_order_TextView.setVisibility(View.VISIBLE);
        }
        // The order of checks decides the label: POS type comes first, then merchant payment, then
        // creditNote type, and anything else is labelled as the app. A null type matches neither
        // type check.
        try {
            if ("POS".equalsIgnoreCase( type )) {
                holder.payment_modeView.setVisibility( View.VISIBLE );
                holder.payment_modeView.setText( "Paid: At Counter" );
                holder.futtkr_lable.setText( "  POS " );
                holder.futtkr_lable.setVisibility( View.VISIBLE );
                holder.merchantLayout.setVisibility( View.GONE );
            } else if (lable.equals( "merchant" )) {
                holder.futtkr_lable.setText( " Merchant " );
                holder.merchantLayout.setVisibility( View.GONE );
                holder.futtkr_lable.setVisibility( View.VISIBLE );
            } else if("creditNote".equalsIgnoreCase(type)){
                holder.futtkr_lable.setText( " Credit Due " );
                holder.futtkr_lable.setVisibility( View.VISIBLE );
                holder.merchantLayout.setVisibility( View.GONE );
            }
            else {
                holder.futtkr_lable.setText( " Futtkr App " );
                holder.futtkr_lable.setVisibility( View.VISIBLE );
                holder.merchantLayout.setVisibility( View.GONE );
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String name = history.getShopInfo().getName();
        history.getShopInfo().getImage();
        String invoice = order.getInvoice();

        // An invoice number, when present, replaces the plain order ID as the row heading.
        if (invoice != null) {
            holder.order_id.setText( "Invoice No. : INV - " + invoice );
        } else {
            holder.order_id.setText( "Order ID: " + id );
        }
        holder.date.setText(history.getOrder().getTime());
        // The price string is parsed again here without a guard, so a non-numeric price throws out
        // of binding.
        holder.order_price.setText( "Actual Price: " + mContext.getString( R.string.Rs ) + " " + String.format( "%.2f", Float.parseFloat( price ) ) + "/-" );
        holder.order_tax.setText( "Tax: " + mContext.getString( R.string.Rs ) + " " + taxAmount + "/-" );
        holder.order_Gst_Exclusive_TextView.setText( "Tax (exc): "+ mContext.getString( R.string.Rs ) + " " +String.format( "%.2f", gstExcluciveAmount ) + "/-" );
        holder.order_credit_TextView.setText( "Credit: "+ mContext.getString( R.string.Rs ) + " " +String.format( "%.2f", credit ) + "/-" );
        holder.order_pending_TextView.setText( "Pending: "+ mContext.getString( R.string.Rs ) + " " +String.format( "%.2f", pending ) + "/-" );
        holder.order_credit_clear_TextView.setText( "Credit Clear: "+ mContext.getString( R.string.Rs ) + " " +String.format( "%.2f", creditClear ) + "/-" );
        holder.order_pending_clear_TextView.setText( "Pending Clear: "+ mContext.getString( R.string.Rs ) + " " +String.format( "%.2f", pendingClear ) + "/-" );
        holder.past_order_TextView.setText( "Past Order ID: " + pastOrderId );
        // Discount is shown as a percentage of the actual price: 20 off a price of 200 gives
        // "10.0% Off". A zero price gives NaN (zero discount) or Infinity (positive discount), and
        // both hide the line.
        float dicountPercent = (((currentDiscount / (Float.parseFloat( price )) * 100f)));
        if(dicountPercent==0 || Float.isNaN(dicountPercent) || Float.isInfinite(dicountPercent)){
            holder.order_discount.setVisibility( View.GONE );
        }
        else {
            holder.order_discount.setVisibility( View.VISIBLE );
        }
        // The text is set even when the line is hidden, rounded to one decimal place.
        String discountformat = String.format( "%.1f", dicountPercent );
        holder.order_discount.setText( "Discount: " + discountformat + "% Off" );
        holder.order_total_amount.setText( mContext.getString( R.string.Rs ) + " " + String.format( "%.2f", total_amount ) + "/-" );


        // Any exception here, such as a null shop name or an empty user name (substring throws on
        // it), falls back to the mobile number in the catch block.
        try {
            if (!name.isEmpty()) {
                // The shop name only decides whether a name is shown, and the text is the user's
                // name with its first letter upper-cased, so "ravi" becomes "Ravi".
                String myString = user.getName();
                String test = myString.substring( 0, 1 ).toUpperCase() + myString.substring( 1 );
                holder.shop_name.setText( test );
            } else {
                holder.shop_name.setText( "" );
            }

        } catch (Exception ex) {
            try {
                // An empty mobile, or one equal to "11111111", shows "Unknown". If the mobile is
                // null, the inner catch leaves whatever text the reused holder already had.
                if (!user.getMobile().isEmpty() && !user.getMobile().equals("11111111")) {
                    holder.shop_name.setText( user.getMobile() );
                } else {
                    holder.shop_name.setText( "Unknown" );
                }
                ex.printStackTrace();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        // Both tags are rewritten on every bind, so a reused holder's button opens the History now
        // shown in that row.
        holder.itemView.setTag( R.id.history_detail_pos, history );
        holder.knowMoreButton.setTag( R.id.history_detail_pos, history );

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if(dueSumHistoryList!=null){
            return dueSumHistoryList.size();
        }
        else {
            return 0;
        }

    }

    /**
     * Replaces the list by reference and redraws every row, so later changes to the passed list
     * appear only after another notify.
     */
    public void setData(List<History> orderHistoryArrayList) {
        this.dueSumHistoryList = orderHistoryArrayList;
        notifyDataSetChanged();
    }
}
