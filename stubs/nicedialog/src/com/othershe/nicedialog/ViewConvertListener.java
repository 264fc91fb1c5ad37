// Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog 1.1.x): fills a NiceDialog's
// views once its layout is inflated.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
