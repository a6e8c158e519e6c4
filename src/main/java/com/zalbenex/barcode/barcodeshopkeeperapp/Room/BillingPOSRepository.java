/*
 * Wraps the billing DAO for point-of-sale cart rows keyed by a cart id. Reads come back as
 * LiveData straight from the DAO, and writes are pushed onto AsyncTask workers. Each public write
 * method builds a new static AsyncTask subclass holding the same DAO and executes it with at most
 * one argument. getPOSProduct is the exception: it calls the DAO directly on whatever thread
 * invokes it. Write methods return before the DAO call runs, so callers see their effect later
 * through the LiveData queries.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

import java.util.List;

public class BillingPOSRepository {
    /**
     * Obtained once in the constructor from the database returned by
     * ShopkeeperRoomDatabase.getDatabase; every task below is given this same DAO.
     */
    private BillingDao mBillingDao;

    public BillingPOSRepository(Application application) {
        ShopkeeperRoomDatabase db = ShopkeeperRoomDatabase.getDatabase(application);
        mBillingDao = db.billingDao();
    }

    public void insertPosProduct(PosProducts posProducts)
    {
        // Returns as soon as the task is queued, before the insert has run.
        new insertPOSProductAsyncTask(mBillingDao).execute(posProducts);
    }

    public LiveData<List<PosProducts>> getPosProducts(int cartId) {
        return mBillingDao.getPOSProducts(cartId);
    }

    public void updateProduct(PosProducts posProducts) {
        new updatePOSProductAsyncTask(mBillingDao).execute(posProducts);
    }

    public LiveData<Float> getPOSTotal(int cartId) {
        return mBillingDao.getPOSTotal(cartId);
    }

    public LiveData<Float> getPOSTotalStock(int cartId) {
        return mBillingDao.getPOSTotalStock(cartId);
    }

    public LiveData<Integer> getPOSProductCount(int cartId) {
        return mBillingDao.getPOSCount(cartId);
    }

    public void deleteProduct(PosProducts posProducts) {
        new deletePOSProductAsyncTask(mBillingDao).execute(posProducts);
    }

    /**
     * Unlike the other reads, this returns a plain object and runs the DAO query on the calling
     * thread, so that thread waits until the lookup finishes.
     */
    public PosProducts getPOSProduct(String catelogId ,int cartId)
    {
      return mBillingDao.getPOSProduct(catelogId , cartId);
    }

    public void deletePOSCart(int cartId)
    {
        // The cart id is boxed to Integer for the task, whose doInBackground deletes using only
        // cartId[0].
        new deletePOSCartAsyncTask(mBillingDao).execute(cartId);
    }


    public void deleteAllCart()
    {
        new DeleteAllCart(mBillingDao).execute();
    }

    private static class insertPOSProductAsyncTask extends AsyncTask<PosProducts, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public insertPOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final PosProducts... posProduct) {

            // Only the first varargs element is used; insertPosProduct, the only caller, passes
            // exactly one product.
            Log.v("CategoryId:",""+ posProduct[0].getCategoryId());
            mAsyncTaskDao.insertPOSProduct(posProduct[0]);
            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }
    }

    private static class updatePOSProductAsyncTask extends AsyncTask<PosProducts, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public updatePOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final PosProducts... posProduct) {
            if(posProduct != null) {
                Log.v("sellingPrice:", "" + posProduct[0].getSellingPrice());
                mAsyncTaskDao.updatePOSItem(posProduct[0]);
                return null;
            } else {
                return null;
            }
        }
    }

    private static class deletePOSProductAsyncTask extends AsyncTask<PosProducts, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public deletePOSProductAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final PosProducts... posProduct) {
            Log.v("CategoryId:",posProduct[0].getCategoryId()+ " is Offer ="+posProduct[0].getIsOffer());
            // The row is removed by its catalog id and cart id together, so the same product in
            // another cart is left in place.
            mAsyncTaskDao.deletePOSProduct(posProduct[0].getProductCatelogId(), posProduct[0].getCartId());

            // The null test comes first because calling equals on a null isOffer would throw. For
            // example, isOffer "Y" triggers two deletes, while null or "N" triggers only the
            // cart-scoped one.
            if(posProduct[0].getIsOffer() != null)
            {
                if(posProduct[0].getIsOffer().equals("Y"))
                {
                    // This second delete is keyed by catalog id alone, with no cart id, so it is
                    // not limited to posProduct's cart.
                    mAsyncTaskDao.deleteFreePOSProduct(posProduct[0].getProductCatelogId());
                }
            }
            return null;
        }
    }

    private static class deletePOSCartAsyncTask extends AsyncTask<Integer, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public deletePOSCartAsyncTask(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final Integer... cartId) {
            Log.v("CartId:",""+ cartId);
            mAsyncTaskDao.deletePOSCart(cartId[0]);
            return null;


        }
    }


    private static class DeleteAllCart extends AsyncTask<Void, Void, Void> {
        private BillingDao mAsyncTaskDao;

        public DeleteAllCart(BillingDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        protected Void doInBackground(final Void... posProduct) {

            // Executed with no arguments; the DAO's deleteAllCart takes none, so the parameter
            // array is never read.
            mAsyncTaskDao.deleteAllCart();
            return null;
        }



    }

}
