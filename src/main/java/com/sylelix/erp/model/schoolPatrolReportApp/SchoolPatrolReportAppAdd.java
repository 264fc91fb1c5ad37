package com.sylelix.erp.model.schoolPatrolReportApp;

import com.sylelix.erp.model.BaseModel;

/**
 * Reply of schoolPatrolReportApp/add; only the envelope is read.
 */
public class SchoolPatrolReportAppAdd extends BaseModel {
}
