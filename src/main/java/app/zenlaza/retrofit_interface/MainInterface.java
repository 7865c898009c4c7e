/*
 * Declares a Retrofit service for calls to a REST backend. Each method pairs one HTTP verb with a
 * relative path, and Retrofit builds the implementation at runtime, so there are no method bodies.
 * Arguments reach the request as query parameters, an Authorization header, or a prebuilt OkHttp
 * RequestBody whose encoding the caller chooses. Each method returns an unsent Call, which runs
 * once through execute or enqueue, and the declared generic type tells the configured converter
 * how to parse the reply. Several paths serve more than one method, which differ only in their
 * query parameters and result type.
 */
package app.zenlaza.retrofit_interface;

import app.zenlaza.models.ASEDashBoardModel;
import app.zenlaza.models.BeatListModel;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.models.BeatRetailerModelOld;
import app.zenlaza.models.CampaignCategoryModel;
import app.zenlaza.models.CreateCampaignRetailerModel;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.CreateOrderRetailerModel;
import app.zenlaza.models.DealerLineListModel;
import app.zenlaza.models.DealerMyInventoryModel;
import app.zenlaza.models.DealerMyOrderlistModel;
import app.zenlaza.models.DealerOrderDetailsModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.DealerShipmentDetailsModel;
import app.zenlaza.models.DealerShipmentModel;
import app.zenlaza.models.EndCustomerSaleHeader;
import app.zenlaza.models.EndCustomerSaleModel;
import app.zenlaza.models.EndCustomerSaleProduct;
import app.zenlaza.models.GetStatusModel;
import app.zenlaza.models.LoginModel;
import app.zenlaza.models.MonthlyReportModel;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.models.RequestListModel;
import app.zenlaza.models.RequestTypeModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.models.RetailerCampignlistModel;
import app.zenlaza.models.RetailerDetailModel;
import app.zenlaza.models.RetailerEndCustomerSale;
import app.zenlaza.models.RetailerModel;
import app.zenlaza.models.RetailerTypeModel;
import app.zenlaza.models.StockReturnModel;
import app.zenlaza.models.UomModel;
import app.zenlaza.models.VisitListModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a proxy. Each method must keep exactly one HTTP
 * annotation and a Call return type, or Retrofit throws when that method is first invoked.
 */
public interface MainInterface {

    /**
     * POSTs the caller's RequestBody to ASERequests with userGuid in the URL. Retrofit leaves out
     * a null query or header value, but a null body makes the call throw.
     */
    @POST("ASERequests")
    Call<List<ResponseModel>> createRequest(@Query("userGuid") String user_guid, @Body RequestBody user,
                                            @Header("Authorization") String authorization);

    /**
     * Has the same argument shape as createRequest but targets AseAspVisit, and getVisitListApi
     * reads that path back with a GET.
     */
    @POST("AseAspVisit")
    Call<List<ResponseModel>> createVisit(@Query("userGuid") String user_guid, @Body RequestBody user,
                                          @Header("Authorization") String authorization);

    /**
     * Only userGuid and the header go out, so the beats returned depend entirely on the user the
     * server resolves from them.
     */
    @GET("AseAspBeats")
    Call<List<BeatListModel>> getBeats(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);

    /**
     * A plain GET on CreateRetailer with only userGuid parses the reply as a list of
     * RetailerModel.
     */
    @GET("CreateRetailer")
    Call<List<RetailerModel>> retailers(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);

    /**
     * Uses the same path as retailers. The extra retailerId query and the RetailerDetailModel
     * result type are the only differences, so the method chosen decides how the reply is parsed.
     */
    @GET("CreateRetailer")
    Call<List<RetailerDetailModel>> getRetailerDetails(@Query("userGuid") String user_guid, @Query("retailerId") String retailerId,
                                                       @Header("Authorization") String authorization);

    /**
     * POST and PUT on CreateRetailer take identical arguments, so the verb alone separates
     * creating from editing.
     */
    @POST("CreateRetailer")
    Call<List<ResponseModel>> createRetailer(@Query("userGuid") String user_guid, @Body RequestBody user,
                                             @Header("Authorization") String authorization);

    /**
     * Built like createRetailer, but sent with PUT.
     */
    @PUT("CreateRetailer")
    Call<List<ResponseModel>> editRetailer(@Query("userGuid") String user_guid, @Body RequestBody user,
                                           @Header("Authorization") String authorization);


    /**
     * Reads back what createRequest posts to the same ASERequests path.
     */
    @GET("ASERequests")
    Call<List<RequestListModel>> getRequestApi(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);

    @GET("AseAspVisit")
    Call<List<VisitListModel>> getVisitListApi(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);


    /**
     * Takes no userGuid; the caller's key goes out as the encryptedkey query parameter, alongside
     * the header.
     */
    @GET("Login")
    Call<List<LoginModel>> getLogin(@Query("encryptedkey") String encryptedkey, @Header("Authorization") String authorization);

    /**
     * This lookup and the two after it take only the Authorization header and return reference
     * lists.
     */
    @GET("RetailerTypes")
    Call<List<RetailerTypeModel>> getRetailerType(@Header("Authorization") String authorization);

    @GET("RequestType")
    Call<List<RequestTypeModel>> getRequestType(@Header("Authorization") String authorization);

    @GET("UOM")
    Call<List<UomModel>> getUOMModel(@Header("Authorization") String authorization);

    /**
     * Takes no Authorization parameter. Its three query values are sent as given, and the reply is
     * parsed into an ArrayList of BeatRetailerModelOld.
     */
    @GET("BeatRetailer")
    Call<ArrayList<BeatRetailerModelOld>> getBeatCount(@Query("beatId") String beatId, @Query("userType") String userType, @Query("userGuid") String userGuid);

    /**
     * Differs from getBeatCount in path, in the header it carries, and in the BeatRetailerModel
     * element type.
     */
    @GET("RetailerWithNoOrder")
    Call<ArrayList<BeatRetailerModel>> getRetailerCount(@Query("beatId") String beatId, @Query("userGuid") String userGuid, @Header("Authorization") String authorization);

    /**
     * Needs only the user guid. The dealer list parses into CreateOrderDealerModel, the same type
     * the dealer dropdown calls use.
     */
    @GET("GetDealerListForRetailer")
    Call<List<CreateOrderDealerModel>> getDealerFromASE(@Query("userGuid") String userGuid, @Header("Authorization") String authorization);

    /**
     * Shares its DealerMyInventoryModel result with getRetailerInventory; only the path separates
     * the two.
     */
    @GET("DealerInventPaintsPrime")
    Call<List<DealerMyInventoryModel>> getInventory(@Query("userGuid") String user, @Header("Authorization") String authorization);

    /**
     * The parameter is named user, but its value fills the userGuid query.
     */
    @GET("RetailerInventPaintsPrime")
    Call<List<DealerMyInventoryModel>> getRetailerInventory(@Query("userGuid") String user, @Header("Authorization") String authorization);

    // stock return
    @GET("StockReturn")
    Call<List<StockReturnModel>> getStockReturnList(@Query("aseguid") String id);

    /**
     * Same path as getStockReturnList, filtered by stockguid instead of aseguid. Neither sends an
     * Authorization header.
     */
    @GET("StockReturn")
    Call<List<StockReturnModel>> getStockReturnHeader(@Query("stockguid") String retailSaleGuid);

    /**
     * Selects return lines by their header guid through the retailsaleheaderguid query, the same
     * query name the sales line calls use.
     */
    @GET("StockReturnlines")
    Call<ArrayList<DealerLineListModel>> getStockReturnLine(@Query("retailsaleheaderguid") String retailSaleHeaderGuid);

    /**
     * Names the line only through the retailSalesLineguid query, since a plain DELETE annotation
     * in Retrofit cannot carry a body.
     */
    @DELETE("StockReturnlines")
    Call<List<ResponseModel>> removeStockReturnLine(@Query("retailSalesLineguid") String retailSalesLineGuid
    );

    /**
     * The whole return header travels in the body; no query or header parameters are added.
     */
    @POST("StockReturn")
    Call<ArrayList<ResponseModel>> createStockReturn(@Body RequestBody newOrder);

    /**
     * Replies parse as CreateOrderDealerModel rather than a stock return type.
     */
    @POST("StockReturnlines")
    Call<ArrayList<CreateOrderDealerModel>> createStockReturnLines(@Body RequestBody products);

    /**
     * A PUT on StockReturn with the comment body; the reply parses into StockReturnModel rows.
     */
    @PUT("StockReturn")
    Call<ArrayList<StockReturnModel>> updateStockReturnComment(@Body RequestBody comment);

    /**
     * Builds the same POST to StockReturnlines as createStockReturnLines, so both requests look
     * identical to the server.
     */
    @POST("StockReturnlines")
    Call<ArrayList<CreateOrderDealerModel>> updateStockReturnLines(@Body RequestBody comment);

    // END Stock Return

    //My Orderlist
    @GET("Dealer")
    Call<List<DealerMyOrderlistModel>> getMyOrder(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);

    /**
     * Shares the Dealer path with getMyOrder; a dealerorderguid query in place of userGuid selects
     * one order's details.
     */
    @GET("Dealer")
    Call<List<DealerOrderDetailsModel>> getOrderDetailsById(@Query("dealerorderguid") String dealerorderguid, @Header("Authorization") String authorization);

    /**
     * The order is sent only in the body; no userGuid query goes with it.
     */
    @POST("Dealer")
    Call<List<ResponseModel>> placeOrder(@Body RequestBody newOrder, @Header("Authorization") String authorization);

    /**
     * The element type is the nested Attachment class of DealerOrderlistModel, and the request
     * carries only itemguid.
     */
    @GET("GetAttachments")
    Call<ArrayList<DealerOrderlistModel.Attachment>> getAttachment(@Query("itemguid") String itemguid);

    //SAles LIst
    @GET("RetailSales")
    Call<List<DealerOrderlistModel>> getSales(@Query("userGuid") String user_guid, @Query("userType") String userType, @Header("Authorization") String authorization);

    // MyCampaigns
    @GET("MobileCampaign")
    Call<List<RetailerCampignlistModel>> getCampaignList(@Query("userGuid") String user_guid, @Query("userType") String userType, @Header("Authorization") String authorization);

    // end my campaigns

    //Order approval status
    @GET("DealerApprovalStatusforRetailer")
    Call<List<GetStatusModel>> getstatus(@Header("Authorization") String authorization);

    //Order approval status for retailer
    @GET("OrderApprovalStatusRetailer")
    Call<List<GetStatusModel>> getRetailerstatus(@Header("Authorization") String authorization);

    //RecievalApprovalStatusRetailer
    @GET("RecievalApprovalStatusRetailer")
    Call<List<GetStatusModel>> getRecievalstatus(@Header("Authorization") String authorization);

    //AGet A particular sale

    @GET("RetailSales")
    Call<List<DealerOrderlistModel>> getSalesdetails(@Query("retailsaleguid") String id, @Header("Authorization") String authorization);

    //LineItem
    @GET("RetailSalesLine")
    Call<List<DealerLineListModel>> getSalesdetailsLine(@Query("retailsaleheaderguid") String retailsaleheaderguid, @Header("Authorization") String authorization);

    /**
     * Looks up dealers by retailer id, with the header.
     */
    @GET("GetDealerbyRetailer")
    Call<List<CreateOrderDealerModel>> getDealerDropDown(@Query("retailerid") String id, @Header("Authorization") String authorization);

    /**
     * The ASE/ASP variant of the dealer dropdown sends only aseaspid and no header.
     */
    @GET("GetDealersbyASEASP")
    Call<List<CreateOrderDealerModel>> getDealerDropDownForASP(@Query("aseaspid") String id);

    /**
     * Goes the other way from getDealerDropDown: it takes a dealer id and returns retailers.
     */
    @GET("GetRetailerbyDealer")
    Call<List<CreateOrderRetailerModel>> getRetailerDropDownForASP(@Query("dealerid") String id, @Header("Authorization") String authorization);

    /**
     * RetailerProducts filters by retailerid, while getRetailerProductList filters by dealerid
     * plus userType; both parse into ProductsModel.
     */
    @GET("RetailerProducts")
    Call<List<ProductsModel>> getRetailerByProductList(@Query("retailerid") String id, @Header("Authorization") String authorization);

    /**
     * Sends userType with the dealer id, unlike getRetailerByProductList.
     */
    @GET("Products")
    Call<List<ProductsModel>> getRetailerProductList(@Query("dealerid") String id, @Query("userType") String userType, @Header("Authorization") String authorization);


    /**
     * Puts userGuid and userType in the URL and the order itself in the body.
     */
    @POST("RetailSales")
    Call<List<ResponseModel>> submitOrder(@Query("userGuid") String id, @Query("userType") String userType, @Body RequestBody newOrder, @Header("Authorization") String authorization);

    /**
     * This PUT and the two after it send a status change only in the body, and each targets the
     * resource matching its path.
     */
    @PUT("RetailSales")
    Call<List<ResponseModel>> changeStatus(@Body RequestBody comment, @Header("Authorization") String authorization);

    /**
     * Replies parse as CreateOrderDealerModel, the same as submitProduct on this path.
     */
    @PUT("RetailSalesLine")
    Call<List<CreateOrderDealerModel>> changeStatusforLine(@Body RequestBody comment, @Header("Authorization") String authorization);

    /**
     * Updates end customer sales, with the same body-only pattern as changeStatus.
     */
    @PUT("EndCustomerSales")
    Call<List<ResponseModel>> changeEndCustomerSaleStatus(@Body RequestBody comment, @Header("Authorization") String authorization);

    /**
     * All four values are Strings with no header. Retrofit omits a null argument, so leaving
     * createdonlstxdays null drops that filter from the URL.
     */
    @GET("DashBoardRetailer/DashboardRetailerdata")
    Call<ArrayList<BeatRetailerModel>> getRetailerBybeats(@Query("beatId") String beatId, @Query("userGuid") String user_guid, @Query("userType") String userType, @Query("createdonlstxdays") String createdonlstxdays);

    /**
     * The body holds the product, and the retailsaleheaderguid query ties it to a sale header, the
     * same query getSalesdetailsLine uses to read lines back.
     */
    @POST("RetailSalesLine")
    Call<List<CreateOrderDealerModel>> submitProduct(@Body RequestBody product, @Query("retailsaleheaderguid") String sale_id, @Header("Authorization") String authorization);

    /**
     * Posts with the retailsaleheaderguid query name, while getEndCustomerSaleProduct reads the
     * same path by endCustomerSalesId.
     */
    @POST("EndCustomerSalesProduct")
    Call<List<CreateOrderDealerModel>> submitProductEndCustomerSale(@Body RequestBody product, @Query("retailsaleheaderguid") String sale_id, @Header("Authorization") String authorization);


    /**
     * Same DELETE pattern as removeStockReturnLine, on the RetailSalesLine path.
     */
    @DELETE("RetailSalesLine")
    Call<List<ResponseModel>> removeRetailSaleLine(@Query("retailSalesLineguid") String retailSalesLineguid
    );

    /**
     * The parameter is named retailerId, but its value fills the userGuid query.
     */
    @GET("DealerInvoice")
    Call<List<DealerShipmentModel>> getShipment(@Query("userGuid") String retailerId, @Header("Authorization") String authorization);

    /**
     * Adding invoiceId on the same DealerInvoice path switches the parsed type to
     * DealerShipmentDetailsModel.
     */
    @GET("DealerInvoice")
    Call<List<DealerShipmentDetailsModel>> getShipmentDetails(@Query("invoiceId") String invoiceId, @Query("userGuid") String retailerId, @Header("Authorization") String authorization);


    /**
     * Campaign categories come from a header-only GET.
     */
    @GET("GetCampaignType")
    Call<List<CampaignCategoryModel>> getCampaignCategory(@Header("Authorization") String authorization);

    /**
     * POST and PUT on MobileCampaign take the same body and header; the verb separates creating
     * from changing status.
     */
    @POST("MobileCampaign")
    Call<List<ResponseModel>> createCampaign(@Body RequestBody campReq, @Header("Authorization") String authorization);


    /**
     * Both dashboard calls parse into ASEDashBoardModel, but this one sends userGuid and the
     * header.
     */
    @GET("AseDashboard")
    Call<ArrayList<ASEDashBoardModel>> getDashBoard(@Query("userGuid") String user_guid, @Header("Authorization") String authorization);

    /**
     * Sends the user guid as aseAspid along with userType, with no header.
     */
    @GET("DashBoard/GetDashBoardData")
    Call<ArrayList<ASEDashBoardModel>> getDashBoardDetails(@Query("aseAspid") String user_guid, @Query("userType") String userType);

    /**
     * Shares the MonthlyReportModel result with myTargetData, and both send the guid as AseId.
     */
    @GET("MonthlyAttendance/MonthlyAttendanceData")
    Call<ArrayList<MonthlyReportModel>> getMonthlyData(@Query("AseId") String user_guid);

    /**
     * Same query and result type as getMonthlyData, on the MyTarget path.
     */
    @GET("MyTarget/MyTargetData")
    Call<ArrayList<MonthlyReportModel>> myTargetData(@Query("AseId") String user_guid);


    /**
     * EndCustomerSales is read three ways: by user and type here, by saleId in
     * getEndcustomerSaleHeader, and by user and type without the header in getRetailerSales.
     */
    @GET("EndCustomerSales")
    Call<List<EndCustomerSaleModel>> getASPEndCustomerSale(@Query("userGuid") String user_guid, @Query("userType") String userType, @Header("Authorization") String authorization);

    /**
     * Selects one sale by saleId, with no header.
     */
    @GET("EndCustomerSales")
    Call<List<EndCustomerSaleHeader>> getEndcustomerSaleHeader(@Query("saleId") String id);

    /**
     * Reads a sale's products by endCustomerSalesId.
     */
    @GET("EndCustomerSalesProduct")
    Call<List<EndCustomerSaleProduct>> getEndCustomerSaleProduct(@Query("endCustomerSalesId") String sale_id, @Header("Authorization") String authorization);

    /**
     * The status list takes only the header.
     */
    @GET("RetailerApprovalStatusForEndCustomer")
    Call<List<GetStatusModel>> getRetailerEndCustomerSale(@Header("Authorization") String authorization);

    /**
     * This overload and the next share the path. Calling without userType drops that parameter
     * from the URL rather than sending it empty.
     */
    @GET("GetRetailerByAseAsp")
    Call<List<CreateCampaignRetailerModel>> getRetailerList(@Query("aseaspid") String id, @Query("userType") String userType);

    /**
     * Sends aseaspid alone.
     */
    @GET("GetRetailerByAseAsp")
    Call<List<CreateCampaignRetailerModel>> getRetailerList(@Query("aseaspid") String id);

    /**
     * Shares the PUT pattern with createCampaign on the same path.
     */
    @PUT("MobileCampaign")
    Call<List<ResponseModel>> changeCampaignStatus(@Body RequestBody campReq, @Header("Authorization") String authorization);

    /**
     * Same path and query as getRetailerList(String), but parses each element as
     * BeatRetailerModel.
     */
    @GET("GetRetailerByAseAsp")
    Call<List<BeatRetailerModel>> getRetailerList1(@Query("aseaspid") String id);


    /**
     * Sends no Authorization header.
     */
    @GET("EndCustomerSales")
    Call<List<RetailerEndCustomerSale>> getRetailerSales(@Query("userGuid") String id, @Query("userType") String userType);

    /**
     * Posts to the same path as endCustomerSalesubmitOrder, without the Authorization header.
     */
    @POST("EndCustomerSales")
    Call<List<ResponseModel>> createEndCustomerSaleFromCampaign(@Query("userGuid") String id, @Query("userType") String userType,@Body RequestBody campReq);

    /**
     * Adds the Authorization header to the same query and body pattern as
     * createEndCustomerSaleFromCampaign.
     */
    @POST("EndCustomerSales")
    Call<List<ResponseModel>> endCustomerSalesubmitOrder(@Query("userGuid") String id, @Query("userType") String userType, @Body RequestBody newOrder, @Header("Authorization") String authorization);




}
