/*
 * Displays one image whose Uri arrives as the data of the launching Intent, which the static start
 * helper sets; the back view simply finishes the activity. If the Intent carries no data, the
 * image view keeps whatever the layout gives it.
 */
package com.garmenix.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;

public class DisplayPictureActivity extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView mivPicture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picture);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs only after ButterKnife.bind, because mivPicture is null until binding.
     */
    private void init() {
        Uri path = getIntent().getData();
        if (path != null) {
            mivPicture.setImageURI(path);
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * FeedBackActivity calls this to preview the Uri stored on a filled slot.
     */
    public static void start(Context context, Uri path) {
        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.setData(path);
        context.startActivity(intent);
    }
}
