package com.base.component.view.interfaces;

@Deprecated
public interface BaseRefreshHeader {

    public int STATE_NORMAL = 0;
    public int STATE_RELEASE_TO_REFRESH = 1;
    public int STATE_REFRESHING = 2;
    public int STATE_DONE = 3;


    /**
     * The component will invoke this method on each move event when dispatch touch event.<br />
     */
    public void onMove(float offSet);

    /**
     * The component will invoke this method when finger release the screen. <br />
     *
     * @return If return true then the refresh header will keep it's height. <br />
     * or else the refresh header will return with an animation.
     */
    public boolean releaseAction();

    /**
     * The component will invoke this method when cell refresh completed.
     */
    public void refreshComplete();

}
