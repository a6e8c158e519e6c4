/*
 * Shows top-selling products as grid cards, each with the product name, the selling price after
 * the R.string.Rs text, and an image read from a locally stored file. onBindViewHolder sends each
 * product to the holder's setImage when it has a barcode, and sets up a card click that passes the
 * product to the listener. Products without a barcode get no image and no click. userSessions is
 * created in onCreateViewHolder and read by setImage to build file names, so a holder must be
 * created before it is bound. The static mBitmapCache is written only by each holder's download
 * handler.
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

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShivamTopSellingProductAdapter extends RecyclerView.Adapter<ShivamTopSellingProductAdapter.MyViewHolder>  {

    /**
     * Set in onCreateViewHolder rather than in the constructor; setImage needs it for the shop id,
     * and RecyclerView always creates a holder before it binds one.
     */
    UserSessions userSessions;

    Context context ;

    /**
     * Static, so every adapter instance shares it for the life of the process; decoded downloads
     * are stored here keyed by image URL.
     */
    public static Map<String, Bitmap> mBitmapCache = new HashMap<String, Bitmap>();

    /**
     * Null is allowed; getItemCount then reports zero rows.
     */
    List<ProductDetail> topSellingProductListAdapter;

    TopSellingProductOnItemClickListener topSellingProductOnItemClickListener;

    public ShivamTopSellingProductAdapter(Context context, List<ProductDetail> topSellingProductListAdapter, TopSellingProductOnItemClickListener topSellingProductOnItemClickListener) {
        this.context = context;
        this.topSellingProductListAdapter = topSellingProductListAdapter;
        this.topSellingProductOnItemClickListener = topSellingProductOnItemClickListener;
    }

    public interface TopSellingProductOnItemClickListener
    {
        void onTopSellingProductClick(ProductDetail product);
    }

    @Override
    public ShivamTopSellingProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         userSessions = new UserSessions(context);

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shivam_topselling_product_gridview, parent, false);

        ShivamTopSellingProductAdapter.MyViewHolder myViewHolder = new ShivamTopSellingProductAdapter.MyViewHolder(itemView);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ShivamTopSellingProductAdapter.MyViewHolder holder,  int position) {

        final ProductDetail product = topSellingProductListAdapter.get(position);

        holder.textView.setText(product.getProductName());

        // With a selling price of 120, the text is the R.string.Rs value followed by " 120".
        holder.sp.setText(context.getResources().getString(R.string.Rs)+" "+product.getSellingPrice());
        
        // Holders are recycled, so the else branch must undo the image, tag and click listener
        // that this branch sets, or a reused card would show and act on the previous product.
        if(product.getBarcode() != null) {

            final String imageUrl = Util.makeImageUrl(product.getBarcode().trim());

            holder.setImage(imageUrl, holder.imageView, product.getBarcode());

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.v("CLICK", "CLICK");
                    topSellingProductOnItemClickListener.onTopSellingProductClick(product);

                }
            });
        } else {
            // Hiding the image and clearing its tag and the click listener leaves a barcode-less
            // card inert.
            holder.imageView.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(null);
            holder.imageView.setTag(null);
            holder.cardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if(topSellingProductListAdapter != null) {
            return topSellingProductListAdapter.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the given list reference itself and rebinds every visible card.
     */
    public void setData(List<ProductDetail> products) {
        this.topSellingProductListAdapter = products;
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so position must be below getItemCount().
     */
    public ProductDetail getItemAt(int position) {
        return topSellingProductListAdapter.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {  

        TextView textView, sp;

        CardView cardView;

        ImageView imageView;

        String imageUrl;

        public MyViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.topsellingproductname);
            sp = (TextView) view.findViewById(R.id.topsellingproductsp);
            cardView = (CardView) view.findViewById(R.id.topsellingeproductcardlayout);
            imageView = (ImageView) view.findViewById(R.id.topsellingproductimage);
        }

        /**
         * The view starts hidden and empty so a recycled card never shows a stale bitmap, and it
         * becomes visible only when a stored file is found. For shop id "12" and barcode " 8901 ",
         * the name is "128901.jpg" in the app's external "ImgFolder" directory.
         */
        public void setImage(final String imageUrl, final ImageView imageView, final String barcode) {


            imageView.setVisibility(View.GONE);

            imageView.setImageDrawable(null);

            final String imageFileName = userSessions.getUserShopId().trim()+barcode.trim()+".jpg";

            // The tag records which file this view now expects, and the check before display
            // compares against it.
            imageView.setTag(imageFileName);

            File file = new File(context.getExternalFilesDir("ImgFolder"), imageFileName);

            // When the file is absent the image stays hidden; this method starts no download.
            if (file.exists()) {
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (imageFileName.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

        }

        /**
         * Each holder has its own loopj handler, which writes a response body to a file and then
         * decodes it into this holder's imageView field.
         */
        FileAsyncHttpResponseHandler fileHandler = new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, File file) {
            }

            @Override
            public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, File file) {
                try {
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        // skip images that are completely blank
                        Bitmap emptyBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        // A new bitmap of the same size and config has all-zero pixels, so sameAs
                        // is true only for a fully transparent download.
                        boolean directlyEqual = bitmap.sameAs(emptyBmp);
                        if(!directlyEqual){
                            if(bitmap != null) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(bitmap);
                                mBitmapCache.put(imageUrl, bitmap);
                            }
                        }
                    }
                } catch (OutOfMemoryError u) {
                    Log.v("FileAsync", "Error");
                    u.printStackTrace();
                }
            }
        };
    }
}
