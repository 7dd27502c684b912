// Stand-in for XRecyclerView (not served by any registry here): a RecyclerView that asks its
// listener for more items when it stops scrolling with its last item shown. Below the last item it
// writes the loading text while a load runs and the no-more text once paging has ended; it adds no
// rows to the adapter. Pull-to-refresh is not provided, so onRefresh is never called.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean loading;
    private boolean noMore;
    private String loadingText = "";
    private String noMoreText = "";

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(new Footer(getResources().getDisplayMetrics().density));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        invalidateItemDecorations();
    }

    public void loadMoreComplete() {
        loading = false;
        invalidateItemDecorations();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loading || noMore
                || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last == getAdapter().getItemCount() - 1) {
            loading = true;
            invalidateItemDecorations();
            loadingListener.onLoadMore();
        }
    }

    private String footerText() {
        if (loading) {
            return loadingText;
        }
        return noMore ? noMoreText : "";
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Leaves room below the last item and writes the footer text there. */
    private class Footer extends ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        Footer(float density) {
            paint.setTextSize(14 * density);
            paint.setColor(0xff999999);
            paint.setTextAlign(Paint.Align.CENTER);
            height = (int) (40 * density);
        }

        private boolean isLast(View child, RecyclerView parent) {
            return parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (!footerText().isEmpty() && isLast(view, parent)) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
            String text = footerText();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!text.isEmpty() && isLast(child, parent)) {
                    canvas.drawText(text, parent.getWidth() / 2f,
                            child.getBottom() + (height + paint.getTextSize()) / 2, paint);
                }
            }
        }
    }
}
