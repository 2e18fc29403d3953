package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 下载目录选择：从 rootPath 开始逐级浏览文件夹，“确定”把当前文件夹的路径以 filePath 返回，
 * 结果码为 {@link #code}；保存由调用方（SetFilePathActivity）完成
 */
public class FilePathActivity extends BaseActivity {

    /**
     * 选定目录时的结果码
     */
    public static final int code = 9;

    ImageView barBtnleft;
    TextView barTitle;
    View layoutFileBack;
    TextView tvPath;
    RecyclerView recyclerView;
    Button btnCancle;
    Button btnCommit;

    String rootPath;
    String currentPath;
    final List<File> folders = new ArrayList<>();
    boolean hasParentRow;
    FolderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file;
    }

    @Override
    public void initData() {
        barBtnleft = (ImageView) findViewById(R.id.bar_btnleft);
        barTitle = (TextView) findViewById(R.id.bar_title);
        layoutFileBack = findViewById(R.id.layout_file_back);
        tvPath = (TextView) findViewById(R.id.tv_punname);
        recyclerView = (RecyclerView) findViewById(R.id.can_content_view);
        btnCancle = (Button) findViewById(R.id.btn_cancle);
        btnCommit = (Button) findViewById(R.id.btn_commit);

        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("选择文件夹");
        btnCancle.setText("取消");
        btnCommit.setText("确定");

        rootPath = getIntent().getStringExtra("rootPath");
        if (StringUtils.isEmpty(rootPath)) {
            rootPath = Constants.sd_path;
        }
        rootPath = new File(rootPath).getAbsolutePath();

        adapter = new FolderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bar_btnleft:
                        finish();
                        break;
                    case R.id.layout_file_back:
                        goUp();
                        break;
                    case R.id.btn_cancle:
                        finish();
                        break;
                    case R.id.btn_commit:
                        Intent data = new Intent();
                        data.putExtra("filePath", currentPath);
                        setResult(code, data);
                        finish();
                        break;
                }
            }
        };
        barBtnleft.setOnClickListener(clickListener);
        layoutFileBack.setOnClickListener(clickListener);
        // 上一级用列表第一行
        layoutFileBack.setVisibility(View.GONE);
        btnCancle.setOnClickListener(clickListener);
        btnCommit.setOnClickListener(clickListener);

        File root = new File(rootPath);
        if (!root.exists()) {
            root.mkdirs();
        }
        showFolder(rootPath);
    }

    /**
     * 显示 path 下的子文件夹（不含隐藏文件夹），按名称排序
     */
    private void showFolder(String path) {
        currentPath = path;
        tvPath.setText(path);
        folders.clear();
        // 不在根目录时第一行为“上一级”
        hasParentRow = !isRoot(path);
        File[] dirs = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory() && !file.getName().startsWith(".");
            }
        });
        if (dirs != null) {
            folders.addAll(Arrays.asList(dirs));
            Collections.sort(folders, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isRoot(String path) {
        return new File(path).getAbsolutePath().equals(rootPath);
    }

    /**
     * 回到上一级；已在根目录时返回 false
     */
    private boolean goUp() {
        if (isRoot(currentPath)) {
            return false;
        }
        File parent = new File(currentPath).getParentFile();
        showFolder(parent == null ? rootPath : parent.getAbsolutePath());
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!goUp()) {
            super.onBackPressed();
        }
    }

    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    parent.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(tv);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (hasParentRow) {
                holder.name.setText(position == 0 ? ".. 上一级" : folders.get(position - 1).getName());
            } else {
                holder.name.setText(folders.get(position).getName());
            }
        }

        @Override
        public int getItemCount() {
            return folders.size() + (hasParentRow ? 1 : 0);
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (hasParentRow) {
                            if (position == 0) {
                                goUp();
                                return;
                            }
                            position--;
                        }
                        if (position >= 0 && position < folders.size()) {
                            showFolder(folders.get(position).getAbsolutePath());
                        }
                    }
                });
            }
        }
    }
}
