/*
 * Holds one user's profile: nick, portrait address and birth as strings, and sex, career and
 * education as ints. The int values are not interpreted in this class.
 */
package com.garmenix.entity.been;

public class UserBeen {

    String nick;
    String portrait;
    /**
     * A string, so the class neither parses nor checks any date form.
     */
    String birth;
    /**
     * This and the next two fields are raw ints, and their meanings live outside this class.
     */
    int sex;
    int career;
    int edu;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCareer() {
        return career;
    }

    public void setCareer(int career) {
        this.career = career;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }
}
