// Stand-in for the GDT ad SDK (com.qq.e), which is not rebuilt here: a reward earned.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
