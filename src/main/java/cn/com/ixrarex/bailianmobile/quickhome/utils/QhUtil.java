/*
 * Turns backend fields from store and goods beans into display text, colours and flags for the
 * quick-home screens. It covers store-type labels, distance strings in km, stock and
 * purchase-limit hints, order-status texts and a few null/empty checks. Every method is static,
 * and the only shared values are the three goods-state constants, which getGoodsState returns and
 * getGoodsBackground and getGoodsVisibility compare against. Numeric fields arrive as strings and
 * are parsed on the spot, so stock text that is not an integer makes the stock methods throw.
 * Unmatched store and order codes fall back to a default label.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bl.sdk.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class QhUtil {
    /**
     * Stock states returned by getGoodsState: 0 for fewer than three left, 1 for none left and 2
     * otherwise; the other goods methods compare against these values, so changing one changes
     * what they show.
     */
    public static int GOODS_INVENTORY_TENSION=0;
    public static int GOODS_ROBBED=1;
    public static int GOODS_NORMAL=2;

    private QhUtil() {
    }

    /**
     * 根据storeListType显示 卖场艺名
     *
     * @param storeListType
     * @return
     */
    public static String getStoreTypeName(String storeListType) {
        // Starts at the default label, which is what null or an unknown code returns; the checks
        // are separate ifs, but the codes are distinct, so at most one matches. Example: "2030"
        // gives "便利店", while "9999" stays "超市". Unlike the bean overloads, this one has no "2040"
        // case.
        String nikeName = "超市";
        if ("2010".equals(storeListType)) {
            nikeName = "大卖场";
        }

        if ("2020".equals(storeListType)) {
            nikeName = "超市";
        }

        if ("2030".equals(storeListType)) {
            nikeName = "便利店";
        }

        if ("6000".equals(storeListType)) {
            nikeName = "第一医药";
        }

        return nikeName;
    }

    /**
     * Resolves the label in two levels: the industry code from QhIndustryUtils.industrySid decides
     * the label outright for "7000" and "6000", while "2000" and "3000" defer to the store type.
     * Any other code or store type keeps the default, so industry "3000" with type "3010" also
     * returns "超市".
     */
    public static String getStoreTypeName(QhStoreInfoBean store) {
        String nikeName = "超市";
        if (store != null) {
            String comSid = QhIndustryUtils.industrySid(store);
            if ("7000".equals(comSid)) {
                nikeName = "大卖场";
            } else if ("6000".equals(comSid)) {
                nikeName = "第一医药";
            } else if ("2000".equals(comSid)) {
                String storeListType = store.getStoreType();
                if ("2010".equals(storeListType)) {
                    nikeName = "大卖场";
                }

                if ("2020".equals(storeListType)) {
                    nikeName = "超市";
                }

                if ("2030".equals(storeListType)) {
                    nikeName = "便利店";
                }
                if ("2040".equals(storeListType)) {
                    nikeName = "精品超市";
                }
            } else if ("3000".equals(comSid)) {
                String storeListType = store.getStoreType();
                if ("3020".equals(storeListType)) {
                    nikeName = "超市";
                }
            }
        }
        return nikeName;
    }

    /**
     * Same mapping as the QhStoreInfoBean overload, but the industry code is read straight from
     * getComSid rather than through QhIndustryUtils.
     */
    public static String getStoreTypeName(QhStorePositionInfoBean store) {
        String nikeName = "超市";
        if (store != null) {
            String comSid = store.getComSid();
            if ("7000".equals(comSid)) {
                nikeName = "大卖场";
            } else if ("6000".equals(comSid)) {
                nikeName = "第一医药";
            } else if ("2000".equals(comSid)) {
                String storeListType = store.getStoreType();
                if ("2010".equals(storeListType)) {
                    nikeName = "大卖场";
                }

                if ("2020".equals(storeListType)) {
                    nikeName = "超市";
                }

                if ("2030".equals(storeListType)) {
                    nikeName = "便利店";
                }
                if ("2040".equals(storeListType)) {
                    nikeName = "精品超市";
                }
            } else if ("3000".equals(comSid)) {
                String storeListType = store.getStoreType();
                if ("3020".equals(storeListType)) {
                    nikeName = "超市";
                }
            }
        }
        return nikeName;
    }


    /**
     * Map variant: "3000" gets one label whatever the store type, and "1000" is listed explicitly.
     * There is no "2040" case, so a "2000"/"2040" store shows the default "超市" instead of "精品超市".
     */
    public static String getStoreTypeNameForStoresMap(QhStorePositionInfoBean store) {
        String nikeName = "超市";
        if (store != null) {
            String comSid = store.getComSid();
            if ("7000".equals(comSid)) {
                nikeName = "浙江大卖场";
            } else if ("6000".equals(comSid)) {
                nikeName = "第一医药";
            } else if ("2000".equals(comSid)) {
                String storeListType = store.getStoreType();
                if ("2010".equals(storeListType)) {
                    nikeName = "大卖场";
                }

                if ("2020".equals(storeListType)) {
                    nikeName = "超市";
                }

                if ("2030".equals(storeListType)) {
                    nikeName = "便利店";
                }
            } else if ("3000".equals(comSid)) {
                nikeName = "到家精选";
            } else if ("1000".equals(comSid)) {
                nikeName = "超市";
            }

        }
        return nikeName;
    }

    /**
     * True only for the pairs "2000"+"2030" and "3000"+"3020"; a null store or any other
     * combination gives false. The industry code comes from getComSid, not
     * QhIndustryUtils.industrySid.
     */
    public static boolean isConvienceOrDjjxForHomeCategory(QhStoreInfoBean store) {
        if (store != null) {
            String comSid = store.getComSid();
            if ("2000".equals(comSid)) {
                String storeListType = store.getStoreType();
                //2030  便利店 3020 到家精选
                if ("2030".equals(storeListType)) {
                    return true;
                }
            } else if ("3000".equals(comSid)) {
                String storeListType = store.getStoreType();
                //3020 到家精选
                if ("3020".equals(storeListType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    public static String getDistanceShow(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        // Divides by 1000 and formats to one decimal with the default locale, so "2345" becomes
        // "2.3km"; text that is not a number makes Float.valueOf throw NumberFormatException.
        float result = Float.valueOf(distance) / 1000;
        return String.format("%.1f", result) + "km";
    }


    /**
     * 获取门店与收货地址的距离
     *
     * @param storesBean
     * @return
     */
    public static String getDistanceToCurrDeliveryAddr(QhStoreInfoBean storesBean) {

        String distanceStr = null;
        if (storesBean != null) {
            // Prefers the distance already set on the store, divided by 1000;
            // BigDecimal.toPlainString writes small results such as 1.0E-4 in plain digits.
            String distance = storesBean.getDistance();
            if (!TextUtils.isEmpty(distance)) {
                try {
                    distanceStr = new BigDecimal(String.valueOf(Float.valueOf(distance) / 1000)).toPlainString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Falls back to the straight-line distance from AMapUtils.calculateLineDistance
            // between the current location in QhAppContext and the store's coordinates, divided by
            // 1000. A missing or unparsable coordinate is caught and leaves distanceStr empty, so
            // the method returns "".
            if (TextUtils.isEmpty(distanceStr)) {
                try {
                    double lat = Double.parseDouble(storesBean.getLatitude());
                    double lng = Double.parseDouble(storesBean.getLongitude());
                    LatLng latlng = new LatLng(lat, lng);
                    LatLng currLatlng = new LatLng(Double.parseDouble(QhAppContext.getLatitude()), Double.parseDouble(QhAppContext.getLongitude()));
                    distanceStr = new BigDecimal(Float.toString(AMapUtils.calculateLineDistance(currLatlng, latlng) / 1000)).toPlainString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(distanceStr)) {
            return "";
        }
        // Cuts to one decimal without rounding when two or more digits follow the point: "1.234"
        // becomes "1.2", while "1.5" is kept because index + 1 equals length - 1.
        int index = distanceStr.lastIndexOf(".");
        if (index > 0 && index + 1 < distanceStr.length() - 1) {
            distanceStr = distanceStr.substring(0, index + 2);
        }

        return distanceStr + "km";
    }

    public static String getGoodsHint(QhGoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean != null) {
            // Uses getLimitBuyPersonal only when getLimitBuyPersonSum is null; an empty string
            // from the first is kept and then counts as no limit.
            String goodsNum = goodsInfoBean.getSaleStockSum();
            String restrictedNum;
            if(goodsInfoBean.getLimitBuyPersonSum()==null){
                  restrictedNum = goodsInfoBean.getLimitBuyPersonal();
            }else{
                restrictedNum = goodsInfoBean.getLimitBuyPersonSum();
            }
            // A purchase limit wins over the stock state, so limit "2" with stock "0" shows
            // "限购2件", not "抢光了". The values "-1" and "0" and the text "null" count as no limit,
            // and stock of three or more gives "".
            if (!StringUtils.isEmpty(restrictedNum) && !"null".equals(restrictedNum)&&!"-1".equals(restrictedNum)&&!"0".equals(restrictedNum)) {
                return "限购" + restrictedNum + "件";
            } else if (StringUtils.isEmpty(goodsNum) || "null".equals(goodsNum) || Integer.valueOf(goodsNum) <= 0) {
                return "抢光了";
            } else if (Integer.valueOf(goodsNum) < 3) {
                return "库存紧张";
            }
        }
        return "";
    }

    public static String getHintBackgroundColor(QhGoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean != null) {
            // Uses the same field choice and precedence as getGoodsHint, so the colour matches the
            // hint: blue for a limit, grey for missing or zero stock, orange below three.
            String goodsNum = goodsInfoBean.getSaleStockSum();
            String restrictedNum;
            if(goodsInfoBean.getLimitBuyPersonSum()==null){
                restrictedNum = goodsInfoBean.getLimitBuyPersonal();
            }else{
                restrictedNum = goodsInfoBean.getLimitBuyPersonSum();
            }
            if (!StringUtils.isEmpty(restrictedNum) && !"null".equals(restrictedNum)&&!"-1".equals(restrictedNum)&&!"0".equals(restrictedNum)) {
                return "#42B9FF";
            } else if (StringUtils.isEmpty(goodsNum) || "null".equals(goodsNum)) {
                return "#808080";
            } else if (Integer.valueOf(goodsNum) == 0) {
                return "#808080";
            } else if (Integer.valueOf(goodsNum) < 3) {
                return "#FF774F";
            }
        }
        // In Android's #AARRGGBB form this is fully transparent.
        return "#00000000";
    }

    /**
     * @param isSuperMod    为true时始终隐藏
     * @param storeListType 不为0、1、2时隐藏
     * @return
     */
    public static boolean ifHideCouponAndFootprintIcon(boolean isSuperMod, int storeListType) {
        if (!(storeListType == 0 || storeListType == 1 || storeListType == 2)) {
            return true;
        }
        return isSuperMod;
    }


    /**
     * Same condition as the GOODS_ROBBED branch of getGoodsState, so this is true exactly when
     * that method returns GOODS_ROBBED.
     */
    public static boolean isGoodsEmpty(String goodsNum){
        if (StringUtils.isEmpty(goodsNum) || "null".equals(goodsNum) || Integer.valueOf(goodsNum) <= 0) {
           return true;
        }
        return false;
    }

    /**
     * Half-transparent grey (alpha 0x80) for sold out, orange for low stock, transparent
     * otherwise.
     */
    public static String getGoodsBackground(String goodsNum){
        int state=getGoodsState(goodsNum);
        if(state==GOODS_ROBBED){
            return "#80808080";
        }else if(state==GOODS_INVENTORY_TENSION){
            return "#FF845B";
        }else{
            return "#00000000";
        }
    }

    /**
     * GOODS_NORMAL gives View.GONE, which also removes the badge's layout space.
     */
    public static int getGoodsVisibility(String goodsNum){
        int state=getGoodsState(goodsNum);
        if(state==GOODS_INVENTORY_TENSION||state==GOODS_ROBBED){
            return View.VISIBLE;
        }else{
            return View.GONE;
        }
    }

    /**
     * Thresholds: null, "", "null", "0" or "-5" give GOODS_ROBBED; "1" and "2" give
     * GOODS_INVENTORY_TENSION; "3" and up give GOODS_NORMAL.
     */
    public static int getGoodsState(String goodsNum){
        if (StringUtils.isEmpty(goodsNum) || "null".equals(goodsNum) || Integer.valueOf(goodsNum) <= 0) {
            return GOODS_ROBBED;
        } else if (Integer.valueOf(goodsNum) < 3) {
            return GOODS_INVENTORY_TENSION;
        }else {
            return GOODS_NORMAL;
        }
    }
    /**
     *
     * @param orderState 订单状态
     * @param deliveryType 配送类型
     * @return 订单状态提示数组  0状态提示 1、2按钮文字 3状态提示颜色
     */
    public static String[] getOrderDesc(int orderState, String deliveryType){
        // Every text starts as "" and the colour as "#FF6633"; each case overwrites the texts, and
        // only 1029 and 1007 switch the colour to "#111111".
        String [] orderStateArr = {"","","",""};
        orderStateArr[3] = "#FF6633";
        switch (orderState){
            case 1100:
                orderStateArr[0]="订单拒收";
                orderStateArr[1]="删除订单";
                orderStateArr[2] = "联系客服";
                break;
            case 1080:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1091:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1023:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1090:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1003:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1002:
                orderStateArr[0] = "待审核";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1004:
                // Exactly "1" gives "待出库" with an empty slot 2; anything else, null included,
                // gives "待自提" with "查看二维码".
                if(TextUtils.equals("1",deliveryType)){
                    orderStateArr[0] = "待出库";
                    orderStateArr[2] = "";
                }else {
                    orderStateArr[0] = "待自提";
                    orderStateArr[2] = "查看二维码";
                }

                orderStateArr[1] = "联系客服";

                break;
            case 1005:
                orderStateArr[0] = "配送中";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1006:
                orderStateArr[0] = "待自提";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "查看二维码";
                break;
            case 1035:
                orderStateArr[0] = "待发货";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1011:
                orderStateArr[0] = "超时未取";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1030:
                orderStateArr[0] = "取消中";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1032:
                orderStateArr[0] = "取消失败";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1027:
                orderStateArr[0] = "取消中";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1029:
                orderStateArr[0] = "已取消";
                orderStateArr[1] = "删除订单";
                orderStateArr[2] = "";
                orderStateArr[3] = "#111111";
                break;
            case 1034:
                orderStateArr[0] = "已支付";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            case 1007:
                orderStateArr[0] = "已完成";
                orderStateArr[1] = "删除订单";
                orderStateArr[2] = "";
                orderStateArr[3] = "#111111";
                break;
            case 1001:
                orderStateArr[0] = "待付款";
                orderStateArr[1] = "取消订单";
                orderStateArr[2] = "立即支付";
                break;
            case 10050:
                orderStateArr[0] = "已配送";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
            // Unknown codes still get a status text and a contact-service button rather than
            // blanks.
            default:
                orderStateArr[0] = "状态未知";
                orderStateArr[1] = "联系客服";
                orderStateArr[2] = "";
                break;
        }

        return orderStateArr;
    }

    public static boolean ifShowLimitBuy(String limitBuyPersonSum){
        // Unlike getGoodsHint, "0" passes here and counts as a limit to show; only empty, "null"
        // and "-1" are rejected.
        if (!StringUtils.isEmpty(limitBuyPersonSum) && !"null".equals(limitBuyPersonSum)&&!"-1".equals(limitBuyPersonSum)) {
          return true;
        }

        return false;
    }


    public static boolean isEmptyList(List list){
        if(list == null||list.isEmpty()){
            return true;
        }
        return false;
    }


    public static String simpleAddress(String detailAddr){
        String result = "";

        if (!TextUtils.isEmpty(detailAddr)) {
            // Drops everything up to and including the first "区", or, when there is none, the
            // first "县": "A区B路" becomes "B路". A marker at index 0 does not count, because the
            // check is index > 0.
            int index1 = detailAddr.indexOf("区");
            int index2 = detailAddr.indexOf("县");

            if (index1 > 0) {
                detailAddr = detailAddr.substring(index1 + 1, detailAddr.length());
            } else if (index2 > 0) {
                detailAddr = detailAddr.substring(index2 + 1, detailAddr.length());
            }

            result =  detailAddr;
        }

        // By now detailAddr may already hold the shortened text, so in effect this only turns a
        // null input into a null result.
        if (TextUtils.isEmpty(result)) {
            result =  detailAddr;
        }

        return result;
    }

    public static boolean isSameStore(QhStoreInfoBean oldStoreInfoBean,QhStoreInfoBean currStoreInfoBean){

        // Both beans must be non-null with equal store code and store type; TextUtils.equals
        // counts two null codes as equal.
        if(oldStoreInfoBean!=null&&currStoreInfoBean!=null){
            if(TextUtils.equals(oldStoreInfoBean.getStoreCode(),currStoreInfoBean.getStoreCode())&&TextUtils.equals(oldStoreInfoBean.getStoreType(),currStoreInfoBean.getStoreType())){
                return true;
            }
        }
        return false;
    }
}
