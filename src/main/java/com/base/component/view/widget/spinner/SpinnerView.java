/*
 * A TextView that works as a selector. showDropDown lists DatasBean items in a ListView, inside a
 * Dialog when the mode attribute is 1 and otherwise in a PopWin anchored under this view. Tapping
 * a row stores its code and id, shows its value as the text, notifies IsFarmCallBack and
 * OnItemSelect, then closes whichever container is open. Lists longer than showCount are limited
 * to showCount times the first row's measured height. The selection can also be set or cleared
 * from outside through setSelectCode, setSelectByCode and clear.
 */
package com.base.component.view.widget.spinner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.component.view.R;

import java.util.List;

public class SpinnerView extends TextView implements AdapterView.OnItemClickListener {
    public interface OnItemSelect {
        public void setOnItemSelect(String selectCode, View view);
    }

    /**
     * The context passed in by the caller, not the themed wrapper given to the superclass.
     */
    private Context context;
    /**
     * A new PopWin is created on each drop-down show.
     */
    private PopWin cpw;
    private List<CommonSpinnerVo.DatasBean> datas;
    //显示数据时候 最多显示 几个 条目
    private final int showCount = 5;
    //选择的 code
    private String selectCode;
    //选择的 Id
    private int selectId;


    private IsFarmCallBack isFarmCallBack;

    private OnItemSelect onItemSelect;

    //选择数据时是否回调
    private boolean onItemSelectEnable = true;
    /**
     * Comes from the mode attribute and defaults to 0. Only 1 selects the dialog.
     */
    private int spinnerMode;
    /**
     * -1 means the drop-down keeps the background from its own layout.
     */
    private int dropBgRes = -1;
    private Dialog dialog;

    public SpinnerView(Context context, AttributeSet attrs) {
        // The text style is applied through the theme wrapper, while the styled attributes are
        // read from the original context.
        super(new ContextThemeWrapper(context, R.style.SpinnerViewTextStyle), attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView);
        spinnerMode = typedArray.getInt(R.styleable.SpinnerView_mode, 0);
        // Because selectCode is still empty, this sets the placeholder text.
        setEnabled(true);
        typedArray.recycle();
    }

    public void setDropBackgroundResource(int resBg) {
        this.dropBgRes = resBg;
    }

    /**
     * Takes a resource id, unlike View.setBackground, which takes a Drawable.
     */
    public void setBackground(int resBg) {
        this.setBackgroundResource(resBg);
    }

    public void showDropDown(List<CommonSpinnerVo.DatasBean> datas) {
        showDropDown(datas, 0);
    }

    /**
     * parentHeight 为当前控件的 父控件的 高度，
     *
     * @param datas
     * @param parentHeight
     */
    public void showDropDown(List<CommonSpinnerVo.DatasBean> datas, int parentHeight) {
        // Null or empty lists are ignored, and the previous datas stays in place.
        if (datas == null || datas.size() < 1) {
            return;
        }
        this.datas = datas;

        if (spinnerMode == 1) {
            showDialog();
        } else {
            showDropDown(parentHeight);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling clears only the text, not selectCode. Re-enabling restores the placeholder
        // only when no code is set.
        if (!enabled) {
            setText("");
        } else if (TextUtils.isEmpty(selectCode)) {
            setText("请选择");
        }
    }

    public void setFarmLister(IsFarmCallBack isFarmCallBack) {
        this.isFarmCallBack = isFarmCallBack;
    }

    private void showDialog() {

        dialog = new Dialog(context, R.style.dialog);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.spinner_dropdown, null);
        ListView listview = (ListView) rootView.findViewById(R.id.spinner_listview);
        initList(listview);
        // Example: a first row 48px high with 8 items gives a 240px dialog. With 5 or fewer items
        // the layout's own size is used.
        if (datas.size() > showCount) {
            int totalHeight = 0;
            View listItem = listview.getAdapter().getView(0, null, listview);
            // measure(0, 0) is UNSPECIFIED in both directions, so the row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, totalHeight * showCount));
        } else {
            dialog.setContentView(rootView);
        }
        dialog.show();
    }

    private void showDropDown(int parentHeight) {
        cpw = new PopWin(context, R.layout.spinner_dropdown);
        View rootView = cpw.getRootView();
        if (dropBgRes != -1) {
            rootView.setBackgroundResource(dropBgRes);
        }
        ListView listview = (ListView) rootView.findViewById(R.id.spinner_listview);
        initList(listview);
        if (datas.size() > showCount) {
            int totalHeight = 0;
            View listItem = listview.getAdapter().getView(0, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            // The popup is as wide as this view and is clipped to showCount rows, as in
            // showDialog.
            cpw.createPopupWindow(this.getWidth(), totalHeight * showCount, PopWin.bgColor.Transparent);
        } else {
            cpw.createPopupWindow(this.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, PopWin.bgColor.Transparent);
        }

        int[] xy = new int[2];
        // Coordinates are relative to the window. The popup is placed at TOP|LEFT, starting at
        // this view's left edge.
        this.getLocationInWindow(xy);
        if (parentHeight != 0) {
            WindowManager wm = ((Activity) context).getWindowManager();
            Display display = wm.getDefaultDisplay();
            // Example: display height 1920, parentHeight 600, xy[1] 100 and view height 50 give y
            // = 1920 - 600 + 100 + 50 = 1470. Without parentHeight, y is 150, just below the view.
            cpw.show(xy[0], display.getHeight() - parentHeight + xy[1] + this.getHeight(), this);
        } else {
            cpw.show(xy[0], xy[1] + this.getHeight(), this);
        }

    }

    private void initList(ListView listview) {
        SpinnerAdapter spiAda;
        // The placeholder text is non-empty, so this branch also runs when nothing has been chosen
        // yet, with selectCode possibly null.
        if (!TextUtils.isEmpty(getText().toString())) {
            spiAda = new SpinnerAdapter(context, datas, selectCode);
        } else {
            spiAda = new SpinnerAdapter(context, datas);
        }
        listview.setAdapter(spiAda);

        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectCode = datas.get(position).getCode();
        selectId = datas.get(position).getId();
        this.setText(datas.get(position).getValue());
        if (isFarmCallBack != null) {
            // Passes true only when the value equals this literal exactly.
            if (TextUtils.equals(datas.get(position).getValue(), "收获期")) {
                isFarmCallBack.farmCallBack(true);
            } else {
                isFarmCallBack.farmCallBack(false);
            }
        }
        if (onItemSelect != null) {
            onItemSelect.setOnItemSelect(selectCode, this);
        }
        // Both containers may exist from earlier shows, so each one is dismissed if present.
        if (cpw != null) {
            cpw.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }


    }

    public String getSelectCode() {
        // Maps null to an empty string.
        return TextUtils.isEmpty(selectCode) ? "" : selectCode;
    }

    public int getSelectId() {
        return selectId;
    }

    /**
     * Leaves the text unchanged. The listener fires only while onItemSelectEnable is true.
     */
    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
        if (onItemSelectEnable && onItemSelect != null) {
            onItemSelect.setOnItemSelect(this.selectCode, this);
        }
    }

    //选择数据时是否回调
    public void setOnItemSelectEnable(boolean onItemSelectEnable) {
        this.onItemSelectEnable = onItemSelectEnable;
    }

    public String getSelectName() {
        return this.getText().toString();
    }

    /**
     * code must not be null. Every matching item is applied, so the last match wins, and no match
     * leaves the selection unchanged.
     */
    public void setSelectByCode(String code) {
        if (datas != null && datas.size() > 0) {
            for (CommonSpinnerVo.DatasBean c : datas
                    ) {
                if (code.equals(c.getCode())) {
                    this.setSelectCode(code);
                    this.setText(c.getValue());
                }
            }
        }
    }

    //这里的监听模式和Button的监听器是一样的
    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    /**
     * Stores the list without showing it, which lets setSelectByCode work before any drop-down has
     * opened.
     */
    public void setDatas(List<CommonSpinnerVo.DatasBean> data) {
        this.datas = data;

    }

    public List<CommonSpinnerVo.DatasBean> getDatas() {

        return datas;
    }

    /**
     * Clears the text directly without the placeholder, and does not notify the listeners.
     */
    public void clear() {
        datas = null;

        selectCode = "";
        selectId = 0;
        this.setText("");
    }

    public interface IsFarmCallBack {
        void farmCallBack(boolean isFarm);
    }
}
