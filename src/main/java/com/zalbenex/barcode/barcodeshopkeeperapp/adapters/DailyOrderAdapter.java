/*
 * Lists a day's subscription orders in a RecyclerView. Each card shows the order id, mobile,
 * address and its product lines. The rows come from the static Subscription.DAILY_SUBSCRIPTION
 * list, not from adapter state. Both getItemCount and onBindViewHolder read that list, so whoever
 * changes it must also notify this adapter. A pending order shows cancel and delivered buttons,
 * and any other status shows as text. The buttons report "cancelled" or "delivered" with the row
 * position to the static listener set through setListner, which must be set before a tap.
 * loadProduct rebuilds each card's product rows in code on every bind.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Subscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.Product;

import java.util.ArrayList;

public class DailyOrderAdapter extends RecyclerView.Adapter<DailyOrderAdapter.MyViewHolder> {
    Context  mContext;
    LinearLayout parent_linear_layout;

    public interface orderStatusUpdateListener {

        public void onOrderStatusListener(String status,int position);

    }

    /**
     * Static, so it is shared by every instance, and the last setListner call wins.
     */
    public static   orderStatusUpdateListener listener;
    public DailyOrderAdapter(Context context){mContext = context;}

    public static void setListner(orderStatusUpdateListener mylistener){
        listener = mylistener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.perday_order_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // The position indexes straight into the shared static list.
        History event = Subscription.DAILY_SUBSCRIPTION.get(position);

        Log.v("HISTORY",event.getAddress());
        Log.v("SIZE:",""+event.getProduct().size());
        myViewHolder.orderIdView.setText(event.getOrdreId());
        myViewHolder.mobileView.setText(event.getMobile());

        // Replaces every "//" with a space, so "a//b" shows as "a b".
        myViewHolder.addressView.setText(event.getAddress().replace("//", " "));

        // "pending" is matched case-insensitively. Any other status, such as "delivered", hides
        // the buttons and is shown as text.
        if(event.getOrderStatus().equalsIgnoreCase("pending")){
            myViewHolder.acceptDeclineButton.setVisibility(View.VISIBLE);
            myViewHolder.statusView.setVisibility(View.GONE);
        }
        else {
            myViewHolder.acceptDeclineButton.setVisibility(View.GONE);
            myViewHolder.statusView.setVisibility(View.VISIBLE);
            myViewHolder.statusView.setText(event.getOrderStatus());
        }

        myViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this card was bound.
                listener.onOrderStatusListener("cancelled",position);
            }
        });

        myViewHolder.deliveredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOrderStatusListener("delivered",position);
            }
        });


        // The product rows are rebuilt on every bind, because a recycled card still holds the rows
        // of its previous order.
        loadProduct((ArrayList<Product>) event.getProduct(),myViewHolder.itemsListLayout);

    }

    @Override
    public int getItemCount() {
        return Subscription.DAILY_SUBSCRIPTION.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button cancelButton,deliveredButton;
        TextView orderIdView,mobileView,addressView,statusView;
        LinearLayout acceptDeclineButton,itemsListLayout;
        public MyViewHolder(View view) {
            super(view);
            cancelButton = (Button) view.findViewById(R.id.canclebutton);
            deliveredButton = (Button) view.findViewById(R.id.deliveredbutton);
            orderIdView = (TextView) view.findViewById(R.id.orderIdView);
            mobileView = (TextView) view.findViewById(R.id.mobileView);
            addressView = (TextView) view.findViewById(R.id.addressView);
            statusView = (TextView) view.findViewById(R.id.statusView);
            acceptDeclineButton = (LinearLayout) view.findViewById(R.id.acceptDeclineButton);
            itemsListLayout =(LinearLayout)view.findViewById(R.id.itemsListLayout);
        }
    }

    /**
     * Adds one row per product to the given container. Any rows already in the container are
     * removed first, so a recycled container shows only the given products.
     */
    private void loadProduct(ArrayList<Product> products,LinearLayout parent_linear_layout){
        Log.v("CHILD_COUNT",""+parent_linear_layout.getChildCount());
        // Clears the previous binding's rows, so the child-count check below holds whenever the
        // product list is non-empty.
        parent_linear_layout.removeAllViews();
        // An empty product list leaves the container empty.
        if (products.size()>0&&parent_linear_layout.getChildCount() == 0) {

            try {
                int lastpx = 0;
                // i stays 0 throughout the loop, so the top margin computed below comes to 0 px
                // for every row.
                int i = 0;
                Log.v("Position:","Try");
                for (Product product : products) {

                    // Build one row per product: name, quantity, selling price, total
                    LinearLayout row = new LinearLayout(mContext);
                    LinearLayout.LayoutParams lp = null;
                    // Rows are built only on API 19 or higher. On older devices the loop adds
                    // nothing.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        // The LinearLayout.LayoutParams overload that copies another
                        // LinearLayout.LayoutParams, weight included, is available from API 19.
                        lp = (new LinearLayout.LayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f)));
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        Resources r = mContext.getResources();
                        int px = 0;
                        if (i == 2) {
                            // applyDimension converts dp to pixels by screen density. For example,
                            // 10 dp at density 2.0 gives 20 px.
                            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i * 10, r.getDisplayMetrics()));
                        } else {
                            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i * 5, r.getDisplayMetrics()));

                        }
                        lp.setMargins(0, px, 0, 0);
                        row.setLayoutParams(lp);

                        TextView name = new TextView(mContext);
                        // Each of the four cells has weight 1.0, so any leftover row width is
                        // split evenly between them.
                        name.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);

                        // The padding is in raw pixels, not dp.
                        name.setPadding(50, 0, 0, 0);
                        name.setText(product.getProductname().toString());
                        TextView quantity = new TextView(mContext);
                        quantity.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                        quantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                        quantity.setGravity(Gravity.CENTER_HORIZONTAL);


                        TextView sprice = new TextView(mContext);
                        sprice.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                        sprice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                        sprice.setGravity(Gravity.CENTER_HORIZONTAL);

                        quantity.setText(product.getQuantity() + "");
                        // Parses the selling price string and shows it with two decimals after the
                        // currency string, so "12.5" shows as "12.50". String.format uses the
                        // default locale, so the decimal separator can vary.
                        sprice.setText(
                                mContext.getString(R.string.Rs)+" "+String.format("%.2f", Float.parseFloat(product.getSellingprice())));


                        TextView totalprice = new TextView(mContext);

                        totalprice.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                        totalprice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                        totalprice.setGravity(Gravity.CENTER_HORIZONTAL);

                        float finalprice=0;
                                // The line total is quantity times price in float arithmetic. For
                                // example, 3 × "12.5" gives 37.50.
                                finalprice =product.getQuantity() * Float.valueOf(product.getSellingprice());
                        totalprice.setText(mContext.getResources().getString(R.string.Rs)+" "+String.format("%.2f",finalprice) );

                        row.addView(name);

                        row.addView(quantity);
                        row.addView(sprice);
                        row.addView(totalprice);

                        int index = parent_linear_layout.getChildCount();
                        // Appends the row after the existing children, which keeps the products in
                        // list order.
                        parent_linear_layout.addView(row, index, lp);
                        lastpx = lastpx + px;
                    }
                    Log.v("Position:","ToOutTry");
                }



            } catch (Exception e) {
                e.printStackTrace();
                Log.v("Position:","Catch");
            }
            Log.v("Position:","if");
        }
        Log.v("Position:","Outif");
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the order id, taken from the same static list.
        return Subscription.DAILY_SUBSCRIPTION.get(position).getOrdreId().hashCode();
    }


}
