/*
 * Base activity that fixes the startup and teardown order for every screen. onCreate sets the
 * layout from getLayoutId(), binds views, then calls initData and initViews. It then registers the
 * activity with AppManager, styles the status bar and, if the subclass enables it, subscribes to
 * EventBus. onDestroy undoes the registration, the subscription and the view binding. Bus events
 * reach handleEvent or handleStickyEvent on the main thread.
 */
package com.obvevo.kywl.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BusEvent;
import unnamed.EventBusUtil;
import unnamed.AppManager;

public abstract class RxBaseActivity extends RxAppCompatActivity{
    /**布局模板的加载**/
    public abstract int getLayoutId();

    /**是否注册EventBus**/
    protected boolean isEventBusEnabled(){return false;}

    /**初始化页面的数据的加载**/
    public abstract void initData(Bundle bundle);

    /**页面控件的处理**/
    public abstract void initViews();

    /**接收到事件后的处理，便于处理返回之后要对页面进行的操作**/
    protected void handleEvent(BusEvent event){};
    protected void handleStickyEvent(BusEvent event){};
    public void onActivityReady() {}
    public void onActivityPaused() {}
    public void onActivityIdle() {}

    private Unbinder unbinder;
        @Override
        protected void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife.bind, because binding looks up views in
            // the content view.
            setContentView(getLayoutId());
          //代替 findViewById
        unbinder=ButterKnife.bind(this);

        // initData runs before initViews, so views can be set up from data that is already loaded.
        initData(savedInstanceState);
        initViews();
        AppManager.getInstance().addActivity(this);
        // 设置深色状态栏图标失败时改用半透明状态栏颜色
        if (!StatusBarUtil.setDarkStatusIcons(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        if (isEventBusEnabled())
            EventBusUtil.register(this);
    }
    @Override
    protected void onDestroy(){
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        // Registration and unregistration check the same isEventBusEnabled() flag, so a subclass
        // should return a constant value.
        if (isEventBusEnabled())
            EventBusUtil.unregister(this);
        // This unbinds after super.onDestroy(), which clears the bound view fields.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BusEvent event) {
        // Null events are dropped, so the handlers never receive null.
        if (event != null) {
            handleEvent(event);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(BusEvent event) {
        if (event != null) {
            handleStickyEvent(event);
        }
    }


    /**
     * Opens the given activity only if the network is available; otherwise it shows a toast asking
     * the user to check the connection.
     */
    protected void startActivityIfOnline(Class<? extends Activity> clz) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            startActivity(new Intent(this, clz));
        } else
            ToastUtil.show("网络连接失败，请检查网络再试");
    }
}
