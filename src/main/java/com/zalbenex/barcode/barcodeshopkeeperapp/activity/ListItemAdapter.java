/*
 * Binds product Record entries to rows of list_item_layout, showing each title and price with an
 * edit and a delete button. Edit taps are passed back through the ItemsList.OnItemActionListener
 * given at construction. Delete taps open a confirmation dialog; on yes the item is removed from
 * the shared backing list, the list is saved through DataContainer under PRODUCT_LIST, and the
 * rows are redrawn.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.DataContainer;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Record;

import java.util.List;

public class ListItemAdapter extends ArrayAdapter<Record> {
    Context mContext;
    /**
     * The same list handed to ArrayAdapter as its backing store, so removing from it here also
     * changes what getItem and getCount return.
     */
    List<Record> dataList;
    ItemsList.OnItemActionListener mCallback;

    public ListItemAdapter(Context context, List<Record> dataList, ItemsList.OnItemActionListener mCallback) {
        // Resource id 0 is passed because getView inflates its own row layout instead of relying
        // on ArrayAdapter's default inflation.
        super(context, 0, dataList);
        mContext = context;
        this.dataList = dataList;
        this.mCallback = mCallback;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final View listItem;
        // Reuses a recycled row when one is offered; otherwise inflates a new row with no parent
        // attached.
        if (convertView == null) {
            listItem = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_layout, null);
        } else {
            listItem = convertView;
        }

        TextView name = (TextView) listItem.findViewById(R.id.itemName);
        TextView itemprice = (TextView) listItem.findViewById(R.id.itemPrice);

        ImageButton delete = (ImageButton) listItem.findViewById(R.id.itemDelete);
        ImageButton edit = (ImageButton) listItem.findViewById(R.id.itemEdit);

        // Listeners are set again on every bind, so a recycled row reports the position it now
        // shows rather than the one it was first created for.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "Are you ready!!!bro at =" + position + "" + "and", Toast.LENGTH_SHORT).show();
                // Only the row index reaches the listener, not the Record, so the receiver must
                // look the item up itself.
                mCallback.onItemSelected(position);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getContext(), "this item will be deleted in future", Toast.LENGTH_SHORT).show();
                AlertDialog.Builder alertDialogBuilder;
                // From API 21 (Lollipop) the AppCompat alert dialog theme is used. Older devices
                // get the default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(getContext(), androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(getContext());
                }
                alertDialogBuilder.setTitle("Delete Entry")
                        .setMessage("Are you sure you want to this entry")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // continue with delete
                                dataList.remove(position);
                                DataContainer dataContainer = new DataContainer(getContext());
                                dataContainer.putList(dataList, "PRODUCT_LIST");
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true)
                        .show();
            }
        });

        final Record currentItem = getItem(position);
        name.setText(currentItem.getProductTitle());
        // Price text is the currency string resource, a space, then the original price, so a price
        // of 120 shows as that resource followed by " 120".
        itemprice.setText(mContext.getResources().getString(R.string.Rs) + " " + currentItem.getOriginalPrice());
        return listItem;
    }
}
