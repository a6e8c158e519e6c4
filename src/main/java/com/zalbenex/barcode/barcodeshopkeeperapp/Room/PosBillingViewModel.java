/*
 * Exposes point-of-sale cart operations to the UI, forwarding each product and cart call to one
 * BillingPOSRepository created in the constructor. The only state it adds is an in-memory due
 * amount held as MutableLiveData. Reads return LiveData per cart id, apart from getPOSProduct,
 * which blocks the calling thread. Writes are queued by the repository and return immediately.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

import java.util.List;

public class PosBillingViewModel extends AndroidViewModel {

    private BillingPOSRepository billingPOSRepository;

    /**
     * Held only in memory by this ViewModel; nothing here writes it to the database.
     */
    MutableLiveData<Double> dueAmount = new MutableLiveData<>();

    public PosBillingViewModel(Application application) {
        super(application);
        billingPOSRepository = new BillingPOSRepository(application);
    }


    /**
     * Returns the mutable object itself, so callers can also set the value without going through
     * setDueAmount.
     */
    public MutableLiveData<Double> getDueAmount() {
        return dueAmount;
    }

    /**
     * Uses LiveData.setValue, which must be called from the main thread.
     */
    public void setDueAmount(Double dueAmount) {
        this.dueAmount.setValue(dueAmount);
    }

    public void insertPosProduct(PosProducts posProducts)
    {
        billingPOSRepository.insertPosProduct(posProducts);
    }

    public LiveData<List<PosProducts>> getPosProducts(int cartId) {
        return billingPOSRepository.getPosProducts(cartId);
    }

    public void updateProduct(PosProducts posProducts)
    {
        // The logging reads six getters on posProducts before the update is queued, so a null
        // argument throws here rather than in the background task.
        Log.v("UPDATE_POS", "NAME +"+ posProducts.getProductName());
        Log.v("UPDATE_POS", "COUNT +"+ posProducts.getCount());
        Log.v("UPDATE_POS", "QUANTITY +"+ posProducts.getNeedQuantity());
        Log.v("UPDATE_POS", "MRP +"+ posProducts.getPrice());
        Log.v("UPDATE_POS", "SP +"+ posProducts.getSellingPrice());
        Log.v("UPDATE_POS", "IS_MES +"+ posProducts.getIsMeasurable());

        billingPOSRepository.updateProduct(posProducts);
    }

    public LiveData<Float> getPOSTotal(int cartId) {
        return billingPOSRepository.getPOSTotal(cartId);
    }

    public LiveData<Float> getPOSTotalStock(int cartId) {
        return billingPOSRepository.getPOSTotalStock(cartId);
    }

    public LiveData<Integer> getPOSProductCount(int cartId) {
        return billingPOSRepository.getPOSProductCount(cartId);
    }

    public void deleteProduct(PosProducts posProducts) {
        billingPOSRepository.deleteProduct(posProducts);
    }

    /**
     * Delegates to the repository's synchronous DAO lookup, so the calling thread waits for the
     * result.
     */
    public PosProducts getPOSProduct(String catelogId , int cart)
    {
        return billingPOSRepository.getPOSProduct(catelogId, cart);
    }



    public void deleteCart(int cartId)
    {
        billingPOSRepository.deletePOSCart(cartId);
    }

    public void deleteAllCart()
    {
        billingPOSRepository.deleteAllCart();
    }



}
