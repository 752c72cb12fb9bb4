/*
 * Singleton entry point for cart requests. It defines the request-id keys, gives back a new
 * builder for each key, and runs built requests through one shared BLSServiceBaseImp. exec() adds
 * a parse step to the network promise only when getDataParser returns a parser. In this class that
 * method returns null, so callers get the base promise's result unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class QhCartService implements IBLSService {

    /**
     * Shared by every exec call, because the class has one instance.
     */
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    /**
     * Created eagerly when the class is initialised. The private constructor leaves getInstance as
     * the only way to reach it.
     */
    private static QhCartService instance= new QhCartService();

    private QhCartService(){

    }

    public static QhCartService getInstance() {
        return instance;
    }

    /**购物车查询**/
    public static final String REQUEST_SHOPPING_CART_QUERY = "401";
    /**购物车新增*/
    public static final String REQUEST_SHOPPING_CART_ADD = "402";
    /**购物车总价*/
    public static final String REQUEST_SHOPPING_CART_TOTAL_VALUE = "234";
    /**购物车-清空*/
    public static final String REQUEST_EMPTY_SHOPPING_CART="237";
    //购物车修改
    public static final String REQUEST_MODIFY_SHOPPING_CART="235";
    //购物车-删除
    public static final String REQUEST_DELETE_SHOPPING_CART="236";


    @Override
    public BLPromise exec(BLSRequest in) {
        // The parser is looked up before the request is sent and captured as final so the callback
        // can use it.
        final BLSDataParser parser = getDataParser(in);
        BLPromise promise = serviceBaseImp.exec(in);
        if(parser != null){
            // then() gives back a new promise, so it is reassigned; returning the original one
            // would skip the parse step.
            promise = promise.then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    return parseData(parser, o);
                }
            });
        }
        return promise;
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest in) {
        return null;
    }

    @Override
    public Object parseData(BLSDataParser blsDataParser, Object o) {
        return null;
    }

    /**
     * Compares the key with each id constant in turn and returns a new, unconfigured builder on
     * every call; for example "402" yields a QhAddShoppingCartBuilder. An unmatched key returns
     * null, and a null key throws NullPointerException from equals.
     */
    @Override
    public BLSRequestBuilder getRequestBuilder(String key) {
        if(key.equals(REQUEST_SHOPPING_CART_QUERY)){
            return new QhQueryShoppingCartBuilder();
        }else if(key.equals(REQUEST_SHOPPING_CART_ADD)){
            return new QhAddShoppingCartBuilder();
        }else if(key.equals(REQUEST_SHOPPING_CART_TOTAL_VALUE)){
            return new QhQueryCartTotalValueBuilder();
        }else if (key.equals(REQUEST_EMPTY_SHOPPING_CART)){
            return new QhEmptyShoppingCartBuilder();
        }else if(key.equals(REQUEST_MODIFY_SHOPPING_CART)){
            return new QhModifyShoppingCartBuilder();
        }else if(key.equals(REQUEST_DELETE_SHOPPING_CART)){
            return new QhDeleteShoppingCartBuilder();
        }
        return null;
    }
}
