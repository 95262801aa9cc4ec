/*
 * Sets up process-wide state when the app starts. onCreate records the singleton, the main thread
 * id and a main-thread Handler, runs every third-party SDK setup, applies the saved night mode and
 * starts the music player service. attachBaseContext installs MultiDex before onCreate runs. The
 * static block registers the global refresh header and footer builders when the class loads.
 * Static helpers such as getInstance and isMusicPlaying read the instance field, so they only work
 * after onCreate has set it.
 */
package com.obvevo.kywl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvevo.kywl.service.DemoIntentService;
import com.obvevo.kywl.service.DemoPushService;
import com.obvevo.kywl.widget.CustomRefreshHeader;
import com.facebook.stetho.Stetho;
import com.igexin.sdk.PushManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppInitializer;
import unnamed.GlideImageLoader;
import unnamed.HttpLogger;
import unnamed.MusicController;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpUtil;

public class BaseApplicaton extends Application {
    /**
     * Font loaded from assets at the end of initThirdPartySdks; it stays null until then.
     */
    private Typeface typeface;
    private static long threadId;
    /**
     * Created in onCreate, so it posts to the main thread's looper.
     */
    private static Handler mainHandler;
    private static ArrayList<String> stringList = new ArrayList<>();
    public static BaseApplicaton instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached from the SDK setup below can already call
        // getInstance.
        instance = this;
        threadId = Process.myTid();
        // A Handler built without a Looper binds to the calling thread's looper, and onCreate runs
        // on the main thread.
        mainHandler = new Handler();
        initThirdPartySdks();
        // Runs before any Activity is created, so the first screen already uses the chosen mode.
        applyDayNightMode();
        startService(new android.content.Intent(this, com.obvevo.kywl.service.MusicPlayerService.class));
    }

    /**
     * 第三方sdk的初始化
     */
    private void initThirdPartySdks() {
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build());
        // Initialised early because later reads, such as the nav menu's "hasNewMessage" flag, go
        // through SpUtil.
        SpUtil.init(this);
        HttpLogger httpLogger = new HttpLogger(new HttpLogger.Logger() {
            @Override
            public void log(String message) {
                Log.i("RetrofitLog", "retrofitBack = " + message);
            }
        });
        httpLogger.setLevel(HttpLogger.Level.BODY);
        AppInitializer.init(this);
        // Analytics setup for a phone device with null as the third argument. The following calls
        // turn on automatic page tracking and multi-process events, switch logging off and encrypt
        // uploads.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //开启多进程采集
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        MobSDK.init(this,
                "YOUR_MOB_APP_KEY",
                "YOUR_MOB_APP_SECRET");
        ToastManager.instance.show(this);

        // The picker is a shared singleton, so these settings apply to every picker screen:
        // multi-select of up to 9 images with a camera button, then a rectangular 1000x1000 crop
        // frame saved as an 800x800 image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        imagePicker.setShowCamera(true); //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(true); //允许裁剪
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
        imagePicker.setFocusWidth(1000);//裁剪框的宽度
        imagePicker.setFocusHeight(1000);//裁剪框的高度

        //使用个推推送  个推初始化
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        //注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        // Callback for the X5 web core preload; only the view-init result is logged, and true
        // means the X5 core loaded.
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + isX5);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        // Raw HashMap carrying the setting that turns on the speedy class loader for the web core.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        // createFromAsset throws if the font asset is missing, which would stop startup here.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/astro.ttf");
        // Passes true as the privacy policy grant result to the share SDK.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static BaseApplicaton getInstance() {
        return instance;
    }


    public Typeface getTypeface() {
        return typeface;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Registered in a static block, so the builders exist before any SmartRefreshLayout is
            // inflated. Each layout without its own header calls this, and its primary colors are
            // set before the custom header is returned.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorIds(R.color.detail_title_bar_url, android.R.color.white);//全局设置主题颜色
                return new CustomRefreshHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                // Every default footer gets a title text size of 9.
                return new ClassicsFooter(context).setTextSizeTitle(9.0F);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time the SDKs are initialised.
        MultiDex.install(this);
    }

    /**
     * Walks the ContextWrapper chain from the view's context, because a view may hold a themed
     * wrapper rather than the Activity itself. Returns null when the chain reaches a non-wrapper
     * without meeting an Activity, e.g. a view built with the Application context.
     */
    public static Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 夜间模式切换
     */
    protected void applyDayNightMode() {
        // The night preference is read through MusicController; true selects MODE_NIGHT_YES for
        // all activities created afterwards.
        if (MusicController.isNightMode(this)) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static boolean isMusicPlaying() {
        // Uses the static instance, so a call before onCreate throws NullPointerException.
        // isMusicActive reports any music playback on the device, not only this app's.
        AudioManager audioManager = (AudioManager) instance.getSystemService(AUDIO_SERVICE);
        return audioManager.isMusicActive();
    }

    /**
     * A single-constant enum serves as the singleton. Each show call replaces the stored TextView
     * and Toast with new ones, using the view_toast layout centred on screen.
     */
    public enum ToastManager {
        instance;
        private TextView textView;
        private Toast toast;

        public void show(Context context) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            toast = new Toast(context);
            toast.setView(textView);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

    }

}
