/*
 * RxJava observer base whose onError calls onCompleted and then logs the error, so subclasses
 * finish in one place.
 */
package com.garmenix.base;

import android.util.Log;

import rx.Observer;

public abstract class RXCallBack<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onCompleted();
        Log.i("debug","RXCallBack onError " + e.toString());
    }

}
