/*
 * Carries a single flag about a first medicine purchase, held as a String rather than a boolean,
 * and null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

public class QhFirstMedicineByMemIdEvent {
    private String isFirstMedi;

    public String getIsFirstMedi() {
        return isFirstMedi;
    }

    public void setIsFirstMedi(String isFirstMedi) {
        this.isFirstMedi = isFirstMedi;
    }



}
