/*
 * Adapter for a single-choice list whose last row is a free-text EditText instead of a label, with
 * each choice written into the shared FiledsParam. The selection lives in curPo and initPo, which
 * getView reads to check one box, or none while initPo is true. The click, touch and text handlers
 * change those fields and then call notifyDataSetChanged to redraw. Fixed rows put their option
 * value into FiledsParam's value and clear the expend key and value. The edit row goes through
 * setExpendKeyAndValue, which fills the expend key and value instead when the option carries an
 * expend option.
 */
package com.drabetro.cmsview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.model.FiledsOption;
import com.drabetro.model.FiledsParam;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DrabeTroListViewRadioAdapterCombinEdit extends BaseAdapter{

	private LayoutInflater inflater = null;
	/** 保存item选择状态信息 **/
	private HashMap<Integer, Boolean> isSelected;
	private ArrayList<FiledsOption> list;
	/**
	 * Shared output object; the handlers below overwrite its value, expend key and expend value on
	 * each selection change.
	 */
	private FiledsParam filedsParam;
	Context context;

	/**
	 * Fills the selection map with one false entry per option of list, so list must be non-null
	 * when the adapter is built.
	 */
	public DrabeTroListViewRadioAdapterCombinEdit(ArrayList<FiledsOption> list, Context context, int maxselect, FiledsParam filedsParam) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		this.filedsParam = filedsParam;
		initDate();
	}

	/**
	 * Resets the map to false for every index from 0 to size-1; callers clear it this way before
	 * marking the newly chosen row, which keeps at most one true entry.
	 */
	private void initDate(){
		int length = list.size();
		for (int i = 0; i < length; i++)
			getIsSelected().put(i, false);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/** 当前角标 **/
	private int curPo = 0;
	/** 是否为初始化状态 **/
	private boolean initPo = true;
	
	@Override
	public View getView(int po, View convertView, ViewGroup parent) {
		CombinEditHolder holder = null;
		// A new row is inflated and its three views cached in a holder; a recycled view brings
		// back its holder, including the watcher attached last time.
		if (convertView == null) {
			holder = new CombinEditHolder();
			convertView = inflater.inflate(R.layout.drabetro_multchoose_item_combin_edit, null);
			holder.tv = (TextView)convertView.findViewById(R.id.drabetro_multchoose_item_combin_edit_tv);
			holder.cb = (CheckBox) convertView.findViewById(R.id.drabetro_multchoose_item_combin_edit_cb);
			holder.item_et = (EditText) convertView.findViewById(R.id.drabetro_multchoose_item_combin_edit_et);
			convertView.setTag(holder);
		} else {
			holder = (CombinEditHolder) convertView.getTag();
		}
		
		final int po1 = po;
		final TextView tv1 = holder.tv;
		final CheckBox cb1 = holder.cb;
		final EditText item_et1 = holder.item_et;
		holder.tv.setText(list.get(po1).getText());
		
		// 单点选择
		if(initPo)
			holder.cb.setChecked(false);
		else{
			// After any selection only the row at curPo shows checked; e.g. with curPo 2, rows 0,
			// 1 and 3 redraw unchecked.
			if(po1 == curPo)
				holder.cb.setChecked(true);
			else
				holder.cb.setChecked(false);
		}
		
		// 最后一个是需要输入
		if(po1 == list.size() - 1){
			// The last option is the free-input row, where the EditText replaces the label;
			// recycled views can come from either kind of row, so both visibilities are set every
			// time.
			item_et1.setVisibility(View.VISIBLE);
			tv1.setVisibility(View.GONE);
		}else{
			tv1.setVisibility(View.VISIBLE);
			item_et1.setVisibility(View.GONE);
		}
			
		/************************* 单点选中一个 ************************/
		myOnclickLinstener l = new myOnclickLinstener(po1, tv1, cb1, item_et1);
		// The same listener goes on the label and on the whole row, so a tap on either selects
		// this position.
		tv1.setOnClickListener(l);
		convertView.setOnClickListener(l);
		
		item_et1.setFocusableInTouchMode(true);
		
		/** 动态监听textview */
		MyTextWatcher myTextWatcher = new MyTextWatcher(po1, tv1, cb1, item_et1);
		// A recycled EditText still carries the watcher from its earlier position; removing it
		// stops that watcher from writing text into the wrong option.
		if (holder.watcher != null)
			item_et1.removeTextChangedListener(holder.watcher);
		item_et1.addTextChangedListener(myTextWatcher);
		holder.watcher = myTextWatcher;
		item_et1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN selects the edit row, stores the expend option's name and the
				// current text in FiledsParam and clears its value, then forces the soft keyboard
				// open. The name is read without a check, so the last option needs an expend
				// option here. Returning false lets the EditText still handle the touch itself.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					initPo = false;
					curPo = po1;
					
					filedsParam.setExpendKey(list.get(po1).getFiledsExpendOption().getName());
					filedsParam.setExpendValue(item_et1.getText().toString());
					filedsParam.setValue("");
					if (!cb1.isChecked()) {
						cb1.toggle();
						initDate();
						getIsSelected().put(po1, true);
						notifyDataSetChanged();
					}
					InputMethodManager mImputManager = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					mImputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					item_et1.requestFocus();
					break;
				}
				return false;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Per-row cache of the views plus the watcher now attached to the EditText, kept so it can be
	 * detached when the view is reused.
	 */
	class CombinEditHolder{
		TextView tv;
		CheckBox cb;
		EditText item_et;
		MyTextWatcher watcher;
	}
	
	/**
	 * 获取CheckBox的选中状态
	 */
	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		this.isSelected = isSelected;
	}
	
	/**
	 * 动态监听
	 */
	class MyTextWatcher implements TextWatcher{

		final int po1;
		final TextView tv1;
		final CheckBox cb1;
		final EditText item_et1;
		
		public MyTextWatcher(int po1, TextView tv1, CheckBox cb1, EditText item_et1){
			this.po1 = po1;
			this.tv1 = tv1;
			this.cb1 = cb1;
			this.item_et1 = item_et1;
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Cleared text undoes the selection only if this row is checked: initPo returns to
			// true, so the redraw shows every box unchecked, and all three FiledsParam fields are
			// emptied.
			if(s == null || "".equals(s.toString())){
				if(cb1.isChecked()){
					initPo = true;
					filedsParam.setExpendKey("");
					filedsParam.setExpendValue("");
					filedsParam.setValue("");
					/** 单点选中 */
					cb1.toggle();
					initDate();
					getIsSelected().put(po1, false);
					notifyDataSetChanged();
				}
			}else{
				// Typed text is copied into the label and into the option's value, and the row
				// becomes the current choice; setExpendKeyAndValue decides whether the text goes
				// to the expend fields or the option value goes to FiledsParam's value.
				tv1.setText(s.toString());
				list.get(po1).setValue(s.toString());
				initPo = false;
				curPo = po1;
				filedsParam.setValue(setExpendKeyAndValue(list.get(po1), item_et1));
				if (!cb1.isChecked()) {
					/** 单点选中 */
					cb1.toggle();
					initDate();
					getIsSelected().put(po1, true);
					notifyDataSetChanged();
				}
			}
		}
	}
	
	class myOnclickLinstener implements View.OnClickListener{

		final int po1;
		final TextView tv1;
		final CheckBox cb1;
		final EditText item_et1;
		
		public myOnclickLinstener(int po1, TextView tv1, CheckBox cb1, EditText item_et1){
			this.po1 = po1;
			this.tv1 = tv1;
			this.cb1 = cb1;
			this.item_et1 = item_et1;
		}
		
		@Override
		public void onClick(View v) {
			// For a fixed row isEditDataNull stays true, so the map is cleared but the checkbox is
			// not toggled; the redraw still checks the row because curPo now points to it.
			initPo = false;
			curPo = po1;
			
			boolean isEditDataNull = true;
			// On the edit row the value is reset first and then set from setExpendKeyAndValue;
			// isEditDataNull records whether the field holds any text.
			if(po1 == list.size() - 1){
				item_et1.requestFocus();
				filedsParam.setValue("");
				isEditDataNull = Tool.isStringDataNull(item_et1.getText().toString());
				filedsParam.setValue(setExpendKeyAndValue(list.get(po1), item_et1));
			}else{
				filedsParam.setExpendKey("");
				filedsParam.setExpendValue("");
				filedsParam.setValue(list.get(po1).getValue());
			}
			if (!cb1.isChecked()) {
				initDate();
				if (!isEditDataNull) {
					item_et1.requestFocus();
					cb1.toggle();
					getIsSelected().put(po1, true);
				}
				notifyDataSetChanged();
			} else if (!isEditDataNull) {
				item_et1.requestFocus();
			}
		}
	}
	
	/**
	 * Returns the value to store in FiledsParam. When the option has an expend option, it writes
	 * the expend name and the EditText text into FiledsParam and returns an empty string.
	 * Otherwise it returns the option's own value and leaves the expend fields as they are.
	 */
	public String setExpendKeyAndValue(FiledsOption filedsOption, EditText item_et1){
		String value = "";
		if (!Tool.isObjectDataNull(filedsOption.getFiledsExpendOption())) {
			filedsParam.setExpendKey(filedsOption.getFiledsExpendOption().getName());
			filedsParam.setExpendValue(item_et1.getText().toString());
			value = "";
		}else{
			value = filedsOption.getValue();
		}
		return value;
	}
}
