/*
 * Dialog pinned to the bottom of the screen that offers taking a photo or picking one from the
 * gallery, and it is shown as soon as it is built. Its two action buttons start the camera or
 * gallery through the hosting BaseActivity, which gets the result with the matching BaseActivity
 * request code. The camera is told to write to the fixed path from getTakePhotoPath(), so the
 * activity can read the photo back from there.
 */
package com.garmenix.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.Constant;

import java.io.File;

/**
 * 图片选择对话框
 */
public class ChoseImgDialog extends BaseDialog {

    Button mbtCancel;
    Button mbtTakePhoto;
    Button mbtChosePicture;
    Context mContext;

    public ChoseImgDialog(Context context) {
        super(context);
        mContext = context;
        // Calls this class's own private init, not BaseDialog's; BaseDialog's init already ran
        // inside super(context), so attr and the window exist before this one changes them.
        init();
    }

    private void init() {
        // Order matters: the layout is set first, then full width and wrap height are applied with
        // setAttributes, the animation is set, gravity moves to the bottom, and show() comes last
        // so all of it applies.
        setDialogView(R.layout.dialog_chose_img).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimations(R.style.myDialogAnim).setDialogOnBottom().show();
        // Overrides the false set in BaseDialog, so a tap outside dismisses this dialog.
        setCanceledOnTouchOutside(true);
        // The lookups come after setDialogView, because before the content view is set
        // findViewById has nothing to search.
        mbtCancel = findViewById(R.id.btn_cancel);
        mbtTakePhoto = findViewById(R.id.btn_take_photo);
        mbtChosePicture = findViewById(R.id.btn_chose_picture);

        mbtCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mbtTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        mbtChosePicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chosePicture();
            }
        });
    }

    public String getTakePhotoPath() {
        // Returns the same path on every call, so each capture targets the same temp.png under the
        // app root directory.
        return Constant.APP_ROOT_DIR + "/temp.png";
    }

    private void takePhoto() {
        // mContext must be a BaseActivity or the cast throws. The photo is written to
        // getTakePhotoPath(), and the result comes back to the activity with FLAG_TAKE_PHOTO. The
        // dialog is not dismissed here.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(getTakePhotoPath()));
        // 指定拍照存储的路径
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 开启拍照意图
        ((BaseActivity) mContext).startActivityForResult(intentFromCapture, BaseActivity.FLAG_TAKE_PHOTO);
    }

    private void chosePicture() {
        // The result comes back to the activity with FLAG_CHOSE_PICTURE.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*"); // 设置文件类型
        // 开启相册意图
        ((BaseActivity) mContext).startActivityForResult(intentFromGallery, BaseActivity.FLAG_CHOSE_PICTURE);
    }
}
