/*
 * Shows one tile per table, numbered from 1, with its status text. A status of "Running" in any
 * letter case highlights the tile, and every other status shows the plain colors. Tapping a tile
 * opens BillingPosActivity with a cart id derived from the tile's position. setData swaps in a new
 * status list and refreshes every tile.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.Interface.StartDragListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;

import java.util.ArrayList;
import java.util.List;

public class CartTableAdapter extends RecyclerView.Adapter<CartTableAdapter.MyViewHolder> {

    /**
     * Holds one status string per table, and its size sets the number of tiles; null means no
     * tiles.
     */
    List<String> tableStatusList;

    AddCartOnItemClickListener addCartOnItemClickListener;
    private final StartDragListener mStartDragListener;
    Context mContext;

    public CartTableAdapter(Context context, AddCartOnItemClickListener addCartOnItemClickListener,StartDragListener mStartDragListener) {
        this.mContext=context;
        this.addCartOnItemClickListener = addCartOnItemClickListener;
        this.mStartDragListener=mStartDragListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carttable_pos_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;

    }



    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Table numbers are 1-based, so position 0 shows "1".
        int pos=position+1;
        holder.tableno.setText(""+pos);
        holder.tablelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("hellomyfriend");
                // The extra is the bind-time position plus 100, so the third tile (position 2)
                // opens cart 102.
                Intent intent=new Intent(mContext, BillingPosActivity.class);
                // table carts are identified by their position offset by 100
                intent.putExtra("cartId",position+100);
                mContext.startActivity(intent);


            }
        });
        holder.tablestatus.setText(tableStatusList.get(position));
        // Both branches set the background and the number color, so a recycled tile never keeps
        // the look of a previous table.
        if(tableStatusList.get(position).equalsIgnoreCase("Running")){
            holder.tableno.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tablelayout.setBackgroundResource(R.color.colorAccentp);
        }else{
            holder.tablelayout.setBackgroundResource(R.color.white);
            holder.tableno.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public int getItemCount() {

        if( tableStatusList != null){

            return tableStatusList.size();
        }
        return 0 ;
    }


    /**
     * The removal notice uses the old size before the reference is replaced, and a full change
     * notice follows. The new list must be non-null, because its size is printed right after.
     */
    public void setData(ArrayList<String> tableStatusArrayList)
    {
        if( tableStatusList != null){

            notifyItemRangeRemoved(0,tableStatusList.size());

        }        tableStatusList = tableStatusArrayList;
        notifyDataSetChanged();
        System.out.println("sizeofi "+tableStatusList.size());



    }
    /**
     * Only sends notifications; the stored status list is left as it is, so getItemCount still
     * returns its size.
     */
    public void setDataclear()
    {
        if( tableStatusList != null){

            notifyItemRangeRemoved(0,tableStatusList.size());

        }
        notifyDataSetChanged();



    }

    /**
     * Callbacks that take a POS product for a name edit or a delete.
     */
    public interface AddCartOnItemClickListener{

        void onEditNameClick(PosProducts posProducts);

        void onDeleteClick(PosProducts posProducts);
    }



    /**
     * Caches the tile's views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView tableno,tablestatus;
        ImageView tableimage;
        LinearLayout tablelayout;

        public MyViewHolder(View view) {
            super(view);
            tablelayout=view.findViewById(R.id.tablelayout);
            tableimage=view.findViewById(R.id.tableimage);
            tablestatus=view.findViewById(R.id.tablestatus);
            tableno=view.findViewById(R.id.tableno);

        }



    }
}
