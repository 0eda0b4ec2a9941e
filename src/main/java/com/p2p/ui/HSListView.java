/*
 * A ListView whose XML constructor installs a ScrollListener (mode 0) holding this view, so scroll
 * handling can reach the view's own state: scrollState, starting at -1, and the positions stack.
 */
package com.p2p.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.Stack;

import unnamed.ScrollListener;

public class HSListView extends ListView {

    public int scrollState = -1;
    public final Stack<Integer> positions = new Stack<Integer>();

    public HSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new ScrollListener(this, 0));
    }
}
