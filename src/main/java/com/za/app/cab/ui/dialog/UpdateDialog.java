/*
 * Offers an app update and then downloads and launches the installer for the APK. The buttons
 * shown depend on getForceUpdate(): 0 shows cancel and update, and 1 shows only the forced-update
 * button. Choosing to update requests storage permissions, and downloadApk then streams
 * versionInfo's URL to a new file on a worker thread. The worker posts to DownloadHandler with
 * what 0 for progress, 1 for success with the File, and 2 for failure. The handler updates the
 * views and, on success, starts the installer.
 */
package com.za.app.cab.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.sys.AppVersionModel;
import com.app.cab.utils.NetworkUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateDialog extends BaseDialog {

	/**
	 * The handler is created in bindVersionInfo and used by the download thread to hand UI updates
	 * back to the handler's thread.
	 */
	private DownloadHandler handler;
	private AppVersionModel versionInfo;
	private UpdateListener listener;
	/**
	 * Written by the download thread, and read by onViewClick to reinstall once downloaded is
	 * true.
	 */
	private File apkFile;

	/**
	 * apk是否已经下载成功
	 */
	private boolean downloaded = false;

	public interface UpdateListener {
		void onConfirm();
		void onCancel();
	}

	public UpdateDialog(Context context, AppVersionModel versionModel, int theme, UpdateListener listener) {
		super(context, theme);
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		this.listener = listener;
		this.versionInfo = versionModel;
	}

	/**
	 * A static class that receives every view it changes through its constructor. It therefore
	 * keeps no reference to the enclosing dialog.
	 */
	private static class DownloadHandler extends Handler {

		private Context context;
		private LinearLayout progressLayout;
		private TextView statusText;
		private ProgressBar progressBar;
		private Button cancelButton, confirmButton, forceUpdateButton;
		private ImageView closeButton;

		private int forceUpdate;

		DownloadHandler(Context context, LinearLayout progressLayout, TextView statusText,
				Button cancelButton, Button confirmButton, Button forceUpdateButton, ImageView closeButton, ProgressBar progressBar, int forceUpdate) {
			this.context = context;
			this.progressLayout = progressLayout;
			this.statusText = statusText;
			this.progressBar = progressBar;
			this.cancelButton = cancelButton;
			this.confirmButton = confirmButton;
			this.forceUpdateButton = forceUpdateButton;
			this.closeButton = closeButton;

			this.forceUpdate = forceUpdate;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// For a 2,000,000-byte file with 500,000 bytes read, arg1 is 25 (the percent
					// shown) and arg2 is 500000, which matches the progress bar max of 2,000,000.
					statusText.setText(context.getString(R.string.downloading) + msg.arg1 + "%");
					progressBar.setProgress(msg.arg2);
					break;
				case 1:
					// The download succeeded, so the button set chosen by forceUpdate comes back,
					// the progress views hide, and the installer is launched on the received file.
					closeButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(forceUpdate == 0 ? View.VISIBLE : View.GONE);
					confirmButton.setVisibility(forceUpdate == 0 ? View.VISIBLE : View.GONE);
					forceUpdateButton.setVisibility(forceUpdate == 1 ? View.VISIBLE : View.GONE);
					progressLayout.setVisibility(View.GONE);
					statusText.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);

					File file = (File) msg.obj;
					installApk(context, file);
					break;
				case 2:
					// The failure path restores the same buttons as success but does not install
					// anything, so the user can tap update again.
					ToastUtils.showCenter(context.getString(R.string.download_failed));
					statusText.setText(context.getString(R.string.downloading));
					progressBar.setProgress(0);
					closeButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(forceUpdate == 0 ? View.VISIBLE : View.GONE);
					confirmButton.setVisibility(forceUpdate == 0 ? View.VISIBLE : View.GONE);
					forceUpdateButton.setVisibility(forceUpdate == 1 ? View.VISIBLE : View.GONE);

					progressLayout.setVisibility(View.GONE);
					statusText.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					break;

			}
		}
	}

	private void bindVersionInfo() {
		// The dialog is set to 90% of the screen width. For example, a 1080-pixel screen gives a
		// width of 972.
		containerLayout.getLayoutParams().width = (int) (UserManager.getInstance().getScreenWidth() * 0.9f);
		containerLayout.requestLayout();
		// The handler captures view references here, so this method must run after bindViews;
		// initView keeps that order.
		handler = new DownloadHandler(mContext, progressLayout, progressText, cancelButton, updateButton, forceUpdateButton, closeButton, progressBar, versionInfo.getForceUpdate());
		contentText.setText(versionInfo.getForceUpdate() == 0 ? "进行了部分功能的优化，感谢您的\n支持！" : "为了您可以更便捷地使用我们的服务,\n请务必进行更新，感谢您的支持！");
		cancelButton.setVisibility(versionInfo.getForceUpdate() == 0 ? View.VISIBLE : View.GONE);
		updateButton.setVisibility(versionInfo.getForceUpdate() == 0 ? View.VISIBLE : View.GONE);

		forceUpdateButton.setVisibility(versionInfo.getForceUpdate() == 1 ? View.VISIBLE : View.GONE);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		forceUpdateButton.setOnClickListener(this);
	}

	private TextView contentText;
	private LinearLayout progressLayout;
	private TextView progressText;
	private ProgressBar progressBar;
	private RelativeLayout containerLayout;
	private ImageView closeButton;
	private Button cancelButton;
	private Button updateButton;
	private Button forceUpdateButton;

	private void requestStoragePermission() {
		// The context must be an Activity, or this cast fails.
		RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
		rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE
				)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean isGranted) {
						// RxPermissions reports true only if both storage permissions are granted.
						if (isGranted) {
							// 下载APK
							downloadApk();
						} else {
							ToastUtils.showCenter("应用需要存储权限，请在设置-应用-示例应用中开启!");
						}
					}
				});
	}

	private void downloadApk() {
		// The buttons are hidden while the download runs, so the update cannot be started a second
		// time.
		closeButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		updateButton.setVisibility(View.GONE);
		forceUpdateButton.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		if (!NetworkUtils.isConnected()) {
			// With no connection, failure message 2 is posted right away, which restores the
			// buttons without starting a thread.
			handler.sendMessage(handler.obtainMessage(2));
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream input = null;
				OutputStream output = null;
				try {
					//把版本更新的网络地址读取出来生成一个URL对象
					URL url = new URL(versionInfo.getUrl());
					//创建一个新的文件来存放占时下载的APK文件（这个文件随时
					//可能在下载过程中不完整）
					apkFile = new File(SystemApplication.getInstance().getExternalFilesDir(null), "cab" + System.currentTimeMillis() + ".apk");
					//获得打开网络输入流
					URLConnection conn = url.openConnection();
					input = conn.getInputStream();

					output = new FileOutputStream(apkFile);

					// getContentLength returns -1 when the length is unknown. In that case the bar
					// max falls back to 100 and every progress message carries 0 for both args.
					float totalValue = conn.getContentLength();
					progressBar.setMax(totalValue > 0 ? (int) totalValue : 100);
					float progressValue = 0;

					handler.sendMessage(handler.obtainMessage(0, totalValue > 0 ? (int)(progressValue / totalValue * 100) : 0, totalValue > 0 ? (int)progressValue : 0));

					byte buffer[] = new byte[1024 * 1024 * 8];   //缓冲数组
					int len = -1;
					while ((len = input.read(buffer)) != -1) {
						output.write(buffer, 0, len);
						progressValue += len;
						handler.sendMessage(handler.obtainMessage(0, totalValue > 0 ? (int)(progressValue / totalValue * 100) : 0, totalValue > 0 ? (int)progressValue : 0));
					}

					handler.sendMessage(handler.obtainMessage(1, apkFile));

					// The flag is set only after the success message is posted, so a failed
					// download leaves it false and the next tap downloads again.
					downloaded = true;
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(2));
				} finally {
					try {
						if (input != null)
							input.close();
						if (output != null) {
							output.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.dialog_update);
		setDismissible(false);
		// The order matters: the listeners and bindVersionInfo both use the fields that bindViews
		// fills.
		bindViews();
		bindListeners();
		bindVersionInfo();
	}

	private void bindViews() {
		contentText = (TextView) findViewById(R.id.tv_dialog_content);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
		progressText = (TextView) findViewById(R.id.tv_progress);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		containerLayout = (RelativeLayout) findViewById(R.id.rl_dialog);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		cancelButton = (Button) findViewById(R.id.btn_update_cancel);
		updateButton = (Button) findViewById(R.id.btn_update_confirm);
		forceUpdateButton = (Button) findViewById(R.id.btn_later);
	}

	public void showUpdate() {
		show();
	}

	private static void installApk(Context context, File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24){ // android 7.0 以上版本
			uri = FileProvider.getUriForFile(context, "com.za.app.cab.fileprovider", file);
			intent.addFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);

		}else{
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	@Override
	protected void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				if (listener != null) listener.onCancel();
				// A forced update cannot be skipped. Closing it exits the app through the current
				// activity, which must be a BaseActivity.
				if (versionInfo.getForceUpdate() == 1) {
					((com.za.lib.ui.kit.BaseActivity) UserManager.getInstance().getCurrentActivity()).exitApp();
				} else {
					dismiss();
				}
				break;
			case R.id.btn_update_cancel:
				if (listener != null) listener.onCancel();
				// Declining stores the offered version name under "sp_serverVersionName".
				PrefsUtils.putString(mContext, "sp_serverVersionName", versionInfo.getVersionName());
				dismiss();
				break;

			case R.id.btn_later:
			case R.id.btn_update_confirm:
				// After a successful download the same file is installed again rather than
				// downloaded again. onConfirm is then called right away, before any new download
				// finishes, and the dialog stays open.
				if (downloaded) {
					installApk(mContext, apkFile);
				} else {
					requestStoragePermission();
				}

				if (listener != null) listener.onConfirm();
				break;
		}
	}
}
