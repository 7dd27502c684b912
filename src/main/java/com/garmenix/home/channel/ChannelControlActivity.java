/*
 * Lets the user pick which channels are shown and in what order, using two grids backed by
 * mUserChannels (shown) and mOtherChannels (hidden). On create it asks ChannelControlPresent for
 * the saved lists, and showUserNewChannels fills both grids from the reply. Turning edit mode off,
 * whether from the button or from back, sends the shown uris as one comma-joined string. On
 * success it posts a ChannelEvent over EventBus. mSavingChannels and mIsLeaving together hold back
 * finish until the save answer or an error arrives, so every presenter callback for a save must
 * end in savingDone.
 */
package com.garmenix.home.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.ChannelItemBeen;
import com.garmenix.entity.event.ChannelEvent;
import com.garmenix.entity.request.UpdateChannelRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ChannelResult;
import com.garmenix.utils.ResultUtil;
import com.garmenix.view.DragGrid;
import com.garmenix.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Channel editor. In edit mode channels are dragged to reorder and tapped to move between shown
 * and hidden; leaving edit mode saves. Outside edit mode a tap on a shown channel returns it.
 */
public class ChannelControlActivity extends BaseActivity implements IChannelControlView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_edit_channel_tip)
    TextView mtvEditChannelTip;
    @BindView(R.id.userGridView)
    DragGrid userGridView;
    @BindView(R.id.otherGridView)
    OtherGridView otherGridView;
    @BindView(R.id.btn_edit)
    Button mbtEdit;

    /**
     * Attached in init and detached in onDestroy.
     */
    ChannelControlPresent mPresent;
    /**
     * Both adapters keep these exact list objects, so the lists are changed in place and never
     * reassigned.
     */
    List<ChannelItemBeen> mUserChannels = new ArrayList<>();
    List<ChannelItemBeen> mOtherChannels = new ArrayList<>();
    ChannelAdapter mUserAdapter;
    ChannelAdapter mOtherAdapter;

    boolean mIsEdit = false;
    /**
     * The shown list being saved, posted as a ChannelEvent once the server has it.
     */
    List<ChannelItemBeen> mSavingChannels;
    /**
     * Set only by leave while a save is pending; savingDone finishes the activity once it sees the
     * flag.
     */
    boolean mIsLeaving = false;

    /**
     * The result comes back to the calling fragment under the request code FLAG_CHANNEL_CONTROL.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ChannelControlActivity.class);
        fragment.startActivityForResult(intent, FLAG_CHANNEL_CONTROL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_control);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("频道管理");
        mUserAdapter = new ChannelAdapter(mUserChannels);
        mOtherAdapter = new ChannelAdapter(mOtherChannels);
        userGridView.setAdapter(mUserAdapter);
        otherGridView.setAdapter(mOtherAdapter);
        userGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onUserChannelClick(position);
            }
        });
        otherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside edit mode, a tap on a hidden channel first turns edit mode on, then
                // moves the channel as in edit mode.
                if (!mIsEdit) {
                    editChannel();
                }
                // Appends the channel to the end of the shown list, e.g. tapping C in hidden [C,
                // D] turns shown [A, B] into [A, B, C].
                mUserChannels.add(mOtherChannels.remove(position));
                notifyChannels();
            }
        });
        // Sets the button text, the tip and the drag listener to match the starting, non-edit
        // state.
        showEditMode();

        mPresent = new ChannelControlPresent();
        mPresent.attachView(this);
        // The grids stay empty until showUserNewChannels receives this reply.
        mPresent.getSaveUserNewChannel();
    }

    private void onUserChannelClick(int position) {
        if (mIsEdit) {
            // Home needs at least one channel to show.
            if (mUserChannels.size() > 1) {
                // The channel goes to the head of the hidden list, e.g. removing B from shown [A,
                // B, C] leaves [A, C] and puts B first among the hidden ones.
                mOtherChannels.add(0, mUserChannels.remove(position));
                notifyChannels();
            }
        } else {
            // Outside edit mode, the tapped channel's name is returned as the "channel" extra with
            // RESULT_OK. leave may still hold back finish while a save is pending.
            Intent intent = new Intent();
            intent.putExtra("channel", mUserChannels.get(position).getName());
            setResult(Activity.RESULT_OK, intent);
            leave();
        }
    }

    private void notifyChannels() {
        mUserAdapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    /**
     * Saves before flipping the flag, so only the switch from edit mode back to normal sends a
     * save. Back and a tap on a hidden channel also come through here.
     */
    @OnClick(R.id.btn_edit)
    void editChannel() {
        if (mIsEdit) {
            saveChannels();
        }
        mIsEdit = !mIsEdit;
        showEditMode();
    }

    private void showEditMode() {
        if (mIsEdit) {
            mbtEdit.setText("完成");
            mtvEditChannelTip.setText("拖动排序，点击移除");
            // Drag reordering works only in edit mode; the listener is removed again when edit
            // mode ends.
            userGridView.setOnItemMoveListener(new DragGrid.OnItemMoveListener() {
                @Override
                public void onItemMove(int from, int to) {
                    // Remove, then insert into the shortened list. Moving from 0 to 2 in [A, B, C]
                    // leaves [B, C] after the remove, then gives [B, C, A].
                    mUserChannels.add(to, mUserChannels.remove(from));
                    notifyChannels();
                }
            });
        } else {
            mbtEdit.setText("编辑");
            mtvEditChannelTip.setText("点击进入频道");
            userGridView.setOnItemMoveListener(null);
        }
    }

    /**
     * Copies the shown list, so later edits don't change the list posted with the event. It then
     * joins the uris in display order with commas, e.g. uris a, b and c give "a,b,c".
     */
    private void saveChannels() {
        mSavingChannels = new ArrayList<>(mUserChannels);
        StringBuilder uris = new StringBuilder();
        for (ChannelItemBeen channel : mSavingChannels) {
            if (uris.length() > 0) {
                uris.append(",");
            }
            uris.append(channel.getUri());
        }
        UpdateChannelRequest request = new UpdateChannelRequest();
        request.setUris(uris.toString());
        // The request travels as a fastjson string, not as an object.
        mPresent.saveUserNewChannel(JSON.toJSONString(request));
    }

    /**
     * Waits for a pending save, because leaving cancels its request.
     */
    private void leave() {
        if (mSavingChannels != null) {
            // savingDone finishes the activity once the save answer or an error arrives.
            mIsLeaving = true;
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    /**
     * Back while editing saves first, so the save just started then holds back finish. super is
     * never called, so the activity closes only through leave.
     */
    @Override
    public void onBackPressed() {
        if (mIsEdit) {
            editChannel();
        }
        leave();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in init.
        mPresent.detachView();
    }

    @Override
    public void showUserNewChannels(ChannelResult result) {
        // Refills the lists in place because the adapters hold these same objects. A null hidden
        // list leaves the hidden grid empty.
        if (ResultUtil.checkCode(this, result)) {
            mUserChannels.clear();
            mUserChannels.addAll(result.getData().getDisplay());
            mOtherChannels.clear();
            if (result.getData().getHidden() != null) {
                mOtherChannels.addAll(result.getData().getHidden());
            }
            notifyChannels();
        }
    }

    @Override
    public void showUserVideoChannels(ChannelResult result) {

    }

    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {
        // Posts the copy taken in saveChannels, with changeNewChannel set. savingDone runs whether
        // or not the code is accepted.
        if (ResultUtil.checkCode(this, result)) {
            ChannelEvent event = new ChannelEvent();
            event.setChangeNewChannel(true);
            event.setData(mSavingChannels);
            EventBus.getDefault().post(event);
        }
        savingDone();
    }

    @Override
    public void showError() {
        // Any error also ends a pending save, so a failed request cannot block leaving forever.
        super.showError();
        savingDone();
    }

    /**
     * Runs after each save answer and each error. It clears the pending save, then finishes if
     * leave was waiting on it.
     */
    private void savingDone() {
        mSavingChannels = null;
        if (mIsLeaving) {
            finish();
        }
    }

    /**
     * Shows each channel's name. It reads the activity's list directly, so notifyChannels is
     * needed after every change to mUserChannels or mOtherChannels.
     */
    class ChannelAdapter extends BaseAdapter {

        List<ChannelItemBeen> mDatas;

        ChannelAdapter(List<ChannelItemBeen> datas) {
            mDatas = datas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change whenever channels move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The cast below needs the root of item_channel to be a TextView.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
            }
            ((TextView) convertView).setText(mDatas.get(position).getName());
            return convertView;
        }
    }
}
