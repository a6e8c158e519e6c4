/*
 * A one-method callback interface that hands a RecyclerView.ViewHolder to its implementer.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Interface;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
