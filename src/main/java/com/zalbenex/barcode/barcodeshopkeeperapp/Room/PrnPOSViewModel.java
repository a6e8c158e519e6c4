/*
 * Exposes the PRN table operations to the UI by forwarding each call unchanged to a
 * PrnPOSRepository created with the application. Because it is an AndroidViewModel, the repository
 * and the LiveData it hands out survive configuration changes of the owning screen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.List;

public class PrnPOSViewModel extends AndroidViewModel {

    private PrnPOSRepository prnPOSRepository;

    public PrnPOSViewModel(@NonNull Application application) {
        super(application);
        prnPOSRepository = new PrnPOSRepository(application);
    }

    public LiveData<Integer> getPRNProductCount(){
        return prnPOSRepository.getPRNProductCount();
    }

    public void insertPrnPosProduct(Distributor item){
        prnPOSRepository.insertPrnPosProduct(item);
    }

    public void updatePrnProduct(Distributor item){
        prnPOSRepository.updatePrnProduct(item);
    }

    public LiveData<List<Distributor>> getPOSPrnProducts(){
        return prnPOSRepository.getPOSPrnProducts();
    }

    /**
     * Blocks on a database query, so like the repository method it must be called off the main
     * thread.
     */
    public Distributor getPrnPosSingleProduct(String barcode) {
        return prnPOSRepository.getPrnPosSingleProduct(barcode);
    }

    /**
     * Clears every row in prn_product, not just those of one cart.
     */
    public void deletePrnPos(){
        prnPOSRepository.deletePrnPOSCart();
    }

    public LiveData<Float> getPrnPOSTotal(){
        return prnPOSRepository.getPrnPOSTotal();
    }

    public void deletePrnProduct(Distributor item){
        prnPOSRepository.deletePrnProduct(item);
    }

}
