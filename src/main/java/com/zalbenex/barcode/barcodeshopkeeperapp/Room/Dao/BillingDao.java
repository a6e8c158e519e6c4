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

    //Insert into billing
    @Insert
    void insertProduct(BillingItem item);

    /**
     * Matches the row by primary key and changes nothing when no row has that key.
     */
    @Update
    void updateItem(BillingItem item);

    //get all BILLINGS in billing
    @Query("select * from billing where shopId=:shopId")
    LiveData<List<BillingItem>> getProducts(String shopId);

    //total of all prices
    @Query("select SUM(price*needQuantity) from billing WHERE shopId=:shopId")
    LiveData<Float> getLiveTotal(String shopId);

    //total of all prices
    @Query("select SUM(price*needQuantity) from billing WHERE shopId=:shopId")
    Float getTotal(String shopId);

    /**
     * Counts every shop's rows, whereas getCount filters by shopId.
     */
    @Query("select COUNT(productCatelogId) from billing")
    LiveData<Integer> getLiveCount();

    @Query("select COUNT(productCatelogId) from billing WHERE shopId=:shopId")
    Integer getCount(String shopId);

    /**
     * LIMIT 1 returns an arbitrary one of several rows with the same productId, or null if none
     * match.
     */
    @Query("SELECT * FROM billing WHERE productId =:barcode LIMIT 1")
    BillingItem getItem(String barcode);

    @Query("SELECT * FROM billing WHERE productCatelogId =:catelogId LIMIT 1")
    BillingItem getItemByCatId(String catelogId);

    //for deleting All
    @Query("DELETE FROM billing")
    void deleteAll();

    //Product Insert into pos_products
    @Insert
    void insertPOSProduct(PosProducts s);

    @Update
    void updatePOSItem(PosProducts s);

    @Query("select * from pos_products where cartId=:count")
    LiveData<List<PosProducts>> getPOSProducts(int count);

    //get  COUNT in pos_products
    @Query("select COUNT(id) from pos_products WHERE cartId=:cartId")
    LiveData<Integer> getPOSCount(int cartId);

    /**
     * Sums paid items only: rows whose free column is NULL, each as sellingPrice × count ×
     * needQuantity. Returns null for an empty cart.
     */
    @Query("select SUM(sellingPrice*count*needQuantity) from pos_products WHERE cartId=:cartId AND free is NULL")
    LiveData<Float> getPOSTotal(int cartId);

    // GRN total: each line's taxable value (count × purchasePrice less discount) plus GST and cess
    @Query("select SUM((count*purchasePrice-IFNULL(discount,0))*(100+gst+cess)/100.0) from grn_product")
    LiveData<Float> getPOSTotal();

    @Query("select SUM(stock) from pos_products WHERE cartId=:cartId")
    LiveData<Float> getPOSTotalStock(int cartId);

    @Query("select SUM(count*purchasePrice-IFNULL(discount,0)) from grn_product")
    LiveData<Float> getPOSTaxable();

    /**
     * Skips free rows, so a paid item and its free copy can share a productCatelogId.
     */
    @Query("SELECT * FROM pos_products WHERE productCatelogId=:barcode AND cartId=:cartId AND free is NULL LIMIT 1")
    PosProducts getPOSProduct(String barcode, int cartId);


    /**
     * Removes the rows of one cart.
     */
    @Query("DELETE FROM pos_products WHERE cartId=:count")
    void deletePOSCart(int count);

    /**
     * Leaves free rows in place; use deleteFreePOSProduct to remove those.
     */
    @Query("DELETE FROM pos_products WHERE productCatelogId=:barcode AND cartId=:cartId AND free is NULL")
    void deletePOSProduct(String barcode,int cartId);

    //delete the free lines of a parent product from pos_products
    @Query("Delete FROM pos_products WHERE parentCatelogId=:productId")
    void deleteFreePOSProduct(String productId);

    // links a GRN line (by its barcode) to the id of its free line
    @Query("UPDATE grn_product SET childPosition=:newId WHERE barcode=:productId")
    void updateFreeProductPosition(long newId,String productId);


    //delete item FROM billing
    @Query("Delete FROM  billing WHERE shopId =:shopId AND productCatelogId=:productId")
    void deleteBillingItem(String shopId,String productId);

    //delete the free GRN lines of a parent barcode FROM grn_product
    @Query("Delete FROM  grn_product WHERE parentBarcode=:productId")
    void deleteFreeProduct(String productId);

    @Query("Select COUNT(id) FROM grn_product ")
    LiveData<Integer> getGRNProductCount();

    /**
     * Returns the SQLite rowId of the new row.
     */
    @Insert
    long insertRecord(Record product);

    @Update
    void updateGRNItem(Record product);

    @Query("SELECT * FROM grn_product WHERE barcode=:barcode LIMIT 1")
    Record getGrnPosSingleProduct(String barcode);


    @Query("select * from grn_product")
    LiveData<List<Record>> getPOSGrnProducts();


    @Query("Delete FROM grn_product ")
    void deleteGrnPos();

    @Query("SELECT * FROM grn_product WHERE parentBarcode =:parentId LIMIT 1")
    Record getProductByParent(String parentId);

    @Query("Delete FROM grn_product where id = :id ")
    void deleteGrnPOSProduct(int id);

    /**
     * One row per distinct gst rate, holding the sums of the taxable value and of the GST on it
     * for that rate. Mapped into SaveGrnSummary.
     */
    @Query("SELECT SUM(count*purchasePrice-IFNULL(discount,0)) AS taxable,SUM((count*purchasePrice-IFNULL(discount,0))*gst/100.0) AS tax, gst AS gst FROM grn_product Group BY gst")
    LiveData<List<SaveGrnSummary>> getgrnSummary();

    @Query("SELECT COUNT(id) from prn_product")
    LiveData<Integer> getPRNProductCount();

    @Insert
    void insertDistributor(Distributor distributor);

    @Update
    void updatePRNItem(Distributor product);

    @Query("select * from prn_product")
    LiveData<List<Distributor>> getPOSPrnProducts();

    @Query("SELECT * FROM prn_product WHERE barCode =:barcode LIMIT 1")
    Distributor getPrnPosSingleProduct(String barcode);

    @Query("Delete FROM prn_product")
    void deletePrnPos();

    @Query("Delete FROM prn_product where id = :id ")
    void deletePrnPOSProduct(int id);

    /**
     * Each line's taxable value (count × purchasePrice less discount) plus GST and cess. Returns
     * null for an empty table.
     */
    @Query("SELECT SUM((count*purchasePrice-IFNULL(discount,0))*(100+gst+cess)/100.0) from prn_product")
    LiveData<Float> getPrnPOSTotal();

    /**
     * Empties every POS cart.
     */
    @Query("DELETE FROM pos_products")
    void deleteAllCart();

}
