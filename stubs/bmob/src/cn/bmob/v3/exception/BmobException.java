// Stand-in for the Bmob SDK's BmobException (cn.bmob.v3.exception): why a save or query failed.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
