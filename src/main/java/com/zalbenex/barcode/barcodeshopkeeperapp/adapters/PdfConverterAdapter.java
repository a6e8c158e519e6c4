/*
 * Lays out one line per product on a GST bill: serial number, name, HSN code, unit, quantity, unit
 * price, tax rate, taxable amount, tax amount and line total. The selling price is treated as
 * already including GST, so onBindViewHolder splits each line total back into its taxable part and
 * its tax. MyViewHolder holds the row's text views, which are looked up once when the row is
 * inflated.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

import java.util.List;

public class PdfConverterAdapter extends RecyclerView.Adapter<PdfConverterAdapter.MyViewHolder> {

    Context context;
    List<PosProducts> productsList;

    public PdfConverterAdapter(Context context, List<PosProducts> productsList) {
        this.context = context;
        this.productsList = productsList;
    }

    @Override
    public PdfConverterAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pdf_convertor_adapter, viewGroup, false);
        PdfConverterAdapter.MyViewHolder myViewHolder = new PdfConverterAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(PdfConverterAdapter.MyViewHolder myViewHolder, int i) {

        PosProducts posProducts = productsList.get(i);
        myViewHolder.nameProductView.setText(posProducts.getProductName());
        // A missing HSN code is shown as "0".
        if (posProducts.getHsn() != null) {
            myViewHolder.productHsn.setText(posProducts.getHsn());
        } else {
            myViewHolder.productHsn.setText("0");
        }
        // Serial numbers start at 1 and follow the list position.
        myViewHolder.productSerialNo.setText(Integer.toString(i + 1));
        String mesurmentUnit = posProducts.getMeasureUnit();
        String unit;
        // Unit codes K, L, GM and M map to display names; any other code shows as "Unit".
        if (mesurmentUnit.equals("K")) unit = "Kg";
        else if (mesurmentUnit.equals("L")) unit = "Ltr";
        else if (mesurmentUnit.equals("GM")) unit = "Gram";
        else if (mesurmentUnit.equals("M")) unit = "M";
        else unit = "Unit";
        myViewHolder.productunit.setText(unit);


        System.out.println("posProductt" + posProducts.getCount() + posProducts.getWeight());


        // Quantity is the count times the needed quantity, so a count of 3 with a needed quantity
        // of 2 shows 6.
        myViewHolder.prductquatnity.setText("" + posProducts.getCount() * posProducts.getNeedQuantity());
        myViewHolder.productPrice.setText(String.format("%.2f", posProducts.getSellingPrice()));
        float actualPrice = 0;
        // Line total including tax: price × count × needed quantity.
        float totalpricewithoutgst = (posProducts.getSellingPrice()) * posProducts.getCount().intValue() * posProducts.getNeedQuantity();

        if (posProducts.getGstPercent() != null) {
            myViewHolder.productigst.setText(posProducts.getGstPercent() + "%");
            // This percent text is temporary; productgstValue is overwritten with the formatted
            // tax amount further down.
            myViewHolder.productgstValue.setText(posProducts.getGstPercent());


            // Strips the tax out of the inclusive price as price × 100 / (rate + 100) per item.
            // For example, price 118 at rate 18 with count 1 and needed quantity 2 gives a total
            // of 236, a taxable amount of 100 × 2 = 200 and a tax value of 36. A rate of 0 or
            // below, or no rate at all, makes the taxable amount equal the total and the tax zero.
            // The rate is a String, so it must parse as a float.
            if (Float.parseFloat(posProducts.getGstPercent()) > 0) {
                actualPrice = ((posProducts.getSellingPrice() * 100) / (Float.parseFloat(posProducts.getGstPercent()) + 100)) * posProducts.getCount().intValue() * posProducts.getNeedQuantity();

            } else {
                actualPrice = totalpricewithoutgst;
            }
        } else {
            myViewHolder.productigst.setText("0");
            actualPrice = totalpricewithoutgst;
        }
        float gstvalue = totalpricewithoutgst - actualPrice;

        myViewHolder.subTotalproductPrice.setText(String.format("%.2f", actualPrice));
        myViewHolder.productgstValue.setText(String.format("%.2f", gstvalue));
        myViewHolder.totalproductPrice.setText(String.format("%.2f", totalpricewithoutgst));


    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (productsList == null) {
            return 0;
        } else {
            return productsList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameProductView;
        TextView productPrice;
        TextView prductquatnity;
        TextView productunit;
        TextView productHsn;
        TextView productigst;
        TextView productgstValue;
        TextView subTotalproductPrice;
        TextView totalproductPrice;

        TextView productSerialNo;

        public MyViewHolder(View view) {
            super(view);

            nameProductView = view.findViewById(R.id.gstbillingproductname);
            productPrice = view.findViewById(R.id.gstbillingprice);
            prductquatnity = view.findViewById(R.id.gstbillingqty);
            productunit = view.findViewById(R.id.gstbillingunit);
            productHsn = view.findViewById(R.id.gstbillingproducthsn);
            productigst = view.findViewById(R.id.gstbillingigst);
            productgstValue = view.findViewById(R.id.gstbillinggstvalue);
            subTotalproductPrice = view.findViewById(R.id.gstbillingsubtotal);
            totalproductPrice = view.findViewById(R.id.gstbillingtotal);
            productSerialNo = view.findViewById(R.id.gstbillingserialno);

        }
    }
}
