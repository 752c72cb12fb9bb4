/*
 * Hosts a four-page pager: page 0 is the coupon centre and pages 1 to 3 are my-coupon lists, one
 * per status in STATES, in order. The title, the header tabs and the status row follow the
 * selected page through showPage, which both the page listener and onCreate call. The pages list
 * and the stale flags are shared by the adapter, showPage and onCouponReceived, with stale[i]
 * belonging to page i + 1. A list marked stale reloads the next time its page is selected once its
 * view exists.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhCouponCenterFragment;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhMyCouponTabFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhCouponVM;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons (page /coupon, jsonBody {"targetFragment": "0" centre | "1" mine}): two tabs, the coupon
 * centre and my coupons; my coupons switch between unused, used and expired.
 */
public class QhCouponActivity extends QhBaseActivity {

    /** Statuses of my coupons, in the order of their tabs. */
    private static final int[] STATES = {0, 1, 2};

    private QhCouponVM vm;
    private ViewPager viewPager;
    private TextView tvTitle;
    private TextView tabCenter;
    private TextView tabMine;
    private View stateRow;
    /**
     * One tab per entry of STATES; tab i selects pager page i + 1.
     */
    private final TextView[] stateTabs = new TextView[STATES.length];
    /**
     * Fragments by pager position: the centre at 0, then one my-coupon fragment per status.
     */
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * Set by onCouponReceived; stale[i] is cleared only when page i + 1 is shown with its view
     * created.
     */
    private final boolean[] stale = new boolean[STATES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_coupon);
        vm = new QhCouponVM();
        tvTitle = (TextView) findViewById(R.id.tv_title_name);
        tabCenter = (TextView) findViewById(R.id.tv_tab_coupon_center);
        tabMine = (TextView) findViewById(R.id.tv_tab_my_coupon);
        stateRow = findViewById(R.id.ll_coupon_states);
        stateTabs[0] = (TextView) findViewById(R.id.tv_state_unused);
        stateTabs[1] = (TextView) findViewById(R.id.tv_state_used);
        stateTabs[2] = (TextView) findViewById(R.id.tv_state_expired);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pages.add(new QhCouponCenterFragment());
        for (int state : STATES) {
            pages.add(QhMyCouponTabFragment.newInstance(state));
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // After a recreation the fragment manager can return an existing fragment without
                // calling getItem, so the list takes the instance actually attached; otherwise
                // showPage could reload a fragment that has no view.
                pages.set(position, fragment);
                return fragment;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        tabCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leaves the centre; while a my-coupon page is showing, its status stays
                // selected.
                if (vm.isCouponCenter.get()) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        for (int i = 0; i < stateTabs.length; i++) {
            // A final copy per loop pass gives each listener its own page: tab 0 opens page 1, tab
            // 2 opens page 3.
            final int page = i + 1;
            stateTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }

        String target = "0";
        try {
            // A missing extra or malformed body ends in the catch with target still "0".
            target = new JSONObject(getIntent().getStringExtra(QhRouter.JSON_BODY)).optString("targetFragment", "0");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // Only "1" opens my coupons at the first status (page 1); any other value opens the
        // centre.
        int first = "1".equals(target) ? 1 : 0;
        viewPager.setCurrentItem(first);
        // Called directly because setting the pager to page 0, which it already shows, does not
        // fire onPageSelected, so the header would stay unset.
        showPage(first);
    }

    private void showPage(int position) {
        boolean center = position == 0;
        vm.isCouponCenter.set(center);
        vm.couponTitle.set(getString(center ? R.string.qh_coupon_center_tab : R.string.qh_my_coupon_tab));
        tvTitle.setText(vm.couponTitle.get());
        int selected = ContextCompat.getColor(this, R.color.qh_coupon_tab_selected);
        int normal = ContextCompat.getColor(this, R.color.qh_coupon_tab_normal);
        tabCenter.setTextColor(center ? selected : normal);
        tabMine.setTextColor(center ? normal : selected);
        stateRow.setVisibility(center ? View.GONE : View.VISIBLE);
        for (int i = 0; i < stateTabs.length; i++) {
            stateTabs[i].setTextColor(position == i + 1 ? selected : normal);
        }
        // position - 1 maps the page to its status index, e.g. page 3 (expired) reads stale[2];
        // the centre is excluded, so the index is never negative.
        if (!center && stale[position - 1]) {
            // a coupon received in the centre since this list was loaded
            QhMyCouponTabFragment page = (QhMyCouponTabFragment) pages.get(position);
            // Without a view the flag stays set, so the reload happens on a later selection once
            // the page is built.
            if (page.getView() != null) {
                stale[position - 1] = false;
                page.lazyLoad();
            }
        }
    }

    /** The centre received a coupon: my coupon lists already shown load again when next shown. */
    public void onCouponReceived() {
        for (int i = 0; i < stale.length; i++) {
            stale[i] = true;
        }
    }
}
