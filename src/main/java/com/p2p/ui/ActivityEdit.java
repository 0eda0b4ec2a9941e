/*
 * A single-field editor whose title and action button both show the "action_text" extra. Pressing
 * the button returns the typed text to the caller and closes the screen.
 */
package com.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import vip.psou.pchat.R;

/**
 * Text editor: extra "action_text" names the action (title and menu button); the button hands
 * the text back as extra "content" with RESULT_OK.
 */
public class ActivityEdit extends SACActivitySingleTask {
    public EditText contentEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setTitleText(getIntent().getStringExtra("action_text"));
        contentEdit = (EditText) findViewById(R.id.et_content);
        TextView menu = (TextView) findViewById(R.id.tv_menu);
        // When the extra is missing, getStringExtra gives null and the button shows no text.
        menu.setText(getIntent().getStringExtra("action_text"));
        initTitleBar(true);
        menu.setOnClickListener(v -> {
            Intent result = new Intent();
            // The text is returned exactly as typed, without trimming; callers such as the
            // download list trim it themselves.
            result.putExtra("content", contentEdit.getText().toString());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
