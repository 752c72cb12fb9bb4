package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * Level-3 category: a tile on the home page and a group in the category tab.
 */
public class QhCategoryLev3Bean {

    private String sid;
    private String name;
    private String pic;         // image URL (or a res:// URI for local entries)
    private String levelNo;
    private List<QhCategoryLev4Bean> childNode;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public List<QhCategoryLev4Bean> getChildNode() {
        return childNode;
    }
}
