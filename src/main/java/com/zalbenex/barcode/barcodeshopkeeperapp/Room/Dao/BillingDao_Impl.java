/*
 * Reads and writes four SQLite tables through Room: billing rows, pos_products cart rows keyed by
 * an integer cartId, grn_product rows and prn_product rows. The constructor builds one insert
 * adapter and one update adapter per entity type plus a set of shared single-statement deletes and
 * one targeted update, all tied to the RoomDatabase passed in. Every write method runs its one
 * statement inside its own transaction, so separate calls are never atomic together. Reads are
 * either blocking, mapping at most one row or one aggregate and releasing the pooled query at
 * once, or LiveData whose query re-runs whenever Room reports a change to the named table.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Float;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class; removing it changes only what
 * the compiler reports, not behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDao_Impl implements BillingDao {
  // The one database every adapter, shared statement and query below is bound to; all transactions
  // opened by the write methods are on this database.
  private final RoomDatabase __db;

  // Holds one compiled INSERT for billing rows that is reused across calls; insertProduct is its
  // only user here.
  private final EntityInsertionAdapter<BillingItem> __insertionAdapterOfBillingItem;

  // INSERT adapter for pos_products, used by insertPOSProduct.
  private final EntityInsertionAdapter<PosProducts> __insertionAdapterOfPosProducts;

  // INSERT adapter for grn_product rows, used by insertRecord, the only insert here that hands
  // back the new row id.
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  // INSERT adapter for prn_product rows, used by insertDistributor.
  private final EntityInsertionAdapter<Distributor> __insertionAdapterOfDistributor;

  // UPDATE adapter for billing; unlike the other three update adapters it matches rows by
  // productCatelogId rather than by id.
  private final EntityDeletionOrUpdateAdapter<BillingItem> __updateAdapterOfBillingItem;

  // UPDATE adapter for pos_products, matching on id.
  private final EntityDeletionOrUpdateAdapter<PosProducts> __updateAdapterOfPosProducts;

  // UPDATE adapter for grn_product, matching on id.
  private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

  // UPDATE adapter for prn_product, matching on id.
  private final EntityDeletionOrUpdateAdapter<Distributor> __updateAdapterOfDistributor;

  // Each shared statement compiles its SQL on first use and then lends out the same compiled
  // statement; callers must acquire, bind, execute and release in that order, and a statement held
  // by one thread makes a concurrent caller get a freshly compiled one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePOSCart;

  private final SharedSQLiteStatement __preparedStmtOfDeletePOSProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFreePOSProduct;

  // The only shared statement that updates rather than deletes; it writes
  // grn_product.childPosition.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFreeProductPosition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBillingItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFreeProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGrnPos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGrnPOSProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrnPos;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrnPOSProduct;

  // Clears pos_products for every cart, unlike the per-cart delete statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCart;

  public BillingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Billing insert binds 21 values; the order of bind indexes below must match the column list
    // in createQuery exactly, so a column added to or moved in the SQL needs the same change in
    // bind.
    this.__insertionAdapterOfBillingItem = new EntityInsertionAdapter<BillingItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation undoes just this statement and throws
        // SQLiteConstraintException; insertProduct then never reaches setTransactionSuccessful, so
        // its transaction rolls back.
        return "INSERT OR ABORT INTO `billing` (`id`,`productId`,`product_title`,`image`,`price`,`original_price`,`count`,`discount`,`barcode`,`cartId`,`weight`,`description`,`openStock`,`isMeasurable`,`measureUnit`,`shopId`,`roundPrice`,`needQuantity`,`categoryId`,`productCatelogId`,`rouge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingItem value) {
        // Boxed fields are null-checked before binding because bindLong on a null Integer would
        // unbox and throw NullPointerException; a BillingItem whose id is null binds NULL at index
        // 1 and leaves the value to the table definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getProduct_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_title());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          // Price, original price and count go in as strings; getLiveTotal and getTotal later
          // multiply price by needQuantity in SQL, where SQLite converts numeric-looking text, so
          // "12.5" times "2" yields 25.
          stmt.bindString(5, value.getPrice());
        }
        if (value.getOriginal_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginal_price());
        }
        if (value.getCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCount());
        }
        // getDiscount returns a primitive float, so this column always receives a number and never
        // NULL; the readers below likewise read it without a null check.
        stmt.bindDouble(8, value.getDiscount());
        if (value.getBarcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarcode());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCartId());
        }
        // Weight is a primitive like discount, bound straight through with no null branch.
        stmt.bindDouble(11, value.getWeight());
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getOpenStock() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpenStock());
        }
        if (value.getIsMeasurable() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsMeasurable());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMeasureUnit());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShopId());
        }
        // roundPrice is stored as text and is not used by any query in this class.
        if (value.getRoundPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRoundPrice());
        }
        if (value.getNeedQuantity() == null) {
          stmt.bindNull(18);
        } else {
          // needQuantity is text in billing but a double in pos_products; both tables feed it into
          // SUM expressions, so the two insert paths must not be mixed up.
          stmt.bindString(18, value.getNeedQuantity());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoryId());
        }
        if (value.getProductCatelogId() == null) {
          stmt.bindNull(20);
        } else {
          // productCatelogId is the column updateItem matches on and deleteBillingItem,
          // getItemByCatId and getLiveCount use, so leaving it null makes the row unreachable by
          // those calls.
          stmt.bindString(20, value.getProductCatelogId());
        }
        if (value.getRouge() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRouge());
        }
      }
    };
    // pos_products insert binds 31 values; its column order differs from billing, so bind indexes
    // are not interchangeable between the two adapters.
    this.__insertionAdapterOfPosProducts = new EntityInsertionAdapter<PosProducts>(__db) {
      @Override
      public String createQuery() {
        // Same OR ABORT rule as the billing insert: a violation throws and insertPOSProduct's
        // transaction rolls back.
        return "INSERT OR ABORT INTO `pos_products` (`id`,`productCatelogId`,`shopId`,`productId`,`categoryId`,`productName`,`barcode`,`count`,`cartId`,`price`,`sellingPrice`,`purchasePrice`,`discount`,`stock`,`description`,`openStock`,`weight`,`isMeasurable`,`measureUnit`,`gstPercent`,`alertOnProductQuantity`,`isAdded`,`empId`,`rouge`,`isOffer`,`offerProduct`,`free`,`parentCatelogId`,`hsn`,`image`,`needQuantity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosProducts value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProductCatelogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductCatelogId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShopId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getCount() == null) {
          stmt.bindNull(8);
        } else {
          // count is an Integer here, bound as a long, whereas billing stores count as text.
          stmt.bindLong(8, value.getCount());
        }
        // cartId is a primitive int, always bound; deletePOSCart, getPOSProducts, getPOSCount and
        // the per-cart totals all filter on it, so every cart row must carry the intended cart
        // number.
        stmt.bindLong(9, value.getCartId());
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          // Price, selling price and purchase price arrive as boxed Floats and are widened to
          // double for binding.
          stmt.bindDouble(10, value.getPrice());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSellingPrice());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPurchasePrice());
        }
        // discount is text in pos_products even though the neighbouring price fields are numeric.
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getStock() == null) {
          stmt.bindNull(14);
        } else {
          // stock is numeric here and is summed per cart by getPOSTotalStock.
          stmt.bindDouble(14, value.getStock());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getOpenStock() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOpenStock());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWeight());
        }
        if (value.getIsMeasurable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsMeasurable());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeasureUnit());
        }
        if (value.getGstPercent() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGstPercent());
        }
        if (value.getAlertOnProductQuantity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAlertOnProductQuantity());
        }
        if (value.getIsAdded() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsAdded());
        }
        // empId is a primitive int and always receives a number.
        stmt.bindLong(23, value.getEmpId());
        if (value.getRouge() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRouge());
        }
        if (value.getIsOffer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIsOffer());
        }
        if (value.getOfferProduct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOfferProduct());
        }
        // A null free value marks an ordinary paid line; getPOSProduct, deletePOSProduct and
        // getPOSTotal(int) all skip rows where free is not NULL.
        if (value.getFree() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFree());
        }
        // parentCatelogId ties a row to another product's catalog id; deleteFreePOSProduct removes
        // every row carrying a given value here.
        if (value.getParentCatelogId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getParentCatelogId());
        }
        if (value.getHsn() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getHsn());
        }
        if (value.getImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImage());
        }
        if (value.getNeedQuantity() == null) {
          stmt.bindNull(31);
        } else {
          // needQuantity is the third factor in getPOSTotal(int), so a NULL here makes that row's
          // product NULL and the sum leaves it out.
          stmt.bindDouble(31, value.getNeedQuantity());
        }
      }
    };
    // grn_product insert binds 27 values with id at position 17 instead of first, so edits to the
    // column list must keep every bind index aligned with it.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `grn_product` (`categoryId`,`cess`,`discount`,`distributorId`,`exp_time`,`gst`,`hsnNo`,`mrp`,`primaryPP`,`purchasePrice`,`weight`,`measureUnit`,`sellingPrice`,`count`,`barcode`,`productName`,`id`,`offerPerProduct`,`alertOnProductQuantity`,`isOfferOnProduct`,`free`,`freeProductKey`,`parentBarcode`,`parentPosition`,`childPosition`,`rouge`,`productType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCess() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCess());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscount());
        }
        if (value.getDistributorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistributorId());
        }
        if (value.getExp_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExp_time());
        }
        if (value.getGst() == null) {
          stmt.bindNull(6);
        } else {
          // gst is an Integer bound as a long; the grn totals add it to 100 and getgrnSummary
          // groups rows by it.
          stmt.bindLong(6, value.getGst());
        }
        if (value.getHsnNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHsnNo());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMrp());
        }
        if (value.getPrimaryPP() == null) {
          stmt.bindNull(9);
        } else {
          // primaryPP and purchasePrice are Floats bound as doubles; purchasePrice is the price
          // factor in every grn total query.
          stmt.bindDouble(9, value.getPrimaryPP());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPurchasePrice());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeight());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeasureUnit());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSellingPrice());
        }
        // count is a primitive float here, always bound, and is the quantity factor in the grn
        // total and taxable sums.
        stmt.bindDouble(14, value.getCount());
        if (value.getBarcode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBarcode());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        // id is nullable; insertRecord passes this adapter's returned row id back to its caller.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
        if (value.getOfferPerProduct() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfferPerProduct());
        }
        if (value.getAlertOnProductQuantity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAlertOnProductQuantity());
        }
        if (value.getIsOfferOnProduct() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsOfferOnProduct());
        }
        if (value.getFree() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFree());
        }
        if (value.getFreeProductKey() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFreeProductKey());
        }
        if (value.getParentBarcode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getParentBarcode());
        }
        // The parentPosition column is filled from getParentProduct, a primitive long, and the
        // readers put it back through setParentProduct, so the Java property and the column name
        // differ.
        stmt.bindLong(24, value.getParentProduct());
        if (value.getChildPosition() == null) {
          stmt.bindNull(25);
        } else {
          // childPosition is bound as a string here, while updateFreeProductPosition writes a long
          // into the same column.
          stmt.bindString(25, value.getChildPosition());
        }
        if (value.getRouge() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRouge());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductType());
        }
      }
    };
    // prn_product insert binds 19 values, starting with the nullable id.
    this.__insertionAdapterOfDistributor = new EntityInsertionAdapter<Distributor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `prn_product` (`id`,`count`,`grnNo`,`invoiceNo`,`distributorId`,`shopId`,`barcode`,`productName`,`purchasePrice`,`discount`,`gst`,`hsnNo`,`mrp`,`sellingPrice`,`categoryId`,`cess`,`invoiceDate`,`transactionId`,`primaryPP`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distributor value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          // count in prn_product is an Integer bound as a long, whereas grn_product keeps count as
          // a primitive float.
          stmt.bindLong(2, value.getCount());
        }
        if (value.getGrnNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrnNo());
        }
        if (value.getInvoiceNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNo());
        }
        if (value.getDistributorId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistributorId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShopId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductName());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPurchasePrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDiscount());
        }
        if (value.getGst() == null) {
          stmt.bindNull(11);
        } else {
          // gst is bound as a long and is added to 100 and cess in getPrnPOSTotal.
          stmt.bindLong(11, value.getGst());
        }
        if (value.getHsnNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHsnNo());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMrp());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSellingPrice());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoryId());
        }
        if (value.getCess() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCess());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvoiceDate());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransactionId());
        }
        if (value.getPrimaryPP() == null) {
          stmt.bindNull(19);
        } else {
          // primaryPP is the last of the 19 columns, bound as a double.
          stmt.bindDouble(19, value.getPrimaryPP());
        }
      }
    };
    // Billing update writes all 21 columns and matches on productCatelogId, so every billing row
    // sharing that value, in any shop, is overwritten with this item's fields, id and shopId
    // included.
    this.__updateAdapterOfBillingItem = new EntityDeletionOrUpdateAdapter<BillingItem>(__db) {
      @Override
      public String createQuery() {
        // An UPDATE whose WHERE matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `billing` SET `id` = ?,`productId` = ?,`product_title` = ?,`image` = ?,`price` = ?,`original_price` = ?,`count` = ?,`discount` = ?,`barcode` = ?,`cartId` = ?,`weight` = ?,`description` = ?,`openStock` = ?,`isMeasurable` = ?,`measureUnit` = ?,`shopId` = ?,`roundPrice` = ?,`needQuantity` = ?,`categoryId` = ?,`productCatelogId` = ?,`rouge` = ? WHERE `productCatelogId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getProduct_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_title());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getOriginal_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginal_price());
        }
        if (value.getCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCount());
        }
        // Discount and weight are primitives and are written even when the caller meant to change
        // other fields only.
        stmt.bindDouble(8, value.getDiscount());
        if (value.getBarcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarcode());
        }
        if (value.getCartId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCartId());
        }
        stmt.bindDouble(11, value.getWeight());
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getOpenStock() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpenStock());
        }
        if (value.getIsMeasurable() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsMeasurable());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMeasureUnit());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShopId());
        }
        if (value.getRoundPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRoundPrice());
        }
        if (value.getNeedQuantity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNeedQuantity());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoryId());
        }
        if (value.getProductCatelogId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductCatelogId());
        }
        if (value.getRouge() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRouge());
        }
        // Index 22 is the WHERE value and uses the same getter as index 20; a null
        // productCatelogId binds NULL, and = NULL matches nothing, so the update then does
        // nothing.
        if (value.getProductCatelogId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductCatelogId());
        }
      }
    };
    // pos_products update writes all 31 columns and matches on id, so the object must have been
    // read back with its id set.
    this.__updateAdapterOfPosProducts = new EntityDeletionOrUpdateAdapter<PosProducts>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pos_products` SET `id` = ?,`productCatelogId` = ?,`shopId` = ?,`productId` = ?,`categoryId` = ?,`productName` = ?,`barcode` = ?,`count` = ?,`cartId` = ?,`price` = ?,`sellingPrice` = ?,`purchasePrice` = ?,`discount` = ?,`stock` = ?,`description` = ?,`openStock` = ?,`weight` = ?,`isMeasurable` = ?,`measureUnit` = ?,`gstPercent` = ?,`alertOnProductQuantity` = ?,`isAdded` = ?,`empId` = ?,`rouge` = ?,`isOffer` = ?,`offerProduct` = ?,`free` = ?,`parentCatelogId` = ?,`hsn` = ?,`image` = ?,`needQuantity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosProducts value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProductCatelogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductCatelogId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShopId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCount());
        }
        // cartId is always written, so updating a line can move it to another cart if the object's
        // cartId was changed.
        stmt.bindLong(9, value.getCartId());
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPrice());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSellingPrice());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPurchasePrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getStock() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getStock());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getOpenStock() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOpenStock());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWeight());
        }
        if (value.getIsMeasurable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsMeasurable());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeasureUnit());
        }
        if (value.getGstPercent() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGstPercent());
        }
        if (value.getAlertOnProductQuantity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAlertOnProductQuantity());
        }
        if (value.getIsAdded() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsAdded());
        }
        stmt.bindLong(23, value.getEmpId());
        if (value.getRouge() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRouge());
        }
        if (value.getIsOffer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIsOffer());
        }
        if (value.getOfferProduct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOfferProduct());
        }
        if (value.getFree() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFree());
        }
        if (value.getParentCatelogId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getParentCatelogId());
        }
        if (value.getHsn() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getHsn());
        }
        if (value.getImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImage());
        }
        if (value.getNeedQuantity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getNeedQuantity());
        }
        // Index 32 is the WHERE id; a null id binds NULL and the update matches no row.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getId());
        }
      }
    };
    // grn_product update writes all 27 columns and matches on id.
    this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `grn_product` SET `categoryId` = ?,`cess` = ?,`discount` = ?,`distributorId` = ?,`exp_time` = ?,`gst` = ?,`hsnNo` = ?,`mrp` = ?,`primaryPP` = ?,`purchasePrice` = ?,`weight` = ?,`measureUnit` = ?,`sellingPrice` = ?,`count` = ?,`barcode` = ?,`productName` = ?,`id` = ?,`offerPerProduct` = ?,`alertOnProductQuantity` = ?,`isOfferOnProduct` = ?,`free` = ?,`freeProductKey` = ?,`parentBarcode` = ?,`parentPosition` = ?,`childPosition` = ?,`rouge` = ?,`productType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCess() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCess());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscount());
        }
        if (value.getDistributorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistributorId());
        }
        if (value.getExp_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExp_time());
        }
        if (value.getGst() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGst());
        }
        if (value.getHsnNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHsnNo());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMrp());
        }
        if (value.getPrimaryPP() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPrimaryPP());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPurchasePrice());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeight());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeasureUnit());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSellingPrice());
        }
        // count is written unconditionally, as in the insert.
        stmt.bindDouble(14, value.getCount());
        if (value.getBarcode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBarcode());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
        if (value.getOfferPerProduct() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfferPerProduct());
        }
        if (value.getAlertOnProductQuantity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAlertOnProductQuantity());
        }
        if (value.getIsOfferOnProduct() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsOfferOnProduct());
        }
        if (value.getFree() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFree());
        }
        if (value.getFreeProductKey() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFreeProductKey());
        }
        if (value.getParentBarcode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getParentBarcode());
        }
        // The same getParentProduct-to-parentPosition mapping as the insert, bound at index 24.
        stmt.bindLong(24, value.getParentProduct());
        if (value.getChildPosition() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getChildPosition());
        }
        if (value.getRouge() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRouge());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductType());
        }
        // Index 28 is the WHERE id, after the 27 SET values; a null id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getId());
        }
      }
    };
    // prn_product update writes all 19 columns and matches on id.
    this.__updateAdapterOfDistributor = new EntityDeletionOrUpdateAdapter<Distributor>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `prn_product` SET `id` = ?,`count` = ?,`grnNo` = ?,`invoiceNo` = ?,`distributorId` = ?,`shopId` = ?,`barcode` = ?,`productName` = ?,`purchasePrice` = ?,`discount` = ?,`gst` = ?,`hsnNo` = ?,`mrp` = ?,`sellingPrice` = ?,`categoryId` = ?,`cess` = ?,`invoiceDate` = ?,`transactionId` = ?,`primaryPP` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distributor value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCount());
        }
        if (value.getGrnNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrnNo());
        }
        if (value.getInvoiceNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNo());
        }
        if (value.getDistributorId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistributorId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShopId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductName());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPurchasePrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDiscount());
        }
        if (value.getGst() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGst());
        }
        if (value.getHsnNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHsnNo());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMrp());
        }
        if (value.getSellingPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSellingPrice());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoryId());
        }
        if (value.getCess() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCess());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvoiceDate());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransactionId());
        }
        if (value.getPrimaryPP() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getPrimaryPP());
        }
        // Index 20 is the WHERE id; with a null id no row matches.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
    // Shared statements are only defined here; each compiles when first acquired. This one removes
    // every billing row regardless of shop.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM billing";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePOSCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one cart's rows, free lines included, since there is no free filter.
        final String _query = "DELETE FROM pos_products WHERE cartId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePOSProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The free is NULL filter keeps free lines tied to the product; removing those takes a
        // separate call to deleteFreePOSProduct.
        final String _query = "DELETE FROM pos_products WHERE productCatelogId=? AND cartId=? AND free is NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFreePOSProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No cartId filter, so rows with a matching parentCatelogId are removed from every cart.
        final String _query = "Delete FROM pos_products WHERE parentCatelogId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFreeProductPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every grn_product row with the given barcode gets the same childPosition.
        final String _query = "UPDATE grn_product SET childPosition=? WHERE barcode=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillingItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both shopId and productCatelogId must match, so the same catalog item in another shop is
        // kept.
        final String _query = "Delete FROM  billing WHERE shopId =? AND productCatelogId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFreeProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every grn_product row whose parentBarcode matches.
        final String _query = "Delete FROM  grn_product WHERE parentBarcode=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGrnPos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties grn_product entirely.
        final String _query = "Delete FROM grn_product ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGrnPOSProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the single grn_product row with the given id.
        final String _query = "Delete FROM grn_product where id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrnPos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties prn_product entirely.
        final String _query = "Delete FROM prn_product";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrnPOSProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the single prn_product row with the given id.
        final String _query = "Delete FROM prn_product where id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties pos_products across all carts.
        final String _query = "DELETE FROM pos_products";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction: begin, insert, mark success, then end in finally; an
  // exception from the insert skips the success mark, so ending rolls back.
  @Override
  public void insertProduct(final BillingItem item) {
    // Throws when called from inside a suspending Room transaction, where this blocking call could
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillingItem.insert(item);
      // Must come after the insert and before endTransaction; without it endTransaction rolls back
      // even on success.
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally releases the transaction on both paths, committing only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  // Inserts one cart line in its own transaction; no row id comes back, so a caller that needs it
  // must read the row back.
  @Override
  public void insertPOSProduct(final PosProducts s) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosProducts.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one grn row and returns the row id SQLite assigned.
  @Override
  public long insertRecord(final Record product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecord.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      // Returning inside try is fine: success is already marked and the finally still ends the
      // transaction before the value reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one prn row in its own transaction, returning nothing.
  @Override
  public void insertDistributor(final Distributor distributor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistributor.insert(distributor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the item and runs the billing UPDATE keyed by productCatelogId; the affected-row
  // count it reports is discarded, so a caller cannot tell whether any row matched.
  @Override
  public void updateItem(final BillingItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillingItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a cart line by id in its own transaction; a missing row goes unnoticed.
  @Override
  public void updatePOSItem(final PosProducts s) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPosProducts.handle(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a grn row by id; the row count is discarded.
  @Override
  public void updateGRNItem(final Record product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecord.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a prn row by id; the row count is discarded.
  @Override
  public void updatePRNItem(final Distributor product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDistributor.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before the transaction and releases it in finally after the
  // transaction ends, so the statement is returned even when execution throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Returns the cached compiled statement unless another thread holds it, in which case a fresh
    // one is compiled.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction and happen exactly once per acquire; skipping it leaves
      // the shared statement marked in use, so later callers compile a new one every time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The count argument is bound as the cartId value; binding happens before the transaction
  // begins.
  @Override
  public void deletePOSCart(final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePOSCart.acquire();
    int _argIndex = 1;
    // The only placeholder; passing a cart number that has no rows deletes nothing.
    _stmt.bindLong(_argIndex, count);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePOSCart.release(_stmt);
    }
  }

  // The barcode argument is compared against productCatelogId, not against the barcode column; a
  // null barcode binds NULL, which equals nothing, so no row is deleted.
  @Override
  public void deletePOSProduct(final String barcode, final int cartId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePOSProduct.acquire();
    int _argIndex = 1;
    if (barcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    // Second placeholder restricts the delete to the given cart.
    _stmt.bindLong(_argIndex, cartId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePOSProduct.release(_stmt);
    }
  }

  // Deletes by parentCatelogId across all carts; a null argument matches nothing.
  @Override
  public void deleteFreePOSProduct(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFreePOSProduct.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFreePOSProduct.release(_stmt);
    }
  }

  // newId fills placeholder 1, the new childPosition, and productId fills placeholder 2, the
  // barcode to match; swapping the arguments would write a barcode into childPosition.
  @Override
  public void updateFreeProductPosition(final long newId, final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFreeProductPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    // A null productId binds NULL, so no grn row is updated.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFreeProductPosition.release(_stmt);
    }
  }

  // shopId binds to placeholder 1 and productId to placeholder 2, which is compared with
  // productCatelogId; a null in either matches nothing.
  @Override
  public void deleteBillingItem(final String shopId, final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillingItem.acquire();
    int _argIndex = 1;
    if (shopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shopId);
    }
    _argIndex = 2;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBillingItem.release(_stmt);
    }
  }

  // Deletes grn rows whose parentBarcode equals productId; a null argument deletes nothing.
  @Override
  public void deleteFreeProduct(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFreeProduct.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFreeProduct.release(_stmt);
    }
  }

  // Empties grn_product in one transaction; observers of getPOSGrnProducts, getGRNProductCount and
  // the grn totals then re-run.
  @Override
  public void deleteGrnPos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGrnPos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGrnPos.release(_stmt);
    }
  }

  // The id is bound as a long; an id that matches no row changes nothing.
  @Override
  public void deleteGrnPOSProduct(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGrnPOSProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGrnPOSProduct.release(_stmt);
    }
  }

  // Empties prn_product; getPOSPrnProducts, getPRNProductCount and getPrnPOSTotal observers then
  // re-run.
  @Override
  public void deletePrnPos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrnPos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrnPos.release(_stmt);
    }
  }

  // Deletes the single prn row with the given id.
  @Override
  public void deletePrnPOSProduct(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrnPOSProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrnPOSProduct.release(_stmt);
    }
  }

  // Empties every cart at once, so any LiveData on pos_products re-runs and the per-cart sums go
  // to null.
  @Override
  public void deleteAllCart() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCart.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCart.release(_stmt);
    }
  }

  // Returns a LiveData of every billing row for one shop; the query is bound now and re-run by
  // Room whenever the billing table changes while the LiveData is observed.
  @Override
  public LiveData<List<BillingItem>> getProducts(final String shopId) {
    final String _sql = "select * from billing where shopId=?";
    // Takes a pooled query with one argument slot; the binding made here is reused on every
    // re-run, so watching another shop needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // The table list tells the invalidation tracker which table changes trigger a re-query; false
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing"}, false, new Callable<List<BillingItem>>() {
      @Override
      public List<BillingItem> call() throws Exception {
        // Runs the bound query with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a column missing from the table
          // throws IllegalArgumentException here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProduct_title = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOriginal_price = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOpenStock = CursorUtil.getColumnIndexOrThrow(_cursor, "openStock");
          final int _cursorIndexOfIsMeasurable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMeasurable");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfRoundPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "roundPrice");
          final int _cursorIndexOfNeedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuantity");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfProductCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCatelogId");
          final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
          // Pre-sized from the cursor's row count; an empty result gives an empty list, never
          // null.
          final List<BillingItem> _result = new ArrayList<BillingItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillingItem _item;
            _item = new BillingItem();
            final Integer _tmpId;
            // isNull is checked first because getInt has no way to return null; a NULL id becomes
            // a null Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpProduct_title;
            if (_cursor.isNull(_cursorIndexOfProduct_title)) {
              _tmpProduct_title = null;
            } else {
              _tmpProduct_title = _cursor.getString(_cursorIndexOfProduct_title);
            }
            _item.setProduct_title(_tmpProduct_title);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpOriginal_price;
            if (_cursor.isNull(_cursorIndexOfOriginal_price)) {
              _tmpOriginal_price = null;
            } else {
              _tmpOriginal_price = _cursor.getString(_cursorIndexOfOriginal_price);
            }
            _item.setOriginal_price(_tmpOriginal_price);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final float _tmpDiscount;
            // Read with no null check because discount is a primitive field.
            _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _item.setBarcode(_tmpBarcode);
            final String _tmpCartId;
            if (_cursor.isNull(_cursorIndexOfCartId)) {
              _tmpCartId = null;
            } else {
              _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            }
            _item.setCartId(_tmpCartId);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpOpenStock;
            if (_cursor.isNull(_cursorIndexOfOpenStock)) {
              _tmpOpenStock = null;
            } else {
              _tmpOpenStock = _cursor.getString(_cursorIndexOfOpenStock);
            }
            _item.setOpenStock(_tmpOpenStock);
            final String _tmpIsMeasurable;
            if (_cursor.isNull(_cursorIndexOfIsMeasurable)) {
              _tmpIsMeasurable = null;
            } else {
              _tmpIsMeasurable = _cursor.getString(_cursorIndexOfIsMeasurable);
            }
            _item.setIsMeasurable(_tmpIsMeasurable);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final String _tmpRoundPrice;
            if (_cursor.isNull(_cursorIndexOfRoundPrice)) {
              _tmpRoundPrice = null;
            } else {
              _tmpRoundPrice = _cursor.getString(_cursorIndexOfRoundPrice);
            }
            _item.setRoundPrice(_tmpRoundPrice);
            final String _tmpNeedQuantity;
            if (_cursor.isNull(_cursorIndexOfNeedQuantity)) {
              _tmpNeedQuantity = null;
            } else {
              _tmpNeedQuantity = _cursor.getString(_cursorIndexOfNeedQuantity);
            }
            _item.setNeedQuantity(_tmpNeedQuantity);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpProductCatelogId;
            if (_cursor.isNull(_cursorIndexOfProductCatelogId)) {
              _tmpProductCatelogId = null;
            } else {
              _tmpProductCatelogId = _cursor.getString(_cursorIndexOfProductCatelogId);
            }
            _item.setProductCatelogId(_tmpProductCatelogId);
            final String _tmpRouge;
            if (_cursor.isNull(_cursorIndexOfRouge)) {
              _tmpRouge = null;
            } else {
              _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
            }
            _item.setRouge(_tmpRouge);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays live for later re-runs.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, since the LiveData
      // may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live sum of price times needQuantity over one shop's billing rows; rows with price "10",
  // needQuantity "2" and price "5", needQuantity "3" give 35.
  @Override
  public LiveData<Float> getLiveTotal(final String shopId) {
    final String _sql = "select SUM(price*needQuantity) from billing WHERE shopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          // An aggregate without GROUP BY always returns one row, so this branch is taken whenever
          // the query runs.
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            // SUM over no matching rows is NULL, so a shop with no billing rows, or a null shopId,
            // yields null rather than 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getLiveTotal with the same SQL; it must run off the main thread and returns
  // null when no row matches.
  @Override
  public Float getTotal(final String shopId) {
    final String _sql = "select SUM(price*needQuantity) from billing WHERE shopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // Checked after binding but before querying, for the same reason as in the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        final Float _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getFloat(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor closes and must not be touched
      // afterwards.
      _statement.release();
    }
  }

  // Live count over the whole billing table, with no shop filter unlike getCount;
  // COUNT(productCatelogId) skips NULLs, so three rows with one null catalog id count as 2.
  @Override
  public LiveData<Integer> getLiveCount() {
    final String _sql = "select COUNT(productCatelogId) from billing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT yields a number even on an empty table, 0 in that case.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking count of one shop's billing rows that have a productCatelogId; a null shopId matches
  // nothing and gives 0.
  @Override
  public Integer getCount(final String shopId) {
    final String _sql = "select COUNT(productCatelogId) from billing WHERE shopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The barcode argument is compared with productId, not with the barcode column; LIMIT 1 with no
  // ORDER BY returns whichever matching row SQLite yields first.
  @Override
  public BillingItem getItem(final String barcode) {
    final String _sql = "SELECT * FROM billing WHERE productId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProduct_title = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOriginal_price = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOpenStock = CursorUtil.getColumnIndexOrThrow(_cursor, "openStock");
      final int _cursorIndexOfIsMeasurable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMeasurable");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRoundPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "roundPrice");
      final int _cursorIndexOfNeedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuantity");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfProductCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCatelogId");
      final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
      final BillingItem _result;
      // No matching row leaves _result null, which the caller must handle.
      if(_cursor.moveToFirst()) {
        _result = new BillingItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpProduct_title;
        if (_cursor.isNull(_cursorIndexOfProduct_title)) {
          _tmpProduct_title = null;
        } else {
          _tmpProduct_title = _cursor.getString(_cursorIndexOfProduct_title);
        }
        _result.setProduct_title(_tmpProduct_title);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpOriginal_price;
        if (_cursor.isNull(_cursorIndexOfOriginal_price)) {
          _tmpOriginal_price = null;
        } else {
          _tmpOriginal_price = _cursor.getString(_cursorIndexOfOriginal_price);
        }
        _result.setOriginal_price(_tmpOriginal_price);
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final float _tmpDiscount;
        // Primitive column read straight through; a stored NULL would come back as whatever
        // getFloat returns for it.
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        _result.setCartId(_tmpCartId);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpOpenStock;
        if (_cursor.isNull(_cursorIndexOfOpenStock)) {
          _tmpOpenStock = null;
        } else {
          _tmpOpenStock = _cursor.getString(_cursorIndexOfOpenStock);
        }
        _result.setOpenStock(_tmpOpenStock);
        final String _tmpIsMeasurable;
        if (_cursor.isNull(_cursorIndexOfIsMeasurable)) {
          _tmpIsMeasurable = null;
        } else {
          _tmpIsMeasurable = _cursor.getString(_cursorIndexOfIsMeasurable);
        }
        _result.setIsMeasurable(_tmpIsMeasurable);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpRoundPrice;
        if (_cursor.isNull(_cursorIndexOfRoundPrice)) {
          _tmpRoundPrice = null;
        } else {
          _tmpRoundPrice = _cursor.getString(_cursorIndexOfRoundPrice);
        }
        _result.setRoundPrice(_tmpRoundPrice);
        final String _tmpNeedQuantity;
        if (_cursor.isNull(_cursorIndexOfNeedQuantity)) {
          _tmpNeedQuantity = null;
        } else {
          _tmpNeedQuantity = _cursor.getString(_cursorIndexOfNeedQuantity);
        }
        _result.setNeedQuantity(_tmpNeedQuantity);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpProductCatelogId;
        if (_cursor.isNull(_cursorIndexOfProductCatelogId)) {
          _tmpProductCatelogId = null;
        } else {
          _tmpProductCatelogId = _cursor.getString(_cursorIndexOfProductCatelogId);
        }
        _result.setProductCatelogId(_tmpProductCatelogId);
        final String _tmpRouge;
        if (_cursor.isNull(_cursorIndexOfRouge)) {
          _tmpRouge = null;
        } else {
          _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
        }
        _result.setRouge(_tmpRouge);
      } else {
        _result = null;
      }
      // Either a fully mapped BillingItem or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a billing row up by productCatelogId, the same key updateItem matches on, across all
  // shops.
  @Override
  public BillingItem getItemByCatId(final String catelogId) {
    final String _sql = "SELECT * FROM billing WHERE productCatelogId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catelogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null catelogId binds NULL and always returns null.
      _statement.bindString(_argIndex, catelogId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProduct_title = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOriginal_price = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOpenStock = CursorUtil.getColumnIndexOrThrow(_cursor, "openStock");
      final int _cursorIndexOfIsMeasurable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMeasurable");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRoundPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "roundPrice");
      final int _cursorIndexOfNeedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuantity");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfProductCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCatelogId");
      final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
      final BillingItem _result;
      if(_cursor.moveToFirst()) {
        _result = new BillingItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpProduct_title;
        if (_cursor.isNull(_cursorIndexOfProduct_title)) {
          _tmpProduct_title = null;
        } else {
          _tmpProduct_title = _cursor.getString(_cursorIndexOfProduct_title);
        }
        _result.setProduct_title(_tmpProduct_title);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpOriginal_price;
        if (_cursor.isNull(_cursorIndexOfOriginal_price)) {
          _tmpOriginal_price = null;
        } else {
          _tmpOriginal_price = _cursor.getString(_cursorIndexOfOriginal_price);
        }
        _result.setOriginal_price(_tmpOriginal_price);
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        _result.setCartId(_tmpCartId);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpOpenStock;
        if (_cursor.isNull(_cursorIndexOfOpenStock)) {
          _tmpOpenStock = null;
        } else {
          _tmpOpenStock = _cursor.getString(_cursorIndexOfOpenStock);
        }
        _result.setOpenStock(_tmpOpenStock);
        final String _tmpIsMeasurable;
        if (_cursor.isNull(_cursorIndexOfIsMeasurable)) {
          _tmpIsMeasurable = null;
        } else {
          _tmpIsMeasurable = _cursor.getString(_cursorIndexOfIsMeasurable);
        }
        _result.setIsMeasurable(_tmpIsMeasurable);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpRoundPrice;
        if (_cursor.isNull(_cursorIndexOfRoundPrice)) {
          _tmpRoundPrice = null;
        } else {
          _tmpRoundPrice = _cursor.getString(_cursorIndexOfRoundPrice);
        }
        _result.setRoundPrice(_tmpRoundPrice);
        final String _tmpNeedQuantity;
        if (_cursor.isNull(_cursorIndexOfNeedQuantity)) {
          _tmpNeedQuantity = null;
        } else {
          _tmpNeedQuantity = _cursor.getString(_cursorIndexOfNeedQuantity);
        }
        _result.setNeedQuantity(_tmpNeedQuantity);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpProductCatelogId;
        if (_cursor.isNull(_cursorIndexOfProductCatelogId)) {
          _tmpProductCatelogId = null;
        } else {
          _tmpProductCatelogId = _cursor.getString(_cursorIndexOfProductCatelogId);
        }
        _result.setProductCatelogId(_tmpProductCatelogId);
        final String _tmpRouge;
        if (_cursor.isNull(_cursorIndexOfRouge)) {
          _tmpRouge = null;
        } else {
          _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
        }
        _result.setRouge(_tmpRouge);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of one cart's rows, free lines included; the count argument is the cartId.
  @Override
  public LiveData<List<PosProducts>> getPOSProducts(final int count) {
    final String _sql = "select * from pos_products where cartId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cartId is bound once; a different cart needs a new LiveData.
    _statement.bindLong(_argIndex, count);
    // Re-runs after any write to pos_products, including writes to other carts.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pos_products"}, false, new Callable<List<PosProducts>>() {
      @Override
      public List<PosProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCatelogId");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOpenStock = CursorUtil.getColumnIndexOrThrow(_cursor, "openStock");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfIsMeasurable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMeasurable");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfGstPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "gstPercent");
          final int _cursorIndexOfAlertOnProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alertOnProductQuantity");
          final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
          final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
          final int _cursorIndexOfIsOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffer");
          final int _cursorIndexOfOfferProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProduct");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfParentCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatelogId");
          final int _cursorIndexOfHsn = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfNeedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuantity");
          final List<PosProducts> _result = new ArrayList<PosProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PosProducts _item;
            _item = new PosProducts();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpProductCatelogId;
            if (_cursor.isNull(_cursorIndexOfProductCatelogId)) {
              _tmpProductCatelogId = null;
            } else {
              _tmpProductCatelogId = _cursor.getString(_cursorIndexOfProductCatelogId);
            }
            _item.setProductCatelogId(_tmpProductCatelogId);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _item.setBarcode(_tmpBarcode);
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            // cartId and empId are primitives and are read without null checks.
            final int _tmpCartId;
            _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
            _item.setCartId(_tmpCartId);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Numeric price fields come back through getFloat, so values stored as doubles lose
              // precision to float.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final Float _tmpSellingPrice;
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmpSellingPrice = null;
            } else {
              _tmpSellingPrice = _cursor.getFloat(_cursorIndexOfSellingPrice);
            }
            _item.setSellingPrice(_tmpSellingPrice);
            final Float _tmpPurchasePrice;
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmpPurchasePrice = null;
            } else {
              _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
            }
            _item.setPurchasePrice(_tmpPurchasePrice);
            // discount is read as a string here, matching how it is bound.
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            _item.setDiscount(_tmpDiscount);
            final Float _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getFloat(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpOpenStock;
            if (_cursor.isNull(_cursorIndexOfOpenStock)) {
              _tmpOpenStock = null;
            } else {
              _tmpOpenStock = _cursor.getString(_cursorIndexOfOpenStock);
            }
            _item.setOpenStock(_tmpOpenStock);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final String _tmpIsMeasurable;
            if (_cursor.isNull(_cursorIndexOfIsMeasurable)) {
              _tmpIsMeasurable = null;
            } else {
              _tmpIsMeasurable = _cursor.getString(_cursorIndexOfIsMeasurable);
            }
            _item.setIsMeasurable(_tmpIsMeasurable);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpGstPercent;
            if (_cursor.isNull(_cursorIndexOfGstPercent)) {
              _tmpGstPercent = null;
            } else {
              _tmpGstPercent = _cursor.getString(_cursorIndexOfGstPercent);
            }
            _item.setGstPercent(_tmpGstPercent);
            final Integer _tmpAlertOnProductQuantity;
            if (_cursor.isNull(_cursorIndexOfAlertOnProductQuantity)) {
              _tmpAlertOnProductQuantity = null;
            } else {
              _tmpAlertOnProductQuantity = _cursor.getInt(_cursorIndexOfAlertOnProductQuantity);
            }
            _item.setAlertOnProductQuantity(_tmpAlertOnProductQuantity);
            final String _tmpIsAdded;
            if (_cursor.isNull(_cursorIndexOfIsAdded)) {
              _tmpIsAdded = null;
            } else {
              _tmpIsAdded = _cursor.getString(_cursorIndexOfIsAdded);
            }
            _item.setIsAdded(_tmpIsAdded);
            final int _tmpEmpId;
            _tmpEmpId = _cursor.getInt(_cursorIndexOfEmpId);
            _item.setEmpId(_tmpEmpId);
            final String _tmpRouge;
            if (_cursor.isNull(_cursorIndexOfRouge)) {
              _tmpRouge = null;
            } else {
              _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
            }
            _item.setRouge(_tmpRouge);
            final String _tmpIsOffer;
            if (_cursor.isNull(_cursorIndexOfIsOffer)) {
              _tmpIsOffer = null;
            } else {
              _tmpIsOffer = _cursor.getString(_cursorIndexOfIsOffer);
            }
            _item.setIsOffer(_tmpIsOffer);
            final String _tmpOfferProduct;
            if (_cursor.isNull(_cursorIndexOfOfferProduct)) {
              _tmpOfferProduct = null;
            } else {
              _tmpOfferProduct = _cursor.getString(_cursorIndexOfOfferProduct);
            }
            _item.setOfferProduct(_tmpOfferProduct);
            final String _tmpFree;
            if (_cursor.isNull(_cursorIndexOfFree)) {
              _tmpFree = null;
            } else {
              _tmpFree = _cursor.getString(_cursorIndexOfFree);
            }
            // free is mapped like every other column, so callers can tell free lines from paid
            // ones in this list.
            _item.setFree(_tmpFree);
            final String _tmpParentCatelogId;
            if (_cursor.isNull(_cursorIndexOfParentCatelogId)) {
              _tmpParentCatelogId = null;
            } else {
              _tmpParentCatelogId = _cursor.getString(_cursorIndexOfParentCatelogId);
            }
            _item.setParentCatelogId(_tmpParentCatelogId);
            final String _tmpHsn;
            if (_cursor.isNull(_cursorIndexOfHsn)) {
              _tmpHsn = null;
            } else {
              _tmpHsn = _cursor.getString(_cursorIndexOfHsn);
            }
            _item.setHsn(_tmpHsn);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final Float _tmpNeedQuantity;
            if (_cursor.isNull(_cursorIndexOfNeedQuantity)) {
              _tmpNeedQuantity = null;
            } else {
              _tmpNeedQuantity = _cursor.getFloat(_cursorIndexOfNeedQuantity);
            }
            // needQuantity is a nullable Float in this entity.
            _item.setNeedQuantity(_tmpNeedQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live number of rows in one cart, free lines included, since there is no free filter; COUNT(id)
  // counts only rows with a non-null id.
  @Override
  public LiveData<Integer> getPOSCount(final int cartId) {
    final String _sql = "select COUNT(id) from pos_products WHERE cartId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pos_products"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // COUNT never yields NULL, so an empty cart reports 0.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live total of sellingPrice times count times needQuantity for one cart, paid lines only;
  // sellingPrice 20, count 3 and needQuantity 0.5 give 30. A NULL in any factor drops that row
  // from the sum.
  @Override
  public LiveData<Float> getPOSTotal(final int cartId) {
    final String _sql = "select SUM(sellingPrice*count*needQuantity) from pos_products WHERE cartId=? AND free is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pos_products"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // An empty cart, or one holding only free lines, yields null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live grand total over grn_product: (count × purchasePrice − discount) × (100 + gst + cess) /
  // 100.0. Count 2, price 50, discount 10, gst 12, cess 0 gives 90 × 112 / 100 = 100.8. IFNULL
  // treats a missing discount as 0, but a NULL gst or cess makes that row's term NULL and it is
  // left out.
  @Override
  public LiveData<Float> getPOSTotal() {
    // Dividing by 100.0 forces real arithmetic; an integer division would drop the fractional part
    // of the tax.
    final String _sql = "select SUM((count*purchasePrice-IFNULL(discount,0))*(100+gst+cess)/100.0) from grn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"grn_product"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live sum of the stock column for one cart; rows with NULL stock add nothing, and an empty cart
  // gives null.
  @Override
  public LiveData<Float> getPOSTotalStock(final int cartId) {
    final String _sql = "select SUM(stock) from pos_products WHERE cartId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pos_products"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live taxable amount over grn_product: count × purchasePrice − discount, with no tax added.
  // With the example row from getPOSTotal() this gives 90, so the tax is the 10.8 gap between the
  // two results.
  @Override
  public LiveData<Float> getPOSTaxable() {
    final String _sql = "select SUM(count*purchasePrice-IFNULL(discount,0)) from grn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"grn_product"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the paid line for a product in a cart: the barcode argument matches productCatelogId and
  // free must be NULL, the same filter deletePOSProduct uses; returns null when none exists.
  @Override
  public PosProducts getPOSProduct(final String barcode, final int cartId) {
    final String _sql = "SELECT * FROM pos_products WHERE productCatelogId=? AND cartId=? AND free is NULL LIMIT 1";
    // Two argument slots: the catalog id first and the cartId second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    // cartId is bound as a long into slot 2.
    _statement.bindLong(_argIndex, cartId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCatelogId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOpenStock = CursorUtil.getColumnIndexOrThrow(_cursor, "openStock");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsMeasurable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMeasurable");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfGstPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "gstPercent");
      final int _cursorIndexOfAlertOnProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alertOnProductQuantity");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
      final int _cursorIndexOfIsOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffer");
      final int _cursorIndexOfOfferProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProduct");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfParentCatelogId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatelogId");
      final int _cursorIndexOfHsn = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuantity");
      final PosProducts _result;
      if(_cursor.moveToFirst()) {
        _result = new PosProducts();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProductCatelogId;
        if (_cursor.isNull(_cursorIndexOfProductCatelogId)) {
          _tmpProductCatelogId = null;
        } else {
          _tmpProductCatelogId = _cursor.getString(_cursorIndexOfProductCatelogId);
        }
        _result.setProductCatelogId(_tmpProductCatelogId);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final int _tmpCartId;
        _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
        _result.setCartId(_tmpCartId);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final Float _tmpSellingPrice;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmpSellingPrice = null;
        } else {
          _tmpSellingPrice = _cursor.getFloat(_cursorIndexOfSellingPrice);
        }
        _result.setSellingPrice(_tmpSellingPrice);
        final Float _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
        }
        _result.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Float _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getFloat(_cursorIndexOfStock);
        }
        _result.setStock(_tmpStock);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpOpenStock;
        if (_cursor.isNull(_cursorIndexOfOpenStock)) {
          _tmpOpenStock = null;
        } else {
          _tmpOpenStock = _cursor.getString(_cursorIndexOfOpenStock);
        }
        _result.setOpenStock(_tmpOpenStock);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final String _tmpIsMeasurable;
        if (_cursor.isNull(_cursorIndexOfIsMeasurable)) {
          _tmpIsMeasurable = null;
        } else {
          _tmpIsMeasurable = _cursor.getString(_cursorIndexOfIsMeasurable);
        }
        _result.setIsMeasurable(_tmpIsMeasurable);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpGstPercent;
        if (_cursor.isNull(_cursorIndexOfGstPercent)) {
          _tmpGstPercent = null;
        } else {
          _tmpGstPercent = _cursor.getString(_cursorIndexOfGstPercent);
        }
        _result.setGstPercent(_tmpGstPercent);
        final Integer _tmpAlertOnProductQuantity;
        if (_cursor.isNull(_cursorIndexOfAlertOnProductQuantity)) {
          _tmpAlertOnProductQuantity = null;
        } else {
          _tmpAlertOnProductQuantity = _cursor.getInt(_cursorIndexOfAlertOnProductQuantity);
        }
        _result.setAlertOnProductQuantity(_tmpAlertOnProductQuantity);
        final String _tmpIsAdded;
        if (_cursor.isNull(_cursorIndexOfIsAdded)) {
          _tmpIsAdded = null;
        } else {
          _tmpIsAdded = _cursor.getString(_cursorIndexOfIsAdded);
        }
        _result.setIsAdded(_tmpIsAdded);
        final int _tmpEmpId;
        _tmpEmpId = _cursor.getInt(_cursorIndexOfEmpId);
        _result.setEmpId(_tmpEmpId);
        final String _tmpRouge;
        if (_cursor.isNull(_cursorIndexOfRouge)) {
          _tmpRouge = null;
        } else {
          _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
        }
        _result.setRouge(_tmpRouge);
        final String _tmpIsOffer;
        if (_cursor.isNull(_cursorIndexOfIsOffer)) {
          _tmpIsOffer = null;
        } else {
          _tmpIsOffer = _cursor.getString(_cursorIndexOfIsOffer);
        }
        _result.setIsOffer(_tmpIsOffer);
        final String _tmpOfferProduct;
        if (_cursor.isNull(_cursorIndexOfOfferProduct)) {
          _tmpOfferProduct = null;
        } else {
          _tmpOfferProduct = _cursor.getString(_cursorIndexOfOfferProduct);
        }
        _result.setOfferProduct(_tmpOfferProduct);
        final String _tmpFree;
        if (_cursor.isNull(_cursorIndexOfFree)) {
          _tmpFree = null;
        } else {
          _tmpFree = _cursor.getString(_cursorIndexOfFree);
        }
        _result.setFree(_tmpFree);
        final String _tmpParentCatelogId;
        if (_cursor.isNull(_cursorIndexOfParentCatelogId)) {
          _tmpParentCatelogId = null;
        } else {
          _tmpParentCatelogId = _cursor.getString(_cursorIndexOfParentCatelogId);
        }
        _result.setParentCatelogId(_tmpParentCatelogId);
        final String _tmpHsn;
        if (_cursor.isNull(_cursorIndexOfHsn)) {
          _tmpHsn = null;
        } else {
          _tmpHsn = _cursor.getString(_cursorIndexOfHsn);
        }
        _result.setHsn(_tmpHsn);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final Float _tmpNeedQuantity;
        if (_cursor.isNull(_cursorIndexOfNeedQuantity)) {
          _tmpNeedQuantity = null;
        } else {
          _tmpNeedQuantity = _cursor.getFloat(_cursorIndexOfNeedQuantity);
        }
        _result.setNeedQuantity(_tmpNeedQuantity);
      } else {
        _result = null;
      }
      // Either a mapped PosProducts or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live count of grn_product rows with a non-null id; 0 when the table is empty.
  @Override
  public LiveData<Integer> getGRNProductCount() {
    final String _sql = "Select COUNT(id) FROM grn_product ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"grn_product"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the first grn row whose barcode matches; with several matches the one
  // returned is not defined by any ORDER BY, and a null barcode returns null.
  @Override
  public Record getGrnPosSingleProduct(final String barcode) {
    final String _sql = "SELECT * FROM grn_product WHERE barcode=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
      final int _cursorIndexOfExp_time = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_time");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfHsnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnNo");
      final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
      final int _cursorIndexOfPrimaryPP = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPP");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfferPerProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPerProduct");
      final int _cursorIndexOfAlertOnProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alertOnProductQuantity");
      final int _cursorIndexOfIsOfferOnProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferOnProduct");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfFreeProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductKey");
      final int _cursorIndexOfParentBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBarcode");
      // The parentPosition column is read into the ParentProduct setter below, mirroring the name
      // mapping in the adapters.
      final int _cursorIndexOfParentProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "childPosition");
      final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final Record _result;
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCess;
        if (_cursor.isNull(_cursorIndexOfCess)) {
          _tmpCess = null;
        } else {
          _tmpCess = _cursor.getString(_cursorIndexOfCess);
        }
        _result.setCess(_tmpCess);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final String _tmpDistributorId;
        if (_cursor.isNull(_cursorIndexOfDistributorId)) {
          _tmpDistributorId = null;
        } else {
          _tmpDistributorId = _cursor.getString(_cursorIndexOfDistributorId);
        }
        _result.setDistributorId(_tmpDistributorId);
        final String _tmpExp_time;
        if (_cursor.isNull(_cursorIndexOfExp_time)) {
          _tmpExp_time = null;
        } else {
          _tmpExp_time = _cursor.getString(_cursorIndexOfExp_time);
        }
        _result.setExp_time(_tmpExp_time);
        final Integer _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getInt(_cursorIndexOfGst);
        }
        _result.setGst(_tmpGst);
        final String _tmpHsnNo;
        if (_cursor.isNull(_cursorIndexOfHsnNo)) {
          _tmpHsnNo = null;
        } else {
          _tmpHsnNo = _cursor.getString(_cursorIndexOfHsnNo);
        }
        _result.setHsnNo(_tmpHsnNo);
        final String _tmpMrp;
        if (_cursor.isNull(_cursorIndexOfMrp)) {
          _tmpMrp = null;
        } else {
          _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
        }
        _result.setMrp(_tmpMrp);
        final Float _tmpPrimaryPP;
        if (_cursor.isNull(_cursorIndexOfPrimaryPP)) {
          _tmpPrimaryPP = null;
        } else {
          _tmpPrimaryPP = _cursor.getFloat(_cursorIndexOfPrimaryPP);
        }
        _result.setPrimaryPP(_tmpPrimaryPP);
        final Float _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
        }
        _result.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpSellingPrice;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmpSellingPrice = null;
        } else {
          _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
        }
        _result.setSellingPrice(_tmpSellingPrice);
        final float _tmpCount;
        // count is a primitive float, read without a null check.
        _tmpCount = _cursor.getFloat(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOfferPerProduct;
        if (_cursor.isNull(_cursorIndexOfOfferPerProduct)) {
          _tmpOfferPerProduct = null;
        } else {
          _tmpOfferPerProduct = _cursor.getString(_cursorIndexOfOfferPerProduct);
        }
        _result.setOfferPerProduct(_tmpOfferPerProduct);
        final Integer _tmpAlertOnProductQuantity;
        if (_cursor.isNull(_cursorIndexOfAlertOnProductQuantity)) {
          _tmpAlertOnProductQuantity = null;
        } else {
          _tmpAlertOnProductQuantity = _cursor.getInt(_cursorIndexOfAlertOnProductQuantity);
        }
        _result.setAlertOnProductQuantity(_tmpAlertOnProductQuantity);
        final String _tmpIsOfferOnProduct;
        if (_cursor.isNull(_cursorIndexOfIsOfferOnProduct)) {
          _tmpIsOfferOnProduct = null;
        } else {
          _tmpIsOfferOnProduct = _cursor.getString(_cursorIndexOfIsOfferOnProduct);
        }
        _result.setIsOfferOnProduct(_tmpIsOfferOnProduct);
        final String _tmpFree;
        if (_cursor.isNull(_cursorIndexOfFree)) {
          _tmpFree = null;
        } else {
          _tmpFree = _cursor.getString(_cursorIndexOfFree);
        }
        _result.setFree(_tmpFree);
        final String _tmpFreeProductKey;
        if (_cursor.isNull(_cursorIndexOfFreeProductKey)) {
          _tmpFreeProductKey = null;
        } else {
          _tmpFreeProductKey = _cursor.getString(_cursorIndexOfFreeProductKey);
        }
        _result.setFreeProductKey(_tmpFreeProductKey);
        final String _tmpParentBarcode;
        if (_cursor.isNull(_cursorIndexOfParentBarcode)) {
          _tmpParentBarcode = null;
        } else {
          _tmpParentBarcode = _cursor.getString(_cursorIndexOfParentBarcode);
        }
        _result.setParentBarcode(_tmpParentBarcode);
        final long _tmpParentProduct;
        // parentPosition is read as a long without a null check, matching the primitive getter
        // used when binding.
        _tmpParentProduct = _cursor.getLong(_cursorIndexOfParentProduct);
        _result.setParentProduct(_tmpParentProduct);
        final String _tmpChildPosition;
        if (_cursor.isNull(_cursorIndexOfChildPosition)) {
          _tmpChildPosition = null;
        } else {
          // childPosition is read as a string even where updateFreeProductPosition stored a long;
          // SQLite returns the number's text form.
          _tmpChildPosition = _cursor.getString(_cursorIndexOfChildPosition);
        }
        _result.setChildPosition(_tmpChildPosition);
        final String _tmpRouge;
        if (_cursor.isNull(_cursorIndexOfRouge)) {
          _tmpRouge = null;
        } else {
          _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
        }
        _result.setRouge(_tmpRouge);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of every grn_product row with no filter, refreshed after any write to that table.
  @Override
  public LiveData<List<Record>> getPOSGrnProducts() {
    final String _sql = "select * from grn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"grn_product"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfExp_time = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_time");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfHsnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnNo");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfPrimaryPP = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPP");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOfferPerProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPerProduct");
          final int _cursorIndexOfAlertOnProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alertOnProductQuantity");
          final int _cursorIndexOfIsOfferOnProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferOnProduct");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfFreeProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductKey");
          final int _cursorIndexOfParentBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBarcode");
          final int _cursorIndexOfParentProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
          final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "childPosition");
          final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          // An empty table gives an empty list.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCess;
            if (_cursor.isNull(_cursorIndexOfCess)) {
              _tmpCess = null;
            } else {
              _tmpCess = _cursor.getString(_cursorIndexOfCess);
            }
            _item.setCess(_tmpCess);
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            _item.setDiscount(_tmpDiscount);
            final String _tmpDistributorId;
            if (_cursor.isNull(_cursorIndexOfDistributorId)) {
              _tmpDistributorId = null;
            } else {
              _tmpDistributorId = _cursor.getString(_cursorIndexOfDistributorId);
            }
            _item.setDistributorId(_tmpDistributorId);
            final String _tmpExp_time;
            if (_cursor.isNull(_cursorIndexOfExp_time)) {
              _tmpExp_time = null;
            } else {
              _tmpExp_time = _cursor.getString(_cursorIndexOfExp_time);
            }
            _item.setExp_time(_tmpExp_time);
            final Integer _tmpGst;
            if (_cursor.isNull(_cursorIndexOfGst)) {
              _tmpGst = null;
            } else {
              _tmpGst = _cursor.getInt(_cursorIndexOfGst);
            }
            _item.setGst(_tmpGst);
            final String _tmpHsnNo;
            if (_cursor.isNull(_cursorIndexOfHsnNo)) {
              _tmpHsnNo = null;
            } else {
              _tmpHsnNo = _cursor.getString(_cursorIndexOfHsnNo);
            }
            _item.setHsnNo(_tmpHsnNo);
            final String _tmpMrp;
            if (_cursor.isNull(_cursorIndexOfMrp)) {
              _tmpMrp = null;
            } else {
              _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
            }
            _item.setMrp(_tmpMrp);
            final Float _tmpPrimaryPP;
            if (_cursor.isNull(_cursorIndexOfPrimaryPP)) {
              _tmpPrimaryPP = null;
            } else {
              _tmpPrimaryPP = _cursor.getFloat(_cursorIndexOfPrimaryPP);
            }
            _item.setPrimaryPP(_tmpPrimaryPP);
            final Float _tmpPurchasePrice;
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmpPurchasePrice = null;
            } else {
              _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
            }
            _item.setPurchasePrice(_tmpPurchasePrice);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpSellingPrice;
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmpSellingPrice = null;
            } else {
              _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
            }
            _item.setSellingPrice(_tmpSellingPrice);
            final float _tmpCount;
            _tmpCount = _cursor.getFloat(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _item.setBarcode(_tmpBarcode);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpOfferPerProduct;
            if (_cursor.isNull(_cursorIndexOfOfferPerProduct)) {
              _tmpOfferPerProduct = null;
            } else {
              _tmpOfferPerProduct = _cursor.getString(_cursorIndexOfOfferPerProduct);
            }
            _item.setOfferPerProduct(_tmpOfferPerProduct);
            final Integer _tmpAlertOnProductQuantity;
            if (_cursor.isNull(_cursorIndexOfAlertOnProductQuantity)) {
              _tmpAlertOnProductQuantity = null;
            } else {
              _tmpAlertOnProductQuantity = _cursor.getInt(_cursorIndexOfAlertOnProductQuantity);
            }
            _item.setAlertOnProductQuantity(_tmpAlertOnProductQuantity);
            final String _tmpIsOfferOnProduct;
            if (_cursor.isNull(_cursorIndexOfIsOfferOnProduct)) {
              _tmpIsOfferOnProduct = null;
            } else {
              _tmpIsOfferOnProduct = _cursor.getString(_cursorIndexOfIsOfferOnProduct);
            }
            _item.setIsOfferOnProduct(_tmpIsOfferOnProduct);
            final String _tmpFree;
            if (_cursor.isNull(_cursorIndexOfFree)) {
              _tmpFree = null;
            } else {
              _tmpFree = _cursor.getString(_cursorIndexOfFree);
            }
            _item.setFree(_tmpFree);
            final String _tmpFreeProductKey;
            if (_cursor.isNull(_cursorIndexOfFreeProductKey)) {
              _tmpFreeProductKey = null;
            } else {
              _tmpFreeProductKey = _cursor.getString(_cursorIndexOfFreeProductKey);
            }
            _item.setFreeProductKey(_tmpFreeProductKey);
            final String _tmpParentBarcode;
            if (_cursor.isNull(_cursorIndexOfParentBarcode)) {
              _tmpParentBarcode = null;
            } else {
              _tmpParentBarcode = _cursor.getString(_cursorIndexOfParentBarcode);
            }
            _item.setParentBarcode(_tmpParentBarcode);
            final long _tmpParentProduct;
            _tmpParentProduct = _cursor.getLong(_cursorIndexOfParentProduct);
            _item.setParentProduct(_tmpParentProduct);
            final String _tmpChildPosition;
            if (_cursor.isNull(_cursorIndexOfChildPosition)) {
              _tmpChildPosition = null;
            } else {
              _tmpChildPosition = _cursor.getString(_cursorIndexOfChildPosition);
            }
            _item.setChildPosition(_tmpChildPosition);
            final String _tmpRouge;
            if (_cursor.isNull(_cursorIndexOfRouge)) {
              _tmpRouge = null;
            } else {
              _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
            }
            _item.setRouge(_tmpRouge);
            final String _tmpProductType;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null;
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            }
            _item.setProductType(_tmpProductType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one grn row whose parentBarcode equals parentId, or null; other rows with the same
  // parent are not returned.
  @Override
  public Record getProductByParent(final String parentId) {
    final String _sql = "SELECT * FROM grn_product WHERE parentBarcode =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
      final int _cursorIndexOfExp_time = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_time");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfHsnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnNo");
      final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
      final int _cursorIndexOfPrimaryPP = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPP");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfferPerProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPerProduct");
      final int _cursorIndexOfAlertOnProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alertOnProductQuantity");
      final int _cursorIndexOfIsOfferOnProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfferOnProduct");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfFreeProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductKey");
      final int _cursorIndexOfParentBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBarcode");
      final int _cursorIndexOfParentProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfChildPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "childPosition");
      final int _cursorIndexOfRouge = CursorUtil.getColumnIndexOrThrow(_cursor, "rouge");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final Record _result;
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCess;
        if (_cursor.isNull(_cursorIndexOfCess)) {
          _tmpCess = null;
        } else {
          _tmpCess = _cursor.getString(_cursorIndexOfCess);
        }
        _result.setCess(_tmpCess);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final String _tmpDistributorId;
        if (_cursor.isNull(_cursorIndexOfDistributorId)) {
          _tmpDistributorId = null;
        } else {
          _tmpDistributorId = _cursor.getString(_cursorIndexOfDistributorId);
        }
        _result.setDistributorId(_tmpDistributorId);
        final String _tmpExp_time;
        if (_cursor.isNull(_cursorIndexOfExp_time)) {
          _tmpExp_time = null;
        } else {
          _tmpExp_time = _cursor.getString(_cursorIndexOfExp_time);
        }
        _result.setExp_time(_tmpExp_time);
        final Integer _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getInt(_cursorIndexOfGst);
        }
        _result.setGst(_tmpGst);
        final String _tmpHsnNo;
        if (_cursor.isNull(_cursorIndexOfHsnNo)) {
          _tmpHsnNo = null;
        } else {
          _tmpHsnNo = _cursor.getString(_cursorIndexOfHsnNo);
        }
        _result.setHsnNo(_tmpHsnNo);
        final String _tmpMrp;
        if (_cursor.isNull(_cursorIndexOfMrp)) {
          _tmpMrp = null;
        } else {
          _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
        }
        _result.setMrp(_tmpMrp);
        final Float _tmpPrimaryPP;
        if (_cursor.isNull(_cursorIndexOfPrimaryPP)) {
          _tmpPrimaryPP = null;
        } else {
          _tmpPrimaryPP = _cursor.getFloat(_cursorIndexOfPrimaryPP);
        }
        _result.setPrimaryPP(_tmpPrimaryPP);
        final Float _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
        }
        _result.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final String _tmpMeasureUnit;
        if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
          _tmpMeasureUnit = null;
        } else {
          _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
        }
        _result.setMeasureUnit(_tmpMeasureUnit);
        final String _tmpSellingPrice;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmpSellingPrice = null;
        } else {
          _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
        }
        _result.setSellingPrice(_tmpSellingPrice);
        final float _tmpCount;
        _tmpCount = _cursor.getFloat(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOfferPerProduct;
        if (_cursor.isNull(_cursorIndexOfOfferPerProduct)) {
          _tmpOfferPerProduct = null;
        } else {
          _tmpOfferPerProduct = _cursor.getString(_cursorIndexOfOfferPerProduct);
        }
        _result.setOfferPerProduct(_tmpOfferPerProduct);
        final Integer _tmpAlertOnProductQuantity;
        if (_cursor.isNull(_cursorIndexOfAlertOnProductQuantity)) {
          _tmpAlertOnProductQuantity = null;
        } else {
          _tmpAlertOnProductQuantity = _cursor.getInt(_cursorIndexOfAlertOnProductQuantity);
        }
        _result.setAlertOnProductQuantity(_tmpAlertOnProductQuantity);
        final String _tmpIsOfferOnProduct;
        if (_cursor.isNull(_cursorIndexOfIsOfferOnProduct)) {
          _tmpIsOfferOnProduct = null;
        } else {
          _tmpIsOfferOnProduct = _cursor.getString(_cursorIndexOfIsOfferOnProduct);
        }
        _result.setIsOfferOnProduct(_tmpIsOfferOnProduct);
        final String _tmpFree;
        if (_cursor.isNull(_cursorIndexOfFree)) {
          _tmpFree = null;
        } else {
          _tmpFree = _cursor.getString(_cursorIndexOfFree);
        }
        _result.setFree(_tmpFree);
        final String _tmpFreeProductKey;
        if (_cursor.isNull(_cursorIndexOfFreeProductKey)) {
          _tmpFreeProductKey = null;
        } else {
          _tmpFreeProductKey = _cursor.getString(_cursorIndexOfFreeProductKey);
        }
        _result.setFreeProductKey(_tmpFreeProductKey);
        final String _tmpParentBarcode;
        if (_cursor.isNull(_cursorIndexOfParentBarcode)) {
          _tmpParentBarcode = null;
        } else {
          _tmpParentBarcode = _cursor.getString(_cursorIndexOfParentBarcode);
        }
        _result.setParentBarcode(_tmpParentBarcode);
        final long _tmpParentProduct;
        _tmpParentProduct = _cursor.getLong(_cursorIndexOfParentProduct);
        _result.setParentProduct(_tmpParentProduct);
        final String _tmpChildPosition;
        if (_cursor.isNull(_cursorIndexOfChildPosition)) {
          _tmpChildPosition = null;
        } else {
          _tmpChildPosition = _cursor.getString(_cursorIndexOfChildPosition);
        }
        _result.setChildPosition(_tmpChildPosition);
        final String _tmpRouge;
        if (_cursor.isNull(_cursorIndexOfRouge)) {
          _tmpRouge = null;
        } else {
          _tmpRouge = _cursor.getString(_cursorIndexOfRouge);
        }
        _result.setRouge(_tmpRouge);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live per-GST breakdown: each group's taxable sum and tax at that rate. Rows at gst 5 with
  // taxable 200 and at gst 12 with taxable 45 give (200, 10) and (45, 5.4); 100.0 keeps the tax
  // fractional.
  @Override
  public LiveData<List<SaveGrnSummary>> getgrnSummary() {
    // The aliases taxable, tax and gst must stay in step with the column lookups below, which
    // throw if any is renamed.
    final String _sql = "SELECT SUM(count*purchasePrice-IFNULL(discount,0)) AS taxable,SUM((count*purchasePrice-IFNULL(discount,0))*gst/100.0) AS tax, gst AS gst FROM grn_product Group BY gst";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"grn_product"}, false, new Callable<List<SaveGrnSummary>>() {
      @Override
      public List<SaveGrnSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final List<SaveGrnSummary> _result = new ArrayList<SaveGrnSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveGrnSummary _item;
            _item = new SaveGrnSummary();
            final Float _tmpTaxable;
            if (_cursor.isNull(_cursorIndexOfTaxable)) {
              _tmpTaxable = null;
            } else {
              _tmpTaxable = _cursor.getFloat(_cursorIndexOfTaxable);
            }
            _item.setTaxable(_tmpTaxable);
            final Float _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
            }
            _item.setTax(_tmpTax);
            final int _tmpGst;
            // gst is a primitive int in SaveGrnSummary and is read with no null check.
            _tmpGst = _cursor.getInt(_cursorIndexOfGst);
            _item.setGst(_tmpGst);
            _result.add(_item);
          }
          // One SaveGrnSummary per distinct gst value; an empty table gives an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live count of prn_product rows with a non-null id; 0 when empty.
  @Override
  public LiveData<Integer> getPRNProductCount() {
    final String _sql = "SELECT COUNT(id) from prn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prn_product"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of every prn_product row, refreshed after any write to that table.
  @Override
  public LiveData<List<Distributor>> getPOSPrnProducts() {
    final String _sql = "select * from prn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prn_product"}, false, new Callable<List<Distributor>>() {
      @Override
      public List<Distributor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfGrnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "grnNo");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfHsnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnNo");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfPrimaryPP = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPP");
          // An empty table gives an empty list.
          final List<Distributor> _result = new ArrayList<Distributor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Distributor _item;
            _item = new Distributor();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final String _tmpGrnNo;
            if (_cursor.isNull(_cursorIndexOfGrnNo)) {
              _tmpGrnNo = null;
            } else {
              _tmpGrnNo = _cursor.getString(_cursorIndexOfGrnNo);
            }
            _item.setGrnNo(_tmpGrnNo);
            final String _tmpInvoiceNo;
            if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
              _tmpInvoiceNo = null;
            } else {
              _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
            }
            _item.setInvoiceNo(_tmpInvoiceNo);
            final String _tmpDistributorId;
            if (_cursor.isNull(_cursorIndexOfDistributorId)) {
              _tmpDistributorId = null;
            } else {
              _tmpDistributorId = _cursor.getString(_cursorIndexOfDistributorId);
            }
            _item.setDistributorId(_tmpDistributorId);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _item.setBarcode(_tmpBarcode);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final Float _tmpPurchasePrice;
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmpPurchasePrice = null;
            } else {
              _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
            }
            _item.setPurchasePrice(_tmpPurchasePrice);
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            _item.setDiscount(_tmpDiscount);
            final Integer _tmpGst;
            if (_cursor.isNull(_cursorIndexOfGst)) {
              _tmpGst = null;
            } else {
              _tmpGst = _cursor.getInt(_cursorIndexOfGst);
            }
            _item.setGst(_tmpGst);
            final String _tmpHsnNo;
            if (_cursor.isNull(_cursorIndexOfHsnNo)) {
              _tmpHsnNo = null;
            } else {
              _tmpHsnNo = _cursor.getString(_cursorIndexOfHsnNo);
            }
            _item.setHsnNo(_tmpHsnNo);
            final String _tmpMrp;
            if (_cursor.isNull(_cursorIndexOfMrp)) {
              _tmpMrp = null;
            } else {
              _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
            }
            _item.setMrp(_tmpMrp);
            final String _tmpSellingPrice;
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmpSellingPrice = null;
            } else {
              _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
            }
            _item.setSellingPrice(_tmpSellingPrice);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCess;
            if (_cursor.isNull(_cursorIndexOfCess)) {
              _tmpCess = null;
            } else {
              _tmpCess = _cursor.getString(_cursorIndexOfCess);
            }
            _item.setCess(_tmpCess);
            final String _tmpInvoiceDate;
            if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            }
            _item.setInvoiceDate(_tmpInvoiceDate);
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _item.setTransactionId(_tmpTransactionId);
            final Float _tmpPrimaryPP;
            if (_cursor.isNull(_cursorIndexOfPrimaryPP)) {
              _tmpPrimaryPP = null;
            } else {
              _tmpPrimaryPP = _cursor.getFloat(_cursorIndexOfPrimaryPP);
            }
            _item.setPrimaryPP(_tmpPrimaryPP);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The SQL names barCode while the mapping reads barcode; SQLite matches column names without
  // regard to case, so both refer to the same column. Returns the first matching row or null.
  @Override
  public Distributor getPrnPosSingleProduct(final String barcode) {
    final String _sql = "SELECT * FROM prn_product WHERE barCode =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfGrnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "grnNo");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      // The cursor's column names come from the table through SELECT *, not from the spelling in
      // the WHERE clause, so the lowercase lookup finds the column.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfHsnNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnNo");
      final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfPrimaryPP = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPP");
      final Distributor _result;
      if(_cursor.moveToFirst()) {
        _result = new Distributor();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final String _tmpGrnNo;
        if (_cursor.isNull(_cursorIndexOfGrnNo)) {
          _tmpGrnNo = null;
        } else {
          _tmpGrnNo = _cursor.getString(_cursorIndexOfGrnNo);
        }
        _result.setGrnNo(_tmpGrnNo);
        final String _tmpInvoiceNo;
        if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
          _tmpInvoiceNo = null;
        } else {
          _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
        }
        _result.setInvoiceNo(_tmpInvoiceNo);
        final String _tmpDistributorId;
        if (_cursor.isNull(_cursorIndexOfDistributorId)) {
          _tmpDistributorId = null;
        } else {
          _tmpDistributorId = _cursor.getString(_cursorIndexOfDistributorId);
        }
        _result.setDistributorId(_tmpDistributorId);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final Float _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getFloat(_cursorIndexOfPurchasePrice);
        }
        _result.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Integer _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getInt(_cursorIndexOfGst);
        }
        _result.setGst(_tmpGst);
        final String _tmpHsnNo;
        if (_cursor.isNull(_cursorIndexOfHsnNo)) {
          _tmpHsnNo = null;
        } else {
          _tmpHsnNo = _cursor.getString(_cursorIndexOfHsnNo);
        }
        _result.setHsnNo(_tmpHsnNo);
        final String _tmpMrp;
        if (_cursor.isNull(_cursorIndexOfMrp)) {
          _tmpMrp = null;
        } else {
          _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
        }
        _result.setMrp(_tmpMrp);
        final String _tmpSellingPrice;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmpSellingPrice = null;
        } else {
          _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
        }
        _result.setSellingPrice(_tmpSellingPrice);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCess;
        if (_cursor.isNull(_cursorIndexOfCess)) {
          _tmpCess = null;
        } else {
          _tmpCess = _cursor.getString(_cursorIndexOfCess);
        }
        _result.setCess(_tmpCess);
        final String _tmpInvoiceDate;
        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
          _tmpInvoiceDate = null;
        } else {
          _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
        }
        _result.setInvoiceDate(_tmpInvoiceDate);
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        _result.setTransactionId(_tmpTransactionId);
        final Float _tmpPrimaryPP;
        if (_cursor.isNull(_cursorIndexOfPrimaryPP)) {
          _tmpPrimaryPP = null;
        } else {
          _tmpPrimaryPP = _cursor.getFloat(_cursorIndexOfPrimaryPP);
        }
        _result.setPrimaryPP(_tmpPrimaryPP);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live grand total over prn_product with the same formula as getPOSTotal(): count 3,
  // purchasePrice 20, discount 0, gst 18, cess 0 gives 60 × 118 / 100 = 70.8. An empty table
  // yields null.
  @Override
  public LiveData<Float> getPrnPOSTotal() {
    final String _sql = "SELECT SUM((count*purchasePrice-IFNULL(discount,0))*(100+gst+cess)/100.0) from prn_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prn_product"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports an empty list, so this DAO needs no type converter instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
