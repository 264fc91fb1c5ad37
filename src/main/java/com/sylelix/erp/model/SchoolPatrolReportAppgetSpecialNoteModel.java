package com.sylelix.erp.model;

/**
 * The special note text of a sub-report (schoolPatrolReportApp/getSpecialNote).
 */
public class SchoolPatrolReportAppgetSpecialNoteModel extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
