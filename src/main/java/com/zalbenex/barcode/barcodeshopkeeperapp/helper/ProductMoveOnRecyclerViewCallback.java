/*
 * ItemTouchHelper callback for the favourite product list that allows only vertical drags and
 * reports each step to the adapter through ItemTouchHelperContract. onSelectedChanged tells the
 * adapter when a row is picked up, onMove reports each change of position, and clearView reports
 * the drop. The adapter can then highlight the row, reorder its data and restore the row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AddFavoriteProductPosAdapter;

/**
 * Lets the favourite products be reordered by dragging a row up or down. Dragging starts from the
 * row's handle (StartDragListener), not by a long press; rows cannot be swiped away.
 */
public class ProductMoveOnRecyclerViewCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ProductMoveOnRecyclerViewCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag begins only when code calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, matching the disabled swipe, so onSwiped has nothing to do.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the adapter must reorder its
        // data for the positions to stay in step.
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle means the drag ended, so only the start of a drag on a favourite row reaches
        // onRowSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof AddFavoriteProductPosAdapter.MyViewHolder) {
            mAdapter.onRowSelected((AddFavoriteProductPosAdapter.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the drop; rows of other holder types are ignored.
        if (viewHolder instanceof AddFavoriteProductPosAdapter.MyViewHolder) {
            mAdapter.onRowClear((AddFavoriteProductPosAdapter.MyViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(AddFavoriteProductPosAdapter.MyViewHolder myViewHolder);

        void onRowClear(AddFavoriteProductPosAdapter.MyViewHolder myViewHolder);
    }
}
