/*
 * Builds, checks and empties the shop app's local SQLite store through Room, for four tables:
 * billing, pos_products, grn_product and prn_product. On first open, the delegate inside
 * createOpenHelper creates the tables and writes the identity hash. On later opens RoomOpenHelper
 * compares that hash and runs any migrations, then onValidateSchema rebuilds each table's expected
 * shape and compares it with what the file actually holds. The invalidation tracker watches the
 * same four table names so observers hear about writes, and clearAllTables empties them. The
 * billing DAO is built lazily, once per database instance, and receives this object as its
 * database.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose table list, column shapes and DAO wiring must stay in step: a
 * column changed in createAllTables has to be changed identically in onValidateSchema, or opening
 * an existing file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopkeeperRoomDatabase_Impl extends ShopkeeperRoomDatabase {
  // Built lazily in billingDao. It is volatile so that a reference written under the lock is seen
  // by threads that read the field without locking.
  private volatile BillingDao _billingDao;

  // The delegate below supplies the create, drop, open and validation steps. RoomOpenHelper
  // decides which of them run from the stored version and hash, and the configured factory
  // produces the real helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 57 is the schema version handed to RoomOpenHelper. A file at a lower version goes through
    // the registered migrations, or a drop and recreate if the configuration allows it, and
    // validation runs afterwards against the shapes listed in onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(57) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // billing's only primary key is productCatelogId, so two rows with the same catalogue id
        // conflict, while id is a plain nullable integer. price, original_price and count are TEXT
        // here, whereas pos_products stores price as REAL and count as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing` (`id` INTEGER, `productId` TEXT NOT NULL, `product_title` TEXT NOT NULL, `image` TEXT DEFAULT 'http://cdn.shopassets.example/images/common-images/image-not-found.png', `price` TEXT NOT NULL, `original_price` TEXT NOT NULL, `count` TEXT NOT NULL, `discount` REAL NOT NULL, `barcode` TEXT NOT NULL, `cartId` TEXT, `weight` REAL NOT NULL, `description` TEXT, `openStock` TEXT NOT NULL, `isMeasurable` TEXT NOT NULL, `measureUnit` TEXT, `shopId` TEXT NOT NULL, `roundPrice` TEXT, `needQuantity` TEXT, `categoryId` TEXT NOT NULL, `productCatelogId` TEXT NOT NULL, `rouge` TEXT, PRIMARY KEY(`productCatelogId`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns an increasing id when a row
        // is inserted with a null id. The DEFAULT clauses ('N' for openStock and free, '0' for hsn
        // and image) must match the default strings in onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productCatelogId` TEXT NOT NULL, `shopId` TEXT NOT NULL, `productId` TEXT, `categoryId` TEXT NOT NULL, `productName` TEXT NOT NULL, `barcode` TEXT NOT NULL, `count` INTEGER NOT NULL, `cartId` INTEGER NOT NULL, `price` REAL NOT NULL, `sellingPrice` REAL NOT NULL, `purchasePrice` REAL, `discount` TEXT, `stock` REAL, `description` TEXT, `openStock` TEXT DEFAULT 'N', `weight` TEXT, `isMeasurable` TEXT, `measureUnit` TEXT, `gstPercent` TEXT, `alertOnProductQuantity` INTEGER, `isAdded` TEXT, `empId` INTEGER NOT NULL, `rouge` TEXT, `isOffer` TEXT, `offerProduct` TEXT, `free` TEXT DEFAULT 'N', `parentCatelogId` TEXT, `hsn` TEXT DEFAULT '0', `image` TEXT DEFAULT '0', `needQuantity` REAL)");
        // count is REAL in this table, so fractional values are stored as they are, unlike the
        // INTEGER count of prn_product. childPosition defaults to the text '-1' rather than a
        // number, and both facts are repeated in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grn_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` REAL NOT NULL, `discount` TEXT DEFAULT '0', `exp_time` TEXT DEFAULT '2099-12-31', `distributorId` TEXT NOT NULL, `barcode` TEXT NOT NULL, `productName` TEXT NOT NULL, `purchasePrice` REAL DEFAULT 0, `primaryPP` REAL NOT NULL, `gst` INTEGER NOT NULL, `hsnNo` TEXT NOT NULL, `mrp` TEXT NOT NULL, `sellingPrice` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `cess` TEXT NOT NULL, `alertOnProductQuantity` INTEGER, `rouge` TEXT, `productType` TEXT, `isOfferOnProduct` TEXT DEFAULT 'N', `free` TEXT DEFAULT 'N', `freeProductKey` TEXT, `parentPosition` INTEGER NOT NULL, `childPosition` TEXT DEFAULT '-1', `parentBarcode` TEXT, `offerPerProduct` TEXT DEFAULT '1', `measureUnit` TEXT, `weight` TEXT)");
        // prn_product allows null in grnNo, invoiceNo, distributorId and shopId, but barcode,
        // productName, gst, hsnNo, mrp, sellingPrice, categoryId, cess and primaryPP are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prn_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER NOT NULL, `grnNo` TEXT, `invoiceNo` TEXT, `distributorId` TEXT, `shopId` TEXT, `barcode` TEXT NOT NULL, `productName` TEXT NOT NULL, `purchasePrice` REAL, `discount` TEXT DEFAULT '0', `gst` INTEGER NOT NULL, `hsnNo` TEXT NOT NULL, `mrp` TEXT NOT NULL, `sellingPrice` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `cess` TEXT NOT NULL, `invoiceDate` TEXT, `transactionId` TEXT, `primaryPP` REAL NOT NULL)");
        // Room's bookkeeping table holds the identity hash in a single row. INSERT OR REPLACE on
        // the next line keeps it at one row even if a row with that id is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b5e817a2cc667336ed9c28ac33502d2')");
      }

      // Used when Room drops the schema instead of migrating it. It removes the four app tables,
      // leaving room_master_table in place, and then tells each registered callback about the
      // destructive step.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `billing`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_products`");
        _db.execSQL("DROP TABLE IF EXISTS `grn_product`");
        _db.execSQL("DROP TABLE IF EXISTS `prn_product`");
        // mCallbacks may be null, so the loop is guarded. The index loop calls the callbacks in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to the registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or after migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and before the callbacks run, so
        // anything they do through this database object already has a connection.
        mDatabase = _db;
        // Prepares the invalidation tracker's bookkeeping on this connection; without it, writes
        // to the four tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before the migration steps run, this clears any FTS sync triggers found in the file. None
      // of the four tables declared here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the four tables in a fixed order and returns at the first mismatch with both the
      // expected and the found description; success is reported only when all four compare equal.
      // Each TableInfo.Column carries a name, a type affinity, a not-null flag, a primary-key
      // position (0 for none), the default text and its origin.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 21 equals the number of billing columns put below. The map is keyed by
        // column name, so the order of the puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsBilling = new HashMap<String, TableInfo.Column>(21);
        _columnsBilling.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("product_title", new TableInfo.Column("product_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("image", new TableInfo.Column("image", "TEXT", false, 0, "'http://cdn.shopassets.example/images/common-images/image-not-found.png'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("original_price", new TableInfo.Column("original_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("openStock", new TableInfo.Column("openStock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("isMeasurable", new TableInfo.Column("isMeasurable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("roundPrice", new TableInfo.Column("roundPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("needQuantity", new TableInfo.Column("needQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks productCatelogId as the single key column, matching PRIMARY
        // KEY(`productCatelogId`) in the create statement; id above has position 0 and is
        // nullable.
        _columnsBilling.put("productCatelogId", new TableInfo.Column("productCatelogId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBilling.put("rouge", new TableInfo.Column("rouge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBilling = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBilling = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBilling = new TableInfo("billing", _columnsBilling, _foreignKeysBilling, _indicesBilling);
        // Reads the live shape of the table (columns, foreign keys and indices) from the database
        // file, to compare it with the expected one.
        final TableInfo _existingBilling = TableInfo.read(_db, "billing");
        // Any difference fails the open with the message below. Examples are an existing file
        // whose billing count column has INTEGER affinity instead of TEXT, or a file missing the
        // rouge column.
        if (!_infoBilling.equals(_existingBilling)) {
          return new RoomOpenHelper.ValidationResult(false, "billing(com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem).\n"
                  + " Expected:\n" + _infoBilling + "\n"
                  + " Found:\n" + _existingBilling);
        }
        // 31 columns, one per put below; a column added to pos_products needs a new put here and a
        // matching entry in the create statement.
        final HashMap<String, TableInfo.Column> _columnsPosProducts = new HashMap<String, TableInfo.Column>(31);
        // id is expected as nullable with key position 1 because the create statement declares it
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        _columnsPosProducts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("productCatelogId", new TableInfo.Column("productCatelogId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("sellingPrice", new TableInfo.Column("sellingPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("stock", new TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default strings keep their SQL quotes, so "'N'" here corresponds to DEFAULT 'N' in
        // createAllTables. A change on either side alone makes the comparison fail.
        _columnsPosProducts.put("openStock", new TableInfo.Column("openStock", "TEXT", false, 0, "'N'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("isMeasurable", new TableInfo.Column("isMeasurable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("gstPercent", new TableInfo.Column("gstPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("alertOnProductQuantity", new TableInfo.Column("alertOnProductQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("isAdded", new TableInfo.Column("isAdded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("empId", new TableInfo.Column("empId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("rouge", new TableInfo.Column("rouge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("isOffer", new TableInfo.Column("isOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("offerProduct", new TableInfo.Column("offerProduct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("free", new TableInfo.Column("free", "TEXT", false, 0, "'N'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("parentCatelogId", new TableInfo.Column("parentCatelogId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("hsn", new TableInfo.Column("hsn", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPosProducts.put("needQuantity", new TableInfo.Column("needQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosProducts = new TableInfo("pos_products", _columnsPosProducts, _foreignKeysPosProducts, _indicesPosProducts);
        final TableInfo _existingPosProducts = TableInfo.read(_db, "pos_products");
        if (!_infoPosProducts.equals(_existingPosProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_products(com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts).\n"
                  + " Expected:\n" + _infoPosProducts + "\n"
                  + " Found:\n" + _existingPosProducts);
        }
        // 27 grn_product columns. Their key position, defaults and types mirror the grn_product
        // create statement.
        final HashMap<String, TableInfo.Column> _columnsGrnProduct = new HashMap<String, TableInfo.Column>(27);
        _columnsGrnProduct.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("count", new TableInfo.Column("count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("exp_time", new TableInfo.Column("exp_time", "TEXT", false, 0, "'2099-12-31'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("distributorId", new TableInfo.Column("distributorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A numeric default is written without quotes, unlike the text defaults around it, to
        // match DEFAULT 0 in the create statement.
        _columnsGrnProduct.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("primaryPP", new TableInfo.Column("primaryPP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("gst", new TableInfo.Column("gst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("hsnNo", new TableInfo.Column("hsnNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("mrp", new TableInfo.Column("mrp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("sellingPrice", new TableInfo.Column("sellingPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("cess", new TableInfo.Column("cess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("alertOnProductQuantity", new TableInfo.Column("alertOnProductQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("rouge", new TableInfo.Column("rouge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("isOfferOnProduct", new TableInfo.Column("isOfferOnProduct", "TEXT", false, 0, "'N'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("free", new TableInfo.Column("free", "TEXT", false, 0, "'N'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("freeProductKey", new TableInfo.Column("freeProductKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("parentPosition", new TableInfo.Column("parentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("childPosition", new TableInfo.Column("childPosition", "TEXT", false, 0, "'-1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("parentBarcode", new TableInfo.Column("parentBarcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("offerPerProduct", new TableInfo.Column("offerPerProduct", "TEXT", false, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrnProduct.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrnProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrnProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrnProduct = new TableInfo("grn_product", _columnsGrnProduct, _foreignKeysGrnProduct, _indicesGrnProduct);
        final TableInfo _existingGrnProduct = TableInfo.read(_db, "grn_product");
        if (!_infoGrnProduct.equals(_existingGrnProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "grn_product(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record).\n"
                  + " Expected:\n" + _infoGrnProduct + "\n"
                  + " Found:\n" + _existingGrnProduct);
        }
        // 19 prn_product columns. Only id is a key, and discount is the only column with a
        // default.
        final HashMap<String, TableInfo.Column> _columnsPrnProduct = new HashMap<String, TableInfo.Column>(19);
        _columnsPrnProduct.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("grnNo", new TableInfo.Column("grnNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("invoiceNo", new TableInfo.Column("invoiceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("distributorId", new TableInfo.Column("distributorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("shopId", new TableInfo.Column("shopId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("gst", new TableInfo.Column("gst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("hsnNo", new TableInfo.Column("hsnNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("mrp", new TableInfo.Column("mrp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("sellingPrice", new TableInfo.Column("sellingPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("cess", new TableInfo.Column("cess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("invoiceDate", new TableInfo.Column("invoiceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrnProduct.put("primaryPP", new TableInfo.Column("primaryPP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrnProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrnProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrnProduct = new TableInfo("prn_product", _columnsPrnProduct, _foreignKeysPrnProduct, _indicesPrnProduct);
        final TableInfo _existingPrnProduct = TableInfo.read(_db, "prn_product");
        if (!_infoPrnProduct.equals(_existingPrnProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "prn_product(com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor).\n"
                  + " Expected:\n" + _infoPrnProduct + "\n"
                  + " Found:\n" + _existingPrnProduct);
        }
        // Reached only when all four tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b5e817a2cc667336ed9c28ac33502d2", "36adb3599e764837a8b26481ea495763");
    // configuration.name selects the database file, and a null name gives an in-memory database.
    // The callback is the RoomOpenHelper built above, so every create, upgrade and open passes
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory taken from the configuration decides which SupportSQLiteOpenHelper
    // implementation is returned.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // This schema has no FTS shadow tables or views, so both maps are empty and only the four base
  // tables are tracked.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables; a table left out here would never
    // notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "billing","pos_products","grn_product","prn_product");
  }

  // Deletes every row of the four tables in one transaction, then folds the log into the file and
  // compacts it.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than on _db directly, so
      // Room's own transaction handling, including invalidation tracking, applies.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `billing`");
      _db.execSQL("DELETE FROM `pos_products`");
      _db.execSQL("DELETE FROM `grn_product`");
      _db.execSQL("DELETE FROM `prn_product`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws. In that case setTransactionSuccessful was never reached, so
      // all four deletes roll back together.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when clearAllTables is called from within an
      // outer transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class listed here to the type converter classes it needs, which Room uses to
  // check that matching converters were supplied; only BillingDao is listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are declared. Any schema change must come from migrations added to the
  // configuration or from a destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unsynchronised read serves the common case, and the second check
  // inside the lock stops two racing threads from each building a BillingDao_Impl. As a result,
  // every caller shares one instance per database.
  @Override
  public BillingDao billingDao() {
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDao_Impl(this);
        }
        return _billingDao;
      }
    }
  }
}
