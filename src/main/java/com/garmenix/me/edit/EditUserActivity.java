/*
 * Profile-editing screen: it shows the user's portrait, nickname, birth date, sex, career and
 * education, lets each be changed through a picker, an inline editor or an image crop, and sends
 * each change as a JSON request through EditUserPresent. init builds the date and sex pickers
 * itself, while the education and job pickers are built only when the presenter delivers their
 * options through showEducationInfo and showJobData. setUserEditInfo reads mJobResult, mJobPicker
 * and mEducationPicker, so those must already be set when the user-info result arrives. A second
 * presenter loads the withdrawal account to show whether WeChat is bound, and successful nickname
 * or portrait updates post a UserInfoEvent on EventBus.
 */
package com.garmenix.me.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.Constant;
import com.garmenix.dialog.ChoseImgDialog;
import com.garmenix.entity.been.JobBeen;
import com.garmenix.entity.been.JobItemBeen;
import com.garmenix.entity.been.UserBeen;
import com.garmenix.entity.event.UserInfoEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.BirthRequest;
import com.garmenix.entity.request.CareerRequest;
import com.garmenix.entity.request.EduRequest;
import com.garmenix.entity.request.NickRequest;
import com.garmenix.entity.request.SexRequest;
import com.garmenix.entity.request.UploadPortraitRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.JobResult;
import com.garmenix.entity.result.UploadPortraitResult;
import com.garmenix.entity.result.UserInfoResult;
import com.garmenix.entity.result.WithDrawAccountResult;
import com.garmenix.me.income.IWithDrawAccountView;
import com.garmenix.me.income.WithDrawAccountPresent;
import com.garmenix.utils.FileUtils;
import com.garmenix.utils.ImageUtil;
import com.garmenix.utils.ResultUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserActivity extends BaseActivity implements IEditView,IWithDrawAccountView {

    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_input_nick)
    TextView mtvNick;
    @BindView(R.id.iv_nick_icon)
    ImageView mivNick;
    @BindView(R.id.et_nick)
    EditText metNick;
    @BindView(R.id.tv_submit_nick)
    TextView mtvSubmitNick;
    @BindView(R.id.tv_chose_year)
    TextView mtvChoseAge;
    @BindView(R.id.tv_chose_sex)
    TextView mtvChoseSex;
    @BindView(R.id.tv_chose_job)
    TextView mtvChoseJob;
    @BindView(R.id.tv_chose_education)
    TextView mtvChoseEducation;

    @BindView(R.id.tv_weichat_state)
    TextView mtvWeiChatState;
    @BindView(R.id.iv_weichat_state)
    ImageView mivWeiChat;

    EditUserPresent mPresent;
    WithDrawAccountPresent mWithDrawPresent;

    DatePicker mDatePicker;
    OptionPicker mSexPicker;
    OptionPicker mEducationPicker;
    LinkagePicker mJobPicker;
    ChoseImgDialog mChoseImgDialog;

    /**
     * Parallel arrays: the sex picker's selected index picks the value sent, e.g. choosing "女" at
     * index 2 sends sex 2.
     */
    String[] mSexName={"未知","男","女"};
    int[] mSexValue={0,1,2};
    JobResult mJobResult;
    /**
     * Each flag makes the matching picker's submit listener get attached on its first show only;
     * later shows reuse that listener.
     */
    boolean isFirstDate=true;
    boolean isFirstSex=true;
    boolean isFirstJob=true;
    boolean isFirstEducation=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mtvTitle.setText("完善资料");
        // Ensures APP_ROOT_DIR exists, since the crop step writes tempCrop.png into it and
        // onActivityResult decodes it from there.
        FileUtils.createDir(Constant.APP_ROOT_DIR);
        mPresent=new EditUserPresent();
        mPresent.attachView(this);
        initDatePicker();
        initSexPicker();
        // Education and job options are requested here; the pickers built from their results are
        // read by setUserEditInfo when the user-info result is shown.
        mPresent.getEducationData();
        mPresent.getJobData();
        mPresent.getUserEditInfoData(JSON.toJSONString(new BaseRequest()));

        mWithDrawPresent=new WithDrawAccountPresent();
        mWithDrawPresent.attachView(this);
        // The account result drives the WeChat bound state in showWithDrawResult.
        mWithDrawPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached so they stop calling back into this finished activity.
        mPresent.detachView();
        mWithDrawPresent.detachView();
    }

    @OnClick(R.id.lay_bind_weichat)
    void bindWeichat(){
        // The instructions dialog appears only while the label does not read "已绑定", the text that
        // showWithDrawResult sets when an openid exists.
        if(!mtvWeiChatState.getText().equals("已绑定")) {
            String content="请微信搜索和关注公众号：“"+Constant.WECHAT_OFFICIAL_ACCOUNT+"”，按照提示完成账号的绑定，即可进行零钱提现。";
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(content)
                    .setPositiveButton("确定", null)
                    .create();
            dialog.show();
        }
    }

    private void initDatePicker(){
        mDatePicker=new DatePicker(this);
        // Selectable dates run from 1930-01-01 to 2017-01-01, starting at 1990-01-01 until
        // setUserEditInfo applies the stored birth date.
        mDatePicker.setRangeStart(1930, 1, 1);//开始范围
        mDatePicker.setRangeEnd(2017, 1, 1);//结束范围
        mDatePicker.setSelectedItem(1990, 1, 1);
    }

    @OnClick(R.id.lay_chose_date)
    void choseDatePicker(){
        mDatePicker.show();
        if(isFirstDate) {
            isFirstDate=false;
            mDatePicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatePicker.dismiss();
                    // The label shows the year only, while the request carries year, month and day
                    // joined by hyphens, the shape setUserEditInfo later splits back into three
                    // parts.
                    mtvChoseAge.setText(mDatePicker.getSelectedYear());
                    setBirth(mDatePicker.getSelectedYear()+"-"+mDatePicker.getSelectedMonth()+"-"+mDatePicker.getSelectedDay());
                }
            });
        }
    }

    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,EditUserActivity.class);
        context.startActivity(intent);
    }

    private void initSexPicker(){
        if(mSexPicker==null){
            // Built once from mSexName, so its indices line up with mSexValue.
            mSexPicker=new OptionPicker(this,mSexName);
        }
    }

    @OnClick(R.id.lay_chose_sex)
    void choseSex(){
        mSexPicker.show();
        if(isFirstSex) {
            isFirstSex=false;
            mSexPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSexPicker.dismiss();
                    mtvChoseSex.setText(mSexPicker.getSelectedItem());
                    setSex(mSexPicker.getSelectedIndex());
                }
            });
        }
    }

    @OnClick(R.id.tv_input_nick)
    void showEditNick(){
        switchNickState(true);
    }

    @OnClick(R.id.tv_submit_nick)
    void setNick(){
        String nick=metNick.getText().toString();
        // An empty nickname is rejected with a toast and nothing is sent.
        if(TextUtils.isEmpty(nick)){
            showToast("不能输入空");
        }else{
            NickRequest request=new NickRequest();
            request.setNick(nick);
            mPresent.setNick(JSON.toJSONString(request));

            // The editor is closed as soon as the request is sent; mtvNick is updated only when
            // showSetNickResult reports success.
            switchNickState(false);
        }
    }

    /**
     * true hides the nickname label and icon and shows the EditText with its submit button,
     * focusing the EditText; false restores the display state.
     */
    private void switchNickState(boolean isEdit){
        if(isEdit){
            mtvNick.setVisibility(View.GONE);
            mivNick.setVisibility(View.GONE);
            metNick.setVisibility(View.VISIBLE);
            mtvSubmitNick.setVisibility(View.VISIBLE);
            metNick.requestFocus();
        }else{
            mtvNick.setVisibility(View.VISIBLE);
            mivNick.setVisibility(View.VISIBLE);
            metNick.setVisibility(View.GONE);
            mtvSubmitNick.setVisibility(View.GONE);
        }
    }

    private void setEdu(int position){
        EduRequest request=new EduRequest();
        // Position maps to the same code, so it must be 0 to 6; e.g. position 3 sends edu 3.
        int[] education=new int[]{0,1,2,3,4,5,6};
        request.setEdu(education[position]);
        mPresent.setEducation(JSON.toJSONString(request));
    }

    private void setJob(int firstIndex,int secondIndex){
        CareerRequest request=new CareerRequest();
        // Looks the career id up by the two picker indices, e.g. indices 1 and 0 give the id of
        // the first sub-item of the second group in mJobResult.
        int id= mJobResult.getData().get(firstIndex).getSubs().get(secondIndex).getId();
        request.setCareer(id);
        mPresent.setJob(JSON.toJSONString(request));
    }

    private void setSex(int position){
        SexRequest request=new SexRequest();
        request.setSex(mSexValue[position]);
        mPresent.setSex(JSON.toJSONString(request));
    }

    private void setBirth(String birth){
        BirthRequest request=new BirthRequest();
        request.setBirth(birth);
        mPresent.setBirth(JSON.toJSONString(request));
    }

    @OnClick(R.id.lay_chose_job)
    void choseJob(){
        // mJobPicker is set only by showJobData, so this relies on job data having arrived.
        mJobPicker.show();
        if(isFirstJob) {
            isFirstJob=false;
            mJobPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mJobPicker.dismiss();
                    mtvChoseJob.setText(mJobPicker.getSelectedSecondItem().getName());
                    setJob(mJobPicker.getSelectedFirstIndex(),mJobPicker.getSelectedSecondIndex());

                }
            });
        }
    }


    @OnClick(R.id.lay_chose_edu)
    void choseEducation(){
        // The education picker is null until its options arrive; taps before that do nothing.
        if(mEducationPicker!=null){
            mEducationPicker.show();
            if(isFirstEducation) {
                isFirstEducation=false;
                mEducationPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEducationPicker.dismiss();
                        mtvChoseEducation.setText(mEducationPicker.getSelectedItem());
                        setEdu(mEducationPicker.getSelectedIndex());
                    }
                });

            }
        }
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @OnClick(R.id.lay_chose_img)
    void choseImg(){
        // Created once and kept, because onActivityResult reads the take-photo path from this same
        // instance and dismisses it after cropping.
        if(mChoseImgDialog==null){
            mChoseImgDialog=new ChoseImgDialog(this);
        }
        mChoseImgDialog.show();
    }

    /**
     * Requests a square crop scaled to 400x400; with return-data false the image is written to
     * tempCrop.png through EXTRA_OUTPUT instead of being returned in the Intent, and the result
     * arrives as FLAG_CROP_PICTURE.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);  //裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);//输出图片大小
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        Uri imageUri=Uri.fromFile(new File(Constant.APP_ROOT_DIR+"/tempCrop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, FLAG_CROP_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FLAG_TAKE_PHOTO reads the photo path kept by the dialog and FLAG_CHOSE_PICTURE uses the
        // picked image's Uri. Both feed the crop step, whose result comes back as FLAG_CROP_PICTURE.
        switch (requestCode){
            case FLAG_TAKE_PHOTO:
                if(resultCode==RESULT_OK){
                    String path=mChoseImgDialog.getTakePhotoPath();
                    File file =new File(path);
                    // A missing photo file is only logged, so no crop is started.
                    if (file.exists()) {
                        startPhotoZoom(Uri.fromFile(file));
                    } else {
                        Log.i("gao", "图片不存在");
                    }
                }
                break;
            case FLAG_CHOSE_PICTURE:
                if(resultCode==RESULT_OK){
                    Uri imageUri=data.getData();
                    startPhotoZoom(imageUri);
                }
                break;
            case FLAG_CROP_PICTURE:
                if(resultCode==RESULT_OK){
                    // The cropped file is decoded from the same path startPhotoZoom wrote to; a
                    // null bitmap means the file is missing or unreadable, and a toast is shown
                    // instead of uploading.
                    mChoseImgDialog.dismiss();
                        String path = Constant.APP_ROOT_DIR + "/tempCrop.png";
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if(bitmap!=null){
                            // The local bitmap is shown at once; a successful upload replaces it
                            // with the server image loaded in a circle.
                            mivHead.setImageBitmap(bitmap);
                            String base64=ImageUtil.Bitmap2StrByBase64(bitmap);
                            uploadPortrait(base64);
                            Log.i("gao", "bitmap size: "+ base64.length());
                        }else{
                            showToast("无法裁剪图片");
                        }
                }
                break;
        }
    }

    private void uploadPortrait(String img){
        UploadPortraitRequest request=new UploadPortraitRequest();
        request.setData(img);
        mPresent.uploadPortrait(JSON.toJSONString(request));
    }


    /**
     * Fills every field from the server's user data; null data leaves the screen as it is.
     */
    private void setUserEditInfo(UserBeen data){
        if(data!=null){
            Glide.with(this).load(data.getPortrait()).into(mivHead);
            mtvNick.setText(data.getNick());
            metNick.setText(data.getNick());
            String birth=data.getBirth();
            if(!TextUtils.isEmpty(birth)) {
                // A birth such as "1990-5-20" splits into year 1990, month 5, day 20 for the
                // picker; any other number of parts leaves the picker's selection unchanged, while
                // the label still shows the raw string.
                String[] date = birth.split("-");
                if(date != null && date.length==3){
                    int year= Integer.valueOf(date[0]);
                    int month= Integer.valueOf(date[1]);
                    int day= Integer.valueOf(date[2]);
                    mDatePicker.setSelectedItem(year, month, day);
                }
            }
            mtvChoseAge.setText(birth);
            // Local copy of the labels, indexed directly by the sex code 0, 1 or 2.
            final String[] mSexName = new String[]{"未知", "男", "女"};
            mtvChoseSex.setText(mSexName[data.getSex()]);
            mSexPicker.setSelectedIndex(data.getSex());

            int careerId=data.getCareer();
            String jobName="";
            int firstIndex=0;
            int secondIndex=0;

            // Scans every group for the sub-item whose id equals the career id, e.g. a match at
            // group 2, item 3 gives indices 2 and 3 and that item's name. break leaves only the
            // inner loop, so a later match in another group overwrites the indices; with no match
            // they stay 0 and 0 and the name stays empty.
            for(int i=0;i<mJobResult.getData().size();i++){
                JobBeen bean=mJobResult.getData().get(i);
                for( int j=0;j<bean.getSubs().size();j++){
                    JobItemBeen item=bean.getSubs().get(j);
                    if(item.getId()==careerId){
                        firstIndex=i;
                        secondIndex=j;
                        jobName=item.getName();
                        break;
                    }
                }
            }
            mJobPicker.setSelectedIndex(firstIndex,secondIndex);
            mtvChoseJob.setText(jobName);
            // The edu code is used directly as the picker index.
            mEducationPicker.setSelectedIndex(data.getEdu());
            // The label is read back from the picker, so it shows the option text for that code.
            mtvChoseEducation.setText(mEducationPicker.getSelectedItem());
        }
    }

    @Override
    public void showUserEditView(UserInfoResult result) {
        // ResultUtil.checkCode gates the update; only an accepted result fills the screen.
        if(ResultUtil.checkCode(this,result)){
            setUserEditInfo(result.getData());
        }
    }

    @Override
    public void showEducationInfo(String[] result) {
        // A new picker is made each time options arrive, starting at index 3 until setUserEditInfo
        // applies the stored code.
        mEducationPicker=new OptionPicker(this,result);
        mEducationPicker.setSelectedIndex(3);
    }

    @Override
    public void showJobData(JobResult result) {
        // A null result leaves mJobResult and mJobPicker as they were.
        if(result!=null) {
            mJobResult = result;
            final List<String> provideFirstData = new ArrayList<>();
            final ArrayList<ArrayList<String>> provideSecondData = new ArrayList<>();
            // Builds the first level from each group's item name and, at the same index, the
            // second level from its sub-item names, so picker indices match positions in
            // mJobResult.
            for (JobBeen item : result.getData()) {
                provideFirstData.add(item.getItem().getName());
                ArrayList<String> data = new ArrayList<>();
                for (JobItemBeen secondData : item.getSubs()) {
                    data.add(secondData.getName());
                }
                provideSecondData.add(data);
            }

            // A two-level provider: isOnlyTwo returns true and the third level is always null.
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                @NonNull
                @Override
                public List<String> provideFirstData() {
                    return provideFirstData;
                }

                @NonNull
                @Override
                public List<String> provideSecondData(int firstIndex) {
                    return provideSecondData.get(firstIndex);
                }

                @Nullable
                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    return null;
                }

                @Override
                public boolean isOnlyTwo() {
                    return true;
                }

            };

            mJobPicker = new LinkagePicker<>(this, provider);
        }
    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult result) {
        if(ResultUtil.checkCode(this,result)){
            String img=result.getData();
            // The server returns the image address, shown through the app's circle options.
            Glide.with(this).load(img).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
            userInfoChange();
        }
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity.
        return getApplicationContext();
    }

    @Override
    public void showSetEduResult(BaseResult result) {
        // Only checks the code; the label was already changed when the picker was submitted and is
        // not reverted here.
        ResultUtil.checkCode(this,result);
    }

    @Override
    public void showSetJobResult(BaseResult result) {
        ResultUtil.checkCode(this,result);
    }

    @Override
    public void showSetSexResult(BaseResult result) {
        ResultUtil.checkCode(this,result);
    }

    @Override
    public void showSetBirthResult(BaseResult result) {
        ResultUtil.checkCode(this,result);
    }

    @Override
    public void showSetNickResult(BaseResult result) {
        if(ResultUtil.checkCode(this,result)){
            // Copies the submitted text into the label only after the server accepts it.
            mtvNick.setText(metNick.getText());
            userInfoChange();
        }
    }

    /**
     * Posts a change-flagged UserInfoEvent on the default EventBus for any subscriber that shows
     * user info.
     */
    private void userInfoChange(){
        UserInfoEvent event=new UserInfoEvent();
        event.setChange(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {

    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        if(ResultUtil.checkCode(this,result)){
            // Bound means the account data exists and has a non-empty WeChat openid; the icon is
            // hidden when bound and shown otherwise.
            if(result.getData()!=null && !TextUtils.isEmpty(result.getData().getWechatOpenid())){
                mtvWeiChatState.setText("已绑定");
                mivWeiChat.setVisibility(View.GONE);
            }else{
                mtvWeiChatState.setText("未绑定");
                mivWeiChat.setVisibility(View.VISIBLE);
            }
        }
    }
}
