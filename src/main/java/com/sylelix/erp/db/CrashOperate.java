/*
 * Database operations contract for CrashHolder records keyed by Long.
 */
package com.sylelix.erp.db;

import com.sylelix.erp.db.base.BaseOperate;

public interface CrashOperate extends BaseOperate<CrashHolder, Long> {
}
