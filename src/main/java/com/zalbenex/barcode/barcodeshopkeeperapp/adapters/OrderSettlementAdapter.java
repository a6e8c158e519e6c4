/*
 * Fills each row of a RecyclerView list of order settlements from a list of OrderDetail.
 * onCreateViewHolder inflates a row, and its MyViewHolder looks up the text views once.
 * onBindViewHolder then writes the order id, payment mode, money amounts, remark, settled status
 * and a reformatted creation date into those views. setData can swap the list later and redraw
 * every row. Tapping a row's outer layout hands that row's OrderDetail to the
 * OrderSettlementClickListener given to the constructor.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderSettlementAdapter extends RecyclerView.Adapter<OrderSettlementAdapter.MyViewHolder> {

    Context mContext;
    List<OrderDetail> orderDetail_List;
    OrderSettlementClickListener orderSettlementClickListener;
    /**
     * Scratch field reused by onBindViewHolder; it holds whichever item was bound most recently,
     * which is not necessarily the row a user taps.
     */
    OrderDetail orderDetail;

    /**
     * Parses the created value as year-month-day with a fixed English locale. targetFormat then
     * prints it as the day without a leading zero, a short month name, a comma and the year,
     * taking the month name from the device's default locale.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");

    /**
     * The list is stored by reference, so later changes to it appear only after a notify call such
     * as the one in setData.
     */
    public OrderSettlementAdapter(Context context, List<OrderDetail> list, OrderSettlementClickListener orderSettlementClickListener) {
        this.mContext = context;
        this.orderDetail_List = list;


        this.orderSettlementClickListener = orderSettlementClickListener;
    }

    @Override
    public OrderSettlementAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's size parameters apply.
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_settlement_adapter, viewGroup, false);
        OrderSettlementAdapter.MyViewHolder viewHolder = new OrderSettlementAdapter.MyViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderSettlementAdapter.MyViewHolder viewHolder, int position) {

        orderDetail = orderDetail_List.get(position);


        viewHolder.orderSettlementOrderIdTextView.setText(orderDetail.getOrderId());
        viewHolder.orderSettlementPaymentModeTextView.setText(orderDetail.getPaymentMod());

        // Every amount below follows the same rule: an exact zero shows as a plain "0", and any
        // other value gets two decimals in the default locale. For example, 12.5 shows as "12.50"
        // and 3 shows as "3.00".
        if (orderDetail.getPaid() == 0) {
            viewHolder.orderSettlementPaidTextView.setText("0");
        } else {
            viewHolder.orderSettlementPaidTextView.setText(String.format("%.2f", orderDetail.getPaid()));

        }


        if (orderDetail.getDiscount() == 0) {
            viewHolder.orderSettlementDiscountTextView.setText("0");
        } else {
            viewHolder.orderSettlementDiscountTextView.setText(String.format("%.2f", orderDetail.getDiscount()));

        }
        if (orderDetail.getCommission() == 0) {
            viewHolder.orderSettlementCommissionRsTextView.setText("0");
        } else {
            viewHolder.orderSettlementCommissionRsTextView.setText(String.format("%.2f", orderDetail.getCommission()));

        }

        if (orderDetail.getCommissionPercentage() == 0) {
            viewHolder.orderSettlementCommissionPercentTextView.setText("0");
        } else {
            viewHolder.orderSettlementCommissionPercentTextView.setText(String.format("%.2f", orderDetail.getCommissionPercentage()));


        }

        if (orderDetail.getOther() == 0) {
            viewHolder.orderSettlementOtherTextView.setText("0");
        } else {
            viewHolder.orderSettlementOtherTextView.setText(String.format("%.2f", orderDetail.getOther()));

        }


        if (orderDetail.getVendorPayment() == 0) {
            viewHolder.orderSettlementVenderPaymentTextView.setText("0");
        } else {
            viewHolder.orderSettlementVenderPaymentTextView.setText(String.format("%.2f", orderDetail.getVendorPayment()));

        }

        viewHolder.orderSettlementOtherRemarkTextView.setText(orderDetail.getOtherRemark());
        viewHolder.orderSettlementSettledTextView.setText(orderDetail.getSettled());
        // On a ParseException only the stack trace is printed, and the time text is not set for
        // this bind.
        try {
            Date date = originalFormat.parse(orderDetail.getCreated());
            String formattedDate = targetFormat.format(date);
            viewHolder.orderSettlementTimeTextView.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Keep the item bound to this row; the field is overwritten on every bind.
        final OrderDetail boundDetail = orderDetail;
        viewHolder.orderSettlementLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderSettlementClickListener.showOrderSettlementDetail(boundDetail);
            }
        });
    }


    /**
     * A null list counts as empty, so no row is bound before data arrives.
     */
    @Override
    public int getItemCount() {
        if (orderDetail_List != null) {
            return orderDetail_List.size();
        } else return 0;
    }

    /**
     * Replaces the list reference and redraws every row; passing null leaves the list empty
     * through getItemCount.
     */
    public void setData(List<OrderDetail> OrderDetailList) {
        this.orderDetail_List = OrderDetailList;
        notifyDataSetChanged();
    }
    /**
     * Holds one row's views, looked up once per inflated row so that each bind only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView
                orderSettlementOrderIdTextView,
                orderSettlementPaymentModeTextView,
                orderSettlementPaidTextView,
                orderSettlementDiscountTextView,
                orderSettlementCommissionRsTextView,
                orderSettlementCommissionPercentTextView,
                orderSettlementOtherTextView,
                orderSettlementOtherRemarkTextView,
                orderSettlementVenderPaymentTextView,
                orderSettlementSettledTextView,
                orderSettlementTimeTextView;
        LinearLayout orderSettlementLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);


            orderSettlementOrderIdTextView = itemView.findViewById(R.id.order_settlement_order_id);
            orderSettlementPaymentModeTextView = itemView.findViewById(R.id.order_settlement_payment_mode);
            orderSettlementPaidTextView = itemView.findViewById(R.id.order_settlement_paid);
            orderSettlementDiscountTextView = itemView.findViewById(R.id.order_settlement_discount);
            orderSettlementCommissionRsTextView = itemView.findViewById(R.id.order_settlement_commission_rs);
            orderSettlementCommissionPercentTextView = itemView.findViewById(R.id.order_settlement_commission_percent);
            orderSettlementOtherTextView = itemView.findViewById(R.id.order_settlement_other);
            orderSettlementOtherRemarkTextView = itemView.findViewById(R.id.order_settlement_other_remark);
            orderSettlementVenderPaymentTextView = itemView.findViewById(R.id.order_settlement_vender_payment);
            orderSettlementSettledTextView = itemView.findViewById(R.id.order_settlement_settled);
            orderSettlementTimeTextView = itemView.findViewById(R.id.order_settlement_time);
            orderSettlementLinearLayout = itemView.findViewById(R.id.ordersettlementadapterlayout);
        }
    }
    /**
     * Implemented by whoever constructs the adapter; it receives the OrderDetail of the tapped
     * row.
     */
    public interface OrderSettlementClickListener {
        void showOrderSettlementDetail(OrderDetail orderDetail);


    }
}
