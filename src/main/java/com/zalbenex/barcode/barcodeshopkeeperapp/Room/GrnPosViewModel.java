/*
 * Exposes GRN record operations to the UI by forwarding each call to one GrnPOSRepository built in
 * the constructor, with no logic of its own. Reads return the repository's LiveData or plain
 * Records without caching them. Insert and the free-product calls run on the caller's thread,
 * while the update and deletes are queued inside the repository.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.List;

public class GrnPosViewModel extends AndroidViewModel {


    private GrnPOSRepository grnPOSRepository;

    public GrnPosViewModel(Application application) {
        super(application);
        grnPOSRepository = new GrnPOSRepository(application);
    }


    public LiveData<Integer> getGRNProductCount() {
        return grnPOSRepository.getGRNProductCount();
    }

    /**
     * Blocks the calling thread until the DAO insert returns its long.
     */
    public long insertGrnPosProduct(Record posProducts) {
      return   grnPOSRepository.insertGrnPosProduct(posProducts);
    }

    public void updateGrnProduct(Record posProducts) {
        grnPOSRepository.updateGrnProduct(posProducts);
    }

    public LiveData<List<Record>> getPOSGrnProducts() {
        // Not cached here; each call asks the repository again.
        return grnPOSRepository.getPOSGrnProducts();
    }

    public Record getGrnPosSingleProduct(String catelogId) {
     return  grnPOSRepository.getGrnPosSingleProduct(catelogId);
    }

    /**
     * The parent barcode is passed through unchanged as the repository's catelogId argument.
     */
    public Record getProductByParent(String parentbarcode) {
        return  grnPOSRepository.getProductByParent(parentbarcode);
    }

    public void deleteGrnPos() {
        grnPOSRepository.deleteGrnPOSCart();
    }

    public LiveData<Float> getPOSTotal()
    {
      return grnPOSRepository.getPOSTotal();
    }

    public LiveData<Float> getPOSTaxable()
    {
        return grnPOSRepository.getPOSTaxable();
    }

    public void deleteGrnProduct(Record posProducts)
    {
         grnPOSRepository.deleteGrnProduct(posProducts);
    }

    public LiveData<List<SaveGrnSummary>> getGrnSummary() {
        return grnPOSRepository.getGrnSummary();
    }

    public void updateFreeProductPosition(long posRecord, String barcode)
    {
        grnPOSRepository.updateFreeProductPosition(posRecord, barcode);
    }

    public void deleteFreeProduct(String barcode)
    {
        grnPOSRepository.deleteFreeProduct(barcode);
    }

}
