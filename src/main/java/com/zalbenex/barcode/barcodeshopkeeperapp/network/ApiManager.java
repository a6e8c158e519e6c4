/*
 * Turns an integer task code into a newly built Service object tied to the caller's
 * ServiceListener. The single static method switches on the code and, for each recognised constant
 * from Constants, constructs one service class, passing both the code and the listener into its
 * constructor. Several codes lead to the same class, so for those the code handed to the
 * constructor is the only thing that differs between them here. The class keeps no state between
 * calls, and every matching case builds a fresh instance.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.network;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.AcceptMultiStoreOrderService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.AddNewRoleService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.AddSuppliersService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.AllSupplierService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.BillingProductInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CategoryKotUpdateService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CheckoutRequestService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CheckoutUpdateService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CreateCategoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CreateStaffService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CreditPendingHistoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CreditorsReportService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CustomerCheckoutPosService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CustomerNameUpdateService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.CustomerSearchService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DamagedProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DeactivateLoyaltyService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DeleteStaffService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DistinctShopKotService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.EmployeeProductSalesDetailsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.FavoriteProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.FetchCategoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.FetchPerDaySubOrderService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.FreeProductInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GSTROneReportService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GSTRThreeBServices;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAccessTabsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAddedFavoriteProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAllAvailablePayMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAllRoleService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAllStaffService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetAllSubscriptionService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetCustomerAuthIdService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetFreeProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetOrderDetailsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetShopAccountService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetShopCodeService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetShopExpenseService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetShopExpensesLogService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GetSuppliersService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnDistributorTransactionService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnExtraPaidAmountService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnExtraPaidTransactionInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnPayDueAmountService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnProductHistoryForSingleDistributorService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnProductPosService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnSettleExtraPaidAmountService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnSettleExtraPaidInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnSingleDistributorTransactionInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnStockByDistributorService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GrnTotalStockPurchasePriceService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GstBillingSellerDetailsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.GstCompositionSchemeService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.HomeDeliveryOrderService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.HomeDeliveryOverviewService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.IngredientFromProductTableService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.IngredientService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.IngredientStockProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.InsertAddedProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.InsertExpenseService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.InsertUpdateIngredientService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.KotMappingDetailService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.KotOrderStatusService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.KotOrderStatusUpdateService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.LoginService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.LoyaltyDetailService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultiStoreOrderDetailForAcceptService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultiStoreOrderDetailService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultiStoreOrderHistoryProductDetailService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultiStoreOrderHistoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultiStoreOrderService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.MultipleSettleService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.OrderHistoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.OrderSettlementService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PasswordChangeLogoutService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PasswordCheckService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PaymentModePosService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PrinterSettingsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PrnProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ProductByNameService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ProductDeliveryReviewService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ProductPosService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ProductReportService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PurchaseReportDetailService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.PurchaseReportService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.RecieveHomeDeliveryOrder;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.RegisterUserAtcounterServices;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ReminderMassageService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.RougeSalesReportServiceCAT;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.RougeSalesReportServiceGST;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.RougeSalesReportServiceHSN;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SaleReportServiceCAT;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SaleReportServiceGST;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SalesReportOrderWiseService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SalesReportServiceHSN;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SaveGrnService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SavePrnService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SearchGrnHistoryByGrnNumberDistributorNameService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SendSmsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SettlementService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SetupNewLoyaltyService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ShopContactOnReceiptService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ShopProductDeleteService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ShopProductInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ShopProductTotalStockTotalSellingPriceService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.ShowRegisteredUserService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SpecificKitchenService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SpecificKotProductService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.StaffLoginService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.SubscriptionService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.TopSellingProductsByCategoryService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.TopSellingProductsService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.TransactionBySupplierService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpadateUserService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateCategoryStatusService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateExpensesService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateGCMidService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdatePaymodeService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateRoleTabService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateShopInfoService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateStaffService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UpdateSubOrderStatusService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UploadDataService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UserOrCustomerNotesService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.UserReportService;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.VerifyOTPService;

/**
 * Declares no fields, so nothing is shared between calls; it exists only to host the static
 * factory method, which callers reach as ApiManager.getService without creating an ApiManager.
 */
public class ApiManager {

	// Maps a task code to the service that handles it; unknown codes yield null.
	public static Service getService(int taskCode, ServiceListener serviceListener) {
		// The switch is on a plain int, so every case label must be a compile-time constant from
		// Constants. If two of those constants share a value, this class fails to compile with a
		// duplicate case label error, which is where a clash between task code numbers shows up.
		// Each case returns at once, so there is no fall-through, and the order of the cases does
		// not change which service is picked.
		switch(taskCode) {

			// Each case uses new, so asking twice for the same code gives two separate service
			// objects, each bound to the listener passed on that call; nothing is cached or
			// reused.
			case Constants.TASK_CODE_customer_authId :
				return new GetCustomerAuthIdService(taskCode, serviceListener);

			// The task code is forwarded unchanged to the constructor, so the service receives the
			// same number the caller used to select it. For example, passing
			// Task_CODE_Billing_Product builds a BillingProductInfoService whose constructor gets
			// that very constant as its first argument.
			case Constants.Task_CODE_Billing_Product :
				return new BillingProductInfoService(taskCode, serviceListener);

			// Checkout request and checkout update go to two different classes, so editing one of
			// these two cases leaves the other path untouched.
			case Constants.TASK_CODE_CHECKOUTACTIVITY :
				return new CheckoutRequestService(taskCode, serviceListener);

			case Constants.TASK_CODE_CHECKOUTUPDATE :
				return new CheckoutUpdateService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPLOADDATA :
				return new UploadDataService(taskCode, serviceListener);

			// Shop login here and staff login further down (TASK_CODE_STAFFLOGIN) resolve to
			// different classes, so a code meant for one cannot be pointed at the other without
			// changing which service runs.
			case Constants.TASK_CODE_LOGIN :
				return new LoginService(taskCode, serviceListener);


			case Constants.TASK_CODE_GETINFO :
				return new GetInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_SEND_BILL_SMS :
				return new SendSmsService(taskCode, serviceListener);

			// All three order history codes (ALL, SELF, FUTTKR) build OrderHistoryService. Because
			// the class is the same, the task code passed to its constructor is the only value
			// from this method that tells these three requests apart.
			case Constants.TASK_CODE_ORDER_HISTORY_ALL :
				return new OrderHistoryService(taskCode, serviceListener);

			case Constants.TASK_CODE_ORDER_HISTORY_SELF :
				return new OrderHistoryService(taskCode, serviceListener);

			case Constants.TASK_CODE_ORDER_HISTORY_FUTTKR :
				return new OrderHistoryService(taskCode, serviceListener);

			// Both update codes share UpdateService; the by-name case differs from the plain one
			// here only in the task code handed over.
			case Constants.TASK_CODE_UPDATEDATA :
				return new UpdateService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATEDATA_BY_NAME :
				return new UpdateService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_GCM_KEY :
				return new UpdateGCMidService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_ORDER_DETAILS :
				return new GetOrderDetailsService(taskCode, serviceListener);

			// Product lookup by name or barcode has its own class, separate from the POS product
			// lookups (ProductPosService) further down.
			case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE :
				return new ProductByNameService(taskCode, serviceListener);

			// Fetching home delivery orders shares HomeDeliveryOrderService with
			// TASK_CODE_REFRESH_HOME_DELIVERY_ORDER further down, so a change to that class
			// affects both the first load and the refresh.
			case Constants.TASK_CODE_FETCH_HOME_DELIVERY_ORDER :
				return new HomeDeliveryOrderService(taskCode, serviceListener);

			// Receiving and declining a home delivery order both construct
			// RecieveHomeDeliveryOrder, so from this dispatcher's side the task code is the only
			// difference between accepting and declining.
			case Constants.TASK_CODE_RECIEVE_HOME_DELIVERY :
				return new RecieveHomeDeliveryOrder(taskCode, serviceListener);

			case Constants.TASK_CODE_DECLINE_HOME_DELIVERY :
				return new RecieveHomeDeliveryOrder(taskCode, serviceListener);

			case Constants.TASK_CODE_FETCH_CATEGORY :
				return new FetchCategoryService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_CATEGORY_STATUS :
				return new UpdateCategoryStatusService(taskCode,serviceListener);

			// Registering a customer at the counter and verifying an OTP are two separate task
			// codes with two separate classes; this method imposes no order between them, so any
			// sequence has to be kept by the callers.
			case Constants.TASK_CODE_REGISTER_USER:
				return new RegisterUserAtcounterServices(taskCode, serviceListener);

			case Constants.TASK_CODE_VERIFY_OTP:
				return new VerifyOTPService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOWREGISTERED_USER:
				return new ShowRegisteredUserService(taskCode, serviceListener);

			case Constants.TASK_CODE_SUBSCRIPTION_PERDAY:
				return new FetchPerDaySubOrderService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_SUBORDER:
				return new UpdateSubOrderStatusService(taskCode, serviceListener);

			// TASK_CODE_GET_SUBSCRIPTIONS builds GetAllSubscriptionService, while the similarly
			// named TASK_CODE_GET_SUBSCRIPTION near the end builds SubscriptionService; the two
			// codes are not interchangeable.
			case Constants.TASK_CODE_GET_SUBSCRIPTIONS:
				return new GetAllSubscriptionService(taskCode, serviceListener);

			case Constants.TASK_CODE_STAFFLOGIN:
				return new StaffLoginService(taskCode, serviceListener);

			// The staff cases (create, list, update, delete) each map to their own class, so no
			// staff service has to tell these operations apart by task code.
			case Constants.TASK_CODE_CREATE_STAFF:
				return new CreateStaffService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_ALL_STAFF:
				return new GetAllStaffService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_STAFF:
				return new UpdateStaffService(taskCode, serviceListener);

			// TASK_CODE_GETALL_PAYMODE and TASK_CODE_UPDATE_PAYMODE use dedicated classes, which
			// are different from the PaymentModePosService chosen by TASK_CODE_PAYMENT_MODE in the
			// POS group below.
			case Constants.TASK_CODE_GETALL_PAYMODE:
				return new GetAllAvailablePayMode(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_PAYMODE:
				return new UpdatePaymodeService(taskCode, serviceListener);

			case Constants.TASK_CODE_DELETE_STAFF:
				return new DeleteStaffService(taskCode, serviceListener);

			// Role handling is split across four codes and four classes: listing roles, listing
			// access tabs, updating a role's tabs and adding a role.
			case Constants.TASK_CODE_GETALL_ROLES:
				return new GetAllRoleService(taskCode, serviceListener);

			case Constants.TASK_CODE_GETACCESS_TABS:
				return new GetAccessTabsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_ROLE_TABS:
				return new UpdateRoleTabService(taskCode, serviceListener);

			case Constants.TASK_CODE_ADD_NEW_ROLE:
				return new AddNewRoleService(taskCode, serviceListener);

			// The manual product search and the scan gun lookup
			// (TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN) both build ProductPosService, so that
			// class is reached from two entry points.
			case Constants.TASK_CODE_GET_PRODUCT_POS:
				return new ProductPosService(taskCode, serviceListener);

			case Constants.TASK_CODE_REGISTER_CHECKOUT_POS:
				return new CustomerCheckoutPosService(taskCode, serviceListener);

			case Constants.TASK_CODE_PAYMENT_MODE:
				return new PaymentModePosService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS:
				return new UpadateUserService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN :
				return new ProductPosService(taskCode  , serviceListener);

			case Constants.TASK_CODE_GET_SUPPLIERS:
				return new GetSuppliersService(taskCode, serviceListener);

			case Constants.TASK_CODE_ADD_SUPPLIERS:
				return new AddSuppliersService(taskCode, serviceListener);

			// The GRN cases follow the same split as the POS ones: searching and scan gun lookup
			// share GrnProductPosService, while saving uses SaveGrnService.
			case Constants.TASK_CODE_SEARCH_GRN_PRODUCT:
				return new GrnProductPosService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN:
				return new GrnProductPosService(taskCode, serviceListener);

			case Constants.TASK_CODE_SAVE_GRN_PRODUCT_POS:
				return new SaveGrnService(taskCode, serviceListener);

			case Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION:
				return new GrnDistributorTransactionService(taskCode, serviceListener);

			case Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION:
				return new GrnSingleDistributorTransactionInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_PAY_GRN_DUEAMOUNT:
				return new GrnPayDueAmountService(taskCode, serviceListener);

			case Constants.TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR:
				return new GrnProductHistoryForSingleDistributorService(taskCode, serviceListener);

			// Reading the shop account and updating it are separate classes; the update class is
			// reused by many TASK_CODE_ACCOUNT_UPDATE_ cases further down.
			case Constants.TASK_CODE_SHOP_ACCOUNT:
				return new GetShopAccountService(taskCode, serviceListener);

			// UpdateShopInfoService is chosen by eight codes in this switch: this one plus
			// CREDIT_MODEL, SKIP_USER_NUMBER, SHOW_CUSTOMER_NUMBER, PRODUCT_ADDED_WHILE_BILLING,
			// DISABLE_SHOP, EDIT_MRP_SP and LOW_QUANTITY. Not every ACCOUNT_UPDATE_ code goes
			// here, though: PRINT_GST and PRINT_FSSAI_NUMBER go to PrinterSettingsService.
			case Constants.TASK_CODE_ACCOUNT_UPDATE:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_ALL_SUPPLIERS:
				return new AllSupplierService(taskCode, serviceListener);

			case Constants.TASK_CODE_TRANSACTION_BYSUPPLIER:
				return new TransactionBySupplierService(taskCode, serviceListener);

			// The extra paid amount flow uses four codes and four classes: the amount itself,
			// settling it, settlement info and transaction info.
			case Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT:
				return new GrnExtraPaidAmountService(taskCode, serviceListener);

			case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT:
				return new GrnSettleExtraPaidAmountService(taskCode, serviceListener);

			// Settling several transactions in one request has its own class and does not reuse
			// the single extra paid settlement service above.
			case Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION:
				return new MultipleSettleService(taskCode, serviceListener);

			case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO:
				return new GrnSettleExtraPaidInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO:
				return new GrnExtraPaidTransactionInfoService(taskCode,serviceListener);

			// ShopProductInfoService is selected by seven codes: plain product info, OFFSET,
			// INACTIVE_PRODUCT, HOMEDELIVERY_OFF_PRODUCT, PRODUCT_ADDED_WHILE_BILLING,
			// ALERT_ON_PRODUCT and SHOP_DAMAGE_PRODUCT. Changes to that class reach all of these
			// lists.
			case Constants.TASK_CODE_SHOP_PRODUCT_INFO:
				return new ShopProductInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_SHOP_PRODUCT_INFO_OFFSET:
				return new ShopProductInfoService(taskCode,serviceListener);

			// Deleting a product is kept out of ShopProductInfoService and handled by its own
			// class.
			case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
				return new ShopProductDeleteService(taskCode,serviceListener);

			case Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE:
				return new GrnTotalStockPurchasePriceService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE:
				return new ShopProductTotalStockTotalSellingPriceService(taskCode,serviceListener);

			case Constants.TASK_CODE_PURCHASE_REPORT:
				return new PurchaseReportService(taskCode,serviceListener);

			// TASK_CODE_SETTLEMENT_REPORT builds SettlementService, while
			// TASK_CODE_ORDER_SETTLEMENT further down builds OrderSettlementService; the two
			// settlement paths do not share a class.
			case Constants.TASK_CODE_SETTLEMENT_REPORT:
				return new SettlementService(taskCode, serviceListener)	;

			// The GST, category and HSN sales reports each have their own class; the ROUGE
			// variants of the same three reports further down use three more, different classes.
			case Constants.TASK_CODE_SALES_BYGST_REPORT:
				return new SaleReportServiceGST(taskCode, serviceListener)	;

			case Constants.TASK_CODE_SALES_BYCAT_REPORT:
				return new SaleReportServiceCAT(taskCode, serviceListener)	;

			case Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME:
				return new SearchGrnHistoryByGrnNumberDistributorNameService(taskCode, serviceListener);

			case Constants.TASK_CODE_ADDED_PRODUCT:
				return new InsertAddedProductService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOP_INACTIVE_PRODUCT:
				return new ShopProductInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_SHOP_HOMEDELIVERY_OFF_PRODUCT:
				return new ShopProductInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_PRODUCT_REPORT:
				return new ProductReportService(taskCode,serviceListener);

			// TASK_CODE_USER_REPORT builds UserReportService, whereas TASK_CODE_SHOP_USER_REPORT
			// further down builds UserOrCustomerNotesService, so the two similarly named report
			// codes lead to different services.
			case Constants.TASK_CODE_USER_REPORT:
				return new UserReportService(taskCode,serviceListener);

			// Customer search by number and by name share CustomerSearchService, with only the
			// task code differing between them here.
			case Constants.TASK_CODE_CUSTOMER_SEARCH:
				return new CustomerSearchService(taskCode,serviceListener);

			case Constants.TASK_CODE_CUSTOMER_SEARCH_NAME:
				return new CustomerSearchService(taskCode,serviceListener);

			case Constants.TASK_CODE_UPDATE_CUSTOMER_NAME:
				return new CustomerNameUpdateService(taskCode,serviceListener);

			case Constants.TASK_CODE_SHOP_PRODUCT_ADDED_WHILE_BILLING:
				return new ShopProductInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_ALERT_ON_PRODUCT:
				return new ShopProductInfoService(taskCode,serviceListener);

			case Constants.TASK_CODE_REFRESH_HOME_DELIVERY_ORDER:
				return new HomeDeliveryOrderService(taskCode,serviceListener);

			// The due sum details of the settle report are served by CreditPendingHistoryService,
			// not by the settlement report class.
			case Constants.TASK_CODE_SETTLE_REPORT_DUE_SUM_DETAILS:
				return new CreditPendingHistoryService(taskCode,serviceListener);

			case Constants.TASK_CODE_ORDER_SETTLEMENT:
				return new OrderSettlementService(taskCode,serviceListener);

			case Constants.TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW:
				return new ProductDeliveryReviewService(taskCode,serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_CREDIT_MODEL:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_SKIP_USER_NUMBER:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_SHOW_CUSTOMER_NUMBER:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_PRODUCT_ADDED_WHILE_BILLING:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP:
				return new UpdateShopInfoService(taskCode, serviceListener);

			// The PRN cases mirror the GRN ones: search and scan gun lookup share
			// PrnProductService, and saving goes to SavePrnService.
			case Constants.TASK_CODE_SEARCH_PRODUCT_FOR_PRN:
				return new PrnProductService(taskCode,serviceListener);

			case Constants.TASK_CODE_GET_PRN_PRODUCT_POS_FROM_SCAN_GUN:
				return new PrnProductService(taskCode,serviceListener);

			case Constants.TASK_CODE_SAVE_PRN_PRODUCT_POS:
				return new SavePrnService(taskCode, serviceListener);

			// Ingredients use four codes and four classes: reading ingredients, inserting or
			// updating them, searching them in the product table and reading their stock in the
			// product table.
			case Constants.TASK_CODE_GET_INGREDIENT:
				return new IngredientService(taskCode, serviceListener);

			case Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT:
				return new InsertUpdateIngredientService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_GST:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_EDIT_MRP_SP:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_PURCHASE_REPORT_DETAILS:
				return new PurchaseReportDetailService(taskCode,serviceListener);

			case Constants.TASK_CODE_SALES_BYHSN_REPORT:
				return new SalesReportServiceHSN(taskCode,serviceListener);

			case Constants.TASK_CODE_CREDITORS_REPORT:
				return new CreditorsReportService(taskCode,serviceListener);

			case Constants.TASK_CODE_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE:
				return new IngredientFromProductTableService(taskCode,serviceListener);

			case Constants.TASK_CODE_STOCK_IN_PRODUCT_TABLE_INGREDIENT:
				return new IngredientStockProductService(taskCode,serviceListener);

			case Constants.TASK_CODE_GRN_STOCK_BY_DISTRIBUTOR:
				return new GrnStockByDistributorService(taskCode,serviceListener);

			// Reading and inserting or updating the shop contact shown on receipts both build
			// ShopContactOnReceiptService.
			case Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT:
				return new ShopContactOnReceiptService(taskCode, serviceListener);

			case Constants.TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT:
				return new ShopContactOnReceiptService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOP_USER_REPORT:
				return new UserOrCustomerNotesService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOP_LOGOUT_WHEN_PASSWORD_CHANGE:
				return new PasswordChangeLogoutService(taskCode, serviceListener);

			// The KOT cases cover category mapping, mapping updates, the distinct KOT list, orders
			// and products for one KOT category and two status updates.
			case Constants.TASK_CODE_SHOP_KOT_CATEGORY_NAME:
				return new KotMappingDetailService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_SHOP_KOT_CATEGORY_NAME:
				return new CategoryKotUpdateService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_SHOP_DISTINCT_KOT:
				return new DistinctShopKotService(taskCode, serviceListener);

			// Getting and refreshing the orders of one KOT category both use
			// SpecificKitchenService.
			case Constants.TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME:
				return new SpecificKitchenService(taskCode, serviceListener);

			case Constants.TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME:
				return new SpecificKitchenService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_PRODUCT_FOR_SPECIFIC_KOT_CATEGORY_NAME:
				return new SpecificKotProductService(taskCode, serviceListener);

			// The per-category status update builds KotOrderStatusUpdateService, while the plain
			// KOT status update in the next case builds KotOrderStatusService; the two are
			// separate classes.
			case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME:
				return new KotOrderStatusUpdateService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT:
				return new KotOrderStatusService(taskCode,serviceListener);

			// These three ROUGE report codes mirror the GST, category and HSN sales reports above
			// but map to a separate class for each.
			case Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT:
				return new RougeSalesReportServiceGST(taskCode, serviceListener);

			case Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT:
				return new RougeSalesReportServiceCAT(taskCode, serviceListener);

			case Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT:
				return new RougeSalesReportServiceHSN(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_SHOP_CODE:
 				return new GetShopCodeService(taskCode,serviceListener);

			case Constants.TASK_CODE_OVERVIEW_HOMEDELIVERY_NUMBER_REVENUE:
				return new HomeDeliveryOverviewService(taskCode,serviceListener);

			// Loyalty spans three codes and three classes: reading details, setting up a new
			// scheme and deactivating one; password checking sits between them with its own class.
			case Constants.TASK_CODE_GET_LOYALTY:
				return new LoyaltyDetailService(taskCode, serviceListener);

			case Constants.TASK_CODE_PASSWORD_CHECK:
				return new PasswordCheckService(taskCode, serviceListener);

			case Constants.TASK_CODE_SETUP_NEW_LOYALTY:
				return new SetupNewLoyaltyService(taskCode, serviceListener);

			case Constants.TASK_CODE_DEACTIVATE_LOYALTY:
				return new DeactivateLoyaltyService(taskCode, serviceListener);

			// TASK_CODE_DAMAGED_PRODUCT uses DamagedProductService, while
			// TASK_CODE_SHOP_DAMAGE_PRODUCT in the next case reuses the shared
			// ShopProductInfoService.
			case Constants.TASK_CODE_DAMAGED_PRODUCT:
				return new DamagedProductService(taskCode, serviceListener);

			case Constants.TASK_CODE_SHOP_DAMAGE_PRODUCT:
				return new ShopProductInfoService(taskCode,serviceListener);

			// Reading the favourites already added and the favourite product operation are split
			// into two classes.
			case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT:
				return new GetAddedFavoriteProductService(taskCode, serviceListener);

			case Constants.TASK_CODE_FAVORITE_PRODUCT:
				return new FavoriteProductService(taskCode, serviceListener);

			case Constants.TASK_CODE_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING:
				return new ReminderMassageService(taskCode, serviceListener);

			// TASK_CODE_GET_FREE_PRODUCT and TASK_CODE_GET_FREE_PRODUCTS_INFO further down go to
			// two different classes, GetFreeProductService and FreeProductInfoService.
			case Constants.TASK_CODE_GET_FREE_PRODUCT:
				return new GetFreeProductService(taskCode, serviceListener);

			// The expense cases map insert, read, update and read log to four separate classes.
			case Constants.TASK_CODE_INSERT_SHOP_EXPENSES:
				return new InsertExpenseService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_SHOP_EXPENSES:
				return new GetShopExpenseService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_SHOP_EXPENSES:
				return new UpdateExpensesService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_SHOP_EXPENSES_LOG:
				return new GetShopExpensesLogService(taskCode, serviceListener);

			// PrinterSettingsService is chosen by seventeen codes in this switch, more than any
			// other class: ACCOUNT_UPDATE_PRINT_GST, this run of address, contact, MRP, SP, GST
			// number, policy, you saved and name wrap flags, the three footer flags, the three
			// footer texts, PRINT_KOT and ACCOUNT_UPDATE_PRINT_FSSAI_NUMBER. Only the task code it
			// receives separates these settings here.
			case Constants.TASK_CODE_UPDATE_ADDRESS_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_CONTACT_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_MRP_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_SP_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_GST_NUMBER_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_POLICY_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_YOU_SAVED_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_PRODUCT_NAME_WRAP_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_FOOTER_ONE_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_FOOTER_TWO_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_FOOTER_THREE_FLAG_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			// The footer text codes differ from the footer flag codes just above, yet all six
			// still reach the same PrinterSettingsService.
			case Constants.TASK_CODE_UPDATE_FOOTER_ONE_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_FOOTER_TWO_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_FOOTER_THREE_IN_PRINTER_SETTINGS:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_UPDATE_PRINT_KOT:
				return new PrinterSettingsService(taskCode, serviceListener);

			// Overall top sellers and top sellers by category are handled by two different
			// classes.
			case Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS :
				return new TopSellingProductsService(taskCode, serviceListener);

			case Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY :
				return new TopSellingProductsByCategoryService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_FREE_PRODUCTS_INFO :
				return new FreeProductInfoService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_SALES_REPORT_ORDER_WISE:
				return new SalesReportOrderWiseService(taskCode, serviceListener);

			// GSTR one, GSTR three B and the composition scheme lookup each have a dedicated
			// class.
			case Constants.TASK_CODE_GET_GSTR_ONE_REPORT:
				return new GSTROneReportService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_GSTR_THREE_B_REPORT:
				return new GSTRThreeBServices(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_GST_COMPOSITION_SCHEME:
				return new GstCompositionSchemeService(taskCode, serviceListener);

			// Although named as an account update, this code goes to PrinterSettingsService rather
			// than UpdateShopInfoService.
			case Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_FSSAI_NUMBER:
				return new PrinterSettingsService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_GST_BILLING_SELLERS_DETAILS:
				return new GstBillingSellerDetailsService(taskCode, serviceListener);

			case Constants.TASK_CODE_GET_EMPLOYEE_PRODUCT_SALE_REPORT:
				return new EmployeeProductSalesDetailsService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCOUNT_UPDATE_LOW_QUANTITY:
				return new UpdateShopInfoService(taskCode, serviceListener);

			// Each multistore code has its own class: order detail, detail for accepting,
			// accepting, the parent shop's orders, its order history and that history's product
			// detail.
			case Constants.TASK_CODE_MULTISTORE_ORDERDETAIL :
				return new MultiStoreOrderDetailService(taskCode, serviceListener);

			case Constants.TASK_CODE_MULTISTORE_ORDERDETAIL_FOR_ACCEPT :
				return new MultiStoreOrderDetailForAcceptService(taskCode, serviceListener);

			case Constants.TASK_CODE_ACCEPT_MULTISTORE_ORDERD :
				return new AcceptMultiStoreOrderService(taskCode, serviceListener);

			case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER :
				return new MultiStoreOrderService(taskCode, serviceListener);

			case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY :
				return new MultiStoreOrderHistoryService(taskCode, serviceListener);
			case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY_PRODUCT_DETAIL:
			    return  new MultiStoreOrderHistoryProductDetailService(taskCode,serviceListener);

			// This single-subscription code builds SubscriptionService, unlike
			// TASK_CODE_GET_SUBSCRIPTIONS above, which builds GetAllSubscriptionService.
			case Constants.TASK_CODE_GET_SUBSCRIPTION:
				return new SubscriptionService(taskCode, serviceListener);

			// Creating a category is separate from fetching categories and from updating their
			// status, which use their own classes above.
			case Constants.TASK_CODE_CREATE_CATEGORY:
				return new CreateCategoryService(taskCode, serviceListener);
		}
		// Reached only when no case matched, including for a constant defined in Constants that
		// has no case here; callers have to check for null before using the result, or the first
		// call on it throws a NullPointerException.
		return null;
	}

}
