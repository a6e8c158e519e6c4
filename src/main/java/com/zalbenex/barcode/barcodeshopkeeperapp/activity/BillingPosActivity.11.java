package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditCustomerNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditProductNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.KeyBoardDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosMrpDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosInstantDiscountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BillWithoutPrinting;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.SearchUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Billing screen that receives callbacks from the product, cart, category and customer adapters
 * and from the billing dialog fragments. Most actions branch on the offline setting between a web
 * call and the local database.
 */
public class BillingPosActivity extends AppCompatActivity
        implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener,
        PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {

        private int print;
        private Dialog dialog;
        private List<PosProducts> cart_Product_List;
        RecyclerView userSearchRecyclerview;
        UserSearchSuggestionAdapter userSearchSuggestionAdapter;

        private UsbDeviceConnection mConnection;
        private UsbInterface mInterface;

        LinearLayout searchNameLayout;
        String dateTime;
        DatabaseHelper databaseHelper;
        List<String> kotCategoryIdList;
        EditText searchUserNameView;
        LinearLayout invoiceBillLayouts;
        String SHOP_ID;

        LinearLayout showNameLayout;
        private EditText mobile_No;

        PosBillingViewModel viewModel;
        private UserSessions userSessions;

        /**
         * Builds an upload request from a product added at the counter. Online it goes to the
         * server. Offline it is written to the local database and, once it has a catalog id,
         * inserted into the POS cart.
         */
        private void uploadAddedProduct(PosProducts posProducts) {
            String productNameStr;
            UploadRequest uploadRequest= new UploadRequest();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
            productNameStr = posProducts.getProductName().trim();
            productInfo.setProductName(productNameStr);
            productInfo.setMeasureUnit(posProducts.getMeasureUnit());
            productInfo.setIsAdded("Y");
            productInfo.setEmpId(String.valueOf(posProducts.getEmpId()));
            // Discount is the difference between price and selling price, computed in float. For
            // example, 100 and 85.5 give "14.5", and equal prices give "0.0".
            String discount = String.valueOf(posProducts.getPrice().floatValue() - posProducts.getSellingPrice().floatValue());
            productInfo.setPrice(posProducts.getPrice());
            productInfo.setSellingPrice(String.valueOf(posProducts.getSellingPrice()));
            productInfo.setDiscount("" + discount);
            productInfo.setShopId(userSessions.getUserShopId());
            productInfo.setIsMeasurable(posProducts.getIsMeasurable());
            productInfo.setOpenStock(posProducts.getOpenStock());
            productInfo.setWeight(posProducts.getWeight());
            productInfo.setGstPercent("0");
            productInfo.setBarcode(posProducts.getBarcode());
            productInfo.setCategoryId(posProducts.getCategoryId());
            productInfo.setHomeDelivery("N");
            uploadRequest.setInfo(productInfo);

            // Only the exact value "N" sends the product to the server. Any other value, including
            // a different case, stores it in the local database.
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(72, uploadRequest);
            }else {
                boolean done=  databaseHelper.addProduct(productInfo);
                if(done){
                    InsertAddedProductResponse productResponse = databaseHelper.getlastAddedProductCateglogId();
                    // A catalog id of "0" is treated as no usable id. The product is already saved
                    // in the local database, but it is not put in the cart, and the user is told
                    // to add it through search instead.
                    if(!productResponse.getCatelogId().equalsIgnoreCase("0")){
                        posProducts.setProductCatelogId(productResponse.getCatelogId());
                        viewModel.insertPosProduct(posProducts);
                    }else {
                        makeToast("Search product from search bar to add in cart");
                        showSnackbar("Search product from search bar to add in cart");
                    }

                }else {
                    showSnackbar("Error product not added");
                }

            }
        }

        /*get today's date*/
        String getCurrentTime() {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            // Only day-month-year is produced, with no time of day, despite the method name.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c);
            return formattedDate;
        }

        private void getCustomerSuggestion(String number) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info();
            info.setUserMobile(number);
            info.setShopId(SHOP_ID);
            // Clears the name field so that only the mobile search is active. The name search
            // below clears the mobile field for the same reason.
            searchUserNameView.setText("");
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(77, new SearchUser(info));
            }else {
                searchCustomer(number);
            }

        }

        private void searchCustomer(String number) {
            // Offline search starts only after three characters. Shorter input hides the
            // suggestion list and shows the invoice layout again.
            if (number.length() > 2) {
                CustomerSearchResponse  customerSearchResponse  = databaseHelper.searchCustomer(number);
                Log.v("AppFlow","k"+customerSearchResponse.getUsers().size());
                userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                userSearchRecyclerview.setVisibility(View.VISIBLE);
                invoiceBillLayouts.setVisibility(View.GONE);
            } else {
                resetSearchInvoice();
            }
        }

        private void getCustomerSuggestion_name(String name) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info();
            info.setUserName(name);
            info.setShopId(SHOP_ID);
            mobile_No.setText("");
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(79, new SearchUser(info));
            }else {
                // The offline name search goes through the same method as the mobile search, so
                // the same three-character minimum applies and the name is passed to the same
                // database lookup.
                searchCustomer(name);
            }

        }

        private void resetSearchInvoice() {

            invoiceBillLayouts.setVisibility(View.VISIBLE);
            userSearchRecyclerview.setVisibility(View.GONE);
        }

        private void getDataForCheckout(String mobile) {
            Util.hideKeyboard2nd(BillingPosActivity.this);
            // Checkout requires exactly 10 characters. No check on the characters themselves is
            // made here.
            if (mobile.length() == 10) {
                CustomerRequest customerRequest = getDataForRegisterCheckout(mobile);
                // On a null request the method returns early, so the fragment stays and any
                // existing error on the mobile field is kept.
                if (customerRequest == null) {
                    return;
                }

                mobile_No.setError(null);
                removeFragment();
                if(userSessions.getAppChoiceOffline().equals("N")){
                    hitServerForCheckOut(40, customerRequest);
                }else {
                    shivaaymethod(customerRequest);
                }


                mobile_No.setError(null);
            } else {
                mobile_No.setError("Please Enter correct number");
            }
        }

        private void resetNameSearch() {

            // The name search fields are reset only when the shop shows customer names. Otherwise
            // this method does nothing.
            if(userSessions.getIsShowCustomername().equals("Y")) {
                searchUserNameView.setText("");
                searchNameLayout.setVisibility(View.VISIBLE);
                showNameLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the KOT category name of the first mapping whose category id matches, ignoring
         * case. Returns "NA" when the mapping list is null or nothing matches.
         */
        public String kotCategoryName(String categoryId){
            String kotName= "NA";
            if(CartPosActivity.kot_mapping_List!=null) {
                for(int i=0;i<CartPosActivity.kot_mapping_List.size();i++)
                {
                   if(CartPosActivity.kot_mapping_List.get(i).getCategoryId().equalsIgnoreCase(categoryId))
                   {
                       kotName = CartPosActivity.kot_mapping_List.get(i).getKotCategoryName();
                       break;
                   }
               }
               return kotName;
           }else{
                return kotName;
           }
        }

    /**
     * Same lookup as kotCategoryName, but it returns the KOT category id, with "0" when there is
     * no list or no match.
     */
    public String kotCategoryId(String categoryId){
        String kotId="0";
        if(CartPosActivity.kot_mapping_List!=null) {
            for(int i=0;i<CartPosActivity.kot_mapping_List.size();i++)
            {
                if(CartPosActivity.kot_mapping_List.get(i).getCategoryId().equalsIgnoreCase(categoryId))
                {
                    kotId = CartPosActivity.kot_mapping_List.get(i).getKotCategoryId();
                    break;
                }
            }
            return kotId;
        }else{
            return kotId;
        }
    }

        /**
         * Keeps kotCategoryIdList free of duplicates, so each KOT category is recorded once no
         * matter how many items share it.
         */
        public void addKotIdInList(String newEntry) {
            if(!kotCategoryIdList.contains(newEntry)){
                Log.v("CATEGORYID","dddddddddd");
                kotCategoryIdList.add(newEntry);
            }
        }

        /**
         * Builds the plain-text KOT ticket for an 80 mm printer: a header, one row per item with
         * an optional unit line, then a closing rule.
         */
        public void printKotTransaction80mm(List<PosProducts> cart_Product_List,String kotNumber){
            String dataToPrint = String.valueOf(new StringBuilder());
            dataToPrint =dataToPrint +"  "+ "\n";
            String shopName=  userSessions.getShopName();
            // The KOT name in the header comes only from the first item's category, so the list
            // must hold at least one item, and the header matches the other items only if they
            // share that KOT category.
            String KotName=  kotCategoryName(cart_Product_List.get(0).getCategoryId());
            String space1 = " ";
            // 42 matches the width of the dash rules on the 80 mm ticket, and the 58 mm version
            // uses 32 in the same way.
            String marginShopName = addMargin(shopName,42);
            dataToPrint = dataToPrint+makeHeightDouble(marginShopName.toUpperCase()) +"\n\n";
            dataToPrint = dataToPrint+space1 +"Date : "+dateTime +"\n";
            String space3 = "  ";
            dataToPrint = dataToPrint+ space1+"KOT Name  : "+KotName +"\n";
            dataToPrint = dataToPrint+ space1+"KOT No. : "+kotNumber +"\n";
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + makeBold(space3+"NAME"+space3+"    "+space3+"   "+space3+"      "+space3+"     "+space3+"    QTY\n");
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            for (int i = 0, size = cart_Product_List.size(); i < size; i++) {
                String pName =  cart_Product_List.get(i).getProductName() + "                                    ";
                // Pads the name with 36 spaces and then cuts it to exactly 36 characters, so every
                // row starts its quantity at the same column. Longer names are truncated, and
                // "Tea" becomes "Tea" plus 33 spaces.
                String productName = pName.substring(0, 36);
                String qty = null;
                // The measured quantity is printed only when the item is measurable and has a real
                // unit. Otherwise the item count is used.
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") &&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    qty =  addFixLength(5,String.valueOf(cart_Product_List.get(i).getNeedQuantity()));
                } else {
                    qty = addFixLength(5,String.valueOf(cart_Product_List.get(i).getCount()));
                }
                String unit = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y")&&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                    // Unit codes without a mapping here leave unit null, so no unit line is
                    // printed for that item.
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        unit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        unit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        unit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        unit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        unit = "M";
                    }
                }
                dataToPrint = dataToPrint +space3+ productName + space1 + qty;
                dataToPrint = dataToPrint + "\n";

                if(unit!= null){
                    dataToPrint = dataToPrint +"(" +  unit +")"+"\n";
                }
            }
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            Log.v("DataToPrint",dataToPrint);
            // Blank lines are appended after logging, so the log shows only the ticket body while
            // the printer still feeds paper past the last rule.
            dataToPrint = dataToPrint +"\n\n\n"+ "\n\n\n";
            // Preference 2 prints through Bluetooth. Every other value writes to the USB
            // connection and interface held by this activity.
            if(userSessions.getPrinterPreference() == 2){
                BluetoothPrinter.IntentPrint(dataToPrint);
            }else {
                print(mConnection,mInterface, dataToPrint);
            }
        }

        /**
         * Builds the 58 mm KOT ticket with the same layout as the 80 mm version but narrower
         * columns.
         */
        public void printKOTTransaction58mm(List<PosProducts> cart_Product_List,String kotNumber){
            String dataToPrint = String.valueOf(new StringBuilder());
            dataToPrint =dataToPrint +"  "+ "\n";
            String shopName=  userSessions.getShopName();
            String KotName=  kotCategoryName(cart_Product_List.get(0).getCategoryId());
            String marginShopName = addMargin(shopName,32);
            dataToPrint = dataToPrint+makeHeightDouble(marginShopName.toUpperCase()) +"\n\n";
            dataToPrint = dataToPrint+"Date : "+dateTime +"\n";
            dataToPrint = dataToPrint +"KOT Name  : "+KotName +"\n";
            dataToPrint = dataToPrint +"KOT No : "+kotNumber +"\n";
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            dataToPrint = dataToPrint + makeBold("NAME                        QTY\n");
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            for (int i = 0, size = cart_Product_List.size(); i < size; i++) {
                String pName =  cart_Product_List.get(i).getProductName() + "                          ";
                // Same padding idea as the 80 mm ticket but 26 wide. Name, one space and a
                // 3-character quantity take 30 of the 32 columns.
                String productName = pName.substring(0, 26);
                String qty = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") &&
                  !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    // Adds spaces and then keeps the first three characters, giving the 58 mm
                    // quantity column a fixed width of 3. A count of 7 prints as "7" followed by
                    // two spaces.
                    qty = cart_Product_List.get(i).getNeedQuantity() + "     ";
                    qty = qty.substring(0, 3);
                } else {
                    qty = cart_Product_List.get(i).getCount() + "     ";
                    qty = qty.substring(0, 3);
                }
                String unit = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y")&&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        unit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        unit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        unit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        unit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        unit = "M";
                    }
                }
                dataToPrint = dataToPrint + productName + " " + qty;
                dataToPrint = dataToPrint + "\n";

                if(unit!= null){
                    dataToPrint = dataToPrint +"(" +  unit +")"+"\n";
                }
             }
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            Log.v("DataToPrint",dataToPrint);
            dataToPrint = dataToPrint +"\n\n\n"+ "\n\n\n";
            if(userSessions.getPrinterPreference() == 2){
                BluetoothPrinter.IntentPrint(dataToPrint);
            }else {
                print(mConnection,mInterface, dataToPrint);
            }
        }

        /**
         * Asks for the parent invoice of a return and prefills the box with the stored value. The
         * dialog cannot be cancelled, so either Save or SKIP always decides the stored value.
         */
        void showReturnInvoice(){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Parent Invoice Number");

            final EditText edittext = new EditText(this);
            edittext.setHint("Enter Invoice No");
            edittext.setText(userSessions.getUserInvoiceReturn());
            builder.setView(edittext);
            builder.setMessage("Original Invoice number");

            builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    String youEditTextValue = edittext.getText().toString();
                    // Saves whatever was typed, including empty text.
                    userSessions.setUserInvoiceReturn(youEditTextValue);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("SKIP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // SKIP always clears the stored parent invoice number, even if one was saved
                    // before.
                    userSessions.setUserInvoiceReturn("");
                    dialog.dismiss();
                }
            });

            builder.setCancelable(false);
            builder.show();
        }

}
