/*
 * Models an order result made of a parent level and its sub-orders. The top bean carries
 * order-wide amounts, the parent order number and a notify URL, plus an OrderListBean list in
 * which each entry holds one sub-order's buyer, store, delivery, payment and amount data and its
 * OrderDetailListBean lines. All values are stored and returned as set, and no total is recomputed
 * from the lines. The one piece of local state that is not order data is the show-all-goods flag,
 * which starts false and changes only through setShowAllGoods or changeShowAllGoods.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

public class ScOrderItemBean {

    /**
     * The order-wide money fields mix types. totalServiceFee, eDiscount, allSendCost,
     * cashDiscount, activityDiscount and totalTariffAmount are Strings and need a parse before
     * arithmetic, while allNeedMoney and allGoodsPrice are doubles that read 0.0 until set.
     */
    private String totalServiceFee;
    private String eDiscount;
    private String omsNotifyUrl;
    private String allSendCost;
    /**
     * Not derived from the sub-orders. Each OrderListBean keeps its own allNeedMoney and
     * needMoney, and nothing here adds them up or checks them against this value.
     */
    private double allNeedMoney;
    /**
     * Each OrderListBean also carries a parentOrderNo. The copies are independent fields, so
     * setting this one does not update the sub-orders, or the reverse.
     */
    private String parentOrderNo;
    private double allGoodsPrice;
    private String cashDiscount;
    private String activityDiscount;
    private String totalTariffAmount;
    /**
     * Starts false on every new instance. Because it is private, setShowAllGoods and
     * changeShowAllGoods are the only ways it changes.
     */
    private boolean isShowAllGoods = false;

    /**
     * The getter keeps the field's is prefix while the setter drops it, so the pair is
     * isShowAllGoods and setShowAllGoods.
     */
    public boolean isShowAllGoods() {
        return isShowAllGoods;
    }

    /**
     * Null until setOrderList runs. getOrderList returns that same list reference, so edits
     * through it change this bean's sub-orders.
     */
    private List<OrderListBean> orderList;

    public void setShowAllGoods(boolean showAllGoods) {
        isShowAllGoods = showAllGoods;
    }

    /**
     * Flips the flag: false becomes true and true becomes false, so two calls in a row leave it
     * where it started. Same effect as setShowAllGoods(!isShowAllGoods()).
     */
    public void changeShowAllGoods() {
        if (isShowAllGoods) {
            isShowAllGoods = false;
        } else {
            isShowAllGoods = true;
        }
    }

    public String getTotalServiceFee() {
        return totalServiceFee;
    }

    public void setTotalServiceFee(String totalServiceFee) {
        this.totalServiceFee = totalServiceFee;
    }

    /**
     * The accessor names capitalise the field's leading e, so eDiscount is read with getEDiscount
     * and written with setEDiscount.
     */
    public String getEDiscount() {
        return eDiscount;
    }

    public void setEDiscount(String eDiscount) {
        this.eDiscount = eDiscount;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public void setOmsNotifyUrl(String omsNotifyUrl) {
        this.omsNotifyUrl = omsNotifyUrl;
    }

    public String getAllSendCost() {
        return allSendCost;
    }

    public void setAllSendCost(String allSendCost) {
        this.allSendCost = allSendCost;
    }

    public double getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(double allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public double getAllGoodsPrice() {
        return allGoodsPrice;
    }

    public void setAllGoodsPrice(double allGoodsPrice) {
        this.allGoodsPrice = allGoodsPrice;
    }

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(String activityDiscount) {
        this.activityDiscount = activityDiscount;
    }


    public String getTotalTariffAmount() {
        return totalTariffAmount;
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One sub-order. Its int and double fields read 0 until set, and its Strings and detail list
     * read null. A zero amount therefore cannot be told apart from a value that was never set, and
     * the list must be null-checked before iterating.
     */
    public static class OrderListBean {

        /**
         * activeTime, pageSize, sendCost and pageNumber are ints, so they cannot hold fractions;
         * for example, a send cost of 6.5 cannot be stored in sendCost, while the double amounts
         * can hold it.
         */
        private int activeTime;
        private int pageSize;
        private String extrPlace;
        private String memberId;
        /**
         * An int here while the parent's allSendCost is a String. The two are not linked, and
         * comparing them needs the parent value parsed first.
         */
        private int sendCost;
        private String receptPhone;
        /**
         * allNeedMoney, needMoney and saleMoneySum are doubles that are each stored separately.
         * None is computed from the others or from the detail lines' prices.
         */
        private double allNeedMoney;
        /**
         * A String per sub-order, separate from the parent's totalTariffAmount. Nothing sums these
         * into the parent.
         */
        private String totalTariff;
        private String extrFlag;
        private String packageId;
        private String extrPlaceSid;
        private String receptAddressDetail;
        private String aliasOrderNo;
        private String receptName;
        private String orderTypeCode;
        private int pageNumber;
        private String parentOrderNo;
        private String orderTime;
        private String orderNo;
        private String omsNotifyUrl;
        private String depositMoney;
        private double saleMoneySum;
        private String storePic;
        private String comSid;
        private String storeAddress;
        private String sendType;
        private String payMet;
        private String storeCode;
        /**
         * orderStatus and orderStatusDesc are separate Strings. Setting one leaves the other as it
         * was, so both must be updated together to stay consistent.
         */
        private String orderStatus;
        private String industrySid;
        private String sendTimeFlag;
        private String storeName;
        private double needMoney;
        private String stockType;
        private String orderPhone;
        private String sendTypeSid;
        /**
         * orderType and orderTypeCode are likewise independent fields that nothing here keeps in
         * step.
         */
        private String orderType;
        private String orderStatusDesc;
        /**
         * Null until setOrderDetailList runs, and the getter returns that same list.
         */
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }


        /**
         * pageSize and pageNumber are plain ints with no range check, so 0 or a negative value is
         * stored as given.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getExtrPlace() {
            return extrPlace;
        }

        public void setExtrPlace(String extrPlace) {
            this.extrPlace = extrPlace;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getSendCost() {
            return sendCost;
        }

        public void setSendCost(int sendCost) {
            this.sendCost = sendCost;
        }


        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
        }

        public String getReceptPhone() {
            return receptPhone;
        }

        public void setReceptPhone(String receptPhone) {
            this.receptPhone = receptPhone;
        }

        public double getAllNeedMoney() {
            return allNeedMoney;
        }

        public void setAllNeedMoney(double allNeedMoney) {
            this.allNeedMoney = allNeedMoney;
        }

        public String getTotalTariff() {
            return totalTariff;
        }

        public void setTotalTariff(String totalTariff) {
            this.totalTariff = totalTariff;
        }

        public String getExtrFlag() {
            return extrFlag;
        }

        public void setExtrFlag(String extrFlag) {
            this.extrFlag = extrFlag;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getExtrPlaceSid() {
            return extrPlaceSid;
        }

        public void setExtrPlaceSid(String extrPlaceSid) {
            this.extrPlaceSid = extrPlaceSid;
        }

        public String getReceptAddressDetail() {
            return receptAddressDetail;
        }

        public void setReceptAddressDetail(String receptAddressDetail) {
            this.receptAddressDetail = receptAddressDetail;
        }

        public String getAliasOrderNo() {
            return aliasOrderNo;
        }

        public void setAliasOrderNo(String aliasOrderNo) {
            this.aliasOrderNo = aliasOrderNo;
        }

        public String getReceptName() {
            return receptName;
        }

        public void setReceptName(String receptName) {
            this.receptName = receptName;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public void setOrderTypeCode(String orderTypeCode) {
            this.orderTypeCode = orderTypeCode;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getParentOrderNo() {
            return parentOrderNo;
        }

        public void setParentOrderNo(String parentOrderNo) {
            this.parentOrderNo = parentOrderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOmsNotifyUrl() {
            return omsNotifyUrl;
        }

        public void setOmsNotifyUrl(String omsNotifyUrl) {
            this.omsNotifyUrl = omsNotifyUrl;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public double getSaleMoneySum() {
            return saleMoneySum;
        }

        public void setSaleMoneySum(double saleMoneySum) {
            this.saleMoneySum = saleMoneySum;
        }

        public String getStorePic() {
            return storePic;
        }

        public void setStorePic(String storePic) {
            this.storePic = storePic;
        }

        public String getComSid() {
            return comSid;
        }

        public void setComSid(String comSid) {
            this.comSid = comSid;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getPayMet() {
            return payMet;
        }

        public void setPayMet(String payMet) {
            this.payMet = payMet;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIndustrySid() {
            return industrySid;
        }

        public void setIndustrySid(String industrySid) {
            this.industrySid = industrySid;
        }

        public String getSendTimeFlag() {
            return sendTimeFlag;
        }

        public void setSendTimeFlag(String sendTimeFlag) {
            this.sendTimeFlag = sendTimeFlag;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public double getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(double needMoney) {
            this.needMoney = needMoney;
        }

        public String getStockType() {
            return stockType;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public void setOrderPhone(String orderPhone) {
            this.orderPhone = orderPhone;
        }

        public String getSendTypeSid() {
            return sendTypeSid;
        }

        public void setSendTypeSid(String sendTypeSid) {
            this.sendTypeSid = sendTypeSid;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * One line of a sub-order. It holds identifiers, names and the picture URL as Strings,
         * weight and the two prices as doubles, and return eligibility as a boolean. As elsewhere
         * in this file, no field is derived from another.
         */
        public static class OrderDetailListBean {

            private String orderDetailNo;
            /**
             * A String, kept apart from the boolean isCanReturn. Nothing here makes a false
             * isCanReturn imply a particular allowReNum, or the reverse.
             */
            private String allowReNum;
            /**
             * goodsWeight, salePrice and oriPrice are doubles, so a discount between oriPrice and
             * salePrice can be computed directly. For example, 12.0 and 9.5 give 2.5, whereas
             * discountAmount is stored as text.
             */
            private double goodsWeight;
            private String integral;
            /**
             * Held as a String rather than a boolean, so callers test it by comparing text.
             */
            private String isGift;
            /**
             * tariff, tax, tariffRate, saleSum and integral are Strings. Any arithmetic with the
             * double prices needs a parse first.
             */
            private String tariff;
            private double salePrice;
            private double oriPrice;
            private String goodsCode;
            /**
             * Defaults to false when never set, which reads the same as an explicit false.
             */
            private boolean isCanReturn;
            private String merchantId;
            private String saleSum;
            private String tariffRate;
            private String goodsName;
            private String tax;
            private String discountAmount;
            private String picUrl;
            private String goodsDetSid;

            public String getGoodsDetSid() {
                return goodsDetSid;
            }

            public void setGoodsDetSid(String goodsDetSid) {
                this.goodsDetSid = goodsDetSid;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getSaleSum() {
                return saleSum;
            }

            public void setSaleSum(String saleSum) {
                this.saleSum = saleSum;
            }

            public String getTariffRate() {
                return tariffRate;
            }

            public void setTariffRate(String tariffRate) {
                this.tariffRate = tariffRate;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            /**
             * The accessor names repeat the is prefix, giving isIsCanReturn and setIsCanReturn, so
             * code looking for isCanReturn() or getIsCanReturn() will not find them.
             */
            public boolean isIsCanReturn() {
                return isCanReturn;
            }

            public void setIsCanReturn(boolean isCanReturn) {
                this.isCanReturn = isCanReturn;
            }

            public String getOrderDetailNo() {
                return orderDetailNo;
            }

            public void setOrderDetailNo(String orderDetailNo) {
                this.orderDetailNo = orderDetailNo;
            }

            public String getAllowReNum() {
                return allowReNum;
            }

            public void setAllowReNum(String allowReNum) {
                this.allowReNum = allowReNum;
            }

            public double getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(double goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getIsGift() {
                return isGift;
            }

            public void setIsGift(String isGift) {
                this.isGift = isGift;
            }

            public String getTariff() {
                return tariff;
            }

            public void setTariff(String tariff) {
                this.tariff = tariff;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(double oriPrice) {
                this.oriPrice = oriPrice;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }
        }
    }
}
