package com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.List;

@Dao
public interface BillingDao {

    //Insert into BILLING_TBL
    @Insert
    void insertProduct(BillingItem item);

    /**
     * Matches the row by primary key and changes nothing when no row has that key.
     */
    @Update
    void updateItem(BillingItem item);

    //get all BILLINGS in BILLING_TBL
    @Query("select * from BILLING_TBL where shopId=:shopId")
    LiveData<List<BillingItem>> getProducts(String shopId);

    //total of all prices
    @Query("select SUM(Total) from BILLING_TBL WHERE shopId=:shopId")
    LiveData<Float> getLiveTotal(String shopId);

    //total of all prices
    @Query("select SUM(Total) from BILLING_TBL WHERE shopId=:shopId")
    Float getTotal(String shopId);

    /**
     * Counts every shop's rows, whereas getCount filters by shopId.
     */
    @Query("select COUNT(id) from BILLING_TBL")
    LiveData<Integer> getLiveCount();

    @Query("select COUNT(id) from BILLING_TBL WHERE shopId=:shopId")
    Integer getCount(String shopId);

    /**
     * LIMIT 1 returns an arbitrary one of several rows with the same productId, or null if none
     * match.
     */
    @Query("SELECT * FROM BILLING_TBL WHERE productId =:barcode LIMIT 1")
    BillingItem getItem(String barcode);

    @Query("SELECT * FROM BILLING_TBL WHERE CatalogId =:catelogId LIMIT 1")
    BillingItem getItemByCatId(String catelogId);

    //for deleting All
    @Query("DELETE FROM BILLING_TBL")
    void deleteAll();

    //Product Insert into PRODUCT_TBL
    @Insert
    void insertPOSProduct(PosProducts s);

    @Update
    void updatePOSItem(PosProducts s);

    @Query("select * from PRODUCT_TBL where cartId=:count")
    LiveData<List<PosProducts>> getPOSProducts(int count);

    //get  COUNT in PRODUCT_TBL
    @Query("select COUNT(id) from PRODUCT_TBL WHERE cartId=:cartId")
    LiveData<Integer> getPOSCount(int cartId);

    /**
     * Sums paid items only: mrpType 1 rows whose free column is NULL. Returns null for an empty
     * cart.
     */
    @Query("select SUM(sellingPrice) from PRODUCT_TBL WHERE cartId=:cartId AND mrpType=1 AND free is NULL")
    LiveData<Float> getPOSTotal(int cartId);

    @Query("select SUM(netAmount) from PRODUCT_TBL WHERE mrpType=1")
    LiveData<Float> getPOSTotal();

    @Query("select SUM(stock) from PRODUCT_TBL WHERE cartId=:cartId AND mrpType=1 ")
    LiveData<Float> getPOSTotalStock(int cartId);

    @Query("select SUM(taxable) from PRODUCT_TBL WHERE mrpType=1")
    LiveData<Float> getPOSTaxable();

    /**
     * Skips free rows, so a paid item and its free copy can share a lmProductId.
     */
    @Query("SELECT * FROM PRODUCT_TBL WHERE lmProductId=:barcode AND cartId=:cartId AND free is NULL LIMIT 1")
    PosProducts getPOSProduct(String barcode, int cartId);


    /**
     * Removes all rows of PRODUCT_TBL whatever the argument.
     */
    @Query("DELETE FROM PRODUCT_TBL")
    void deletePOSCart(int count);

    /**
     * Leaves free rows in place; use deleteFreePOSProduct to remove those.
     */
    @Query("DELETE FROM PRODUCT_TBL WHERE lmProductId=:barcode AND cartId=:cartId AND free is NULL")
    void deletePOSProduct(String barcode,int cartId);

    //delete item from FREE_PRODUCT_TBL
    @Query("Delete FROM FREE_PRODUCT_TBL WHERE productId=:productId")
    void deleteFreePOSProduct(String productId);

    @Query("UPDATE FREE_PRODUCT_TBL SET position=:newId WHERE productId=:productId")
    void updateFreeProductPosition(long newId,String productId);


    //delete item FROM BILLING_TBL
    @Query("Delete FROM  BILLING_TBL WHERE shopId =:shopId AND productId=:productId")
    void deleteBillingItem(String shopId,String productId);

    //delete free product FROM BILLING_TBL
    @Query("Delete FROM  BILLING_TBL WHERE productId=:productId")
    void deleteFreeProduct(String productId);

    @Query("Select COUNT(id) FROM GRN_PRODUCT_TBL ")
    LiveData<Integer> getGRNProductCount();

    /**
     * Returns the SQLite rowId of the new row.
     */
    @Insert
    long insertRecord(Record product);

    @Update
    void updateGRNItem(Record product);

    @Query("SELECT * FROM GRN_PRODUCT_TBL WHERE warehouseProductId=:barcode LIMIT 1")
    Record getGrnPosSingleProduct(String barcode);


    @Query("select * from GRN_PRODUCT_TBL")
    LiveData<List<Record>> getPOSGrnProducts();


    @Query("Delete FROM GRN_PRODUCT_TBL ")
    void deleteGrnPos();

    @Query("SELECT * FROM GRN_PRODUCT_TBL WHERE parentProduct =:parentId LIMIT 1")
    Record getProductByParent(String parentId);

    @Query("Delete FROM GRN_PRODUCT_TBL where id = :id ")
    void deleteGrnPOSProduct(int id);

    /**
     * One row per distinct gsTRate, holding the sums of taxable and value for that rate. Mapped
     * into SaveGrnSummary.
     */
    @Query("SELECT SUM(taxable) AS TAXABLE,SUM(value) AS TAX, gsTRate AS GST FROM GRN_PRODUCT_TBL Group BY GST")
    LiveData<List<SaveGrnSummary>> getgrnSummary();

    @Query("SELECT SUM(offerTotalPrice) from GRN_PRODUCT_TBL")
    LiveData<Integer> getPRNProductCount();

    @Insert
    void insertDistributor(Distributor distributor);

    @Update
    void updatePRNItem(Distributor product);

    @Query("select * from DISTRIBUTOR_PRODUCT_TBL")
    LiveData<List<Distributor>> getPOSPrnProducts();

    @Query("SELECT * FROM DISTRIBUTOR_PRODUCT_TBL WHERE barCode =:barcode LIMIT 1")
    Distributor getPrnPosSingleProduct(String barcode);

    @Query("Delete FROM DISTRIBUTOR_PRODUCT_TBL")
    void deletePrnPos();

    @Query("Delete FROM DISTRIBUTOR_PRODUCT_TBL where id = :id ")
    void deletePrnPOSProduct(int id);

    /**
     * Returns null for an empty table.
     */
    @Query("SELECT SUM(netCost) from DISTRIBUTOR_PRODUCT_TBL")
    LiveData<Float> getPrnPOSTotal();

    /**
     * Same statement as deleteAll.
     */
    @Query("DELETE FROM BILLING_TBL")
    void deleteAllCart();

}
