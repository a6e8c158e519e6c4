/*
 * Shows the current billing items as cards in a RecyclerView and passes card clicks on to a
 * ReaderListener. setProducts swaps in the list and redraws it. onBindViewHolder then picks a
 * per-unit or a per-weight layout from the item's measurable flag and computes the line total from
 * the price strings. It also tags the plus, minus and weight-edit controls with the item, its
 * barcode and its position. The click listeners are created once per card in MyViewHolder and pass
 * on only the tapped View, so the receiver must read those tags to learn which item was hit.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.reader.BarcodeCaptureActivity;

import java.util.List;

public class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.MyViewHolder> {

    /**
     * Held by reference from setProducts and null until that is called; while it is null,
     * getItemCount reports zero rows.
     */
    List<BillingItem> billingItemList;
    private Context mContext;
    private ReaderListener readerListener;

    public ReaderAdapter(Context mContext,ReaderListener readerListener) {
        this.mContext = mContext;
        this.readerListener = readerListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reader_product_card, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ReaderAdapter.MyViewHolder holder, int position) {

        BillingItem product = billingItemList.get(position);
        String title = product.getProduct_title();
        final String barcodeId = product.getBarcode();

        holder.productTitle.setText(title);

        // String concatenation turns a null value into the text "null", so such an item never
        // matches "Y" and is shown as a counted item.
        String isMeasurable = "" + product.getIsMeasurable();
        String measurableUnit = "" + product.getMeasureUnit();
        String productWeight = String.valueOf(product.getWeight());

        final String discountedPrice = product.getPrice();
        String discountper = String.valueOf(product.getDiscount());

        // A discount that prints as empty or as "0" hides the original price. Any other discount
        // shows the original price crossed out beside the current one.
        if (discountper != null && !discountper.equalsIgnoreCase("") && !(discountper.equals("0"))) {

            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(mContext.getString(R.string.Rs) + " " +product.getOriginal_price());
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
            // Context.getColor(int) exists only from API 23, so older devices keep the colour that
            // the text appearance sets.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));
            }
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) +  String.format("%.2f", Float.parseFloat(discountedPrice)));

        }  else {

            holder.originalPrice.setVisibility(View.GONE);
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) + String.format("%.2f", Float.parseFloat(discountedPrice)));

            holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));
            }
        }

        final String itemCount = product.getCount();
        float totalprice;

        // The tags are rewritten on every bind because holders are reused for other rows. A click
        // handler that only receives the View reads the item, barcode and position from these
        // tags.
        holder.plusSign.setTag(R.id.item_count, product);
        holder.plusSign.setTag(R.id.item_id, barcodeId);
        holder.plusSign.setTag(R.id.item_pos, position);

        holder.minusSign.setTag(R.id.item_count, product);
        holder.minusSign.setTag(R.id.item_id, barcodeId);
        holder.minusSign.setTag(R.id.item_pos, position);

        holder.remove.setTag(R.id.item_delete, product);
        holder.itemCount.setText(itemCount);

        holder.editWeight.setTag(R.id.item_id, barcodeId);
        holder.editWeight.setTag(R.id.item_pos, position);

        // Measurable items hide the count stepper and show the weight editor in its place.
        if (isMeasurable.equals("Y")) {

            holder.editWeightlauout.setVisibility(View.VISIBLE);
            holder.originalPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

            holder.itemCountLayout.setVisibility(View.GONE);

            // The price line shows price times product weight. For example, price "50" and weight
            // 2 give 100.00 after the currency prefix.
            holder.discountedPrice.setText(mContext.getString(R.string.Rs) + " " +  String.format("%.2f", (Float.parseFloat(discountedPrice) * Float.parseFloat(productWeight))));

            String unit = "";
            // The match ignores case. Any other code, including a null unit that has become the
            // text "null", is labelled "L".
            if(measurableUnit.equalsIgnoreCase("K")) {

                unit = "Kg";

            } else if(measurableUnit.equalsIgnoreCase("GM")) {
                unit = "Gm";

            } else if(measurableUnit.equalsIgnoreCase("M")) {
                unit = "M";
            } else {
                unit = "L";
            }

            holder.productWeightView.setVisibility(View.VISIBLE);

            holder.productWeightView.setVisibility(View.VISIBLE);

            // The needed quantity is parsed as a float, so text that is not a number throws
            // NumberFormatException out of the bind.
            String weightText = product.getNeedQuantity();
            String formatWeight = String.format("%.2f", Float.parseFloat(weightText));

            holder.needWeightView.setText(formatWeight + " " + unit );
            holder.productWeightView.setText("/ " +productWeight + " " +unit);
            // The line total uses the needed quantity, not the product weight: price 50 with
            // quantity 0.5 gives 25.00.
            totalprice = Float.parseFloat(discountedPrice) * Float.parseFloat(weightText);



        } else {
            // Counted items total count times price; for example, count "3" at price "20" gives
            // 60.00.
            totalprice = (Float.parseFloat(itemCount) * Float.valueOf(discountedPrice));
            holder.itemCountLayout.setVisibility(View.VISIBLE);
            holder.productWeightView.setVisibility(View.INVISIBLE);
            holder.editWeightlauout.setVisibility(View.GONE);

        }



        holder.total_Price.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f", totalprice));

        // The background is reset on each bind so that a recycled card never keeps an earlier
        // colour.
        int color = mContext.getResources().getColor(android.R.color.white);

        holder.itemView.setBackgroundColor(color);
    }


    @Override
    public int getItemCount() {
        if(billingItemList != null)
            return billingItemList.size();
        return 0;
    }

    /**
     * Replaces the list reference and redraws every row. Later changes to the same list appear
     * only after another notify call.
     */
    public void setProducts(List<BillingItem> billingItemList) {
        this.billingItemList = billingItemList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card views once per holder, and gives each clickable view its own HandleClick
     * instance.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productTitle ;
        TextView originalPrice;
        LinearLayout itemCountLayout;
        LinearLayout editWeightlauout;
        TextView discountedPrice;
        TextView itemCount;
        TextView plusSign;
        TextView minusSign;
        TextView  needWeightView;
        ImageButton  editWeight;
        TextView productWeightView;
        ImageView remove;
        TextView total_Price;

        public MyViewHolder(View view) {
            super(view);

            productTitle = (TextView) view.findViewById(R.id.title);
            originalPrice = (TextView) view.findViewById(R.id.originalPrice);
            itemCountLayout = (LinearLayout) view.findViewById(R.id.itemCountLayout);
            editWeightlauout = (LinearLayout) view.findViewById(R.id.weightLayout);
            discountedPrice = (TextView) view.findViewById(R.id.discountedPrice);
            itemCount = (TextView) view.findViewById(R.id.countItem);
            plusSign = (TextView) view.findViewById(R.id.plusSign);
            minusSign = (TextView) view.findViewById(R.id.minusSign);
            needWeightView = (TextView) view.findViewById(R.id.weight_billngAdapter);
            editWeight = (ImageButton) view.findViewById(R.id.editWeight);
            productWeightView = (TextView) view.findViewById(R.id.product_weight);
            remove = (ImageView) view.findViewById(R.id.remove);
            total_Price = (TextView) view.findViewById(R.id.total_Price);

            remove.setOnClickListener(new HandleClick());
            plusSign.setOnClickListener(new HandleClick());
            minusSign.setOnClickListener(new HandleClick());
            editWeight.setOnClickListener(new HandleClick());

        }

        /**
         * onClick forwards the tapped view only when a listener was supplied. onMultipleBarcode
         * hands the response straight to readerListener.
         */
        class HandleClick extends  BarcodeCaptureActivity implements  View.OnClickListener {

            @Override
            public void onClick(View view) {

                if(readerListener != null)
                    readerListener.onItemClick(view);

            }
            @Override
            public void onMultipleBarcode(ProductResponse productResponse) {
                readerListener.onMultipleBarcode(productResponse);
            }
        }

    }
}
