/*
 * Shows delivery reviews in a RecyclerView, one row per ReviewDetail. Each row is inflated from
 * product_delivery_review_adapter, and MyViewHolder looks up its six text views once.
 * onBindViewHolder then fills them from the item at that position and reformats the review date
 * for display. setData swaps in a new list and redraws every row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ReviewDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProductDeliveryReviewAdapter extends RecyclerView.Adapter<ProductDeliveryReviewAdapter.MyViewHolder>{

    /**
     * Held by reference, not copied; a null list is allowed and counts as zero rows.
     */
    List<ReviewDetail> reviewDetailList;
    Context mContext;
    /**
     * Parses the incoming date text; Locale.ENGLISH keeps parsing independent of the device
     * language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * No locale is given, so the device's default locale is used and the month abbreviation
     * follows the device language.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");

    public ProductDeliveryReviewAdapter(List<ReviewDetail> deliveryReviewList, Context context) {
        this.reviewDetailList = deliveryReviewList;
        this.mContext =context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_delivery_review_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

         final ReviewDetail reviewDetail = reviewDetailList.get(position);
         holder.productDeliveryReviewTypeTextView.setText(reviewDetail.getType());
         holder.productDeliveryReviewRatingTextView.setText(reviewDetail.getRating());
         holder.productDeliveryReviewOrderIdTextView.setText(reviewDetail.getOrderId());
         // Shows the name followed by the mobile number in parentheses, with no space between
         // them.
         holder.productDeliveryReviewUserTextView.setText(reviewDetail.getName()+"("+reviewDetail.getMobile()+")");
         holder.productDeliveryReviewCommentTextView.setText(reviewDetail.getComment());

        Date date;

        // A value in the yyyy-MM-dd pattern is parsed and then rewritten as day, short month name,
        // comma and year. If parsing fails, only the stack trace is printed and the date view is
        // left as it was, so a recycled row keeps whatever date text it showed before.
        try {
            date = originalFormat.parse(reviewDetail.getDate());
            String formattedDate = targetFormat.format(date);
            holder.productDeliveryReviewDateTextView.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        if (reviewDetailList != null) {
            return reviewDetailList.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and asks for a full redraw, because no finer change information
     * is passed in.
     */
    public void setData(List<ReviewDetail> reviewDetailList) {
        this.reviewDetailList = reviewDetailList;
        notifyDataSetChanged();
    }



    /**
     * Resolves the views once per inflated row, so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView productDeliveryReviewTypeTextView,productDeliveryReviewRatingTextView
                ,productDeliveryReviewOrderIdTextView,productDeliveryReviewUserTextView
                ,productDeliveryReviewCommentTextView,productDeliveryReviewDateTextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productDeliveryReviewTypeTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_type);
            productDeliveryReviewRatingTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_rating);
            productDeliveryReviewOrderIdTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_order_id);
            productDeliveryReviewUserTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_user);
            productDeliveryReviewCommentTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_comment);
            productDeliveryReviewDateTextView = (TextView) itemView.findViewById(R.id.product_delivery_review_date);
        }
    }

}
