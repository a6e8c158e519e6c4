/*
 * Binds a list of top-selling products to grid cards, showing each product's name, price and an
 * image looked up by its barcode, and forwards card taps to a listener. The barcode drives two
 * image sources. setImage first shows any local file stored under the ImgFolder directory, then
 * starts an HTTP download whose handler swaps in the downloaded bitmap when it arrives.
 * userSessions is set in onCreateViewHolder and read in setImage, so binding depends on a holder
 * having been created, which RecyclerView always does before binding. Downloaded bitmaps are also
 * put into a static map shared by every adapter instance.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopSellingProductAdapter extends RecyclerView.Adapter<TopSellingProductAdapter.MyViewHolder>{
    /**
     * Keyed by image URL and filled only by the download handler with non-blank bitmaps; this
     * adapter adds entries and never removes them.
     */
    public static Map<String, Bitmap> mBitmapCache = new HashMap<>();
    UserSessions userSessions;
    List<ProductDetail> topSellingProductListAdapter;
    Context context;
    TopSellingProductOnItemClickListener topSellingProductOnItemClickListener;


    public TopSellingProductAdapter(Context context, List<ProductDetail> topSellingProductListAdapter,TopSellingProductOnItemClickListener topSellingProductOnItemClickListener) {
        this.context = context;
        this.topSellingProductListAdapter = topSellingProductListAdapter;
        this.topSellingProductOnItemClickListener = topSellingProductOnItemClickListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reassigned on every holder creation; setImage uses it to read the shop id that prefixes
        // local image file names.
        userSessions = new UserSessions(context);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topselling_product_gridview, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Only products with a barcode get an image and a tap handler; the else branch resets a
     * recycled holder so it does not keep the previous product's picture, request or click target.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ProductDetail product = topSellingProductListAdapter.get(position);
        holder.textView.setText(product.getProductName());
        holder.sp.setText(context.getResources().getString(R.string.Rs) + " " + product.getSellingPrice());

        if (product.getBarcode() != null) {
            // The URL is built from the trimmed barcode, while setImage receives the raw barcode
            // and trims it itself for the file name.
            String imageUrl = Util.makeImageUrl(product.getBarcode().trim());
            holder.setImage(imageUrl,holder.imageView,product.getBarcode());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("CLICK","CLICK");
                    topSellingProductOnItemClickListener.onTopSellingProductClick(product);
                }
            });
        } else {
            // Cancelling stops a download started for the holder's previous product from painting
            // over this row when it finishes.
            if (holder.requestHandle != null) {
                holder.requestHandle.cancel(true);
            }
            holder.imageView.setImageDrawable(null);
            holder.cardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if(topSellingProductListAdapter !=null) {
            return topSellingProductListAdapter.size();
        } else
            return 0;
    }


    public void setData(List<ProductDetail> topSellingProductListAdapter){
        this.topSellingProductListAdapter = topSellingProductListAdapter;
        notifyDataSetChanged();
    }

    public ProductDetail getItemAt(int position) {
        return topSellingProductListAdapter.get(position);
    }


    public class  MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;
        TextView sp;
        CardView cardView;


        /**
         * The last URL requested by this holder; onSuccess uses it as the cache key, so it must be
         * set before the request starts.
         */
        String imageUrl;

        RequestHandle requestHandle;


        /**
         * One handler per holder serves every request that holder makes, and it writes into the
         * holder's own imageView, never into a view passed to setImage.
         */
        FileAsyncHttpResponseHandler fileHandler = new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                try{
                    Bitmap imageBitmap;
                    imageBitmap = BitmapFactory.decodeFile(file.getPath());
                    // decodeFile returns null for data it cannot decode, so such a response leaves
                    // the view as it was.
                    if (imageBitmap != null) {
                        // a blank bitmap of the same size, used to skip empty images
                        Bitmap blank = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(),
                                imageBitmap.getConfig());
                        // An image whose pixels all match the freshly created bitmap is skipped
                        // and not cached, so any locally loaded image stays visible.
                        if(!imageBitmap.sameAs(blank)){
                            if (imageBitmap != null) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(imageBitmap);
                                mBitmapCache.put(imageUrl, imageBitmap);
                            }
                        }

                    }
                }catch (OutOfMemoryError e){
                    // A bitmap too large to decode or copy lands here; the view keeps its current
                    // image.
                    Log.v("FileAsync","Error");
                    e.printStackTrace();
                }
            }

            // Empty, so a failed download leaves whatever the local-file step displayed.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }


        };

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView =itemView.findViewById(R.id.topsellingproductname);
            sp =itemView.findViewById(R.id.topsellingproductsp);
            cardView =itemView.findViewById(R.id.topsellingeproductcardlayout);
            imageView = itemView.findViewById(R.id.topsellingproductimage);

        }

        public void setImage(final String imageUrl,final ImageView imageView,final String barcode) {
            Bitmap imageBitmap=null;
            this.imageUrl = imageUrl;
            if (false) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(imageBitmap);
            } else {

                AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                // Only the newest request for this holder may reach the shared fileHandler, so the
                // earlier one is cancelled first.
                if (requestHandle != null) {
                    requestHandle.cancel(true);
                }
                requestHandle = asyncHttpClient.get(imageUrl, null, fileHandler);
                requestHandle.shouldBeGarbageCollected();


                // File name is shop id + barcode + ".jpg", both trimmed; for example shop "S1" and
                // barcode " 890 " give "S1890.jpg".
                String imagefile = userSessions.getUserShopId().trim()+ barcode.trim() + ".jpg";
                File directoryToStore = context.getExternalFilesDir("ImgFolder");
                if(!directoryToStore.exists()) {
                    directoryToStore.mkdir();
                }

                File file = new File(context.getExternalFilesDir("ImgFolder"), imagefile);
                // The local copy is shown at once while the download is still running; a later
                // successful, non-blank download replaces it. If the file cannot be decoded,
                // decodeFile returns null and the image is cleared.
                if (file.exists()) {
                    Bitmap imgBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    System.out.println("logoload3");
                    imageView.setImageBitmap(imgBitmap);
                }
            }
        }
    }

    /**
     * Receives the bound ProductDetail when its card is tapped.
     */
    public interface TopSellingProductOnItemClickListener {

        void onTopSellingProductClick(ProductDetail productListDetail);
    }

}
