/*
 * Maps layouts to their binding classes in two directions. getDataBinder turns a layout resource
 * id into the matching binding by calling that class's static bind on the inflated root.
 * getLayoutId turns a root view's tag string back into the resource id. Both are plain switches
 * with one case per bound layout, so adding a layout means adding a case to each, with the tag
 * following the layout/<name>_0 pattern. Unknown inputs fall through to null or 0 rather than
 * throwing.
 */
package android.databinding;

import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityAddBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityChartDetailBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityControlBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityForgetBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityLoginBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityMainBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityMonthBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityRegisterBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityResultBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivitySaleableBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivitySoldBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityUpdateDataBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityUpdatePwdBinding;
import com.cyrivia.ronglian.datedata.databinding.ActivityXiaokongCorpBinding;
import com.cyrivia.ronglian.datedata.databinding.FragmentMarketBinding;
import com.cyrivia.ronglian.datedata.databinding.FragmentMeBinding;
import com.cyrivia.ronglian.datedata.databinding.FragmentXiaokongBinding;

/**
 * The layout-to-binding table a real build generates in the app; DataBindingUtil creates one and
 * asks it for the binding of each layout inflated through it. Only the layouts the code binds
 * through DataBindingUtil are listed.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * Holds no state, so every instance behaves the same.
     */
    public DataBinderMapper() {
    }

    /**
     * Each case passes the caller's component straight to that binding's bind. The view must be
     * the root inflated from that same layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_add:
                return ActivityAddBinding.bind(view, bindingComponent);
            case R.layout.activity_chart_detail:
                return ActivityChartDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_control:
                return ActivityControlBinding.bind(view, bindingComponent);
            case R.layout.activity_forget:
                return ActivityForgetBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_month:
                return ActivityMonthBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_result:
                return ActivityResultBinding.bind(view, bindingComponent);
            case R.layout.activity_saleable:
                return ActivitySaleableBinding.bind(view, bindingComponent);
            case R.layout.activity_sold:
                return ActivitySoldBinding.bind(view, bindingComponent);
            case R.layout.activity_update_data:
                return ActivityUpdateDataBinding.bind(view, bindingComponent);
            case R.layout.activity_update_pwd:
                return ActivityUpdatePwdBinding.bind(view, bindingComponent);
            case R.layout.activity_xiaokong_corp:
                return ActivityXiaokongCorpBinding.bind(view, bindingComponent);
            case R.layout.fragment_market:
                return FragmentMarketBinding.bind(view, bindingComponent);
            case R.layout.fragment_me:
                return FragmentMeBinding.bind(view, bindingComponent);
            case R.layout.fragment_xiaokong:
                return FragmentXiaokongBinding.bind(view, bindingComponent);
        }
        // Any layout id not listed yields null, which callers must handle.
        return null;
    }

    // No layout has a merge root, so none binds several views.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Example: a root tagged "layout/activity_login_0" maps to R.layout.activity_login. Any other
     * suffix or spelling falls through.
     */
    int getLayoutId(String tag) {
        // A switch on a String compares by hash and equals, so a null tag throws
        // NullPointerException here.
        switch (tag) {
            case "layout/activity_add_0":
                return R.layout.activity_add;
            case "layout/activity_chart_detail_0":
                return R.layout.activity_chart_detail;
            case "layout/activity_control_0":
                return R.layout.activity_control;
            case "layout/activity_forget_0":
                return R.layout.activity_forget;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_month_0":
                return R.layout.activity_month;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_result_0":
                return R.layout.activity_result;
            case "layout/activity_saleable_0":
                return R.layout.activity_saleable;
            case "layout/activity_sold_0":
                return R.layout.activity_sold;
            case "layout/activity_update_data_0":
                return R.layout.activity_update_data;
            case "layout/activity_update_pwd_0":
                return R.layout.activity_update_pwd;
            case "layout/activity_xiaokong_corp_0":
                return R.layout.activity_xiaokong_corp;
            case "layout/fragment_market_0":
                return R.layout.fragment_market;
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/fragment_xiaokong_0":
                return R.layout.fragment_xiaokong;
        }
        // An unknown tag gives 0. No resource id is 0, so callers can tell this apart from a real
        // layout.
        return 0;
    }

    // The layouts declare no variables, so there are no BR ids to name.
    String convertBrIdToString(int id) {
        return null;
    }
}
