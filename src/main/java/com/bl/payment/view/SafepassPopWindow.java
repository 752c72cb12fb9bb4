/*
 * Builds a bottom-anchored popup that lists cards as readable labels built from a list of maps,
 * and passes taps to two callbacks. The class extends PopupWindow, but all showing and hiding goes
 * through a separate inner PopupWindow built in the constructor around the inflated layout.
 * showAsDropDown and dissmiss act only on that inner window. A list item tap calls
 * onListItemClickListener with the label and position, and the add-card view calls
 * OnAddClickListener. Every handled tap closes the popup: item, cancel, add-card or body. Both
 * listeners must be set before the user taps, because they are called without a null check.
 */
package com.bl.payment.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SafepassPopWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Display labels in the same order as listMap, so the position passed to onListClick also
     * indexes the matching map in listMap.
     */
    private List<String> BankList = new ArrayList<>();
    private PopupWindow popupWindow;
    private Context context;
    private ListView listView;
    private LinearLayout cancel;
    private TextView addCard;
    private OnAddClickListener listener;
    private onListItemClickListener listListener;
    private RelativeLayout body;
    private List<Map<String, String>> listMap;//银行卡数据

    //回调接口
    public interface OnAddClickListener {
        public void onClickAddCard();
    }

    public interface onListItemClickListener {
        public abstract void onListClick(String str, int position);//列表
    }

    /**
     * The labels are built once here, so later changes to the passed list do not show up in the
     * popup.
     */
    public SafepassPopWindow(Context context, List<Map<String, String>> list) {
        this.context = context;
        listMap = list;
        initBank();
        View view = LayoutInflater.from(context).inflate(R.layout.cs_popwindow_layout, null);
        listView = (ListView) view.findViewById(R.id.listview);
        addCard = (TextView) view.findViewById(R.id.add_bankcard);
        cancel = (LinearLayout) view.findViewById(R.id.cancel);
        body = (RelativeLayout) view.findViewById(R.id.body);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.cs_list_item, R.id.list_tv, BankList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Returns the label string from BankList that the adapter shows at this position.
                String string = (String) listView.getItemAtPosition(position);

                listListener.onListClick(string, position);

                dissmiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        cancel.setOnClickListener(this);
        addCard.setOnClickListener(this);
        body.setOnClickListener(this);
        // The inner window fills the screen width and is as tall as its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.cs_popWindow_anim_style);
        // ColorDrawable(0) is fully transparent. PopupWindow needs some background set for outside
        // touches to dismiss it on older Android versions.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Each map needs bankAbbr, bankCard and cardType. A bankCard shorter than four characters
     * makes substring throw, and a null bankAbbr makes matchBank throw. Example: "ICBC",
     * "6222020000001234", "1" becomes "中国工商银行 信用卡  (1234)", with two spaces before the bracket.
     */
    private void initBank() {
        int size = listMap.size();
        for (int i = 0; i < size; i++) {
            String bankabbr = listMap.get(i).get("bankAbbr");// 银行编号
            String bankcard = listMap.get(i).get("bankCard");//银行卡数字
            String cardtype = listMap.get(i).get("cardType");//银行卡是信用卡还是储蓄卡

            cardtype = getCardType(cardtype);//转换值
            // Keeps only the last four characters of the card number.
            bankcard = bankcard.substring(bankcard.length() - 4);//切割字符串
            bankcard = matchBank(bankabbr) + " " + cardtype + "  (" + bankcard + ")";//转换值
            BankList.add(bankcard);
        }
    }

    /**
     * Only the exact string "1" gives "信用卡"; anything else, including null, gives "储蓄卡".
     */
    public static String getCardType(String str) {
        String card = "";
        if ("1".equals(str)) {
            card = "信用卡";
        } else {
            card = "储蓄卡";
        }
        return card;
    }

    /**
     * Exact, case-sensitive match against a fixed set of codes. An unknown code returns null,
     * which the concatenation in initBank prints as "null". A null code throws
     * NullPointerException on the first equals call.
     */
    public static String matchBank(String str) {
        String card = null;
        if (str.equals("ICBC")) {
            card = "中国工商银行";
        } else if (str.equals("ABC")) {
            card = "中国农业银行";
        } else if (str.equals("BOC")) {
            card = "中国银行";
        } else if (str.equals("CCB")) {
            card = "中国建设银行";
        } else if (str.equals("BCOM")) {
            card = "中国交通银行";
        } else if (str.equals("CMB")) {
            card = "中国招商银行";
        } else if (str.equals("GDB")) {
            card = "广东发展银行";
        } else if (str.equals("CITIC")) {
            card = "中信银行";
        } else if (str.equals("CMBC")) {
            card = "中国民生银行";
        } else if (str.equals("CEB")) {
            card = "中国光大银行";
        } else if (str.equals("PABC")) {
            card = "平安银行";
        } else if (str.equals("SPDB")) {
            card = "上海浦东发展银行";
        } else if (str.equals("PSBC")) {
            card = "中国邮政储蓄银行";
        } else if (str.equals("HXB")) {
            card = "华夏银行";
        } else if (str.equals("CIB")) {
            card = "兴业银行";
        } else if (str.equals("BOB")) {
            card = "北京银行";
        } else if (str.equals("BOS")) {
            card = "上海银行";
        } else if (str.equals("CBHB")) {
            card = "渤海银行";
        } else if (str.equals("CZB")) {
            card = "浙商银行";
        } else if (str.equals("HSCB")) {
            card = "徽商银行股份有限公司";
        } else if (str.equals("SRCB")) {
            card = "上海农商银行";
        }
        return card;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    public void setOnListItemClickListener(onListItemClickListener listListener) {
        this.listListener = listListener;
    }

    /**
     * Despite the name, the inner window is shown at the bottom of the window that holds v, not
     * below v. Focus and outside-touch are set after showing, then update() applies them to the
     * already-shown window.
     */
    @Override
    public void showAsDropDown(View v) {
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);//设置焦点
        popupWindow.setOutsideTouchable(true);//设置点击外部PopWindow消失
        popupWindow.update();
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Registered on the inner window, so closing the popup runs nothing further here.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Taps are dispatched by view id; a tap on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.cancel) {
            dissmiss();
        } else if (id == R.id.add_bankcard) {
            listener.onClickAddCard();
            dissmiss();
        } else if (id == R.id.body) {
            // Tapping the body view also closes the popup without calling any listener.
            dissmiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
