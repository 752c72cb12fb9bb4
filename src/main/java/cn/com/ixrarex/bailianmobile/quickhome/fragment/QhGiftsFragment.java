package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhGiftsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择赠品: lists the selectable gifts of one cart line ("goods", the line as JSON); tapping a gift
 * in stock toggles it, confirm returns the gift list with the choices as the activity result
 * ("seleGiftList", JSON).
 */
public class QhGiftsFragment extends QhBaseFragment {
    public static final String KEY_GOODS = "goods";
    public static final String KEY_SELE_GIFT_LIST = "seleGiftList";

    private final List<QhCartGoodsBean> gifts = new ArrayList<>();
    private QhGiftsAdapter adapter;

    public static QhGiftsFragment newInstance(String goodsJson) {
        Bundle args = new Bundle();
        args.putString(KEY_GOODS, goodsJson);
        QhGiftsFragment fragment = new QhGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_gifts, container, false);
        Bundle args = getArguments();
        if (args != null && args.getString(KEY_GOODS) != null) {
            QhCartGoodsBean goods = new Gson().fromJson(args.getString(KEY_GOODS), QhCartGoodsBean.class);
            if (goods != null && goods.getSeleGiftList() != null) {
                gifts.addAll(goods.getSeleGiftList());
            }
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_gifts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QhGiftsAdapter(getContext(), gifts);
        adapter.setOnClickItemListener(new QhGiftsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int index) {
                QhCartGoodsBean gift = gifts.get(index);
                if (gift.getStor() > 0) {
                    gift.modifyChecked();
                    adapter.notifyItemChanged(index);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_gifts_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intent data = new Intent();
                    data.putExtra(KEY_SELE_GIFT_LIST, new Gson().toJson(gifts, new QhCartGoodsListType(QhGiftsFragment.this).getType()));
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
            }
        });
        return view;
    }
}
