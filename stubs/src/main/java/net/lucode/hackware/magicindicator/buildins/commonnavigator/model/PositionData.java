// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a title sits, and its text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }
}
