package cn.teltalin.busi.search;

/**
 * Search criteria adding a missTime filter, which is kept as text, while the MissClock record
 * holds a Date.
 */
public class MissClockSearch extends BusiModelSearch {
    private static final long serialVersionUID = 7742117314084563722L;

    private String missTime; //更改的上班时间

    public MissClockSearch(){
        super();
    }

    public String getMissTime() {
        return missTime;
    }

    public void setMissTime(String missTime) {
        this.missTime = missTime;
    }
}
