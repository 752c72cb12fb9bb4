/*
 * Holds only string constants: one store name and the keys read and written under it. The strings
 * themselves are the keys, so editing a value, even its spelling, makes code look under a
 * different key than earlier writes used.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

public class SpKeys {
    /**
     * Store name, kept separate from the key constants below.
     */
    public static final String SP_NAME = "qh_app_info";
    //已经展示过引导页
    public static final String HAS_SHOWN_GUIDANCE_PAGE = "shown_guidance";
    //MH5基础URL
    public static final String MH5_BASE_URL = "mh5BaseUrl";
    //用户信息
    public static final String MEMBER_INFO = "member_info";
    //用户token
    public static final String MEMBER_TOKEN = "member_token";
    //用户id
    public static final String MEMBER_ID = "member_id";
    //限时特卖产品页数
    public static final String FLASH_SALE_PROUCT_PAGES = "flashsaleprouctpages";
    //限时特卖商品数据
    public static final String FLASH_SALS = "falshSales";
    //首页展示的浏览过的商品
    public static final String FOOTPRINT_GOODS = "footprint_goods";
    //首页[空的浏览过的商品列表]被展示的时间
    public static final String EMPTY_FOOTPRINT_TIME = "empty_fp_time";
    //分享邀请好友弹框被展示的时间
    public static final String INVITION_SHOW_LAST_TIME = "invition_time";
    //待使用优惠卷是否展示
    public static final String IF_SHOW_COUPON="if_show_coupon";
}
