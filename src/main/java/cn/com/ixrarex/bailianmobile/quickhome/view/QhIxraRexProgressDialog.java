/*
 * A loading dialog with an animated ring that cannot be cancelled. createDialog keeps one static
 * instance: it must run on the main thread, it dismisses the previous instance if that one is
 * still showing, and it replaces it with a new one. show() starts the ring animation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class QhIxraRexProgressDialog extends Dialog {

	private static QhIxraRexProgressDialog progressDialog = null;
	private QhLoadingRingView lrv_loading;
	
	protected void init() {
		setContentView(R.layout.qh_progress);
		lrv_loading = (QhLoadingRingView) findViewById(R.id.lrv_loading);
	}
	
	public QhIxraRexProgressDialog(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public QhIxraRexProgressDialog(Context context) {
		super(context);
		init();
	}
	
	public static QhIxraRexProgressDialog createDialog(Context context) {
		// Compares loopers, so a call from any other thread throws instead of building the dialog.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new RuntimeException("must init dialog in UI thread!!!");
		}
		
		if(null != progressDialog && progressDialog.isShowing()){
			// Errors from dismissing the old dialog are ignored, so a failure there does not stop
			// the new one from being created.
			try{
				progressDialog.dismiss();
			}catch(Throwable t){
				
			}
		}
		
		progressDialog = new QhIxraRexProgressDialog(context, R.style.ProgressDialog);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		return progressDialog;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (progressDialog == null) {
			return;
		}
	}

	public void show() {
		super.show();
		// Starts the ring after super.show(), once the window is showing.
		lrv_loading.startAnimation();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}
}
