/*
 * Lazily creates one fragment per integer position and caches it in a static map, so later calls
 * with the same position return the same instance. Positions 0 to 13 each map to one fragment
 * class. Any other position matches no case, so null is stored and returned. The map lives as long
 * as the class stays loaded, and nothing shown here removes entries from it.
 */
package com.sylelix.erp.factory;

import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.fragment.main.HomeFragment;
import com.sylelix.erp.fragment.main.MineFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BuKaDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BuKaUnDealFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BusinessTripDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BusinessTripUnDealFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.OverTimeDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.OverTimeUnDealFragment;
import com.sylelix.erp.view.module.postsale.fragment.PendingFragment;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment1;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment2;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment3;
import com.sylelix.erp.view.module.postsale.fragment.ProcessedFragment;
import com.sylelix.erp.view.module.postsale.fragment.ProcessingFragment;

import java.util.HashMap;

/**
 * 返回具体的fragment对象
 */
public class FragmentFactory {
 
	/**
	 * Keyed by position. A value is set the first time a position is requested and never replaced
	 * here, because the lookup result is reused whenever it is non-null.
	 */
	private static HashMap<Integer, BaseFragment> mBaseFragments = new HashMap<Integer, BaseFragment>();

	/**
	 * Returns the cached fragment for fragmentPos, or builds and caches one. For example, calling
	 * getFragment(2) twice returns the same PendingFragment object.
	 */
	public static BaseFragment getFragment(int fragmentPos){
		BaseFragment fragment = mBaseFragments.get(fragmentPos);
		// A stored null cannot be told apart from a missing key, so an unknown position such as 14
		// runs the switch again on every call and returns null each time.
		if(null==fragment){
			switch (fragmentPos) {
				case 0:// 首页
					fragment = new HomeFragment();
					break;
				case 1:// 我的
					fragment = new MineFragment();
					break;
				case 2:
					fragment = new PendingFragment();
					break;
				case 3:
					fragment = new ProcessingFragment();
					break;
				case 4:
					fragment = new ProcessedFragment();
					break;
				case 5:
					fragment = new PostSalePersonFragment1();
					break;
				case 6:
					fragment = new PostSalePersonFragment2();
					break;
				case 7:
					fragment = new PostSalePersonFragment3();
					break;
				case 8:
					fragment = new OverTimeUnDealFragment();
					break;
				case 9:
					fragment = new OverTimeDealedFragment();
					break;
				case 10:
					fragment = new BusinessTripUnDealFragment();
					break;
				case 11:
					fragment = new BusinessTripDealedFragment();
					break;
				case 12:
					fragment = new BuKaUnDealFragment();
					break;
				case 13:
					fragment = new BuKaDealedFragment();
					break;

			}
			// Runs even when no case matched, which puts a null value under that key.
			mBaseFragments.put(fragmentPos, fragment);
		}
		return fragment;
	}
}
