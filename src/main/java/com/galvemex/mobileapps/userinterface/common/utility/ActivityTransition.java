/*
 * Links each navigation style to three animation resource ids, for the entering screen, the screen
 * that stays and the exiting screen: None uses 0 for all three, and Default leaves all three null.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Enter, stay and exit animations used for Activity navigation transitions
 */

public enum ActivityTransition
{
    Default(null, null, null),
    None(0, 0, 0),
    BottomUp(R.anim.slide_in_up, R.anim.no_animation, R.anim.slide_out_up);

    private Integer enter;
    private Integer stay;
    private Integer exit;

    ActivityTransition(Integer enter, Integer stay, Integer exit) {
        this.enter = enter;
        this.stay = stay;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getStay() {
        return stay;
    }

    public Integer getExit() { return exit; }
}
