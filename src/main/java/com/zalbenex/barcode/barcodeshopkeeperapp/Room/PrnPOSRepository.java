/*
 * Gives the PRN screen access to the prn_product table through the shared BillingDao. Reads return
 * the DAO's LiveData, or the row itself for a single barcode lookup. Every write is wrapped in its
 * own AsyncTask so the insert, update and delete statements run off the main thread. A fresh task
 * object is built for each call, since an AsyncTask instance can be executed only once.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.List;

public class PrnPOSRepository {

    private BillingDao mBillingDao;

    /**
     * Takes its DAO from the process-wide database singleton, so LiveData returned here updates
     * after the background writes below commit.
     */
    public PrnPOSRepository(Application application) {
        ShopkeeperRoomDatabase db = ShopkeeperRoomDatabase.getDatabase(application);
        mBillingDao = db.billingDao();
    }

    public LiveData<Integer> getPRNProductCount(){
        return mBillingDao.getPRNProductCount();
    }

    public void insertPrnPosProduct(Distributor item){
        new InsertPRNProductAsyncTask(mBillingDao).execute(item);
    }

    public void updatePrnProduct(Distributor item){
        new updatePOSProductAsyncTask(mBillingDao).execute(item);
    }



    public LiveData<List<Distributor>> getPOSPrnProducts(){
        return mBillingDao.getPOSPrnProducts();
    }

    /**
     * Runs the query synchronously on the caller's thread. The database is built without allowing
     * main-thread queries, so call this from a background thread. Returns null when no row has
     * that barCode.
     */
    public Distributor getPrnPosSingleProduct(String barcode) {
        return mBillingDao.getPrnPosSingleProduct(barcode);
    }

    public void deletePrnPOSCart(){
        new DeletePrnPOSCartAsyncTask(mBillingDao).execute();
    }

    public LiveData<Float> getPrnPOSTotal(){
        return mBillingDao.getPrnPOSTotal();
    }

    public void deletePrnProduct(Distributor item){
        new DeletePrnPOSProductAsyncTask(mBillingDao).execute(item);
    }

    private static class InsertPRNProductAsyncTask extends AsyncTask<Distributor,Void,Void>{
        private BillingDao mAsyncTaskDao;

        public InsertPRNProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(Distributor... details) {

            Log.v("CategoryId:",details[0].getCategoryId()+"");
            mAsyncTaskDao.insertDistributor(details[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private static class updatePOSProductAsyncTask extends AsyncTask<Distributor,Void,Void>{
        private BillingDao mAsyncTaskDao;

        public updatePOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(Distributor... details) {
            Log.v("sellingPrice:", details[0].getSellingPrice()+"");
            mAsyncTaskDao.updatePRNItem(details[0]);
            return null;
        }
    }

    /**
     * The Integer parameter is never read: execute() is called with no arguments, and the task
     * empties the whole prn_product table.
     */
    private static class DeletePrnPOSCartAsyncTask extends AsyncTask<Integer,Void,Void>{

        private BillingDao mAsyncTaskDao;

        public DeletePrnPOSCartAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(Integer... counts) {
            mAsyncTaskDao.deletePrnPos();
            return null;
        }
    }


    private static class DeletePrnPOSProductAsyncTask extends AsyncTask<Distributor,Void,Void>{

        private BillingDao mAsyncTaskDao;

        public DeletePrnPOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        /**
         * Only the id of the passed Distributor is used, so any instance with a matching id is
         * enough to delete the row.
         */
        @Override
        protected Void doInBackground(Distributor... records) {
            mAsyncTaskDao.deletePrnPOSProduct(records[0].getId());
            return null;
        }
    }


}
