/*
 * Base fragment that delays loadData until its view exists and it is visible to the user.
 * onCreateView inflates getLayoutId(). onViewCreated binds views, runs initData, sets viewCreated
 * and tries the load. setUserVisibleHint and onHiddenChanged update userVisible and either try the
 * load or call onInvisible. tryLazyLoad is the single gate for loadData, shared by both paths.
 * EventBus subscription is optional and is released in onDestroy.
 */
package com.obvevo.kywl.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.BusEvent;
import unnamed.EventBusUtil;

public abstract class RxLazyFragment extends RxFragment{
    @LayoutRes
    public abstract int getLayoutId();

    protected boolean isEventBusEnabled(){return false;}

    protected void onViewReady() {}
    @UiThread
    protected void loadData() {}
    protected void onRetry() {}
    protected void onEmpty() {}
    public abstract void initData(Bundle savedInstanceState);
    protected void handleEvent(BusEvent event){};
    protected void handleStickyEvent(BusEvent event){};
    protected void onInvisible(){}

    /**
     * Set when attached and cleared on detach, so it is null outside that window.
     */
    private FragmentActivity activity;
    private Unbinder unbinder;

    private boolean viewCreated;
    /**
     * Starts false, so loadData runs only after a visibility hint or an unhide reports the
     * fragment as visible.
     */
    protected boolean userVisible;
    /**
     * Set after each load, but tryLazyLoad does not check it.
     */
    protected boolean loaded = false;
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(getLayoutId(),container,false);
        // The attached activity is read again here, because it may be set later than onAttach on
        // some paths.
        activity=getAttachedActivity();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

        super.onViewCreated(view,savedInstanceState);
        // Binding happens before initData, so initData can use the bound views.
        unbinder=ButterKnife.bind(this,view);

        initData(savedInstanceState);
        // The flag is set only after initData, so loadData cannot run before the fragment's setup.
        viewCreated=true;
        tryLazyLoad();

        // Registration happens in onViewCreated, while unregistration waits for onDestroy.
        if(isEventBusEnabled())
            EventBusUtil.register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BusEvent event) {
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



    @Override
    public void onResume(){
        super.onResume();
    }



    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Bound view fields are cleared with the view, so they must not be used after this.
        unbinder.unbind();
    }



    @Override
    public void onDestroy(){
        super.onDestroy();
        if (isEventBusEnabled())
            EventBusUtil.unregister(this);
    }


    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // The cast requires the fragment to be hosted by a FragmentActivity.
        this.activity=(FragmentActivity)activity;
    }


    @Override
    public void onDetach(){
        super.onDetach();
        this.activity=null;
    }


    public FragmentActivity getAttachedActivity(){
        return super.getActivity();
    }
   // 可见时尝试懒加载，不可见时通知隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d("RxLazyFragment", "setUserVisibleHint: -----");
        // This hint can arrive before onCreateView. Then viewCreated is still false and nothing
        // loads here; onViewCreated loads once the view exists.
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLazyLoad();
        } else {
            userVisible = false;
            // onInvisible is called on every false hint, even if the fragment was never shown.
            onInvisible();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("RxLazyFragment", "onHiddenChanged: ---------");
        // The hide/show path sets the same userVisible flag as setUserVisibleHint, so both ways of
        // showing fragments share the gate.
        if(hidden){
            userVisible = false;
            onInvisible();
        }else{
            userVisible = true;
            tryLazyLoad();
        }
    }


    // 仅在视图已创建且对用户可见时加载数据
    protected void tryLazyLoad() {
        // Both flags must be true. Because loaded is not checked, every call that passes this gate
        // calls loadData again.
        if (viewCreated && userVisible) {
            loadData();
            loaded = true;
        }
    }
}
