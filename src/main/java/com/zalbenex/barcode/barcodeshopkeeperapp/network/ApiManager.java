package com.zalbenex.barcode.barcodeshopkeeperapp.network;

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
 * Factory that turns a numeric task code into a Service bound to that code and the given listener.
 * Nothing is cached or reused here, so every call builds a new instance.
 */
public class ApiManager {

	// Maps a task code to the service that handles it; unknown codes yield null.
	public static Service getService(int taskCode, ServiceListener serviceListener) {
		// The case labels are not in numeric order (6 to 9 come before 0), which the switch
		// ignores. A new code must not repeat an existing label, or the file stops compiling.
		// Codes 5, 78, 168 to 173 and 175 to 183, any negative code, and any code above 184 match
		// no case and reach the null return below.
		switch(taskCode) {

			// Every branch passes the same taskCode it matched to the constructor, so the built
			// service always carries the code that selected it.
			case 6 :
				return new GetCustomerAuthIdService(taskCode, serviceListener);

			case 7 :
				return new BillingProductInfoService(taskCode, serviceListener);

			case 8 :
				return new CheckoutRequestService(taskCode, serviceListener);

			case 9 :
				return new CheckoutUpdateService(taskCode, serviceListener);

			case 0 :
				return new UploadDataService(taskCode, serviceListener);

			case 1 :
				return new LoginService(taskCode, serviceListener);


			case 2 :
				return new GetInfoService(taskCode, serviceListener);

			case 13 :
				return new SendSmsService(taskCode, serviceListener);

			// Codes 10, 11 and 12 all build OrderHistoryService with the same listener. The
			// forwarded code is the only argument that differs among the three instances, so any
			// difference in behaviour between them can only come from that code.
			case 10 :
				return new OrderHistoryService(taskCode, serviceListener);

			case 11 :
				return new OrderHistoryService(taskCode, serviceListener);

			case 12 :
				return new OrderHistoryService(taskCode, serviceListener);

			// UpdateService also serves code 15 below. Removing either label turns that code into
			// a null result rather than falling back to the other.
			case 3 :
				return new UpdateService(taskCode, serviceListener);

			case 15 :
				return new UpdateService(taskCode, serviceListener);

			case 16 :
				return new UpdateGCMidService(taskCode, serviceListener);

			case 4 :
				return new GetOrderDetailsService(taskCode, serviceListener);

			case 14 :
				return new ProductByNameService(taskCode, serviceListener);

			// HomeDeliveryOrderService is also built for code 83 further down.
			case 17 :
				return new HomeDeliveryOrderService(taskCode, serviceListener);

			// Codes 18 and 19 share RecieveHomeDeliveryOrder and differ only in the code passed
			// in.
			case 18 :
				return new RecieveHomeDeliveryOrder(taskCode, serviceListener);

			case 19 :
				return new RecieveHomeDeliveryOrder(taskCode, serviceListener);

			case 20 :
				return new FetchCategoryService(taskCode, serviceListener);

			case 21 :
				return new UpdateCategoryStatusService(taskCode,serviceListener);

			case 22:
				return new RegisterUserAtcounterServices(taskCode, serviceListener);

			case 23:
				return new VerifyOTPService(taskCode, serviceListener);

			case 24:
				return new ShowRegisteredUserService(taskCode, serviceListener);

			case 25:
				return new FetchPerDaySubOrderService(taskCode, serviceListener);

			case 26:
				return new UpdateSubOrderStatusService(taskCode, serviceListener);

			case 27:
				return new GetAllSubscriptionService(taskCode, serviceListener);

			case 28:
				return new StaffLoginService(taskCode, serviceListener);

			case 29:
				return new CreateStaffService(taskCode, serviceListener);

			case 30:
				return new GetAllStaffService(taskCode, serviceListener);

			case 31:
				return new UpdateStaffService(taskCode, serviceListener);

			case 32:
				return new GetAllAvailablePayMode(taskCode, serviceListener);

			case 33:
				return new UpdatePaymodeService(taskCode, serviceListener);

			case 34:
				return new DeleteStaffService(taskCode, serviceListener);

			case 35:
				return new GetAllRoleService(taskCode, serviceListener);

			case 36:
				return new GetAccessTabsService(taskCode, serviceListener);

			case 37:
				return new UpdateRoleTabService(taskCode, serviceListener);

			case 38:
				return new AddNewRoleService(taskCode, serviceListener);

			case 39:
				return new ProductPosService(taskCode, serviceListener);

			case 40:
				return new CustomerCheckoutPosService(taskCode, serviceListener);

			case 41:
				return new PaymentModePosService(taskCode, serviceListener);

			case 42:
				return new UpadateUserService(taskCode, serviceListener);

			// Code 43 builds the same ProductPosService as code 39, told apart only by taskCode.
			case 43 :
				return new ProductPosService(taskCode  , serviceListener);

			case 44:
				return new GetSuppliersService(taskCode, serviceListener);

			case 45:
				return new AddSuppliersService(taskCode, serviceListener);

			// Codes 46 and 47 share GrnProductPosService.
			case 46:
				return new GrnProductPosService(taskCode, serviceListener);

			case 47:
				return new GrnProductPosService(taskCode, serviceListener);

			case 48:
				return new SaveGrnService(taskCode, serviceListener);

			case 49:
				return new GrnDistributorTransactionService(taskCode, serviceListener);

			case 50:
				return new GrnSingleDistributorTransactionInfoService(taskCode, serviceListener);

			case 51:
				return new GrnPayDueAmountService(taskCode, serviceListener);

			case 52:
				return new GrnProductHistoryForSingleDistributorService(taskCode, serviceListener);

			case 53:
				return new GetShopAccountService(taskCode, serviceListener);

			// UpdateShopInfoService is built for 54, 87 to 91, 98 and 161. A change to that class
			// affects all nine codes.
			case 54:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 55:
				return new AllSupplierService(taskCode, serviceListener);

			case 56:
				return new TransactionBySupplierService(taskCode, serviceListener);

			case 57:
				return new GrnExtraPaidAmountService(taskCode, serviceListener);

			case 58:
				return new GrnSettleExtraPaidAmountService(taskCode, serviceListener);

			case 59:
				return new MultipleSettleService(taskCode, serviceListener);

			case 60:
				return new GrnSettleExtraPaidInfoService(taskCode,serviceListener);

			case 61:
				return new GrnExtraPaidTransactionInfoService(taskCode,serviceListener);

			// ShopProductInfoService is built for seven codes: 62, 63, 73, 74, 81, 82 and 127.
			// Each instance gets only its own code to work from.
			case 62:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 63:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 64:
				return new ShopProductDeleteService(taskCode,serviceListener);

			case 65:
				return new GrnTotalStockPurchasePriceService(taskCode, serviceListener);

			case 66:
				return new ShopProductTotalStockTotalSellingPriceService(taskCode,serviceListener);

			case 67:
				return new PurchaseReportService(taskCode,serviceListener);

			case 68:
				return new SettlementService(taskCode, serviceListener)	;

			case 69:
				return new SaleReportServiceGST(taskCode, serviceListener)	;

			case 70:
				return new SaleReportServiceCAT(taskCode, serviceListener)	;

			case 71:
				return new SearchGrnHistoryByGrnNumberDistributorNameService(taskCode, serviceListener);

			case 72:
				return new InsertAddedProductService(taskCode, serviceListener);

			case 73:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 74:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 75:
				return new ProductReportService(taskCode,serviceListener);

			case 76:
				return new UserReportService(taskCode,serviceListener);

			// Codes 77 and 79 share CustomerSearchService. Code 78 between them has no case and so
			// returns null.
			case 77:
				return new CustomerSearchService(taskCode,serviceListener);

			case 79:
				return new CustomerSearchService(taskCode,serviceListener);

			case 80:
				return new CustomerNameUpdateService(taskCode,serviceListener);

			case 81:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 82:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 83:
				return new HomeDeliveryOrderService(taskCode,serviceListener);

			case 84:
				return new CreditPendingHistoryService(taskCode,serviceListener);

			case 85:
				return new OrderSettlementService(taskCode,serviceListener);

			case 86:
				return new ProductDeliveryReviewService(taskCode,serviceListener);

			case 87:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 88:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 89:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 90:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 91:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 92:
				return new PrnProductService(taskCode,serviceListener);

			case 93:
				return new PrnProductService(taskCode,serviceListener);

			case 94:
				return new SavePrnService(taskCode, serviceListener);

			case 95:
				return new IngredientService(taskCode, serviceListener);

			case 96:
				return new InsertUpdateIngredientService(taskCode, serviceListener);

			// PrinterSettingsService handles 97, 136 to 150 and 158, seventeen codes in all. It is
			// the most widely shared class in this switch.
			case 97:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 98:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 99:
				return new PurchaseReportDetailService(taskCode,serviceListener);

			case 100:
				return new SalesReportServiceHSN(taskCode,serviceListener);

			case 101:
				return new CreditorsReportService(taskCode,serviceListener);

			case 102:
				return new IngredientFromProductTableService(taskCode,serviceListener);

			case 103:
				return new IngredientStockProductService(taskCode,serviceListener);

			case 104:
				return new GrnStockByDistributorService(taskCode,serviceListener);

			case 105:
				return new ShopContactOnReceiptService(taskCode, serviceListener);

			// Codes 105 and 106 share ShopContactOnReceiptService.
			case 106:
				return new ShopContactOnReceiptService(taskCode, serviceListener);

			case 107:
				return new UserOrCustomerNotesService(taskCode, serviceListener);

			case 108:
				return new PasswordChangeLogoutService(taskCode, serviceListener);

			case 109:
				return new KotMappingDetailService(taskCode, serviceListener);

			case 110:
				return new CategoryKotUpdateService(taskCode, serviceListener);

			case 111:
				return new DistinctShopKotService(taskCode, serviceListener);

			// Codes 112 and 113 share SpecificKitchenService.
			case 112:
				return new SpecificKitchenService(taskCode, serviceListener);

			case 113:
				return new SpecificKitchenService(taskCode, serviceListener);

			case 114:
				return new SpecificKotProductService(taskCode, serviceListener);

			case 115:
				return new KotOrderStatusUpdateService(taskCode, serviceListener);

			case 116:
				return new KotOrderStatusService(taskCode,serviceListener);

			case 117:
				return new RougeSalesReportServiceGST(taskCode, serviceListener);

			case 118:
				return new RougeSalesReportServiceCAT(taskCode, serviceListener);

			case 119:
				return new RougeSalesReportServiceHSN(taskCode, serviceListener);

			case 120:
 				return new GetShopCodeService(taskCode,serviceListener);

			case 121:
				return new HomeDeliveryOverviewService(taskCode,serviceListener);

			case 122:
				return new LoyaltyDetailService(taskCode, serviceListener);

			case 123:
				return new PasswordCheckService(taskCode, serviceListener);

			case 124:
				return new SetupNewLoyaltyService(taskCode, serviceListener);

			case 125:
				return new DeactivateLoyaltyService(taskCode, serviceListener);

			case 126:
				return new DamagedProductService(taskCode, serviceListener);

			case 127:
				return new ShopProductInfoService(taskCode,serviceListener);

			case 128:
				return new GetAddedFavoriteProductService(taskCode, serviceListener);

			case 129:
				return new FavoriteProductService(taskCode, serviceListener);

			case 130:
				return new ReminderMassageService(taskCode, serviceListener);

			case 131:
				return new GetFreeProductService(taskCode, serviceListener);

			case 132:
				return new InsertExpenseService(taskCode, serviceListener);

			case 133:
				return new GetShopExpenseService(taskCode, serviceListener);

			case 134:
				return new UpdateExpensesService(taskCode, serviceListener);

			case 135:
				return new GetShopExpensesLogService(taskCode, serviceListener);

			case 136:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 137:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 138:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 139:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 140:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 141:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 142:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 143:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 144:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 145:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 146:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 147:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 148:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 149:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 150:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 151 :
				return new TopSellingProductsService(taskCode, serviceListener);

			case 152 :
				return new TopSellingProductsByCategoryService(taskCode, serviceListener);

			case 153 :
				return new FreeProductInfoService(taskCode, serviceListener);

			case 154:
				return new SalesReportOrderWiseService(taskCode, serviceListener);

			case 155:
				return new GSTROneReportService(taskCode, serviceListener);

			case 156:
				return new GSTRThreeBServices(taskCode, serviceListener);

			case 157:
				return new GstCompositionSchemeService(taskCode, serviceListener);

			case 158:
				return new PrinterSettingsService(taskCode, serviceListener);

			case 159:
				return new GstBillingSellerDetailsService(taskCode, serviceListener);

			case 160:
				return new EmployeeProductSalesDetailsService(taskCode, serviceListener);

			case 161:
				return new UpdateShopInfoService(taskCode, serviceListener);

			case 162 :
				return new MultiStoreOrderDetailService(taskCode, serviceListener);

			case 163 :
				return new MultiStoreOrderDetailForAcceptService(taskCode, serviceListener);

			case 164 :
				return new AcceptMultiStoreOrderService(taskCode, serviceListener);

			case 165 :
				return new MultiStoreOrderService(taskCode, serviceListener);

			case 166 :
				return new MultiStoreOrderHistoryService(taskCode, serviceListener);
			// Case 167 follows 166 with no blank line. Because 166 returns, there is no
			// fall-through into it.
			case 167:
			    return  new MultiStoreOrderHistoryProductDetailService(taskCode,serviceListener);

			// The codes jump from 167 to 174 and then to 184. Every value in between matches
			// nothing and yields null.
			case 174:
				return new SubscriptionService(taskCode, serviceListener);

			case 184:
				return new CreateCategoryService(taskCode, serviceListener);
		}
		// This line is reached only when no case matched, since every case returns. No exception
		// is thrown for an unknown code, so callers must check the result for null before using
		// it.
		return null;
	}

}
