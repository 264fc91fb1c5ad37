// Stand-in for XXPermissions' OnPermission (com.hjq.permissions, pre-9 API): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all were granted; all is true when every requested permission was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never is true when one of them may no longer be asked for. */
    void noPermission(List<String> denied, boolean never);
}
