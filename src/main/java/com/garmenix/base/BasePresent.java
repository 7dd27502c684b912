/*
 * Holds a presenter's view and its RxJava subscriptions. attachView sets the view and
 * addSubscription collects non-null subscriptions. detachView clears the view and unsubscribes
 * each one still active. isViewAttach reports whether a view is set.
 */
package com.garmenix.base;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BasePresent<T extends IBaseView> {

    private T mView;
    private List<Subscription> mSubs = new ArrayList<>();


    public void attachView(T view) {
        mView = view;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubs.add(subscription);
        }
    }


    public void detachView() {
        mView = null;
        try {
            for (Subscription sub : mSubs) {
                if (sub != null && !sub.isUnsubscribed()) {
                    sub.unsubscribe();
                }
            }
        } catch (Exception e) {
            ;
        }
    }


    public boolean isViewAttach() {
        return mView != null;
    }


    public T getView() {
        return mView;
    }
}
