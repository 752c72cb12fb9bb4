/*
 * Callback handed a ViewHolder and its BaseNiceDialog so the caller can fill in the dialog's
 * views; it is Serializable.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import java.io.Serializable;

@SuppressWarnings("positiveListener")
public interface ViewConvertListener extends Serializable{
    long serialVersionUID = System.currentTimeMillis();
    void convertView(ViewHolder holder, final BaseNiceDialog dialog);
}
