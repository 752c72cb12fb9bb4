package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * A promotion label of one goods item (getpopinfos.htm). ruletype "1", "2", "6" and "7" are the
 * ones the lists show.
 */
public class QhGoodsPopinfos {

    private String goodsDetSid;     // sid of the goods the promotion belongs to
    private String ruletype;

    public String getGoodsDetSid() {
        return goodsDetSid;
    }

    public String getRuletype() {
        return ruletype;
    }
}
