/*
 * Shows a list of searched addresses and highlights the part of each name that matches the current
 * text of the search EditText. When a row is tapped, the adapter records that address as the
 * selection. It then splits the address's location on a comma and, if there are exactly two parts,
 * passes them to the registered listener as latitude (second part) and longitude (first part).
 * Otherwise it shows a no-store toast. The list is kept by reference, so the caller must notify
 * the adapter after changing it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemSearchedAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.utils.StringUtils;

import java.util.List;

/**
 * 用于展示搜索出的地址信息
 */

public class QhSearchedAddressAdapter extends RecyclerView.Adapter<QhSearchedAddressAdapter.AddressHolder> {

    /**
     * Read again at every bind, so the highlight follows the text as it was when the row was last
     * bound, not as the user types.
     */
    private EditText key;
    @NonNull
    private List<QhSearchedAddrInfoBean> addrInfoBeanList;
    /**
     * Null until setListByGpsListener is called; taps made before that still change the selection
     * but send no request.
     */
    private QhRequestGDStoreListByGpsListener listByGpsListener;
    /**
     * 当前选择的地址
     */
    private QhSearchedAddrInfoBean selectedBean;
    public QhSearchedAddressAdapter(@NonNull List<QhSearchedAddrInfoBean> addrInfoBeanList,
                                    EditText key) {
        this.key = key;
        this.addrInfoBeanList = addrInfoBeanList;
    }

    @Override
    public QhSearchedAddressAdapter.AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searched_address, parent, false);
        return new AddressHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QhSearchedAddressAdapter.AddressHolder holder, int position) {
        holder.bind(addrInfoBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return addrInfoBeanList.size();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        private ItemSearchedAddressBinding binding;

        public AddressHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull final QhSearchedAddrInfoBean addrInfoBean) {
            // 最大展示的宽度为竖屏时屏幕的一半
            int maxWidth = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels / 2
                    - QhDisplays.dp2px(BaseApplication.getInstance(), 20);
            // Both text views share one cap of half the current screen width minus 20dp; for
            // example, 1080 px wide at density 3 gives 540 - 60 = 480 px.
            binding.tvAddress.setMaxWidth(maxWidth);
            binding.tvDistrict.setMaxWidth(maxWidth);

            binding.setAddrInfo(addrInfoBean);
            // An empty keyword still passes contains with index 0, so the first two spans cover
            // nothing and the whole name ends up in #999999.
            String keyword = key.getText().toString();
            if (addrInfoBean.getName().contains(keyword)){
                SpannableStringBuilder builder = new SpannableStringBuilder(addrInfoBean.getName());

                // Only the first match is coloured; for the name "南京东路" and the keyword "京东",
                // index is 1, so [0,1) is grey, [1,3) is dark and [3,4) is grey.
                int index = addrInfoBean.getName().indexOf(keyword);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                        0, index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        index, index + keyword.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                        index + keyword.length(), addrInfoBean.getName().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvAddress.setText(builder);
            }else {
                binding.tvAddress.setText(addrInfoBean.getName());
                // The colour is set explicitly because holders are reused and could otherwise keep
                // a colour from an earlier bind.
                binding.tvAddress.setTextColor(Color.parseColor("#999999"));
            }


            // A new listener is set on every bind so that it captures this row's bean instead of
            // the one the recycled holder showed before.
            binding.layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The selection is updated before the location is checked, so an address
                    // without a usable location still becomes the selected bean.
                    selectedBean = addrInfoBean;
                    String loc = addrInfoBean.getLocation();
                    if (!StringUtils.isEmpty(loc)) {
                        // For "121.47,31.23" the parts are ["121.47", "31.23"], so
                        // onRequestStoreListByGps receives 31.23 then 121.47; a part that is not a
                        // number makes Double.valueOf throw NumberFormatException, which nothing
                        // here catches.
                        String[] longitudeLantitude = loc.split(",");
                        if (longitudeLantitude.length == 2) {
                            // 请求门店
                            if (listByGpsListener != null) {
                                listByGpsListener.onRequestStoreListByGps(Double.valueOf(longitudeLantitude[1]),
                                        Double.valueOf(longitudeLantitude[0]));
                            }
                        } else {
                            // Reached when the location has a different number of comma-separated
                            // parts than two, for example one value or three.
                            Toast.makeText(binding.rlAddr.getContext(), R.string.qh_no_store, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(binding.rlAddr.getContext(), R.string.qh_no_store, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Returns the last tapped address, or null if no row has been tapped yet.
     */
    public QhSearchedAddrInfoBean getSelectedBean(){
        return selectedBean;
    }

    public void setListByGpsListener(QhRequestGDStoreListByGpsListener listener) {
        this.listByGpsListener = listener;
    }

    /**
     * 接受一个选择地址的回调，并且去请求服务器门店数据
     */
    public interface QhRequestGDStoreListByGpsListener {
        /**
         * 地址选择结束
         * @param lan 纬度
         * @param lon 经度
         */
        void onRequestStoreListByGps(double lan, double lon);
    }
}
