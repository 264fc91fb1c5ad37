/*
 * DAO contract for CrashHolder records keyed by Long.
 */
package com.sylelix.erp.db;

import com.sylelix.erp.db.base.BaseDAO;

public interface CrashDAO extends BaseDAO<CrashHolder, Long> {
}
