/*
 * Binds product records to rows showing the title, the selling price, a struck-through original
 * price when there is a discount, and a per-weight unit label, then reports the chosen record to a
 * listener. Tapping a row highlights it. For measurable products the tap opens a quantity dialog
 * that cannot be cancelled, and its one visible input field depends on the unit code. Only a
 * number that parses stores the needed weight on the record and forwards it. Other products are
 * forwarded at once. The String fields are scratch values reused by every bind.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that displays product records and reports the selected one to the
 * specified {@link MultipleBarcodeFragment.OnListFragmentInteractionListener}.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as it is; both the item count and every bind read it directly.
     */
    private final ArrayList<Record> mValues;
    private final MultipleBarcodeFragment.OnListFragmentInteractionListener mListener;
    Context mContext;
    /**
     * Scratch strings overwritten on every bind; they hold no state for any one row.
     */
    String measurableUnitStr;
    String nameProdeuctStr;
    String originalPriceStr;
    String sellingPriceStr;

    public MyItemRecyclerViewAdapter(ArrayList<Record> items, MultipleBarcodeFragment.OnListFragmentInteractionListener listener, Context context) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the record so that the click handlers, which run later, act on the
        // record last bound to this row.
        holder.mItem = mValues.get(position);
        nameProdeuctStr = mValues.get(position).getProductTitle();
        holder.id_name.setText(nameProdeuctStr);
        // A discount that is null or exactly the text "0.00" hides the original price. For
        // example, discount "5.00" with original price "120" shows the Rs string resource, a space
        // and "120", struck through. The check compares text, so "0" would still show the price.
        if (holder.mItem.getDiscount() != null && !holder.mItem.getDiscount().equals("0.00")) {
            originalPriceStr = mContext.getString(R.string.Rs) + " " + mValues.get(position).getOriginalPrice();
            holder.content_price.setVisibility(View.VISIBLE);
            holder.content_price.setText(originalPriceStr);
           // The strike-through flag is OR-ed into the existing paint flags, so the other flags
           // are kept.
           holder.content_price.setPaintFlags(holder.content_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }else { holder.content_price.setVisibility(View.GONE);}

        // A unit label is shown only for measurable products ("Y" in any case) whose unit is not
        // NA. For example, unit "k" with weight "500" gives "/ 500 Kg". Both getters are
        // dereferenced here, so each bound record needs them non-null.
        if (holder.mItem.getIsMeasurable().equalsIgnoreCase("Y") && !holder.mItem.getMeasureUnit().equalsIgnoreCase("NA")) {
            holder.measurableUnit.setVisibility(View.VISIBLE);
            if (holder.mItem.getMeasureUnit().equalsIgnoreCase("K")) {
                measurableUnitStr = "/ " + holder.mItem.getWeight() + " Kg";
                holder.measurableUnit.setText(measurableUnitStr);
            } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("U")) {

                measurableUnitStr = "/ " + holder.mItem.getWeight() + " Unit";
                holder.measurableUnit.setText(measurableUnitStr);

            } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("L")) {

                measurableUnitStr = "/ " + holder.mItem.getWeight() + " L";
                holder.measurableUnit.setText(measurableUnitStr);

            } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("GM")) {

                measurableUnitStr = "/ " + holder.mItem.getWeight() + " Gm";
                holder.measurableUnit.setText(measurableUnitStr);

            } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("M")) {

                measurableUnitStr = "/ " + holder.mItem.getWeight() + " M";
                holder.measurableUnit.setText(measurableUnitStr);

            }
        } else {
            holder.measurableUnit.setVisibility(View.GONE);
        }
        // The selling price is always shown, as the Rs string resource, a space and the price.
        sellingPriceStr = mContext.getString(R.string.Rs) + " " + mValues.get(position).getPrice();
        holder.sellingPriceView.setText(sellingPriceStr);
        holder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing when there is no listener.
                if (null != mListener) {
                    // Context.getColor exists from API 23; older versions read the colour through
                    // Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.mView.setBackgroundColor(mContext.getColor(R.color.colorAccent));
                    } else {
                        holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    // Measurable products need a quantity before the record is reported. All other
                    // products are reported at once in the else branch.
                    if (holder.mItem.getIsMeasurable().equalsIgnoreCase("Y") && !holder.mItem.getMeasureUnit().equals("NA")) {
                        final Dialog dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.quantity_dialog_layout);
                        EditText quatityEdittext_Kg = (EditText) dialog.findViewById(R.id.quantity_need_kg);
                        EditText quatityEdittext_l = (EditText) dialog.findViewById(R.id.quantity_need_l);
                        EditText quatityEdittext_unit = (EditText) dialog.findViewById(R.id.quantity_need_unit);
                        TextView quantityErrorView = (TextView)dialog.findViewById(R.id.quantityerror);

                        Button button = (Button) dialog.findViewById(R.id.submit_quantity);
                        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_quantity);
                        TextView productName = (TextView) dialog.findViewById(R.id.id_name);
                        final TextView sellingPrice = (TextView) dialog.findViewById(R.id.sellingPriceView);

                        final TextView originalPrice = (TextView) dialog.findViewById(R.id.content_price);
                        Log.v("Discount=",""+holder.mItem.getDiscount());
                        TextView measurableUnit = (TextView) dialog.findViewById(R.id.measurableUnit);

                        // The dialog applies the row's discount rule but puts no space after the
                        // Rs string.
                        if (holder.mItem.getDiscount() != null && !holder.mItem.getDiscount().equals("0.00")) {
                            originalPrice.setText(""+mContext.getString(R.string.Rs)+holder.mItem.getOriginalPrice());
                            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else {
                            originalPrice.setVisibility(View.GONE);
                        }
                        productName.setText(""+holder.mItem.getProductTitle());
                        sellingPrice.setText(""+mContext.getString(R.string.Rs)+holder.mItem.getPrice());
                        // Each unit leaves exactly one input visible: the Kg field for K, the
                        // litre field for L, and the unit field for U, GM and M. An unrecognised
                        // unit leaves all three inputs visible.
                        if (holder.mItem.getMeasureUnit().equalsIgnoreCase("K")) {
                            dialog.setTitle("Enter Quantity in Kilogarm");
                            measurableUnit.setText(" /"+holder.mItem.getWeight()+"Kg");
                            quatityEdittext_l.setVisibility(View.GONE);
                            quatityEdittext_unit.setVisibility(View.GONE);
                        } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("L")) {
                            dialog.setTitle("Enter Quantity in Litre");
                            measurableUnit.setText(" /"+holder.mItem.getWeight()+"L");
                            quatityEdittext_Kg.setVisibility(View.GONE);
                            quatityEdittext_unit.setVisibility(View.GONE);

                        } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("U")) {
                            dialog.setTitle("Enter Quantity in Unit");
                            measurableUnit.setText(" /"+holder.mItem.getWeight()+"Unit");

                            quatityEdittext_Kg.setVisibility(View.GONE);
                            quatityEdittext_l.setVisibility(View.GONE);

                        } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("GM")) {
                            dialog.setTitle("Enter Quantity in Gram");
                            measurableUnit.setText(" /"+holder.mItem.getWeight()+"Gram");

                            quatityEdittext_Kg.setVisibility(View.GONE);
                            quatityEdittext_l.setVisibility(View.GONE);

                        } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("M")) {
                            dialog.setTitle("Enter Quantity in Meter");
                            measurableUnit.setText(" /"+holder.mItem.getWeight()+"Meter");

                            quatityEdittext_Kg.setVisibility(View.GONE);
                            quatityEdittext_l.setVisibility(View.GONE);

                        }
                    // Shows the keyboard together with the dialog and resizes the window so the
                    // inputs stay above it.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    dialog.show();
                    // Back press and outside touches cannot close the dialog. It closes only
                    // through cancel, or through submit with a number that parses.
                    dialog.setCancelable(false);
                        // A one-element array lets the inner click handler store the text, because
                        // locals captured by anonymous classes must be effectively final.
                        final String[] quantityString = new String[1];

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the field that was left visible for this unit; GM and M
                                // share the unit field with U.
                                if (holder.mItem.getMeasureUnit().equalsIgnoreCase("K")) {
                                    quantityString[0] = quatityEdittext_Kg.getText().toString().trim();
                                } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("L")) {
                                    quantityString[0] = quatityEdittext_l.getText().toString().trim();

                                } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("U")) {
                                    quantityString[0] = quatityEdittext_unit.getText().toString().trim();

                                } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("GM")) {
                                    quantityString[0] = quatityEdittext_unit.getText().toString().trim();

                                } else if (holder.mItem.getMeasureUnit().equalsIgnoreCase("M")) {
                                    quantityString[0] = quatityEdittext_unit.getText().toString().trim();

                                }
                                // Empty input keeps the dialog open and reports nothing.
                                // Non-numeric text also keeps the dialog open.
                                if(quantityString[0]!=null && !quantityString[0].equals("")) {
                                    float quantityFloat;
                                    try {
                                        quantityFloat = Float.parseFloat(quantityString[0]);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    // The parsed float is stored back as a string, so input "2" is
                                    // saved as "2.0" and "1.50" as "1.5".
                                    holder.mItem.setNeedWeight(String.valueOf(quantityFloat));
                                    // After a successful submit the row highlight stays on; only
                                    // cancel resets it to white.
                                    mListener.onListFragmentInteraction(holder.mItem);
                                    dialog.dismiss();
                                }

                            }
                        });

                        // Cancel clears the row highlight and closes the dialog without setting a
                        // weight or reporting the record.
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    holder.mView.setBackgroundColor(mContext.getColor(R.color.white));
                                } else {
                                    holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Other products are reported immediately and keep the highlight.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list size at call time, so changes to that list need the adapter to
        // be notified.
        return mValues.size();
    }

    /**
     * Looks up the row views once for each inflated row so that binds skip findViewById; mItem is
     * reassigned on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView id_name;
        public final TextView content_price;
        public final TextView measurableUnit;
        public final TextView sellingPriceView;

        public Record mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            id_name = (TextView) view.findViewById(R.id.id_name);
            content_price = (TextView) view.findViewById(R.id.content_price);
            sellingPriceView = (TextView) view.findViewById(R.id.sellingPriceView);
            measurableUnit = (TextView) view.findViewById(R.id.measurableUnit);


        }

        @Override
        public String toString() {
            // Appends the original-price text for debug output.
            return super.toString() + " '" + content_price.getText() + "'";
        }
    }
}
