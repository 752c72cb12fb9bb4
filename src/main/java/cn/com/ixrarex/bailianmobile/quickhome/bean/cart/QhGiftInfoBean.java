/*
 * Holds one cart gift entry as plain data. The outer bean carries the gift's ids, name, two
 * counts, the id of the goods it hangs under, a raw row string, and shop and merchant ids. It
 * points to two nested beans: one with the gift's full goods record and one with a calculation
 * strategy. No method computes anything: each getter returns its field as stored and each setter
 * overwrites it, so the only rules are the field types and Java defaults (null for references, 0
 * for numbers, false for booleans). Both nested classes are static, so they can be built and
 * filled without an outer instance and attached later through the setters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

/**
 * A new instance starts with every reference null and both counts 0. Nothing ties the fields to
 * each other, so a caller that fills only some of them gets back exactly those values and defaults
 * for the rest.
 */
public class QhGiftInfoBean {


    /**
     * 赠品ID
     */
    private String gifGoodsId;
    /**
     * 赠品名称
     */
    private String gifName;
    /**
     * Kept apart from gifGoodsNumber below, and neither setter touches the other. With goodsNumber
     * 2 and gifGoodsNumber 1, both stay as set; any ratio between them is up to the code that
     * fills them.
     */
    private int goodsNumber;
    /**
     * Defaults to 0 when never set, so a 0 read here cannot be told apart from an explicit 0.
     */
    private int gifGoodsNumber;
    /**
     * 做为赠品的父id
     */
    private String parentGoodsId;
    /**
     * 赠品的商品信息
     */
    private GifGoodsBean gifGoods;

    /**
     * Typed as the nested CalcEventsStrategyBean here, whereas the goods bean keeps a field of the
     * same name as a plain Object. They are separate fields, and setting one leaves the other
     * unchanged.
     */
    private CalcEventsStrategyBean calcEventsStrategy;
    /**
     * 赠品源数据
     */
    private String goodsInfoRow;
    /**
     * Stored independently of the kdjShopId inside GifGoodsBean. Writing one does not copy the
     * value into the other, so code that needs the two to agree has to set both.
     */
    private String kdjShopId;
    /**
     * Same pairing as the shop id: the goods bean has its own kdjmerchantID field, which this
     * class never updates.
     */
    private String kdjmerchantID;


    /**
     * Returns null until setKdjShopId has been called with a value.
     */
    public String getKdjShopId() {
        return kdjShopId;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getGifGoodsId() {
        return gifGoodsId;
    }

    public void setGifGoodsId(String gifGoodsId) {
        this.gifGoodsId = gifGoodsId;
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    /**
     * Returns the outer count only; the goods bean's own goodsNumber is a different field and is
     * not consulted.
     */
    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGifGoodsNumber() {
        return gifGoodsNumber;
    }

    public void setGifGoodsNumber(int gifGoodsNumber) {
        this.gifGoodsNumber = gifGoodsNumber;
    }

    /**
     * Plain string with no link to gifGoods: the parent id is not checked against the goods bean's
     * goodsId or any other field.
     */
    public String getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * Returns the same nested object that was stored, not a copy, so calling setters on the result
     * changes what this holder returns later. Null until setGifGoods is called.
     */
    public GifGoodsBean getGifGoods() {
        return gifGoods;
    }

    /**
     * Stores the reference as given, including null. A bean passed here stays shared with the
     * caller, so later changes the caller makes on it show through getGifGoods.
     */
    public void setGifGoods(GifGoodsBean gifGoods) {
        this.gifGoods = gifGoods;
    }

    /**
     * Null until set, so callers reading strategy details through it must handle that case.
     */
    public CalcEventsStrategyBean getCalcEventsStrategy() {
        return calcEventsStrategy;
    }

    public void setCalcEventsStrategy(CalcEventsStrategyBean calcEventsStrategy) {
        this.calcEventsStrategy = calcEventsStrategy;
    }

    /**
     * Returns the text as stored, with no parsing. The goods bean's own goodsInfoRow is an Object
     * and is not filled from this string.
     */
    public String getGoodsInfoRow() {
        return goodsInfoRow;
    }

    public void setGoodsInfoRow(String goodsInfoRow) {
        this.goodsInfoRow = goodsInfoRow;
    }


    /**
     * Flat record of one goods item used as the gift. Most fields are untyped Object, which keeps
     * any value put in without checking, so readers must cast and null-check themselves. Numeric
     * fields are int except weight and totalWeight, which are double, so every price, amount and
     * count here holds whole numbers only.
     */
    public static class GifGoodsBean {

        /**
         * Starts null like every Object field in this class. Its accessors get_id and set_id keep
         * the leading underscore of the field name.
         */
        private Object _id;
        private Object activeCode;
        private Object activityColor;
        private Object activityId;
        private Object activityTitle;
        private Object activityType;
        /**
         * Every int field in this class defaults to 0 when absent. A zero price or count may
         * therefore be a real zero or a value that was never set.
         */
        private int addGoodsPrice;
        private Object assignFlag;
        private Object attrList;
        private int basketLimitGoodsNum;
        private Object basketProm;
        private Object bizId;
        private Object bl_ad;
        private String brandName;
        private String brandSid;
        /**
         * Plain Object here, unlike the typed calcEventsStrategy of the outer bean. A value stored
         * here is not converted to CalcEventsStrategyBean.
         */
        private Object calcEventsStrategy;
        private int capacity;
        private Object cateName;
        private String categoryBackIds;
        private Object categorySearchInfo;
        private String categoryid;
        private String checkLevel;
        /**
         * checked and checkedOriginal are separate booleans, both false by default. setChecked
         * does not save the previous state into checkedOriginal, so a caller wanting to compare
         * them sets both.
         */
        private boolean checked;
        private boolean checkedOriginal;
        private Object cipher;
        private Object colourName;
        private Object colourSid;
        private Object comName;
        private String comSid;
        private Object comType;
        private String comsGoodsCode;
        private Object couponDetails;
        private int currPrice;
        private int deliveryCharge;
        /**
         * depositStartTime and depositEndTime are Strings while finalPayStartTime and
         * finalPayEndTime are Object. None of them is parsed or checked for order here.
         */
        private String depositEndTime;
        private int depositMoney;
        private String depositStartTime;
        private Object determineDateTimeId;
        private Object deviceComSid;
        private Object deviceNo;
        private Object deviceStore;
        private Object deviceType;
        private int discountRate;
        private String editable;
        private Object fid;
        private Object finalPayEndTime;
        private Object finalPayStartTime;
        private int finalPaymentMoney;
        private int freightMoney;
        private Object freightRuleDes;
        private Object giftId;
        /**
         * giftInfoList, attrList and subGoodsList are all declared Object, so whatever collection
         * is stored comes back uncast and must be cast by the reader.
         */
        private Object giftInfoList;
        private String globalType;
        private Object goodsCode;
        private Object goodsDesc;
        private int goodsDiscount;
        /**
         * Not linked to the outer bean's counts; each holder keeps its own number.
         */
        private int goodsGiftNumber;
        private Object goodsGiftRelation;
        private String goodsId;
        private Object goodsInfoRow;
        private Object goodsLineNbr;
        private String goodsName;
        /**
         * goodsNumber and goodsOriginalNumber are separate. Changing one leaves the other and all
         * total fields as they were.
         */
        private int goodsNumber;
        private int goodsOriginalNumber;
        private String goodsPicUrl;
        private int goodsPopDiscount2;
        private String goodsType;
        private String goodsUrl;
        private Object groupGoodCode;
        private String groupId;
        private Object groupName;
        private String if7Refund;
        private Object ifGiftGoods;
        private Object ifUsed;
        private Object importPort;
        private Object importWarehouse;
        private Object infoMarchantSid;
        private Object infoStoreSid;
        private Object introducerInfo;
        private Object isAllDay;
        /**
         * Defaults to false; its accessors are named isIsCLFlag and setIsCLFlag.
         */
        private boolean isCLFlag;
        /**
         * isDelevery and isDelivery are two distinct String fields with their own accessors;
         * writing one never writes the other.
         */
        private String isDelevery;
        private String isDelivery;
        private String isGift;
        private String isMergeTemplete;
        private String isNewAdd;
        private String isTakenBySelf;
        private String kdjShopId;
        private String kdjmerchantID;
        /**
         * limitBuyPersonSum, limitBuySum and basketLimitGoodsNum are only stored. setGoodsNumber
         * does not compare against them, so a count above a limit is kept as given.
         */
        private int limitBuyPersonSum;
        private int limitBuySum;
        private String logisticsType;
        private Object measureUnit;
        private Object merchantId;
        private Object merchantName;
        private int mpReduceMoney;
        private int normalSalePrice;
        private Object numberChangeFlag;
        private int oldSalePrice;
        private Object orderLineNbr;
        private int originalPrice;
        private Object overseasShoppingExpress;
        private Object parityId;
        private Object popDetails;
        private String preBuyFlag;
        private int price;
        private String priceType;
        private boolean pricechange;
        private int proSellBit;
        private Object proSellPoint;
        private Object productSid;
        private int promBillNo;
        private Object promoCode;
        private Object promoFlag;
        private Object promotionGift;
        private String promotionMark;
        private int promotionPrice;
        private Object ptDetail;
        private Object qrId;
        private int reduceAmout;
        private String reduceTag;
        private int referencePrice;
        private Object rid;
        private Object rule;
        private Object sType;
        private int salePrice;
        private int saleSum;
        private Object seleGiftList;
        private Object selfTakenShopId;
        private Object shipOrigin;
        private Object shopName;
        private Object shopSName;
        private Object shopSid;
        private Object shoppingCartId;
        private String shoppingCartType;
        private Object stagedId;
        private Object stanName;
        private Object stanSid;
        private Object stockCode;
        private String stockStatus;
        private int stor;
        private Object storeIndustrySid;
        /**
         * Object here, while CalcEventsStrategyBean keeps strategyId as int. The two are not kept
         * in step, and nothing converts one into the other.
         */
        private Object strategyId;
        private Object subGoodsList;
        private Object subStanName;
        private Object substanSid;
        private Object sumTimeMode;
        private String supplierId;
        private Object supplierName;
        private Object takenSelfEndDate;
        private Object takenSelfStartDate;
        private int tariff;
        private Object tariffNo;
        private String tariffRate;
        private String tax;
        private int totalCapacity;
        /**
         * Stored, not derived. With price 10 and goodsNumber 3, totalPrice stays 0 until set, and
         * later changes to price or goodsNumber do not update it; totalWeight and totalCapacity
         * behave the same way.
         */
        private int totalPrice;
        /**
         * double, so weights can hold fractions while prices and counts cannot.
         */
        private double totalWeight;
        private Object trialGoodsId;
        private Object trialModl;
        private String type;
        private Object updateTime;
        private boolean useNewSearch;
        private Object userId;
        private String virtualSellFlag;
        private double weight;
        private Object ylchar1;
        private String yunType;

        /**
         * Returns whatever object was stored, unchecked and uncast, or null by default.
         */
        public Object getCipher() {
            return cipher;
        }

        public void setCipher(Object cipher) {
            this.cipher = cipher;
        }

        public Object getGiftId() {
            return giftId;
        }

        public void setGiftId(Object giftId) {
            this.giftId = giftId;
        }

        public Object getPtDetail() {
            return ptDetail;
        }

        public void setPtDetail(Object ptDetail) {
            this.ptDetail = ptDetail;
        }

        /**
         * Returns an int, so an absent value reads as 0 rather than null, unlike the Object-typed
         * ids around it.
         */
        public int getPromBillNo() {
            return promBillNo;
        }

        public void setPromBillNo(int promBillNo) {
            this.promBillNo = promBillNo;
        }

        public Object getSumTimeMode() {
            return sumTimeMode;
        }

        public void setSumTimeMode(Object sumTimeMode) {
            this.sumTimeMode = sumTimeMode;
        }

        public Object getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(Object strategyId) {
            this.strategyId = strategyId;
        }

        public Object getStagedId() {
            return stagedId;
        }

        public void setStagedId(Object stagedId) {
            this.stagedId = stagedId;
        }

        public Object getYlchar1() {
            return ylchar1;
        }

        public void setYlchar1(Object ylchar1) {
            this.ylchar1 = ylchar1;
        }

        public Object getPromotionGift() {
            return promotionGift;
        }

        public void setPromotionGift(Object promotionGift) {
            this.promotionGift = promotionGift;
        }

        public Object getSeleGiftList() {
            return seleGiftList;
        }

        public void setSeleGiftList(Object seleGiftList) {
            this.seleGiftList = seleGiftList;
        }

        /**
         * Only reports the stored limit; no method in this class reads it when goodsNumber
         * changes.
         */
        public int getBasketLimitGoodsNum() {
            return basketLimitGoodsNum;
        }

        public void setBasketLimitGoodsNum(int basketLimitGoodsNum) {
            this.basketLimitGoodsNum = basketLimitGoodsNum;
        }

        public String getCheckLevel() {
            return checkLevel;
        }

        public void setCheckLevel(String checkLevel) {
            this.checkLevel = checkLevel;
        }

        public int getAddGoodsPrice() {
            return addGoodsPrice;
        }

        public void setAddGoodsPrice(int addGoodsPrice) {
            this.addGoodsPrice = addGoodsPrice;
        }

        public int getReduceAmout() {
            return reduceAmout;
        }

        public void setReduceAmout(int reduceAmout) {
            this.reduceAmout = reduceAmout;
        }

        public String getReduceTag() {
            return reduceTag;
        }

        public void setReduceTag(String reduceTag) {
            this.reduceTag = reduceTag;
        }

        public Object getBasketProm() {
            return basketProm;
        }

        public void setBasketProm(Object basketProm) {
            this.basketProm = basketProm;
        }

        public Object getFid() {
            return fid;
        }

        public void setFid(Object fid) {
            this.fid = fid;
        }

        public Object getRid() {
            return rid;
        }

        public void setRid(Object rid) {
            this.rid = rid;
        }

        public Object getImportPort() {
            return importPort;
        }

        public void setImportPort(Object importPort) {
            this.importPort = importPort;
        }

        public Object getImportWarehouse() {
            return importWarehouse;
        }

        public void setImportWarehouse(Object importWarehouse) {
            this.importWarehouse = importWarehouse;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored Object, null by default; the bean property name seen through this
         * accessor is "_id", matching the field.
         */
        public Object get_id() {
            return _id;
        }

        public void set_id(Object _id) {
            this._id = _id;
        }

        public Object getGoodsLineNbr() {
            return goodsLineNbr;
        }

        public void setGoodsLineNbr(Object goodsLineNbr) {
            this.goodsLineNbr = goodsLineNbr;
        }

        public Object getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(Object shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public Object getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(Object goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getComsGoodsCode() {
            return comsGoodsCode;
        }

        public void setComsGoodsCode(String comsGoodsCode) {
            this.comsGoodsCode = comsGoodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Object getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(Object goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public void setGoodsPicUrl(String goodsPicUrl) {
            this.goodsPicUrl = goodsPicUrl;
        }

        /**
         * originalPrice, salePrice, oldSalePrice, referencePrice, normalSalePrice and
         * promotionPrice are six independent ints. None is computed from another, so a caller
         * choosing which one to show must read the one it wants.
         */
        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getOldSalePrice() {
            return oldSalePrice;
        }

        public void setOldSalePrice(int oldSalePrice) {
            this.oldSalePrice = oldSalePrice;
        }

        public int getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(int referencePrice) {
            this.referencePrice = referencePrice;
        }

        public int getNormalSalePrice() {
            return normalSalePrice;
        }

        public void setNormalSalePrice(int normalSalePrice) {
            this.normalSalePrice = normalSalePrice;
        }

        public int getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(int promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getStockStatus() {
            return stockStatus;
        }

        public void setStockStatus(String stockStatus) {
            this.stockStatus = stockStatus;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public Object getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(Object supplierName) {
            this.supplierName = supplierName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public String getComSid() {
            return comSid;
        }

        public void setComSid(String comSid) {
            this.comSid = comSid;
        }

        public Object getComName() {
            return comName;
        }

        public void setComName(Object comName) {
            this.comName = comName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public Object getComType() {
            return comType;
        }

        public void setComType(Object comType) {
            this.comType = comType;
        }

        public String getBrandSid() {
            return brandSid;
        }

        public void setBrandSid(String brandSid) {
            this.brandSid = brandSid;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public Object getCateName() {
            return cateName;
        }

        public void setCateName(Object cateName) {
            this.cateName = cateName;
        }

        /**
         * Returns this bean's own count, unrelated to QhGiftInfoBean's goodsNumber of the same
         * name.
         */
        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getGoodsOriginalNumber() {
            return goodsOriginalNumber;
        }

        public void setGoodsOriginalNumber(int goodsOriginalNumber) {
            this.goodsOriginalNumber = goodsOriginalNumber;
        }

        /**
         * Returns the stored total as set; no multiplication with price or goodsNumber happens
         * here.
         */
        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Object getShopSid() {
            return shopSid;
        }

        public void setShopSid(Object shopSid) {
            this.shopSid = shopSid;
        }

        public Object getSelfTakenShopId() {
            return selfTakenShopId;
        }

        public void setSelfTakenShopId(Object selfTakenShopId) {
            this.selfTakenShopId = selfTakenShopId;
        }

        public Object getShopSName() {
            return shopSName;
        }

        public void setShopSName(Object shopSName) {
            this.shopSName = shopSName;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getStanSid() {
            return stanSid;
        }

        public void setStanSid(Object stanSid) {
            this.stanSid = stanSid;
        }

        public Object getStanName() {
            return stanName;
        }

        public void setStanName(Object stanName) {
            this.stanName = stanName;
        }

        public int getStor() {
            return stor;
        }

        public void setStor(int stor) {
            this.stor = stor;
        }

        public Object getColourSid() {
            return colourSid;
        }

        public void setColourSid(Object colourSid) {
            this.colourSid = colourSid;
        }

        public Object getColourName() {
            return colourName;
        }

        public void setColourName(Object colourName) {
            this.colourName = colourName;
        }

        public Object getPopDetails() {
            return popDetails;
        }

        public void setPopDetails(Object popDetails) {
            this.popDetails = popDetails;
        }

        public Object getCouponDetails() {
            return couponDetails;
        }

        public void setCouponDetails(Object couponDetails) {
            this.couponDetails = couponDetails;
        }

        /**
         * False until set, and independent of checkedOriginal.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isCheckedOriginal() {
            return checkedOriginal;
        }

        public void setCheckedOriginal(boolean checkedOriginal) {
            this.checkedOriginal = checkedOriginal;
        }

        public Object getActiveCode() {
            return activeCode;
        }

        public void setActiveCode(Object activeCode) {
            this.activeCode = activeCode;
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public Object getActivityType() {
            return activityType;
        }

        public void setActivityType(Object activityType) {
            this.activityType = activityType;
        }

        public int getProSellBit() {
            return proSellBit;
        }

        public void setProSellBit(int proSellBit) {
            this.proSellBit = proSellBit;
        }

        public Object getSubstanSid() {
            return substanSid;
        }

        public void setSubstanSid(Object substanSid) {
            this.substanSid = substanSid;
        }

        public Object getSubStanName() {
            return subStanName;
        }

        public void setSubStanName(Object subStanName) {
            this.subStanName = subStanName;
        }

        /**
         * Returns the per-item weight as stored; totalWeight is not recomputed from it and
         * goodsNumber.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(double totalWeight) {
            this.totalWeight = totalWeight;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getTotalCapacity() {
            return totalCapacity;
        }

        public void setTotalCapacity(int totalCapacity) {
            this.totalCapacity = totalCapacity;
        }

        /**
         * Under java.beans naming, a name whose first two letters are upper case keeps its case.
         * Introspection through getSType and setSType therefore sees the property SType rather
         * than sType, while the field itself is sType.
         */
        public Object getSType() {
            return sType;
        }

        public void setSType(Object sType) {
            this.sType = sType;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
        }

        public int getSaleSum() {
            return saleSum;
        }

        public void setSaleSum(int saleSum) {
            this.saleSum = saleSum;
        }

        public Object getAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(Object assignFlag) {
            this.assignFlag = assignFlag;
        }

        public Object getDetermineDateTimeId() {
            return determineDateTimeId;
        }

        public void setDetermineDateTimeId(Object determineDateTimeId) {
            this.determineDateTimeId = determineDateTimeId;
        }

        public Object getIsAllDay() {
            return isAllDay;
        }

        public void setIsAllDay(Object isAllDay) {
            this.isAllDay = isAllDay;
        }

        public Object getOrderLineNbr() {
            return orderLineNbr;
        }

        public void setOrderLineNbr(Object orderLineNbr) {
            this.orderLineNbr = orderLineNbr;
        }

        public Object getIntroducerInfo() {
            return introducerInfo;
        }

        public void setIntroducerInfo(Object introducerInfo) {
            this.introducerInfo = introducerInfo;
        }

        public Object getDeviceComSid() {
            return deviceComSid;
        }

        public void setDeviceComSid(Object deviceComSid) {
            this.deviceComSid = deviceComSid;
        }

        public Object getDeviceStore() {
            return deviceStore;
        }

        public void setDeviceStore(Object deviceStore) {
            this.deviceStore = deviceStore;
        }

        public Object getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Object deviceType) {
            this.deviceType = deviceType;
        }

        public Object getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(Object deviceNo) {
            this.deviceNo = deviceNo;
        }

        public Object getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(Object promoCode) {
            this.promoCode = promoCode;
        }

        public Object getPromoFlag() {
            return promoFlag;
        }

        public void setPromoFlag(Object promoFlag) {
            this.promoFlag = promoFlag;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public Object getQrId() {
            return qrId;
        }

        public void setQrId(Object qrId) {
            this.qrId = qrId;
        }

        /**
         * Returns the stored limit only; a value of 0 may mean either no limit was set or a limit
         * of zero, and this class does not distinguish them.
         */
        public int getLimitBuySum() {
            return limitBuySum;
        }

        public void setLimitBuySum(int limitBuySum) {
            this.limitBuySum = limitBuySum;
        }

        public int getLimitBuyPersonSum() {
            return limitBuyPersonSum;
        }

        public void setLimitBuyPersonSum(int limitBuyPersonSum) {
            this.limitBuyPersonSum = limitBuyPersonSum;
        }

        public Object getRule() {
            return rule;
        }

        public void setRule(Object rule) {
            this.rule = rule;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getGoodsDiscount() {
            return goodsDiscount;
        }

        public void setGoodsDiscount(int goodsDiscount) {
            this.goodsDiscount = goodsDiscount;
        }

        public int getGoodsPopDiscount2() {
            return goodsPopDiscount2;
        }

        public void setGoodsPopDiscount2(int goodsPopDiscount2) {
            this.goodsPopDiscount2 = goodsPopDiscount2;
        }

        public boolean isPricechange() {
            return pricechange;
        }

        public void setPricechange(boolean pricechange) {
            this.pricechange = pricechange;
        }

        public int getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(int freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getIf7Refund() {
            return if7Refund;
        }

        public void setIf7Refund(String if7Refund) {
            this.if7Refund = if7Refund;
        }

        public Object getIfUsed() {
            return ifUsed;
        }

        public void setIfUsed(Object ifUsed) {
            this.ifUsed = ifUsed;
        }

        public String getYunType() {
            return yunType;
        }

        public void setYunType(String yunType) {
            this.yunType = yunType;
        }

        public String getIsTakenBySelf() {
            return isTakenBySelf;
        }

        public void setIsTakenBySelf(String isTakenBySelf) {
            this.isTakenBySelf = isTakenBySelf;
        }

        public String getVirtualSellFlag() {
            return virtualSellFlag;
        }

        public void setVirtualSellFlag(String virtualSellFlag) {
            this.virtualSellFlag = virtualSellFlag;
        }

        public String getCategoryBackIds() {
            return categoryBackIds;
        }

        public void setCategoryBackIds(String categoryBackIds) {
            this.categoryBackIds = categoryBackIds;
        }

        public Object getStoreIndustrySid() {
            return storeIndustrySid;
        }

        public void setStoreIndustrySid(Object storeIndustrySid) {
            this.storeIndustrySid = storeIndustrySid;
        }

        public Object getProductSid() {
            return productSid;
        }

        public void setProductSid(Object productSid) {
            this.productSid = productSid;
        }

        /**
         * Returns the stored Object as is; a list put in through setGiftInfoList comes back typed
         * as Object.
         */
        public Object getGiftInfoList() {
            return giftInfoList;
        }

        public void setGiftInfoList(Object giftInfoList) {
            this.giftInfoList = giftInfoList;
        }

        /**
         * Returns the Object-typed strategy of the goods record, separate from the outer bean's
         * getCalcEventsStrategy.
         */
        public Object getCalcEventsStrategy() {
            return calcEventsStrategy;
        }

        public void setCalcEventsStrategy(Object calcEventsStrategy) {
            this.calcEventsStrategy = calcEventsStrategy;
        }

        public Object getGoodsInfoRow() {
            return goodsInfoRow;
        }

        public void setGoodsInfoRow(Object goodsInfoRow) {
            this.goodsInfoRow = goodsInfoRow;
        }

        public String getIsGift() {
            return isGift;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getShoppingCartType() {
            return shoppingCartType;
        }

        public void setShoppingCartType(String shoppingCartType) {
            this.shoppingCartType = shoppingCartType;
        }

        public Object getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Object merchantId) {
            this.merchantId = merchantId;
        }

        public Object getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(Object merchantName) {
            this.merchantName = merchantName;
        }

        public String getTariffRate() {
            return tariffRate;
        }

        public void setTariffRate(String tariffRate) {
            this.tariffRate = tariffRate;
        }

        public int getTariff() {
            return tariff;
        }

        public void setTariff(int tariff) {
            this.tariff = tariff;
        }

        public Object getOverseasShoppingExpress() {
            return overseasShoppingExpress;
        }

        public void setOverseasShoppingExpress(Object overseasShoppingExpress) {
            this.overseasShoppingExpress = overseasShoppingExpress;
        }

        public Object getTariffNo() {
            return tariffNo;
        }

        public void setTariffNo(Object tariffNo) {
            this.tariffNo = tariffNo;
        }

        public Object getShipOrigin() {
            return shipOrigin;
        }

        public void setShipOrigin(Object shipOrigin) {
            this.shipOrigin = shipOrigin;
        }

        public Object getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(Object measureUnit) {
            this.measureUnit = measureUnit;
        }

        /**
         * Reads the goods bean's own shop id, which the outer bean's setKdjShopId never writes.
         */
        public String getKdjShopId() {
            return kdjShopId;
        }

        public void setKdjShopId(String kdjShopId) {
            this.kdjShopId = kdjShopId;
        }

        public String getKdjmerchantID() {
            return kdjmerchantID;
        }

        public void setKdjmerchantID(String kdjmerchantID) {
            this.kdjmerchantID = kdjmerchantID;
        }

        public String getPreBuyFlag() {
            return preBuyFlag;
        }

        public void setPreBuyFlag(String preBuyFlag) {
            this.preBuyFlag = preBuyFlag;
        }

        /**
         * Reads the isDelevery field only; getIsDelivery further down reads the other field.
         */
        public String getIsDelevery() {
            return isDelevery;
        }

        public void setIsDelevery(String isDelevery) {
            this.isDelevery = isDelevery;
        }

        public Object getInfoStoreSid() {
            return infoStoreSid;
        }

        public void setInfoStoreSid(Object infoStoreSid) {
            this.infoStoreSid = infoStoreSid;
        }

        public Object getInfoMarchantSid() {
            return infoMarchantSid;
        }

        public void setInfoMarchantSid(Object infoMarchantSid) {
            this.infoMarchantSid = infoMarchantSid;
        }

        public String getEditable() {
            return editable;
        }

        public void setEditable(String editable) {
            this.editable = editable;
        }

        public String getGlobalType() {
            return globalType;
        }

        public void setGlobalType(String globalType) {
            this.globalType = globalType;
        }

        public Object getAttrList() {
            return attrList;
        }

        public void setAttrList(Object attrList) {
            this.attrList = attrList;
        }

        public String getPromotionMark() {
            return promotionMark;
        }

        public void setPromotionMark(String promotionMark) {
            this.promotionMark = promotionMark;
        }

        /**
         * Reads the isDelivery field, which setIsDelevery never writes.
         */
        public String getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(String isDelivery) {
            this.isDelivery = isDelivery;
        }

        public int getDeliveryCharge() {
            return deliveryCharge;
        }

        public void setDeliveryCharge(int deliveryCharge) {
            this.deliveryCharge = deliveryCharge;
        }

        public Object getFreightRuleDes() {
            return freightRuleDes;
        }

        public void setFreightRuleDes(Object freightRuleDes) {
            this.freightRuleDes = freightRuleDes;
        }

        public Object getSubGoodsList() {
            return subGoodsList;
        }

        public void setSubGoodsList(Object subGoodsList) {
            this.subGoodsList = subGoodsList;
        }

        public Object getGroupGoodCode() {
            return groupGoodCode;
        }

        public void setGroupGoodCode(Object groupGoodCode) {
            this.groupGoodCode = groupGoodCode;
        }

        public Object getNumberChangeFlag() {
            return numberChangeFlag;
        }

        public void setNumberChangeFlag(Object numberChangeFlag) {
            this.numberChangeFlag = numberChangeFlag;
        }

        /**
         * currPrice, discountRate and price are stored ints with no relation enforced between
         * them. A discountRate of 0 does not make price equal to currPrice or any other value.
         */
        public int getCurrPrice() {
            return currPrice;
        }

        public void setCurrPrice(int currPrice) {
            this.currPrice = currPrice;
        }

        public int getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getTrialModl() {
            return trialModl;
        }

        public void setTrialModl(Object trialModl) {
            this.trialModl = trialModl;
        }

        public Object getTrialGoodsId() {
            return trialGoodsId;
        }

        public void setTrialGoodsId(Object trialGoodsId) {
            this.trialGoodsId = trialGoodsId;
        }

        public boolean isUseNewSearch() {
            return useNewSearch;
        }

        public void setUseNewSearch(boolean useNewSearch) {
            this.useNewSearch = useNewSearch;
        }

        public int getGoodsGiftNumber() {
            return goodsGiftNumber;
        }

        public void setGoodsGiftNumber(int goodsGiftNumber) {
            this.goodsGiftNumber = goodsGiftNumber;
        }

        public String getIsNewAdd() {
            return isNewAdd;
        }

        public void setIsNewAdd(String isNewAdd) {
            this.isNewAdd = isNewAdd;
        }

        /**
         * Bean property name through getBl_ad and setBl_ad is "bl_ad", matching the field with its
         * underscore.
         */
        public Object getBl_ad() {
            return bl_ad;
        }

        public void setBl_ad(Object bl_ad) {
            this.bl_ad = bl_ad;
        }

        public Object getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(Object activityTitle) {
            this.activityTitle = activityTitle;
        }

        public Object getActivityColor() {
            return activityColor;
        }

        public void setActivityColor(Object activityColor) {
            this.activityColor = activityColor;
        }

        public Object getProSellPoint() {
            return proSellPoint;
        }

        public void setProSellPoint(Object proSellPoint) {
            this.proSellPoint = proSellPoint;
        }

        public Object getTakenSelfStartDate() {
            return takenSelfStartDate;
        }

        public void setTakenSelfStartDate(Object takenSelfStartDate) {
            this.takenSelfStartDate = takenSelfStartDate;
        }

        public Object getTakenSelfEndDate() {
            return takenSelfEndDate;
        }

        public void setTakenSelfEndDate(Object takenSelfEndDate) {
            this.takenSelfEndDate = takenSelfEndDate;
        }

        public String getIsMergeTemplete() {
            return isMergeTemplete;
        }

        public void setIsMergeTemplete(String isMergeTemplete) {
            this.isMergeTemplete = isMergeTemplete;
        }

        /**
         * Boolean getter whose name repeats the "is" of the field. By java.beans naming the pair
         * isIsCLFlag and setIsCLFlag maps to the property isCLFlag, the same as the field name.
         */
        public boolean isIsCLFlag() {
            return isCLFlag;
        }

        public void setIsCLFlag(boolean isCLFlag) {
            this.isCLFlag = isCLFlag;
        }

        /**
         * depositMoney and finalPaymentMoney are separate ints; neither is derived from the other
         * or from price.
         */
        public int getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(int depositMoney) {
            this.depositMoney = depositMoney;
        }

        public int getFinalPaymentMoney() {
            return finalPaymentMoney;
        }

        public void setFinalPaymentMoney(int finalPaymentMoney) {
            this.finalPaymentMoney = finalPaymentMoney;
        }

        public String getDepositStartTime() {
            return depositStartTime;
        }

        public void setDepositStartTime(String depositStartTime) {
            this.depositStartTime = depositStartTime;
        }

        public String getDepositEndTime() {
            return depositEndTime;
        }

        public void setDepositEndTime(String depositEndTime) {
            this.depositEndTime = depositEndTime;
        }

        public Object getFinalPayStartTime() {
            return finalPayStartTime;
        }

        public void setFinalPayStartTime(Object finalPayStartTime) {
            this.finalPayStartTime = finalPayStartTime;
        }

        public Object getFinalPayEndTime() {
            return finalPayEndTime;
        }

        public void setFinalPayEndTime(Object finalPayEndTime) {
            this.finalPayEndTime = finalPayEndTime;
        }

        public Object getCategorySearchInfo() {
            return categorySearchInfo;
        }

        public void setCategorySearchInfo(Object categorySearchInfo) {
            this.categorySearchInfo = categorySearchInfo;
        }

        public Object getStockCode() {
            return stockCode;
        }

        public void setStockCode(Object stockCode) {
            this.stockCode = stockCode;
        }

        public Object getBizId() {
            return bizId;
        }

        public void setBizId(Object bizId) {
            this.bizId = bizId;
        }

        public Object getIfGiftGoods() {
            return ifGiftGoods;
        }

        public void setIfGiftGoods(Object ifGiftGoods) {
            this.ifGiftGoods = ifGiftGoods;
        }

        public Object getGoodsGiftRelation() {
            return goodsGiftRelation;
        }

        public void setGoodsGiftRelation(Object goodsGiftRelation) {
            this.goodsGiftRelation = goodsGiftRelation;
        }

        public Object getParityId() {
            return parityId;
        }

        public void setParityId(Object parityId) {
            this.parityId = parityId;
        }

        /**
         * Last field of the goods record, an int defaulting to 0 like the other amounts.
         */
        public int getMpReduceMoney() {
            return mpReduceMoney;
        }

        public void setMpReduceMoney(int mpReduceMoney) {
            this.mpReduceMoney = mpReduceMoney;
        }
    }

    /**
     * Strategy record with five fields. gId and strategyId are ints, so a missing value reads as
     * 0, while activityName2, memo and strategyName read as null.
     */
    public static class CalcEventsStrategyBean {

        /**
         * Its accessors are getGId and setGId. By java.beans naming the property seen through them
         * is GId, not gId, because the first two letters of the accessor suffix are upper case.
         */
        private int gId;
        private String activityName2;
        private int strategyId;
        private String memo;
        private String strategyName;

        public int getGId() {
            return gId;
        }

        public void setGId(int gId) {
            this.gId = gId;
        }

        public String getActivityName2() {
            return activityName2;
        }

        public void setActivityName2(String activityName2) {
            this.activityName2 = activityName2;
        }

        /**
         * Returns an int that defaults to 0, unlike the Object-typed strategyId of GifGoodsBean.
         */
        public int getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(int strategyId) {
            this.strategyId = strategyId;
        }

        /**
         * Returns the stored text or null; nothing here fills it from the other fields.
         */
        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Returns the stored name or null; it is not derived from strategyId or activityName2.
         */
        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }
    }
}
