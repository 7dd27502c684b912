/*
 * Callbacks a presenter uses on its screen for loading, errors and toasts.
 */
package com.garmenix.base;

public interface IBaseView {
    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
