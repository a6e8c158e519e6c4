/*
 * Wraps the billing DAO for goods-received (GRN) records, which are not keyed by any cart id.
 * Reads return LiveData or a single Record fetched on the caller's thread. The insert,
 * free-product position update and free-product delete also run synchronously on the caller's
 * thread. Product updates and both deletes are queued on static AsyncTasks that share the one DAO
 * obtained in the constructor. Callers that need the insert result get it directly; queued writes
 * finish at some later point.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.List;

public class GrnPOSRepository {
    private BillingDao mBillingDao;

    public GrnPOSRepository(Application application) {
        ShopkeeperRoomDatabase db = ShopkeeperRoomDatabase.getDatabase(application);
        mBillingDao = db.billingDao();
    }


    public LiveData<Integer> getGRNProductCount() {
        return mBillingDao.getGRNProductCount();
    }

    /**
     * Runs on the calling thread so the DAO's long result can be handed straight back, unlike
     * updateGrnProduct and the deletes, which are queued.
     */
    public long insertGrnPosProduct(Record posProducts)
    {
         return mBillingDao.insertRecord(posProducts);
    }

    /**
     * Synchronous; the long and barcode are passed to the DAO unchanged.
     */
    public void updateFreeProductPosition(long posRecord, String barcode)
    {
        mBillingDao.updateFreeProductPosition(posRecord, barcode);
    }

    public void deleteFreeProduct(String barcode)
    {
        mBillingDao.deleteFreeProduct(barcode);
    }

    public void updateGrnProduct(Record posProducts) {
        new updatePOSProductAsyncTask(mBillingDao).execute(posProducts);
    }




    public LiveData<List<Record>> getPOSGrnProducts() {
        return mBillingDao.getPOSGrnProducts();
    }

    public Record getGrnPosSingleProduct(String catelogId)
    {
        return mBillingDao.getGrnPosSingleProduct(catelogId);
    }

    public Record getProductByParent(String catelogId)
    {
        return mBillingDao.getProductByParent(catelogId);
    }


    public void deleteGrnPOSCart()
    {
        new DeleteGrnPOSCartAsyncTask(mBillingDao).execute();
    }

    /**
     * Takes no cart id, unlike BillingPOSRepository.getPOSTotal(int), and calls the DAO's
     * no-argument overload.
     */
    public LiveData<Float> getPOSTotal()
    {
        return mBillingDao.getPOSTotal();
    }

    public LiveData<Float> getPOSTaxable()
    {
        return mBillingDao.getPOSTaxable();
    }

    public void deleteGrnProduct(Record posProducts)
    {
       new DeleteGrnPOSProductAsyncTask(mBillingDao).execute(posProducts);
    }

    public LiveData<List<SaveGrnSummary>> getGrnSummary()
    {
        return mBillingDao.getgrnSummary();
    }









    private static class InsertGRNProductAsyncTask extends AsyncTask<Record, Long, Long> {
        private BillingDao mAsyncTaskDao;

        public InsertGRNProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Long doInBackground(final Record... posProduct) {

            Log.v("CategoryId:",""+ posProduct[0].getCategoryId());
            // The DAO's long result becomes the task result, which AsyncTask passes to
            // onPostExecute on the main thread.
            return mAsyncTaskDao.insertRecord(posProduct[0]);

        }


        @Override
        protected void onPostExecute(Long insertedId) {
            super.onPostExecute(insertedId);

        }
    }

    private static class updatePOSProductAsyncTask extends AsyncTask<Record, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public updatePOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final Record... posProduct) {

            Log.v("sellingPrice:",""+ posProduct[0].getSellingPrice());
            mAsyncTaskDao.updateGRNItem(posProduct[0]);
            return null;
        }
    }


    private static class DeleteGrnPOSCartAsyncTask extends AsyncTask<Integer, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public DeleteGrnPOSCartAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final Integer... cartId) {
            // The Integer parameter is never read; deleteGrnPos takes no arguments, and
            // deleteGrnPOSCart executes this task with none.
            mAsyncTaskDao.deleteGrnPos();
            return null;

        }
    }

private static class DeleteGrnPOSProductAsyncTask extends AsyncTask<Record, Void, Void> {
    private BillingDao mAsyncTaskDao;

    public DeleteGrnPOSProductAsyncTask(BillingDao mAsyncTaskDao) {
        this.mAsyncTaskDao = mAsyncTaskDao;
    }

    @Override
    protected Void doInBackground(final Record... posProduct) {

        // The record is deleted by its id alone, so the other fields of the passed Record need not
        // match the stored row.
        mAsyncTaskDao.deleteGrnPOSProduct(posProduct[0].getId());
        return null;
    }
}


}
