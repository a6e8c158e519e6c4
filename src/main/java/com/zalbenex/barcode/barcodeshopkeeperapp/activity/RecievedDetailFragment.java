/*
 * Shows one received order, parsed with Gson from the JSON string passed in the fragment arguments
 * under "ORDER_DETAIL". It adds one horizontal row per product to a container in the host
 * activity, then fills the activity's summary text views with price, discount, tax, total, time
 * and order id. Every view it reads or changes is found through getActivity(), not through the
 * inflated fragment layout. The rowsAdded flag, set in onPause, stops onStart from building the
 * views a second time. The scan controls hidden in onActivityCreated are shown again in
 * onDestroyView.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.OrderRecieve;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.Txn;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class RecievedDetailFragment extends Fragment {


    /**
     * Container in the activity that receives the product rows. Each row is appended after the
     * children it already holds.
     */
    LinearLayout parent_linear_layout;
    LinearLayout order_amount_detail;
    LinearLayout date_time;
    String TAG="RecievedDetail";
    /**
     * Stays 0 until the first onPause and is 1 after it. onStart builds the order views only while
     * it is 0, so coming back to the fragment does not add duplicate rows or append to the
     * discount percentage label again.
     */
    int rowsAdded=0;

    public RecievedDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.v(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.v(TAG, "OncreateView");
        // Inflated with no parent. The rest of this class never looks up views in the returned
        // root; it only looks them up through the activity.
        return inflater.inflate(R.layout.recived_detail_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent_linear_layout = (LinearLayout) getActivity().findViewById(R.id.parentLinear);
        order_amount_detail = (LinearLayout) getActivity().findViewById(R.id.order_Amount_Detail);
        date_time = (LinearLayout) getActivity().findViewById(R.id.linear_date_orderId);
        Log.v(TAG, "OnActivityCreated");
        // The scan label and barcode view stay hidden while the order detail is shown.
        getActivity().findViewById(R.id.scanProLabel).setVisibility(View.GONE);
        getActivity().findViewById(R.id.barcode).setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(TAG, "OnStart");
      if(rowsAdded==0){
        Gson gson= new Gson();
        // With no arguments set, getArguments() returns null and this line throws. If the key is
        // absent the string is null, Gson.fromJson returns null, and the call to getTxn fails.
        String recieved_object_string=getArguments().getString("ORDER_DETAIL");
        Type type = new TypeToken<OrderRecieve>() {}.getType();
        OrderRecieve recieved_object=gson.fromJson(recieved_object_string,type);
        Txn txn= recieved_object.getTxn();
          List<Product> productList= txn.getProducts();
          int i=0,lastpx=0;
          for(Product product : productList){
              LinearLayout linearLayout= new LinearLayout(getActivity());
              // Rows are built only on API 19 and above. On older versions the loop adds nothing
              // and i stays 0.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                  // Weight 3 is copied from the TableLayout params. The same params object is
                  // passed to addView again below.
                  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                  linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                  Resources r= getResources();
                  // the third row gets a doubled top margin
                  int px;
                  // The top margin in dp depends on the row index: i=0 gives 0, i=1 gives 5, i=2
                  // gives 20, i=3 gives 15 and i=4 gives 20. Each value is converted to pixels
                  // with the display density and then rounded.
                  if(i==2){
                   px= Math.round( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,i*10,r.getDisplayMetrics()));
                  }
                  else
                     px= Math.round( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,i*5,r.getDisplayMetrics()));
                  layoutParams.setMargins(0,px,0,0);
                  linearLayout.setLayoutParams(layoutParams);
                  TextView productName= new TextView(getActivity());
                  // Each of the four cells (name, quantity, unit price, line total) gets weight 1,
                  // so they share the row's spare width equally after wrap_content sizing.
                  productName.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                  productName.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                  // The 50 is raw pixels, not dp, so the name indent changes with screen density.
                  productName.setPadding(50,0,0,0);
                  productName.setText(product.getName().toString());
                  TextView quantityView= new TextView(getActivity());
                  quantityView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                  quantityView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                  quantityView.setGravity(Gravity.CENTER_HORIZONTAL);
                  quantityView.setText(product.getQuantity()+"");
                  TextView sellingPriceView= new TextView(getActivity());
                  sellingPriceView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                  sellingPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                  sellingPriceView.setGravity(Gravity.CENTER_HORIZONTAL);
                  sellingPriceView.setText(getResources().getString(R.string.Rs)+" "+product.getSellingPrice());
                  TextView finalPriceView= new TextView(getActivity());
                  finalPriceView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                  finalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                  finalPriceView.setGravity(Gravity.CENTER_HORIZONTAL);
                  int quantity=product.getQuantity();
                  float price=Float.valueOf(product.getSellingPrice());
                  // The line total is quantity times unit price in float. For example, quantity 3
                  // and price 12.5 give 37.5, shown after the currency string.
                  float finalprice=quantity*price;
                  finalPriceView.setText(getResources().getString(R.string.Rs)+" "+finalprice);
                  linearLayout.addView(productName);
                  linearLayout.addView(quantityView);
                  linearLayout.addView(sellingPriceView);
                  linearLayout.addView(finalPriceView);
                  // Inserting at getChildCount() keeps the rows in product-list order after any
                  // views already in the container.
                  parent_linear_layout.addView(linearLayout,parent_linear_layout.getChildCount(), layoutParams);
                  i++;
                  lastpx=lastpx+px;

              }
          }
         Order order= txn.getOrder();
         String actual_price=order.getPrice();
         String discountPercentage=order.getDiscountPercentage().toString();
         Double discount_price=order.getDiscount();
         String tax=order.getTax().toString();
         String total_price=order.getTotal().toString();
         String time=order.getTime();
          LinearLayout layout= (LinearLayout) getActivity().findViewById(R.id.order_Amount_Detail);
          TextView price= (TextView) getActivity().findViewById(R.id.price);
          price.setText(getResources().getString(R.string.Rs)+" "+actual_price);
          TextView disPercent=(TextView)getActivity().findViewById(R.id.percent);
          // append adds to the label's existing text. Running this a second time on the same view
          // would repeat the percentage, which is why the rowsAdded guard matters.
          disPercent.append(" ( "+discountPercentage+" % )");
          TextView discount_rs=(TextView)getActivity().findViewById(R.id.disount_rs);
          discount_rs.setText(getResources().getString(R.string.Rs)+" "+discount_price);
          TextView discounted_price= (TextView)getActivity().findViewById(R.id.disounted_money);
          // The discounted amount is price minus discount. For example, price "100" and discount
          // 15.0 give 85.0, which the format below shows as 85.00. actual_price must parse as a
          // float, or this line throws.
          Float dicounted_rs_float=Float.parseFloat(actual_price.toString())-Float.parseFloat(discount_price.toString());
          String dicounted_rs_formet=String.format(getResources().getString(R.string.Rs)+" %.2f",dicounted_rs_float);
          discounted_price.setText(dicounted_rs_formet);
          TextView tax_view=(TextView)getActivity().findViewById(R.id.tax);
          tax_view.setText(getResources().getString(R.string.Rs)+" "+tax);
          TextView total_price_view=(TextView)getActivity().findViewById(R.id.total_price);
          total_price_view.setText(getResources().getString(R.string.Rs)+" "+total_price);
          TextView dateView=(TextView)getActivity().findViewById(R.id.date_view);
          dateView.setText(time);
          TextView orderIdView=(TextView)getActivity().findViewById(R.id.orderId_view);
          orderIdView.setText(order.getId().toString());
      }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, "OnPause");
        // Marks the views as built. Any later onStart on this instance skips the rebuild and
        // relies on the earlier rows still being in the activity's container.
        rowsAdded=1;
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.v(TAG, "onSTOP");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v(TAG, "OnDestroy");
        // Restores the scan controls hidden in onActivityCreated.
        getActivity().findViewById(R.id.scanProLabel).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.barcode).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
