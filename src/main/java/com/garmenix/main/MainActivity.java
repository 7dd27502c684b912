/*
 * Main screen that hosts three tabs (home, video, me) in one container and switches them by index
 * through switchFragment. onCreate binds the views and registers with EventBus. init then builds
 * the presenter, arrays and update helper, tab 0 is shown, and client-report, ad, update-check and
 * config requests go out. A new tab index can arrive as a position extra through onNewIntent, or a
 * logout event can send the user back home. The me tab needs a non-empty BaseRequest.token;
 * without one, LoginActivity opens and the current tab stays. onDestroy detaches the presenter,
 * unregisters from EventBus and releases the update helper.
 */
package com.garmenix.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.ConfigRequest;
import com.garmenix.entity.request.ReportClientRequest;
import com.garmenix.home.HomeFragment;
import com.garmenix.login.LoginActivity;
import com.garmenix.me.MeFragment;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.FragmentBackHelper;
import com.garmenix.utils.UpdateApkUtil;
import com.garmenix.video.VideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainView {

    @BindView(R.id.iv_bottom_home)
    ImageView mivHome;

    @BindView(R.id.iv_bottom_video)
    ImageView mivVideo;

    @BindView(R.id.iv_bottom_me)
    ImageView mivMe;

    @BindView(R.id.tv_bottom_home)
    TextView mtvHome;

    @BindView(R.id.tv_bottom_video)
    TextView mtvVideo;

    @BindView(R.id.tv_bottom_me)
    TextView mtvMe;

    /**
     * -1 means no tab is shown yet, so the first switchFragment(0) is never skipped as a repeat.
     */
    int mCurrentPosition=-1;

    /**
     * These arrays run in parallel: entry i of each belongs to the same tab (0 home, 1 video, 2
     * me), as filled in init.
     */
    ImageView[] mivs;
    TextView[] mtvs;
    Fragment[] mFragments;

    MainPresent mPresent;

    UpdateApkUtil updateApkUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // init must come before switchFragment and the requests, since it creates the arrays,
        // mPresent and updateApkUtil that they use.
        init();
        switchFragment(0);

        reportClient();
        getAD();
        check();

        getConfig();
    }


    private void getConfig(){
        ConfigRequest request=new ConfigRequest();
        // Only the app version code is sent; the reply may set Constant.WECHAT_OFFICIAL_ACCOUNT.
        request.setV(AppUtils.getVersionCode(this));

        String data= JSON.toJSONString(request);

        mPresent.getConfig(data);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // -1 is the default when the extra is absent, as with start(Context), and leaves the
        // current tab unchanged.
        int position=intent.getIntExtra("position",-1);
        if (position!=-1){
            switchFragment(position);
        }
    }

    private void check(){
        updateApkUtil.check();
        updateApkUtil.setListener(new UpdateApkUtil.OnUpdateListener() {
                    @Override
                    public void needNotUpdate() {

                    }

                    @Override
                    public void cancelUpdate() {

                    }

                    @Override
                    public void cancelNeedUpdate() {

                    }

                    @Override
                    public void checkError() {

                    }
                });

    }

    private void reportClient(){
        // An exception anywhere while collecting device data or handing it to the presenter skips
        // the report silently.
        try {
            String imei = AppUtils.getIMEI(this);
            int[] screens = AppUtils.getScreen(this);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            int version=Build.VERSION.SDK_INT;

            ReportClientRequest request = new ReportClientRequest();
            request.setBrand(brand);
            request.setImei(imei);
            // getScreen's result is read as the width at index 0 and the height at index 1.
            request.setWidth(screens[0]);
            request.setHeight(screens[1]);
            request.setSdk_version(version);
            request.setModel(model);
            request.setApp_version(AppUtils.getVersionCode(this));

            String data = JSON.toJSONString(request);

            mPresent.reportClient(data);
        }catch (Exception e){
        }
    }
    private void getAD(){
        BaseRequest request=new BaseRequest();
        String data= JSON.toJSONString(request);
        mPresent.getAD(data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super, so no state is saved
    }

    long lastTime=0;
    @Override
    public void onBackPressed() {
        // Fragments get the back press first through FragmentBackHelper; the exit logic runs only
        // when none of them handles it.
        if (!FragmentBackHelper.handleBackPress(this)) {
            // Two presses at most 2000 ms apart exit.
            if (System.currentTimeMillis() - lastTime <= 2000) {
                super.onBackPressed();
            } else {
                showToast("再按一次退出程序");
            }
            // lastTime updates on every unhandled press, so the window restarts each time.
            // lastTime starts at 0, so the first press always toasts. A press 2500 ms later toasts
            // again, and a press 500 ms after that exits.
            lastTime=System.currentTimeMillis();
        }
    }

    public static void start(Context context){
        Intent intent=new Intent(context,MainActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,int position){
        Intent intent=new Intent(context,MainActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        EventBus.getDefault().unregister(this);

        updateApkUtil.onDestroy();
    }

    private void init(){
        updateApkUtil=new UpdateApkUtil(this);

        mPresent=new MainPresent();
        mPresent.attachView(this);

        mivs=new ImageView[]{mivHome,mivVideo,mivMe};
        mtvs=new TextView[]{mtvHome,mtvVideo,mtvMe};
        mFragments=new Fragment[]{new HomeFragment(),new VideoFragment(),new MeFragment()};
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login){

        // Only a logged-out event with canSee set moves back to home; other login events are
        // ignored here.
        if(!login.isLogin()&&login.isCanSee()){
            //跳转到首页
            switchFragment(0);
        }
    }

    @OnClick({R.id.lay_bottom_home,R.id.lay_bottom_video,R.id.lay_bottom_me})
    void chose(View view){
        switch (view.getId()){
            case R.id.lay_bottom_home:
                switchFragment(0);
                break;
            case R.id.lay_bottom_video:
                switchFragment(1);
                break;
            case R.id.lay_bottom_me:
                // Repeats the token check in switchFragment, so the me tab opens login directly.
                if (TextUtils.isEmpty(BaseRequest.token)){
                    LoginActivity.start(this);
                }else {
                    switchFragment(2);
                }
                break;
        }
    }


    /**
     * 切换fragment
     * @param position
     */
    private void switchFragment(int position) {
        // A repeat tap on the tab already shown does nothing.
        if (mCurrentPosition != position) {
            if (position==2&&TextUtils.isEmpty(BaseRequest.token)){
                LoginActivity.start(this);
            }else {
                mCurrentPosition = position;
                FragmentManager fm = getSupportFragmentManager();
                // Every added fragment is hidden and every tab re-enabled. Then only the chosen
                // tab is disabled to mark it selected, so exactly one fragment ends up shown.
                for (int i = 0; i < mivs.length; i++) {
                    mivs[i].setEnabled(true);
                    mtvs[i].setEnabled(true);
                    if (mFragments[i].isAdded()) {
                        fm.beginTransaction().hide(mFragments[i]).commit();
                    }
                }

                mivs[position].setEnabled(false);
                mtvs[position].setEnabled(false);

                // Fragments are added on their first visit and afterwards only shown or hidden, so
                // each instance is reused rather than recreated.
                if (mFragments[position].isAdded()) {
                    fm.beginTransaction().show(mFragments[position]).commit();
                } else {
                    fm.beginTransaction().add(R.id.lay_content, mFragments[position]).commit();
                }
            }
        }
    }
}
