/*
 * Plain holder for one person's performance figures: two completion counts and an out-car count.
 * Each is kept as a String, so callers must parse it before doing arithmetic.
 */
package com.evrolio.yifeng.entity.business;

/*个人绩效数据*/
public class Achievement {
    // 个人完成次返
    private String personalFinishedCount;
    // 共同完成次返
    private String togetherFinishCount;

    /**
     * Also stored as text; it stays null until setOutCarCount is called.
     */
    private String outCarCount;

    public String getPersonalFinishedCount() {
        return personalFinishedCount;
    }

    public void setPersonalFinishedCount(String personalFinishedCount) {
        this.personalFinishedCount = personalFinishedCount;
    }

    public String getTogetherFinishCount() {
        return togetherFinishCount;
    }

    public void setTogetherFinishCount(String togetherFinishCount) {
        this.togetherFinishCount = togetherFinishCount;
    }


    public String getOutCarCount() {
        return outCarCount;
    }

    public void setOutCarCount(String outCarCount) {
        this.outCarCount = outCarCount;
    }
}
