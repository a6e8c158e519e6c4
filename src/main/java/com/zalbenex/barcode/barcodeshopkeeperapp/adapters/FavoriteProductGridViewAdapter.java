/*
 * Shows favourite products as cards in a RecyclerView grid, each with the name, the price after
 * the Rs string resource, and an image fetched by barcode; tapping a card passes its product to
 * the GridOnItemClickListener given in the constructor. Images are kept in a static map keyed by
 * the URL that Util.makeImageUrl builds, shared by every instance of this adapter. On a cache
 * miss, setImage starts an AsyncHttpClient download and forwards the reply to the holder's
 * fileHandler only if the holder still shows the URL it asked for. fileHandler then decodes the
 * file, drops blank images, and shows and caches the rest.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoriteProductGridViewAdapter extends RecyclerView.Adapter<FavoriteProductGridViewAdapter.MyViewHolder> {
    Context context;
    ArrayList<Product> productListAdapter;
    GridOnItemClickListener gridOnItemClickListener;
    /**
     * Static, so it outlives any one adapter and is shared by all of them; in this file entries
     * are only added, never removed.
     */
    public static Map<String, Bitmap> mBitmapCache = new HashMap<>();

    public FavoriteProductGridViewAdapter(Context context, ArrayList<Product> productListAdapter,GridOnItemClickListener gridOnItemClickListener) {
        this.context = context;
        this.productListAdapter = productListAdapter;
        this.gridOnItemClickListener=gridOnItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate( R.layout.favorite_product_gridview, parent, false);
        MyViewHolder viewHolder=new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below can capture the record bound at this position.
        final Product product = productListAdapter.get(position);
        holder.textView.setText(product.getProductName());
        // The text is the Rs string resource, a space, then the selling price exactly as the
        // record holds it.
        holder.sp.setText(context.getResources().getString(R.string.Rs)+" "+product.getSellingPrice());
        // The barcode is trimmed so surrounding whitespace does not produce a different URL and
        // cache key; a null barcode throws here.
        String url=Util.makeImageUrl(product.getBarcode().trim());
        holder.setImage(url,holder.imageView);
        // A new listener is set on every bind and replaces the old one, so a recycled card always
        // reports the product it currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("CLICK","CLICK");
                gridOnItemClickListener.onGridViewClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, as its size is read directly.
        return productListAdapter.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, sp;
        ImageView imageView;
        CardView cardView;
        /**
         * The last URL this holder asked for; download replies compare against it to tell whether
         * they are still wanted.
         */
        String imageUrl;
        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.favoriteproductname);
            sp = (TextView) view.findViewById(R.id.favoriteproductsp);
            cardView=(CardView) view.findViewById(R.id.favoriteproductcardlayout);
            imageView=(ImageView)view.findViewById(R.id.favoriteproductimage);
        }
        /**
         * A cached bitmap shows at once. On a miss the image view is cleared until the download
         * completes. imageUrl is stored so the handler caches under this key.
         */
        public void setImage(String url, ImageView imageView) {
            // Stored before the cache check, so any reply still in flight for an earlier URL fails
            // the equals test in onSuccess.
            this.imageUrl=url;
            Bitmap bitmap = mBitmapCache.get(url);
            if (bitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            } else {
                // Clears the picture a recycled holder may still show from its previous row.
                imageView.setImageDrawable(null);
                // Captured as a final local so the anonymous handler remembers which URL this
                // request was for.
                final String requestUrl = url;
                AsyncHttpClient client = new AsyncHttpClient();
                // Failures are ignored, so the image stays empty until a later bind retries the
                // download.
                client.get(url,null, new FileAsyncHttpResponseHandler(context) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    }
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        // For example, a holder bound to URL A and then rebound to URL B before
                        // A's reply arrives has imageUrl B, so A's reply is neither shown nor
                        // cached.
                        if (requestUrl.equals(imageUrl)) {
                            fileHandler.onSuccess(statusCode, headers, file);
                        }
                    }
                }).shouldBeGarbageCollected();
            }
        }
        /**
         * There is one handler per holder. It writes to the holder's current imageView and
         * imageUrl; setImage passes a reply to it only while the holder still shows that URL.
         */
        FileAsyncHttpResponseHandler fileHandler = new FileAsyncHttpResponseHandler(context){
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                try {
                    // Decodes the downloaded temporary file; a null result means the data was not
                    // an image, and nothing happens.
                    Bitmap imgOrignalJPG = BitmapFactory.decodeFile(file.getPath());
                    if (imgOrignalJPG != null) {
                        // skip images that are completely blank
                        Bitmap blank = Bitmap.createBitmap(imgOrignalJPG.getWidth(), imgOrignalJPG.getHeight(), imgOrignalJPG.getConfig());
                        // sameAs compares every pixel against a freshly created bitmap of the same
                        // size and config. A match is neither shown nor cached, so the next bind
                        // downloads it again.
                        if (!imgOrignalJPG.sameAs(blank) && imgOrignalJPG != null) {
                            Log.v("ImageBitmap","NOT:onSuccess:null");
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(imgOrignalJPG);
                            // Cached under imageUrl, which the forwarding check in setImage has
                            // just confirmed equals the requested URL.
                            mBitmapCache.put(imageUrl, imgOrignalJPG);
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
    /**
     * Lets the screen hosting the grid react to a tapped card without the adapter knowing what
     * happens next.
     */
    public interface GridOnItemClickListener{
        public void onGridViewClick(Product product);
    }

    /**
     * Reads straight from the backing list, so a position out of range throws.
     */
    public Product getItemAt(int pos) {
        return productListAdapter.get(pos);
    }
}
