/*
 * Shows the user's invite code, earnings and a QR code of a link. These values arrive as intent
 * extras through start. init attaches two presenters, fills the views and asks ApprenticePresent
 * for share metadata, which arrives later in showShareUrlResult. Tapping share has
 * ShareIncomePresent render the QR panel into an image; the image path comes back in
 * showCreatImgResult, which opens the Umeng share panel. onDestroy detaches both presenters and
 * releases the Umeng share API.
 */
package com.garmenix.apprentice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.zxing.common.BitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.ShareBeen;
import com.garmenix.entity.request.ShareRequest;
import com.garmenix.entity.result.FriendGoldResult;
import com.garmenix.entity.result.NewFriendsResult;
import com.garmenix.entity.result.ShareResult;
import com.garmenix.entity.result.TotalEarnResult;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.NumberUtil;
import com.garmenix.utils.ResultUtil;

import java.io.File;

public class ShareIncomeActivity extends BaseActivity implements IShareIncomeView, IApprenticeView {
  @BindView(R.id.tv_activity_title)
  TextView mtvTitle;
  @BindView(R.id.tv_share_money)
  TextView mtvMoney;
  @BindView(R.id.tv_invite_code)
  TextView mtvInviteCode;
  @BindView(R.id.iv_qr_code)
  ImageView mivQRCode;
  @BindView(R.id.lay_qr_bg)
  View mlayBG;

  ShareIncomePresent mPresent;
  ApprenticePresent mApprenticePresent;
  ShareBeen mShareBeen;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_income);
    ButterKnife.bind(this);

    init();
  }

  private void init(){
    mPresent = new ShareIncomePresent();
    mPresent.attachView(this);

    mtvTitle.setText("晒收入");
    // The code extra is read with the key written by start; it is null when absent.
    mtvInviteCode.setText(getIntent().getStringExtra("code"));

    // A missing money extra defaults to 0 and is formatted by NumberUtil before it is displayed.
    int money = getIntent().getIntExtra("money", 0);
    mtvMoney.setText(NumberUtil.getMoneyNumber(money));

    // If creating the QR bitmap throws, the image view is left unchanged and init still goes on to
    // request the share metadata.
    try {
      String url = getIntent().getStringExtra("url");
      Bitmap bitmap = BitmapUtils.create2DCode(url);
      mivQRCode.setImageBitmap(bitmap);
    }catch (Exception e){

    }

    mApprenticePresent = new ApprenticePresent();
    mApprenticePresent.attachView(this);

    // The request carries type 1 and the app's version code and is sent as fastjson text. The
    // reply comes back through showShareUrlResult, so mShareBeen may still be null if the user
    // shares first.
    ShareRequest request = new ShareRequest();
    request.setType(1);
    request.setVersion(AppUtils.getVersionCode(this));
    mApprenticePresent.getShareUrl(JSON.toJSONString(request));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both presenters are created in init, so this expects onCreate to have completed.
    mPresent.detachView();
    mApprenticePresent.detachView();

    UMShareAPI.get(this).release();
  }

  @OnClick(R.id.btn_share)
  void shareImg(){
    mPresent.createImage(mlayBG);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded so the Umeng share API can report the outcome of the external share
    // app to its listener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Builds a web-link share from url, title and description, with the generated image file as its
   * thumbnail. The panel offers the four listed platforms. Only a successful result produces a
   * toast; start, error and cancel do nothing.
   */
  private void sharePlatform(String title, String desc, String url, String imagePath){
    File file = new File(imagePath);
    UMImage umImage = new UMImage(this, file);

    UMWeb umWeb = new UMWeb(url);
    umWeb.setTitle(title);
    umWeb.setThumb(umImage);
    umWeb.setDescription(desc);
    ShareAction shareAction = new ShareAction(this).withMedia(umWeb).setCallback(new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功!");
      }

      @Override
      public void onError(SHARE_MEDIA share_media, Throwable throwable) {

      }

      @Override
      public void onCancel(SHARE_MEDIA share_media) {

      }
    }).setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    shareAction.open();
  }

  @Override
  public void showCreatImgResult(String path) {
    // A null or empty path means the image could not be created, so a toast is shown and no share
    // panel opens.
    if (TextUtils.isEmpty(path)){
      showToast("无法分享图片!");
      return;
    }
    String url = getIntent().getStringExtra("url");

    String title = "看新闻";
    String desc = "看新闻也能赚到钱,点击链接下载";
    // Server metadata replaces all three defaults together, so the intent's url is shared only
    // when no successful share reply has arrived.
    if (mShareBeen != null){
      title = mShareBeen.getTitle();
      desc = mShareBeen.getAbs();
      url = mShareBeen.getLink();
    }

    sharePlatform(title, desc, url, path);
  }

  /**
   * The extra keys must match those read in init and showCreatImgResult: code, money and url.
   */
  public static void start(Context context, String code, int money, String url){
    Intent intent = new Intent(context, ShareIncomeActivity.class);
    intent.putExtra("code", code);
    intent.putExtra("money", money);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  @OnClick(R.id.iv_back)
  void back(){
    finish();
  }

  @Override
  public void showIncomeResult(TotalEarnResult result) {

  }

  @Override
  public void showNewFriendResult(NewFriendsResult result) {

  }

  @Override
  public void showFriendGoldResult(FriendGoldResult result) {

  }

  @Override
  public void showShareUrlResult(ShareResult result) {
    // mShareBeen is replaced only when ResultUtil accepts the result; otherwise its earlier value,
    // possibly null, remains.
    if (ResultUtil.checkCode(this, result)){
      mShareBeen = result.getData();
    }
  }
}
