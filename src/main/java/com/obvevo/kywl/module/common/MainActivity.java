/*
 * Hosts the tab bar and starts the app's first network calls. initViews sets this activity as the
 * click listener of every child of ll_tabs. onClick turns the clicked child's position into an
 * index for selectTab, which hides the other tabs, adds or shows the chosen fragment and recolours
 * the labels. Fragments are tagged "tab" plus their index, so after the activity is recreated
 * selectTab finds them in the fragment manager instead of adding copies. initData reads the
 * channel from the manifest meta-data and sends four separate requests, each bound to the
 * activity's lifecycle, run on the io scheduler and answered on the main thread.
 */
package com.obvevo.kywl.module.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.PopupDialog;
import com.obvevo.kywl.module.fragment.FaxianTestFragment;
import com.obvevo.kywl.module.fragment.GuangchangFragment;
import com.obvevo.kywl.module.fragment.HomeFragment2;
import com.obvevo.kywl.module.fragment.JianghuFragment;
import com.obvevo.kywl.module.fragment.MineFragment;
import com.obvevo.kywl.module.fragment.XueTangFragment;
import com.obvevo.kywl.module.fragment.ZhanshimianFragment;

import java.util.UUID;

import unnamed.ApiClient;
import unnamed.AppInfoUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.PermissionHelper;
import unnamed.SpUtil;

/**
 * The tab host: 首页, 学堂, 心事, 江湖, 广场 and 我的, then 展示面 (ZhanshimianFragment, a tab-shaped
 * fragment that nothing else hosts). Each tab's fragment is added on its first
 * selection and then shown or hidden, so the tabs see the change through onHiddenChanged.
 */
public class MainActivity extends RxBaseActivity implements View.OnClickListener {
    /**
     * Indexed by tab position, matching the cases of createFragment; index 5 falls to its default
     * branch. A slot stays null until that tab is first selected or its tagged fragment is found,
     * and an index outside 0 to 6 makes selectTab throw on the array access.
     */
    private final Fragment[] fragments = new Fragment[7];
    private LinearLayout llTabs;
    /**
     * Index of the visible tab; starting at -1 means the first selectTab call never takes the
     * early return.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle bundle) {
        // The start-up calls: the audit flag (首页 reads "checkingState"), the pop-ups of PopupDialog,
        // the version check for this channel and the report of this channel with the device's id.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            // With no network, the channel lookup and all four requests are skipped.
            return;
        }
        // Stays empty if the package lookup throws, and that empty channel is still sent to the
        // version check and the statistics call.
        String channel = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logException(e);
        }
        // The four calls subscribe independently, so their replies can arrive in any order and one
        // failing does not stop the others.
        loadAuditState();
        loadPopups();
        checkVersion(channel);
        addChannelStatistics(channel);
    }

    private void loadAuditState() {
        // The map step unwraps the outer response, so result is the inner object with its own code
        // and data. Only code 1 overwrites the stored flag; any other code or an error leaves the
        // last stored value in place.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAndroidAudit("", "")
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        SpUtil.putInt("checkingState", result.getData().getCheckingState());
                    }
                }, e -> {
                });
    }

    private void loadPopups() {
        // Sends the stored token and the stored sex, which defaults to 1 when none is saved. The
        // dialog opens only for code 1 with a non-empty list, and not while the activity is
        // finishing.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getPopups("", "", SpUtil.getString("userToken", ""), SpUtil.getInt("sex", 1), 1)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1 && result.getData() != null && !result.getData().isEmpty() && !isFinishing()) {
                        new PopupDialog(this, result.getData()).show();
                    }
                }, e -> {
                });
    }

    /** Offers the download page when the server knows a newer version for this channel. */
    private void checkVersion(String channel) {
        // Example: with an installed version code of 12, a reply of 12 or lower returns early,
        // while 13 builds the dialog, provided the code is 1 and the activity is not finishing.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAppVersion("", "", channel)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() != 1 || result.getData().getVersionCode() <= AppInfoUtil.getVersionCode(this) || isFinishing()) {
                        return;
                    }
                    // Copied into a local so the button's lambda opens this reply's link.
                    String url = result.getData().getUrl();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setTitle("发现新版本 " + result.getData().getVersionName())
                            .setMessage(result.getData().getContent())
                            .setCancelable(result.getData().getIsForce() != 1)
                            .setPositiveButton("立即更新", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
                    // When isForce is 1, back and outside touches cannot cancel the dialog and it
                    // has no second button, so 立即更新 is the only way to close it.
                    if (result.getData().getIsForce() != 1) {
                        builder.setNegativeButton("以后再说", null);
                    }
                    builder.show();
                }, e -> {
                });
    }

    /** The device's id is the one login and register send, made and stored on first use. */
    private void addChannelStatistics(String channel) {
        // Made once and then reused on later launches for as long as the stored value survives.
        String identity = SpUtil.getString("identity", (String) null);
        if (identity == null) {
            identity = UUID.randomUUID().toString();
            SpUtil.put("identity", identity);
        }
        // The reply and any error are both ignored.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .addChannelStatistics("", "", channel, identity)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, e -> {
                });
    }

    @Override
    public void initViews() {
        llTabs = findViewById(R.id.ll_tabs);
        // onClick maps a child back to its position, so the order of the children must match the
        // indexes createFragment uses.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            llTabs.getChildAt(i).setOnClickListener(this);
        }
        // Opens on 我的: 首页 requests its feed with SecurityConstants.timestamp, and that class can't
        // initialise while the content key is hidden, so opening on 首页 would stop the start.
        selectTab(5);
    }

    @Override
    public void onClick(View v) {
        selectTab(llTabs.indexOfChild(v));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The 展示面 download asks through PermissionHelper, which holds its callback until now.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Index 5 and any index without its own case give MineFragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment2();
            case 1:
                return new XueTangFragment();
            case 2:
                return new FaxianTestFragment();
            case 3:
                return new JianghuFragment();
            case 4:
                return GuangchangFragment.newInstance("gc");
            case 6:
                return new ZhanshimianFragment();
            default:
                return new MineFragment();
        }
    }

    public void selectTab(int index) {
        // Selecting the visible tab again does nothing, so its fragment is neither recreated nor
        // shown a second time.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation this array starts empty while the fragment manager still holds the
            // tagged fragments. Looking them up by tag first keeps a second copy from being added.
            if (fragments[i] == null) fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            // Hides every known fragment except the chosen one, including fragments found by tag
            // in this pass.
            if (i != index && fragments[i] != null) transaction.hide(fragments[i]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Runs the transaction at once, so the fragments are in place when the method returns. It
        // also goes ahead after state has been saved, instead of throwing.
        transaction.commitNowAllowingStateLoss();
        // Every tab child is cast to TextView; the selected label gets 0xFFFF5959 and the others
        // 0xFF666666.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            ((TextView) llTabs.getChildAt(i)).setTextColor(i == index ? 0xFFFF5959 : 0xFF666666);
        }
        current = index;
    }
}
