/*
 * DAO for crash records that routes all base operations through the shared CrashHelper.
 */
package com.sylelix.erp.db;

import android.content.Context;

import com.sylelix.erp.db.base.BaseDAOImpl;
import com.sylelix.erp.db.base.BaseOperate;

public class CrashDAOImpl extends BaseDAOImpl<CrashHolder, Long> implements CrashDAO {
    private CrashOperate mapper;

    @Override
    public BaseOperate<CrashHolder, Long> getOperate() {
        return mapper;
    }

    public CrashDAOImpl(Context context) {
        // Every instance uses the same singleton helper, so they all share one database.
        mapper = CrashHelper.getInstance(context);
    }
}
