/*
 * Builds a privacy-notice dialog from the mydialog_yssm layout. Each setter returns this, so
 * callers can chain the title, the text and the button listeners before calling show. The
 * constructor fills the message with HTML in which the notice name is shown in red. The back
 * button and touches outside the dialog cannot close it, so the button listeners must call dismiss
 * or hide.
 */
package com.bradelor.terdev.hp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradelor.terdev.hp.R;

/**
 * 隐私声明Dialog弹出窗口
 *
 */
public class MyDialog_Yssm {

	private TextView tv_title;
	private TextView tv_content;
	private Button btn_cancel;
	private Button btn_ok;
	Dialog dialog;
	private String contentStr = "我们非常重视您的个人信息及隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读<font color=\"#ff554c\">" +
			"《隐私声明》</font>中的全部内容，同意并接受全部条款后开始使用我们的产品和服务";

	public MyDialog_Yssm(Context context) {
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.mydialog_yssm);
		dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
		tv_title = (TextView) dialog.findViewById(R.id.title);
		tv_content = (TextView) dialog.findViewById(R.id.message);
		btn_cancel = (Button) dialog.findViewById(R.id.cancel);
		btn_ok = (Button) dialog.findViewById(R.id.ok);
		tv_content.setText(Html.fromHtml(contentStr));
	}

	public MyDialog_Yssm setTitle(String sTitle){
		tv_title.setText(sTitle);
		return this;
	}
	/**
	 * Replaces the HTML message with plain text, so the red highlight from the constructor is
	 * lost.
	 */
	public MyDialog_Yssm setContent(String sContent){
		tv_content.setText(sContent);
		return this;
	}
	/**
	 * Hides the title as well as the OK button, leaving only the message and the cancel button.
	 */
	public MyDialog_Yssm setOKHide(){
		btn_ok.setVisibility(View.GONE);
		tv_title.setVisibility(View.GONE);
		return this;
	}
	public MyDialog_Yssm setOKbtn(String str,View.OnClickListener listener){
		btn_ok.setText(str);
		btn_ok.setOnClickListener(listener);
		return this;
	}
	/**
	 * The listener is set on the whole message view, so a tap anywhere in the text fires it.
	 */
	public MyDialog_Yssm setYssmlbtn(String str,View.OnClickListener listener){
		tv_content.setOnClickListener(listener);
		return this;
	}

	public MyDialog_Yssm setCancelbtn(String str,View.OnClickListener listener){
		btn_cancel.setText(str);
		btn_cancel.setOnClickListener(listener);
		return this;
	}
	public void show(){
		dialog.show();
	}
	/**
	 * hide keeps the dialog so it can be shown again later, while dismiss removes it.
	 */
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}




}
