/*
 * Shows a confirm/cancel dialog with an optional title and message, built on BaseDialog. initView
 * inflates the layout and binds the two buttons. Clicks reach onViewClick, which forwards them to
 * the ConfirmListener and dismisses the dialog. The text setters use views bound in initView, so
 * they work only after initView has run. present shows the dialog and then narrows it to 80% of
 * the screen width.
 */
package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;

public class TwoButtonDialog2 extends BaseDialog {

	private ConfirmListener listener;

	public interface ConfirmListener {
		void onConfirm();
		void onCancel();
	}

	private RelativeLayout rootLayout;
	private TextView messageText;
	private TextView titleText;
	private Button cancelButton;
	private Button confirmButton;

	public TwoButtonDialog2(Context context, ConfirmListener listener) {
		// A theme of 0 is passed on to the BaseDialog constructor.
		this(context, 0, listener);
	}

	public TwoButtonDialog2(Context context, int theme, ConfirmListener listener) {
		super(context, theme);
		// An empty BitmapDrawable replaces the window's default background, so only the layout's
		// own background is drawn.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		this.listener = listener;
	}

	private void bindViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.rl_content);
		titleText = (TextView) findViewById(R.id.tv_title);
		messageText = (TextView) findViewById(R.id.tv_msg);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.dialog_two_button2);
		bindViews();

		bindListeners();
	}

	public void showTitle(String title) {
		// The title view is made visible only here, so a dialog with no title call keeps the
		// layout's default visibility.
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
	}

	public void present() {
		show();
		// The width is set after show(). For example, with a screen width of 1080 the dialog
		// becomes (int)(1080 * 0.8) = 864 pixels wide.
		applyScreenWidth();
	}

	/**
	 * 设置对话框宽度为屏幕宽度的80%
	 */
	public void applyScreenWidth() {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = (int) (UserManager.getInstance().getScreenWidth() * 0.8f);
		getWindow().setAttributes(attributes);
	}

	public void setButtonLabels(String confirmLabel, String cancelLabel) {
		confirmButton.setText(confirmLabel);
		cancelButton.setText(cancelLabel);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	@Override
	protected void onViewClick(View view) {
		int viewId = view.getId();

		// When there is no listener, a click on any view routed here dismisses the dialog. When
		// there is one, only the two button ids are handled.
		if (listener == null) {
			dismiss();
			return;
		}

		switch (viewId) {
			case R.id.btn_cancel:
				listener.onCancel();
				dismiss();
				break;
			case R.id.btn_confirm:
				listener.onConfirm();
				dismiss();
				break;
		}
	}
}
