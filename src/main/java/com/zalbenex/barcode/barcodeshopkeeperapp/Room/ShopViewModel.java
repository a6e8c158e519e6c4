/*
 * Serves a shop's billing cart to the UI and forwards changes and lookups to a BillingRepository.
 * Totals and counts arrive in two ways. They come as LiveData straight from the repository, or
 * they are pushed back through the updateReporitoryListener callbacks. This class receives those
 * callbacks because it passes itself to the repository, and it stores their values in its own
 * MutableLiveData fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;

import java.util.List;

public class ShopViewModel extends AndroidViewModel implements BillingRepository.updateReporitoryListener {

    private BillingRepository billingRepository;
    private LiveData<List<BillingItem>> allProducts;
    private LiveData<Float> liveTotal;
    /**
     * Filled only by updateTotal and updateCount; the UI observes them through getTotalAmount and
     * getCartCount.
     */
    private MutableLiveData<Float> totalAmount;
    private MutableLiveData<Integer> totalCount;

    public ShopViewModel(@NonNull Application application) {
        super(application);
        this.totalAmount = new MutableLiveData<>();
        this.totalCount = new MutableLiveData<>();
        billingRepository = new BillingRepository(application,this);
    }


    /**
     * Each call replaces the stored LiveData with a new one for the given shopId.
     */
    public LiveData<List<BillingItem>> getAllProducts(String shopId) {
        allProducts = billingRepository.getAllProduct(shopId);
        return allProducts;
    }

    public void update(BillingItem item){
        billingRepository.update(item);
    }

    public void insertProduct(BillingItem item){
        this.billingRepository.insertProduct(item);
    }

    public void delete(BillingItem item){
        this.billingRepository.delete(item);
    }

    public void deleteAll(){
        this.billingRepository.deleteAll();
    }


    /**
     * Returns nothing itself; getTotalAmount changes only when the repository calls updateTotal.
     */
    public void getTotal(String shopId){
        this.billingRepository.getTotal(shopId);
    }


    public void getCount(String shopId){
        this.billingRepository.getCount(shopId);
    }

    public BillingItem getItem(String barcode){
        return this.billingRepository.getItem(barcode);
    }

    public BillingItem getItemByCatId(String catelogId){
        return this.billingRepository.getItemByCatId(catelogId);
    }


    public LiveData<Float> getTotalAmount() {
        return totalAmount;
    }

    public LiveData<Integer> getCartCount() {
        return totalCount;
    }

    public LiveData<Float> getLiveTotal(String shopId) {
         liveTotal = billingRepository.getLiveTotal(shopId);
         return liveTotal;
    }

    /**
     * setValue must run on the main thread, so the repository has to deliver this callback there.
     */
    @Override
    public void updateTotal(float i) {
       Log.v("tolls ",i+" ");
        totalAmount.setValue(i);
    }

    @Override
    public void updateCount(int i) {
        totalCount.setValue(i);
    }

    public LiveData<Integer> getLiveCount(){
        return billingRepository.getLiveCount();
    }

}
