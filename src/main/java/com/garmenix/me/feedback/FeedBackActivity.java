/*
 * Feedback form: a description with a live length counter plus three picture slots, each paired
 * with a delete badge whose visibility marks the slot as filled. Tapping an empty slot opens the
 * gallery with the slot index as request code, and onActivityResult shows the chosen Uri and
 * stores it as the slot's tag; tapping a filled slot previews it in DisplayPictureActivity
 * instead. Submit base64-encodes the filled slots, serializes a FeedbackRequest to JSON and hands
 * it to FeedbackPresent, which calls back showFeedbackResult. The presenter is attached in init
 * and detached in onDestroy.
 */
package com.garmenix.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.request.FeedbackRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.utils.ImageUtil;
import com.garmenix.utils.ResultUtil;

public class FeedBackActivity extends BaseActivity implements IFeedbackView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_desc)
    EditText metDesc;
    @BindView(R.id.tv_desc_length)
    TextView mtvDescLength;
    /**
     * Parallel arrays indexed by slot 0 to 2, where index i of each refers to the same slot; the
     * visibility of mivDeletes[i] is the only record of whether slot i holds a picture.
     */
    ImageView[] mivPictures;
    ImageView[] mivDeletes;
    @BindView(R.id.iv_first_picture)
    ImageView mivFirstPicture;
    @BindView(R.id.iv_two_picture)
    ImageView mivTwoPicture;
    @BindView(R.id.iv_three_picture)
    ImageView mivThreePicture;

    @BindView(R.id.iv_first_delete)
    ImageView mivFirstDelete;
    @BindView(R.id.iv_two_delete)
    ImageView mivTwoDelete;
    @BindView(R.id.iv_three_delete)
    ImageView mivThreeDelete;
    /**
     * Created and attached in init, detached in onDestroy.
     */
    FeedbackPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before init, since init copies the bound views into the slot arrays
        // and they are null until then.
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void init() {
        mPresent = new FeedbackPresent();
        mPresent.attachView(this);
        mtvTitle.setText("我要反馈");
        // The order here fixes the slot indices (first = 0, two = 1, three = 2), which must match
        // the switches in choseImg and deletePicture.
        mivPictures = new ImageView[]{mivFirstPicture, mivTwoPicture, mivThreePicture};
        mivDeletes = new ImageView[]{mivFirstDelete, mivTwoDelete, mivThreeDelete};
        metDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Shows the current length against 50. Nothing here stops input beyond 50.
                mtvDescLength.setText(length + "/50");
            }
        });
    }

    /**
     * Detaching ends the presenter's hold on this view; FeedbackPresent reaches the screen only
     * through getView().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick({R.id.iv_first_picture, R.id.iv_two_picture, R.id.iv_three_picture})
    void choseImg(View view) {
        // An id matching no case leaves position at 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.iv_first_picture:
                position = 0;
                break;
            case R.id.iv_two_picture:
                position = 1;
                break;
            case R.id.iv_three_picture:
                position = 2;
                break;
        }
        // A visible badge means the slot is filled, so the tap previews instead of picking again:
        // after a pick into slot 1, tapping it opens DisplayPictureActivity with that Uri.
        if (mivDeletes[position].getVisibility() == View.VISIBLE) {
            Uri uri = (Uri) mivPictures[position].getTag();
            if (uri != null) {
                DisplayPictureActivity.start(this, uri);
            }
        } else {
            chosePicture(position);
        }
    }

    /**
     * The parameter is the slot index 0 to 2, reused as the request code so onActivityResult knows
     * which slot to fill.
     */
    private void chosePicture(int requestCode) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 从系统表库加载
        intentFromGallery.setType("image/*"); // 设置文件类型
        startActivityForResult(intentFromGallery, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the slot as it was.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            displayPicture(requestCode, uri);
        }
    }

    @OnClick({R.id.iv_first_delete, R.id.iv_two_delete, R.id.iv_three_delete})
    void deletePicture(View view) {
        int position = 0;
        switch (view.getId()) {
            case R.id.iv_first_delete:
                position = 0;
                break;
            case R.id.iv_two_delete:
                position = 1;
                break;
            case R.id.iv_three_delete:
                position = 2;
                break;
        }
        resetPicture(position);
    }

    /**
     * Hiding the badge is what marks the slot empty. The old Uri stays in the tag but goes unread,
     * because choseImg and submit read tags only where the badge is visible.
     */
    private void resetPicture(int position) {
        mivDeletes[position].setVisibility(View.GONE);
        mivPictures[position].setImageResource(R.drawable.bg_white_small_radius);
    }

    /**
     * The tag keeps the Uri so that submit can encode it later and choseImg can preview it.
     */
    private void displayPicture(int position, Uri uri) {
        mivPictures[position].setImageURI(uri);
        mivPictures[position].setTag(uri);
        mivDeletes[position].setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String content = metDesc.getText().toString();
        String[] pictures = new String[3];
        // Empty slots are sent as "" rather than null.
        int unPictureCount = 0;
        // For example, one slot that loads and two empty slots leave unPictureCount at 2.
        for (int i = 0; i < mivPictures.length; i++) {
            if (mivDeletes[i].getVisibility() == View.VISIBLE) {
                pictures[i] = getPictureBase64((Uri) mivPictures[i].getTag());
                // A picture that could not be loaded is sent empty and counts as no picture.
                if (TextUtils.isEmpty(pictures[i])) {
                    unPictureCount++;
                }
            } else {
                pictures[i] = "";
                unPictureCount++;
            }
        }
        // Submission is refused only when the text is empty and all three slots yielded nothing;
        // text alone or one picture alone is enough.
        if (TextUtils.isEmpty(content) && unPictureCount == 3) {
            showToast("请填写反馈信息!");
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(content);
        request.setPic1(pictures[0]);
        request.setPic2(pictures[1]);
        request.setPic3(pictures[2]);
        // FeedbackPresent parses this JSON back into a string map for the API call.
        mPresent.feedback(JSON.toJSONString(request));
    }

    /**
     * Returns "" when uri is null or when loading or encoding throws, so submit needs only an
     * isEmpty check.
     */
    private String getPictureBase64(Uri uri) {
        String rs ="";
        if (uri==null){
            return rs;
        }
        try {
            Bitmap bitmap=ImageUtil.getBitmapFromUri(this,uri);
            return ImageUtil.Bitmap2StrByBase64(bitmap);
        }catch (Exception e){
            return rs;
        }
    }

    /**
     * FeedbackPresent delivers this on the main thread; the screen closes only when
     * ResultUtil.checkCode accepts the result.
     */
    @Override
    public void showFeedbackResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            showToast("提交成功，感谢您的反馈");
            finish();
        }
    }
}
