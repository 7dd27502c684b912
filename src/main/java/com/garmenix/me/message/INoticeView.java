/*
 * Result callbacks for notice pages, announcement pages and their clears; NoticeFragment fills the
 * notice pair and AnnouncesFragment the announcement pair.
 */
package com.garmenix.me.message;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.NoticeResult;

public interface INoticeView extends IBaseView{
    void showNoticeView(NoticeResult result);
    void showClearNoticeView(BaseResult result);

    void showAnnouncesView(NoticeResult result);
    void showClearAnnouncesView(BaseResult result);

}
