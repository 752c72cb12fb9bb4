/*
 * Point count as a string; parse it before any arithmetic.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 会员积分 (request 133).
 */
public class QhQueryMemberPointResponse {
    private String point;

    public String getPoint() {
        return point;
    }
}
