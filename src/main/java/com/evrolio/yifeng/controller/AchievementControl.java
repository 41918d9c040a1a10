/*
 * Callback that hands back a searched Achievement together with a NetError.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.Achievement;
import com.evrolio.yifeng.net.NetError;

public interface AchievementControl {
    void onSearchAchievement(Achievement achievement, NetError error);
}
