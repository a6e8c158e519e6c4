/*
 * Binds billing rows from an in-memory list of BillingItem objects into a RecyclerView, using the
 * same card layout and click-forwarding pattern as the cursor-based adapter. setProducts supplies
 * the list and redraws; until then the adapter reports zero rows. onBindViewHolder works out the
 * discount display, unit label and line total from each item's price, weight and needed quantity,
 * and tags the clickable views with the BillingItem itself so the shared static BillingListener
 * can act on it. showSpDialog lets the user edit an item's selling price or MRP, checks the entry
 * and reports the changed item through sellingPriceEdit.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;

import java.util.List;

public class BillingAdapterRoom extends RecyclerView.Adapter<BillingAdapterRoom.MyViewHolder> {

    private Context mContext;
    List<BillingItem> billingItemList;
    /**
     * Static, so all instances share one listener and the latest constructor call sets it for
     * every one of them.
     */
    private static BillingListener billingListener = null;
    UserSessions userSessions;

    private int pos = 0;
    private ImageLoader imageLoader;
    private TextView needWeight_glb, weight_glb;
    private ImageButton edit_weight_glb;
    protected int count;
    /**
     * Codes passed to showSpDialog to choose whether the selling price or the MRP is edited.
     */
    final int SP_EDIT_TYPE = 121;
    final int MRP_EDIT_TYPE = 122;

    /**
     * Same views as the cursor-based card plus spProductWeightView, which shows the pack weight
     * beside the needed quantity.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTitle, discountPercentage, originalPrice, discountedPrice;
        ImageView productImage, remove;
        TextView itemCount;
        TextView plusSign;
        TextView minusSign, needWeightView, productWeightView, spProductWeightView;
        TextView total_Price;
        ImageButton editWeight;
        LinearLayout itemCountLayout, editWeightlauout;

        public MyViewHolder(View view) {
            super(view);
            productTitle = view.findViewById(R.id.title);
            discountPercentage = view.findViewById(R.id.discountPercentage);
            originalPrice = view.findViewById(R.id.originalPrice);
            itemCountLayout = view.findViewById(R.id.itemCountLayout);
            editWeightlauout = view.findViewById(R.id.weightLayout);
            discountedPrice = view.findViewById(R.id.discountedPrice);
            itemCount = view.findViewById(R.id.countItem);
            plusSign = view.findViewById(R.id.plusSign);
            minusSign = view.findViewById(R.id.minusSign);
            productImage = view.findViewById(R.id.productItem);
            needWeightView = view.findViewById(R.id.weight_billngAdapter);
            editWeight = view.findViewById(R.id.editWeight);
            productWeightView = view.findViewById(R.id.product_weight);
            spProductWeightView = view.findViewById(R.id.discount_product_weight);

            needWeight_glb = needWeightView;
            weight_glb = productWeightView;
            edit_weight_glb = editWeight;

            remove = view.findViewById(R.id.remove);
            total_Price = view.findViewById(R.id.total_Price);
            // All four click targets forward the clicked view; the listener separates them by view
            // id and reads the tags set during binding.
            remove.setOnClickListener(new HandleClick());
            plusSign.setOnClickListener(new HandleClick());
            minusSign.setOnClickListener(new HandleClick());
            editWeight.setOnClickListener(new HandleClick());
        }

        class HandleClick extends BillingActivity implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                view.getId();
                if (billingListener != null) {
                    billingListener.onItemClick(view);
                }
            }

            @Override
            public void onMultipleBarcode(ProductResponse productResponse) {
                billingListener.onMultipleBarcode(productResponse);
            }

            /**
             * Forwards the edited item to the shared listener, the same call showSpDialog makes
             * after a successful save.
             */
            @Override
            public void sellingPriceEdit(BillingItem billingItem) {
                billingListener.sellingPriceEdit(billingItem);
            }
        }
    }

    public BillingAdapterRoom(Context mContext, BillingListener billingListener) {
        this.mContext = mContext;
        this.billingListener = billingListener;
        userSessions = new UserSessions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.billing_product_card, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Without a list nothing is bound; getItemCount returns 0 in that case, so this is
        // normally not reached.
        if (billingItemList != null) {
            final BillingItem product = billingItemList.get(position);

            String title = product.getProduct_title();
            final String barcodeId = product.getBarcode();

            holder.productTitle.setText(title);

            // Concatenating with "" yields a String whatever the getter returns; a null becomes
            // "null", which matches neither "Y" nor "NA".
            String isMeasurable = "" + product.getIsMeasurable();

            String measurableUnit = "" + product.getMeasureUnit();

            /* Key_value.measureUnitType= K-Kilogram,L-LIter,Gm-Grams,U-Units*/

            String productWeight = String.valueOf(product.getWeight());
            Log.v("KEY_VALUE", "Weight=" + productWeight);
            Log.v("KEY_VALUE", "Unit= " + measurableUnit);

            // String.valueOf of a zero float or double gives "0.0", so that form is excluded as
            // well as "0" and "0.00".
            String discountper = String.valueOf(product.getDiscount());

            final String discountedPrice = product.getPrice();
            Log.v("KEY_VALUE", "getPrice=" + discountedPrice + "DISCOUNT" + product.getDiscount());

            if (discountper != null && !discountper.equalsIgnoreCase("") && !discountper.equals("0.0")
                    && !discountper.equals("0") && !discountper.equals("0.00")) {
                holder.discountPercentage.setVisibility(View.VISIBLE);
                holder.discountPercentage.setText(discountper + "% OFF");
                holder.originalPrice.setVisibility(View.VISIBLE);

                // Only measurable items with a real unit show the struck-through "/ weight unit"
                // text next to the original price; an unrecognised unit code gives an empty label.
                if (isMeasurable.equals("Y") && !measurableUnit.equalsIgnoreCase("NA")) {
                    String unit = "";
                    if (measurableUnit.equalsIgnoreCase("K")) {
                        unit = "Kg";
                    } else if (measurableUnit.equalsIgnoreCase("U")) {
                        unit = "U";
                    } else if (measurableUnit.equalsIgnoreCase("L")) {
                        unit = "L";
                    } else if (measurableUnit.equalsIgnoreCase("GM")) {
                        unit = "Gm";
                    } else if (measurableUnit.equalsIgnoreCase("M")) {
                        unit = "M";
                    }
                    holder.productWeightView.setText("/ " + productWeight + " " + unit);
                    holder.productWeightView.setVisibility(View.VISIBLE);
                } else {
                    holder.productWeightView.setVisibility(View.GONE);
                }
                // The original price is shown as stored, without the two-decimal formatting used
                // for the selling price.
                holder.originalPrice.setText(mContext.getString(R.string.Rs) + " "
                        + product.getOriginal_price());
                holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.productWeightView.setPaintFlags(holder.productWeightView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));
                }
                holder.discountedPrice.setText(mContext.getString(R.string.Rs) +
                        (String.format("%.2f", Float.parseFloat(discountedPrice))));
            } else {
                holder.originalPrice.setVisibility(View.GONE);
                holder.productWeightView.setVisibility(View.GONE);
                holder.discountPercentage.setVisibility(View.GONE);
                holder.discountedPrice.setText(mContext.getString(R.string.Rs) +
                        " " + String.format("%.2f", Float.parseFloat(discountedPrice)));
                holder.discountedPrice.setTextAppearance(mContext, R.style.TitleTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.discountedPrice.setTextColor(mContext.getColor(R.color.colorAccentp));
                }
            }

            // Unlike the cursor-based adapter, plus, minus and remove are tagged with the
            // BillingItem object itself under item_count and item_delete, and remove carries no
            // position tag.
            String itemCount = product.getCount();
            holder.plusSign.setTag(R.id.item_count, product);
            holder.plusSign.setTag(R.id.item_id, barcodeId);
            holder.plusSign.setTag(R.id.item_pos, position);
            holder.minusSign.setTag(R.id.item_count, product);
            holder.minusSign.setTag(R.id.item_id, barcodeId);
            holder.minusSign.setTag(R.id.item_pos, position);
            holder.remove.setTag(R.id.item_delete, product);
            holder.itemCount.setText("" + itemCount);

            // editWeight carries the whole BillingItem under item_id, where the cursor-based
            // adapter stores the barcode string.
            holder.editWeight.setTag(R.id.item_id, product);
            holder.editWeight.setTag(R.id.item_pos, position);

            float totalprice = 0;
            // Measurable items show the weight block with a unit; everything else takes the else
            // branch, which also shows the weight block but with no unit and no +/- counter.
            if (isMeasurable.equals("Y") && !measurableUnit.equalsIgnoreCase("NA")) {
                holder.editWeightlauout.setVisibility(View.VISIBLE);
                holder.originalPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                holder.itemCountLayout.setVisibility(View.GONE);
                // Price label is price times pack weight, e.g. price "40" and weight 0.5 give
                // 20.00.
                holder.discountedPrice.setText(mContext.getString(R.string.Rs) + " " + String.format("%.2f"
                        , (Float.parseFloat(discountedPrice) * Float.parseFloat(productWeight))));
                String unit = "";
                if (measurableUnit.equalsIgnoreCase("K")) {
                    unit = "Kg";
                } else if (measurableUnit.equalsIgnoreCase("U")) {
                    unit = "U";
                } else if (measurableUnit.equalsIgnoreCase("L")) {
                    unit = "L";
                } else if (measurableUnit.equalsIgnoreCase("GM")) {
                    unit = "Gm";
                } else if (measurableUnit.equalsIgnoreCase("M")) {
                    unit = "M";
                }

                holder.spProductWeightView.setVisibility(View.VISIBLE);
                String weightText = product.getNeedQuantity();
                Log.v("KEY_VALUE", title + "weightText=" + weightText);
                Log.v("KEY_VALUE", title + "discounted=" +
                        String.format("%.2f", Float.parseFloat(discountedPrice) * Float.parseFloat(productWeight)));
                String formatWeight = String.format("%.2f", Float.parseFloat(weightText));
                holder.needWeightView.setText(formatWeight + " " + unit);
                holder.spProductWeightView.setText("/ " + productWeight + " " + unit);
                // Line total is price times needed quantity: price 40 and needQuantity "1.5" give
                // 60.00, shown next to "1.50 Kg".
                totalprice = Float.parseFloat(discountedPrice) * Float.parseFloat(weightText);
                // Stores price times weight back on the item, which is the same object the row's
                // tags hand to the listener and which a later bind of this row reads as its price.
                product.setPrice(String.valueOf(Float.parseFloat(product.getPrice()) * product.getWeight()));
                Log.v("KEY_VALUE", title + "totalprice=" + totalprice);
            } else {
                // Non-measurable total is needed quantity times price, e.g. "3" and "10" give
                // 30.00; the quantity is shown with two decimals and no unit.
                totalprice = Float.parseFloat(product.getNeedQuantity()) * Float.valueOf(discountedPrice);
                holder.itemCountLayout.setVisibility(View.GONE);

                holder.spProductWeightView.setVisibility(View.GONE);

                String weightText = String.format("%.2f", Float.parseFloat(product.getNeedQuantity()));
                holder.needWeightView.setText(weightText);

                holder.editWeightlauout.setVisibility(View.VISIBLE);
            }
            holder.total_Price.setText(mContext.getString(R.string.Rs) + " " +
                    String.format("%.2f", totalprice));


            ImageView imageView = holder.productImage;
            com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader.loadProfileImage(imageView,
                    product.getImage());

            // Set on each bind so a recycled row always starts white.
            int bgColor = mContext.getResources().getColor(android.R.color.white);
            holder.itemView.setBackgroundColor(bgColor);

        }

    }

    /**
     * Builds a dialog with one numeric field prefilled from the item: the selling price for
     * SP_EDIT_TYPE, otherwise the original price.
     */
    void showSpDialog(final BillingItem product, String value, final int EDIT_TYPE) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(product.getProduct_title());
        alertDialog.setMessage(value);

        final EditText input = new EditText(mContext);
        input.setPadding(30, 10, 30, 20);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setLayoutParams(lp);
        if (EDIT_TYPE == SP_EDIT_TYPE)
            input.setText(product.getPrice());
        else
            input.setText(product.getOriginal_price());
        alertDialog.setView(input);

        alertDialog.setPositiveButton("SAVE",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Parsing happens before either field is touched, so bad text leaves the
                        // item unchanged and ends in the catch block.
                        String price = input.getText().toString();
                        try {
                            float newPrice = Float.parseFloat(price);
                            if (EDIT_TYPE == SP_EDIT_TYPE) {
                                product.setPrice(price);
                            } else if (EDIT_TYPE == MRP_EDIT_TYPE) {
                                // An MRP is accepted only if it is at least the current selling
                                // price: with price 50, 60 is saved and 45 is rejected.
                                if (newPrice >= Float.parseFloat(product.getPrice()))
                                    product.setOriginal_price(price);
                                else {
                                    Toast.makeText(mContext,
                                            "MRP sould not greater than " +
                                                    "Selling price", Toast.LENGTH_LONG).show();
                                    // Leaves without notifying the listener, so a rejected MRP
                                    // never reaches sellingPriceEdit.
                                    return;
                                }
                            }
                            // Reached after a selling-price save, an accepted MRP, or any other
                            // EDIT_TYPE value, in which case the item is passed on unchanged.
                            billingListener.sellingPriceEdit(product);
                        } catch (Exception e) {
                            Toast.makeText(mContext,
                                    "Error ! Enter a valid number", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without touching the item or calling the listener.
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }


    @Override
    public int getItemCount() {

        // No list yet means zero rows.
        if (billingItemList != null) {
            return billingItemList.size();
        } else {
            return 0;
        }
    }

    /**
     * Rebinds every visible row from the item list already held; the list itself is replaced only
     * through setProducts.
     */
    public void changeCursor(Cursor cursor, final int pos) {
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so the items changed during binding and in showSpDialog are
     * the caller's own objects.
     */
    public void setProducts(List<BillingItem> billingItemList) {
        this.billingItemList = billingItemList;
        notifyDataSetChanged();

    }

    /**
     * setProducts must have been called first and position must be within the list, or this
     * throws.
     */
    public BillingItem getItemAtPosition(int position) {
        return billingItemList.get(position);
    }

}
