/*
 * Models a cart snapshot as mutable holders. The outer bean keeps totals, discount figures and
 * store, member and token values, plus a promotion result made of a header, error fields and a
 * line list, a current item and the list of cart lines. Setters store values and getters return
 * them unchanged, with one exception: CartItemsBean.getModifyChecked falls back to isChecked when
 * no override is stored. The nested classes are static, so each can be built without an outer
 * instance. Object, String and list fields start null and doubles start at 0.0, so readers must
 * check before dereferencing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import android.text.TextUtils;

import java.util.List;

public class ScCartBean {
    /**
     * allGoodsTotalMoney, goodsTotalMoney and maxLimitNum are doubles that read 0.0 until set.
     * Nothing in this class derives them from cartItems, so each holds only the value last passed
     * to its setter.
     */
    private double allGoodsTotalMoney;
    private String tokenId;
    /**
     * Kept as a String rather than a boolean, so callers compare text instead of testing truth. It
     * is not recomputed from the isChecked values of the cart lines.
     */
    private String isAllChecked;
    /**
     * limitedTimeDis, timeDis, bulkDis, fullDis and activityTotal are Strings, unlike the double
     * totals. Adding or comparing them needs a parse first, and null means the value was never
     * set.
     */
    private String limitedTimeDis;
    private String timeDis;
    private String bulkDis;
    private String activityTotal;
    private String memberId;
    private String fullDis;
    private String bizId;
    /**
     * Stays null until setDmcPromoDTO runs. Callers must check it before reaching orderH, orderD
     * or the error fields inside it.
     */
    private DmcPromoDTOBean dmcPromoDTO;
    /**
     * Typed as CartItemsBean, not the nested CurrItemBean. Through getModifyChecked it therefore
     * keeps the isChecked fallback, and it starts with a flag of "u".
     */
    private CartItemsBean currItem;
    /**
     * getCartItems returns this same list reference, so adding or removing lines through the
     * returned list changes this bean's contents.
     */
    private List<CartItemsBean> cartItems;
    private double goodsTotalMoney;
    private double maxLimitNum;
    private String storeCode;

    public double getMaxLimitNum() {
        return maxLimitNum;
    }

    public void setMaxLimitNum(double maxLimitNum) {
        this.maxLimitNum = maxLimitNum;
    }

    public double getAllGoodsTotalMoney() {
        return allGoodsTotalMoney;
    }

    public void setAllGoodsTotalMoney(double allGoodsTotalMoney) {
        this.allGoodsTotalMoney = allGoodsTotalMoney;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getIsAllChecked() {
        return isAllChecked;
    }

    public void setIsAllChecked(String isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    public String getLimitedTimeDis() {
        return limitedTimeDis;
    }

    public void setLimitedTimeDis(String limitedTimeDis) {
        this.limitedTimeDis = limitedTimeDis;
    }

    public String getTimeDis() {
        return timeDis;
    }

    public void setTimeDis(String timeDis) {
        this.timeDis = timeDis;
    }

    public String getBulkDis() {
        return bulkDis;
    }

    public void setBulkDis(String bulkDis) {
        this.bulkDis = bulkDis;
    }

    public String getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getFullDis() {
        return fullDis;
    }

    public void setFullDis(String fullDis) {
        this.fullDis = fullDis;
    }

    public DmcPromoDTOBean getDmcPromoDTO() {
        return dmcPromoDTO;
    }

    public void setDmcPromoDTO(DmcPromoDTOBean dmcPromoDTO) {
        this.dmcPromoDTO = dmcPromoDTO;
    }

    public CartItemsBean getCurrItem() {
        return currItem;
    }

    public void setCurrItem(CartItemsBean currItem) {
        this.currItem = currItem;
    }

    public double getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public void setGoodsTotalMoney(double goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * Groups a promotion result: an OrderHBean header, an errorCode and errorMessage pair, and
     * OrderDBean lines. Setting the error fields does not clear orderH or orderD, so callers must
     * check the error values themselves before using the data.
     */
    public static class DmcPromoDTOBean {
        private OrderHBean orderH;
        private String errorMessage;
        private String errorCode;
        /**
         * Null until setOrderD runs; getOrderD returns the stored list itself.
         */
        private List<OrderDBean> orderD;

        public OrderHBean getOrderH() {
            return orderH;
        }

        public void setOrderH(OrderHBean orderH) {
            this.orderH = orderH;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public List<OrderDBean> getOrderD() {
            return orderD;
        }

        public void setOrderD(List<OrderDBean> orderD) {
            this.orderD = orderD;
        }

        /**
         * The token field is spelled tokenID here, with accessors getTokenID and setTokenID. The
         * outer bean and CartItemsBean use tokenId, so code moving a token between these classes
         * must call the differently named methods.
         */
        public static class OrderHBean {
            private String memberCode;
            private String storeCode;
            private String tokenID;

            public String getMemberCode() {
                return memberCode;
            }

            public void setMemberCode(String memberCode) {
                this.memberCode = memberCode;
            }

            public String getTokenID() {
                return tokenID;
            }

            public void setTokenID(String tokenID) {
                this.tokenID = tokenID;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }
        }

        /**
         * Each line mixes types. price and amountDue are doubles, while amountDisc and quantity
         * are Strings. amountDue is stored, not derived: setting price or quantity leaves it
         * unchanged.
         */
        public static class OrderDBean {
            private String amountDisc;
            private String barCode;
            private double price;
            private String promType;
            private String itemCode;
            private String itemName;
            /**
             * Held as text, so multiplying by price needs a parse. For example "2" and 3.5 give
             * 7.0 only after converting the String.
             */
            private String quantity;
            private String seqNo;
            private double amountDue;


            public double getAmountDue() {
                return amountDue;
            }

            public void setAmountDue(double amountDue) {
                this.amountDue = amountDue;
            }

            public String getPromType() {
                return promType;
            }

            public void setPromType(String promType) {
                this.promType = promType;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(String seqNo) {
                this.seqNo = seqNo;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getAmountDisc() {
                return amountDisc;
            }

            public void setAmountDisc(String amountDisc) {
                this.amountDisc = amountDisc;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }
        }
    }

    /**
     * One cart line, holding codes, name, store, price, check state, sid, token, flag, quantity,
     * pkgType and flagWeight. price is a double, while promotionPrice and quantity are Strings, so
     * the two prices need different handling before they can be compared.
     */
    public static class CartItemsBean {
        private String barCode;
        private double price;
        private String goodsCode;
        private String goodsName;
        private String storeCode;
        private String promotionPrice;
        /**
         * isChecked is the stored check state. modifyChecked, when present, overrides it in
         * getModifyChecked, and getIsChecked always returns the stored isChecked untouched.
         */
        private String isChecked;
        private String sid;
        private String modifyChecked;
        private String tokenId;
        /**
         * Starts as "u" on every new instance rather than null. setFlag can replace it with any
         * value, including null.
         */
        private String flag = "u";
        /**
         * A String here but an int in CurrItemBean, so copying between the two needs a conversion
         * in each direction.
         */
        private String quantity;
        private String pkgType;
        private String flagWeight;

        /**
         * Returns the override if it is non-empty, and otherwise isChecked; TextUtils.isEmpty
         * treats both null and zero length as empty. Example: with isChecked "1" and modifyChecked
         * null, the result is "1". After setModifyChecked("0"), the result is "0". After
         * setModifyChecked(null), the result is "1" again.
         */
        public String getModifyChecked() {
            if (TextUtils.isEmpty(modifyChecked)) {
                return isChecked;
            }
            return modifyChecked;
        }

        public void setModifyChecked(String modifyChecked) {
            this.modifyChecked = modifyChecked;
        }

        public String getFlagWeight() {
            return flagWeight;
        }

        public void setFlagWeight(String flagWeight) {
            this.flagWeight = flagWeight;
        }

        public String getPkgType() {
            return pkgType;
        }

        public void setPkgType(String pkgType) {
            this.pkgType = pkgType;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }


        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }
    }

    /**
     * A smaller item holder with an int quantity, token, bar code and store code. The outer bean's
     * currItem field does not use this type, so filling a CurrItemBean does not reach getCurrItem.
     */
    public static class CurrItemBean {
        /**
         * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
         */
        private int quantity;
        private String tokenId;
        private String barCode;
        private String storeCode;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }
    }
}
