// Stand-in for LFilePicker's picker screen (com.leon.lfilepickerlibrary.ui.LFilePickerActivity):
// lists the files of one folder (system property "stub.picker.dir", default the external storage
// folder) that match the suffix filter; tapping toggles, the button returns the chosen absolute
// paths as a String ArrayList extra (key from EXTRA_RESULT_KEY, "paths" by default) with RESULT_OK.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {

    public static final String PICKER_DIR_PROPERTY = "stub.picker.dir";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ADD_TEXT = "addText";
    public static final String EXTRA_FILTER = "fileFilter";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_ORIGIN = "origin";
    public static final String EXTRA_RESULT_KEY = "resultKey";

    private final List<File> mFiles = new ArrayList<>();
    private ListView mListView;
    private int mMaxCount;
    private String mResultKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mMaxCount = in.getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        mResultKey = in.getStringExtra(EXTRA_RESULT_KEY);
        if (mResultKey == null) {
            mResultKey = "paths";
        }
        String title = in.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        String addText = in.getStringExtra(EXTRA_ADD_TEXT);

        loadFiles(in.getStringArrayExtra(EXTRA_FILTER));
        List<String> names = new ArrayList<>();
        for (File f : mFiles) {
            names.add(f.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title != null ? title : "");
        titleView.setPadding(24, 24, 24, 24);
        root.addView(titleView);

        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListView.isItemChecked(position) && mListView.getCheckedItemCount() > mMaxCount) {
                    mListView.setItemChecked(position, false);
                    Toast.makeText(LFilePickerActivity.this, "最多可选 " + mMaxCount + " 个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ArrayList<String> origin = in.getStringArrayListExtra(EXTRA_ORIGIN);
        if (origin != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                if (origin.contains(mFiles.get(i).getAbsolutePath())) {
                    mListView.setItemChecked(i, true);
                }
            }
        }
        root.addView(mListView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button button = new Button(this);
        button.setText(addText != null ? addText : "确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnChecked();
            }
        });
        root.addView(button);
        setContentView(root);
    }

    /** 只列出目录下（不含子目录）的文件，按名称排序；filter 为空则不过滤 */
    private void loadFiles(String[] filter) {
        String dir = System.getProperty(PICKER_DIR_PROPERTY);
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // Only the files directly inside this one folder are offered, and the folder comes from a
        // system property; the LFilePicker screen lets the user browse into subfolders and back
        // up.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && matches(f.getName(), filter)) {
                mFiles.add(f);
            }
        }
    }

    private static boolean matches(String name, String[] filter) {
        if (filter == null || filter.length == 0) {
            return true;
        }
        String lower = name.toLowerCase();
        for (String suffix : filter) {
            if (suffix != null && lower.endsWith(suffix.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private void returnChecked() {
        ArrayList<String> paths = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mFiles.size(); i++) {
            if (checked != null && checked.get(i)) {
                paths.add(mFiles.get(i).getAbsolutePath());
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(mResultKey, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
