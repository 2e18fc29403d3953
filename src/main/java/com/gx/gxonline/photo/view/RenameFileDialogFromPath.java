/*
 * Shows a rename dialog for the file or folder at a path and renames it within its parent folder.
 * The constructor only creates the dialog; its layout, views and button handlers are set in
 * show(), so show() must run before any rename. For a file, the extension is shown beside the
 * input and added back on rename, and the listener receives the result along with the typed name.
 */
package com.gx.gxonline.photo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.AlertUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenameFileDialogFromPath {

	Context context;
	Button btnRename,btnCancle;
	EditText etFileName;
	OnFileRenameListener onFileRenameListener;
	String path;
	AlertDialog dialog;
	TextView tvFileType;

	public RenameFileDialogFromPath(Context context, String path) {
		this.context = context;
		this.path = path;
		initDialog();
	}
	
	private void initDialog() {
		dialog = new AlertDialog.Builder(context).create();
	}
	
	/**
	 * Returns false without renaming when the trimmed name is empty or clashes with an entry in
	 * the same folder; otherwise it returns what File.renameTo reports.
	 */
	private boolean renameFile() {
		boolean ret = false;
		String fileName = etFileName.getText().toString().trim();
		if(fileName.equals("")){
			AlertUtil.toastMess(context, "文件名不能为空");
		}else{
			if(checkSameName(fileName)){
				AlertUtil.toastMess(context, "存在同名文件");
			}else{
				File file = new File(path);
				// Joins parent path, slash, typed name and the shown extension, e.g. "scan" plus
				// ".jpg" gives "scan.jpg" beside the original.
				File reFile = new File(file.getParentFile().getAbsolutePath() + "/" +fileName + tvFileType.getText());
				ret = file.renameTo(reFile);
			}
		}
		return ret;
	}
	
	/**
	 * Matches against folder names and against file names with their last extension removed, so
	 * "report" clashes with "report.pdf" whatever the new extension is; files without a dot are
	 * never checked, and the file being renamed counts too.
	 */
	private boolean checkSameName(String dirname){
		boolean flag = false;
		List<String> tempList = new ArrayList<String>();
		List<String> tempfileList = new ArrayList<String>();
		File file = new File(path).getParentFile();
		File[] files = file.listFiles();;
		for (File file2 : files) {
			if(!file2.isFile()){
				tempList.add(file2.getName());
			}else {
				String str = file2.getName();
				if(str.contains(".")){
					str = str.substring(0, str.lastIndexOf("."));
					tempfileList.add(str);
				}
			}
		}
		if(tempList.contains(dirname))
			flag = true;
		if(tempfileList.contains(dirname))
			flag = true;
		return flag;
	}
	
	public interface OnFileRenameListener {
		void onFileRenamed(boolean ret, String fileName);
	}

	public void setOnFileRenameListener(
			OnFileRenameListener onFileRenameListener) {
		this.onFileRenameListener = onFileRenameListener;
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
			// The content view is set only after show(), so the views are looked up from the
			// dialog's window from this point on.
			dialog.getWindow().setContentView(R.layout.dialog_rename_file);
			btnRename = (Button) dialog.getWindow().findViewById(R.id.btn_dlg_rename_confirm);
			btnCancle = (Button) dialog.getWindow().findViewById(R.id.btn_dlg_rename_cancle);
			etFileName = (EditText) dialog.getWindow().findViewById(R.id.et_dlg_rename);
			tvFileType = (TextView) dialog.getWindow().findViewById(R.id.tv_dlg_file_type);
			if(new File(path).isFile()){
				String _fileName = new File(path).getName();
				String _tailName = getTailName(_fileName);
				// A file named "Page.Scan.JPG" shows ".jpg"; a file with no dot, and any folder,
				// shows nothing.
				tvFileType.setText(_tailName == null ? "" : "." + _tailName);
			}else{
				tvFileType.setText("");
			}
			btnRename.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeKeybord(etFileName, context);
					// The dialog closes first and the rename runs inside the listener call, so no
					// rename happens when no listener is set.
					dialog.dismiss();
					if (onFileRenameListener != null) {
						onFileRenameListener.onFileRenamed(renameFile(), etFileName.getText().toString().trim());
					}
				}
			});
			
			btnCancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeKeybord(etFileName, context);
					dialog.dismiss();
				}
			});
			// Clearing these flags lets the EditText added through setContentView take focus and
			// the soft keyboard, which the state-visible mode then opens.
			dialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		}

	}
	/**
	 * *
	 * 关闭键盘事件
	 */
	public static void closeKeybord(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}
	
	public static String getTailName(String name) {
		String tail = null;
		if(name.contains(".")){
			String[] splits = name.split("\\.");
			// Takes the text after the last dot, lower-cased; returns null when the name contains
			// no dot.
			tail = splits[splits.length - 1].toLowerCase();
		}
		return tail;
	}
}
