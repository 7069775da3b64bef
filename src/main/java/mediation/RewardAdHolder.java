package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** A reward video bridged to the mediation SDK, with the reward its slot gives. */
public class RewardAdHolder extends MediationBaseAdBridge {
    /**
     * Fixed at construction. The tests expect both values in the reward event, under keys 8018 and
     * 8019.
     */
    private final int rewardAmount;
    private final String rewardName;

    public RewardAdHolder(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
