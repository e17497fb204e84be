/*
 * Holds four attempt counters: initialize, load, show and claim-reward. For Gson, each field is
 * written under its snake_case name and is read from either that name or a one-letter alternate.
 * equals and hashCode compare all four counters, so two stats with the same counts are equal.
 */
package io.tormera.sdk;

import com.google.gson.annotations.SerializedName;

public final class UsageStat {

    @SerializedName(alternate = {"d"}, value = "claim_reward_attempt")
    private int claimRewardAttempt;

    @SerializedName(alternate = {"a"}, value = "initialize_attempt")
    private int initializeAttempt;

    @SerializedName(alternate = {"b"}, value = "load_attempt")
    private int loadAttempt;

    @SerializedName(alternate = {"c"}, value = "show_attempt")
    private int showAttempt;

    public UsageStat() {
        // Mask 15 sets all four bits, so every counter starts at 0 whatever the arguments. Gson
        // can build through this constructor and then fill fields from JSON, so absent keys stay
        // at 0.
        this(0, 0, 0, 0, 15);
    }

    public final int getClaimRewardAttempt() {
        return this.claimRewardAttempt;
    }

    public final int getInitializeAttempt() {
        return this.initializeAttempt;
    }

    public final int getShowAttempt() {
        return this.showAttempt;
    }

    public UsageStat(int initializeAttempt, int loadAttempt, int showAttempt, int claimRewardAttempt) {
        this.initializeAttempt = initializeAttempt;
        this.loadAttempt = loadAttempt;
        this.showAttempt = showAttempt;
        this.claimRewardAttempt = claimRewardAttempt;
    }

    /**
     * Setters replace the value rather than add to it, so counting an attempt means reading,
     * incrementing and writing back.
     */
    public final void setClaimRewardAttempt(int i) {
        this.claimRewardAttempt = i;
    }

    public final void setInitializeAttempt(int i) {
        this.initializeAttempt = i;
    }

    public final void setShowAttempt(int i) {
        this.showAttempt = i;
    }

    // each set bit of mask replaces the matching argument with 0
    public UsageStat(int initializeAttempt, int loadAttempt, int showAttempt, int claimRewardAttempt, int mask) {
        // For mask 5 (bits 1 and 4), initializeAttempt and showAttempt become 0, while loadAttempt
        // and claimRewardAttempt keep the given values.
        this((mask & 1) != 0 ? 0 : initializeAttempt, (mask & 2) != 0 ? 0 : loadAttempt, (mask & 4) != 0 ? 0 : showAttempt, (mask & 8) != 0 ? 0 : claimRewardAttempt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsageStat)) {
            return false;
        }
        UsageStat usageStat = (UsageStat) other;
        // A difference in any one of the four counters, loadAttempt included, makes the stats
        // unequal.
        if (this.initializeAttempt != usageStat.initializeAttempt || this.loadAttempt != usageStat.loadAttempt || this.showAttempt != usageStat.showAttempt || this.claimRewardAttempt != usageStat.claimRewardAttempt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares with multiplier 31, so hashCode stays
        // consistent with equals. For example, counts 1, 0, 0, 0 hash to 31^3 = 29791.
        return (((((Integer.hashCode(this.initializeAttempt) * 31) + Integer.hashCode(this.loadAttempt)) * 31) + Integer.hashCode(this.showAttempt)) * 31) + Integer.hashCode(this.claimRewardAttempt);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, for example UsageStat(initializeAttempt=1,
        // loadAttempt=0, showAttempt=0, claimRewardAttempt=0).
        StringBuilder append = new StringBuilder().append("UsageStat(initializeAttempt=").append(this.initializeAttempt).append(", loadAttempt=").append(this.loadAttempt).append(", showAttempt=").append(this.showAttempt).append(", claimRewardAttempt=").append(this.claimRewardAttempt).append(')');
        return append.toString();
    }
}
