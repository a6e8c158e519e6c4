/*
 * Gives the UI access to shop billing items through the billing DAO. Reads come back as LiveData,
 * or as plain objects fetched on the calling thread. Writes and the total and count lookups run on
 * AsyncTasks. The total and count tasks report back through an updateReporitoryListener passed
 * into the constructor and shared with those tasks. Their results reach the listener in
 * onPostExecute, with null mapped to zero, rather than being returned by getTotal or getCount.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.util.List;

public class BillingRepository {

    private BillingDao mBillingDao;
    /**
     * Holds the last LiveData returned by getAllProduct.
     */
    private LiveData<List<BillingItem>> allProducts;
    private LiveData<Float> liveTotal;

    /**
     * Set once in the constructor and handed to every task that reports a count or total.
     */
    updateReporitoryListener listener;

    /**
     * Both callbacks are invoked from onPostExecute, which AsyncTask runs on the main thread.
     */
    interface updateReporitoryListener
    {
        void updateCount(int count);
        void updateTotal(float total);
    }

    UserSessions userSessions;


    public BillingRepository(Application application, final updateReporitoryListener listener ) {
        this.listener = listener;
        userSessions = new UserSessions(application);
        ShopkeeperRoomDatabase db = ShopkeeperRoomDatabase.getDatabase(application);
        mBillingDao = db.billingDao();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    LiveData<List<BillingItem>> getAllProduct(String shopId) {
        // Each call replaces the stored LiveData with a new query for the given shop.
        allProducts = mBillingDao.getProducts(shopId);
        return allProducts;
    }

    public LiveData<Float> getLiveTotal(String shopId)
    {
         return mBillingDao.getLiveTotal(shopId);
    }

    /**
     * Unlike getLiveTotal, this count takes no shop id.
     */
    public LiveData<Integer> getLiveCount()
    {
        return mBillingDao.getLiveCount();
    }

    public void update(final BillingItem billingItem) {
        new updateProductAsyncTask(mBillingDao).execute(billingItem);
    }

    public void insertProduct(BillingItem billingItem)
    {
        new insertProductAsyncTask(mBillingDao, listener).execute(billingItem);
    }

    public void delete(BillingItem billingItem)
    {
        new deleteProductAsyncTask(mBillingDao).execute(billingItem);
    }

    public void deleteAll()
    {
        new deleteAllAsyncTask(mBillingDao).execute();
    }

    /**
     * Nothing is returned here; the total arrives later through listener.updateTotal.
     */
    public void getTotal(final String shopId)
    {
        new updateTotalAsyncTask(mBillingDao, listener).execute(shopId);
    }

    /**
     * Nothing is returned here; the count arrives later through listener.updateCount.
     */
    public void getCount(final String shopId)
    {
        new updateUpdateAsyncTask(mBillingDao, listener).execute(shopId);
    }

    /**
     * Runs the query on the calling thread. Any exception is printed and turned into null, so a
     * failed lookup and a missing item both give null.
     */
    public BillingItem getItem(final String barcode)
    {
        try
        {
            return mBillingDao.getItem(barcode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as getItem, but the item is looked up by catalog id.
     */
    public BillingItem getItemByCatId(final String catelogId)
    {
        try
        {
            return mBillingDao.getItemByCatId(catelogId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static class updateProductAsyncTask extends AsyncTask<BillingItem, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public updateProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final BillingItem... param) {

            BillingItem item = param[0];
            mAsyncTaskDao.updateItem(item);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    private static class insertProductAsyncTask extends AsyncTask<BillingItem, Void, Void> {
        private BillingDao mAsyncTaskDao;
        updateReporitoryListener listener;

        public insertProductAsyncTask(BillingDao mAsyncTaskDao, final updateReporitoryListener listener) {
            this.mAsyncTaskDao = mAsyncTaskDao;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(final BillingItem... posProduct) {

            Log.v("CategoryId:",""+ posProduct[0].getCategoryId());
            mAsyncTaskDao.insertProduct(posProduct[0]);



            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }
    }

    /**
     * Not static, unlike the other tasks, so each instance holds an implicit reference to its
     * enclosing repository.
     */
    private class deleteProductAsyncTask extends AsyncTask<BillingItem, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public deleteProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final BillingItem... billingItem) {
           // Rows are matched by the item's shop id and catalog id together, not by the whole
           // entity.
           mAsyncTaskDao.deleteBillingItem(billingItem[0].getShopId(), billingItem[0].getProductCatelogId());
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void>
    {

        private BillingDao mAsyncTaskDao;

      deleteAllAsyncTask(BillingDao dao)
        {
            mAsyncTaskDao = dao;
        }
        @Override
        protected Void doInBackground(final Void... voids) {

            mAsyncTaskDao.deleteAll();
            return null;
        }
    }

    private static class updateTotalAsyncTask extends AsyncTask<String, Void, Float> {
        private BillingDao mAsyncTaskDao;
        updateReporitoryListener listener;

        public updateTotalAsyncTask(BillingDao mAsyncTaskDao, final updateReporitoryListener listener) {
            this.mAsyncTaskDao = mAsyncTaskDao;
            this.listener = listener;
        }

        @Override
        protected Float doInBackground(final String... param) {
            // The DAO's Float result, null included, is passed to onPostExecute unchanged.
            return mAsyncTaskDao.getTotal(param[0]);
        }

        @Override
        protected void onPostExecute(Float aFloat) {
            super.onPostExecute(aFloat);
            // A null total is reported as 0.0f, so the listener always gets a number. For example,
            // a null from getTotal for a shop becomes updateTotal(0.0f).
            if(aFloat != null)
            {
                listener.updateTotal(aFloat);
            }
            else
            {
                listener.updateTotal(0.0f);
            }
        }
    }

    private static class updateUpdateAsyncTask extends AsyncTask<String, Void, Integer> {
        private BillingDao mAsyncTaskDao;
        updateReporitoryListener listener;

        public updateUpdateAsyncTask(BillingDao mAsyncTaskDao, final updateReporitoryListener listener) {
            this.mAsyncTaskDao = mAsyncTaskDao;
            this.listener = listener;
        }

        @Override
        protected Integer doInBackground(final String... param) {
            return mAsyncTaskDao.getCount(param[0]);
        }

        @Override
        protected void onPostExecute(Integer aInteger) {
            super.onPostExecute(aInteger);

            // Same mapping as the total task: a null count is reported as 0.
            if(aInteger !=null )
            {
                Log.v("KEY_VALUE", "RepoCount="+aInteger);
                listener.updateCount(aInteger);
            }
            else
            {
                listener.updateCount(0);
            }
        }
    }

}
