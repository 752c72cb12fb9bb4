/*
 * Drives a six-digit HH:MM:SS countdown display. On each timer tick it compares a fixed end time
 * with the wall clock and writes one digit per TextView: tens then units for hours, minutes and
 * seconds. The views are held through weak references, so the timer cancels itself once any view
 * is gone, and onFinish sets all six to zero. The CountDownTimer duration only decides how long
 * ticks keep coming; the value shown always comes from endTime.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Date;

public class QhLimitBuyCountDown extends CountDownTimer {

    /**
     * Tens-of-hours digit view; tvTwo to tvSix hold units of hours, tens and units of minutes,
     * then tens and units of seconds, in constructor argument order.
     */
    private WeakReference<TextView> tvOne;
    private WeakReference<TextView> tvTwo;
    private WeakReference<TextView> tvThree;
    private WeakReference<TextView> tvFour;
    private WeakReference<TextView> tvFive;
    private WeakReference<TextView> tvSix;
    /**
     * Absolute end instant in epoch milliseconds, compared with new Date().getTime() on every
     * tick; the two-argument constructor leaves it at 0.
     */
    private long endTime;

    public QhLimitBuyCountDown(long millisInFuture, long countDownInterval, WeakReference<TextView> tvHour, WeakReference<TextView> tvHourSecond, WeakReference<TextView> tvMinute, WeakReference<TextView> tvMinuteSecond, WeakReference<TextView> tvSecond, WeakReference<TextView> tvSecondSecond, long endTime) {
        super(millisInFuture, countDownInterval);
        this.tvOne = tvHour;
        this.tvTwo = tvHourSecond;
        this.tvThree = tvMinute;
        this.tvFour = tvMinuteSecond;
        this.tvFive = tvSecond;
        this.tvSix = tvSecondSecond;
        this.endTime = endTime;
    }

    /**
     * Leaves every reference empty, so the first onTick cancels the timer and onFinish would
     * return at once.
     */
    public QhLimitBuyCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvOne = new WeakReference<TextView>(null);
        this.tvTwo = new WeakReference<TextView>(null);
        this.tvThree = new WeakReference<TextView>(null);
        this.tvFour = new WeakReference<TextView>(null);
        this.tvFive = new WeakReference<TextView>(null);
        this.tvSix = new WeakReference<TextView>(null);
    }

    @Override
    public void onTick(long l) {
        // If any view has been garbage-collected, stop the timer so ticks do not keep running for
        // a display that no longer exists.
        if (tvOne.get() == null || tvTwo.get() == null || tvThree.get() == null || tvFour.get() == null || tvFive.get() == null || tvSix.get() == null) {
            cancel();
            return;
        }

        // The tick argument is ignored; remaining time is recomputed from the wall clock each
        // time, so the digits follow endTime rather than the timer's own count.
        Date date = new Date();
        long currentTime = date.getTime();
        String str[] = new String[6];
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (endTime > currentTime) {
            long intervalTime = endTime - currentTime;
            long nh = 1000 * 60 * 60;// 一小时的毫秒数
            long nm = 1000 * 60;// 一分钟的毫秒数
            long nss = 1000;
            // Digits are peeled off by dividing by the place value and keeping the remainder: for
            // 12,347,000 ms left (3 h 25 m 47 s) this gives 0 and 3, then 2 and 5, then 4 and 7.
            // Only tenHour is not capped at 9, so 120 hours left shows 12 and 0.
            long tenHour = intervalTime / (nh * 10);// 求出十位小时数
            intervalTime %= nh * 10;
            hour = intervalTime / nh;// 求出个位小时数
            intervalTime %= nh;
            long tenMinute = intervalTime / (nm * 10);// 求出十位分钟数
            intervalTime %= nm * 10;
            minute = intervalTime / nm;// 求出个位分钟数
            intervalTime %= nm;
            long tenSecond = intervalTime / (nss * 10);// 求出十位秒数
            // Any leftover under one second is dropped, so a last partial second already reads 0
            // and 0.
            second = intervalTime % (nss * 10) / nss;// 求出个位秒数
            str[0] = tenHour + "";
            str[1] = hour + "";
            str[2] = tenMinute + "";
            str[3] = minute + "";
            str[4] = tenSecond + "";
            str[5] = second + "";
        } else {
            str[0] = "0";
            str[1] = "0";
            str[2] = "0";
            str[3] = "0";
            str[4] = "0";
            str[5] = "0";
        }
        // All six views are checked again before writing, because a weak reference can clear at
        // any time.
        if (tvOne.get() != null && tvTwo.get() != null && tvThree.get() != null && tvFour.get() != null && tvFive.get() != null && tvSix.get() != null) {
            tvOne.get().setText(str[0]);
            tvTwo.get().setText(str[1]);
            tvThree.get().setText(str[2]);
            tvFour.get().setText(str[3]);
            tvFive.get().setText(str[4]);
            tvSix.get().setText(str[5]);
        }
    }

    /**
     * Runs when millisInFuture has elapsed; writes zeros only if all six views are still
     * reachable, otherwise does nothing.
     */
    @Override
    public void onFinish() {
        if (tvOne.get() == null || tvTwo.get() == null || tvThree.get() == null || tvFour.get() == null || tvFive.get() == null || tvSix.get() == null) {
            return;
        }
        tvOne.get().setText("0");
        tvTwo.get().setText("0");
        tvThree.get().setText("0");
        tvFour.get().setText("0");
        tvFive.get().setText("0");
        tvSix.get().setText("0");
    }

}
