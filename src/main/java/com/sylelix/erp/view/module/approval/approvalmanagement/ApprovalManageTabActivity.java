/*
 * Minimal swipe-back screen that inflates the approval-management tab layout, sets up no views or
 * data, and asks for dark status-bar text.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement;

import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;

/**
 * 审批管理选项卡的Activity
 */
public class ApprovalManageTabActivity extends MySwipeBackActivity{
	@Override
	protected int getLayout() {
		return R.layout.activity_approval_manage_tab;
	}
	@Override
	protected void initView() {
	}
	@Override
	protected void initData() {
	}
	@Override
	protected boolean setStatusBarFontColorIsBlack() {
		return true;
	}
}
