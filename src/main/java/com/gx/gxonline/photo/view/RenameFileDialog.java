package com.gx.gxonline.photo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.AlertUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 重命名列表中 position 处的文件/文件夹；成功后该项的 file 指向新文件。
 * 与 RenameFileDialogFromPath 相同，只是目标取自列表。
 */
public class RenameFileDialog {

	Context context;
	Button btnRename, btnCancle;
	EditText etFileName;
	OnFileRenameListener onFileRenameListener;
	ArrayList<FileBean> fileList;
	int position;
	AlertDialog dialog;
	TextView tvFileType;

	public RenameFileDialog(Context context, ArrayList<FileBean> fileList, int position) {
		this.context = context;
		this.fileList = fileList;
		this.position = position;
		dialog = new AlertDialog.Builder(context).create();
	}

	private File getFile() {
		return fileList.get(position).file;
	}

	/**
	 * 名字为空、重名或 renameTo 失败时返回 false
	 */
	private boolean renameFile() {
		boolean ret = false;
		String fileName = etFileName.getText().toString().trim();
		if (fileName.equals("")) {
			AlertUtil.toastMess(context, "文件名不能为空");
		} else if (checkSameName(fileName)) {
			AlertUtil.toastMess(context, "存在同名文件");
		} else {
			File file = getFile();
			File reFile = new File(file.getParentFile().getAbsolutePath() + "/" + fileName + tvFileType.getText());
			ret = file.renameTo(reFile);
			if (ret) {
				fileList.get(position).file = reFile;
			}
		}
		return ret;
	}

	/**
	 * 与同目录下的文件夹名、去掉扩展名的文件名比较
	 */
	private boolean checkSameName(String dirname) {
		List<String> tempList = new ArrayList<String>();
		File[] files = getFile().getParentFile().listFiles();
		if (files != null) {
			for (File file2 : files) {
				String str = file2.getName();
				if (!file2.isFile()) {
					tempList.add(str);
				} else if (str.contains(".")) {
					tempList.add(str.substring(0, str.lastIndexOf(".")));
				} else {
					tempList.add(str);
				}
			}
		}
		return tempList.contains(dirname);
	}

	public interface OnFileRenameListener {
		void onFileRenamed(boolean ret);
	}

	public void setOnFileRenameListener(OnFileRenameListener onFileRenameListener) {
		this.onFileRenameListener = onFileRenameListener;
	}

	public void show() {
		if (dialog == null) {
			return;
		}
		// AlertDialog 在 show 时才建窗口内容，所以内容在 show 之后设置
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_rename_file);
		btnRename = (Button) dialog.getWindow().findViewById(R.id.btn_dlg_rename_confirm);
		btnCancle = (Button) dialog.getWindow().findViewById(R.id.btn_dlg_rename_cancle);
		etFileName = (EditText) dialog.getWindow().findViewById(R.id.et_dlg_rename);
		tvFileType = (TextView) dialog.getWindow().findViewById(R.id.tv_dlg_file_type);
		File file = getFile();
		if (file.isFile()) {
			String name = file.getName();
			String tail = RenameFileDialogFromPath.getTailName(name);
			tvFileType.setText(tail == null ? "" : "." + tail);
			etFileName.setText(tail == null ? name : name.substring(0, name.lastIndexOf(".")));
		} else {
			tvFileType.setText("");
			etFileName.setText(file.getName());
		}
		etFileName.setSelection(etFileName.getText().length());
		btnRename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RenameFileDialogFromPath.closeKeybord(etFileName, context);
				dialog.dismiss();
				boolean ret = renameFile();
				if (onFileRenameListener != null) {
					onFileRenameListener.onFileRenamed(ret);
				}
			}
		});
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RenameFileDialogFromPath.closeKeybord(etFileName, context);
				dialog.dismiss();
			}
		});
		// 让 AlertDialog 中的输入框能获得焦点并弹出键盘
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
}
