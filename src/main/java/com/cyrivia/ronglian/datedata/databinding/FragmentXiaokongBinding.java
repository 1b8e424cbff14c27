/*
 * Holds direct references to the views of the fragment_xiaokong layout, so fragment code can reach
 * its pie charts, count and percent text views, wheels, recyclers and input controls without
 * lookups. The static table maps each view id to a slot. The constructor has mapBindings fill an
 * array of views by those slots, casts each slot into a public final field and tags the root with
 * this binding. The layout has no bound variables, so the dirty-flag methods only track whether a
 * rebind is pending and executeBindings has nothing to apply. Instances come from the constructor
 * or from bind, which first checks the root view's layout tag.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.github.mikephil.charting.charts.PieChart;
import com.pl.wheelview.WheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentXiaokongBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index. It is built once in the static block, shared by all instances
     * and read only by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final PieChart apartPieChart;
    public final TextView apartControlNum;
    public final TextView apartControlPercent;
    public final TextView apartSaleableNum;
    public final TextView apartSaleablePercent;
    public final TextView apartSoldNum;
    public final TextView apartSoldPercent;
    public final PieChart areaPieChart;
    public final TextView areaControlNum;
    public final TextView areaControlPercent;
    public final TextView areaSaleableNum;
    public final TextView areaSaleablePercent;
    public final TextView areaSoldNum;
    public final TextView areaSoldPercent;
    public final RelativeLayout contentLayout;
    public final LinearLayout content1Layout;
    public final TextView controlCount;
    public final LinearLayout corpApplyLayout;
    public final Button corpBtn;
    public final LinearLayout headLayout;
    public final LinearLayout head2Layout;
    public final WheelView houseWheel;
    public final ImageView loadingImage;
    public final RelativeLayout juniorLayout;
    public final LinearLayout layoutApart;
    public final LinearLayout layoutArea;
    public final TextView layoutJunior;
    public final LinearLayout layoutMoney;
    public final LinearLayout layoutPhone;
    public final RelativeLayout layoutSenior;
    public final LinearLayout layoutXk;
    public final LinearLayout layoutXktj;
    public final PieChart moneyPieChart;
    public final TextView moneyControlNum;
    public final TextView moneyControlPercent;
    public final TextView moneySaleableNum;
    public final TextView moneySaleablePercent;
    public final TextView moneySoldNum;
    public final TextView moneySoldPercent;
    public final TextView noData1;
    public final TextView noData2;
    public final LinearLayout personalApply;
    public final Button personalBtn;
    public final EditText personalPhone;
    public final RecyclerView classesRecycler;
    public final RecyclerView roomRecycler;
    public final RecyclerView room2Recycler;
    public final SmartRefreshLayout refreshLayout;
    public final TextView removealRate;
    public final TextView saleableCount;
    public final RelativeLayout seniorLayout;
    public final TextView soldCount;
    public final TextView tvXk;
    public final TextView tvXktj;
    public final WheelView unitWheel;
    public final com.wx.wheelview.widget.WheelView unit2Wheel;
    public final View viewMain;
    public final View view2;
    public final View viewXk;
    public final View viewXktj;
    /**
     * Dirty bits guarded by this object's monitor. -1 sets every bit, so a new binding starts with
     * bindings pending; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 59 are each used once, and slot 0 is left for the root, which is found by its
        // layout tag rather than by id. For example, R.id.apart goes to slot 35, and the
        // constructor reads bindings[35] as apartPieChart. The put order is only for reading;
        // lookups go by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.corp_apply, 1);
        sViewsWithIds.put(R.id.corp_btn, 2);
        sViewsWithIds.put(R.id.personal_apply, 3);
        sViewsWithIds.put(R.id.layout_phone, 4);
        sViewsWithIds.put(R.id.personal_phone, 5);
        sViewsWithIds.put(R.id.personal_btn, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.layout_junior, 8);
        sViewsWithIds.put(R.id.layout_senior, 9);
        sViewsWithIds.put(R.id.tv_xk, 10);
        sViewsWithIds.put(R.id.view_xk, 11);
        sViewsWithIds.put(R.id.view_xktj, 12);
        sViewsWithIds.put(R.id.tv_xktj, 13);
        sViewsWithIds.put(R.id.content1, 14);
        sViewsWithIds.put(R.id.recyclerview_classes, 15);
        sViewsWithIds.put(R.id.layout_xk, 16);
        sViewsWithIds.put(R.id.house, 17);
        sViewsWithIds.put(R.id.unit, 18);
        sViewsWithIds.put(R.id.unit2, 19);
        sViewsWithIds.put(R.id.junior, 20);
        sViewsWithIds.put(R.id.head, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.recyclerview_room, 23);
        sViewsWithIds.put(R.id.no_data1, 24);
        sViewsWithIds.put(R.id.senior, 25);
        sViewsWithIds.put(R.id.head2, 26);
        sViewsWithIds.put(R.id.saleableCount, 27);
        sViewsWithIds.put(R.id.soldCount, 28);
        sViewsWithIds.put(R.id.controlCount, 29);
        sViewsWithIds.put(R.id.removealRate, 30);
        sViewsWithIds.put(R.id.view2, 31);
        sViewsWithIds.put(R.id.recyclerview_room2, 32);
        sViewsWithIds.put(R.id.layout_xktj, 33);
        sViewsWithIds.put(R.id.layout_apart, 34);
        sViewsWithIds.put(R.id.apart, 35);
        sViewsWithIds.put(R.id.apart_sold_num, 36);
        sViewsWithIds.put(R.id.apart_sold_percent, 37);
        sViewsWithIds.put(R.id.apart_control_num, 38);
        sViewsWithIds.put(R.id.apart_control_percent, 39);
        sViewsWithIds.put(R.id.apart_saleable_num, 40);
        sViewsWithIds.put(R.id.apart_saleable_percent, 41);
        sViewsWithIds.put(R.id.layout_area, 42);
        sViewsWithIds.put(R.id.area, 43);
        sViewsWithIds.put(R.id.area_sold_num, 44);
        sViewsWithIds.put(R.id.area_sold_percent, 45);
        sViewsWithIds.put(R.id.area_control_num, 46);
        sViewsWithIds.put(R.id.area_control_percent, 47);
        sViewsWithIds.put(R.id.area_saleable_num, 48);
        sViewsWithIds.put(R.id.area_saleable_percent, 49);
        sViewsWithIds.put(R.id.layout_money, 50);
        sViewsWithIds.put(R.id.money, 51);
        sViewsWithIds.put(R.id.money_sold_num, 52);
        sViewsWithIds.put(R.id.money_sold_percent, 53);
        sViewsWithIds.put(R.id.money_control_num, 54);
        sViewsWithIds.put(R.id.money_control_percent, 55);
        sViewsWithIds.put(R.id.money_saleable_num, 56);
        sViewsWithIds.put(R.id.money_saleable_percent, 57);
        sViewsWithIds.put(R.id.no_data2, 58);
        // Field names need not follow the id: iv_loading at slot 59 becomes loadingImage, and
        // content at slot 7 becomes contentLayout.
        sViewsWithIds.put(R.id.iv_loading, 59);
    }

    public FragmentXiaokongBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the count of observable fields this binding watches; none are
        // registered, which agrees with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 60 slots: the root at 0 plus the 59 mapped ids. The size must be larger than every slot
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
        // Each index below must match the slot given to that id in sViewsWithIds. Each cast must
        // match the view's class in the layout, or construction throws ClassCastException.
        apartPieChart = (PieChart) bindings[35];
        apartControlNum = (TextView) bindings[38];
        apartControlPercent = (TextView) bindings[39];
        apartSaleableNum = (TextView) bindings[40];
        apartSaleablePercent = (TextView) bindings[41];
        apartSoldNum = (TextView) bindings[36];
        apartSoldPercent = (TextView) bindings[37];
        areaPieChart = (PieChart) bindings[43];
        areaControlNum = (TextView) bindings[46];
        areaControlPercent = (TextView) bindings[47];
        areaSaleableNum = (TextView) bindings[48];
        areaSaleablePercent = (TextView) bindings[49];
        areaSoldNum = (TextView) bindings[44];
        areaSoldPercent = (TextView) bindings[45];
        contentLayout = (RelativeLayout) bindings[7];
        content1Layout = (LinearLayout) bindings[14];
        controlCount = (TextView) bindings[29];
        corpApplyLayout = (LinearLayout) bindings[1];
        corpBtn = (Button) bindings[2];
        headLayout = (LinearLayout) bindings[21];
        head2Layout = (LinearLayout) bindings[26];
        houseWheel = (WheelView) bindings[17];
        loadingImage = (ImageView) bindings[59];
        juniorLayout = (RelativeLayout) bindings[20];
        layoutApart = (LinearLayout) bindings[34];
        layoutArea = (LinearLayout) bindings[42];
        layoutJunior = (TextView) bindings[8];
        layoutMoney = (LinearLayout) bindings[50];
        layoutPhone = (LinearLayout) bindings[4];
        layoutSenior = (RelativeLayout) bindings[9];
        layoutXk = (LinearLayout) bindings[16];
        layoutXktj = (LinearLayout) bindings[33];
        moneyPieChart = (PieChart) bindings[51];
        moneyControlNum = (TextView) bindings[54];
        moneyControlPercent = (TextView) bindings[55];
        moneySaleableNum = (TextView) bindings[56];
        moneySaleablePercent = (TextView) bindings[57];
        moneySoldNum = (TextView) bindings[52];
        moneySoldPercent = (TextView) bindings[53];
        noData1 = (TextView) bindings[24];
        noData2 = (TextView) bindings[58];
        personalApply = (LinearLayout) bindings[3];
        personalBtn = (Button) bindings[6];
        personalPhone = (EditText) bindings[5];
        classesRecycler = (RecyclerView) bindings[15];
        roomRecycler = (RecyclerView) bindings[23];
        room2Recycler = (RecyclerView) bindings[32];
        // Slot 0 is the root, which mapBindings placed there because of its layout tag. Clearing
        // the tag afterwards means getTag on this root returns null, so a later bind on the same
        // root throws.
        refreshLayout = (SmartRefreshLayout) bindings[0];
        refreshLayout.setTag(null);
        removealRate = (TextView) bindings[30];
        saleableCount = (TextView) bindings[27];
        seniorLayout = (RelativeLayout) bindings[25];
        soldCount = (TextView) bindings[28];
        tvXk = (TextView) bindings[10];
        tvXktj = (TextView) bindings[13];
        unitWheel = (WheelView) bindings[18];
        // unit2Wheel uses a different WheelView class from houseWheel and unitWheel, so code
        // written against one type does not apply to the other.
        unit2Wheel = (com.wx.wheelview.widget.WheelView) bindings[19];
        // Slots 22, 31, 11 and 12 are cast only to View, so any view class in the layout passes
        // here.
        viewMain = (View) bindings[22];
        view2 = (View) bindings[31];
        viewXk = (View) bindings[11];
        viewXktj = (View) bindings[12];
        // These run last, so every field is assigned before the binding is attached to the root
        // and scheduled for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a concurrent invalidateAll either happens
        // before this pass or leaves a new 1 for the next one. With no variables there are no
        // expressions to evaluate.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag under the lock but calls requestRebind outside it, so the rebind request does
     * not hold this object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Only the tag that data binding writes on the root of an inflated fragment_xiaokong layout
     * passes. Any other tag, including null, throws RuntimeException with the tag in the message.
     * A root already wrapped by this class has had its tag cleared, so passing it again also
     * throws.
     */
    public static FragmentXiaokongBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_xiaokong_0".equals(view.getTag())) {
            return new FragmentXiaokongBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so this returns false for every id, telling the caller the
        // variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is ignored and no rebind follows.
        return false;
    }
}
