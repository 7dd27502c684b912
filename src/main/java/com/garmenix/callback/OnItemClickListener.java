/*
 * Callback that receives the index of the item the user clicked.
 */
package com.garmenix.callback;

public interface OnItemClickListener {
	void onItemClick(int index);
}
