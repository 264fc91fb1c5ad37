/*
 * Holds the parsed list of departments under data, each with an id and deptName plus deptType,
 * projectName, schoolStage and stageName. Every field is a string. A missing data key leaves
 * getData returning null, so callers check before looping.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Schools and education offices of a county (schoolData, getEduAndSchoolData).
 */
public class SchoolDataModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String deptName;
        private String deptType;
        private String projectName;
        private String schoolStage;
        private String stageName;

        public String getId() {
            return id;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDeptType() {
            return deptType;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSchoolStage() {
            return schoolStage;
        }

        public String getStageName() {
            return stageName;
        }
    }
}
