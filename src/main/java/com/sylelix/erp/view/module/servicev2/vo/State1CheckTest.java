/*
 * Holds one node of a checkable, expandable tree, with its id, name, rightmsg, status, a selected
 * flag, an expanded flag, optional masterId, photoUrl and hireType, and a list of child nodes of
 * the same type. The constructor overloads set progressively more of the optional fields, and any
 * field a constructor does not take stays null. Child access creates the list lazily, so callers
 * never receive null. The class is Serializable, and its fields are strings, booleans and an
 * ArrayList of the same class.
 */
package com.sylelix.erp.view.module.servicev2.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class State1CheckTest implements Serializable {
    //ID
    private String id;
    //名称
    private String name;
    private String rightmsg;
    //状态
    private String status;
    //是否选中
    private boolean checked = false;
    //是否展开子对象
    private boolean isShow = false;
    //子对象列表
    private ArrayList<State1CheckTest> checkTestList;

    /**
     * Set only by the ten-argument constructor or by setHireType. Otherwise it is null.
     */
    private String hireType;

    private String masterId;

    private String photoUrl;

    public String getHireType() {
        return hireType;
    }

    public void setHireType(String hireType) {
        this.hireType = hireType;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public State1CheckTest() {
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The only constructor that sets every field, hireType included.
     */
    public State1CheckTest(String id, String name, String rightmsg, String status, boolean checked, boolean isShow,
                           String masterId,String photoUrl,String hireType, ArrayList<State1CheckTest> checkTestList) {
        this.id = id;
        this.name = name;
        this.rightmsg = rightmsg;
        this.status = status;
        this.checked = checked;
        this.isShow = isShow;
        this.masterId = masterId;
        this.photoUrl = photoUrl;
        this.hireType = hireType;
        this.checkTestList = checkTestList;
    }

    /**
     * Same as the full constructor except hireType stays null. The pohotoUrl argument is stored in
     * photoUrl.
     */
    public State1CheckTest(String id, String name, String rightmsg, String status, boolean checked, boolean isShow,
                           String masterId,String pohotoUrl, ArrayList<State1CheckTest> checkTestList) {
        this.id = id;
        this.name = name;
        this.rightmsg = rightmsg;
        this.status = status;
        this.checked = checked;
        this.isShow = isShow;
        this.masterId = masterId ;
        this.photoUrl = pohotoUrl;
        this.checkTestList = checkTestList;
    }

    /**
     * photoUrl and hireType stay null.
     */
    public State1CheckTest(String id, String name, String rightmsg, String status, boolean checked, boolean isShow,
                           String masterId, ArrayList<State1CheckTest> checkTestList) {
        this.id = id;
        this.name = name;
        this.rightmsg = rightmsg;
        this.status = status;
        this.checked = checked;
        this.isShow = isShow;
        this.masterId = masterId ;
        this.checkTestList = checkTestList;
    }

    /**
     * masterId, photoUrl and hireType all stay null. checkTestList may be passed as null, in which
     * case the getter creates an empty list on first access.
     */
    public State1CheckTest(String id, String name, String rightmsg, String status, boolean checked, boolean isShow, ArrayList<State1CheckTest> checkTestList) {
        this.id = id;
        this.name = name;
        this.rightmsg = rightmsg;
        this.status = status;
        this.checked = checked;
        this.isShow = isShow;
        this.checkTestList = checkTestList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRightmsg() {
        return rightmsg;
    }

    public void setRightmsg(String rightmsg) {
        this.rightmsg = rightmsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Creates and stores an empty list on first call, so the same list instance is returned each
     * time afterwards and adding to it changes this node.
     */
    public ArrayList<State1CheckTest> getState1CheckTest() {
        if (checkTestList == null)
            checkTestList = new ArrayList<>();
        return checkTestList;
    }

    /**
     * Despite its name, this appends one child to the list instead of replacing it, and it does
     * not check for duplicates. For example, passing the same node twice lists it twice.
     */
    public void setState1CheckTest(State1CheckTest checkTestList) {
        if (this.checkTestList == null)
            this.checkTestList = new ArrayList<>();
        this.checkTestList.add(checkTestList);
    }
}
