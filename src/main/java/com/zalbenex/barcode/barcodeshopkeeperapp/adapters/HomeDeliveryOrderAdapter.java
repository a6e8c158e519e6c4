/*
 * Binds each home-delivery History entry, an Order together with its UserInfo, into one card of a
 * RecyclerView. Each card shows the customer name, the invoice or order id, the reformatted
 * placement time, the phone number and address, a status label and icon chosen from a numeric
 * status token, the total price, the payment mode and the shopping type. The list is given at
 * construction and replaced through setData, which rebinds every row; getItemCount and getItemId
 * read that same list. Tapping a card's detail button starts ProductListDetailHomeDelivery with
 * the selected History and its position as extras.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductListDetailHomeDelivery;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.UserInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class HomeDeliveryOrderAdapter extends RecyclerView.Adapter<HomeDeliveryOrderAdapter.MyViewHolder> {
    Context context;
    ArrayList<History> historyArrayList;
    private UserSessions sessions;
    /**
     * Parses the order time as a two-digit day, an English three-letter month, a four-digit year
     * and a 24-hour time, separated by dashes and a space; the fixed English locale lets month
     * names parse whatever the device language is.
     */
    DateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
    /**
     * No locale is given, so day and month names in the displayed time follow the device default
     * locale, with a two-digit year and a 12-hour clock plus AM/PM marker.
     */
    DateFormat targetFormat = new SimpleDateFormat("EEE, d MMM yy, h:mm a");

    public HomeDeliveryOrderAdapter(Context mContex, ArrayList<History> orderdetailArrayList) {
        this.historyArrayList = orderdetailArrayList;
        this.context = mContex;
        sessions = new UserSessions(mContex);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_delivery_order_detail, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Order and UserInfo are dereferenced without null checks, so every History in the list
        // must carry both.
        Order orderDetail = (historyArrayList.get(position)).getOrder();
        UserInfo userInfo = historyArrayList.get(position).getUserInfo();
        String invoice = orderDetail.getInvoice();

        String statusToken = orderDetail.getStatusToken();
        if (userInfo.getName() != null)
            holder.nameView.setText("" + userInfo.getName());
        else holder.nameView.setText("Unknown");

        // An invoice number takes priority; only orders without one fall back to showing the raw
        // order id.
        if (invoice != null)
            holder.orderIdView.setText("Invoice No. : INV - " + invoice);
        else holder.orderIdView.setText("Order ID: " + orderDetail.getId());


        // A time that fails to parse is only logged, and the date view keeps whatever text the
        // recycled holder last showed.
        try {
            String input = orderDetail.getTime();
            Date orderPlacedTime = originalFormat.parse(input);
            String formattedDate = targetFormat.format(orderPlacedTime);
            holder.dateView_TextView.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (userInfo.getMobile() != null)
            holder.mobile_numberView.setText("" + userInfo.getMobile());
        else
            holder.mobile_numberView.setText("Unknown");

        if (userInfo.getAddress() != null) {
            // The address is stored as segments joined by "//", and up to three segments are
            // rejoined with single spaces, so "A//B//C" shows as "A B C". Four or more segments
            // blank the field. Pattern.split drops trailing empty strings, so "A//" yields the
            // single segment "A".
            String[] splitBy = Pattern.compile("//").split(userInfo.getAddress().toString());
            if (splitBy.length == 1) {
                holder.addressView.setText(splitBy[0]);
            } else if (splitBy.length == 2) {
                holder.addressView.setText(splitBy[0] + " " + splitBy[1]);
            } else if (splitBy.length == 3) {
                holder.addressView.setText(splitBy[0] + " " + splitBy[1] + " " + splitBy[2]);
            } else {
                holder.addressView.setText("");
            }

        } else {
            holder.addressView.setText("");
        }
        try {
            // Token 30 shows New, 40 Accepted, 60 Packed, 70 Shipped, 80 Delivered and 90
            // Declined. Each of these shows orderAcceptedTag with that label and hides newTag and
            // orderDropedTag. Any other non-empty token changes none of these views, so the holder
            // keeps the previous row's status. Colour and icon are only applied on Jelly Bean and
            // later.
            if (statusToken != null && !statusToken.isEmpty()) {
                if (statusToken.equalsIgnoreCase("40")) {
                    holder.orderAcceptedTag.setText("Accepted");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_accepted));
                    }
                } else if (statusToken.equalsIgnoreCase("60")) {
                    holder.orderAcceptedTag.setText("Packed");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.packed_status));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_packed));
                    }
                } else if (statusToken.equalsIgnoreCase("70")) {
                    holder.orderAcceptedTag.setText("Shipped");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.outfor));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_shipped));
                    }
                } else if (statusToken.equalsIgnoreCase("80")) {
                    holder.orderAcceptedTag.setText("Delivered");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.delivered));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_delivered));
                    }
                } else if (statusToken.equalsIgnoreCase("30")) {
                    holder.orderAcceptedTag.setText("New");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.PriviousPrimary1));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stars_new));
                    }
                } else if (statusToken.equalsIgnoreCase("90")) {
                    holder.orderAcceptedTag.setText("Declined");
                    holder.orderAcceptedTag.setVisibility(View.VISIBLE);
                    holder.newTag.setVisibility(View.GONE);
                    holder.orderDropedTag.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.orderAcceptedTag.setTextColor(context.getResources().getColor(R.color.black));
                        holder.check_circle_ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_declined));
                    }
                }
            } else {
                // A null or empty token moves the message into newTag instead and hides both other
                // tags.
                holder.newTag.setText("Error");
                holder.newTag.setVisibility(View.VISIBLE);
                holder.orderDropedTag.setVisibility(View.GONE);
                holder.orderAcceptedTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing cashback counts as zero. It is also written back into the Order object held in
        // the list, so later readers of that History, including the detail screen it is passed to,
        // see "0" rather than null.
        String cashBackAmount = orderDetail.getCashback_discount();
        if (cashBackAmount == null) {
            cashBackAmount = "0";
            orderDetail.setCashback_discount("0");

        }
        // The displayed total adds the cashback back onto getTotal, both parsed as floats. For
        // example, a total "450" and cashback "50" give 500.0f, which prints as "500.0" after the
        // currency string.
        holder.totalPriceView.setText(context.getString(R.string.Rs) + " " + (Float.parseFloat(orderDetail.getTotal()) + Float.parseFloat(cashBackAmount)));

        // Only cash on delivery is named; any other payment type shows "paid", and a null type
        // leaves the text from the holder's last use.
        if (orderDetail.getPaymentType() != null) {
            if (orderDetail.getPaymentType().toString().equalsIgnoreCase("cod")) {
                holder.paymentModeView.setText("Payment: " + orderDetail.getPaymentType().toString());
            } else {
                holder.paymentModeView.setText("Payment: paid");
            }
        }
        // The listener captures the position as it was at bind time. The History object itself
        // travels as an extra, so its type must be one that Intent.putExtra accepts.
        holder.knowOrderDetail_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListDetailHomeDelivery.class);
                intent.putExtra("selected", historyArrayList.get(position));
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        // getType must not be null. A type matching none of the three values leaves shoopingType
        // unchanged from the holder's last use.
        if(orderDetail.getType().equalsIgnoreCase("Subscription")){
            holder.shoopingType.setText("Subscription");
        }else if(orderDetail.getType().equalsIgnoreCase("homedelivery")) {
            holder.shoopingType.setText("Home Delivery");
        }else if(orderDetail.getType().equalsIgnoreCase("pickfromstore")) {
            holder.shoopingType.setText("Pick Up from Store");
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; both the constructor and setData assign it without a check.
        return historyArrayList.size();
    }

    /**
     * Holds the view lookups for one inflated card, so findViewById runs once per inflation rather
     * than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, dateView, orderIdView, addressView, totalPriceView,
                orderDropedTag, newTag, paymentModeView, orderAcceptedTag, mobile_numberView,shoopingType,dateView_TextView;
        LinearLayout orderDetailItemLayout;
        Button knowOrderDetail_Button;
        ImageView check_circle_ImageView;

        public MyViewHolder(View view) {
            super(view);
            newTag = (TextView) view.findViewById(R.id.newTag_orderDetail);
            nameView = (TextView) view.findViewById(R.id.name_orderDetail);
            dateView_TextView = (TextView) view.findViewById(R.id.orderPlacedTimeView);
            orderIdView = (TextView) view.findViewById(R.id.orderId_Orderdetail);
            addressView = (TextView) view.findViewById(R.id.address_orderDetail);
            shoopingType = (TextView) view.findViewById(R.id.shoopingType);
            totalPriceView = (TextView) view.findViewById(R.id.totalPrice_orderDetail);
            orderDropedTag = (TextView) view.findViewById(R.id.cancelTag_orderDetail);
            paymentModeView = (TextView) view.findViewById(R.id.paymentMode_orderDetail);
            orderAcceptedTag = (TextView) view.findViewById(R.id.acceptedTag_orderDetail);
            mobile_numberView = (TextView) view.findViewById(R.id.mobileNumber_orderDetail);
            orderDetailItemLayout = (LinearLayout) view.findViewById(R.id.orderDetail_layout);
            knowOrderDetail_Button = (Button) view.findViewById(R.id.knowOrderDetail);
            check_circle_ImageView = (ImageView) view.findViewById(R.id.check_circle_image);
        }
    }

    @Override
    public long getItemId(int position) {

        // Derives the row id from the hash of the order id. RecyclerView only uses it when stable
        // ids are enabled, and two different order ids can hash to the same value.
        return historyArrayList.get(position).getOrder().getId().hashCode();
    }

    /**
     * The cast needs an ArrayList and throws ClassCastException for any other List. The caller's
     * list is kept by reference rather than copied, and notifyDataSetChanged redraws all rows.
     */
    public void setData(List<History> orderHistoryArrayList) {
        this.historyArrayList = (ArrayList<History>) orderHistoryArrayList;
        notifyDataSetChanged();
    }
}
