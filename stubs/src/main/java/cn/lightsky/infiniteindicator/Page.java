// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): one page of the carousel.
package cn.lightsky.infiniteindicator;

public class Page {
    public String data;
    /** What the ViewBinder shows, e.g. an image URL. */
    public Object res;

    public Page(String data, Object res) {
        this.data = data;
        this.res = res;
    }
}
