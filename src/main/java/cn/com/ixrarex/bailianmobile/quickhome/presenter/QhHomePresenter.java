/*
 * Builds and sends the quick-home screen's network requests: store categories, site resources,
 * recommended goods, category goods searches, cart queries and adds, coupons, pre-order addresses,
 * store lookups, store details, goods pop info, limit prices and a return-page type. Each public
 * method fills one request object through a setter chain, attaches the caller's ApiCallback, calls
 * query() to get an ApiCall and passes it to putApiCall from QhBasePresenter. Results reach the
 * caller only through the callback, and the presenter keeps no state of its own. In the
 * store-based requests, the bean's getStoreCode feeds the shop id fields and getShopCode feeds the
 * merchant fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart.QhAddShoppingCartRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart.QhQueryShoppingCartRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon.QhQueryCouponTemplateByScheduleRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsPopinfosRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsSearchApiRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhQueryGoodsRealPriceRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhQueryMultiShopsGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhQueryShopGoodsByPageRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhQueryPreOrderAddrRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.resource.QhQueryStoreResourcesRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreCategoryRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhStoreDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPreOrderAddrBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice.ScGetReturnPageRequest;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;

import java.util.List;

public class QhHomePresenter extends QhBasePresenter {

    public QhHomePresenter(QhBaseView mvpView) {
        super(mvpView);
    }

    /**
     * Asks for page 0 with a page size of 999, ordered by sortOrder ascending on channel "1", so a
     * shop with 999 or fewer categories arrives in one response.
     */
    public void requestStoreCategory(String shopCode,
                                     ApiCallback<QhCategoryInfoBean> apiCallback){
        ApiCall apiCall = new QhQueryStoreCategoryRequest()
                .setShopCode(shopCode)
                .setChannelSid("1")
                .setOrder("sortOrder asc")
                .setPageNo(0)
                .setPageSize(999)
                .setApiCallback( apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Fetches resource entries for one store on channel "1" with status 4. The promotionResource
     * string is passed through unchanged as the resource ids.
     */
    public void requestSiteResourceList(String storeCode,String promotionResource,
                                         ApiCallback<List<QhResourceListBean>> apiCallback){
        ApiCall apiCall = new QhQueryStoreResourcesRequest()
                .setChannelId("1")
                .setShopId(storeCode)
                .setResourceIds(promotionResource)
                .setStatus(4)
                .setApiCallback( apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Requests only the first page of 10 recommended goods. The bean's store type becomes bizid,
     * its store code the shop code and its shop code the merchant code. A null store throws before
     * any request is built.
     */
    public void requestStoreManagerRecommendedPage(QhStoreInfoBean store,
                                                   ApiCallback<QhSMRPageGoodsBean> apiCallback){
        ApiCall apiCall = new QhQueryShopGoodsByPageRequest()
                .setBizid(store.getStoreType())
                .setChannelSid(1)
                .setShopCode(store.getStoreCode())
                .setShopMerchantCode(store.getShopCode())
                .setCurrentPage(1)
                .setPageSize(10)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Sends every store in the list in a single request, and num is passed through unchanged as
     * the page count.
     */
    public void requestMultiStoresManagerRecommended(List<QhStoreInfoBean> list ,int num,
                                                     ApiCallback<QhMultiSMRGoodsBean> apiCallback){
        ApiCall apiCall = new QhQueryMultiShopsGoodsRequest()
                .setStores(list)
                .setPageCount(num)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }
	
	public void requestGoodsByCategoryId(QhStoreInfoBean storeInfoBean,String categoryId,
                                         ApiCallback< QhGoodSearchBean> apiCallback){

        // This sort field is named after the category, so sorting follows each goods item's
        // position within that category.
        String pageSort = "pageCat_" + categoryId;

        // For store code "S1", shop code "M2" and category "C3", this builds "shopCode:S1 AND
        // storeCode:M2 AND pageCat_C3:* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND
        // salePrice:*".
        String q = "shopCode:" + storeInfoBean.getStoreCode() +
                " AND storeCode:" + storeInfoBean.getShopCode() +
                " AND pageCat_" + categoryId +
                ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";

        // Limits the returned fields to the listed ones and takes the first page of 10, with page
        // values given as strings. Sorting is by stock status descending, then the category field,
        // then goodsScore descending.
        ApiCall apiCall = new QhGoodsSearchApiRequest()
                .setFl("sid,basePrice,salePrice,salesName,pic_10005,brandSid,limitBuySum,limitBuyPersonSum,saleStockSum,saleStockStatus")
                .setPageNo("0")
                .setPageSize("10")
                .setPageSort("saleStockStatus desc," + pageSort + ",goodsScore desc")
                .setQ(q)
                .setApiCallback( apiCallback)
                .query();
        putApiCall(apiCall);
    }
	
	public void requestQueryCart(QhStoreInfoBean qhStoreInfoBean, String mMemberId, String mLoginToken, ApiCallback<String> apiCallback){
        // With a null store nothing is sent and the callback is never invoked, so the caller gets
        // no success or failure for that call.
        if(qhStoreInfoBean != null){
            // The cart type is the int 5 with send type 0, and the store's province, city and
            // district codes scope the cart to the store's area.
            ApiCall apiCall = new QhQueryShoppingCartRequest()
                    .setMemberId(mMemberId)
                    .setMember_token(mLoginToken)
                    .setShoppingCartType(5)
                    .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                    .setKdjShopId(qhStoreInfoBean.getStoreCode())
                    .setProvince(qhStoreInfoBean.getProvinceCode())
                    .setCity(qhStoreInfoBean.getCityCode())
                    .setDistrict(qhStoreInfoBean.getDistrictCode())
                    .setSendTypeSid(0)
                    .setApiCallback(apiCallback)
                    .query();
            putApiCall(apiCall);
        }

    }

    public void requestAddCart(String goodId,int goodNum,QhStoreInfoBean qhStoreInfoBean,String memberId,ApiCallback<String> apiCallback){
        // Unlike requestQueryCart, there is no null check here, so a null store throws before the
        // request exists. The cart type is passed as the string "5", with type 25.
        ApiCall apiCall = new QhAddShoppingCartRequest()
                .setMemberId(memberId)
                .setShoppingCartType("5")
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setGoodsId(goodId)
                .setGoodsNumber(goodNum)
                .setType(25)
                .setKdjmerchantID(qhStoreInfoBean.getShopCode())
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    // 查询优惠券
    public void requestQueryCoupon(QhStoreInfoBean qhStoreInfoBean,
                                   String member_token, ApiCallback<QhQueryCouponTemplateByScheduleResponse> apiCallback) {
        // The empty defaults let the request still be sent when reading the store fails. For
        // example, if industrySid succeeds but getStoreCode throws, the stack trace is printed and
        // the request goes out with the obtained buid and an empty shopCode.
        String buid = "";
        String shopCode = "";
        try {
            buid = QhIndustryUtils.industrySid(qhStoreInfoBean);
            shopCode = qhStoreInfoBean.getStoreCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks only for the first page of 20 coupon templates for the member token, business id
        // and shop.
        ApiCall apiCall = new QhQueryCouponTemplateByScheduleRequest()
                .setUserToken(member_token)
                .setBuid(buid)
                .setShopId(shopCode)
                .setPageNum(1)
                .setPageSize(20)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Looks up pre-order address data for the member id alone, with no store involved.
     */
    public void requestPreOrderAddr(String memberId,ApiCallback<QhPreOrderAddrBean> apiCallback){
        ApiCall apiCall = new QhQueryPreOrderAddrRequest()
                .setMemberId(memberId)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Passes latitude then longitude as strings. QhSelectAddressPresenter sends the same request
     * with doubles.
     */
    public void requestGDStoreListByGps(String lat ,String lon ,
                                            ApiCallback<QhStoreListInfoBean> apiCallback){
        ApiCall apiCall = new QhSearchStoreListByGDRequest()
                .setGpsPosition(lat ,lon)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Uses QhQueryStoreListRequest, the same request the address presenters use for address
     * searches, but keeps no copy of the address.
     */
    public void requestGDStoreListByAddr(String address,
                                        ApiCallback<QhStoreListInfoBean> apiCallback){
        ApiCall apiCall = new QhQueryStoreListRequest()
                .setAddress(address)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * The shopCode parameter is sent as the store code, together with the store type.
     */
    public void requestStoreDetail(String shopCode,String type,
                                                 ApiCallback<QhStoreInfoBean> apiCallback){
        ApiCall apiCall = new QhStoreDetailsRequest()
                .setStoreCode(shopCode)
                .setStoreType(type)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Takes the business id from getComSid, while the other store-based requests here use
     * getStoreType.
     */
    public void requestPopinfos(List<QhGoodsInfoBean> list, QhStoreInfoBean currStore,
                                ApiCallback<QhGoodsPopoInfosBean> apiCallback){
        ApiCall apiCall = new QhGoodsPopinfosRequest()
                .setList(list)
                .setBuid(currStore.getComSid())
                .setShopid(currStore.getStoreCode())
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Sends the goods list with the store type as bizId and the store code as shop id. The
     * callback receives one QhGoodsLimitPriceBean list for the batch.
     */
    public void queryGoodsLimitPrice(List<QhGoodsInfoBean> list, QhStoreInfoBean storeInfoBean,
                                     ApiCallback<List<QhGoodsLimitPriceBean>> apiCallback){
        ApiCall apiCall = new QhQueryGoodsRealPriceRequest()
                .setBizId(storeInfoBean.getStoreType())
                .setShopId(storeInfoBean.getStoreCode())
                .setQhGoodsInfoBeanList(list)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Uses the scan-code-buy request type, and its callback receives the raw String result.
     */
    public void requestJumpType(String memberId,ApiCallback<String> apiCallback){
        ApiCall apiCall = new ScGetReturnPageRequest()
                .setMemberId(memberId)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

}
