/*
 * Browses files. onCreate binds the list and preview views, gives the file adapter this activity
 * and the list, and wires three header buttons to FileManagerClickListener kinds 0 to 2. The
 * "folder" extra picks the starting view: when it is missing or empty the storage volumes are
 * listed, otherwise that folder is loaded.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.text.TextUtils;

import unnamed.FileBrowserAdapter;
import unnamed.FileManagerBinding;
import unnamed.FileManagerClickListener;

import vip.psou.pchat.R;

/**
 * File manager (action psou.filemanager): lists the storage volumes or the folder in extra
 * "folder"; with extra "choose" a tapped file is handed back as "path" with RESULT_OK.
 */
public class ActivityFileManager extends SACActivitySingleTask {
    public final FileBrowserAdapter fileAdapter = new FileBrowserAdapter();
    public final FileManagerBinding binding = new FileManagerBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager);
        setTitleText("文件管理");
        // binding.list must be set before fileAdapter.listView and setAdapter read it below.
        binding.list = (HSListView) findViewById(R.id.lv_files);
        binding.preview = findViewById(R.id.iv_preview);
        fileAdapter.fileManager = this;
        fileAdapter.activity = this;
        fileAdapter.context = this;
        fileAdapter.listView = binding.list;
        // Without a "choose" extra this defaults to true, so sorting stays on unless the caller
        // passes false.
        fileAdapter.sortEnabled = getIntent().getBooleanExtra("choose", true);
        binding.list.setAdapter(fileAdapter);
        findViewById(R.id.tv_roots).setOnClickListener(new FileManagerClickListener(this, 0));
        findViewById(R.id.tv_download).setOnClickListener(new FileManagerClickListener(this, 1));
        findViewById(R.id.tv_folders).setOnClickListener(new FileManagerClickListener(this, 2));
        String folder = getIntent().getStringExtra("folder");
        // Only this branch notifies the adapter here; the folder branch calls loadDirectory alone.
        if (TextUtils.isEmpty(folder)) {
            fileAdapter.loadStorageRoots();
            fileAdapter.notifyDataSetChanged();
        } else {
            fileAdapter.loadDirectory(folder);
        }
    }
}
