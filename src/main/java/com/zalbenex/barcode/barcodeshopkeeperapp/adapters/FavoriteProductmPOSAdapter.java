/*
 * Shows favourite product records as cards with the name, the price after the Rs string resource,
 * an image fetched by barcode, and a pair of add and added-in-cart labels. Tapping a card switches
 * it to the added label and passes the record to the FavouriteProductDialogFragment listener.
 * Images live in this class's own static URL-keyed map, separate from the map in
 * FavoriteProductGridViewAdapter. Each download gets a fresh handler from createFileHandler that
 * remembers its URL. The handler caches any non-blank result under that URL and shows it only if
 * the holder still shows the same URL.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FavouriteProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoriteProductmPOSAdapter extends RecyclerView.Adapter<FavoriteProductmPOSAdapter.MyViewHolder> {
    Context context;
    ArrayList<Record> productListAdapter;
    /**
     * Static and shared by all instances of this adapter only; in this file entries are only
     * added, never removed.
     */
    public static Map<String, Bitmap> mBitmapCache = new HashMap<>();
    /**
     * May be null; the click handler checks it before changing labels or calling it.
     */
    private final FavouriteProductDialogFragment.OnListFavouriteProductListener mListener;

    public FavoriteProductmPOSAdapter(Context context, ArrayList<Record> productListAdapter,FavouriteProductDialogFragment.OnListFavouriteProductListener listener) {
        this.context = context;
        this.productListAdapter = productListAdapter;
        this.mListener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate( R.layout.favorite_product_mpos, parent, false);
        MyViewHolder viewHolder=new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Record product = productListAdapter.get(position);
        holder.textView.setText(product.getProductName());
        holder.sp.setText(context.getResources().getString(R.string.Rs)+" "+product.getSellingPrice());
        // The barcode is trimmed so whitespace does not change the URL or cache key; a null
        // barcode throws here.
        String url=Util.makeImageUrl(product.getBarcode().trim());
        holder.setImage(url,holder.imageView);
        // Every bind resets the labels to the not-yet-added state, whatever a previous tap on this
        // holder showed.
        holder.add.setVisibility(View.VISIBLE);
        holder.addedincart.setVisibility(View.GONE);
        // Replaced on each bind, so the captured record and holder always belong to the current
        // row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("CLICK","CLICK");
                // Without a listener a tap changes nothing. onBindViewHolder resets these labels,
                // so the "added" state does not carry over when the holder is rebound.
                if (null != mListener) {
                    holder.addedincart.setVisibility(View.VISIBLE);
                    holder.add.setVisibility(View.GONE);
                    mListener.onListFavouriteProduct(product);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return productListAdapter.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, sp,add,addedincart;
        ImageView imageView;
        CardView cardView;
        /**
         * The last URL this holder asked for; each handler compares its own URL against it before
         * drawing.
         */
        String imageUrl;
        LinearLayout itemCountLayout;
        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.favoriteproductname);
            sp = (TextView) view.findViewById(R.id.favoriteproductsp);
            cardView=(CardView) view.findViewById(R.id.favoriteproductcardlayout);
            imageView=(ImageView)view.findViewById(R.id.favoriteproductimage);
            add=(TextView)view.findViewById(R.id.add);
            addedincart=(TextView)view.findViewById(R.id.addincart);

        }
        /**
         * A cached bitmap shows at once. On a miss the view is cleared until the download
         * completes. imageUrl is stored so a late reply for another URL is not shown.
         */
        public void setImage(String url, ImageView imageView) {
            // Set first, so handlers for earlier URLs still in flight stop drawing into this
            // holder.
            this.imageUrl=url;
            Bitmap bitmap = mBitmapCache.get(url);
            if (bitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageDrawable(null);
                // The field is pointed at the new handler; a handler for an earlier download still
                // completes with its own URL.
                fileHandler = createFileHandler(url);
                AsyncHttpClient client = new AsyncHttpClient();
                client.get(url,null, fileHandler).shouldBeGarbageCollected();
            }
        }
        /**
         * A new handler is made for each download and keeps its own URL. The image is cached
         * under that URL and shown only if the holder still shows that URL.
         */
        FileAsyncHttpResponseHandler fileHandler = createFileHandler(null);
        /**
         * The url is captured per handler, unlike the shared handler in the grid adapter, so
         * caching does not depend on which row the holder shows now.
         */
        private FileAsyncHttpResponseHandler createFileHandler(final String url) {
        return new FileAsyncHttpResponseHandler(context){
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                try {
                    Bitmap imgOrignalJPG = BitmapFactory.decodeFile(file.getPath());
                    // A null decode means the file was not an image, and it is ignored.
                    if (imgOrignalJPG != null) {
                        // skip images that are completely blank
                        Bitmap blank = Bitmap.createBitmap(imgOrignalJPG.getWidth(), imgOrignalJPG.getHeight(), imgOrignalJPG.getConfig());
                        // sameAs against a freshly created bitmap of the same size and config
                        // rejects blank images, which are neither shown nor cached.
                        if (!imgOrignalJPG.sameAs(blank) && imgOrignalJPG != null) {
                            Log.v("ImageBitmap","NOT:onSuccess:null");
                            // For example, a holder that requested URL A and was then rebound to
                            // URL B does not draw A's reply, since A differs from the current
                            // imageUrl B.
                            if (url != null && url.equals(imageUrl)) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(imgOrignalJPG);
                            }
                            // Cached even when not shown, so a later bind to the same URL shows
                            // the image at once without downloading.
                            mBitmapCache.put(url, imgOrignalJPG);
                        }else{
                            Log.v("ImageBitmap","null:onSuccess:null");
                        }
                    }
                }catch (OutOfMemoryError exp){
                    Log.v("FileAsync","Error");
                    exp.printStackTrace();
                }
            }
        };
        }
    }
    public interface GridOnItemClickListener{
        public void onGridViewClick(Product product);
    }
}
