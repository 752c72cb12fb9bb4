/*
 * Builds a three-level province, city and area picker from a bundled JSON asset. Gson parses the
 * asset into a tree of QhAddressEntity, where each entity holds its children in getList(). Each
 * level is shown on a QhWheelView. The province listener reloads the city and area wheels from the
 * chosen province's first-city chain, and the city listener reloads the area wheel. The
 * setSeletion overloads only record indices, so changeData must be called afterwards to show them.
 * The confirm and cancel buttons pass the entities under the three wheels to the registered
 * listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public class QhAddressView extends LinearLayout implements View.OnClickListener {

    /**
     * The wheels show successive levels of the tree: province items come from list, city items
     * from the chosen province's children, and area items from the chosen city's children.
     */
    private QhWheelView province;
    private QhWheelView city;
    private QhWheelView area;
    /**
     * Parsed root of the tree. init indexes element 0 of the root and of its first city list
     * directly, so the asset must hold at least one province whose first city has a child list.
     */
    private List<QhAddressEntity> list;
    /**
     * Pending indices written by setSeletion and read by changeData. Any level that finds no match
     * keeps its previous value, which starts at 0.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex = 0;
    private OnAddressViewListener onAddressViewListener;

    @SuppressLint("NewApi")
    public QhAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QhAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhAddressView(Context context) {
        this(context, null);
    }

    private void init() {
        // Parsing must come before the wheels are set up, because province.setItems(list) and the
        // list.get(0) seeding below read this data.
        initList();
        LayoutInflater.from(getContext()).inflate(R.layout.qh_address_view_layout, this);
        TextView confirm = (TextView) findViewById(R.id.qh_confirm);
        TextView cancel = (TextView) findViewById(R.id.qh_cancel);
        province = (QhWheelView) findViewById(R.id.province);
        city = (QhWheelView) findViewById(R.id.city);
        area = (QhWheelView) findViewById(R.id.area);

        province.setOffset(2);
        province.setItems(list);
        province.setOnWheelViewListener(new QhWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, Object item) {
                // On a new province, city and area go back to position 0 and the city wheel gets
                // that province's cities. The area wheel gets the first city's areas, or null when
                // the province has no cities or its first city has no areas.
                QhAddressEntity addressEntity = (QhAddressEntity) item;
                city.setSeletion(0);
                area.setSeletion(0);
                city.setItems(addressEntity.getList());
                if (addressEntity.getList() != null && addressEntity.getList().size() > 0
                        && addressEntity.getList().get(0).getList() != null
                        && addressEntity.getList().get(0).getList().size() > 0) {
                    area.setItems(addressEntity.getList().get(0).getList());
                } else {
                    area.setItems(null);
                }
            }
        });
        // Sets the starting state directly as province 0, its city 0, and that city's area 0,
        // without going through the listeners.
        province.setSeletion(0);
        city.setOffset(2);
        city.setItems(list.get(0).getList());
        city.setOnWheelViewListener(new QhWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, Object item) {
                QhAddressEntity addressEntity = (QhAddressEntity) item;
                // A missing city, or one without areas, passes null to the area wheel and skips
                // the reselection below.
                if (addressEntity == null || addressEntity.getList() == null || addressEntity.getList().size() == 0) {
                    area.setItems(null);
                    return;
                }
                area.setItems(addressEntity.getList());
                area.setSeletion(0);
            }

        });
        city.setSeletion(0);
        area.setOffset(2);
        area.setItems(list.get(0).getList().get(0).getList());
        area.setSeletion(0);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void initList() {
        // Reads the asset one byte at a time into memory, then decodes it as UTF-8. On any failure
        // str stays null, the exception is only printed, and null still goes to the parser.
        String str = null;
        try {
            InputStream inputStream = getResources().getAssets().open("qhAllCityAreas.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                int c = inputStream.read();
                if (c == -1) {
                    break;
                }
                out.write(c);
            }
            byte[] bytes = out.toByteArray();
            out.close();
            inputStream.close();
            str = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken subclass keeps the generic type List<QhAddressEntity>, so Gson
        // builds typed entities rather than generic maps.
        Type type = new TypeToken<List<QhAddressEntity>>() {
        }.getType();
        Gson gson = new Gson();
        list = NBSGsonInstrumentation.fromJson(gson, str, type);
    }

    public void clear() {
        province.clear();
        city.clear();
        area.clear();
    }

    public OnAddressViewListener getOnAddressViewListener() {
        return onAddressViewListener;
    }

    public void setOnAddressViewListener(OnAddressViewListener onAddressViewListener) {
        this.onAddressViewListener = onAddressViewListener;
    }

    /**
     * Both buttons report the entities under each wheel at the moment of the click. The view does
     * not hide or reset itself, and with no listener set the click does nothing.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == R.id.qh_confirm) {
            if (onAddressViewListener != null) {
                onAddressViewListener.onConfirm((QhAddressEntity) province.getSeletedItem(),
                        (QhAddressEntity) city.getSeletedItem(),
                        (QhAddressEntity) area.getSeletedItem());
            }
        } else if (view.getId() == R.id.qh_cancel) {
            if (onAddressViewListener != null) {
                onAddressViewListener.onCancel((QhAddressEntity) province.getSeletedItem(),
                        (QhAddressEntity) city.getSeletedItem(),
                        (QhAddressEntity) area.getSeletedItem());
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface OnAddressViewListener {
        void onConfirm(QhAddressEntity provinceIndex,
                       QhAddressEntity cityIndex, QhAddressEntity areaIndex);

        void onCancel(QhAddressEntity provinceIndex,
                      QhAddressEntity cityIndex, QhAddressEntity areaIndex);
    }

    /**
     * Searches the tree by id and stops at the first match at each level, searching only inside
     * the matched parent. For example, if the province matches at 3 and the city at 1 but no area
     * matches, provinceIndex becomes 3, cityIndex becomes 1, and areaIndex keeps its old value.
     * Exceptions such as a null child list are printed and swallowed, which can leave the indices
     * partly updated.
     */
    public void setSeletion(int provinceId, int cityId, int areaId) {
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == provinceId) {
                    provinceIndex = i;
                    List<QhAddressEntity> list2 = list.get(i).getList();
                    for (int j = 0; j < list2.size(); j++) {
                        if (list2.get(j).getId() == cityId) {
                            cityIndex = j;
                            List<QhAddressEntity> list3 = list2.get(j).getList();
                            for (int k = 0; k < list3.size(); k++) {
                                if (list3.get(k).getId() == areaId) {
                                    areaIndex = k;
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same search as the id overload, but compares names with TextUtils.equals, which also counts
     * two nulls as equal.
     */
    public void setSeletion(String provinceName, String cityName, String areaName) {
        try {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(provinceName, list.get(i).getNm())) {
                    provinceIndex = i;
                    List<QhAddressEntity> list2 = list.get(i).getList();
                    for (int j = 0; j < list2.size(); j++) {
                        if (TextUtils.equals(cityName, list2.get(j).getNm())) {
                            cityIndex = j;
                            List<QhAddressEntity> list3 = list2.get(j).getList();
                            for (int k = 0; k < list3.size(); k++) {
                                if (TextUtils.equals(areaName, list3.get(k).getNm())) {
                                    areaIndex = k;
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the stored indices in order. The city items are reloaded for provinceIndex before
     * cityIndex is selected, because cityIndex refers to that province's children, and the area
     * items are reloaded the same way. An out-of-range index throws partway through, and the
     * wheels after that point keep their old state.
     */
    public void changeData() {
        try {
            province.setSeletion(provinceIndex);
            city.setItems(list.get(provinceIndex).getList());
            city.setSeletion(cityIndex);
            area.setItems(list.get(provinceIndex).getList().get(cityIndex).getList());
            area.setSeletion(areaIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<QhAddressEntity> getList() {
        return list;
    }

    /**
     * Replaces only the field. changeData reloads the city and area items from it, but nothing
     * here resets the province wheel's items.
     */
    public void setList(List<QhAddressEntity> list) {
        this.list = list;
    }
}
