/*
 * Runnable that appends a chunk of text to a StreamingTextView only if the view's generation still
 * equals the version captured at creation. This drops text from a superseded stream. The rebuilt
 * spannable is then shown, a scroll is posted, and each progress listener is notified.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.valrinix.ui.StreamingTextView;

import java.util.ArrayList;

/**
 * 追加文本任务
 * 在 UI 线程中将文本追加到 StreamingTextView 中
 */
public final class AppendTextTask implements Runnable {
	public final StreamingTextView view;
	public final long version;
	public final String text;

	public AppendTextTask(StreamingTextView view, long version, String text) {
		this.view = view;
		this.version = version;
		this.text = text;
	}

	@Override
	public final void run() {
		StreamingTextView view = this.view;
		long version = this.version;
		String text = this.text;
		
		Object obj = StreamingTextView.LOCK;
		
		// 根据 version 判断是否还是原来的代，避免错误更新的问题
		if (version == view.generation) {
		
			// 追加文本并直接重建 spannable
			TextBuffer textBuffer = view.renderState;
			synchronized (textBuffer) {
				textBuffer.text.append(text);
				textBuffer.rebuild();
			}
			
			
			// 设置重建后的 spannable
			TextBuffer currentBuffer = view.renderState;
			SpannableStringBuilder sb;
			// The buffer is read again from the view, and its spannable is taken under the
			// buffer's lock, so setText receives the result of a completed rebuild.
			synchronized (currentBuffer) {
				sb = currentBuffer.spannable;
			}
			
			view.setText(sb);
			
			
			view.post(new ScrollTask(view, 2));
			
			
			// 通知监听器
            ArrayList progressListeners = view.progressListeners;
            int size = progressListeners.size();
            for (int i = 0; i < size; i++) {
				Object listener = progressListeners.get(i);

				((TextListener) listener).onAppend();
			}
		}
	}
}
