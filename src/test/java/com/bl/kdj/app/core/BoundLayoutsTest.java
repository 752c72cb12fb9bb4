/*
 * Inflates three data-bound layouts through DataBindingUtil on a bare Activity and checks two
 * things for each: that the binding's fields are the same view objects that findViewById returns,
 * and that bound values and visibility follow the bean. The title bar is then rebound to null to
 * check its empty state.
 */
package com.bl.kdj.app.core;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhTestBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhFavourableTitleBarBinding;

import com.bl.kdj.app.AppTestCase;
import com.bl.kdj.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The data-bound layouts no screen test reaches, through DataBindingUtil as the screens use it. */
public class BoundLayoutsTest extends AppTestCase {

    @Test
    public void layoutsWithoutAScreenGiveTheirBindingAndBoundValuesShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setContentView both installs the layout as the activity's content and returns its
        // binding, so the field and the looked-up view must be one instance, hence assertSame.
        ActivityQhTestBinding test = DataBindingUtil.setContentView(activity, R.layout.activity_qh_test);
        assertSame(test.tvTitle, activity.findViewById(R.id.tv_title));
        assertEquals(activity.getString(R.string.ly_test), test.tvTitle.getText().toString());
        // getBinding on the root returns the binding already attached to that view, not a new one.
        assertSame(test, DataBindingUtil.getBinding(test.getRoot()));

        // With a null parent and no attaching, the layout is only inflated, so lookups go through
        // getRoot() rather than the activity.
        ActivityQhOrderListBinding orders = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_qh_order_list, null, false);
        assertSame(orders.flContainer, orders.getRoot().findViewById(R.id.fl_container));

        QhFavourableTitleBarBinding bar = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.qh_favourable_title_bar, null, false);
        QhResourceBean bean = new QhResourceBean();
        bean.setPicDesc1("满59减10");
        // An empty second description: the asserts below expect its view GONE while the non-empty
        // first stays VISIBLE.
        bean.setPicDesc2("");
        bar.setResourceBean(bean);
        // Applies the bound values now, so the asserts right after see them.
        bar.executePendingBindings();
        assertEquals("满59减10", bar.picdesc1.getText().toString());
        assertEquals(View.VISIBLE, bar.picdesc1.getVisibility());
        assertEquals(View.GONE, bar.picdesc2.getVisibility());

        // A null bean must give empty text and GONE rather than throwing.
        bar.setResourceBean(null);
        bar.executePendingBindings();
        assertEquals("", bar.picdesc1.getText().toString());
        assertEquals(View.GONE, bar.picdesc1.getVisibility());
    }
}
