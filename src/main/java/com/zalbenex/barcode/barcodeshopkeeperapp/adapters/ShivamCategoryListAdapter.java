/*
 * Shows shop categories as tappable cards, keeps one card highlighted, and reports the tapped
 * category's id to the listener. Two paths decide the highlight and must agree. Binding colours
 * each card from selectedPosition. A tap recolours the cards already collected in cardViewList
 * directly and updates selectedPosition, so later binds show the same choice.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Category chips where exactly one card is meant to appear highlighted. Highlighting is tracked
 * by the position of the selected category.
 */
public class ShivamCategoryListAdapter extends RecyclerView.Adapter<ShivamCategoryListAdapter.MyViewHolder> {
    Context context;
    List<Record> categoryList;
    OnCategoryClickListener onCategoryClickListener;
    /**
     * Every distinct card this adapter has bound. A recycled card appears in it only once.
     */
    List<CardView> cardViewList = new ArrayList<>();
    /**
     * Index of the highlighted category. It starts at 0 and setData does not change it, so after
     * new data the card at the same index stays highlighted.
     */
    int selectedPosition = 0;

    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryId);
    }

    public ShivamCategoryListAdapter(Context context, List<Record> categoryList, OnCategoryClickListener onCategoryClickListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shivam_category_list_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Record record = categoryList.get(position);

        holder.categoryNameTextView.setText(record.getName());

        // contains is a linear scan. The list grows only when a row view is bound for the first
        // time, so repeated rebinds of the same card add nothing.
        if (!cardViewList.contains(holder.cardView)) {
            cardViewList.add(holder.cardView);
        }

        // The selected card is highlighted, the first category starts out selected
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(position == selectedPosition ? R.color.darkgray : R.color.white));

        // The tap reads getAdapterPosition at that moment rather than the bound position, so the
        // stored index follows items that moved since binding. Cards that are scrolled off and
        // bound again later take their colour from selectedPosition.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every collected card is reset to white before the tapped one is highlighted.
                selectedPosition = holder.getAdapterPosition();
                for (CardView cardViews : cardViewList) {

                    cardViews.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                }
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.darkgray));

                // The id comes from the record captured when this card was last bound. Binding the
                // card again replaces this listener.
                onCategoryClickListener.onCategoryClick(record.getCategoryId());
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list shows no cards.
        if (categoryList != null) {

            return categoryList.size();
        }
        return 0;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView categoryNameTextView;
        ImageView imageView;
        String imageUrl;

        public MyViewHolder(View view) {
            super(view);

            categoryNameTextView = (TextView) view.findViewById(R.id.billingcategoryname);
            cardView = (CardView) view.findViewById(R.id.favoriteproductcardlayout);
        }
    }

    /**
     * Replaces the list reference and rebinds every card, with the highlight still on the same
     * index.
     */
    public void setData(List<Record> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }
}
