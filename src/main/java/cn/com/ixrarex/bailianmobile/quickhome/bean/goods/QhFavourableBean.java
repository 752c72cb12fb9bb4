/*
 * Carries one promotion attached to a goods item: the goods sid, activity and rule ids, a rule
 * type, a memo and a list of rules, each with an id and a description. It is a plain holder with
 * no data binding, and getRulesDesc reduces the rule list to one display string.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 用来表示当前商品的优惠
 */
public class QhFavourableBean {

    private String goodsDetSid ;
    private int activityId ;
    private int ruletype ;
    private int ruleid ;
    private String memo ;

    private List<Rules> rules ;

    public List<Rules> getRules() {
        return rules;
    }

    public void setRules(List<Rules> rules) {
        this.rules = rules;
    }

    public String getGoodsDetSid() {
        return goodsDetSid;
    }

    public void setGoodsDetSid(String goodsDetSid) {
        this.goodsDetSid = goodsDetSid;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getRuletype() {
        return ruletype;
    }

    public void setRuletype(int ruletype) {
        this.ruletype = ruletype;
    }

    public int getRuleid() {
        return ruleid;
    }

    public void setRuleid(int ruleid) {
        this.ruleid = ruleid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * One rule entry of the promotion, an id paired with its display text.
     */
    public static class Rules{
        private String id ;
        private String desc ;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Uses only the first rule's description. A null or empty list gives an empty string, but a
     * first rule whose desc is null still returns null. Example: rules [{1, A}, {2, B}] gives A.
     */
    public String getRulesDesc(){
        return rules == null || rules.size() == 0 ? "" : rules.get(0).getDesc();
    }
}
