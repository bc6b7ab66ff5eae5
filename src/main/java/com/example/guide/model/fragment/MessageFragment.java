/*
 * Builds a screen for writing a group text message: the guide picks recipients in
 * ContactorActivity, can pull text from ModelActivity, and sends through DataManager. Both screens
 * are started for a result (codes 100 and 200). onActivityResult copies their replies into the
 * recipient labels, the phone list and the edit box. A text watcher keeps a character counter and
 * cuts input past 200 characters. Sending needs a non-empty phone list and a non-blank trimmed
 * message, and showMessages then clears recipients and text.
 */
package com.example.guide.model.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.ContactorActivity;
import com.example.guide.model.activity.ModelActivity;
import com.example.guide.model.entity.SendMessage;
import com.example.guide.model.showInter.MessageListCallback;
import com.example.guide.model.view.SortModel;
import com.example.guide.util.NetworkUtils;
import com.example.guide.util.ToastUtils;

import java.util.ArrayList;

public class MessageFragment extends com.example.guide.model.showInter.ShowErrorFragmentInter implements TextWatcher, OnClickListener, MessageListCallback{
	private View rootView;
	
	private ImageView backImage;
	private TextView titleText;
	private TextView saveText;
	
	private TextView tipsText;
	private String tipsHtml;
	
	// 添加收件人
	private ImageView addTouristImage;
	private RelativeLayout addModelLayout;
	private TextView usersText;
	private TextView usersNumberText;
	/**
	 * Recipients as returned by ContactorActivity; sent back to it, with checkedPositions, while
	 * the recipients label still shows names.
	 */
	private ArrayList<SortModel> contactors = new ArrayList<SortModel>();
	private ArrayList<Integer> checkedPositions;
	/**
	 * Phone of each selected recipient, in the same order as contactors; null until a selection
	 * arrives and again after showMessages.
	 */
	private ArrayList<String> contactPhones;
	
	private TextView messageCountText;
	private EditText messageEdit;
	private int maxLength = 200;
	/**
	 * Latest full text seen by onTextChanged; afterTextChanged reads it, relying on the watcher
	 * calling onTextChanged first.
	 */
	private CharSequence inputString;
	private int editStart;
	private int editEnd;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initViews(inflater);
		return rootView;
	}
	
	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_message, null);
		
		backImage = (ImageView) rootView.findViewById(R.id.backimg);
		backImage.setVisibility(View.GONE);
		
		titleText = (TextView) rootView.findViewById(R.id.title);
		titleText.setText("");
		
		saveText = (TextView) rootView.findViewById(R.id.save);
		saveText.setText("");
		// The title-bar text acts as the send button; its clicks reach the R.id.save case of
		// onClick.
		saveText.setVisibility(View.VISIBLE);
		saveText.setOnClickListener(this);
		
		tipsText = (TextView) rootView.findViewById(R.id.tips);
		tipsHtml = "团员扫描二维码关注\"<font color='#33bd61'>全国旅游服务</font>\"公众号,即可在公众号里接收导游推送的群发消息哦！";
		tipsText.setText(Html.fromHtml(tipsHtml));
		
		// 添加收件人
		addTouristImage = (ImageView) rootView.findViewById(R.id.add_tourist_img);
		addModelLayout = (RelativeLayout) rootView.findViewById(R.id.add_model_rl);
		
		addTouristImage.setOnClickListener(this);
		addModelLayout.setOnClickListener(this);
		
		usersText = (TextView) rootView.findViewById(R.id.users);
		usersNumberText = (TextView) rootView.findViewById(R.id.users_number);
		
		messageCountText = (TextView) rootView.findViewById(R.id.message_txt_number);
		messageEdit = (EditText) rootView.findViewById(R.id.message_content);
		messageEdit.addTextChangedListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void showMessages(ArrayList<SendMessage> messageList) {
		ToastUtils.showToast("");
		// 发送成功则清空收件箱内容
		usersText.setText("");
		usersNumberText.setText("");
		// With the phone list dropped, the next send stops at the empty-recipients check until
		// recipients are picked again; contactors and checkedPositions are kept.
		contactPhones = null;
		// 发送成功则清空发送消息
		messageEdit.setText("");
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100) {
			// The reply replaces contactors even when it is null or empty, and in that case the
			// labels and contactPhones keep their previous values.
			contactors = (ArrayList<SortModel>) data.getSerializableExtra("contactors");
			checkedPositions = (ArrayList<Integer>) data.getSerializableExtra("checked_pos");
			
			if (contactors != null && contactors.size() > 0) {
				StringBuffer sb = new StringBuffer();
				contactPhones = new ArrayList<String>();
				// One pass builds the comma-joined names and the matching phones, e.g. recipients
				// A and B give "A,B" and a count of 2.
				for (int i = 0; i < contactors.size(); i++) {
					if (i == 0) {
						sb.append(contactors.get(i).getName());
					} else{
						sb.append("," + contactors.get(i).getName());
					}
					contactPhones.add(contactors.get(i).getPhone());
				}
				usersText.setText(sb);
				usersNumberText.setText(contactors.size()+"");
			} 
		}
		if (requestCode == 200 && data != null) {
			String modelContent = data.getStringExtra("model_content");
			if(modelContent != null){
				// Setting the template text fires the watcher, so the counter and the length cap
				// apply to it too.
				messageEdit.setText(modelContent);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		inputString = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count is taken before any cut; when a cut happens, the setText below runs this
		// method again and the count is redone on the shorter text.
		messageCountText.setText(String.valueOf(inputString.length()));
		
		editStart = messageEdit.getSelectionStart();
		editEnd = messageEdit.getSelectionEnd();
		
		if (inputString.length() > maxLength) {
			// The characters past the limit are taken off just before the cursor, or off the end
			// of a text set whole, whose cursor is at its start.
			int excess = inputString.length() - maxLength;
			// Example: pasting 5 characters at offset 100 into a 200-character text gives 205 with
			// the cursor at 105, so excess is 5 and 100 to 105 (the pasted part) is cut. A
			// 250-character text set whole has cursor 0, below excess 50, so 200 to 250 is cut.
			int tempSelection = editStart >= excess ? editStart - excess : maxLength;
			s.delete(tempSelection, tempSelection + excess);
			// Writing the text back fires this watcher again, but the length now equals maxLength,
			// so no second cut is made.
			messageEdit.setText(s);
			messageEdit.setSelection(tempSelection);
		}
	}

	@Override
	public void onClick(View v) {
		// Every button first needs a network connection; without one only a toast is shown.
		if(NetworkUtils.isNetworkAvailable()){
			switch (v.getId()) {
			case R.id.add_tourist_img:
				Intent addTouristIntent = new Intent(getActivity(),ContactorActivity.class);
				if (usersText.getText().length() > 0) {
					addTouristIntent.putExtra("users", contactors);
					addTouristIntent.putExtra("checked_pos", checkedPositions);
				}
				startActivityForResult(addTouristIntent, 100);
				break;
			case R.id.add_model_rl:
				
				Intent addModelIntent = new Intent(getActivity(),ModelActivity.class);
				// The current trimmed text goes to the template screen; its answer comes back in
				// onActivityResult under code 200.
				String content = messageEdit.getText().toString().trim();
				if (content == null || content.isEmpty()) {
					addModelIntent.putExtra("model_content", "");
				} else {
					addModelIntent.putExtra("model_content", content);
				}
				startActivityForResult(addModelIntent, 200);
				break;
			case R.id.save:
				if (contactPhones == null || contactPhones.size() == 0) {
					ToastUtils.showToast("");
					return;
				}
				String message = messageEdit.getText().toString().trim();
				if (message == null || message.isEmpty()) {
					ToastUtils.showToast("");
					return;
				} else {
					// This fragment is passed as the MessageListCallback, whose showMessages
					// method clears the form.
					DataManager.getInstance().sendMessages(this, contactPhones, message);
				}
				break;
			default:
				break;
			}
		}else{
			ToastUtils.showToast("");
		}
	}

	
}
