/*
 * Extends the library's standard video player by checking playback position on each progress
 * update and, when the member card type calls for it, releasing all videos once playback reaches
 * 60 seconds. Callers set the card type and listener after constructing the player.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.za.app.cab.R;
import com.za.app.cab.listener.ItemClickListener;

/**
 * JzvdStd player that stops playback for memberCardType 0 and reports through playbackListener: 1
 * when the stop hits, 3 from onAutoCompletion().
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * Defaults to 0, so the stop applies until setMemberCardType is called with another value.
     */
    private int memberCardType;

    private ItemClickListener<Integer> playbackListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    /**
     * init, getLayoutId and onStatePlaying only delegate to JzvdStd.
     */
    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

        // Integer division: position 59999 gives 59 and returns, 60000 gives 60 and continues.
        if(position/1000<60){
            return;
        }
        // Once a type-0 player passes the limit, the bar is set to 60 and all videos are released,
        // which also ends this player's updates.
        if (memberCardType==0){
            progressBar.setProgress(60);
            Jzvd.releaseAllVideos();
            if (playbackListener!=null){
                playbackListener.onItemClick(1);
            }
        }
    }

    public void setMemberCardType(int memberCardType) {
        this.memberCardType=memberCardType;
    }

    public void setPlaybackListener(ItemClickListener<Integer> playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if(memberCardType==0){
            // The card tip is hidden for type 0 and shown for any other type.
            findViewById(R.id.m_card_tip).setVisibility(View.GONE);
        }else{
            findViewById(R.id.m_card_tip).setVisibility(View.VISIBLE);
        }
        if (playbackListener!=null){
            playbackListener.onItemClick(3);
        }

    }

    public MyJzvdStd(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
