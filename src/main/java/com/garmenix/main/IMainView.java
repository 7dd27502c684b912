/*
 * View contract for the main screen, adding nothing to IBaseView.
 */
package com.garmenix.main;

import com.garmenix.base.IBaseView;

public interface IMainView extends IBaseView {
}
