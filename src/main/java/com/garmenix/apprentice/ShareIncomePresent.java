package com.garmenix.apprentice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.garmenix.base.BasePresent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns the income poster into an image file for sharing.
 */
public class ShareIncomePresent extends BasePresent<IShareIncomeView> {

    /**
     * Draws the laid-out view into a PNG in the app's external cache and reports its path, or ""
     * when it can't be made.
     */
    void createImage(View view) {
        String path = "";
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(view.getContext().getExternalCacheDir(), "share_income.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            path = file.getPath();
        } catch (Exception e) {
            Log.i("gao", "createImage Exception:" + e.toString());
        }
        getView().showCreatImgResult(path);
    }
}
