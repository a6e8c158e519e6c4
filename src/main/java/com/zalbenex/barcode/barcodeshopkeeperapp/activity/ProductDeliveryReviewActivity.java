/*
 * Lists a shop's reviews with average product and delivery ratings, and loads further pages as the
 * user scrolls. onCreate wires the RecyclerView to an adapter backed by reviewDetailList, attaches
 * an endless scroll listener and requests offset 0. Every request goes through
 * fetchProductDeliveryReview, which builds a request for the session's shop id and hands it to
 * ApiManager with a HandelNetworkCallback. That callback shows the progress bar when a call
 * begins, appends each successful page to the shared list and refreshes the adapter, and on
 * failure hides the bar and shows a toast. The list only grows, with pages appended in the order
 * their responses arrive.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductDeliveryReviewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ProductDeliveryReviewRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ProductDeliveryReviewResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ReviewDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDeliveryReviewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private UserSessions userSessions;
    /**
     * Shared by the adapter and the callback; it grows by one page per successful response and is
     * never cleared in this class.
     */
    private List<ReviewDetail> reviewDetailList;
    private RecyclerView productDeliveryReviewRecyclerView;
    private TextView averageProductRatingTextView;
    private TextView averageDeliveryRatingTextView;
    ProductDeliveryReviewAdapter productDeliveryReviewAdapter;
    private ProgressBar loddingProgressbar;
    LinearLayout product_delivery_review_Linear_Layout;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Paging threshold: further pages are requested only while the list holds at least this many
     * items. A first response of 9 reviews means scrolling sends no request, while 10 lets the
     * next load go out.
     */
    int scrollBundleLimit = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_delivery_review);
        toolbar = (Toolbar) findViewById(R.id.toolbar_productdelivery);
        setSupportActionBar(toolbar);
        // Show the up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(this);
        // Orientation comes from the stored session value and is applied before any request is
        // sent.
        setRequestedOrientation(userSessions.getScreenOriantation());
        reviewDetailList=new ArrayList<>();

        productDeliveryReviewRecyclerView=findViewById(R.id.productdeliveryreviewrecyclerview);
        loddingProgressbar=findViewById(R.id.loddingProgressbar);
        product_delivery_review_Linear_Layout = findViewById(R.id.productdeliveryreviwlayout);

        averageProductRatingTextView=findViewById(R.id.averageproductreviw);
        averageDeliveryRatingTextView=findViewById(R.id.averagedeliveryreviw);

        // The adapter receives the same list instance that the callback later appends to.
        productDeliveryReviewAdapter=new ProductDeliveryReviewAdapter(reviewDetailList,ProductDeliveryReviewActivity.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ProductDeliveryReviewActivity.this,DividerItemDecoration.VERTICAL);
        productDeliveryReviewRecyclerView.addItemDecoration(dividerItemDecoration);
        productDeliveryReviewRecyclerView.setLayoutManager(mLayoutManager);
        productDeliveryReviewRecyclerView.setHasFixedSize(true);
        productDeliveryReviewRecyclerView.setNestedScrollingEnabled(false);
        productDeliveryReviewRecyclerView.setAdapter(productDeliveryReviewAdapter);

        // The cast relies on mLayoutManager being the LinearLayoutManager created above.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int offset, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (reviewDetailList!=null&&reviewDetailList.size()>=scrollBundleLimit ) {
                    // The offset supplied by the listener is passed unchanged as the request
                    // offset.
                    fetchProductDeliveryReview(offset);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        productDeliveryReviewRecyclerView.addOnScrollListener(scrollListener);
        // first fetch data on this offset
        fetchProductDeliveryReview(0);
    }

    /**
     * Builds a request carrying the session's shop id and the given offset; the response arrives
     * later in HandelNetworkCallback, not as a return value.
     */
    public void fetchProductDeliveryReview(int offset){
        ProductDeliveryReviewRequest productDeliveryReviewRequest = new ProductDeliveryReviewRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        productDeliveryReviewRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW, productDeliveryReviewRequest);

    }

    /**
     * Only objects[0] is sent, so extra arguments are ignored and a call with none throws
     * ArrayIndexOutOfBoundsException; each call creates a new callback instance.
     */
    private void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity; because the case has no return, the
        // selection still reaches the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class so that it can reach the activity's views and list; each method acts only on
     * the review task code and ignores any other code.
     */
    public class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;

            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode) {

                case Constants.TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW:

                    // Hides the bar and reveals the review layout on every success, the first page
                    // included.
                    loddingProgressbar.setVisibility(View.GONE);
                    product_delivery_review_Linear_Layout.setVisibility(View.VISIBLE);
                    ProductDeliveryReviewResponse productDeliveryReviewResponse = (ProductDeliveryReviewResponse) response;
                    // Appends rather than replaces, so page two follows page one; the averages
                    // below are overwritten by whichever response arrived last.
                    reviewDetailList.addAll(productDeliveryReviewResponse.getReviewDetail());

                    averageProductRatingTextView.setText("Average Product Rating : "+productDeliveryReviewResponse.getAvgProduct());
                    averageDeliveryRatingTextView.setText("Average Delivery Rating : "+productDeliveryReviewResponse.getAvgDelivery());

                    // Passes the same list the adapter was built with, so the adapter sees the
                    // appended items.
                    productDeliveryReviewAdapter.setData(reviewDetailList);

                    break;

            }
        }


        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW:
                    // On failure the list keeps what it already had, and nothing is retried here.
                    loddingProgressbar.setVisibility(View.GONE);
                    Toast.makeText(ProductDeliveryReviewActivity.this, "Unable to load reviews", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

}
