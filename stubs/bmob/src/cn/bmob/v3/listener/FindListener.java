// Stand-in for the Bmob SDK's FindListener (cn.bmob.v3.listener): called on the main thread with the
// rows found, or with the reason the query failed. The row class is this listener's type argument.
package cn.bmob.v3.listener;

import java.util.List;

import cn.bmob.v3.exception.BmobException;

public abstract class FindListener<T> {

    public abstract void done(List<T> list, BmobException e);
}
