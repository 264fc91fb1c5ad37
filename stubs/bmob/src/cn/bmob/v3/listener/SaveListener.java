// Stand-in for the Bmob SDK's SaveListener (cn.bmob.v3.listener): called on the main thread with the
// new row's objectId, or with the reason the save failed.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {

    public abstract void done(T objectId, BmobException e);
}
